/*
 * Binds live channel rows in a RecyclerView. Each row gets a name that depends on the language, a
 * selected highlight and a favourite icon read from the local database. bindChannel is the only
 * binding path. It sets margins by layout position, styles the row by comparing that position with
 * selectedPosition, and registers child clicks. selectedPosition is set from outside, and a row
 * picks up a change only when it is bound again.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.UiUtil;

import swl.com.requestframe.cyhd.channel.ChannelList;

/**
 * 直播列表适配器2
 */
public class LiveChannelAdapter2 extends BaseQuickAdapter<ChannelList, BaseViewHolder> {
    /**
     * -1 means no row is highlighted, since no layout position equals it.
     */
    private int selectedPosition = -1;

    private Context context;
    private VodDao vodDao;

    private int itemMargin;

    public LiveChannelAdapter2(Context context, VodDao vodDao) {
        super(R.layout.adapter_live_info_item, null);
        this.context = context;
        this.vodDao = vodDao;
        // Read once from resources in pixels. It is the side margin of every row and the top
        // margin of the first row.
        this.itemMargin = (int) this.context.getResources().getDimension(R.dimen.px2dp_24px);
    }

    /**
     * In Chinese the name is always shown. In other languages the alias is preferred, and the name
     * is used when the alias is null or empty.
     */
    private String getDisplayName(ChannelList channelList) {
        String displayName;
        if (UiUtil.isChineseLanguage(context)) {
            displayName = channelList.getName();
        } else {
            if (TextUtils.isEmpty(channelList.getAlias())) {
                displayName = channelList.getName();
            } else {
                displayName = channelList.getAlias();
            }
        }
        return displayName;
    }

    private void setNormalStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tv_channel_name, context.getResources().getColor(R.color.color_333333));
        holder.getView(R.id.iv_live_status).setVisibility(View.INVISIBLE);
    }

    /**
     * This queries the database on every bind, once for each row bound.
     */
    private boolean isFavorite(String channelCode) {
        return vodDao.queryLiveChannelByCode(channelCode);
    }

    private void setSelectedStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tv_channel_name, context.getResources().getColor(R.color.color_009c3b));
        holder.getView(R.id.iv_live_status).setVisibility(View.VISIBLE);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * This only stores the index. The adapter must be notified for the old and new rows to change
     * style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void bindChannel(BaseViewHolder holder, ChannelList channel) {
        // The layout position drives the margins, the selected check and the favourite lookup, so
        // it must match the row's index in the data list.
        int position = holder.getLayoutPosition();

        // Only the first row gets a top margin. Both branches set all four margins, because a
        // recycled view keeps the values from its last bind.
        if (position == 0) {
            RelativeLayout rl_main = (RelativeLayout) holder.getView(R.id.live_info_item_rl);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rl_main.getLayoutParams();
            lp.setMargins(itemMargin, itemMargin, itemMargin,   0);
            rl_main.setLayoutParams(lp);
        }else{
            RelativeLayout rl_main = (RelativeLayout) holder.getView(R.id.live_info_item_rl);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rl_main.getLayoutParams();
            lp.setMargins(itemMargin, 0, itemMargin,   0);
            rl_main.setLayoutParams(lp);
        }

        // Both styles set the text colour and the status icon, so a recycled row never keeps the
        // highlight from another position.
        if (position == selectedPosition) {
            setSelectedStyle(holder);
        } else {
            setNormalStyle(holder);
        }
        holder.setText(R.id.tv_channel_name, getDisplayName(channel));
        // The favourite check reads the channel from the adapter's data list at the layout
        // position, not from the channel argument.
        if (isFavorite(((ChannelList) mData.get(position)).getChannelCode())) {
            holder.setImageResource(R.id.iv_live_fav, R.drawable.live_has_fav);
            // The Boolean tag records which icon is showing, so the favourite state can be read
            // back from the view without another query.
            holder.getView(R.id.iv_live_fav).setTag(true);
        } else {
            holder.setImageResource(R.id.iv_live_fav, R.drawable.live_no_fav);
            holder.getView(R.id.iv_live_fav).setTag(false);
        }
        // The favourite icon, the guide icon and the whole row report clicks through the adapter's
        // child-click listener.
        holder.addOnClickListener(R.id.iv_live_fav);
        holder.addOnClickListener(R.id.iv_live_guide);
        holder.addOnClickListener(R.id.live_info_item_rl);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelList item) {
        bindChannel(holder, item);
    }
}
