/*
 * Shows a web page named by the "bundleUrl" extra in a WebView with JavaScript on and a Controller
 * object exposed to the page. Page loads open inside the same view. A loading dialog covers each
 * load until the page finishes or the screen pauses. A file input on the page opens a content
 * picker with request code 1, and onActivityResult hands the picked URIs back to the page. Back
 * first walks the page history, then leaves either to MainActivity or by finishing, as set by the
 * "backToMain" extra.
 */
package com.fenrelia.evvorix.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.Controller;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.header)
    ViewGroup headerView;

    // 链接
    private String url;
    /**
     * This defaults to true when the extra is absent, so leaving opens MainActivity unless the
     * caller passes false.
     */
    private boolean backToMain;
    private boolean headerVisible = true;

    private ValueCallback<Uri> uploadMsg;
    /**
     * This is the WebView's pending file-choice callback. It is answered once in
     * onFileChooserResult and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The picker is limited to images for every file input on the page.
     */
    private String acceptType = "image/*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited setContentView also binds the @BindView fields, so they are set before
        // initViews uses them.
        setContentView(R.layout.activity_user_policy);
        initViews();
        // initViews must run first, because it sets the url field that is passed here.
        initWebView(url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || filePathCallback == null) return;

        // When the result is not OK, or there is no intent, results stays null. Passing null tells
        // the page that nothing was chosen.
        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-item selection arrives as ClipData, and each item's URI is copied in
                // order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When the intent also has a single data URI, it replaces the ClipData list with a
                // one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        filePathCallback.onReceiveValue(results);
        // The callback is cleared so that a later result cannot answer the same request twice.
        filePathCallback = null;
    }

    private void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after starting MainActivity keeps this page out of the back stack.
        finish();
    }

    @SuppressWarnings("deprecation")
    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        if (settings != null) {
            // Together with overview mode, this lays the page out at its own viewport width,
            // zoomed out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
        }

        // The page's JavaScript can call the Controller object's exposed methods under the name
        // "Controller".
        mWebView.addJavascriptInterface(new Controller(this), "Controller");
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link inside this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The header shows the loaded page's own title.
                mTitleTv.setText(webView.getTitle());
                UiUtil.dismissCustomLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The dialog is shown on every page start and dismissed in onPageFinished or
                // onPause.
                UiUtil.showCustomLoadingText(context, R.string.load_loading);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.d("WebViewActivity", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");

                // The callback is saved so that onActivityResult can answer it when the picker
                // returns.
                WebViewActivity.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(acceptType);
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
                // Returning true tells the WebView that the chooser is being handled here and that
                // the saved callback will receive the answer.
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    public void initViews() {
        url = getIntent().getStringExtra("bundleUrl");
        backToMain = getIntent().getBooleanExtra("backToMain", true);
        // The header stays visible unless the caller passes false.
        headerVisible = getIntent().getBooleanExtra("header", true);

        if (!headerVisible) headerView.setVisibility(View.GONE);
        mIvBack.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // Results with code 1 are ignored when no callback is waiting.
            if ((uploadMsg == null) && (filePathCallback == null)) return;

            // This single URI is used only for uploadMsg. The array callback takes priority and
            // builds its own result from the intent.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (filePathCallback != null) {
                onFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMsg != null) {
                uploadMsg.onReceiveValue(result);
                uploadMsg = null;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back returns to the previous page while the WebView has history, and leaves the screen
        // only when the history is empty.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            Log.v("webView.goBack()", "webView.goBack()");
        } else {
            Log.v("Conversatio退出", "Conversatio退出");
            if (backToMain)
                returnToMain();
            else
                finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //结束加载
        mWebView.stopLoading();
        //清除dialog
        UiUtil.dismissCustomLoading();
    }

    @Override
    public void onClick(View v) {
        // The base onClick is empty, so only the cases below act.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_back:
                if (backToMain)
                    returnToMain();
                else
                    finish();
                break;

            default:
                break;
        }
    }

}
