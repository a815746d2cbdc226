/*
 * Shows Album entries with poster and name in one of two modes. In normal mode a tap reports a
 * click. In selection mode each row shows a checkbox, and a tap reports the check state the row
 * should switch to. The adapter never writes to checkedStates itself. It only reads the list
 * passed in, so the owner must update that list in response to onItemCheck and then refresh.
 * albums and checkedStates are indexed together, so every bound position needs an entry in both.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;

import java.util.ArrayList;

public class HotFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Album> albums;
    /**
     * Shared with the caller by reference; index i holds the check state of album i.
     */
    private ArrayList<Boolean> checkedStates;
    private boolean selectionMode;
    private FavItemListener itemClickListener;

    public HotFavAdapter(Context context, ArrayList<Album> albums,
                         ArrayList<Boolean> checkedStates) {
        this.context = context;
        this.albums = albums;
        this.checkedStates = checkedStates;
        this.selectionMode = false;
    }

    public void setItemClickListener(FavItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Redraws every row, because each row's checkbox visibility and click behavior depend on this
     * flag.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder)viewHolder;
        Album album = albums.get(position);
        // Glide caches the processed image on disk, and bg_hot_default shows both while loading
        // and when the load fails.
        Glide.with(context).load(album.getPosterUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.bg_hot_default).placeholder(R.drawable.bg_hot_default)
                .into(holder.mHotFavImage);
        holder.mHotFavTitle.setText(album.getName());
        if (selectionMode) {
            holder.mHotFavCheckbox.setVisibility(View.VISIBLE);
            if (checkedStates.get(position)) {
                holder.mHotFavCheckbox.setBackgroundResource(R.drawable.ic_checkbox_check);
            } else {
                holder.mHotFavCheckbox.setBackgroundResource(R.drawable.ic_checkbox_uncheck);
            }
        } else {
            holder.mHotFavCheckbox.setVisibility(View.GONE);
        }

        // The position captured here stays fixed until the row is bound again, so the owner must
        // call a notify method after changing albums for clicks to report current indexes.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    if (!selectionMode) {
                        itemClickListener.onItemClick(position, v);
                    } else {
                        // Reports the opposite of the current state; for example, a checked row
                        // reports false. The checkbox changes only after the listener stores that
                        // value in checkedStates and refreshes.
                        if (checkedStates.get(position)) {
                            itemClickListener.onItemCheck(position, false);
                        } else {
                            itemClickListener.onItemCheck(position, true);
                        }
                    }
                }
            }
        };
        // All four targets share one listener, so the replay area, play icon, share area and the
        // row itself act alike in both modes.
        holder.mLlCentreReplay.setOnClickListener(clickListener);
        holder.mHotFavPlay.setOnClickListener(clickListener);
        holder.mLlCentreShare.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_fav, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * onItemClick fires only outside selection mode and onItemCheck only inside it; neither fires
     * while no listener is set.
     */
    public interface FavItemListener {
        void onItemClick(int position, View view);
        void onItemCheck(int position, boolean isOn);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_fav_Image)
        ImageView mHotFavImage;
        @BindView(R.id.hot_fav_play)
        ImageView mHotFavPlay;
        @BindView(R.id.hot_fav_checkbox)
        ImageView mHotFavCheckbox;
        @BindView(R.id.llCentreReplay)
        LinearLayout mLlCentreReplay;
        @BindView(R.id.llCentreShare)
        LinearLayout mLlCentreShare;
        @BindView(R.id.hot_fav_title)
        TextView mHotFavTitle;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
