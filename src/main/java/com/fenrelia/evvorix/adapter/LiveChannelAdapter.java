/*
 * Binds channel names into single-text rows, coloring the playing channel with color_009c3b and
 * every other channel white.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;

import swl.com.requestframe.cyhd.channel.ChannelList;

public class LiveChannelAdapter extends BaseQuickAdapter<ChannelList, BaseViewHolder> {

    private Context context;

    public LiveChannelAdapter(Context context) {
        super(R.layout.adapter_live_channel_item, null);
        this.context = context;
    }

    protected void bindChannel(final BaseViewHolder holder, ChannelList data) {
        holder.setText(R.id.text_source, data.getName());
        // The row's root view must be a TextView, since convertView is cast to one; the color is
        // set on both branches because rows are recycled.
        TextView textView = (TextView) holder.convertView;
        if(data.isPlaying()){
            textView.setTextColor(context.getResources().getColor(R.color.color_009c3b));
        }else {
            textView.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelList item) {
        bindChannel(holder, item);
    }

}
