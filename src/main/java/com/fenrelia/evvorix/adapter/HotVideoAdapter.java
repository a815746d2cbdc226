/*
 * Binds rows of hot videos: poster, duration, title, like count and state, favorite state, and a
 * download button that follows saved and running download tasks. Clicks go out through a
 * HotItemListener and a PlayClickListener set by the owner. Saved tasks come from a loadTasks
 * snapshot read through SDVodDao and matched on content id plus the "display" directory. Live
 * progress reaches a row through the inner DownloadListenerAdapter, which finds the holder stored
 * as TAG_PROGRESS on the running task.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.DownloadDatabaseListener;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.download.DownloadListener;
import com.fenrelia.evvorix.download.DownloadManager;
import com.fenrelia.evvorix.taskholder.BaseTaskViewHolder;
import com.fenrelia.evvorix.taskholder.IconStatusViewHolder;
import com.fenrelia.evvorix.util.GuideHelper;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.view.LoadTipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

public class HotVideoAdapter extends BaseQuickAdapter<ShelveAsset, IconStatusViewHolder> {

    private Context context;
    private HotItemListener listener;
    private PlayClickListener playListener;
    /**
     * vodDao is passed in and used only for favorite lookups; sdVodDao is built here and reads and
     * writes saved download tasks.
     */
    private VodDao vodDao;
    private SDVodDao sdVodDao;

    private DownloadListenerAdapter downloadListener;
    private List<LoadTask> loadTasks;

    public HotVideoAdapter(VodDao vodDao, Context context) {
        super(R.layout.adapter_hot_item);
        this.vodDao = vodDao;
        this.context = context;
        sdVodDao = new SDVodDao(context);
        // Snapshot of the saved download tasks; it is refreshed only by refreshLoadTasks, by a
        // started download, by a delete, or by a click on a task that has gone.
        loadTasks = sdVodDao.queryAllLoadTask();
        downloadListener = new DownloadListenerAdapter();
        // The inner updater is registered with the shared DownloadListener once per adapter; its
        // callbacks reach a row only when getHolder can match it.
        DownloadListener.Companion.getInstance().addUpdater(downloadListener);
    }

    /**
     * Describes an asset as a download task in the "display" directory, using the content id as
     * both file name and content id. The poster URL is the first getPosterList entry typed
     * "poster", else the first getPoster entry. getPosterList must not be null, because the loop
     * walks it directly.
     */
    private LoadTask buildLoadTask(ShelveAsset data) {
        LoadTask loadTask = new LoadTask();
        loadTask.setDir("display");
        loadTask.setName(data.getName());
        loadTask.setFileName(data.getContentId());
        loadTask.setContentId(data.getContentId());
        loadTask.setUrl(data.getPlayUrl());
        loadTask.setProgramType(data.getProgramType());
        for (ShelvePoster poster : data.getPosterList()) {
            if ("poster".equals(poster.getFileType())) {
                loadTask.setPosterUrl(poster.getFileUrl());
                break;
            }
        }
        // The fallback runs only when no typed poster was found; if getPoster is null or empty,
        // the poster URL is left unset.
        if (TextUtils.isEmpty(loadTask.getPosterUrl())) {
            if (data.getPoster() != null && data.getPoster().size() > 0) {
                ShelvePoster poster = (ShelvePoster) data.getPoster().get(0);
                loadTask.setPosterUrl(poster.getFileUrl());
            }
        }
        return loadTask;
    }

    /**
     * Gates a download click. Off Wi-Fi, with the load_remind_switch preference false (its
     * default), only a one-button notice is shown and nothing starts. On Wi-Fi, or with the switch
     * on, the download starts once checkLogin passes; otherwise checkLogin opens LoginActivity.
     */
    private void tryDownload(View downloadButton, IconStatusViewHolder holder, LoadTask loadTask) {
        boolean remindSwitch = (boolean) PreferencesUtils.getValue(context, "load_remind_switch", false);
        if (!NetworkUtil.isWifiConnected(context) && !remindSwitch) {
            final LoadTipDialog dialog = new LoadTipDialog(context, R.string.no_wifi_load_tip);
            dialog.hideCancelBtn()
                    .setBtnText(R.string.ok)
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.dialog_submit:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .show();
        } else {
            if (checkLogin()) {
                startDownload(downloadButton, holder, loadTask);
            }
        }
    }

    /**
     * Flips the favorite icon by its Boolean tag, which bindItem sets on every bind; the tag must
     * be present, since a null tag cannot be unboxed.
     */
    private void toggleLike(ImageView favIcon) {
        if ((boolean) favIcon.getTag()) {
            favIcon.setImageResource(R.drawable.icon_hot_like_normal);
            favIcon.setTag(false);
        } else {
            favIcon.setImageResource(R.drawable.icon_hot_like_selected);
            favIcon.setTag(true);
        }
    }

    /**
     * Sets a row's download button from the loadTasks snapshot, not from the database. The button
     * is first reset to the plain icon, empty text and a false tag, because holders are recycled
     * and would otherwise keep an earlier row's state. The first saved task with the same content
     * id and directory then sets the icon from its status and makes the tag true, which the click
     * handler reads as a task existing.
     */
    private void updateDownloadState(IconStatusViewHolder holder, LoadTask loadTask) {
        holder.getTaskAction().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_hot_download_normal));
        holder.getTaskAction().setText("");
        holder.getTaskAction().setTag(false);

        for (LoadTask task : loadTasks) {
            if (!TextUtils.equals(loadTask.getContentId(), task.getContentId()) ||
                    !TextUtils.equals(loadTask.getDir(), task.getDir()))
                continue;
            // Status is stored as text and parsed back to the byte form of FileDownloadStatus;
            // text that is not a byte number throws NumberFormatException.
            holder.updateIcon(Byte.parseByte(task.getStatus()));
            holder.getTaskAction().setTag(true);
            break;
        }
    }

    /**
     * Asks before removing a saved task. On confirm it clears the clicked view's tag so the next
     * click offers a download again, and deletes both the temporary and final files. It then
     * pauses every FileDownloader task rather than just this one, deletes the row by content id
     * and directory, rereads the snapshot, and rebinds all rows so the button shows the removal.
     */
    private void confirmDelete(final LoadTask task, final View itemView) {
        final LoadTipDialog dialog = new LoadTipDialog(context, R.string.delete_this_task);
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_submit:
                        itemView.setTag(false);
                        new File(task.getPathAndTempName()).delete();
                        new File(task.getPathAndName()).delete();
                        FileDownloader.getImpl().pauseAll();
                        sdVodDao.deleteLoadTask(task.getContentId(), task.getDir());
                        loadTasks = sdVodDao.queryAllLoadTask();
                        // The manager reload and the restart of all tasks wait one second on this
                        // thread's looper, so they run after the row is deleted and the other
                        // tasks have been paused.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DownloadManager.getInstance().reloadTasks();
                                DownloadManager.getInstance().startAll();
                            }
                        }, 1000);

                        notifyDataSetChanged();
                        dialog.dismiss();
                        break;
                    case R.id.dialog_cancel:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * A row counts as a favorite when vodDao's queryZJByAlbumCode finds its content id under
     * DB_FAV_NEWS; this is queried on every bind.
     */
    private boolean isFavorite(String contentId) {
        return vodDao.queryZJByAlbumCode(contentId, Album.Companion.getDB_FAV_NEWS());
    }

    /**
     * Marks the button as holding a task, adds the task to DownloadManager and attaches this
     * holder as TAG_PROGRESS before start is called, so callbacks arriving after start find the
     * row. The snapshot is reread so a later bind shows the new task, and the waiting icon stays
     * until status updates change it.
     */
    private void startDownload(View v, IconStatusViewHolder holder, LoadTask loadTask) {
        v.setTag(true);
        DownloadManager.getInstance().addTask(loadTask).getRunningTask(loadTask.getTaskId())
                .setTag(DownloadManager.TAG_PROGRESS, holder);
        loadTasks = sdVodDao.queryAllLoadTask();
        holder.getTaskAction().setBackground(context.getResources().getDrawable(R.drawable.icon_wait_load));
        DownloadManager.getInstance().start(loadTask.getTaskId());
    }

    /**
     * Wires one row's download button. The task id comes from the content id and the task's full
     * path. If a task with that id is running, this holder replaces the one attached to it, so
     * progress goes to whichever row shows the asset after recycling; the holder also keeps the id
     * for getHolder's check.
     */
    private void bindDownload(final IconStatusViewHolder holder, ShelveAsset data) {
        final LoadTask loadTask = buildLoadTask(data);
        updateDownloadState(holder, loadTask);

        int taskId = DownloadDatabaseListener.generateTaskId(loadTask.getContentId(), loadTask.getPathAndName());
        BaseDownloadTask task = DownloadManager.getInstance().getRunningTask(taskId);
        if (task != null) {
            task.setTag(DownloadManager.TAG_PROGRESS, holder);
        }
        loadTask.setTaskId(taskId);
        holder.setTaskId(taskId);
        holder.getTaskAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A missing or false tag means no saved task is known, so the click tries a
                // download; a true tag means a task exists and the click leads to deletion.
                if (v.getTag() == null || !(boolean) v.getTag()) {
                    tryDownload(v, holder, loadTask);
                    return;
                }
                // The database is checked again because the snapshot can be stale; if the task is
                // already gone, the button is reset and a toast shown instead of the delete
                // dialog.
                LoadTask task = sdVodDao.queryLoadTaskByTaskId(Integer.toString(loadTask.getTaskId()));
                if (task == null) {
                    loadTasks = sdVodDao.queryAllLoadTask();
                    holder.getTaskAction().setBackground(context.getResources()
                            .getDrawable(R.drawable.icon_hot_download_normal));
                    Toast.makeText(context, R.string.delete_it, Toast.LENGTH_SHORT).show();
                    v.setTag(false);
                } else {
                    confirmDelete(loadTask, v);
                }
            }
        });
    }

    /**
     * Returns false and opens LoginActivity only when the user_type preference is "tourist" (also
     * its default) and the app's login return code is "0"; any other pair of values lets the
     * download go ahead.
     */
    private boolean checkLogin() {
        String userType = (String) PreferencesUtils.getValue(context, "user_type", "tourist");
        if ("tourist".equals(userType) && "0".equals(App.instance.getLoginReturnCode())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        } else
            return true;
    }

    @Override
    public IconStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconStatusViewHolder holder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(holder.itemView);
        return holder;
    }

    public void refreshLoadTasks() {
        loadTasks = sdVodDao.queryAllLoadTask();
    }

    public void setHotItemListener(HotItemListener listener) {
        this.listener = listener;
    }

    public void setPlayListener(PlayClickListener listener) {
        this.playListener = listener;
    }

    /**
     * Fills one row and sets every click handler on each bind, since holders are recycled. The
     * handlers read getLayoutPosition at click time instead of keeping the bind-time position.
     */
    protected void bindItem(final IconStatusViewHolder holder, final ShelveAsset data) {
        holder.setText(R.id.text_duration, data.getDuration());
        holder.setText(R.id.hotVideoTitle, data.getName());
        holder.setText(R.id.text_like, String.valueOf(data.getLoveCount()));

        // The thumb icon follows the asset's own isWhetherLoveCount flag. The favorite icon below
        // follows the local vodDao lookup and keeps its state in the view tag.
        if (data.isWhetherLoveCount()) {
            holder.setImageResource(R.id.img_like, R.drawable.icon_hot_good_selected);
        } else {
            holder.setImageResource(R.id.img_like, R.drawable.icon_hot_good_normal);
        }

        //海报
        PosterObservables.findPosterByType(data.getPosterList(), "icon")
                .subscribe(
                        new Action1<ShelvePoster>() {
                            @Override
                            public void call(ShelvePoster shelvePoster) {
                                // Only posters typed "icon" feed the thumbnail; a lookup error
                                // shows bg_hot_default instead.
                                ImageLoader.loadImage(context, shelvePoster.getFileUrl(), (ImageView) holder.getView(R.id.hotImage), R.drawable.bg_hot_default);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                holder.setImageResource(R.id.hotImage, R.drawable.bg_hot_default);
                                throwable.printStackTrace();
                            }
                        }
                );

        //收藏
        if (isFavorite(data.getContentId())) {
            holder.setImageResource(R.id.img_fav, R.drawable.icon_hot_like_selected);
            holder.getView(R.id.img_fav).setTag(true);
        } else {
            holder.setImageResource(R.id.img_fav, R.drawable.icon_hot_like_normal);
            holder.getView(R.id.img_fav).setTag(false);
        }

        holder.getView(R.id.layout_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(holder.getView(R.id.img_like), data, holder.getLayoutPosition());
                }
            }
        });

        //下载
        bindDownload(holder, data);
        //点赞
        holder.getView(R.id.img_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // checked is the tag read before toggleLike flips it, so true means the item
                    // was a favorite when clicked; the icon flips only while a listener is set.
                    listener.onFavClick(data, (boolean) (v.getTag()));
                    toggleLike((ImageView) v);
                }
            }
        });
        //分享
        holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(holder.getLayoutPosition());
                }
            }
        });
        // Both play targets report through onPlayClick with the clicked view, which lets the
        // listener tell the play button from the replay area.
        holder.getView(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.onPlayClick(holder.getLayoutPosition(), v);
                }
            }
        });
        holder.getView(R.id.llCentreReplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playListener.onPlayClick(holder.getLayoutPosition(), v);
            }
        });
        // The find guide is anchored on the like area of the row at layout position 0.
        if (holder.getLayoutPosition() == 0) {
            GuideHelper.showFindGuide(context, holder.getView(R.id.layout_like));
        }
    }

    @Override
    protected void convert(IconStatusViewHolder holder, ShelveAsset item) {
        bindItem(holder, item);
    }

    class DownloadListenerAdapter implements DownloadListener.StatusUpdater {
        /**
         * Finds the row for a download callback: the task must still be running in DownloadManager
         * and carry a TAG_PROGRESS holder whose task id equals the task's id. A holder recycled to
         * another asset fails that check, and the callback then changes nothing on screen.
         */
        private BaseTaskViewHolder getHolder(BaseDownloadTask task) {
            BaseDownloadTask releaseTask = DownloadManager.getInstance().getRunningTask(task.getId());
            BaseTaskViewHolder holder = null;
            if (releaseTask != null) {
                if (releaseTask.getTag(DownloadManager.TAG_PROGRESS) != null) {
                    holder = (BaseTaskViewHolder) releaseTask.getTag(DownloadManager.TAG_PROGRESS);
                    if (holder.getTaskId() != releaseTask.getId()) {
                        holder = null;
                    }
                }
            }
            return holder;
        }

        @Override
        public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            BaseTaskViewHolder holder = getHolder(task);
            if (holder != null) {
                holder.onTaskUpdate(FileDownloadStatus.pending, soFarBytes, totalBytes);
            }
        }

        @Override
        public void onStarted(BaseDownloadTask task) {
        }

        @Override
        public void onConnected(BaseDownloadTask task, String etag, boolean isContinue,
                                int soFarBytes, int totalBytes) {
            BaseTaskViewHolder holder = getHolder(task);
            if (holder != null) {
                holder.onTaskUpdate(FileDownloadStatus.connected, soFarBytes, totalBytes);
            }

        }

        @Override
        public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            BaseTaskViewHolder holder = getHolder(task);
            if (holder != null) {
                holder.onTaskUpdate(FileDownloadStatus.progress, soFarBytes, totalBytes);
            }

        }

        @Override
        public void onError(BaseDownloadTask task, Throwable e) {
            if (task != null) {
                BaseTaskViewHolder holder = getHolder(task);
                if (holder != null) {
                    holder.onTaskError(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes(), e);
                }
            }

        }

        @Override
        public void onWarn(BaseDownloadTask task) {
        }

        @Override
        public void onCompleted(BaseDownloadTask task) {
            // A completion with task id 0 that reused an existing file takes the holder straight
            // from the task's tag, so that tag must be a holder here. It writes the completed
            // status under the holder's task id and finishes the row; other completions use the
            // getHolder match.
            if (task.getId() == 0 && task.isReusedOldFile()) {
                BaseTaskViewHolder holder = (BaseTaskViewHolder) task.getTag(DownloadManager.TAG_PROGRESS);
                new SDVodDao(App.instance).updateLoadTaskStatus(holder.getTaskId(), FileDownloadStatus.completed);
                holder.onTaskComplete();
            } else {
                BaseTaskViewHolder holder = getHolder(task);
                if (holder != null) {
                    holder.onTaskComplete();
                }
            }
        }

        @Override
        public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            BaseTaskViewHolder holder = getHolder(task);
            if (holder != null) {
                holder.onTaskUpdate(FileDownloadStatus.paused, soFarBytes, totalBytes);
            }
        }

    }

    public interface PlayClickListener {
        void onPlayClick(int position, View view);
    }

    public interface HotItemListener {
        void onLikeClick(View v, ShelveAsset data, int position);

        void onFavClick(ShelveAsset data, boolean checked);

        void onShareClick(int position);
    }
}
