/*
 * Pages a fixed list of HotFragment instances with matching titles, and makes a data-set change
 * rebuild its pages instead of keeping the old fragments. notifyDataSetChanged arms a countdown
 * that getItemPosition spends. saveState returns null, so the adapter saves no state of its own.
 */
package com.fenrelia.evvorix.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrelia.evvorix.fragment.HotFragment;

import java.util.List;

public class HotFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<HotFragment> fragments;
    private List<String> titles;
    /**
     * 需要更新的基数
     */
    private int pendingResets = 0;

    public HotFragmentPagerAdapter(FragmentManager fm, List<HotFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return getHotFragment(position);
    }

    public HotFragment getHotFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // While the countdown is positive, each call answers POSITION_NONE, so the pager drops
        // that page and asks getItem again; with three fragments, the next three calls are spent
        // this way.
        if (pendingResets > 0) {
            pendingResets--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        pendingResets = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
