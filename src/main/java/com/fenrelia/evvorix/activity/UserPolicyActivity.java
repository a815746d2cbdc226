/*
 * Shows one of three policy pages in a WebView, picked by the "type" intent extra and whether the
 * app language is Chinese. onCreate reads the arguments, then resolvePolicy sets the title and
 * URL, and loadPage opens it with JavaScript enabled. For any other type the title is left as laid
 * out and policyUrl stays null. The annotated views must be bound before readArguments runs, since
 * it uses the back icon.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.UiUtil;

/**
 * 用户协议
 */
public class UserPolicyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    private boolean chineseLocale = false;//标识中文环境
    private String policyType;//用户协议类型
    private String policyUrl;//用户协议链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_policy);
        readArguments();
        resolvePolicy();
        loadPage(policyUrl);
    }

    private void loadPage(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
    }

    public void readArguments() {
        // Computed before resolvePolicy, which reads it to choose the language of each page.
        chineseLocale = UiUtil.isChineseLanguage(context);
        policyType = getIntent().getStringExtra("type");
        mIvBack.setOnClickListener(this);
    }

    public void resolvePolicy() {
        // Each known type sets its title string, then picks the Chinese or English page by
        // chineseLocale.
        if ("user_agreement".equals(policyType)) {//用户服务协议
            mTitleTv.setText(R.string.mine_setting_user_agreement_title);
            if (chineseLocale) {
                policyUrl = "http://www.tvportal.example/mapp/terms.html";
            } else {
                policyUrl = "http://www.tvportal.example/mapp/terms_en.html";
            }
        } else if ("privacy_policy".equals(policyType)) {//隐私政策
            mTitleTv.setText(R.string.mine_setting_privacy_policy_title);
            if (chineseLocale) {
                policyUrl = "http://www.tvportal.example/mapp/privacy.html";
            } else {
                policyUrl = "http://www.tvportal.example/mapp/privacy_en.html";
            }
        } else if ("vip_policy".equals(policyType)) {//VIP协议
            mTitleTv.setText(R.string.vip_policy_title);
            if (chineseLocale) {
                policyUrl = "http://www.tvportal.example/mapp/vip.html";
            } else {
                policyUrl = "http://www.tvportal.example/mapp/vip.html";
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; the back icon then closes the page.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
