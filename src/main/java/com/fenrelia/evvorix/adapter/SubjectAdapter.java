/*
 * Shows each ChildColumn as a topic card with a title, an optional brief, a "special_topic"
 * poster, and save and share buttons. On every bind the favorite state is read from VodDao and
 * stored as a Boolean tag on the save icon. Clicking save reports that tag to OnSaveListener, then
 * flips the icon and tag locally without querying again. Image and share clicks pass the column to
 * their own listeners, and each listener is optional.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;

import rx.functions.Action1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelvePoster;

public class SubjectAdapter extends BaseQuickAdapter<ChildColumn, BaseViewHolder> {
    private Context context;
    private VodDao vodDao;
    private OnSubjectClickListener itemClickListener;
    private OnSaveListener saveListener;
    private OnShareListener shareListener;

    public interface OnSubjectClickListener {
        void onItemClick(ChildColumn column);
    }

    public interface OnSaveListener {
        void onSave(ChildColumn column, boolean collected);
    }

    public interface OnShareListener {
        void onShare(ChildColumn column);
    }

    public SubjectAdapter(Context context, VodDao vodDao) {
        super(R.layout.adapter_subject, null);
        this.context = context;
        this.vodDao = vodDao;
    }

    /**
     * Turns the numeric id into its string form and asks the DAO whether that code is stored under
     * the favorite-topic type.
     */
    private boolean isCollected(int id) {
        String albumId = String.valueOf(id);
        return vodDao.queryZJByAlbumCode(albumId, Album.Companion.getDB_FAV_TOPIC());
    }

    /**
     * Needs the Boolean tag that bindSubject sets, since an unset tag would unbox null and throw.
     * Flips true to false and false to true, swapping the icon to match.
     */
    private void toggleCollectIcon(ImageView img) {
        if ((boolean) img.getTag()) {
            img.setImageResource(R.drawable.icon_collect_normal);
            img.setTag(false);
        } else {
            img.setImageResource(R.drawable.icon_collect_click);
            img.setTag(true);
        }
    }

    protected void bindSubject(BaseViewHolder holder, final ChildColumn childColumn) {
        holder.setText(R.id.item_text_title, childColumn.getName());
        // Visibility is set in both branches because a recycled row may still show an older brief.
        if (!TextUtils.isEmpty(childColumn.getBrief())) {
            holder.getView(R.id.item_text_describe).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_text_describe, childColumn.getBrief());
        } else {
            holder.getView(R.id.item_text_describe).setVisibility(View.GONE);
        }
        final ImageView img_save = (ImageView) holder.getView(R.id.item_img_save);
        ImageView img_share = (ImageView) holder.getView(R.id.item_img_share);
        final ImageView img = (ImageView) holder.getView(R.id.item_img);

        // Icon and tag are always set together here. That pairing is the state toggleCollectIcon
        // later reads and flips.
        if (isCollected(childColumn.getId())) {
            img_save.setImageResource(R.drawable.icon_collect_click);
            img_save.setTag(true);
        } else {
            img_save.setImageResource(R.drawable.icon_collect_normal);
            holder.getView(R.id.item_img_save).setTag(false);
        }
        // Emits the poster of type "special_topic" when present. On error the stack trace is
        // printed and the default drawable is set, so no image from a recycled row remains.
        PosterObservables.findPosterByType(childColumn.getPosterList(), "special_topic")
                .subscribe(new Action1<ShelvePoster>() {
                    @Override
                    public void call(ShelvePoster shelvePoster) {
                        ImageLoader.loadImage(context, shelvePoster.getFileUrl(), img, R.drawable.bg_subject_default);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        img.setImageResource(R.drawable.bg_subject_default);
                    }
                });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(childColumn);
                }
            }
        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveListener != null) {
                    // Passes the state from before the click, so true means the topic was saved,
                    // and only then toggles. With no saveListener the icon and tag stay as they
                    // are.
                    saveListener.onSave(childColumn, (boolean) view.getTag());
                    toggleCollectIcon((ImageView) view);
                }
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareListener != null) {
                    shareListener.onShare(childColumn);
                }
            }
        });

    }

    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildColumn item) {
        bindSubject(holder, item);
    }


}
