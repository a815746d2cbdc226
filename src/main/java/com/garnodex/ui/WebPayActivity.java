/*
 * Runs a payment page in a WebView. The page is first loaded by POSTing the intent's "data" bytes
 * to its "url" extra, and the outcome goes to the GarnoDex listener. WebView callbacks do not
 * touch the dialog or finish the activity directly; they send messages to the handler: 0 shows the
 * progress dialog, 1 hides it and 2 checks a finished page. A finished page whose page part
 * matches the request's "backUrl" ends the activity with a pay result. The Back key on the first
 * page or the cancel button ends it with a user-cancel error instead.
 */
package com.garnodex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnodex.GarnoDex;
import com.garnodex.util.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPayActivity extends Activity {

    private WebView webView;
    private ProgressDialog progressDialog;

    /**
     * Resolves a string resource by its name through MResource at runtime, rather than through a
     * compiled resource constant.
     */
    private String getResString(String str){
        return getString(MResource.getStringID(getApplication(), str));
    }

    /**
     * The listener is optional; when it is set, it gets a null list, false and a user-cancel error
     * map. Result code 27 is also used on the pay-return path, so the caller can tell cancel from
     * payment only through the listener.
     */
    public void Exit(boolean timeout) {
        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
        if (listener != null) {
            Map<String, Object> error = new HashMap<String, Object>();
            error.put("result", false);
            error.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
            error.put("desc","GarnoDex UserCancel");
            listener.onResult(null, false, error);
        }
        this.setResult(27, new Intent());
        this.finish();
    }
    /**
     * 取消按钮点击事件
     * @param view 视图
     */
    public void cancelButtonClicked(final View view) {

        Exit(false);
    }
    /**
     * Sends message 0 before loading so the dialog is up during the load; the chrome client hides
     * it again at progress 100.
     */
    public void loadurl(WebView view, String url) {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
        view.loadUrl(url);
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview(WebView webview) {
        // The mixed-content setting exists only from API 21, hence the guard; it stops http
        // resources from loading inside https pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webview.getSettings().setSaveFormData(false);
        webview.getSettings().setLoadWithOverviewMode(true);  // 缩放适应屏幕
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returning true after loading the URL here keeps every navigation inside this
                // WebView and sends it through loadurl, so each page shows the dialog.
                loadurl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Any URL that starts with "http" matches, so both http and https pages pass,
                // while schemes such as about: or data: never reach the backUrl check.
                String regex = "^(http)[s]?.*";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(url);
                if (m.find()) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = url;
                    handler.sendMessage(msg);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onCloseWindow(WebView view) {
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // Hides the dialog only on full completion; intermediate progress values leave it
                // showing.
                if (newProgress == 100) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    /**
     * Created with no Looper argument during activity construction, so it binds to the main thread
     * and handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                //开始加载
                case 0:
                    // The dialog may already be null after onPause, onStop or onDestroy; from then
                    // on, loads run with no dialog.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                //完成加载
                case 1:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        // hide() rather than dismiss() keeps the same dialog for the next load.
                        progressDialog.hide();
                    }

                    break;
                case 2:
                    String url = (String) msg.obj;

                    // Only the page part is compared, so the query string may vary. With a
                    // matching page and payment_status=1 in the query, success is true and error
                    // stays null; with payment_status=0 or no payment_status, success is false and
                    // a pay-failure error is sent. Non-matching pages fall through and nothing
                    // happens.
                    String returnUrl = GarnoDex.getInstance().getReqInfoValue("backUrl");
                    String rPageUrl = RequestUtil.UrlPage(url);
                    if (rPageUrl != null && returnUrl.equals(rPageUrl)) {
                        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
                        Map<String, String> params = RequestUtil.URLRequest(url);
                        boolean success = false;
                        if (params.containsKey("payment_status") && params.get("payment_status").equals("1")){
                            success = true;
                        }
                        if (listener != null) {
                            // The listener gets the parsed query parameters as a one-element list.
                            List<Map<String, String>> list = new ArrayList<>();
                            list.add(params);
                            Map<String, Object> error = null;
                            if (!success) {
                                error = new HashMap<>();
                                error.put("result", false);
                                error.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodePayFailure);
                                error.put("desc","GarnoDex Failure");
                            }
                            listener.onResult(list, success, error);
                        }

                        // Finishes whether the payment succeeded or failed; only the listener call
                        // carries the difference.
                        WebPayActivity.this.setResult(27, new Intent());
                        WebPayActivity.this.finish();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getLayoutID(getApplication(), "activity_payweb"));
        webView = findViewById(MResource.getIdByName(getApplication(), "id", "webPay"));
        View titleBarLayoutView = findViewById(MResource.getResID(this, "titleBarLayoutView"));
        // -1 means no custom color, so the layout's own background stays.
        if (GarnoDex.getInstance().getTitleBarColor() != -1){
            titleBarLayoutView.setBackgroundColor(GarnoDex.getInstance().getTitleBarColor());
        }
        initWebview(webView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResString("Loading"));
        progressDialog.setMessage(getResString("Wait"));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        byte[] postData = intent.getByteArrayExtra("data");
        Message msg = new Message();
        msg.what = 0;
        // The first load is a POST with postData as the body, not a GET; message 0 shows the
        // dialog for it.
        handler.sendMessage(msg);
        webView.postUrl(url, postData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a showing dialog is dismissed and dropped; a hidden one is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            // 取消ProgressDialog显示
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back first walks the WebView history; only when there is no earlier page does it cancel
        // the payment via Exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Exit(false);
        } else {
            // Keys other than Back keep their default handling.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here avoids a dialog left over a paused activity; once it is nulled, later
        // loads run without one.
        if (progressDialog != null && progressDialog.isShowing()) {
            // 取消ProgressDialog显示
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same cleanup as onPause, for a dialog shown again after resume.
        if (progressDialog != null && progressDialog.isShowing()) {
            // 取消ProgressDialog显示
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
