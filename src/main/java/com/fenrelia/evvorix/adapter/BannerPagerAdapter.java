/*
 * Supplies the pages of a looping banner: each real position turns one ShelveAsset into a newly
 * built BannerItemView that shows the asset's name, view point and poster. getRealCount reports
 * the list size and getView indexes the list directly, so positions must stay below that size. The
 * list is kept by reference, so later calls see any changes made to it.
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

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

public class BannerPagerAdapter extends LoopPagerAdapter {

    List<ShelveAsset> assets;

    public BannerPagerAdapter(RollPagerView viewPager, List<ShelveAsset> assets) {
        super(viewPager);
        this.assets = assets;
    }

    @Override
    public int getRealCount() {
        return assets.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {

        final Context context = container.getContext();
        final BannerItemView itemView = new BannerItemView(context);
        final ShelveAsset asset = assets.get(position);
        //标题
        itemView.mTextTitle.setText(asset.getName());
        //描述
        itemView.mTextDescribe.setText(asset.getViewPoint());

        //海报
        PosterObservables.findPosterByType(asset.getPosterList(), "poster")
                .subscribe(new Action1<ShelvePoster>() {
                               @Override
                               public void call(ShelvePoster shelvePoster) {
                                   // Runs for each poster of type "poster" that the lookup emits,
                                   // loading its URL into mImg with bg_banner_default passed as
                                   // the default image.
                                   ImageLoader.loadImage(context, shelvePoster.getFileUrl(), itemView.mImg, R.drawable.bg_banner_default);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a lookup error the trace is printed and the same default
                                // image is shown.
                                throwable.printStackTrace();
                                itemView.mImg.setImageResource(R.drawable.bg_banner_default);
                            }
                        }
                );
        return itemView;
    }
}
