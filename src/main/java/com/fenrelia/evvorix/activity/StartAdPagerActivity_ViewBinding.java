/*
 * Fills a StartAdPagerActivity's three view fields from an inflated view tree, looking up each by
 * resource id and checking its type, and nulls them on unbind.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.TasksCompletedView;

public class StartAdPagerActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind clears it and throws if it is already null, so unbind can
   * succeed only once per instance.
   */
  private StartAdPagerActivity target;

  public StartAdPagerActivity_ViewBinding(StartAdPagerActivity target, View source) {
    this.target = target;

    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'mIvAd'", ImageView.class);
    // Fails with an exception naming mMTasksView if the view is missing or is not a
    // TasksCompletedView.
    target.mMTasksView = Utils.findRequiredViewAsType(source, R.id.mTasksView, "field 'mMTasksView'", TasksCompletedView.class);
    target.mLvSkip = Utils.findRequiredViewAsType(source, R.id.lvSkip, "field 'mLvSkip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartAdPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mMTasksView = null;
    target.mLvSkip = null;
  }
}
