/*
 * Binds CollectionActivity's back icon, delete text, tab layout and pager fields to views found by
 * id in the given root, and clears them in unbind.
 */
package com.fenrelia.evvorix.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.SCCustomTextView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class.
   */
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.mCollectBackIv = Utils.findRequiredViewAsType(source, R.id.collect_back_iv, "field 'mCollectBackIv'", ImageView.class);
    target.mCollectDelete = Utils.findRequiredViewAsType(source, R.id.collect_delete, "field 'mCollectDelete'", SCCustomTextView.class);
    target.mCollectTabLayout = Utils.findRequiredViewAsType(source, R.id.collect_tab_layout, "field 'mCollectTabLayout'", TabLayout.class);
    target.mCollectViewpager = Utils.findRequiredViewAsType(source, R.id.collect_viewpager, "field 'mCollectViewpager'", ViewPager.class);
  }

  /**
   * The target is nulled first, so calling unbind twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectBackIv = null;
    target.mCollectDelete = null;
    target.mCollectTabLayout = null;
    target.mCollectViewpager = null;
  }
}
