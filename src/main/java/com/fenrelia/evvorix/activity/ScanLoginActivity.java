package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;

import com.fenrelia.evvorix.R;

/**
 * 扫码登录: signs another screen in by scanning the code it shows. Scanning needs a camera, and
 * there is none here, so the screen says so.
 */
public class ScanLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login);
        findViewById(R.id.iv_scan_login_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_scan_login_back) {
            finish();
        }
    }
}
