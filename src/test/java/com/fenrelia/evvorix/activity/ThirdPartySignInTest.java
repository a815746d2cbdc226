package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.TestServer;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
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

/** Third-party sign-in: WeChat's auth result, through WXEntryActivity and WeChatLogin, to a member. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {
    private static final String OPEN_ID = "wx-open-id-1";

    private ReplacementServer server;
    /** Answers as WeChat's sign-in service does: a token for an auth code, the profile for the token. */
    private HttpServer weChat;

    @Before
    public void start() throws IOException {
        server = TestServer.start();
        App.instance.setReturnCode2("0");
        weChat = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        weChat.createContext("/sns/oauth2/access_token", ex -> answer(ex, ex.getRequestURI().getQuery().contains("code=auth-")
                ? "{\"access_token\":\"token-1\",\"openid\":\"" + OPEN_ID + "\"}" : "{\"errcode\":40029}"));
        weChat.createContext("/sns/userinfo", ex -> answer(ex, ex.getRequestURI().getQuery().contains("access_token=token-1")
                ? "{\"openid\":\"" + OPEN_ID + "\",\"nickname\":\"Wei\"}" : "{\"errcode\":40014}"));
        weChat.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("wechat_api_url", "http://127.0.0.1:" + weChat.getAddress().getPort() + "/").commit();
    }

    @After
    public void stop() {
        weChat.stop(0);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The login screen goes to WeChat, and WeChat answers on its callback screen. */
    private static ActivityController<LoginActivity> weChatAnswers(int errCode, String code) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup().pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        return login;
    }

    @Test
    public void aWeChatSignInLogsAMemberInAndTheSameIdFindsTheSameMemberAgain() {
        int members = server.data().users.size();
        ActivityController<LoginActivity> login = weChatAnswers(BaseResp.ErrCode.ERR_OK, "auth-1");
        Await.until(App.instance::isLoggedIn);
        ServerData.User member = server.data().user(OPEN_ID);
        assertEquals(members + 1, server.data().users.size());
        assertEquals(member.uid, App.instance.getUserId());
        assertEquals("thirdparty", InfoSet.getLastLoginType());
        login.resume();
        assertTrue(login.get().isFinishing());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals("Wei", ((TextView) mine.getView().findViewById(R.id.mine_name_tv)).getText().toString());

        App.instance.logout();
        login = weChatAnswers(BaseResp.ErrCode.ERR_OK, "auth-2");
        Await.until(App.instance::isLoggedIn);
        login.resume();
        assertEquals(member.uid, App.instance.getUserId());
        assertEquals(members + 1, server.data().users.size());
    }

    @Test
    public void aTwitterSignInLogsItsAccountIn() {
        TwitterLoginButton.account = new TwitterSession("tw-secret-1", "Tweety");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_twitter_iv).performClick();
            Await.until(App.instance::isLoggedIn);
            assertEquals(server.data().user("tw-secret-1").uid, App.instance.getUserId());
            assertTrue(login.isFinishing());
        } finally {
            TwitterLoginButton.account = null;
        }
    }

    @Test
    public void aCancelledWeChatSignInShowsTheFailureAndLogsNoOneIn() {
        ActivityController<LoginActivity> login = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(login.get().getString(R.string.login_login_fail), ShadowToast.getTextOfLatestToast());
        login.resume();
        assertFalse(login.get().isFinishing());
        assertFalse(App.instance.isLoggedIn());
    }
}
