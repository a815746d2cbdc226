/*
 * Renders a download row as status text in tv_task_status (waiting, percentage, paused or
 * finished) plus an icon on tv_task_action. layout_task_load is tagged true for active or finished
 * states. Views and Resources come from kotlin Lazy delegates and are cached after first use. Live
 * download callbacks update the text and icon as events arrive. updateStatus redraws the row from
 * a single status byte and also tags the load layout. formatProgress turns byte counts into the
 * percentage text shown during progress.
 */
package com.fenrelia.evvorix.taskholder;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoadItemViewHolder extends BaseTaskViewHolder {
    /**
     * Resolved by getView on first access only; later calls return the cached TextView.
     */
    private Lazy taskStatusRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_status));

    public LoadItemViewHolder(View view) {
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

    private Lazy loadLayoutRef$delegate = LazyKt.lazy(() -> getView(R.id.layout_task_load));

    public final LinearLayout getLoadLayout() {
        return (LinearLayout) this.loadLayoutRef$delegate.getValue();
    }

    private Lazy mResources$delegate = LazyKt.lazy(() -> itemView.getResources());

    public final Resources getResources() {
        return (Resources) this.mResources$delegate.getValue();
    }

    /**
     * Returns the truncated integer percentage with a trailing %, so 1,048,576 of 3,145,728 bytes
     * gives 33.33, shown as "33%". Either count at or below zero gives "0%", which also avoids
     * dividing by zero. The math is done in float, so very large counts lose precision, and
     * current bytes above the total give more than 100%.
     */
    public final String formatProgress(long currentBytes, long totalBytes) {
        String progress;
        if (currentBytes <= 0L || totalBytes <= 0L) {
            progress = "0%";
        } else {
            progress = String.valueOf((int) (currentBytes / (float) totalBytes * (float) 100)) + "%";
        }
        return progress;
    }

    @Override
    public void onTaskUpdate(byte status, long soFarBytes, long totalBytes) {
        // The progress branch leaves visibility unchanged and relies on an earlier call having
        // shown the view. Completed is not handled here and is drawn by onTaskComplete.
        switch (status) {
            case FileDownloadStatus.pending:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                this.getTaskStatus().setText((CharSequence)this.getResources().getString(R.string.waiting));
                this.getTaskStatus().setVisibility(View.VISIBLE);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            case FileDownloadStatus.progress:
                this.getTaskStatus().setText((CharSequence) this.formatProgress(soFarBytes, totalBytes));
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_loading));
                break;
            // Paused and error both show the pause text but keep the current icon.
            case FileDownloadStatus.paused:
                this.getTaskStatus().setVisibility(View.VISIBLE);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.pause));
                break;
            case FileDownloadStatus.error:
                this.getTaskStatus().setVisibility(View.VISIBLE);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.pause));
        }

    }

    @Override
    public void onTaskError(byte status, long curBytes, long totalBytes, Throwable t) {
        // Shows the pause text and keeps the current icon; the message falls back to an empty
        // string so the log call never gets null.
        this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.pause));
        this.getTaskStatus().setVisibility(View.VISIBLE);
        String message = t != null ? t.getLocalizedMessage() : null;
        if (message == null) {
            message = "";
        }
        Log.e("devtag", message);
    }

    @Override
    public void onTaskComplete() {
        // The finished text is set even though the view is hidden next, so completion is shown by
        // the icon alone.
        this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.load_over));
        this.getTaskStatus().setVisibility(View.GONE);
        this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_over_load));
    }

    public final void updateStatus(byte status, String failType) {
        // Makes the status view visible for every status up front; only the completed branch hides
        // it again.
        this.getTaskStatus().setVisibility(View.VISIBLE);
        switch (status) {
            // A status of 0 is drawn as waiting, the same as pending.
            case 0:
                this.getTaskStatus().setVisibility(View.VISIBLE);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.waiting));
                this.getLoadLayout().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            case FileDownloadStatus.pending:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                this.getLoadLayout().setTag(true);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.waiting));
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            // Progress swaps the icon but leaves the status text as it was, since no byte counts
            // are passed in here.
            case FileDownloadStatus.progress:
                this.getLoadLayout().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_loading));
                break;
            // Retry, paused and error never set the layout tag, so a reused holder keeps any tag
            // from an earlier bind.
            case FileDownloadStatus.retry:
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.waiting));
                break;
            case FileDownloadStatus.completed:
                this.getLoadLayout().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_over_load));
                this.getTaskStatus().setVisibility(View.GONE);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.load_over));
                break;
            case FileDownloadStatus.paused:
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.pause));
                break;
            // Unlike the error branch of onTaskUpdate, this one also swaps in the pause icon.
            case FileDownloadStatus.error:
                Log.d("LoadItemViewHolder", failType);
                this.getTaskStatus().setText((CharSequence) this.getResources().getString(R.string.pause));
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_pause_load));
        }

    }

    static {
        // Builds KProperty references for the four lazily delegated properties by name and getter
        // signature, and stores them in properties.
        Object[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadItemViewHolder.class), "taskStatus", "getTaskStatus()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadItemViewHolder.class), "taskAction", "getTaskAction()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadItemViewHolder.class), "llLoad", "getLlLoad()Landroid/widget/LinearLayout;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadItemViewHolder.class), "mResources", "getMResources()Landroid/content/res/Resources;"))};
        properties = (KProperty[]) delegatedProperties;
    }

    static final KProperty[] properties;
}
