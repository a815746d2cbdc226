/*
 * Supplies a fixed list of prebuilt BannerItemView pages to a ViewPager as an effectively endless
 * strip. getCount reports Integer.MAX_VALUE, and each position is reduced modulo the list size, so
 * the same view objects are reused as the user pages on. A click on a page passes the ShelveAsset
 * stored in that view's tag to an optional listener.
 */
package com.fenrelia.evvorix.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

@Deprecated
public class BannerAdapter extends PagerAdapter {
    private ViewPagerItemClickListener mListener;
    private List<BannerItemView> mList;

    BannerAdapter(List<BannerItemView> list) {
        mList = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The list must not be empty, because a size of zero makes this modulo throw
        // ArithmeticException.
        position = position % mList.size();
        View view = mList.get(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = position % mList.size();
        final BannerItemView view = mList.get(position);
        // A View can have only one parent, so a reused view still attached elsewhere is detached
        // before addView, which would otherwise throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // The tag must be a ShelveAsset, or this cast throws.
                    mListener.onItemClick((ShelveAsset) view.getTag());
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnViewPagerItemClickListener(ViewPagerItemClickListener listener){
        mListener = listener;
    }

    public interface ViewPagerItemClickListener{
        void onItemClick(ShelveAsset asset);
    }
}
