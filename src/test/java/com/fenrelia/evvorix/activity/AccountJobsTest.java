/*
 * Drives the app's account, VIP and settings screens under Robolectric against a replacement
 * server that TestServer restarts with fresh data before each test. The tests cover login, a
 * session kept across a restart until logout, profile edits, a password change, the VIP package
 * list with a refused activation code, the update check and the app language. Each test clicks
 * real views, waits with Await.until while the main looper runs until the server's answer has been
 * applied, then checks the screen and the server's ServerData records, which requests change in
 * place. choose, restart and open simulate a process exit and the start of the next activity.
 */
package com.fenrelia.evvorix.activity;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Calendar;
import java.util.Locale;

import server.ReplacementServer;
import server.ServerData;

/** The account, VIP and settings jobs, run against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A new server per test, so changes one test makes, such as a new password, never leak into
     * the next.
     */
    private ReplacementServer server;
    /**
     * The demo account's server-side record. Tests compare its fields with what the screens show,
     * and read it again after an edit to see what the server stored.
     */
    private ServerData.User user;

    @Before
    public void startServer() {
        // Must run before any activity is built, because the app reads the server addresses from
        // the config preferences when it first reaches ApiClient.
        server = TestServer.start();
        user = server.data().user("demo@example.com");
        // as MainActivity's start-up login leaves it
        App.instance.setLoginReturnCode("0");
    }

    /**
     * Reads the text of a TextView or subclass such as EditText by id; any other view type fails
     * with ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Builds a fresh LoginActivity, types the demo user name and the given password, and taps
     * login. The request answers asynchronously, so callers wait on isFinishing for success or on
     * a toast for a refusal.
     */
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
        // The login screen finishing is the sign that the server accepted the credentials and the
        // session was stored.
        Await.until(activity::isFinishing);
        assertTrue(App.instance.isLoggedIn());
        assertEquals(user.userToken, App.instance.getUserToken());
        assertEquals(user.nickName, App.instance.getLoginInfo().getNickName());

        // Hosts MineFragment in a bare FragmentActivity. commitNow makes the fragment's view exist
        // before the assertions read it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View page = mine.getView();
        // A logged-in session shows the account row and hides the register row.
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_account_rl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mine_register_rl).getVisibility());
        assertEquals(user.nickName, text(page.findViewById(R.id.mine_name_tv)));
        assertEquals(user.email, text(page.findViewById(R.id.mine_account_tv)));

        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // UserCenterActivity loads the profile asynchronously, so the test waits until the
        // nickname box shows the server's value.
        Await.until(() -> user.nickName.equals(text(center, R.id.et_nick_name)));
    }

    @Test
    public void theLoginIsKeptAcrossARestartUntilTheMemberLogsOut() {
        // The method reference is bound to the one activity that this login call built, so the
        // wait follows that screen.
        Await.until(login(user.password)::isFinishing);
        String firstToken = App.instance.getUserToken();
        App.instance.logout(); // the app ends: App's memory is gone, the stored login stays
        // MainActivity's start-up login uses the stored credentials. The wait below needs a token
        // different from the first, which shows a new login took place rather than the old token
        // surviving.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start.get();
        Await.until(() -> App.instance.isLoggedIn() && !firstToken.equals(App.instance.getUserToken()));
        assertEquals(user.uid, App.instance.getUserId());
        // The Mine tab shows the nickname from the re-established session.
        main.findViewById(R.id.nav_mine).performClick();
        assertEquals(user.nickName, text(main, R.id.mine_name_tv));

        main.findViewById(R.id.mine_account_rl).performClick();
        // Builds UserCenterActivity from the intent that MainActivity recorded, following the same
        // path as the real navigation.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        center.findViewById(R.id.logout_bt).performClick();
        assertTrue(center.isFinishing());
        assertFalse(App.instance.isLoggedIn());
        // Logout also clears the stored password, so the next start has nothing to log in with.
        assertEquals("", InfoSet.getLastPassword());
        // The assertions after this expect the resumed MainActivity's Mine page to show the
        // logged-out rows.
        start.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_register_rl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_account_rl).getVisibility());
    }

    @Test
    public void aNicknameEditReachesTheServerUnderTheMembersId() {
        Await.until(login(user.password)::isFinishing);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Await.until(() -> user.nickName.equals(text(center, R.id.et_nick_name)));
        // The new name is built from the uid, so it is specific to this member.
        String renamed = "Member" + user.uid;
        // Taps the nickname row before typing, the path through its edit mode; the next test types
        // without this tap.
        center.findViewById(R.id.rl_user_center_nickname).performClick();
        ((EditText) center.findViewById(R.id.et_nick_name)).setText(renamed);
        // Leaving by the back button sends the edits. The toast then confirms the save, and
        // user.nickName shows what the server stored.
        center.findViewById(R.id.iv_user_center_back).performClick();
        Await.until(center::isFinishing);
        assertEquals(center.getString(R.string.user_center_info_save_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(renamed, user.nickName);
    }

    @Test
    public void aNicknameTypedStraightIntoItsBoxIsSavedAndAnUnchangedBirthdayIsKept() {
        Await.until(login(user.password)::isFinishing);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Await.until(() -> user.nickName.equals(text(center, R.id.et_nick_name)));
        ((EditText) center.findViewById(R.id.et_nick_name)).setText("Typed" + user.uid);
        center.findViewById(R.id.iv_user_center_back).performClick();
        Await.until(center::isFinishing);
        assertEquals("Typed" + user.uid, user.nickName);

        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Await.until(() -> user.nickName.equals(text(again, R.id.et_nick_name)));
        // Opens the birthday picker popup and confirms it without moving it, so the birthday
        // becomes the picker's starting value.
        again.findViewById(R.id.rl_user_center_birth).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_ensure).performClick();
        Calendar today = Calendar.getInstance(); // the picker opens on today
        // The expected text is not zero-padded, and Calendar.MONTH is zero-based, hence the + 1.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE),
                text(again, R.id.tv_birth));
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithAMessageAndTheRightOneThenChangesIt() {
        Await.until(login(user.password)::isFinishing);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits until the password row is visible before clicking it.
        Await.until(() -> settings.findViewById(R.id.edit_pwd_ll).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.edit_pwd_ll).performClick();
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The edit screen's account label shows the nickname, not the login name.
        assertEquals(user.nickName, text(edit, R.id.tv_account));
        ((EditText) edit.findViewById(R.id.et_old_pwd)).setText("wrong123");
        ((EditText) edit.findViewById(R.id.et_new_pwd)).setText("newpass123");
        ((EditText) edit.findViewById(R.id.et_ensure_new_pwd)).setText("newpass123");
        edit.findViewById(R.id.bt_edit_pwd_ensure).performClick();
        // The refusal arrives as a toast. The screen stays open and the server keeps the old
        // password.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(edit.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // demo1234 is the demo user's current password, the one login(user.password) succeeded
        // with.
        assertEquals("demo1234", user.password);
        // the right old password, typed after the refusal, changes it
        ((EditText) edit.findViewById(R.id.et_old_pwd)).setText("demo1234");
        // Only the old password box was retyped; both new password boxes still hold newpass123.
        edit.findViewById(R.id.bt_edit_pwd_ensure).performClick();
        Await.until(edit::isFinishing);
        assertEquals("newpass123", user.password);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndLogsNoOneIn() {
        // A refused login shows a toast, keeps the login screen open and leaves no session.
        LoginActivity activity = login("wrong123");
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(App.instance.isLoggedIn());
    }

    @Test
    public void vipPageListsTheServersPackagesAndAnActivationCodeIsRefused() {
        Await.until(login(user.password)::isFinishing);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The package names arrive asynchronously, so a non-empty year label means the server's
        // list has been applied.
        Await.until(() -> !text(vip, R.id.year_vip_tv).isEmpty());
        java.util.List<ServerData.Pack> vipPackages = new java.util.ArrayList<>();
        // Keeps the server's vip packages in server order. The first three map to the year,
        // half-year and month labels, and the price shown is the first package's, prefixed with a
        // dollar sign.
        for (ServerData.Pack p : server.data().packages) if ("vip".equals(p.type)) vipPackages.add(p);
        assertEquals(vipPackages.get(0).packageName, text(vip, R.id.year_vip_tv));
        assertEquals(vipPackages.get(1).packageName, text(vip, R.id.half_year_vip_tv));
        assertEquals(vipPackages.get(2).packageName, text(vip, R.id.month_vip_tv));
        assertEquals("$" + vipPackages.get(0).actualPrice, text(vip, R.id.vip_pay_count));

        ActivationCodeActivity activation = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        // Four boxes of four characters form the code this test expects the server to refuse.
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}) {
            ((EditText) activation.findViewById(id)).setText("ABCD");
        }
        activation.findViewById(R.id.btnSubmit).performClick();
        // Waits for a dialog that is showing and already holds its content view before reading the
        // message.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        // Only the end of the message is fixed to exchange_failed; anything before it is not
        // checked.
        assertTrue(text(refused.findViewById(R.id.dialog_content)).endsWith(activation.getString(R.string.exchange_failed)));
        assertFalse(activation.isFinishing());
    }

    @Test
    public void updateCheckWithNoNewerVersionSaysNoUpdate() {
        // Needs no login. The check goes to update_url, which TestServer points at the replacement
        // server.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.relayout_setting_check_update).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, so its text is read from tv_toast rather than from
        // getTextOfLatestToast.
        assertEquals(settings.getString(R.string.check_result_no_update), text(toast.findViewById(R.id.tv_toast)));
    }

    /** SettingLanguageActivity ends the process after a choice; here the exit is refused instead. */
    private static void choose(Activity languages, int button) {
        // checkPermission is a no-op so that nothing but exiting is blocked. checkExit turns
        // System.exit into a SecurityException, which unwinds out of performClick.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            languages.findViewById(button).performClick();
            // Reached only if the click never tried to exit.
            fail("the app was not restarted");
        } catch (SecurityException exited) {
            // the restart the screen asked for
        } finally {
            // Removes the manager even if the click threw something else, so later code can exit
            // normally.
            System.setSecurityManager(null);
        }
    }

    /** The new process: the device's locale, then the MainActivity the language screen started. */
    private static MainActivity restart(Activity languages, Locale device) {
        // Gives the new process a device locale different from the chosen language, so the label
        // check proves the saved choice overrides the device setting.
        Resources resources = App.instance.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(device);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The language screen must have started MainActivity, and that same intent builds it.
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Builds the activity that from started last, after checking its class is c.
     */
    private static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    @Test
    public void theChosenLanguageIsKeptAcrossARestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_mine).performClick();
        main.findViewById(R.id.relayout_mine_area_and_language).performClick();
        SettingAreaAndLangActivity area = open(main, SettingAreaAndLangActivity.class);
        area.findViewById(R.id.rl_app_lang).performClick();
        SettingLanguageActivity languages = open(area, SettingLanguageActivity.class);
        choose(languages, R.id.rbCN);
        // Chinese was chosen under a US device locale, so a Chinese home label shows the choice
        // survived the restart.
        MainActivity chinese = restart(languages, Locale.US);
        assertEquals("首页", text(chinese.findViewById(R.id.nav_home).findViewById(R.id.text)));

        // A new language screen, as reached after the restart, used to switch back to English.
        languages = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        choose(languages, R.id.rbEN);
        // English was chosen under a Chinese device locale, so the English label again shows the
        // saved choice winning.
        MainActivity english = restart(languages, Locale.SIMPLIFIED_CHINESE);
        assertEquals("Home", text(english.findViewById(R.id.nav_home).findViewById(R.id.text)));
    }
}
