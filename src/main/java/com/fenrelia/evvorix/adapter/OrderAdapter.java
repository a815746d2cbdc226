/*
 * Shows the member's orders in a RecyclerView, one row for each OrderInfo, with views inflated
 * from adapter_order_info_item. Each row shows the name, the currency symbol joined to the price,
 * the order code formatted into a string resource, the submit time, and a paid or unpaid label.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;

import swl.com.requestframe.entity.orderResponse.OrderInfo;

/**
 * The member's orders: package name, price, order number, time and whether it is paid
 * (payStatus "1").
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is used as is. Changes to it show only after the caller notifies the
     * adapter.
     */
    private final ArrayList<OrderInfo> orders;

    public OrderAdapter(Context context, ArrayList<OrderInfo> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderInfo order = orders.get(position);
        holder.name.setText(order.getName());
        // The symbol and price are joined as text with no separator, so "$" and "9.99" show as
        // "$9.99".
        holder.price.setText(order.getCurrencySymbol() + order.getPrice());
        holder.code.setText(context.getString(R.string.vip_pay_status_order, order.getOrderCode()));
        holder.time.setText(order.getSubTime());
        // Only payStatus "1" counts as paid. Any other value, including null, shows as unpaid,
        // since "1".equals handles null.
        holder.status.setText("1".equals(order.getPayStatus()) ? R.string.order_paid : R.string.order_unpaid);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The five text views are looked up once per inflated row and reused on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView code;
        final TextView time;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_order_name);
            price = itemView.findViewById(R.id.tv_order_price);
            code = itemView.findViewById(R.id.tv_order_code);
            time = itemView.findViewById(R.id.tv_order_time);
            status = itemView.findViewById(R.id.tv_order_status);
        }
    }
}
