/*
 * Holds the listeners for playback and download UI events in one lazily created shared instance
 * and forwards each notify call to them. State, task, loading, switch and item listeners each keep
 * one slot, where a set call replaces the previous listener and a clear call drops it. Index and
 * like listeners are kept in lists, and each notify walks them in the order they were added. A
 * notify call with no listener present does nothing.
 */
package com.fenrelia.evvorix.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadDispatcher {
    /**
     * Null until getInstance first runs.
     */
    private static DownloadDispatcher instance;
    private LoadingListener loadingListener;
    private StateListener stateListener;
    /**
     * Initialized at declaration, so add and notify work from the start.
     */
    private List<IndexListener> taskListeners = new ArrayList<>();
    private TaskListener taskListener;
    private SwitchListener switchListener;
    private ItemListener itemListener;
    private List<LikeListener> likeListeners = new ArrayList<>();


    /**
     * Created on the first call; every later call returns that same object.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            instance = new DownloadDispatcher();
        }
        return instance;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void notifyStateChanged(boolean manual) {
        if (stateListener != null) {
            stateListener.onStateChanged(manual);
        }
    }

    public void clearStateListener() {
        this.stateListener = null;
    }

    /**
     * Both onProgress and onUpdate go to this one TaskListener, so setting a new one redirects
     * both kinds of event.
     */
    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void notifyTaskChanged(int percent) {
        if (taskListener != null) {
            taskListener.onProgress(percent);
        }
    }

    public void clearTaskListener() {
        this.taskListener = null;
    }

    /**
     * Listeners accumulate; adding the same one twice makes it receive each index change twice.
     */
    public void addTaskListener(IndexListener taskListener) {
        if (taskListeners != null) {
            taskListeners.add(taskListener);
        } else {
            taskListeners = new ArrayList<>();
        }
    }

    /**
     * Empties the list but keeps the list object, so later adds go into it.
     */
    public void clearTaskListeners() {
        if (taskListeners != null) {
            taskListeners.clear();
        }
    }

    public void notifyIndexChanged(int index) {
        for (IndexListener taskListener : taskListeners) {
            taskListener.onIndexChanged(index);
        }
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void clearLoadingListener() {
        this.loadingListener = null;
    }

    public void notifyLoadingChanged(boolean loading) {
        if (loadingListener != null) {
            loadingListener.onLoadingChanged(loading);
        }
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void notifySwitchChanged(boolean onOff) {
        if (switchListener != null) {
            switchListener.onSwitchChanged(onOff);
        }
    }

    public void clearSwitchListener() {
        this.switchListener = null;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void notifyItemChanged(int index) {
        if (itemListener != null) {
            itemListener.onItemChanged(index);
        }
    }

    public void clearItemListener() {
        this.itemListener = null;
    }

    /**
     * Same list rules as index listeners: duplicates are kept and each receives every call.
     */
    public void addLikeListener(LikeListener likeListener) {
        if (likeListeners != null) {
            likeListeners.add(likeListener);
        } else {
            likeListeners = new ArrayList<>();
        }
    }

    public void notifyLikeChanged(boolean isLiked) {
        for (LikeListener likeListener: likeListeners) {
            likeListener.onLikedChanged(isLiked);
        }
    }

    public void clearLikeListeners() {
        if (likeListeners != null) {
            likeListeners.clear();
        }
    }

    /**
     * defi, position and playTime are forwarded untouched to TaskListener.onUpdate.
     */
    public void notifyTaskUpdate(int defi, String position, int playTime) {
        if (taskListener != null) {
            taskListener.onUpdate(defi, position, playTime);
        }
    }

    /**
     * Callback types for UI code; each has one method except TaskListener, which has two.
     */
    public interface StateListener {
        void onStateChanged(boolean manual);
    }

    public interface IndexListener {
        void onIndexChanged(int index);
    }

    public interface LoadingListener {
        void onLoadingChanged(boolean isLoading);
    }

    public interface TaskListener {
        void onProgress(int percent);
        void onUpdate(int defi, String position, int playTime);
    }

    public interface SwitchListener {
        void onSwitchChanged(boolean onOff);
    }

    public interface ItemListener {
        void onItemChanged(int index);
    }

    public interface LikeListener {
        void onLikedChanged(boolean isLiked);
    }
}
