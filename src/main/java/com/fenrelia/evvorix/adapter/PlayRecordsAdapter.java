/*
 * Shows one play history group as a grid. albums and selected are parallel lists, where
 * selected.get(i) is the check state of albums.get(i), and group tells the listener which group a
 * tap came from. In edit mode each item shows a check box drawn from that state. A tap reports the
 * inverted state and redraws; outside edit mode a tap reports the album.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;

import java.util.List;

/**
 * One group of the play history (0 today, 1 week, 2 earlier) as a grid of posters and names. In
 * edit mode each item shows a check box whose state is the selection list at the same index; a
 * tap reports the toggled state, otherwise the album.
 */
public class PlayRecordsAdapter extends BaseAdapter {

    public interface OnRecordActionListener {
        void onCheckChanged(int group, int position, boolean isChecked);

        void onItemClick(Album album);
    }

    private final Context context;
    private final List<Album> albums;
    /**
     * This list must have an entry for every album position, or getView and the tap handler fail
     * on get(position).
     */
    private final List<Boolean> selected;
    private final int group;
    private boolean editMode;
    private OnRecordActionListener listener;

    public PlayRecordsAdapter(Context context, List<Album> albums, List<Boolean> selected, int group) {
        this.context = context;
        this.albums = albums;
        this.selected = selected;
        this.group = group;
    }

    /**
     * Every item is redrawn, so all check boxes appear or disappear at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_video_fav, parent, false);
        final Album album = albums.get(position);
        // The default poster shows while loading and when loading fails.
        Glide.with(context).load(album.getPosterUrl()).placeholder(R.drawable.bg_program_default)
                .error(R.drawable.bg_program_default).into((ImageView) view.findViewById(R.id.video_fav_img_cover));
        ((TextView) view.findViewById(R.id.video_fav_text_title)).setText(album.getName());
        ImageView checkBox = view.findViewById(R.id.video_fav_checkbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The box is drawn from the list, not from the tap, so a change shows only once the list
        // entry is updated.
        checkBox.setBackgroundResource(selected.get(position) ? R.drawable.ic_checkbox_check : R.drawable.ic_checkbox_uncheck);
        // A new listener is set on every bind, so a recycled view always reports its current
        // position and album.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing in either mode.
                if (listener == null) {
                    return;
                }
                if (editMode) {
                    // The adapter never writes to selected. The listener must update the shared
                    // list before this redraw. For example, if selected[1] is false, a tap sends
                    // (group, 1, true), and the box turns checked only if the listener stored
                    // true.
                    listener.onCheckChanged(group, position, !selected.get(position));
                    notifyDataSetChanged();
                } else {
                    listener.onItemClick(album);
                }
            }
        });
        return view;
    }
}
