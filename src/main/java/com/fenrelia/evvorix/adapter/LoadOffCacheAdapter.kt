/*
 * Shows each offline-download LoadTask as a list row and keeps the row's progress display in step
 * with the downloads run by DownloadManager. On construction the adapter registers a
 * DownStatusListener with the shared DownloadListener. That listener finds the row holder stored
 * on a download task under TAG_PROGRESS and pushes pending, progress, pause, error and completion
 * updates to it. Taps on a row's status area all go through one shared listener, which picks
 * resume, pause or hand-off from the action button's current text. setLoadCallback and
 * itemCheckListener must be set before any callback fires, and unregisterListener undoes the
 * registration.
 */
package com.fenrelia.evvorix.adapter

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.LoadOffCacheActivity
import com.fenrelia.evvorix.activity.LoginActivity
import com.fenrelia.evvorix.activity.VipActivity
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.download.DownloadListener
import com.fenrelia.evvorix.download.DownloadManager
import com.fenrelia.evvorix.taskholder.BaseTaskViewHolder as BaseItemViewHolder
import com.fenrelia.evvorix.taskholder.TaskItemViewHolder
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.util.FileSizeUtil
import com.fenrelia.evvorix.util.ImageLoader
import com.fenrelia.evvorix.util.PreferencesUtils
import com.fenrelia.evvorix.util.DensityUtil
import com.fenrelia.evvorix.view.LoadTipDialog
import com.fenrelia.evvorix.util.NetworkUtil
import java.io.File

