/*
 * Handles third-party sign-in and turns the result into a member login. login starts WeChat
 * authorization. loadWeChatUser exchanges the returned code for a token and openid, then for the
 * user's profile. loadUserCode logs the member in with the third-party id and is also called
 * directly by FacebookLogin. Each end of these requests, success or error, goes through
 * finishSignIn. The latest subscription is kept so that release can cancel it.
 */
package com.fenrelia.evvorix.social;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.entity.weichat.WeChatInfoBean;
import swl.com.requestframe.entity.weichat.WeChatLoginBean;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;

public class WeChatLogin {

    public IWXAPI wxApi;
    private Context context;
    private Subscription subscription;
    /**
     * Set by login just before the authorization request; cancelAuthorization unregisters the app
     * only while it is true.
     */
    private boolean authorizing;

    private static boolean loginInProgress = false;

    public WeChatLogin(Context context) {
        this.context = context;
    }

    public void login() {
        // Creates a new API object on each call. With WeChat missing, it shows a toast and leaves
        // authorizing false. Otherwise it shows a loading dialog, registers the app and asks for
        // the user-info scope.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
            return;
        }
        UiUtil.showCustomLoadingText(context, R.string.load_loading);
        authorizing = true;
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * WeChat's auth result (WXEntryActivity): WeChat's sign-in service (the "wechat_api_url"
     * setting) gives the user's openid and nickname for the auth code, then the member logs in.
     */
    public void loadWeChatUser(String code) {
        // The "wechat_api_url" entry in the "config" preferences overrides the string resource.
        // Both requests append their paths directly to this value, so it must end with a slash.
        final String api = context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("wechat_api_url", context.getString(R.string.wechat_api_url));
        UiUtil.showCustomLoadingText(context, R.string.login_loading);
        subscription = ApiClient.getInstance().weChatLogin(api + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .flatMap(new Func1<WeChatLoginBean, Observable<WeChatInfoBean>>() {
                    @Override
                    public Observable<WeChatInfoBean> call(WeChatLoginBean token) {
                        // The profile request runs only after the token response and uses its
                        // access token and openid. An empty openid becomes an error, so failed
                        // handles it like any other failure.
                        if (TextUtils.isEmpty(token.getOpenid())) {
                            // WeChat refused the code: no user to ask for
                            return Observable.error(new IllegalStateException("WeChat gave no openid"));
                        }
                        return ApiClient.getInstance().weChatInfo(api + "sns/userinfo?access_token="
                                + token.getAccessToken() + "&openid=" + token.getOpenid());
                    }
                })
                .subscribe(new ResponseSubscriber<WeChatInfoBean>() {
                    @Override
                    public void onNext(WeChatInfoBean info) {
                        // The openid from the profile response, not from the token, becomes the
                        // account id.
                        loadUserCode(info.getOpenid(), "WeChat", info.getNickname());
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e);
                    }
                });
    }

    /**
     * The member login of a third-party sign-in: the member is kept as after the account login,
     * with the login type "thirdparty", the third-party id as the account and the sign-in service,
     * and the login screen closes.
     */
    public void loadUserCode(final String openId, final String userCate, String nickname) {
        // Sends the stored "user_code" (empty if none), the third-party id, the sign-in service
        // name and the package name. On success the nickname stored is the one the server returns,
        // not the one sent.
        String userCode = (String) PreferencesUtils.getValue(context, "user_code", "");
        UiUtil.showCustomLoadingText(context, R.string.login_loading);
        subscription = ApiClient.getInstance().loginThirdParty(openId, userCate, nickname, userCode, context.getPackageName())
                .subscribe(new ResponseSubscriber<MemberInfoResponse>() {
                    @Override
                    public void onNext(MemberInfoResponse response) {
                        InfoSet.putLoginType("thirdparty");
                        InfoSet.putUserName(openId);
                        PreferencesUtils.putValue(context, "user_oauth", userCate);
                        // This login type stores an empty password.
                        InfoSet.putPassword("");
                        InfoSet.putNickName(response.getData().getNickName());
                        finishSignIn(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed(e);
                    }
                });
    }

    private void failed(Throwable e) {
        // A ResultException shows the message for its server return code; any other error shows a
        // generic retry toast. Either way finishSignIn then runs as a failure.
        if (e instanceof ResultException) {
            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
        } else {
            Toast.makeText(context, context.getString(R.string.login_failed_retry), Toast.LENGTH_SHORT).show();
        }
        finishSignIn(false);
    }

    /**
     * The login screen closes after a member login. WeChat's callback screen closes when the
     * sign-in ends, and the login screen then closes as it is back.
     */
    private void finishSignIn(boolean loggedIn) {
        // In LoginActivity itself, only a success notifies the screen, and a failure leaves it
        // open. Any other Activity always finishes, and on success LoginActivity is told to close
        // when it resumes.
        UiUtil.dismissCustomLoading();
        if (context instanceof LoginActivity) {
            if (loggedIn) {
                ((LoginActivity) context).onThirdPartyLogin();
            }
        } else if (context instanceof Activity) {
            if (loggedIn) {
                LoginActivity.finishOnResume();
            }
            ((Activity) context).finish();
        }
    }

    public void release() {
        // Cancels the pending request and any authorization still open; call it when the owner is
        // going away.
        unsubscribe();
        cancelAuthorization();
    }

    public void cancelAuthorization() {
        if (wxApi != null && authorizing) {
            wxApi.unregisterApp();
            authorizing = false;
        }
    }

    public void unsubscribe() {
        // Cancels only the most recent request, because each new one overwrites subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
