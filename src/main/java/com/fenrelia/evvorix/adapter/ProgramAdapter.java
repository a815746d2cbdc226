/*
 * Binds program assets into a three-column grid of poster cells. bindAsset fills the title, an
 * optional description, the icon poster and the update text. It then calls layoutItemColumns,
 * which places the poster panel and sets the text margins from the position modulo 3.
 * offsetFirstColumn changes which remainder starts a row, and showDescription turns on the
 * description. Both flags apply to the whole adapter and are read on every bind.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.AssetUpdateText;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.zhy.autolayout.utils.AutoUtils;

import swl.com.requestframe.entity.ShelveAsset;

/**
 * 影片列表适配器
 */
public class ProgramAdapter extends BaseQuickAdapter {
    private boolean showDescription = false;
    private boolean offsetFirstColumn = false;
    /**
     * A size of twenty units, scaled to pixels by AutoUtils against the screen width. It is the
     * outer gap of a cell, and the middle column's title uses half of it.
     */
    private int itemSpacing = AutoUtils.getPercentWidthSize(20);
    private Context context;

    public ProgramAdapter(Context context) {
        super(R.layout.adapter_program_item, null);
        this.context = context;
    }

    /**
     * Relies on the item layout's child order: poster panel, then title, then update text.
     * Reordering the layout breaks these casts.
     */
    private void layoutItemColumns(RelativeLayout itemView, int position) {
        RelativeLayout panelImg = (RelativeLayout) itemView.getChildAt(0);
        TextView textTitle = (TextView) itemView.getChildAt(1);
        TextView textUpdate = (TextView) itemView.getChildAt(2);

        // With the offset on, positions 1, 2 and 3 map to the first, middle and last columns. With
        // it off, positions 0, 1 and 2 do.
        int firstColumn = offsetFirstColumn ? 1 : 0;
        RelativeLayout.LayoutParams panelLp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        panelLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        // First column: the panel is anchored to the right edge with the gap on its left, and the
        // title margins are zeroed.
        if (position % 3 == firstColumn) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            // Alignment rules from an earlier column are cleared above, so a recycled view carries
            // only the rule for its current column.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(itemSpacing, 0, 0, 0);
            lp = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        } else if (position % 3 == firstColumn + 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.setMargins(0, 0, 0, 0);
            lp = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
            lp.setMargins(itemSpacing / 2, 0, 0, 0);
        } else {
            // Last column: the panel is anchored left, and the panel, title and update text each
            // get the full gap on the right.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.setMargins(0, 0, itemSpacing, 0);
            lp = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing, 0);
            lp = (RelativeLayout.LayoutParams) textUpdate.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing, 0);
        }
    }

    protected void bindAsset(final BaseViewHolder holder, ShelveAsset asset) {
        holder.setText(R.id.text_title, asset.getName());

        // With the flag off, the description view is left as it is, keeping its visibility from
        // the layout.
        if (showDescription) {
            View mTextDescribe = holder.getConvertView().findViewById(R.id.text_describe);
            mTextDescribe.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_describe, asset.getDescription());
        }

        //图片相关
        PosterObservables.findPosterByType(asset.getPosterList(), "icon")
                .subscribe(poster -> {
                            // The icon-type poster's URL is loaded into the cover, and the default
                            // program image is passed to the loader.
                            ImageLoader.loadImage(context, poster.getFileUrl()
                                    , (ImageView) holder.getView(R.id.img_cover)
                                    , R.drawable.bg_program_default);
                        }
                        , error -> {
                            // If the poster lookup reports an error, the cover is set to the
                            // default image directly.
                            holder.setImageResource(R.id.img_cover, R.drawable.bg_program_default);
                        }
                );

        //更新信息
        TextView mTextUpdate = (TextView) holder.getView(R.id.text_update);
        AssetUpdateText.setUpdateText(context, asset, mTextUpdate);

        //位置 position%3
        int position = holder.getLayoutPosition();
        // Column layout runs on every bind, because a recycled cell can move to another column
        // when its position changes.
        layoutItemColumns((RelativeLayout) holder.getConvertView(), position);
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    /**
     * This affects only cells bound after the call, so the list must be refreshed for cells
     * already on screen.
     */
    public void setOffsetFirstColumn(boolean offsetFirstColumn) {
        this.offsetFirstColumn = offsetFirstColumn;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindAsset(holder, (ShelveAsset) item);
    }

}
