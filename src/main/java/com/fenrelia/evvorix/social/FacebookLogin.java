/*
 * Signs a user in with Facebook for an Activity and passes the Facebook id and name to
 * WeChatLogin.loadUserCode as a third-party member login of type "Facebook". The constructor
 * initializes the SDK and registers the result callback on the shared LoginManager, and login then
 * starts the read-permission request. The Activity must forward its activity results to
 * getCallbackManager() for that callback to run. Cancel and error show the same login-failure
 * toast.
 */
package com.fenrelia.evvorix.social;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FacebookLogin {

    private LoginManager loginManager;

    private CallbackManager callbackManager;

    /**
     * Empty until the constructor replaces it, so login sends the constructor's list.
     */
    private List<String> permissions = Collections.emptyList();

    private Activity activity;

    public FacebookLogin(Activity activity) {
        this.activity = activity;
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        this.callbackManager = CallbackManager.Factory.create();
        getLoginManager().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful sign-in passes its access token straight to fetchUserProfile.
                Logger.log("Test_FaceBookLogin", "facebook登录成功了" + loginResult.getAccessToken());
                AccessToken token = loginResult.getAccessToken();
             fetchUserProfile(token);
            }

            @Override
            public void onCancel() {
                Logger.log("Test_FaceBookLogin","facebook登录取消了");
                showToast(activity.getString(R.string.login_login_fail));
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.log("Test_FaceBookLogin","facebook登录失败了error:" + exception.toString());
                showToast(activity.getString(R.string.login_login_fail));
            }
        });
        //  设置要访问的权限
        permissions = Arrays.asList("email", "user_likes", "user_status", "user_photos", "user_birthday", "public_profile", "user_friends");
    }
    /**
     * Gets the SDK's LoginManager singleton on first use and caches it.
     */
    private LoginManager getLoginManager() {
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        return loginManager;
    }
    public void login() {
        // Requests read permissions only; the result arrives through the callback registered in
        // the constructor.
        getLoginManager().logInWithReadPermissions(activity, permissions);
    }
    /**
     * 获取用户数据
     */

    public void fetchUserProfile(AccessToken currentAccessToken) {

        // The Graph "me" request answers asynchronously. Only id and name are used, and a null
        // object is dropped with no toast.
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    Logger.log("Test_FaceBookLogin", object.toString());
                    String openId = object.optString("id");
                    String nickname = object.optString("name");
                    WeChatLogin weChatLogin = new WeChatLogin(activity);
                    weChatLogin.loadUserCode(openId, "Facebook", nickname);
                }
            }
        });
        // The fields parameter sets which profile fields the response contains.
        Bundle parameters = new Bundle();
        String fields = "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name";
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }
    public void showToast(String message){
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(String message, int duration){
        // Uses the application context, so the toast does not hold a reference to the Activity.
        Toast.makeText(this.activity.getApplicationContext(), message, duration).show();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }
}
