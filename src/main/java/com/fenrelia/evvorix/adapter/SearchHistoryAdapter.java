/*
 * Shows a list of past search strings as clickable rows in a RecyclerView. onCreateViewHolder
 * inflates a row and registers the adapter itself as its click listener. onBindViewHolder stores
 * the row's string as the view tag and displays it. onClick reads that tag back and hands the view
 * and string to the listener given through setListener.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<String> history;
    LayoutInflater inflater;
    private OnHistoryItemClickListener listener = null;

    public SearchHistoryAdapter(Context context, ArrayList<String> history) {
        this.context = context;
        // The list is kept by reference, so whatever the caller later does to it is what
        // getItemCount and binding see.
        this.history = history;
        inflater = LayoutInflater.from(context);
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_search_history_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    public void bindItemView(ViewHolder holder, int position) {
        // The tag holds the string itself rather than the position, so a click reports the text
        // bound to that row even if positions shift later.
        holder.itemView.setTag(history.get(position));
        holder.mTvHistoryTitle.setText(history.get(position));
    }

    public void setListener(OnHistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return history == null ? 0 : history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setListener is called are ignored.
        if (listener != null) {
            listener.onItemClick(v, (String) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_history_title)
        TextView mTvHistoryTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnHistoryItemClickListener {
        void onItemClick(View view, String history);
    }
}