class LoadOffCacheAdapter(val context: LoadOffCacheActivity) : BaseQuickAdapter<LoadTask,
    TaskItemViewHolder>(R.layout.item_load_off_cache) {
    /**
     * Created on first access inside init, where it is registered, so there is exactly one updater
     * per adapter.
     */
    private val taskDownloadListener: DownStatusListener by lazy { DownStatusListener(this) }
    private val mVodDao by lazy { SDVodDao(context) }
    /**
     * Read once per adapter, defaulting to false, so a later change to the preference is only seen
     * by a new adapter.
     */
    val isLoadRemindOn by lazy { PreferencesUtils.getValue(context, "load_remind_switch", false) as Boolean }
    /**
     * Assigned in init and shared by every row; the row is found through the clicked view's tag,
     * not through a captured holder.
     */
    private val statusClickListener: View.OnClickListener
    /**
     * Checked state applied to every row's checkbox on bind; binding a row outside select mode
     * resets it to false.
     */
    private var allSelected = false
    private var selectMode = false
    /**
     * Must be assigned before any checkbox or status tap, since both call it without a check.
     */
    lateinit var itemCheckListener: ItemCheckListener
    /**
     * Only read in onCompleted, and only when the finished task's row is currently bound.
     */
    private lateinit var mLoadCallback: LoadCallback

    /**
     * Only stores the flag; rows show or hide their checkboxes on their next bind.
     */
    fun setSelectMode(select: Boolean) {
        this.selectMode = select
    }

    fun setLoadCallback(loadCallback: LoadCallback) {
        this.mLoadCallback = loadCallback
    }

    interface ItemCheckListener {
        fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean, position: Int, adapter: LoadOffCacheAdapter)
        fun onSelectionChanged()
    }

    class DownStatusListener(private val adapter: LoadOffCacheAdapter) : DownloadListener.StatusUpdater {
        /**
         * Returns null when the task is null, carries no holder, or its holder now shows another
         * task. For example, a holder bound to task 7 and later recycled for task 9 gets no events
         * from task 7.
         */
        private fun findItemHolder(task: BaseDownloadTask?): BaseItemViewHolder? {
            var taskViewHolder: BaseItemViewHolder? = null
            if (null != task?.getTag(DownloadManager.TAG_PROGRESS)) {
                taskViewHolder = task.getTag(DownloadManager.TAG_PROGRESS) as BaseItemViewHolder
                // the holder may have been rebound to another task
                if (taskViewHolder.getTaskId() != task.id) {
                    return null
                }
            }
            return taskViewHolder
        }

        /**
         * Passes the fixed status 1 instead of task.status.
         */
        override fun onPending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            val taskViewHolder = findItemHolder(task)
            taskViewHolder?.onTaskUpdate(1, soFarBytes.toLong(), totalBytes.toLong())
        }

        /**
         * Passes the fixed status 2, like onPending does with 1.
         */
        override fun onConnected(task: BaseDownloadTask, etag: String?, isContinue: Boolean,
                               soFarBytes: Int, totalBytes: Int) {
            val taskViewHolder = findItemHolder(task)
            taskViewHolder?.onTaskUpdate(2, soFarBytes.toLong(), totalBytes.toLong())
        }

        /**
         * Unlike onPending and onConnected, forwards the task's live status.
         */
        override fun onProgress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            val taskViewHolder = findItemHolder(task)
            taskViewHolder?.onTaskUpdate(task.status, soFarBytes.toLong(), totalBytes.toLong())
        }

        /**
         * Does nothing when the task's row is not bound.
         */
        override fun onPaused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            val taskViewHolder = findItemHolder(task)
            if (taskViewHolder != null) {
                // tag 3 is set when the task was paused to let another task run
                if (null != task.getTag(3)) {
                    taskViewHolder.onTaskPaused(FileDownloadStatus.paused, soFarBytes.toLong(), totalBytes.toLong())
                } else {
                    taskViewHolder.onTaskUpdate(FileDownloadStatus.paused, soFarBytes.toLong(), totalBytes.toLong())
                }
            }
        }

        /**
         * Falls back to a full rebind when there is no task or its row is not on screen, so
         * bindItem redraws the row from DownloadManager state. It reports the long byte counts,
         * while the other events widen Int counts.
         */
        override fun onError(task: BaseDownloadTask?, e: Throwable?) {
            if (task == null) {
                adapter.notifyDataSetChanged()
            } else {
                val taskViewHolder = findItemHolder(task)
                if (taskViewHolder != null) {
                    taskViewHolder.onTaskError(FileDownloadStatus.error, task.largeFileSoFarBytes, task.largeFileTotalBytes, e)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * A task that completes while its row is off screen does not reach onTaskFinished.
         */
        override fun onCompleted(task: BaseDownloadTask) {
            val taskViewHolder = findItemHolder(task)
            if (taskViewHolder != null) {
                taskViewHolder.onTaskComplete()
                adapter.mLoadCallback.onTaskFinished(taskViewHolder.adapterPosition)
            }
        }

        /**
         * Neither onWarn nor onStarted changes the row; it waits for the next pending, connected
         * or progress event.
         */
        override fun onWarn(task: BaseDownloadTask) {}

        override fun onStarted(task: BaseDownloadTask) {
        }
    }

    /**
     * The shared DownloadListener keeps a reference to this adapter until unregisterListener runs.
     */
    init {
        DownloadListener.getInstance().addUpdater(taskDownloadListener)
        statusClickListener = View.OnClickListener { view ->
            if (view.tag != null) {
                val holder = view.tag as TaskItemViewHolder
                val downloadBtn = holder.getTaskAction()
                val loadSpeed = holder.getTaskSpeed()
                val loadStatus = holder.getTaskStatus()
                // The branch comes only from the button text: the pause string leads to starting,
                // the start string to pausing, the wait string to a hand-off.
                if (downloadBtn.text == downloadBtn.resources.getString(R.string.pause)) {
                    startTaskOrWarn(holder, downloadBtn, loadStatus)
                } else if (downloadBtn.text == downloadBtn.resources.getString(R.string.start)) {
                    val task = getItem(holder.adapterPosition)
                    // The task is paused and stored as -2 before startNext runs, so the queue
                    // advances past it instead of picking it up again.
                    FileDownloader.getImpl().pause(task.taskId)
                    DownloadListener.setActive(false)
                    mVodDao.updateLoadTaskStatus(task.taskId, FileDownloadStatus.paused)
                    DownloadManager.getInstance().startNext()
                    // Once paused, the button shows the pause string, so the next tap takes the
                    // start branch.
                    downloadBtn.text = downloadBtn.resources.getString(R.string.pause)
                } else if (downloadBtn.text == downloadBtn.resources.getString(R.string.wait)) {
                    // Hand-off: the running task is stopped so that this row's task can run in its
                    // place.
                    val currentTask = DownloadListener.getCurrentTask()
                    // Tagging the running task with key 3 before pausing it lets onPaused() in
                    // DownStatusListener tell this hand-off pause apart from any other pause.
                    if (null != currentTask) currentTask.setTag(3, "wait")
                    // Pauses every running task, the tagged current one included.
                    DownloadManager.getInstance().pauseAll()
                    // start this task once the current one has been paused
                    Handler().postDelayed({
                        val rowTask = getItem(holder.adapterPosition)
                        val baseDownloadTask = DownloadManager.getInstance().addTask(rowTask).getRunningTask(holder.getTaskId())
                        baseDownloadTask?.setTag(DownloadManager.TAG_PROGRESS, holder)
                        DownloadManager.getInstance().start(holder.getTaskId())
                    }, 1000)
                    // Set at once, before the delayed start actually runs.
                    downloadBtn.text = downloadBtn.resources.getString(R.string.start)
                    loadSpeed.text = ""
                }
                // Runs after any tagged tap, even when no text matched a branch.
                itemCheckListener.onSelectionChanged()
            }
        }
    }

    fun getAllSelected(): Boolean {
        return allSelected
    }

    fun setAllSelected(value: Boolean) {
        allSelected = value
    }

    /**
     * Without this call the singleton DownloadListener keeps sending events to this adapter.
     */
    fun unregisterListener() {
        DownloadListener.getInstance().removeUpdater(taskDownloadListener)
    }

    /**
     * Off Wi-Fi with the reminder setting off, only a tip dialog is shown and the task is left as
     * it was.
     */
    private fun startTaskOrWarn(holder: TaskItemViewHolder, downloadBtn: TextView, loadStatus: TextView) {
        if (!NetworkUtil.isWifiConnected(mContext) && !isLoadRemindOn) {
            val tipDialog = LoadTipDialog(mContext, R.string.no_wifi_load_tip)
            tipDialog.hideCancelBtn().setBtnText(R.string.ok)
                .setListener(DismissClickListener(tipDialog)).show()
        } else {
            resumeTask(holder, downloadBtn, loadStatus)
        }
    }

    /**
     * Writes status 0 to both the item and the database, then reloads the task list. If a download
     * is already active, the row is only marked as waiting and nothing is started here. Otherwise
     * the task is added, tagged with this holder and started at once.
     */
    private fun resumeTask(holder: TaskItemViewHolder, downloadBtn: TextView, loadStatus: TextView) {
        val task = getItem(holder.adapterPosition)
        task.status = 0.toString()
        mVodDao.updateLoadTaskStatus(holder.getTaskId(), 0.toByte())
        DownloadManager.getInstance().reloadTasks()
        if (DownloadListener.isActive()) {
            downloadBtn.text = downloadBtn.resources.getString(R.string.wait)
            loadStatus.text = loadStatus.resources.getString(R.string.tasks_manager_demo_status_pending)
        } else {
            val baseDownloadTask = DownloadManager.getInstance().addTask(task).getRunningTask(holder.getTaskId())
            baseDownloadTask?.setTag(DownloadManager.TAG_PROGRESS, holder)
            DownloadManager.getInstance().start(holder.getTaskId())
            downloadBtn.text = downloadBtn.resources.getString(R.string.start)
            loadStatus.text = loadStatus.resources.getString(R.string.tasks_manager_demo_status_pending)
        }
    }

    /**
     * News rows get a 112dp row with a wide 136x76dp poster, all others a 136dp row with a tall
     * 88x118dp poster. Both branches set every size because holders are recycled between types.
     */
    private fun updateItemLayout(holder: TaskItemViewHolder, task: LoadTask) {
        if (task.programType == "news") {
            val layoutParams = holder.getView<RelativeLayout>(R.id.content).layoutParams
            layoutParams.height = DensityUtil.dp2px(context, 112f)
            holder.getView<RelativeLayout>(R.id.content).layoutParams = layoutParams
            val params = holder.getView<RelativeLayout>(R.id.imageContent).layoutParams
            params.height = DensityUtil.dp2px(context, 76f)
            params.width = DensityUtil.dp2px(context, 136f)
            holder.getView<RelativeLayout>(R.id.imageContent).layoutParams = params
        } else {
            val lp = holder.getView<RelativeLayout>(R.id.content).layoutParams
            lp.height = DensityUtil.dp2px(context, 136f)
            holder.getView<RelativeLayout>(R.id.content).layoutParams = lp
            val params = holder.getView<RelativeLayout>(R.id.imageContent).layoutParams
            params.height = DensityUtil.dp2px(context, 118f)
            params.width = DensityUtil.dp2px(context, 88f)
            holder.getView<RelativeLayout>(R.id.imageContent).layoutParams = params
        }
    }

    /**
     * The tourist check comes first: a tourist whose login return code is "0" goes to login with
     * from_where true. Otherwise account type 2 opens the VIP screen, and any other case does
     * nothing.
     */
    private fun navigateByUserType() {
        val userType = PreferencesUtils.getValue(context, "user_type", "tourist") as String
        val accountType = App.getInstance().getAccountType()
        if ("tourist" == userType && "0" == App.getInstance().getLoginReturnCode()) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("from_where", true)
            context.startActivity(intent)
        } else if (2 == accountType) {
            val vip = Intent(context, VipActivity::class.java)
            context.startActivity(vip)
        }
    }

    /**
     * Only forwards to bindItem.
     */
    override fun convert(holder: TaskItemViewHolder, item: LoadTask) {
        bindItem(holder as TaskItemViewHolder, item)

    }

    protected fun bindItem(helper: TaskItemViewHolder, item: LoadTask) {
        helper.setText(R.id.tvTVTitle, item.name)
        // The size comes from the temporary file unless the task has completed; if that file does
        // not exist, the size text is left as it was.
        var sizedFilePath: String? = item.pathAndTempName
        when (DownloadManager.getInstance().queryStatus(item.taskId, item.pathAndName)) {
            FileDownloadStatus.completed -> {
                sizedFilePath = item.pathAndName
                helper.setText(R.id.tvTVSize, FileSizeUtil.getPathSize(sizedFilePath))
            }
            else -> {
                val file = File(sizedFilePath)
                if (file.exists()) {
                    helper.setText(R.id.tvTVSize, FileSizeUtil.getPathSize(sizedFilePath))
                }
            }
        }
        updateItemLayout(helper, item)
        val ivPoster = helper.getView<ImageView>(R.id.ivPoster)
        ImageLoader.loadImage(context, item.posterUrl, ivPoster, R.drawable.bg_program_default)
        val content = helper.getView<LinearLayout>(R.id.llLoadStatus)
        content?.setOnClickListener(statusClickListener)
        // The holder is stored on the status view so that the shared statusClickListener can
        // recover the row.
        helper.getView<LinearLayout?>(R.id.llLoadStatus)?.tag = helper
        // The id must be set before tagging, since findItemHolder compares the holder's id with
        // the task's id.
        helper.setTaskId(item.taskId)
        // Tagging the running task with this holder moves its events from any holder that showed
        // it before.
        val baseDownloadTask = DownloadManager.getInstance().getRunningTask(item.taskId)
        baseDownloadTask?.setTag(DownloadManager.TAG_PROGRESS, helper)
        // Until DownloadManager is running, the row shows a loading status and its action button
        // stays disabled.
        if (DownloadManager.getInstance().isRunning()) {
            helper.getTaskAction().isEnabled = true
            val status = DownloadManager.getInstance().getStatus(item.taskId).toByte()
            if (DownloadManager.getInstance().isCompleted(status)) {
                helper.onTaskComplete()
            } else if (status == FileDownloadStatus.error) {
                // The stored exception is a class name. For the two known names, a new instance of
                // that type is passed to onTaskError; any other or missing name gives a
                // ClassNotFoundException.
                val error = item.exception
                if (error != null) {
                    when (error) {
                        "FileDownloadOutOfSpaceException" ->
                            helper.onTaskError(status, DownloadManager.getInstance().getDownloadedBytes(item.taskId),
                                DownloadManager.getInstance().getTotalBytes(item.taskId),
                                FileDownloadOutOfSpaceException(1L, 1L, 1L))
                        "FileDownloadNetworkPolicyException" ->
                            helper.onTaskError(status, DownloadManager.getInstance().getDownloadedBytes(item.taskId),
                                DownloadManager.getInstance().getTotalBytes(item.taskId),
                                FileDownloadNetworkPolicyException())
                        else ->
                            helper.onTaskError(status, DownloadManager.getInstance().getDownloadedBytes(item.taskId),
                                DownloadManager.getInstance().getTotalBytes(item.taskId), ClassNotFoundException())
                    }
                } else
                    helper.onTaskError(status, DownloadManager.getInstance().getDownloadedBytes(item.taskId),
                        DownloadManager.getInstance().getTotalBytes(item.taskId), ClassNotFoundException())
            } else {
                helper.onTaskUpdate(status, DownloadManager.getInstance().getDownloadedBytes(item.taskId),
                    DownloadManager.getInstance().getTotalBytes(item.taskId))
            }
        } else {
            helper.getTaskStatus().setText(R.string.tasks_manager_demo_status_loading)
            helper.getTaskAction().isEnabled = false
        }
        // Leaving select mode clears allSelected, so rows start unchecked the next time select
        // mode is entered.
        if (selectMode) {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.VISIBLE
        } else {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.GONE
            allSelected = false
        }
        helper.getView<CheckBox>(R.id.ckSelect).isChecked = allSelected
        // The position is read at click time, so the callback gets the row's current place in the
        // list.
        helper.setOnClickListener(R.id.ckSelect, View.OnClickListener {
            val checkBox = it as CheckBox
            itemCheckListener.onItemChecked(checkBox, checkBox.isChecked, helper.adapterPosition, this@LoadOffCacheAdapter)
        })
        // The VIP and speed views are hidden on every bind, even though the VIP text and click
        // action are still set below.
        helper.getTaskOpenVip().visibility = View.GONE
        helper.getTaskSpeed().visibility = View.GONE
        helper.getTaskOpenVip().setOnClickListener(View.OnClickListener { navigateByUserType() })
        // Account types 3 and above get the fixed text; lower types get the string resource.
        if (App.getInstance().getAccountType() >= 3) {
            helper.getTaskOpenVip().text = "+100KB/s"
        } else {
            helper.getTaskOpenVip().setText(R.string.vip_up_speed)
        }
    }

    /**
     * Only the submit button closes the dialog; clicks on other ids are ignored.
     */
    class DismissClickListener(private val dialog: LoadTipDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.dialog_submit -> dialog.dismiss()
            }
        }
    }

    /**
     * Called from DownStatusListener.onCompleted with the finished row's adapter position.
     */
    interface LoadCallback {
        fun onTaskFinished(position: Int)
    }
}
