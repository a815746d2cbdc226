/*
 * Feeds an episode-number list to an Android AdapterView, one row per ItemAssetSimpleProgram, with
 * the row at selectedIndex drawn in the highlight colour. The constructor fixes the list and the
 * category. setSelectedIndex moves the highlight and triggers a redraw, after which getView
 * rebuilds each visible row from the list and the stored index.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

/**
 * 选集列表适配器
 */

public class SelectEpisodeActivityAdapter extends BaseAdapter {
    private Context context;
    private String category;
    private List<ItemAssetSimpleProgram> episodes;

    /**
     * Starts at 0, so the first episode is highlighted until setSelectedIndex is called; an index
     * outside the list highlights no row.
     */
    private int selectedIndex = 0;

    public SelectEpisodeActivityAdapter(Context context, List<ItemAssetSimpleProgram> episodes,
                                        String category) {
        this.context = context;
        this.category = category;
        setEpisodes(episodes);
    }

    /**
     * A null list becomes an empty one, so getCount and getItem never dereference null; a non-null
     * list is kept as passed, not copied.
     */
    private void setEpisodes(List<ItemAssetSimpleProgram> episodes) {
        if (episodes != null) {
            this.episodes = episodes;
        } else {
            this.episodes = new ArrayList<>();
        }
    }

    /**
     * Redraws every time, even when the index is unchanged.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Variety and documentary use the item_select_episode_more layout and every other
            // category the standard one; category never changes after construction, so a recycled
            // row always has the right layout.
            if (TextUtils.equals(category, "variety") || TextUtils.equals(category, "documentary")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_select_episode_more, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_select_episode, parent, false);
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns the series number into text before it reaches
        // setText.
        viewHolder.mItemActivitySelectEpisodeTv.setText(episodes.get(position).getSeriesNumber() + "");
        // Both branches set a colour because a recycled row may still carry the highlight from an
        // earlier position.
        if (position == selectedIndex) {
            viewHolder.mItemActivitySelectEpisodeTv.setTextColor(context.getResources().getColor(R.color.color_18aaf2));
        } else {
            viewHolder.mItemActivitySelectEpisodeTv.setTextColor(context.getResources().getColor(R.color.color_303030));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_activity_select_episode_tv)
        TextView mItemActivitySelectEpisodeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
