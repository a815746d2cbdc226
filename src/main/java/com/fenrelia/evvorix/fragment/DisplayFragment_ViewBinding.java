/*
 * Binds DisplayFragment's five view fields to views found by id under the given root, and clears
 * them again on unbind.
 */
package com.fenrelia.evvorix.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.NoScrollViewPager;

public class DisplayFragment_ViewBinding implements Unbinder {
    private DisplayFragment target;

    public DisplayFragment_ViewBinding(DisplayFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is missing or the view has the wrong type. The quoted
        // text names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mDisplayTitle = Utils.findRequiredView(source, R.id.display_title, "field 'mDisplayTitle'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mNoNetRemindRl = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetRemindRl'", RelativeLayout.class);
        target.errorHintText = Utils.findRequiredViewAsType(source, R.id.add_fav_hint_tv, "field 'errorHintText'", TextView.class);
    }

    @Override
    public void unbind() {
        DisplayFragment target = this.target;
        // target is cleared on the first unbind, so a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mDisplayTitle = null;
        target.mViewPager = null;
        target.mNoNetRemindRl = null;
        target.errorHintText = null;
    }
}
