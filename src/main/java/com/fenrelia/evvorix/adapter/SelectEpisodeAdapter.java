/*
 * Lists episodes by series number for picking, highlights the selected index and shows each
 * episode's view-point text under its number when present. setSelectedIndex triggers a full rebind
 * so both the old and new highlight update. Clicks go to one OnEpisodeClickListener with the bound
 * position, and vipFlag shows or hides the VIP icon on every row alike.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * 选集
 */
public class SelectEpisodeAdapter extends RecyclerView.Adapter<SelectEpisodeAdapter.EpisodeViewHolder> {
    /**
     * Never null after construction, because null input becomes an empty list and getItemCount
     * then returns 0.
     */
    private List<ItemAssetSimpleProgram> episodes;
    /**
     * Starts at 0, so the first episode is highlighted until told otherwise. There is no range
     * check; an out-of-range index just highlights no row.
     */
    private int selectedIndex = 0;
    private OnEpisodeClickListener listener;
    private Context  context;
    private String albumId;
    private String vipFlag;
    public SelectEpisodeAdapter(Context context, List<ItemAssetSimpleProgram> data,String albumId,String vipFlag) {
        this.context = context;
        this.albumId = albumId;
        this.vipFlag = vipFlag;
        setEpisodes(data);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after a
     * notify.
     */
    private void setEpisodes(List<ItemAssetSimpleProgram> data) {
        if (data != null) {
            episodes = data;
        } else {
            episodes = new ArrayList<>();
        }
    }

    public void setSelectedIndex(int index) {
        // Skips the rebind when the index is unchanged. notifyDataSetChanged redraws every row, so
        // the previously selected one loses its highlight color.
        if (selectedIndex != index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, final int position) {
        holder.numberText.setText(String.valueOf(episodes.get(position).getSeriesNumber()));
        // Both branches set both colors because a recycled holder keeps the colors of its last
        // row.
        if(position==selectedIndex){
            holder.numberText.setTextColor(context.getResources().getColor(R.color.color_18aaf2));
            holder.descText.setTextColor(context.getResources().getColor(R.color.color_18aaf2));
        }else {
            holder.numberText.setTextColor(context.getResources().getColor(R.color.color_303030));
            holder.descText.setTextColor(context.getResources().getColor(R.color.color_303030));
        }

        // A new listener is attached on each bind and captures that bind's position. With no
        // listener set, clicks do nothing.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        if(TextUtils.equals(vipFlag, "1")){
            holder.vipIcon.setVisibility(View.VISIBLE);
        }else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        // With a null or empty view point the number fills the row height and is centered;
        // otherwise it wraps its content and sits left above the description. Each branch resets
        // gravity, height and visibility since views are recycled.
        if(TextUtils.isEmpty(episodes.get(position).getViewPoint())){
            holder.descText.setVisibility(View.GONE);
            holder.numberText.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = holder.numberText.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.numberText.setLayoutParams(params);
        }else {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(episodes.get(position).getViewPoint());
            holder.numberText.setGravity(Gravity.LEFT);
            ViewGroup.LayoutParams params = holder.numberText.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.numberText.setLayoutParams(params);
        }

    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tainment_select_episode, parent, false);
        return new EpisodeViewHolder(itemView);
    }

    /**
     * Receives the clicked row view and the position it was bound at.
     */
    public interface OnEpisodeClickListener {
        void onItemClick(View view, int position);
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public TextView numberText;
        private TextView descText;
        public ImageView vipIcon;
        public EpisodeViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.item_activity_select_episode_tv);
            contentView = itemView.findViewById(R.id.content);
            descText = itemView.findViewById(R.id.item_activity_select_episode_tv_desc);
            vipIcon = itemView.findViewById(R.id.iv_vip);
        }
    }
}
