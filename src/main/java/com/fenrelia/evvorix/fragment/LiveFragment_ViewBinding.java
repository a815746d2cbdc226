/*
 * Fills LiveFragment's three view fields from the inflated layout and clears them on unbind;
 * ButterKnife.bind in LiveFragment.onCreateView returns this object.
 */
package com.fenrelia.evvorix.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;

public class LiveFragment_ViewBinding implements Unbinder {
	private LiveFragment target;

	public LiveFragment_ViewBinding(LiveFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, if the id is missing or the view has
		// the wrong type.
		target.mPlayFl = Utils.findRequiredViewAsType(source, R.id.play_fl, "field 'mPlayFl'", FrameLayout.class);
		target.mLiveItemTabLayout = Utils.findRequiredViewAsType(source, R.id.live_item_tab_layout, "field 'mLiveItemTabLayout'",
		  SlidingTabLayout.class);
		target.mViewPagerLive = Utils.findRequiredViewAsType(source, R.id.view_pager_live, "field 'mViewPagerLive'",
		  ViewPager.class);
	}

	@Override
	public void unbind() {
		LiveFragment target = this.target;
		// unbind works only once: the target is cleared first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPlayFl = null;
		target.mLiveItemTabLayout = null;
		target.mViewPagerLive = null;
	}
}
