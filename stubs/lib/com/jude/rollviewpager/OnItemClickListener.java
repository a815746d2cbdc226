// Stand-in for RollViewPager's OnItemClickListener, written from this app's calls; not the
// library's code.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    /** @param position the page's index among the adapter's real pages */
    void onItemClick(int position);
}
