/*
 * Shows favorite albums as rows of cover, update note and title, with an edit mode that adds check
 * boxes. albums and checked are parallel lists read by position. The adapter never writes checked;
 * it reports the wanted new state through ItemListener.onItemChecked, so the owner must update
 * that list and notify the adapter for the box to change.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;

import java.util.List;

public class VideoFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Album> albums;
    private List<Boolean> checked;
    private boolean editMode;
    private Context context;
    /**
     * Being static, this listener is shared by every VideoFavAdapter instance, and the latest
     * setListener call on any of them wins.
     */
    private static ItemListener listener;

    public VideoFavAdapter(Context context, List<Album> albums, List<Boolean> checked) {
        this.albums = albums;
        this.context = context;
        this.checked = checked;
        editMode = false;
    }

    /**
     * Builds the update note, or an empty string when the update count is zero or less. For
     * example, a count of 12 with program type variety gives update_to, then 12, then the qi
     * string; a null or other type uses the sets string instead.
     */
    private String getUpdateText(Album album) {
        String updateText = "";
        if (album.getUpdateCount() > 0) {
            String updateTypeText;
            if (album.getProgramType() != null && (
                    album.getProgramType().equals("variety") ||
                            album.getProgramType().equals("documentary")))
                updateTypeText = context.getString(R.string.qi);
            else
                updateTypeText = context.getString(R.string.sets);
            updateText = context.getString(R.string.update_to) + album.getUpdateCount() + updateTypeText;
        }
        return updateText;
    }

    private void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder_ = (ViewHolder) holder;
        final Album album = albums.get(position);
        // The same default drawable serves as placeholder and error image; RESULT caches the
        // decoded, transformed image on disk rather than the source.
        Glide.with(context)
                .load(album.getPosterUrl())
                .error(R.drawable.bg_program_default)
                .placeholder(R.drawable.bg_program_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder_.mImageCover);
        holder_.mTextUpdate.setText(getUpdateText(album));
        holder_.mTextTitle.setText(album.getName());
        if (editMode) {
            holder_.mCheckBox.setVisibility(View.VISIBLE);
            // In edit mode, checked must hold an entry for this position.
            if (checked.get(position))
                holder_.mCheckBox.setBackgroundResource(R.drawable.ic_checkbox_check);
            else
                holder_.mCheckBox.setBackgroundResource(R.drawable.ic_checkbox_uncheck);
        } else {
            holder_.mCheckBox.setVisibility(View.GONE);
        }
        // The click uses the position captured at bind time and the current checked entry, and
        // asks for the opposite state.
        holder_.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!editMode) {
                        listener.onItemClick(album);
                    } else {
                        if (checked.get(position))
                            listener.onItemChecked(position, false);
                        else
                            listener.onItemChecked(position, true);
                    }
                }
            }
        });
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so all check boxes appear or disappear together.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_fav, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_fav_img_cover)
        ImageView mImageCover;
        @BindView(R.id.video_fav_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.video_fav_text_update)
        TextView mTextUpdate;
        @BindView(R.id.video_fav_text_title)
        TextView mTextTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemListener {
        void onItemClick(Album album);

        void onItemChecked(int position, boolean checked);
    }
}
