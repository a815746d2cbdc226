package com.fenrelia.evvorix.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.social.WeChatLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen: WeChat opens it with the result of a share or of a sign-in request,
 * and it closes again once the result is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Set by ShareManager before a share is sent: the next result is a share's, not a sign-in's. */
    private static boolean shareRequest = false;

    public static void markShareRequest() {
        shareRequest = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A false return means the intent held no WeChat result, so the screen closes straight
        // away.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The flag is read and cleared at once, so it covers only the next result, whichever one
        // arrives.
        boolean share = shareRequest;
        shareRequest = false;
        if (!share && resp instanceof SendAuth.Resp) {
            // A sign-in's result: WeChatLogin goes on with the auth code and closes this screen when
            // the sign-in ends.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                new WeChatLogin(this).loadWeChatUser(((SendAuth.Resp) resp).code);
                return;
            }
            // A failed or cancelled sign-in shows this message. Share results and other responses
            // close with no message.
            Toast.makeText(this, getString(R.string.login_login_fail), Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
