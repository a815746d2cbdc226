/*
 * Checks third-party sign-in against the server TestServer.start returns. weChatAnswers opens
 * LoginActivity with the from_where extra and pauses it, then hands a SendAuth.Resp straight to a
 * new WXEntryActivity; the test resumes the login screen later to see whether it finishes with a
 * result. Server data is checked for the number of members and the member's oauth name, and
 * App.instance for who is logged in. The Twitter test sets TwitterLoginButton's static account
 * before the click and clears it in finally so it cannot reach other tests.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.TestServer;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import server.ServerData;

/**
 * Third-party sign-in: WeChat's auth result, through WXEntryActivity and WeChatLogin and the
 * replacement server's WeChat sign-in service, to a member.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {
    private ReplacementServer server;

    @Before
    public void start() {
        server = TestServer.start();
        App.instance.setLoginReturnCode("0");
    }

    /** The login screen goes to WeChat, and WeChat answers on its callback screen. */
    private static ActivityController<LoginActivity> weChatAnswers(int errCode, String code) {
        // opened for a result, as the play screen opens it
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(App.instance, LoginActivity.class).putExtra("from_where", true)).setup().pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // onResp is called directly with the response, the way the callback screen receives it.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // Still paused, so the caller decides when the login screen resumes and reacts to the
        // sign-in.
        return login;
    }

    @Test
    public void aWeChatSignInLogsAMemberInAndTheSameIdFindsTheSameMemberAgain() {
        // Counted first, so the test can prove exactly one member was added.
        int members = server.data().users.size();
        ActivityController<LoginActivity> login = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wei-1");
        Await.until(App.instance::isLoggedIn);
        // Looked up by the id App now holds, so this is the member the sign-in produced.
        ServerData.User member = server.data().user(App.instance.getUserId());
        assertEquals("WeChat", member.oauthName);
        assertEquals(members + 1, server.data().users.size());
        assertEquals("thirdparty", InfoSet.getLastLoginType());
        login.resume();
        // On resume the login screen sees the login and finishes with loginResult set to true for
        // the screen that opened it.
        assertTrue(login.get().isFinishing());
        assertTrue(shadowOf(login.get()).getResultIntent().getBooleanExtra("loginResult", false));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Mine shows the nickname the server gave the new member.
        assertEquals("Wei", ((TextView) mine.getView().findViewById(R.id.mine_name_tv)).getText().toString());

        App.instance.logout();
        member.password = "bound2024"; // as after binding a phone, which asks a third-party member for one
        // A different code for the same WeChat user must lead back to the same member, even after
        // the member has a password.
        login = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wei-2");
        Await.until(App.instance::isLoggedIn);
        login.resume();
        assertEquals(member.uid, App.instance.getUserId());
        // Still one more than at the start: the second sign-in found the member instead of
        // creating another.
        assertEquals(members + 1, server.data().users.size());
    }

    @Test
    public void aRefusedCodeShowsTheFailureAndLogsNoOneIn() {
        int members = server.data().users.size();
        // The server refuses this code, so the screen shows the retry message and nobody is logged
        // in.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "nobody-1");
        Await.until(() -> RuntimeEnvironment.getApplication().getString(R.string.login_failed_retry)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.instance.isLoggedIn());
        assertEquals(members, server.data().users.size());
    }

    @Test
    public void aTwitterSignInLogsItsAccountInAlsoAfterARestart() {
        TwitterLoginButton.account = new TwitterSession("tw-secret-1", "Tweety");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_twitter_iv).performClick();
            Await.until(App.instance::isLoggedIn);
            // The server's member is looked up by the session's first value, and its uid must be
            // the one App holds.
            int uid = server.data().user("tw-secret-1").uid;
            assertEquals(uid, App.instance.getUserId());
            assertTrue(login.isFinishing());

            App.instance.logout(); // the app ends: App's memory is gone, the stored login stays
            // Starting MainActivity after logout must sign the Twitter account in again from the
            // stored login.
            Robolectric.buildActivity(MainActivity.class).setup();
            Await.until(App.instance::isLoggedIn);
            assertEquals(uid, App.instance.getUserId());
        } finally {
            TwitterLoginButton.account = null;
        }
    }

    @Test
    public void aCancelledWeChatSignInShowsTheFailureAndLogsNoOneIn() {
        ActivityController<LoginActivity> login = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancel is shown at once, with no wait, and no code is sent anywhere.
        assertEquals(login.get().getString(R.string.login_login_fail), ShadowToast.getTextOfLatestToast());
        login.resume();
        // The screen stays open, since no login happened.
        assertFalse(login.get().isFinishing());
        assertFalse(App.instance.isLoggedIn());
    }
}
