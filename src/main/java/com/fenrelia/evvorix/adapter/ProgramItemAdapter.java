/*
 * Binds each ShelveAsset to a grid cell showing its name, an optional description, a VIP badge,
 * update text and an "icon" poster. convert hands each item to bindProgram, which fills the views
 * and then calls applyGridLayout with the holder's layout position to place the image and title
 * within a three-column grid. The offsetFirstColumn flag shifts which positions count as the first
 * slot, and vipFlag applies to every row alike. Item views are scaled once when a holder is
 * created, so binding only sets content and layout rules.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

public class ProgramItemAdapter extends BaseQuickAdapter<ShelveAsset, BaseViewHolder> {
    private Context context;
    /**
     * When true, column slots are counted from position 1 instead of 0, so positions 1, 4, 7 take
     * the first-slot layout.
     */
    private boolean offsetFirstColumn;
    /**
     * When true, bindProgram shows and fills the description view; when false it leaves that view
     * untouched.
     */
    private boolean showDescription;
    private String vipFlag;

    /**
     * Gap between columns, scaled by AutoUtils from a value of 20. The middle slot splits it into
     * halves on each side, while the outer slots put the whole gap on one side.
     */
    private int itemSpacing = AutoUtils.getPercentWidthSize(20);

    /**
     * Starts with null data, so items come later through the base adapter. vipFlag stays fixed for
     * the adapter's life.
     */
    public ProgramItemAdapter(Context context,String vipFlag) {
        super(R.layout.adapter_program_item, null);
        this.context = context;
        this.vipFlag=vipFlag;
    }


    /**
     * Falls back to the unkownInfo string when the name is null or empty, so the title is never
     * blank.
     */
    private String getDisplayName(ShelveAsset shelveAsset) {
        String name = context.getString(R.string.unkownInfo);
        if (!TextUtils.isEmpty(shelveAsset.getName())) {
            name = shelveAsset.getName();
        }
        return name;
    }


    /**
     * Expects the item root to hold the image container as child 0 and the title as child 1. Any
     * other child order breaks the casts.
     */
    private void applyGridLayout(RelativeLayout itemView, int position) {
        RelativeLayout imgContainer = (RelativeLayout) itemView.getChildAt(0);
        TextView txtTitle = (TextView) itemView.getChildAt(1);
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
        // addRule with 0 removes a rule. A recycled view keeps the rules from its last position,
        // so all three are cleared before one is added; without this a view could end up aligned
        // both left and right.
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        if (offsetFirstColumn) {
            // Example with the offset: position 4 gives 4 % 3 == 1, so it is the first slot and
            // aligns right with a full left margin of itemSpacing.
            if (position % 3 == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(itemSpacing, 0, 0, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(itemSpacing, 0, 0, 0);
            } else if (position % 3 == 2) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Integer halving: an itemSpacing of 21 gives 10 on each side.
                layoutParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins(0, 0, itemSpacing, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(0, 0, itemSpacing, 0);

            }
        } else {
            // Without the offset, positions 0, 3, 6 take the first-slot layout.
            if (position % 3 == 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(itemSpacing, 0, 0, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(itemSpacing, 0, 0, 0);
            } else if (position % 3 == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContainer.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins(0, 0, itemSpacing, 0);
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
                titleParams.setMargins(0, 0, itemSpacing, 0);
            }
        }

    }


    protected void bindProgram(final BaseViewHolder holder, ShelveAsset program) {
        holder.setText(R.id.text_title, getDisplayName(program));

        if (showDescription) {
            holder.getConvertView().findViewById(R.id.text_describe).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_describe, program.getDescription());
        }
        // TextUtils.equals accepts null, so a null vipFlag simply hides the badge. Both branches
        // set visibility because holders are recycled.
        if (TextUtils.equals(vipFlag, "1")) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        AssetUpdateText.setUpdateText(context, program, (TextView) holder.getView(R.id.text_update));
        // Emits the poster of type "icon" when one exists. On success its URL is loaded with the
        // default drawable as placeholder; on error the default is set directly, so a cover left
        // from a recycled row is replaced.
        PosterObservables.findPosterByType(program.getPosterList(), "icon")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster poster) {
                        ImageLoader.loadImage(context, poster.getFileUrl(), (ImageView) holder.getView(R.id.img_cover), R.drawable.bg_program_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        holder.setImageResource(R.id.img_cover, R.drawable.bg_program_default);
                    }
                });

        // The position is read after the content is bound and drives the modulo-3 column choice in
        // applyGridLayout.
        int position = holder.getLayoutPosition();
        applyGridLayout((RelativeLayout) holder.getConvertView(), position);
    }

    public void setOffsetFirstColumn(boolean offsetFirstColumn) {
        this.offsetFirstColumn = offsetFirstColumn;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelveAsset item) {
        bindProgram(holder, item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Scales the inflated item view's sizes for the screen once per holder, before any binding
        // happens.
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }
}
