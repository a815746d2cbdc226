/*
 * Shows a list of channels as RecyclerView rows, each with a name, a live status icon and a
 * favourite icon. onBindViewHolder draws the row at selectedPosition in the lit style and every
 * other row in the unlit style. It asks VodDao whether the channel code is a favourite, then wires
 * both the favourite icon and the whole row to the ChannelActionListener. Both clicks pass on the
 * position captured at bind time. The row click always sends level 1 through dispatchItemClick,
 * and the favourite click also hands over the icon itself so the listener can change it.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.UiUtil;

import java.util.ArrayList;

import swl.com.requestframe.entity.ShelveChannel;

/**
 * 频道列表
 */

@Deprecated
public class LiveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When channels is null, getItemCount reports zero rows.
     */
    private ArrayList<ShelveChannel> channels;
    private Context context;
    private ChannelActionListener listener;
    /**
     * Index of the row drawn in the lit style; every other row gets the unlit style on bind.
     */
    private int selectedPosition;
    private VodDao vodDao;

    /** 将选中的频道设置为点亮状态 */
    private void applyOnlineStyle(View itemView) {
        ((TextView) itemView.findViewById(R.id.tv_channel_name)).setTextColor(context.getResources().getColor(R.color.color_ff8400));
        ((ImageView) itemView.findViewById(R.id.iv_live_status)).setImageResource(R.drawable.live_on);
    }

    /** 将未选中的频道设置为熄灭状态 */
    private void applyOfflineStyle(View itemView) {
        ((TextView) itemView.findViewById(R.id.tv_channel_name)).setTextColor(context.getResources().getColor(R.color.color_303030));
        ((ImageView) itemView.findViewById(R.id.iv_live_status)).setImageResource(R.drawable.live_off);
    }

    /**
     * 获取频道名称 (去除首尾空格,为空时使用原名称)
     * @param isDetailed 是否详细显示
     * @param position 频道的位置
     */
    public String getDisplayName(boolean isDetailed, int position) {
        // Either branch gives the trimmed name, or the untrimmed name when trimming leaves
        // nothing. For example, " News " becomes "News", while "  " stays "  ". getName must not
        // return null, or trim throws.
        if (isDetailed || UiUtil.isChineseLanguage(context)) {
            return TextUtils.isEmpty(channels.get(position).getName().trim()) ?
                    channels.get(position).getName() : channels.get(position).getName().trim();
        } else {
            return TextUtils.isEmpty(channels.get(position).getName().trim()) ?
                    channels.get(position).getName() : channels.get(position).getName().trim();
        }
    }

    /**
     * 分发频道列表项的点击事件
     * @param position 点击的位置
     * @param level 点击的等级
     */
    public void dispatchItemClick(int position, int level) {
        // Without a listener the click is dropped.
        if (listener != null) {
            listener.onChannelClick(position, level);
        }
    }

    /**
     * 判断频道是否已收藏
     * @param channelCode 频道编码
     */
    private boolean isChannelFavorite(String channelCode) {
        // The dao's answer decides which favourite icon and Boolean tag the row gets in
        // onBindViewHolder.
        return vodDao.queryLiveChannelByCode(channelCode);
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // 为点击的频道设置「高亮」,其他频道「熄灭」
        if (position == selectedPosition) {
            // A style is applied on every bind because a recycled row keeps the colours and icon
            // of the channel it showed before.
            applyOnlineStyle(itemHolder.itemView);
        } else {
            applyOfflineStyle(itemHolder.itemView);
        }
        itemHolder.mTvChannelName.setText(getDisplayName(false, position));
        if (isChannelFavorite(channels.get(position).getChannelCode())) {
            itemHolder.mIvLiveFav.setImageResource(R.drawable.live_has_fav);
            // The Boolean tag records the state shown on the icon, so the favourite listener can
            // read it from the ImageView it receives.
            itemHolder.mIvLiveFav.setTag(true);
        } else {
            itemHolder.mIvLiveFav.setImageResource(R.drawable.live_no_fav);
            itemHolder.mIvLiveFav.setTag(false);
        }

        // 点击收藏按钮
        itemHolder.mIvLiveFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is captured at bind time, so the listener gets the index the row
                    // had when it was last bound.
                    listener.onFavClick(position, (ImageView) v);
                }
            }
        });

        channels.get(position).getProgramGuides();
        itemHolder.mLiveInfoItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks always report level 1.
                dispatchItemClick(position, 1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_info_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields from the row layout, so they must stay non-private for
     * the binding class to set them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_channel_name)
        TextView mTvChannelName;
        @BindView(R.id.iv_live_status)
        ImageView mIvLiveStatus;
        @BindView(R.id.iv_live_fav)
        ImageView mIvLiveFav;
        @BindView(R.id.info_rl)
        RelativeLayout mInfoRl;
        @BindView(R.id.live_info_item_rl)
        RelativeLayout mLiveInfoItemRl;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /** 频道列表项点击事件 */
    public interface ChannelActionListener {
        /**
         * 频道列表项点击事件
         * @param position 点击位置
         * @param level 点击的等级
         */
        void onChannelClick(int position, int level);

        /** 收藏/取消收藏点击事件 */
        void onFavClick(int position, ImageView iv_live_fav);

    }
}
