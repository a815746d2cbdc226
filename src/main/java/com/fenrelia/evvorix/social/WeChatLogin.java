package com.fenrelia.evvorix.social;

import android.content.Context;
import android.widget.Toast;

import com.a.b.b.h.d;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscription;

public class WeChatLogin {

    public com.a.b.b.h.a_2 wxApi;
    private Context context;
    private Subscription subscription;
    private boolean authorizing;

    /**
     * Static, so this flag is shared by all instances.
     */
    private static boolean loginInProgress = false;

    public WeChatLogin(Context context) {
        this.context = context;
    }

    public void login() {
        // The API object is created again on each login, replacing any earlier one.
        wxApi = d.a(context, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.b()) {
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
            return;
        }
        UiUtil.showCustomLoadingText(context, R.string.load_loading);
        // Set before the request is sent so cancelAuthorization can act while the request is
        // pending.
        authorizing = true;
        wxApi.a("YOUR_WECHAT_APP_ID");
        // send oauth request
        final com.a.b.b.f.c.a_2 req = new com.a.b.b.f.c.a_2();
        req.c = "snsapi_userinfo";
        req.d = "wechat_sdk_demo_test";
        wxApi.a(req);
    }

    public void loadUserCode(String openId, String userCate, String nickname) {
        String userCode = (String) PreferencesUtils.getValue(context, "user_code", "");
    }

    public void release() {
        unsubscribe();
        cancelAuthorization();
    }

    public void cancelAuthorization() {
        // Calling this with no authorization in progress does nothing.
        if (wxApi != null && authorizing) {
            wxApi.a();
            authorizing = false;
        }
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
