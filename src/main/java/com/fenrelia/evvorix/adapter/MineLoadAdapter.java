/*
 * Binds cached program entries into list rows. A row whose directory is "display" becomes a folder
 * entry with a fixed icon and title and no description. Any other row shows a poster, a title and
 * a progress line. getPlayDescription builds that line from the save time, program type, series
 * number and play time. The adapter is raw-typed, so convert casts each item to LoadTask.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.util.ImageLoader;

/**
 * 我的缓存列表适配器
 */

public final class MineLoadAdapter extends BaseQuickAdapter {
    private final Context appContext;

    public MineLoadAdapter(Context context) {
        super(R.layout.adapter_mine_load_item);
        this.appContext = context;
    }

    /**
     * A fixed sentinel save time gives the not-watched text. Variety and documentary give the
     * "watch to" text, the series number and the period unit. Other types that are not movie or
     * news use the episode unit. A movie played for more than 1000 ms gives the elapsed time.
     * News, a null type or a shorter movie give an empty string.
     */
    private final String getPlayDescription(LoadTask item) {
        String description;

        if (TextUtils.equals(item.getPlaySaveTime(), "1999-01-01 24:00:00")) {
            description = this.mContext.getResources().getString(R.string.no_look);
        } else {
            String programType = item.getProgramType();
            if (programType != null && !TextUtils.equals(programType, "movie") && !TextUtils.equals(programType, "news")) {
                if (TextUtils.equals(programType, "variety") || TextUtils.equals(programType, "documentary")) {
                    String stage = this.mContext.getString(R.string.qi);
                    description = this.mContext.getString(R.string.watch_to) + item.getSeriesNumber() + stage;
                } else {
                    String stage = this.mContext.getString(R.string.sets);
                    description = this.mContext.getString(R.string.watch_to) + item.getSeriesNumber() + stage;
                }
            } else if (programType != null && item.getPlayTime() > 1000 && TextUtils.equals(programType, "movie")) {
                // Play time is in milliseconds and uses integer division. For example, 125000 ms
                // gives 125000 / 1000 / 60 = 2 minutes, and 45000 ms gives 45 seconds. The seconds
                // form is used up to and including 60000 ms.
                if (item.getPlayTime() > 60000) {
                    description = this.mContext.getString(R.string.watch_to) + (item.getPlayTime() / 1000) / 60 + this.mContext.getString(R.string.minute);
                } else {
                    description = this.mContext.getString(R.string.watch_to) + item.getPlayTime() / 1000 + this.mContext.getString(R.string.sec);
                }
            } else {
                description = "";
            }
        }
        return description;
    }

    protected void bindLoadTask(BaseViewHolder helper, LoadTask item) {
        ImageView mImgCover = (ImageView) helper.getView(R.id.ivTVPoster);
        TextView mTextDescribe = (TextView) helper.getView(R.id.text_describe);

        // Both branches set the description's visibility, because a recycled row may last have
        // shown the other kind of entry.
        if (TextUtils.equals(item.getDir(), "display")) {
            mImgCover.setImageResource(R.drawable.icon_dir);

            helper.setText(R.id.text_title, appContext.getResources().getString(R.string.display_title));
            mTextDescribe.setVisibility(View.GONE);
        } else {
            mTextDescribe.setVisibility(View.VISIBLE);

            mTextDescribe.setText(getPlayDescription(item));

            // The default program image is passed to the loader along with the poster URL.
            ImageLoader.loadBitmap(appContext, item.getPosterUrl(), mImgCover, R.drawable.bg_program_default);

            // Movies are titled by their own name, and every other type by the directory name.
            if (TextUtils.equals(item.getProgramType(), "movie")) {
                helper.setText(R.id.text_title, item.getName());
            } else {
                helper.setText(R.id.text_title, item.getDirName());
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindLoadTask(holder, (LoadTask) item);
    }
}
