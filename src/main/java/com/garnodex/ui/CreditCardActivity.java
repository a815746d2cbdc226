// Written for this project (the first commit calls it but lacks it): the card payment screen of
// the app's pay SDK (com.garnodex), started by GarnoDex and MethodsActivity for a card payment.
package com.garnodex.ui;

import android.app.Activity;
import android.os.Bundle;

import com.garnodex.GarnoDex;

import java.util.HashMap;
import java.util.Map;

/**
 * Card payment screen. Payments are a billing service, so this plain stand-in takes no card: it
 * tells the payment listener that nothing was paid, and closes.
 */
public class CreditCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
        if (listener != null) {
            Map<String, Object> errInfo = new HashMap<>();
            errInfo.put("result", false);
            errInfo.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodePayFailure);
            errInfo.put("desc", "card payment not available");
            listener.onResult(null, false, errInfo);
        }
        finish();
    }
}
