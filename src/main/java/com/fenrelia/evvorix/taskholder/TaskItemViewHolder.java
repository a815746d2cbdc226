/*
 * Renders a download row in full: a progress bar, a status icon, status and action texts, a speed
 * text and a size text. Views and Resources come from kotlin Lazy delegates that call getView once
 * and cache the result. Status callbacks set the icon and texts for each FileDownloadStatus.
 * onSpeedUpdate fills in progress, formatted sizes and speed while bytes arrive. onTaskError picks
 * a message by exception type, and onTaskComplete fills the bar and clears the action text.
 */
package com.fenrelia.evvorix.taskholder;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.FileSizeUtil;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TaskItemViewHolder extends BaseTaskViewHolder {
    /**
     * Looked up on the first call only and cached for later calls.
     */
    private Lazy taskStatusRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_status));

    public TaskItemViewHolder(View view) {
        super(view);
    }

    @Override
    public TextView getTaskStatus() {
        return (TextView) this.taskStatusRef$delegate.getValue();
    }

    private Lazy taskActionRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_action));

    @Override
    public TextView getTaskAction() {
        return (TextView) this.taskActionRef$delegate.getValue();
    }

    private Lazy ivStatusRef$delegate = LazyKt.lazy(() -> getView(R.id.iv_task_status));

    public final ImageView getIvStatus() {
        return (ImageView) this.ivStatusRef$delegate.getValue();
    }

    private Lazy taskBarRef$delegate = LazyKt.lazy(() -> getView(R.id.taskPb));

    public final ProgressBar getTaskBar() {
        return (ProgressBar) this.taskBarRef$delegate.getValue();
    }

    private Lazy mResources$delegate = LazyKt.lazy(() -> itemView.getResources());

    public final Resources getResources() {
        return (Resources) this.mResources$delegate.getValue();
    }

    private Lazy taskSpeedRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_speed));

    public final TextView getTaskSpeed() {
        return (TextView) this.taskSpeedRef$delegate.getValue();
    }

    /**
     * Resolves the tv_task_speed_up view in the same lazy way as the other getters.
     */
    private Lazy taskOpenVipRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_speed_up));

    public final TextView getTaskOpenVip() {
        return (TextView) this.taskOpenVipRef$delegate.getValue();
    }

    @Override
    public void onTaskUpdate(byte status, long soFarBytes, long totalBytes) {
        // Max is set back to 100 on every update, which matters since onTaskComplete sets it to 1.
        this.getTaskBar().setMax(100);
        // Percentage of bytes done, computed in float and truncated, so 300 of 1200 bytes gives
        // 25. With zero total and zero done, 0/0 is NaN and casts to 0. With zero total and some
        // bytes done, the result is infinity and casts to Integer.MAX_VALUE.
        this.getTaskBar().setProgress((int) ((float) soFarBytes / (float) totalBytes * (float) 100));
        // These defaults hold for any status not matched below, such as completed, error or retry,
        // since the switch does not reset them.
        this.getTaskAction().setText(R.string.wait);
        this.getTaskStatus().setVisibility(View.VISIBLE);
        switch (status) {
            // Paused uses the pause icon here, while onTaskPaused shows the waiting icon for the
            // same state.
            case FileDownloadStatus.paused:
                this.getTaskAction().setText(R.string.pause);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_pause));
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_paused);
                break;
            // A status of 0 is drawn exactly like pending.
            case 0:
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_pending);
                this.getTaskAction().setText(R.string.wait);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_wait));
                break;
            case FileDownloadStatus.pending:
                this.getTaskAction().setText(R.string.wait);
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_pending);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_wait));
                break;
            // Connected, progress and started all show the start text and the in-progress icon;
            // they differ only in the status string.
            case FileDownloadStatus.connected:
                this.getTaskAction().setText(R.string.start);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_now));
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_connected);
                break;
            case FileDownloadStatus.progress:
                this.getTaskAction().setText(R.string.start);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_now));
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_progress);
                break;
            case FileDownloadStatus.started:
                this.getTaskAction().setText(R.string.start);
                this.getTaskStatus().setText(R.string.tasks_manager_demo_status_started);
                this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_now));
        }

    }

    @Override
    public void onTaskPaused(byte status, long soFarBytes, long totalBytes) {
        // Draws the waiting icon and wait text together with the paused status text.
        this.getTaskAction().setText(R.string.wait);
        this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_wait));
        this.getTaskStatus().setText(R.string.tasks_manager_demo_status_paused);
    }

    @Override
    public void onTaskError(byte status, long curBytes, long totalBytes, Throwable t) {
        // Every branch below ends with the pause action text; only the status message depends on
        // the exception type.
        this.getTaskAction().setVisibility(View.VISIBLE);
        this.getIvStatus().setBackground(this.getResources().getDrawable(R.drawable.icon_load_pause));
        // SocketTimeoutException needs its own check because it is not a SocketException subclass.
        // A null throwable matches none of the instanceof tests and falls through to the generic
        // load_error message.
        if (!(t instanceof FileDownloadNetworkPolicyException) && !(t instanceof SocketException) && !(t instanceof TimeoutException) && !(t instanceof SocketTimeoutException)) {
            if (t instanceof FileDownloadOutOfSpaceException) {
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.sd_no_has_space));
                this.getTaskAction().setText((CharSequence) this.getResources().getString(R.string.pause));
            } else {
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.load_error));
                this.getTaskAction().setText((CharSequence) this.getResources().getString(R.string.pause));
            }
        } else {
            this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.error_net_change));
            this.getTaskAction().setText((CharSequence) this.getResources().getString(R.string.pause));
        }

        // Clears the speed and size texts so stale numbers from the last onSpeedUpdate do not stay
        // next to the error.
        this.getTaskSpeed().setText((CharSequence) "");
        this.setText(R.id.tvTVSize, (CharSequence) "");
        // The empty-string fallback keeps the log call from receiving a null message when t is
        // null or has no message.
        String message = t != null ? t.getLocalizedMessage() : null;
        if (message == null) {
            message = "";
        }

        Log.e("devtag", message);
    }

    /**
     * Max 1 with progress 1 fills the bar without needing byte counts; later updates set max back
     * to 100 before using percentages. The action text is cleared, leaving only the completed
     * status.
     */
    @Override
    public void onTaskComplete() {
        ((ProgressBar) this.getView(R.id.taskPb)).setMax(1);
        ((ProgressBar) this.getView(R.id.taskPb)).setProgress(1);
        this.getTaskStatus().setText(R.string.tasks_manager_demo_status_completed);
        this.getTaskAction().setText((CharSequence) "");
    }

    @Override
    public void onSpeedUpdate(int speed, long downloadedSize, long totalSize) {
        // Same float percentage as onTaskUpdate, with the same zero-total outcomes.
        this.getTaskBar().setMax(100);
        this.getTaskBar().setProgress((int) ((float) downloadedSize / (float) totalSize * (float) 100));
        String downloadedText = FileSizeUtil.formatFileSize(downloadedSize);
        String totalText = FileSizeUtil.formatFileSize(totalSize);
        // While bytes flow, the status text is emptied and the action shows the queue string.
        this.getTaskAction().setText(R.string.load_queen);
        this.getTaskSpeed().setVisibility(View.VISIBLE);
        this.getTaskStatus().setText((CharSequence) "");
        // The size text reads downloaded/total as formatted by FileSizeUtil. The speed is the raw
        // int with KB/s appended, so 256 becomes "256KB/s".
        this.setText(R.id.tvTVSize, (CharSequence) (downloadedText + "/" + totalText));
        this.getTaskSpeed().setText((CharSequence) (String.valueOf(speed) + "KB/s"));
    }

    static {
        // Builds KProperty references for the seven lazily delegated properties by name and getter
        // signature, and stores them in properties.
        Object[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "taskStatus", "getTaskStatus()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "taskAction", "getTaskAction()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "ivStatus", "getIvStatus()Landroid/widget/ImageView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "taskBar", "getTaskBar()Landroid/widget/ProgressBar;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "mResources", "getMResources()Landroid/content/res/Resources;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "taskSpeed", "getTaskSpeed()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskItemViewHolder.class), "taskOpenVip", "getTaskOpenVip()Landroid/widget/TextView;"))};
        properties = (KProperty[]) delegatedProperties;
    }

    static final KProperty[] properties;
}
