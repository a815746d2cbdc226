/*
 * Shows favourite albums in a RecyclerView with Glide-loaded posters and an optional checkbox per
 * item. checkedStates is read at the same position as albums. selectionMode decides whether the
 * checkboxes show and what a click means: an album click outside selection mode, a checked-state
 * request inside it. The adapter itself never writes checkedStates; it only reports the toggled
 * value to the listener.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;

import java.util.List;

public class SpecialFavAdapter extends RecyclerView.Adapter<SpecialFavAdapter.TopicFavHolder> {
    private Context context;
    private List<Album> albums;
    /**
     * Must hold at least as many entries as albums, with no null elements, because selection mode
     * reads it by position and unboxes each value.
     */
    private List<Boolean> checkedStates;
    private boolean selectionMode;
    private OnItemActionListener listener;

    public SpecialFavAdapter(Context context, List<Album> albums, List<Boolean> checkedStates) {
        this.context = context;
        this.albums = albums;
        this.checkedStates = checkedStates;
        selectionMode = false;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every item so the checkboxes appear or vanish at once.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        this.notifyDataSetChanged();
    }

    @Override
    public TopicFavHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_fav, parent, false);
        return new TopicFavHolder(view);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(TopicFavHolder holder, int position) {
        final Album album = albums.get(position);
        // Copied to a final local so the click listener can report the position this holder was
        // bound at.
        final int pos = position;
        if (selectionMode) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            if (checkedStates.get(position)) {
                holder.mCheckBox.setBackgroundResource(R.drawable.ic_checkbox_check);
            } else {
                holder.mCheckBox.setBackgroundResource(R.drawable.ic_checkbox_uncheck);
            }
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // RESULT caches the resized image on disk rather than the full source.
        Glide.with(context).load(album.getPosterUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.mImgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, clicks do nothing. Inside selection mode the reported value
                // is the opposite of the current state; for example, a checked item at position 3
                // yields onItemChecked(3, false).
                if (listener != null) {
                    if (!selectionMode) {
                        listener.onAlbumClick(album);
                    } else {
                        if (checkedStates.get(pos)) {
                            listener.onItemChecked(pos, false);
                        } else {
                            listener.onItemChecked(pos, true);
                        }
                    }
                }
            }
        });
    }

    static class TopicFavHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topic_fav_item_img)
        ImageView mImgCover;
        @BindView(R.id.topic_fav_checkbox)
        ImageView mCheckBox;

        TopicFavHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemActionListener {
        void onAlbumClick(Album album);

        void onItemChecked(int pos, boolean checked);
    }
}
