package com.fenrelia.evvorix.download

import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.db.LoadCacheObserver
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.util.PreferencesUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * The one listener of every download task. It records each outcome in load_task, passes every
 * callback on to the registered StatusUpdaters, and runs the registered tasks one at a time: a
 * task registered while another is active waits until that one completes or fails.
 */
class DownloadListener private constructor() : FileDownloadListener() {
    private val updaters = ArrayList<StatusUpdater>()

    interface StatusUpdater {
        fun onWarn(task: BaseDownloadTask)
        fun onPending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int)
        fun onConnected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int)
        fun onError(task: BaseDownloadTask?, e: Throwable?)
        fun onCompleted(task: BaseDownloadTask)
        fun onProgress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int)
        fun onStarted(task: BaseDownloadTask)
        fun onPaused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int)
    }

    fun addUpdater(updater: StatusUpdater) {
        // An updater added twice still gets each callback once.
        if (!updaters.contains(updater)) updaters.add(updater)
    }

    fun removeUpdater(updater: StatusUpdater) {
        updaters.remove(updater)
    }

    /**
     * Iterates over a copy, so an updater may add or remove itself inside a callback without
     * breaking the loop.
     */
    private fun each(call: (StatusUpdater) -> Unit) = ArrayList(updaters).forEach(call)

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) = each { it.onPending(task, soFarBytes, totalBytes) }

    override fun started(task: BaseDownloadTask) = each { it.onStarted(task) }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) =
            each { it.onConnected(task, etag, isContinue, soFarBytes, totalBytes) }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) = each { it.onProgress(task, soFarBytes, totalBytes) }

    override fun warn(task: BaseDownloadTask) = each { it.onWarn(task) }

    /** The row becomes -3 (completed) and the mine page is told there is a new cached item. */
    override fun completed(task: BaseDownloadTask) {
        val loadTask = task.getTag(DownloadManager.TAG_TASK) as LoadTask?
        if (loadTask != null) {
            // The row is marked before the updaters hear of it, so a list reloaded in onCompleted
            // already reads -3.
            SDVodDao(App.instance).updateLoadTaskStatus(loadTask.taskId, -3)
            LoadCacheObserver.setNewTask(true)
        }
        // The manager and the updaters are told before finished starts the next waiting task.
        DownloadManager.getInstance().onTaskCompleted(task)
        each { it.onCompleted(task) }
        finished(task)
    }

    /** The row becomes -1 with the exception's simple class name, which the lists read back. */
    override fun error(task: BaseDownloadTask, e: Throwable?) {
        val loadTask = task.getTag(DownloadManager.TAG_TASK) as LoadTask?
        if (loadTask != null) SDVodDao(App.instance).errorLoadTaskStatus(loadTask.taskId, e?.javaClass?.simpleName ?: "")
        each { it.onError(task, e) }
        finished(task)
    }

    /** A pause stops the queue; the paused task is kept as "taskId@soFar@total" for the cache page. */
    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        val loadTask = task.getTag(DownloadManager.TAG_TASK) as LoadTask?
        if (loadTask != null) PreferencesUtils.putValue(App.instance, "current_pause_task", "${loadTask.taskId}@$soFarBytes@$totalBytes")
        // Pausing the current task frees the slot but starts nothing. Waiting tasks stay queued
        // until a later registerTask or finish.
        if (task === currentTask) {
            currentTask = null
            active = false
        }
        each { it.onPaused(task, soFarBytes, totalBytes) }
    }

    companion object {
        private val instance = DownloadListener()
        /**
         * Queue state is shared by the single instance across all tasks and is compared by
         * identity.
         */
        private val waiting = ArrayList<BaseDownloadTask>()
        private var currentTask: BaseDownloadTask? = null
        private var active = false

        fun getInstance() = instance

        fun getCurrentTask() = currentTask

        fun isActive() = active

        fun setActive(active: Boolean) {
            this.active = active
        }

        /** The first task registered while none is active becomes the current one; later ones wait. */
        fun registerTask(task: BaseDownloadTask) {
            if (!active) {
                currentTask = task
                active = true
            } else if (task !== currentTask && !waiting.contains(task)) {
                waiting.add(task)
            }
        }

        /**
         * When the current task ends, the next waiting one is started: the manager's task for its
         * id, which a reload may have rebuilt or a deletion removed.
         */
        private fun finished(task: BaseDownloadTask) {
            // A waiting task can also end, for example by failing. Removing it here keeps it from
            // being started later.
            waiting.remove(task)
            // Only the end of the current task moves the queue on.
            if (task !== currentTask) return
            currentTask = null
            active = false
            while (waiting.isNotEmpty()) {
                // Ids the manager no longer knows are dropped, and the loop tries the next one. It
                // stops after the first start.
                val next = DownloadManager.getInstance().getRunningTask(waiting.removeAt(0).id) ?: continue
                // Registered before start, so it is the current task when its callbacks arrive.
                registerTask(next)
                next.start()
                break
            }
        }
    }
}
