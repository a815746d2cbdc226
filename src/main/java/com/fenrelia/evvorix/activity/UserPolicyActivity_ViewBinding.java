/*
 * Looks up the back icon, title and WebView by id in the source view and assigns them to the
 * activity's fields, throwing if a view is missing or of the wrong type. unbind clears those
 * fields and the held target.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class UserPolicyActivity_ViewBinding implements Unbinder {
  private UserPolicyActivity target;

  public UserPolicyActivity_ViewBinding(UserPolicyActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserPolicyActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitleTv = null;
    target.mWebView = null;
  }
}
