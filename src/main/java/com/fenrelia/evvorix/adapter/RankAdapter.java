/*
 * Binds ranked program assets into a three-column poster grid and adds rank images to the first
 * three positions. bindAsset sets the title, an optional description, the icon poster and the
 * update text. It then picks the rank badge from the layout position and runs layoutItemColumns
 * with the position modulo 3. Positions 0, 1 and 2 show the images numbered 1, 2 and 3, and every
 * later position hides the badge.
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
 * 提供排行榜的列表adapter
 */
public class RankAdapter extends BaseQuickAdapter<ShelveAsset, BaseViewHolder> {
    private Context context;
    private Context appContext;

    private boolean showDescription = false;
    private boolean offsetFirstColumn = false;
    /**
     * Twenty units scaled to pixels by AutoUtils. It is the outer gap of a cell, and the middle
     * column's title uses half of it.
     */
    private int itemSpacing = AutoUtils.getPercentWidthSize(20);

    public RankAdapter(Context context) {
        super(R.layout.adapter_program_item, null);

        this.context = context;
        appContext = context.getApplicationContext();
    }

    /**
     * Expects the poster panel, title and update text as children 0, 1 and 2 of the item layout.
     */
    private void layoutItemColumns(RelativeLayout itemView, int position) {
        RelativeLayout panelImg = (RelativeLayout) itemView.getChildAt(0);
        TextView textTitle = (TextView) itemView.getChildAt(1);
        TextView textUpdate = (TextView) itemView.getChildAt(2);

        // With the offset off, positions 0, 3 and 6 form the first column, 1, 4 and 7 the middle,
        // and 2, 5 and 8 the last. Turning it on shifts each of these by one.
        int firstColumn = offsetFirstColumn ? 1 : 0;
        RelativeLayout.LayoutParams panelLp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        panelLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        // First column: the panel is anchored right with a left gap only, and the title margins
        // are zeroed.
        if (position % 3 == firstColumn) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Rules from an earlier binding of a recycled view are cleared above before adding.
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

    protected void bindAsset(BaseViewHolder holder, ShelveAsset asset) {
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
                            ImageLoader.loadImage(context, poster.getFileUrl()
                                    , (ImageView) holder.getView(R.id.img_cover)
                                    , R.drawable.bg_program_default);
                        }
                        , error -> {
                            // The error is printed before the cover falls back to the default
                            // program image.
                            error.printStackTrace();
                            holder.setImageResource(R.id.img_cover, R.drawable.bg_program_default);
                        }
                );

        //更新信息
        TextView mTextUpdate = (TextView) holder.getView(R.id.text_update);
        AssetUpdateText.setUpdateText(context, asset, mTextUpdate);

        //位置 position%3
        int position = holder.getLayoutPosition();
        // Badges follow the layout position, so list order decides rank, and position 0 is rank 1.
        if (position == 0) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.drawable.search_number1);
        } else if (position == 1) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.drawable.search_number2);
        } else if (position == 2) {
            holder.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_rank, R.drawable.search_number3);
        } else {
            // INVISIBLE keeps the badge's space in the layout. It also removes a badge that a
            // recycled view showed at a top-three position.
            holder.getView(R.id.iv_rank).setVisibility(View.INVISIBLE);
        }

        // Column layout runs on every bind, because a recycled cell can move to another column.
        layoutItemColumns((RelativeLayout) holder.getConvertView(), position);
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelveAsset item) {
        bindAsset(holder, (ShelveAsset) item);
    }

}
