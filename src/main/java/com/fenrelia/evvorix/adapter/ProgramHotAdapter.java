/*
 * Binds popular program assets into a two-column grid. bindAsset sets the title, optional
 * viewpoint text, the icon poster with a banner placeholder and the update text. It then calls
 * layoutItemColumns, which aligns the poster panel and sets the text margins by position parity.
 * AutoUtils scales each item view once, when its holder is created.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
 * 热门影片列表适配器
 **/
public class ProgramHotAdapter extends BaseQuickAdapter<ShelveAsset, BaseViewHolder> {
    private boolean showDescription = false;
    /**
     * Sets which parity is the first column. When false, even positions are the first column.
     */
    private boolean alternateLayout = false;
    private int itemSpacing = AutoUtils.getPercentWidthSize(20);
    private Context context;

    public ProgramHotAdapter(Context context) {
        super(R.layout.adapter_program_hot_item, null);
        this.context = context;
    }

    /**
     * Uses the layout's first three children as the panel, the title and the description, in that
     * order.
     */
    private void layoutItemColumns(RelativeLayout itemView, int position) {

        RelativeLayout panelImg = (RelativeLayout) itemView.getChildAt(0);
        TextView textTitle = (TextView) itemView.getChildAt(1);
        TextView textDesc = (TextView) itemView.getChildAt(2);

        int firstColumn = alternateLayout ? 1 : 0;
        // Example with the flag off: position 4 gives 4 % 2 = 0, so the panel is anchored right
        // with the full gap on its left and half the gap on its right. Position 5 takes the
        // left-anchored branch.
        if (position % 2 == firstColumn) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            // Each branch clears the opposite alignment rule first, because a recycled view may
            // still carry it from its previous column.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(itemSpacing, 0, itemSpacing / 2, 0);

            lp = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing / 2, 0);

            lp = (RelativeLayout.LayoutParams) textDesc.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing / 2, 0);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelImg.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Second column: the panel is anchored left with the full gap on its right, and both
            // texts get the same right margin.
            lp.setMargins(0, 0, itemSpacing, 0);

            lp = (RelativeLayout.LayoutParams) textTitle.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing, 0);

            lp = (RelativeLayout.LayoutParams) textDesc.getLayoutParams();
            lp.setMargins(0, 0, itemSpacing, 0);
        }
    }

    protected void bindAsset(final BaseViewHolder holder, ShelveAsset asset) {
        holder.setText(R.id.text_title, asset.getName());

        // The description view shows the asset's viewpoint text, not its description.
        if (showDescription) {
            holder.getView(R.id.text_describe).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_describe, asset.getViewPoint());
        }

        PosterObservables.findPosterByType(asset.getPosterList(), "icon")
                .subscribe(poster -> {
                            ImageLoader.loadImage(context, poster.getFileUrl()
                                    , (ImageView) holder.getView(R.id.img_cover)
                                    , R.drawable.bg_banner_default);
                        }
                        , error -> {
                            // If the poster lookup reports an error, the banner placeholder is set
                            // directly.
                            holder.setImageResource(R.id.img_cover, R.drawable.bg_banner_default);
                        }
                );

        //更新信息
        TextView mTextUpdate = (TextView) holder.getView(R.id.text_update);
        AssetUpdateText.setUpdateText(context, asset, mTextUpdate);

        //位置 position%2
        int position = holder.getLayoutPosition();
        // Layout runs after the content on every bind, because a recycled cell can change parity.
        layoutItemColumns((RelativeLayout) holder.getConvertView(), position);
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelveAsset item) {
        bindAsset(holder, (ShelveAsset) item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Scaling happens once for each created view, and every later bind of that holder reuses
        // the scaled sizes.
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }
}
