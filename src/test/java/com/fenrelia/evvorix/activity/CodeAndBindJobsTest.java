/*
 * Walks the app's code, password-reset, binding and scan-login screens through Robolectric against
 * the server TestServer.start returns, and checks each result both on screen and in that server's
 * data. A test builds a LoginActivity, a UserCenterActivity or a host for MineFragment, clicks
 * through, and follows every started screen with next, which waits for the intent, checks its
 * target class and builds that screen. Codes the server sends are read back from its codes map and
 * typed in, so each flow proves the round trip. member writes accounts straight into the server's
 * users, and every test uses its own phone number or mail so records never collide.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.device.CodeScanner;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.TestServer;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.util.CaptchaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import server.ServerData;

/** Verification codes, reset by phone, binding a phone or a mail and scan login, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CodeAndBindJobsTest {
    /**
     * Replaced before every test by startServer, so each test sees the server it started.
     */
    private ReplacementServer server;

    @Before
    public void startServer() {
        server = TestServer.start();
        App.instance.setLoginReturnCode("0");
    }

    /** A member of the server's, signed up with the account (a mail or a phone number). */
    private ServerData.User member(String account) {
        ServerData.User u = new ServerData.User();
        // The new uid is one above the largest uid already present: with members 1 and 5 it
        // becomes 6, so the seeded member never shares an id.
        for (ServerData.User other : server.data().users) u.uid = Math.max(u.uid, other.uid + 1);
        u.userName = account;
        u.password = "pass1234";
        u.nickName = "Member" + u.uid;
        u.accoutType = 2;
        // An "@" alone decides mail or phone; only the matching field is filled and marked
        // checked, so the other stays free for the binding tests.
        if (account.contains("@")) {
            u.email = account;
            u.emailChecked = "yes";
        } else {
            u.phone = account;
            u.phoneChecked = "yes";
        }
        // Added to the server's list so that logging in and the user centre find this member.
        server.data().users.add(u);
        return u;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the activity opened next, started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek waits without taking the intent; getNextStartedActivity then takes it, so a later
        // call on the same screen sees the following start instead.
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the intent it was started with, so its extras reach the new screen; setup
        // runs it up to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code the server sent to the number (+86). */
    private String codeSentTo(String phone) {
        // The key carries the 86 prefix: for "13800138001" it is "8613800138001". The wait lasts
        // until the server has stored a code for that key.
        Await.until(() -> server.data().codes.containsKey("86" + phone));
        return server.data().codes.get("86" + phone);
    }

    private void login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_pwd_et, password);
        login.findViewById(R.id.login_login_bt).performClick();
        // Only a screen that finishes ends the wait, so returning means the login went through.
        Await.until(login::isFinishing);
    }

    private UserCenterActivity userCenter(ServerData.User u) {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The nickname field only equals the member's once the profile has come back from the
        // server, so the screen returned is filled.
        Await.until(() -> u.nickName.equals(text(center, R.id.et_nick_name)));
        return center;
    }

    /** Sign in -> register with a phone number: the code screen, which asks the server for a code. */
    private PhoneProveActivity registerPhone(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Register is reached only through the login screen's link, as in the app.
        login.findViewById(R.id.login_register_tv).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_account_et, phone);
        type(register, R.id.register_pwd_et, "pass1234");
        register.findViewById(R.id.register_bt).performClick();
        return next(register, PhoneProveActivity.class);
    }

    @Test
    public void registeringByPhoneTakesTheCodeTheServerSent() {
        String phone = "13800138001";
        PhoneProveActivity prove = registerPhone(phone);
        type(prove, R.id.register_code_et, codeSentTo(phone));
        prove.findViewById(R.id.phone_prove_bt).performClick();
        Await.until(prove::isFinishing);
        assertEquals(prove.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertEquals("pass1234", server.data().user(phone).password);
    }

    @Test
    public void aWrongCodeIsRefusedWithAMessageAndRegistersNoOne() {
        String phone = "13800138002";
        PhoneProveActivity prove = registerPhone(phone);
        // Picks a code that cannot match: if the server sent "0000" it types "1111", otherwise
        // "0000".
        type(prove, R.id.register_code_et, "0000".equals(codeSentTo(phone)) ? "1111" : "0000");
        prove.findViewById(R.id.phone_prove_bt).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(prove.getString(R.string.code_format_error), ShadowToast.getTextOfLatestToast());
        // A refused code keeps the screen open and writes no member for the number.
        assertFalse(prove.isFinishing());
        assertNull(server.data().user(phone));
    }

    @Test
    public void forgotPasswordByPhoneSetsANewPasswordThatLogsIn() {
        String phone = "13800138003";
        member(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_pwd_tv).performClick();
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.phone_et, phone);
        // The picture check on this screen is passed by typing the value CaptchaManager's single
        // instance holds.
        type(forget, R.id.input_code_et, CaptchaManager.getInstance().getCode());
        forget.findViewById(R.id.next_step_bt).performClick();
        PhoneProveActivity prove = next(forget, PhoneProveActivity.class);
        type(prove, R.id.register_code_et, codeSentTo(phone));
        prove.findViewById(R.id.phone_prove_bt).performClick();
        EditPasswordActivity edit = next(prove, EditPasswordActivity.class);
        type(edit, R.id.et_new_pwd, "newpass123");
        type(edit, R.id.et_ensure_new_pwd, "newpass123");
        edit.findViewById(R.id.bt_edit_pwd_ensure).performClick();
        Await.until(edit::isFinishing);
        assertEquals(edit.getString(R.string.find_pwd_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the server's record changed, not just the
        // screen's message.
        login(phone, "newpass123");
        assertTrue(App.instance.isLoggedIn());
    }

    @Test
    public void aBoundPhoneShowsInTheUserCentre() {
        // Signed up by mail, so the member has no phone yet to bind.
        ServerData.User u = member("bind.phone@example.com");
        String phone = "13800138004";
        login(u.userName, u.password);
        UserCenterActivity center = userCenter(u);
        center.findViewById(R.id.tv_blind_phone).performClick();
        BlindPhoneActivity bind = next(center, BlindPhoneActivity.class);
        type(bind, R.id.register_phone_et, phone);
        // Tapping the code text asks the server to send a code; it must come before codeSentTo,
        // which would otherwise wait for nothing.
        bind.findViewById(R.id.register_code_tv).performClick();
        type(bind, R.id.register_code_et, codeSentTo(phone));
        bind.findViewById(R.id.bt_blind_phone).performClick();
        Await.until(bind::isFinishing);

        // A second user centre loads the profile again, so the phone it shows comes from the
        // server, not from the bind screen.
        UserCenterActivity again = userCenter(u);
        assertEquals(phone, text(again, R.id.tv_blind_phone));
    }

    @Test
    public void aBoundMailIsProvedByMailAndShowsInTheUserCentre() {
        // Signed up by phone, so the mail field is free to bind.
        ServerData.User u = member("13800138005");
        String mail = "bound.mail@example.com";
        login(u.userName, u.password);
        UserCenterActivity center = userCenter(u);
        center.findViewById(R.id.tv_blind_mail).performClick();
        BlindMailActivity bind = next(center, BlindMailActivity.class);
        type(bind, R.id.blind_mail_et, mail);
        bind.findViewById(R.id.blind_next_step).performClick();
        MailProveActivity prove = next(bind, MailProveActivity.class);
        // No code is typed here; the screen only tells the member to check their mail.
        assertEquals(prove.getString(R.string.blind_mail_reminder), text(prove, R.id.mail_reminder_tv));

        UserCenterActivity again = userCenter(u);
        // A fresh user centre already shows the bound mail with no further step in the app.
        assertEquals(mail, text(again, R.id.tv_mail_check));
    }

    @Test
    public void scanLoginBindsTheScannedTvToTheMemberAndRefusesOtherCodes() {
        ServerData.User u = member("scan.tv@example.com");
        login(u.userName, u.password);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow builds the fragment's view at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.mine_scan_iv).performClick();
        ScanLoginActivity scan = next(host, ScanLoginActivity.class);

        // A plain web address is not a TV's code: the screen says so and the server records no
        // terminal.
        CodeScanner.showCode("https://example.com/download");
        Await.until(() -> scan.getString(R.string.scan_login_not_tv_code).equals(text(scan, R.id.tv_scan_login_state)));
        assertTrue(server.data().terminals.isEmpty());

        // A JSON code with an sn and a terminalType of "tv" is accepted; the server stores the
        // terminal under its sn with the account of the member logged in.
        CodeScanner.showCode("{\"sn\":\"TV0001\",\"terminalType\":\"tv\",\"terminalModel\":\"M1\","
                + "\"terminalName\":\"Living room\",\"macAddr\":\"00:11:22:33:44:55\",\"cpuModel\":\"arm\"}");
        Await.until(() -> scan.getString(R.string.scan_login_success).equals(text(scan, R.id.tv_scan_login_state)));
        assertEquals(u.userName, server.data().terminals.get("TV0001").get("account").getAsString());
        assertEquals("Living room", server.data().terminals.get("TV0001").get("terminalName").getAsString());
    }
}
