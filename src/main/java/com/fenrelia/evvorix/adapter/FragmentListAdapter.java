/*
 * Supplies a list of fragments and a matching list of titles to a view pager. After
 * notifyDataSetChanged, a countdown set to the page count makes that many later getItemPosition
 * calls return POSITION_NONE, so the pager drops those pages and builds them again from the
 * current list. saveState returns null, so no fragment state is restored with the pager.
 */
package com.fenrelia.evvorix.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    private int pendingRefresh = 0;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (pendingRefresh> 0) {
            pendingRefresh --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs an entry for every fragment position, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // The countdown is set before the superclass call, because that call is what makes the
        // pager ask getItemPosition for its pages.
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
