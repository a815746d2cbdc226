/*
 * Feeds recommended content into an auto-looping banner pager. getRealCount reports the size of
 * the list. getView builds a banner view for the requested position, fills in the name and
 * viewpoint text, and loads the poster-type image with a banner placeholder.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.view.banner.BannerItemView;

import java.util.List;

import swl.com.requestframe.entity.RecommendContent;

/**
 * 轮播图2 适配器
 */
public class RecommendBannerPagerAdapter extends LoopPagerAdapter {
    private List<RecommendContent> contents;

    public RecommendBannerPagerAdapter(RollPagerView vp, List<RecommendContent> contents) {
        super(vp);
        this.contents = contents;
    }

    @Override
    public int getRealCount() {
        // The pager is given the list size as the real page count, so the list must not be null.
        return contents.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        Context context = container.getContext();
        RecommendContent item = contents.get(position);

        // A new view is built on every call, and no view is reused between pages.
        BannerItemView itemView = new BannerItemView(context);
        itemView.mTextTitle.setText(item.getName());
        itemView.mTextDescribe.setText(item.getViewPoint());

        // The poster-type image is loaded here, not the icon, and a lookup error sets the banner
        // placeholder directly.
        PosterObservables.findPosterByType(item.getPosterList(), "poster")
                .subscribe(poster -> ImageLoader.loadImage(context, poster.getFileUrl(), itemView.mImg, R.drawable.bg_banner_default)
                        , error -> itemView.mImg.setImageResource(R.drawable.bg_banner_default)
                );

        return itemView;
    }

}
