/*
 * Fills and clears the four view fields of VideoFavAdapter.ViewHolder. ButterKnife.bind in that
 * holder finds this class by the holder's binary name plus _ViewBinding and calls this
 * constructor.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class VideoFavAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoFavAdapter.ViewHolder target;

    public VideoFavAdapter$ViewHolder_ViewBinding(VideoFavAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup is required: a missing id, or a view of another type, makes
        // findRequiredViewAsType throw with the field named in the message.
        viewHolder.mImageCover = Utils.findRequiredViewAsType(view, R.id.video_fav_img_cover, "field 'mImageCover'", ImageView.class);
        viewHolder.mCheckBox = Utils.findRequiredViewAsType(view, R.id.video_fav_checkbox, "field 'mCheckBox'", ImageView.class);
        viewHolder.mTextUpdate = Utils.findRequiredViewAsType(view, R.id.video_fav_text_update, "field 'mTextUpdate'", TextView.class);
        viewHolder.mTextTitle = Utils.findRequiredViewAsType(view, R.id.video_fav_text_title, "field 'mTextTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoFavAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.mImageCover = null;
            viewHolder.mCheckBox = null;
            viewHolder.mTextUpdate = null;
            viewHolder.mTextTitle = null;
        }
    }
}
