/*
 * Without a logged-in member, the screen sends the user to LoginActivity and closes, so no scanner
 * is created. Otherwise a CodeScanner runs while the screen is resumed and reports decoded text to
 * onScanned. That text is parsed as JSON, must contain "sn", and becomes a ScanBindBody together
 * with the last login type and user name. mStateTv shows the outcome.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.device.CodeScanner;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.requestBody.ScanBindBody;
import swl.com.requestframe.memberSystem.response.ScanBindResponse;
import swl.com.requestframe.subscriber.ResponseSubscriber;

/**
 * 扫码登录: signs a TV in with the member's account. The TV shows a code whose text is the JSON of
 * its terminal fields (sn, terminalType, terminalModel, terminalName, macAddr, cpuModel); the
 * camera's scanner hands that text here and scanBind binds the terminal to the member. A code of
 * another form is refused here; the server's answer, bound or refused, is shown.
 */
public class ScanLoginActivity extends BaseActivity implements CodeScanner.OnScanListener {

    private TextView mStateTv;
    private CodeScanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login);
        findViewById(R.id.iv_scan_login_back).setOnClickListener(this);
        mStateTv = findViewById(R.id.tv_scan_login_state);
        // The early return leaves scanner null, which the checks in onResume and onPause guard
        // against.
        if (!App.instance.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        scanner = new CodeScanner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanner != null) {
            // Scanning runs only between onResume and onPause, so the camera is released whenever
            // the screen is not in front.
            scanner.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.stop();
        }
    }

    @Override
    public void onScanned(String text) {
        JsonObject code;
        try {
            // Malformed text makes Gson throw a RuntimeException, which is caught here, and empty
            // text yields null. Either way the code is refused below. For example, "hello" is
            // refused, while {"sn":"X1"} is accepted.
            code = new Gson().fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            code = null;
        }
        if (code == null || !code.has("sn")) {
            mStateTv.setText(R.string.scan_login_not_tv_code);
            return;
        }
        // A terminal field absent from the code is sent as null. Only "sn" is required.
        ScanBindBody body = new ScanBindBody(field(code, "sn"), field(code, "terminalType"),
                field(code, "terminalModel"), field(code, "terminalName"), field(code, "macAddr"),
                field(code, "cpuModel"), InfoSet.getLastLoginType(), InfoSet.getLastUserName());
        ApiClient.getInstance().scanBind(body).compose(this.<ScanBindResponse>bindToLifecycle())
                .subscribe(new ResponseSubscriber<ScanBindResponse>() {
                    @Override
                    public void onNext(ScanBindResponse response) {
                        mStateTv.setText(R.string.scan_login_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure sets the failed state. A toast appears only when the
                        // server returned a code.
                        mStateTv.setText(R.string.qr_code_login_failed);
                        if (e instanceof ResultException) {
                            UiUtil.showErrorToast(context, ((ResultException) e).getReturnCode());
                        }
                    }
                });
    }

    private static String field(JsonObject code, String name) {
        // A value is read as text, so a number 5 becomes "5".
        return code.has(name) ? code.get(name).getAsString() : null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_scan_login_back) {
            finish();
        }
    }
}
