/*
 * Fills a list of hot recommended assets, one inflated row per ShelveAsset, with a title, an
 * update text and a cover image. For each row, getView finds the asset's poster of type "icon"
 * through PosterObservables and loads its URL with ImageLoader. It falls back to the default
 * banner drawable on error, then hands the update label to AssetUpdateText.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.AssetUpdateText;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * 热门推荐
 */

public class SimilarHotRecommendAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports zero rows, so the AdapterView asks for none.
     */
    private List<ShelveAsset> assets;

    public SimilarHotRecommendAdapter(Context context, List<ShelveAsset> assets) {
        this.assets = assets;
        this.context = context;
    }

    private void bindUpdateText(final ViewHolder viewHolder, ShelveAsset asset) {
        AssetUpdateText.setUpdateText(context, asset, viewHolder.mTextUpdate);
    }

    public ShelveAsset getAsset(int position) {
        return assets.get(position);
    }

    @Override
    public int getCount() {
        return assets == null ? 0 : assets.size();
    }

    @Override
    public Object getItem(int position) {
        return getAsset(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_program_hot_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShelveAsset asset = assets.get(position);

        viewHolder.mTextTitle.setText(asset.getName());
        viewHolder.mTextDescribe.setText(asset.getViewPoint());
        // The viewpoint text is set, but the description view is then hidden, so it does not
        // appear in this list.
        viewHolder.mTextDescribe.setVisibility(View.GONE);
        // viewHolder is final so the anonymous callbacks can reach it; they write into whichever
        // row view that holder belongs to at the time they run.
        PosterObservables
                .findPosterByType(asset.getPosterList(), "icon")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster poster) {
                        bindPoster(poster);
                    }

                    private void bindPoster(ShelvePoster poster) {
                        // The poster's file URL goes to ImageLoader together with
                        // bg_banner_default, the same drawable the error path sets directly.
                        ImageLoader.loadImage(context, poster.getFileUrl(), viewHolder.mImgCover,
                                R.drawable.bg_banner_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        bindError(throwable);
                    }

                    private void bindError(Throwable throwable) {
                        // Any error from the poster lookup leaves the cover showing the default
                        // banner rather than an image from an earlier row.
                        viewHolder.mImgCover.setImageResource(R.drawable.bg_banner_default);
                    }
                });
        // The update label depends only on the asset, not on the poster result.
        bindUpdateText(viewHolder, asset);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_cover)
        ImageView mImgCover;
        @BindView(R.id.text_update)
        CustomTypefaceTextView mTextUpdate;
        @BindView(R.id.container)
        AutoRelativeLayout mContainer;
        @BindView(R.id.text_title)
        CustomTypefaceTextView mTextTitle;
        @BindView(R.id.text_describe)
        CustomTypefaceTextView mTextDescribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
