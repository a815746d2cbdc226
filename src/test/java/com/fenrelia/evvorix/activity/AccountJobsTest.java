package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import server.ServerData;

/** The account, VIP and settings jobs, run against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ReplacementServer server;
    private ServerData.User user;

    @Before
    public void startServer() {
        server = TestServer.start();
        user = server.data().user("demo@example.com");
        // as MainActivity's start-up login leaves it
        App.instance.setReturnCode2("0");
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private LoginActivity login(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account_et)).setText(user.userName);
        ((EditText) activity.findViewById(R.id.login_pwd_et)).setText(password);
        activity.findViewById(R.id.login_login_bt).performClick();
        return activity;
    }

    @Test
    public void loginFillsTheSessionAndTheMinePageAndUserCenterShowTheMember() {
        LoginActivity activity = login(user.password);
        Await.until(activity::isFinishing);
        assertTrue(App.instance.isLoggedIn());
        assertEquals(user.userToken, App.instance.getUserToken());
        assertEquals(user.nickName, App.instance.getLoginInfo().getNickName());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View page = mine.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_account_rl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mine_register_rl).getVisibility());
        assertEquals(user.nickName, text(page.findViewById(R.id.mine_name_tv)));
        assertEquals(user.email, text(page.findViewById(R.id.mine_account_tv)));

        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Await.until(() -> user.nickName.equals(text(center, R.id.et_nick_name)));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndLogsNoOneIn() {
        LoginActivity activity = login("wrong123");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(App.instance.isLoggedIn());
    }

    @Test
    public void vipPageListsTheServersPackagesAndAnActivationCodeIsRefused() {
        user.accoutType = 2; // a VIP member, offered the VIP packages
        Await.until(login(user.password)::isFinishing);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        Await.until(() -> !text(vip, R.id.year_vip_tv).isEmpty());
        java.util.List<ServerData.Pack> vipPackages = new java.util.ArrayList<>();
        for (ServerData.Pack p : server.data().packages) if ("vip".equals(p.type)) vipPackages.add(p);
        assertEquals(vipPackages.get(0).packageName, text(vip, R.id.year_vip_tv));
        assertEquals(vipPackages.get(1).packageName, text(vip, R.id.half_year_vip_tv));
        assertEquals(vipPackages.get(2).packageName, text(vip, R.id.month_vip_tv));
        assertEquals("$" + vipPackages.get(0).actualPrice, text(vip, R.id.vip_pay_count));

        ActivationCodeActivity activation = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}) {
            ((EditText) activation.findViewById(id)).setText("ABCD");
        }
        activation.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(text(refused.findViewById(R.id.dialog_content)).endsWith(activation.getString(R.string.exchange_failed)));
        assertFalse(activation.isFinishing());
    }

    @Test
    public void updateCheckWithNoNewerVersionSaysNoUpdate() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.relayout_setting_check_update).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(settings.getString(R.string.check_result_no_update), text(toast.findViewById(R.id.tv_toast)));
    }
}
