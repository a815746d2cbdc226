// The card payment screen of the app's pay SDK (com.garnodex), started by GarnoDex and
// MethodsActivity for a card payment.
package com.garnodex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.garnodex.GarnoDex;
import com.garnodex.http.GarnoDexDoHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pay SDK's card form: it adds the card to the request GarnoDex holds, sends the payment to
 * the pay gateway (the gateway_url setting) and tells the payment listener the gateway's answer:
 * paid only for payment_status 1.
 */
public class CreditCardActivity extends Activity {

    /**
     * Form inputs, looked up in onCreate by resource name through MResource.
     */
    private EditText cardNo;
    private EditText cardName;
    private EditText secureCode;
    private Spinner month;
    private Spinner year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutID(getApplication(), "activity_payinfo"));
        cardNo = findViewById(MResource.getResID(this, "card_no"));
        cardName = findViewById(MResource.getResID(this, "card_name"));
        secureCode = findViewById(MResource.getResID(this, "secure_code"));
        month = findViewById(MResource.getResID(this, "spinner_month"));
        year = findViewById(MResource.getResID(this, "spinner_year"));
        // Months are "01" to "12", zero-padded by %02d.
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.format("%02d", i));
        }
        List<String> years = new ArrayList<>();
        // Years are eleven entries, from the current year to ten years later.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 10; i++) {
            years.add(String.valueOf(thisYear + i));
        }
        month.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, months));
        year.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years));
        // Tapping the pay area submits the form.
        findViewById(MResource.getResID(this, "payNowRelativeLayout")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
    }

    /**
     * Writes the card fields into the request GarnoDex holds, then sends a pay request whose
     * answer arrives in onFinish.
     */
    private void pay() {
        GarnoDex garnoDex = GarnoDex.getInstance();
        garnoDex.setReqInfoValue("card_number", cardNo.getText().toString());
        garnoDex.setReqInfoValue("card_holder", cardName.getText().toString());
        // The selected items are the Strings held by the adapters above, so the casts match.
        garnoDex.setReqInfoValue("card_expireMonth", (String) month.getSelectedItem());
        garnoDex.setReqInfoValue("card_expireYear", (String) year.getSelectedItem());
        garnoDex.setReqInfoValue("card_secureCode", secureCode.getText().toString());
        GarnoDexDoHttp httpService = new GarnoDexDoHttp(new GarnoDexDoHttp.DoHttpListener() {
            @Override
            public void onFinish(GarnoDex.OceanReqType reqType, Object data, String result) {
                // data is taken as a list of maps, and only the first entry is read.
                List<Map<String, Object>> response = (List<Map<String, Object>>) data;
                Map<String, Object> answer = response == null || response.isEmpty() ? null : response.get(0);
                // The payment counts as paid only when payment_status equals the String "1"; an
                // Integer 1 would not count.
                boolean paid = answer != null && "1".equals(answer.get("payment_status"));
                Map<String, Object> errInfo = null;
                if (!paid) {
                    errInfo = new HashMap<>();
                    errInfo.put("result", false);
                    // With an answer, the failure is a pay failure. With none, a result of "1002"
                    // is a network failure, and anything else is an invalid response.
                    errInfo.put("errorCode", answer != null ? GarnoDex.OceanErrorCode.OPErrorCodePayFailure
                            : "1002".equals(result) ? GarnoDex.OceanErrorCode.OPErrorCodeNetworkFailure
                            : GarnoDex.OceanErrorCode.OPErrorCodeResponseInvalid);
                    // desc is the gateway's payment_details when an answer came, otherwise the raw
                    // result string.
                    errInfo.put("desc", answer != null ? answer.get("payment_details") : result);
                }
                report(data, paid, errInfo);
            }
        });
        // The request type is set before doHttp so the call is made as a payment.
        httpService.reqType = GarnoDex.OceanReqType.OceanReqTypePay;
        httpService.doHttp(this);
    }

    /**
     * Passes the outcome to the listener GarnoDex holds, if any, and always closes the screen, so
     * each path reports once and finishes.
     */
    private void report(Object data, boolean paid, Map<String, Object> errInfo) {
        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
        if (listener != null) {
            listener.onResult(data, paid, errInfo);
        }
        finish();
    }

    /**
     * Reports a user cancel with no data; the back button also reaches this, with a null view.
     */
    public void cancelButtonClicked(View view) {
        Map<String, Object> errInfo = new HashMap<>();
        errInfo.put("result", false);
        errInfo.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
        errInfo.put("desc", "GarnoDex UserCancel");
        report(null, false, errInfo);
    }

    @Override
    public void onBackPressed() {
        cancelButtonClicked(null);
    }
}
