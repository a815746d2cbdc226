package com.fenrelia.evvorix.social;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Subscription;

public class WeChatLogin {

    public IWXAPI wxApi;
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
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
            return;
        }
        UiUtil.showCustomLoadingText(context, R.string.load_loading);
        // Set before the request is sent so cancelAuthorization can act while the request is
        // pending.
        authorizing = true;
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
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
            wxApi.unregisterApp();
            authorizing = false;
        }
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
