/*
 * Base list-item holder for download tasks. Its callbacks are empty, so each subclass reacts only
 * to the states it overrides. taskId stores whatever id is passed to setTaskId.
 */
package com.fenrelia.evvorix.taskholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseTaskViewHolder extends BaseViewHolder {
    private TextView taskStatus;
    private TextView taskAction;
    private int taskId;

    protected BaseTaskViewHolder(View view) {
        super(view);
    }


    /*
     * 下载状态回调，由各页面的子类自行处理
     */
    public void onTaskUpdate(byte status, long soFarBytes, long totalBytes) {

    }

    public void onTaskPaused(byte status, long soFarBytes, long totalBytes) {
    }


    public void onTaskError(byte status, long curBytes, long totalBytes, Throwable t) {

    }

    public void onSpeedUpdate(int speed, long downloadedSize, long totalSize) {

    }

    /**
     * taskStatus and taskAction are never assigned in this class, so these getters return null
     * unless a subclass overrides them.
     */
    public TextView getTaskStatus() {
        return taskStatus;
    }

    //获取具体的 taskAction
    public TextView getTaskAction() {
        return taskAction;
    }


    public void onTaskComplete() {

    }


    public int getTaskId() {

        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
