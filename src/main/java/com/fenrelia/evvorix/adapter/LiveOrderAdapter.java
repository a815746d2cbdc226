/*
 * Shows the user's live program orders as one flat RecyclerView list. Entries whose isHeader is
 * true name a channel, and the entries after them are ordered programs. getItemViewType maps
 * headers to type 1 and programs to type 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder by the same flag. The header flag of an entry must therefore
 * not change between those calls. Each program row's cancel button reports its position to the
 * OrderCancelListener.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.OrderBean;
import com.fenrelia.evvorix.util.DateUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class LiveOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<OrderBean> orders;
    private Context context;

    /**
     * Leaves orders null, so the adapter shows no rows, and has no context or listener either.
     */
    public LiveOrderAdapter() {
    }

    public LiveOrderAdapter(Context context, ArrayList<OrderBean> orders, OrderCancelListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    /**
     * In Chinese the channel name is always used. Otherwise the alias is preferred, with the
     * channel name as the fallback when the alias is null or empty.
     */
    private String getOrderTitle(OrderBean order) {
        String programName;
        if (UiUtil.isChineseLanguage(context)) {
            programName = order.getChannelName();
        } else {
            if (TextUtils.isEmpty(order.getAlias())) {
                programName = order.getChannelName();
            } else {
                programName = order.getAlias();
            }
        }
        return programName;
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_program_time)
        TextView mTvProgramTime;
        @BindView(R.id.tv_program_name)
        TextView mTvProgramName;
        @BindView(R.id.tv_program_cancel_order)
        TextView mTvProgramCancelOrder;

        ChildViewHolder(View view) {
            super(view);
            // AutoUtils.autoSize adjusts the inflated row before the view fields are bound.
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_channel_name)
        TextView mTvChannelName;
        @BindView(R.id.line)
        View mLine;

        ParentViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OrderCancelListener {
        void onCancelOrder(int position);
    }

    private OrderCancelListener listener;

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the header layout in onCreateViewHolder; any other value gives a program
        // row.
        return orders.get(position).isHeader() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (orders.get(position).isHeader()) {
            ParentViewHolder hold = (ParentViewHolder) holder;
            hold.mTvChannelName.setText(getOrderTitle(orders.get(position)));
            // The divider is hidden on the header at position 0, so the list does not start with a
            // line. Later headers show it to separate channel groups.
            if (position == 0) {
                hold.mLine.setVisibility(View.GONE);
            } else {
                hold.mLine.setVisibility(View.VISIBLE);
            }
        } else {
            final ChildViewHolder hold = (ChildViewHolder) holder;
            hold.mTvProgramName.setText(orders.get(position).getLiveOrder().getProgramName());
            // Only the hour and minute of the order's start time are shown, using the HH:mm
            // pattern.
            String programTime = DateUtils.formatDateTime(orders.get(position).getLiveOrder().getStartTime(), "HH:mm");
            hold.mTvProgramTime.setText(programTime);

            hold.mTvProgramCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time; nothing happens when no
                        // listener was given.
                        listener.onCancelOrder(position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // 1 matches the header type returned by getItemViewType.
        if (1 == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_order_title, parent, false);
            viewHolder = new ParentViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_order_item, parent, false);
            viewHolder = new ChildViewHolder(view);
        }
        return viewHolder;
    }
}
