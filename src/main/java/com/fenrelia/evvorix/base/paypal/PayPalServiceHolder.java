/*
 * Starts a PayPal sale for an amount from the held activity, and stops the PayPal service
 * afterwards. startPayment sends the same static configuration to both PayPalService and
 * PaymentActivity, then launches the payment screen for a result under the caller's request code.
 * stopPayPalService is the counterpart that ends the service; each startPayment call starts it
 * again.
 */
package com.fenrelia.evvorix.base.paypal;

import android.app.Activity;
import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.fenrelia.evvorix.base.BaseActivityHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PayPalServiceHolder extends BaseActivityHolder {
    /**
     * Static, so every instance and every payment uses this one sandbox configuration.
     */
    private static PayPalConfiguration PAYPAL_CONFIG = new PayPalConfiguration()
            .environment("sandbox")
            .clientId("YOUR_PAYPAL_CLIENT_ID");//测试环境clientID

    public PayPalServiceHolder(Activity activity) {
        // The activity is used to start and stop the service and to receive the payment result.
        this.activity = activity;
    }

    /**
     * Starts PayPal's service and its PaymentActivity for a sale of amount (two decimals) in the
     * currency, named name; the confirmation comes back to the activity's onActivityResult.
     */
    public void startPayment(float amount, String currency, String name, int requestCode) {
        Intent service = new Intent(activity, PayPalService.class);
        service.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, PAYPAL_CONFIG);
        activity.startService(service);
        // The float goes through String.valueOf before BigDecimal to avoid its binary expansion.
        // For example, 1.005f gives "1.005", and HALF_UP at scale 2 makes that 1.01. Passing the
        // float to BigDecimal directly would give 1.00499999..., which rounds to 1.00.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP),
                currency, name, PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(activity, PaymentActivity.class);
        // The configuration is attached here as well as to the service intent, so the payment
        // screen uses the same environment.
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, PAYPAL_CONFIG);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        activity.startActivityForResult(intent, requestCode);
    }

    public void stopPayPalService() {
        activity.stopService(new Intent(activity, PayPalService.class));
    }


}
