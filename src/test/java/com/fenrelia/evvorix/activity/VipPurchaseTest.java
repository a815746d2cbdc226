/*
 * Buys VIP from Mine by PayPal, card and Alipay against the server TestServer.start returns and
 * its payment gateway. Before each test the demo member is logged in through LoginActivity.
 * openVip hosts MineFragment, follows its start to VipActivity and waits for package prices; next
 * hands back only the intent, so each caller builds the screen or feeds a result back itself.
 * Every route ends on PayStatusActivity: assertFailed checks the failure text and that the account
 * type stays 2 in App and on the server. Only when a test adds the order to paidOrders does a card
 * payment succeed.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.TestServer;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.garnodex.ui.CreditCardActivity;
import com.garnodex.ui.MethodsActivity;
import com.garnodex.ui.WebPayActivity;
import com.garnodex.util.RequestUtil;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;
import server.ServerData;

/** VIP purchase from Mine -> VIP: each pay route ends on the status screen, unpaid unless the gateway answers paid. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private ReplacementServer server;
    private ServerData.User user;

    @Before
    public void logIn() {
        server = TestServer.start();
        // The server's demo member; its record is changed and checked directly by the tests.
        user = server.data().user("demo@example.com");
        user.accoutType = 2; // a member offered the VIP packages
        App.instance.setLoginReturnCode("0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_et)).setText(user.userName);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(user.password);
        login.findViewById(R.id.login_login_bt).performClick();
        // Waiting for the screen to finish makes sure the member is logged in before any test
        // opens Mine.
        Await.until(login::isFinishing);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Mine -> VIP, with the server's packages shown. */
    private VipActivity openVip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.relayout_mine_vip).performClick();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, next(host, VipActivity.class)).setup().get();
        // The year price text stays empty until the server's packages arrive, so a filled field
        // means they have loaded.
        Await.until(() -> !text(vip, R.id.year_vip_tv).isEmpty());
        return vip;
    }

    /** The next activity that from started, once there is one: of the type given. */
    private static Intent next(Activity from, Class<?> type) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The status screen the payment ended on shows failure; the member stays unpaid. */
    private void assertFailed(VipActivity vip) {
        Intent status = next(vip, PayStatusActivity.class);
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        // The screen shows the failure string with "!" appended.
        assertEquals(screen.getString(R.string.vip_pay_fail) + "!", text(screen, R.id.pay_status_tv));
        assertEquals(2, App.instance.getAccountType());
        // Checked in both places: App's copy and the server's record must both still say 2.
        assertEquals(2, user.accoutType);
    }

    private List<ServerData.Pack> vipPackages() {
        List<ServerData.Pack> list = new ArrayList<>();
        // Kept in server order; the tests rely on index 0 being the year package and index 1 the
        // half-year one.
        for (ServerData.Pack p : server.data().packages) if ("vip".equals(p.type)) list.add(p);
        return list;
    }

    @Test
    public void payPalPaysThePackagesPriceAndTheServersRefusalEndsOnTheFailureScreen() throws Exception {
        VipActivity vip = openVip();
        vip.findViewById(R.id.half_year_vip_rl).performClick();
        vip.findViewById(R.id.vip_pay_pal_bt).performClick();
        Intent payPal = next(vip, PaymentActivity.class);
        // The PaymentActivity start carries the PayPal payment the app built, read back to check
        // its amount.
        PayPalPayment payment = payPal.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        JSONObject json = payment.toJSONObject();
        ServerData.Pack pack = vipPackages().get(1);
        // actualPrice goes through String.valueOf, so the expected BigDecimal has the printed
        // digits, not the double's binary value.
        assertEquals(new BigDecimal(String.valueOf(pack.actualPrice)), new BigDecimal(json.getString("amount")));
        assertEquals(pack.currencyCode, json.getString("currency_code"));

        // PayPal's confirmation comes back; the server refuses it
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(
                String.class, PayPalPayment.class, ProofOfPayment.class);
        confirmation.setAccessible(true);
        PaymentConfirmation confirm = confirmation.newInstance("sandbox", payment,
                proof.newInstance("approved", "PAY-1TEST", "2024-03-01T10:00:00Z", "sale", "TX-1"));
        // receiveResult delivers the confirmation to VipActivity as PayPal's screen returning
        // RESULT_OK would.
        shadowOf(vip).receiveResult(payPal, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirm));
        assertFailed(vip);
    }

    /** VIP -> card -> the SDK's method and card screens -> pay now; paid: the gateway answers the order paid. */
    private void payByCard(VipActivity vip, boolean paid) {
        vip.findViewById(R.id.vip_pay_card_bt).performClick();
        // Each SDK screen is built from the intent the one before it started, as the app chains
        // them.
        MethodsActivity methods = Robolectric.buildActivity(MethodsActivity.class, next(vip, MethodsActivity.class)).setup().get();
        CreditCardActivity card = Robolectric.buildActivity(CreditCardActivity.class,
                next(methods, CreditCardActivity.class)).setup().get();
        assertNotNull(RequestUtil.readMethodString(card)); // the gateway listed its methods
        // user.orders must already hold the order by now; adding its code to paidOrders makes the
        // gateway answer it paid.
        if (paid) server.data().paidOrders.add(user.orders.get(0).orderCode);
        ((EditText) card.findViewById(R.id.card_no)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.card_name)).setText("Demo");
        ((EditText) card.findViewById(R.id.secure_code)).setText("123");
        card.findViewById(R.id.payNowRelativeLayout).performClick();
        // The card screen finishing ends the SDK's part; the status screen is checked by the
        // caller.
        Await.until(card::isFinishing);
    }

    @Test
    public void cardPaymentReachesTheGatewayThroughTheSdksScreensAndStaysUnpaid() {
        VipActivity vip = openVip();
        payByCard(vip, false);
        assertFailed(vip);
    }

    @Test
    public void aPaidCardPaymentShowsSuccessAndTheMemberBecomesAVip() {
        VipActivity vip = openVip(); // the year package is chosen
        payByCard(vip, true);
        Intent status = next(vip, PayStatusActivity.class);
        PayStatusActivity screen = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        assertEquals(screen.getString(R.string.vip_pay_ok) + "!", text(screen, R.id.pay_status_tv));
        // On success the feedback button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.fb_feedback).getVisibility());
        screen.findViewById(R.id.vip_status_ensure_bt).performClick();
        // The status screen's result is handed back to VipActivity, as returning from it would.
        shadowOf(vip).receiveResult(status, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Account type 3 only after VipActivity has handled the result.
        Await.until(() -> App.instance.getAccountType() == 3);
        // The VIP time is the year package's duration, the package chosen by default.
        assertEquals(vipPackages().get(0).duration, App.instance.getLoginInfo().getVipTime());
        // The server marks the order with payStatus "1".
        assertEquals("1", user.orders.get(0).payStatus);
    }

    @Test
    public void aMissingMerchantSettingStopsTheSdkBeforeItsScreens() {
        // Saved so finally can restore it, whatever happens, for later tests.
        String terminal = server.data().gateway.terminal;
        server.data().gateway.terminal = null;
        try {
            VipActivity vip = openVip();
            vip.findViewById(R.id.vip_pay_card_bt).performClick();
            assertFailed(vip); // the status screen comes first: no SDK screen was opened
        } finally {
            server.data().gateway.terminal = terminal;
        }
    }

    @Test
    public void cancellingTheAlipayWebPaymentReportsACancel() {
        VipActivity vip = openVip();
        // The month package is chosen before the Alipay button.
        vip.findViewById(R.id.month_vip_rl).performClick();
        vip.findViewById(R.id.vip_ali_pay_bt).performClick();
        MethodsActivity methods = Robolectric.buildActivity(MethodsActivity.class, next(vip, MethodsActivity.class)).setup().get();
        Intent web = next(methods, WebPayActivity.class);
        // The web page opened is the server's gateway, so the payment never leaves the test.
        assertTrue(web.getStringExtra("url").startsWith(server.url() + "gateway/"));
        WebPayActivity page = Robolectric.buildActivity(WebPayActivity.class, web).setup().get();
        // Cancelling with a null view closes the page and the route ends on the failure status
        // screen.
        page.cancelButtonClicked(null);
        assertTrue(page.isFinishing());
        assertFailed(vip);
    }
}
