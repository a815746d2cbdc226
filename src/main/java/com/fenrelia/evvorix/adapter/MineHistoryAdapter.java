/*
 * Shows the user's watch history as rows of cover image, title, update count and watch progress,
 * one row per Album. Two helpers turn an album's counts into the update and progress texts,
 * picking the unit string from the program type. onBindViewHolder sets these texts together with
 * the poster and the name. A row click passes the bound Album to the HistoryClickListener set
 * through setOnHistoryClickListener.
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

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;

import java.util.List;

/**
 * 用户中心 观看记录列表
 *
 */

public class MineHistoryAdapter extends RecyclerView.Adapter {
    private List<Album> albums;
    private Context context;
    private HistoryClickListener listener;

    /**
     * Returns an empty string when updateCount is 0 or less. Otherwise it returns update_to, then
     * the count, then a unit: variety and documentary use the qi string, and every other type,
     * null included, uses sets. For example, a count of 12 on a variety album gives update_to +
     * "12" + qi.
     */
    private String getUpdateText(Album item) {
        String update = "";
        if (item.getUpdateCount() > 0) {
            String setUnit = context.getString(R.string.sets);
            if (item.getProgramType() != null
                    && (item.getProgramType().equals("variety") ||
                    item.getProgramType().equals("documentary"))) {
                setUnit = context.getString(R.string.qi);
            }
            update = context.getString(R.string.update_to) + item.getUpdateCount() + setUnit;
        }
        return update;
    }

    private String getWatchProgressText(Album item) {
        String describe = "";
        String type = item.getProgramType();
        // Null and movie types fall into this branch; for a null type the text is always empty.
        if (type == null || (type.equals("movie"))) {
            // Play time is treated as milliseconds, with integer division. Up to 1000 shows
            // nothing. Over 60000 shows whole minutes, so 150000 gives 2. Anything in between
            // shows whole seconds, so 45000 gives 45.
            if (type == null || item.getPlayTime() <= 1000) {
                describe = "";
            } else if (item.getPlayTime() > 60000) { /* 分 */
                describe = context.getString(R.string.watch_to) + item.getPlayTime() / 1000 / 60 + context.getString(R.string.minute);
            } else { /* 秒 */
                describe = context.getString(R.string.watch_to) + item.getPlayTime() / 1000 + context.getString(R.string.sec);
            }
        } else {
            // Variety and documentary show the series number with the qi unit. Any other type
            // shows playIndex plus one with the sets unit, so index 0 reads as 1.
            if (type != null && (type.equals("variety") || type.equals("documentary"))) {
                /* 期 */
                String setUnit = context.getString(R.string.qi);
                describe = context.getString(R.string.watch_to) + item.getSeriesNumber() + setUnit;
            } else {
                /* 集 */
                String setUnit = context.getString(R.string.sets);
                describe = context.getString(R.string.watch_to) + (item.getPlayIndex() + 1) + setUnit;
            }
        }
        return describe;
    }

    /** item的点击事件 */
    public interface HistoryClickListener {
        void onHistoryClick(Album album);
    }

    public void setOnHistoryClickListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    public MineHistoryAdapter(Context context, List<Album> list) {
        this.albums = list;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder hold = (RecordHolder) holder;
        // item is final so the click listener passes this row's album.
        final  Album item = albums.get(position);
        ImageLoader.loadImage(context, item.getPosterUrl(), hold.mImgCover, R.drawable.bg_program_default);
        hold.mTextUpdate.setText(getUpdateText(item));
        hold.mTextTitle.setText(item.getName());
        hold.mTextDescribe.setText(getWatchProgressText(item));
        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored.
                if (listener != null) {
                    listener.onHistoryClick(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_history_item, parent, false);
        return new RecordHolder(view);
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView mImgCover;
        @BindView(R.id.text_update)
        CustomTypefaceTextView mTextUpdate;
        @BindView(R.id.text_title)
        CustomTypefaceTextView mTextTitle;
        @BindView(R.id.text_describe)
        CustomTypefaceTextView mTextDescribe;

        RecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
