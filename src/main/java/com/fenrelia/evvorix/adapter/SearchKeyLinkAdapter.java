/*
 * Lists keyword strings in a RecyclerView and colours the first occurrence of the current search
 * keyword inside each one. onBindViewHolder tags each row with its bind-time position. onClick
 * turns that tag back into the list entry and passes the string to the listener from setListener.
 * setKeyword only stores the keyword, so rows pick it up when they are next bound.
 */
package com.fenrelia.evvorix.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<String> keys = new ArrayList<>();
    private OnKeywordClickListener listener = null;
    private String keyword;

    public SearchKeyLinkAdapter(ArrayList<String> keys) {
        this.keys = keys;
    }

    /**
     * Colours only the first match, case-sensitively: for "spring rain" and "rain", indexOf gives
     * 7 and end is 7 + 4 = 11, so characters 7 to 10 get the highlight colour; with no match the
     * text comes back uncoloured.
     */
    private SpannableString highlightKeyword(String sourceString, String keyword) {
        SpannableString spannableString = new SpannableString(sourceString);
        if (sourceString.contains(keyword)) {
            int start = sourceString.indexOf(keyword);
            int end = start + keyword.length();
            ForegroundColorSpan keywordSpan = new ForegroundColorSpan(Color.parseColor("#E42B18"));
            spannableString.setSpan(keywordSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void setListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.itemView.setTag(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        String key = keys.get(position);
        holder.mTvSearchKey.setText(key);
        // A null keyword means no highlight, so the plain key is shown.
        if (keyword != null) {
            holder.mTvSearchKey.setText(highlightKeyword(key, keyword));
        } else {
            holder.mTvSearchKey.setText(key);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any failure here, such as a tag position that is no longer inside a shrunken list,
            // is printed and the click is dropped.
            try {
                int position = (int) v.getTag();
                String keyword = keys.get(position);
                listener.onKeywordClick(keyword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_key_item,
                parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Every row shares this adapter as its click handler; rows are told apart only by their
        // tags.
        itemView.setOnClickListener(this);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_key)
        TextView mTvSearchKey;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
