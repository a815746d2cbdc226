/*
 * Fills the offline player's episode grid from a list of cached files. For each row, getView asks
 * SDVodDao for the download task stored under the file's path and shows its series number. It
 * falls back to the 1-based position when none is found. The row at selectedPosition is drawn in
 * the highlight colour, and the others in white.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;

import java.io.File;
import java.util.List;

/**
 * Episode grid of the offline player: one cached file a row, labelled with the series number its
 * download row stored; the row at selectedPosition is drawn in the highlight color.
 */
public class OffControllerEpisodeAdapter extends BaseAdapter {
    private final Context context;
    private final List<File> files;
    private final String contentType;
    /**
     * Built once here, it is queried on every getView call, so each bound row costs one lookup by
     * path.
     */
    private final SDVodDao dao;
    private int selectedPosition = 0;

    public OffControllerEpisodeAdapter(Context context, List<File> files, String contentType) {
        this.context = context;
        this.files = files;
        this.contentType = contentType;
        this.dao = new SDVodDao(context);
    }

    public File getFile(int position) {
        return files.get(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only an actual change triggers a redraw, so reselecting the current episode is free.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is chosen only when inflating. contentType never changes, so recycled
            // views always have the right layout.
            boolean issues = "variety".equals(contentType) || "documentary".equals(contentType);
            convertView = LayoutInflater.from(context).inflate(issues ? R.layout.item_controller_entranent_episode
                    : R.layout.item_controller_select_episode, parent, false);
        }
        TextView label = convertView.findViewById(R.id.item_contrl_select_episode_tv);
        LoadTask task = dao.queryLoadTaskByPath(files.get(position).getPath());
        // If no task matches the path at position 2, the row reads "3".
        label.setText(task != null ? task.getSeriesNumber() : String.valueOf(position + 1));
        // The colour is set for every row, because a recycled view may still carry the previous
        // highlight.
        label.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.color_18aaf2 : R.color.color_ffffff));
        return convertView;
    }
}
