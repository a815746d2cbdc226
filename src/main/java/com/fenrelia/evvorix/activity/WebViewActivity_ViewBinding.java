/*
 * Finds WebViewActivity's back button, title, WebView and header in the given source view and
 * assigns them to its fields. unbind nulls those fields and throws if called a second time.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind, and that null is what makes a repeated unbind throw.
   */
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // This guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitleTv = null;
    target.mWebView = null;
    target.headerView = null;
  }
}
