/*
 * Pages a fixed list of fragments, titled by position from a parallel list of titles.
 */
package com.fenrelia.evvorix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private ArrayList<Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> f,
                                      List<String> titles) {
        super(fm);
        this.fragments = f;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages; titles must hold an entry for each fragment
        // index, since getPageTitle reads it by position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
