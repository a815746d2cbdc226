package com.fenrelia.evvorix.base.paypal;

import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalService;
import com.fenrelia.evvorix.base2.BaseActivityHolder;

public class PayPalServiceHolder extends BaseActivityHolder {
    private static PayPalConfiguration PAYPAL_CONFIG = new PayPalConfiguration()
            .environment("sandbox")
            .clientId("YOUR_PAYPAL_CLIENT_ID");//测试环境clientID

    /**
     * Needs activity set first; the stop Intent targets PayPalService in that Activity's context.
     */
    public void stopPayPalService() {
        activity.stopService(new Intent(activity, PayPalService.class));
    }


}
