/*
 * Shows episodes as their series numbers, drawing the selected position in color_18aaf2 and the
 * others in white. The row layout is chosen from the content type given at construction, and only
 * when a row is first inflated. Recycled rows reuse the holder stored in the view tag.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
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

public class ControllerEpisodeAdapter extends BaseAdapter {

    private List<ItemAssetSimpleProgram> episodes;
    private Context context;
    private String contentType;
    private int selectedPosition = 0;

    public ControllerEpisodeAdapter(Context context, List<ItemAssetSimpleProgram> episodes, String contentType) {
        this.context = context;
        this.contentType = contentType;
        setEpisodes(episodes);
    }

    /**
     * A null list becomes an empty one, so getCount and getItem never dereference null. A non-null
     * list is kept by reference, so changes the caller makes to it show after the next refresh.
     */
    private void setEpisodes(List<ItemAssetSimpleProgram> episodes) {
        if (episodes != null) {
            this.episodes = episodes;
        } else {
            this.episodes = new ArrayList<>();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Skips the redraw when the position is unchanged. A first call with 0 does nothing, since
        // the field starts at 0.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only "variety" and "documentary" get the alternate layout; null or any other type
            // gets the default one. Both layouts must contain item_contrl_select_episode_tv,
            // because the holder binds that id either way.
            if (contentType != null && (contentType.equals("variety") || contentType.equals("documentary"))) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_controller_entranent_episode, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_controller_select_episode, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.mItemContrlSelectEpisodeTv.setText(String.valueOf(episodes.get(position).getSeriesNumber()));

        if (position == selectedPosition) {
            holder.mItemContrlSelectEpisodeTv.setTextColor(context.getResources().getColor(R.color.color_18aaf2));
        } else {
            holder.mItemContrlSelectEpisodeTv.setTextColor(
                    context.getResources().getColor(R.color.color_ffffff));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_contrl_select_episode_tv)
        TextView mItemContrlSelectEpisodeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
