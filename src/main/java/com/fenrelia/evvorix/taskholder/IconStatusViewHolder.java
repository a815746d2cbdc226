/*
 * Shows a download task's state only through the background drawable of the tv_task_action view.
 * The view and Resources are resolved lazily through kotlin Lazy delegates, so each lookup runs on
 * first use and is reused afterwards. The base-class download callbacks and updateIcon both map a
 * FileDownloadStatus byte to one of the icon drawables. updateIcon also marks the action view with
 * a true tag for most statuses.
 */
package com.fenrelia.evvorix.taskholder;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class IconStatusViewHolder extends BaseTaskViewHolder {
    /**
     * The lambda runs once, on the first getValue call, and the found view is cached for the
     * holder's lifetime.
     */
    private Lazy taskActionRef$delegate = LazyKt.lazy(() -> getView(R.id.tv_task_action));

    private Lazy mResources$delegate = LazyKt.lazy(() -> itemView.getResources());

    public IconStatusViewHolder(View view) {
        super(view);
    }


    @Override
    public TextView getTaskAction() {
        return (TextView) this.taskActionRef$delegate.getValue();
    }

    public final Resources getResources() {
        return (Resources) this.mResources$delegate.getValue();
    }

    @Override
    public void onTaskUpdate(byte status, long soFarBytes, long totalBytes) {
        // Completed and any other unlisted status fall to default and change nothing here;
        // completion is drawn by onTaskComplete instead.
        switch (status) {
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_no_load));
                break;
            case FileDownloadStatus.pending:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            case FileDownloadStatus.progress:
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_loading));
                break;
            default:
                break;
        }

    }

    @Override
    public void onTaskError(byte status, long curBytes, long totalBytes, Throwable t) {
        this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_no_load));
        // Falls back to an empty string, so a null throwable, or one without a message, still logs
        // with a non-null message.
        String message = t != null ? t.getLocalizedMessage() : null;
        if (message == null) {
            message = "";
        }
        Log.e("devtag", message);
    }

    @Override
    public void onTaskComplete() {
        this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_over_load));
    }

    /**
     * Statuses 0, pending, connected, started, progress and completed set the tag to true before
     * choosing an icon. Paused and error only swap the icon, so the tag keeps whatever an earlier
     * bind left on a reused view. Any other status changes nothing.
     */
    public final void updateIcon(byte status) {
        switch (status) {
            // A status of 0 is drawn the same as pending.
            case 0:
                this.getTaskAction().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            case FileDownloadStatus.pending:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                this.getTaskAction().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_wait_load));
                break;
            case FileDownloadStatus.progress:
                this.getTaskAction().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_loading));
                break;
            case FileDownloadStatus.completed:
                this.getTaskAction().setTag(true);
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_over_load));
                break;
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                this.getTaskAction().setBackground(this.getResources().getDrawable(R.drawable.icon_no_load));
        }

    }

    static {
        // Builds KProperty references for the two lazily delegated properties, identified by
        // property name and getter signature, and stores them in properties.
        Object[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IconStatusViewHolder.class), "taskAction", "getTaskAction()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IconStatusViewHolder.class), "mResources", "getMResources()Landroid/content/res/Resources;"))};
        properties = (KProperty[]) delegatedProperties;
    }

    static final KProperty[] properties;
}
