/*
 * Lists download tasks in a popup, binds each row's layout, title, poster and stored download
 * state, and starts or deletes a download when the row's action area is clicked. Stored state
 * comes from a cache that reloadTasks fills from SDVodDao, so reloadTasks must run before the
 * first row binds. A running FileDownloader task carries its bound row holder under
 * DownloadManager.TAG_PROGRESS. The nested DownStatusListener, registered with the
 * DownloadListener singleton at construction, reads that tag to push download callbacks into the
 * row.
 */
package com.fenrelia.evvorix.adapter

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.liulishuo.filedownloader.BaseDownloadTask
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.content.DownloadDatabaseListener
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.download.DownloadListener
import com.fenrelia.evvorix.download.DownloadManager
import com.fenrelia.evvorix.taskholder.BaseTaskViewHolder as BaseItemViewHolder
import com.fenrelia.evvorix.taskholder.LoadItemViewHolder
import com.fenrelia.evvorix.util.DensityUtil
import com.fenrelia.evvorix.util.NetworkUtil
import com.fenrelia.evvorix.util.ImageLoader
import com.fenrelia.evvorix.util.PreferencesUtils
import com.fenrelia.evvorix.view.LoadDialogView
import com.fenrelia.evvorix.view.LoadTipDialog
import java.io.File

/**
 * selectedPosition is compared with each row's adapter position to pick the title colour. vipFlag
 * equal to "1" shows the badge on every row; null or any other value hides it.
 */
class LoadPopAdapter(val loadDialogView: LoadDialogView, private val vipFlag: String?, private val selectedPosition: Int)
    : BaseQuickAdapter<LoadTask, LoadItemViewHolder>(R.layout.item_load_pop) {

    /**
     * One status listener per adapter, connected in init so that download callbacks can reach rows
     * bound later; unregisterListener disconnects it when the popup's view goes.
     */
    private val taskDownloadListener by lazy { DownStatusListener(loadDialogView) }
    /**
     * Cached copy of every stored download task, read by showDownloadStatus. It is only assigned
     * by reloadTasks, so binding a row before the first reloadTasks call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDaoLoadTasks: List<LoadTask>
    val mVodDao by lazy { SDVodDao(loadDialogView.activity) }
    /**
     * Read once per adapter on first use, so a change to the stored switch while the popup is open
     * is not seen; an unset value counts as false.
     */
    val isLoadRemindOn by lazy { PreferencesUtils.getValue(loadDialogView.activity,
            "load_remind_switch", false) as Boolean }

    init {
        DownloadListener.getInstance().addUpdater(taskDownloadListener)
    }

    // Forwards download callbacks to the item holder currently bound to the task
    class DownStatusListener(private val loadDialogView: LoadDialogView) : DownloadListener.StatusUpdater {

        /**
         * Returns the holder only while the running task's tag still belongs to that task. Rows
         * are recycled, and bindItem rewrites helper.taskId, so a holder rebound to another item
         * keeps the old task's tag but fails the id check. This stops one task's progress from
         * being drawn on another row.
         */
        private fun findHolder(task: BaseDownloadTask): BaseItemViewHolder? {
            val runningTask = DownloadManager.getInstance().getRunningTask(task.id)
            if (runningTask == null || runningTask.getTag(DownloadManager.TAG_PROGRESS) == null) {
                return null
            }
            val holder = runningTask.getTag(DownloadManager.TAG_PROGRESS) as BaseItemViewHolder

            if (holder.taskId != runningTask.id) {
                return null
            }
            return holder
        }

        override fun onWarn(task: BaseDownloadTask) {
        }

        /**
         * Each callback passes its own state code to onTaskUpdate: 1 for pending, 2 for connected,
         * 3 for progress and -2 for paused; bytes are widened to Long.
         */
        override fun onPending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            findHolder(task)?.onTaskUpdate(1, soFarBytes.toLong(), totalBytes.toLong())
        }

        override fun onConnected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            findHolder(task)?.onTaskUpdate(2, soFarBytes.toLong(), totalBytes.toLong())
        }

        /**
         * Errors report the large-file byte counts from the task itself, because this callback
         * gets no byte arguments.
         */
        override fun onError(task: BaseDownloadTask?, e: Throwable?) {
            if (task != null) {
                findHolder(task)?.onTaskError(-1, task.largeFileSoFarBytes, task.largeFileTotalBytes, e)
            }
        }

        override fun onCompleted(task: BaseDownloadTask) {
            // A task with id 0 that reused an existing file is handled without the running-task
            // lookup: the holder comes straight from the task's own tag. The stored row is set to
            // status -3 through a DAO built on App.instance, so this does not depend on the
            // popup's activity.
            if (task.id == 0 && task.isReusedOldFile) {
                val holder = task.getTag(DownloadManager.TAG_PROGRESS) as BaseItemViewHolder
                val mVodDao = SDVodDao(App.instance)
                mVodDao.updateLoadTaskStatus(holder.taskId, -3)
                holder.onTaskComplete()
            } else {
                // A normal completion updates the row only if its holder is still bound to this
                // task, and then refreshes the dialog's load status.
                findHolder(task)?.let {
                    it.onTaskComplete()
                    loadDialogView.unLoadStatus()
                }
            }
        }

        override fun onProgress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            findHolder(task)?.onTaskUpdate(3, soFarBytes.toLong(), totalBytes.toLong())
        }

        override fun onStarted(task: BaseDownloadTask) {
        }

        override fun onPaused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            findHolder(task)?.onTaskUpdate(-2, soFarBytes.toLong(), totalBytes.toLong())
        }


    }

    override fun convert(helper: LoadItemViewHolder, item: LoadTask) {
        bindItem(helper as LoadItemViewHolder, item)
    }

    /**
     * The steps run in a fixed order. Layout sizing comes first, then text, badge and poster. The
     * action view's tag is reset to false, stored status is drawn, and the running task, if any,
     * is tagged with this holder. Last, the computed task id is copied to both item and holder so
     * findHolder and startLoad can match it.
     */
    protected fun bindItem(helper: LoadItemViewHolder, item: LoadTask) {
        adjustItemLayout(helper, item)
        helper.setText(R.id.title, item.name)

        // 当前选中播放显示高亮
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView<TextView>(R.id.title).setTextColor(loadDialogView.activity!!.resources.getColor(R.color.color_18aaf2))
        } else {
            helper.getView<TextView>(R.id.title).setTextColor(loadDialogView.activity!!.resources.getColor(R.color.color_303030))
        }

        // TextUtils.equals treats null as unequal to "1", so a missing flag hides the badge.
        if (TextUtils.equals(vipFlag, "1")) {
            helper.getView<TextView>(R.id.isVip).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.isVip).visibility = View.GONE
        }

        ImageLoader.loadImage(loadDialogView.activity, item.posterUrl, helper.getView<ImageView>(R.id.poster), R.drawable.bg_program_default)
        // A recycled row starts in the start-download state; startLoad sets the tag to true, and
        // confirming deletion sets it back to false.
        helper.loadLayout.setTag(false)
        showDownloadStatus(helper, item)
        val taskId = DownloadDatabaseListener.generateTaskId(item.contentId, item.pathAndName)
        val downloadTask = DownloadManager.getInstance().getRunningTask(taskId)
        // Re-tagging on every bind moves callbacks for an already running task to whichever holder
        // now shows it.
        if (downloadTask != null) {
            downloadTask.setTag(DownloadManager.TAG_PROGRESS, helper)
        }
        item.taskId = taskId
        helper.taskId = item.taskId
        helper.loadLayout
                .setOnClickListener { v ->
                    if (v.tag == null || v.tag == false) {
                        loadWithWifiCheck(v, helper, item)
                    } else {
                        showDeleteDialog(item, v)
                    }
                }
    }

    /**
     * The download starts when Wi-Fi is connected or the remind switch is on. Otherwise only a tip
     * dialog opens, with a single OK button that closes it, and nothing is queued.
     */
    private fun loadWithWifiCheck(v: View, helper: LoadItemViewHolder, task: LoadTask) {
        if (NetworkUtil.isWifiConnected(loadDialogView.activity) || this.isLoadRemindOn) {
            startLoad(v, helper, task)
        } else {
            val dialog = LoadTipDialog(loadDialogView.activity, R.string.no_wifi_load_tip)
            dialog.hideCancelBtn()
                    .setBtnText(R.string.ok)
                    .setListener(DismissClickListener(dialog))
                    .show()
        }
    }

    /**
     * The row is first reset to the no-download icon and empty text, so a task with no stored
     * match shows as not downloaded. Every cached task with the same contentId is then applied in
     * list order, and the last match is drawn over the earlier ones.
     */
    fun showDownloadStatus(helper: LoadItemViewHolder, loadTask: LoadTask) {
        helper.taskAction.setBackgroundDrawable(loadDialogView.activity!!.resources.getDrawable(R.drawable.icon_no_load))
        helper.taskStatus.text = ""
        val temps = mDaoLoadTasks
                .filterTo(ArrayList<LoadTask>()) { loadTask.contentId == it.contentId }
        temps
                .forEach {
                    helper.updateStatus(it.status.toByte(), it.exception)
                }
    }


    private fun showDeleteDialog(task: LoadTask, view: View) {
        val dialog = LoadTipDialog(loadDialogView.activity, R.string.delete_this_task)
        // Confirming deletion pauses every FileDownloader task, not only this one. It then removes
        // the temp and final files and the stored row (contentId must be non-null), and refreshes
        // the local cache. After 500 ms the manager reloads its tasks, restarts them all and
        // redraws the list. Handler() binds to the current thread's looper, which is the UI thread
        // here because this runs from a click.
        dialog.setListener(View.OnClickListener({ v ->
            when (v.id) {
                R.id.dialog_submit -> {
                    view.tag = false
                    com.liulishuo.filedownloader.FileDownloader.getImpl().pauseAll()
                    File(task.pathAndTempName).delete()
                    File(task.pathAndName).delete()
                    mVodDao.deleteLoadTask(task.contentId!!, task.dir)
                    reloadTasks()
                    Handler().postDelayed({
                        DownloadManager.getInstance().reloadTasks()
                        DownloadManager.getInstance().startAll()
                        notifyDataSetChanged()
                    }, 500)
                    loadDialogView.unLoadStatus()

                    dialog.dismiss()
                }

                R.id.dialog_cancel -> dialog.dismiss()
                else -> {
                }
            }
        }))
        dialog.show()
    }

    /**
     * Flags the view so the next click offers deletion instead of starting again, and shows the
     * waiting state at once. It tags the new running task with this holder before start, so early
     * callbacks can already find the row. task.taskId must have been set by bindItem first.
     */
    private fun startLoad(view: View, helper: LoadItemViewHolder, task: LoadTask) {
        view.tag = true
        helper.taskStatus.visibility = View.VISIBLE
        helper.taskStatus.text = view.resources.getString(R.string.waiting)
        val downloadTask = DownloadManager.getInstance().addTask(task)
        val runningTask = downloadTask.getRunningTask(task.taskId)
        if (runningTask != null) {
            runningTask.setTag(DownloadManager.TAG_PROGRESS, helper)
        }
        helper.taskAction.background = loadDialogView.activity!!.resources.getDrawable(R.drawable.icon_wait_load)
        DownloadManager.getInstance().start(task.taskId)
        loadDialogView.unLoadStatus()
    }

    /**
     * Every branch sets content height, image width, title centring and episode visibility
     * explicitly, so a recycled row never keeps values from another program type. In addRule, -1
     * equals RelativeLayout.TRUE and turns vertical centring on, while 0 turns it off. News rows
     * use 60dp height and 70dp image width; other rows use 80dp and 50dp. Only variety and
     * documentary rows show seriesNumber above an uncentred title.
     */
    private fun adjustItemLayout(helper: LoadItemViewHolder, task: LoadTask) {

        if (task.programType == "news") {
            val layoutParams = helper.getView<LinearLayout>(R.id.content).getLayoutParams()
            layoutParams.height = DensityUtil.dip2px(loadDialogView.activity, 60.0f)
            helper.getView<LinearLayout>(R.id.content).setLayoutParams(layoutParams)

            val lp = helper.getView<RelativeLayout>(R.id.imageContent).getLayoutParams()
            lp.width = DensityUtil.dip2px(loadDialogView.activity, 70.0f)
            helper.getView<RelativeLayout>(R.id.imageContent).setLayoutParams(lp)

            val params = helper.getView<TextView>(R.id.title).getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            helper.getView<TextView>(R.id.title).setLayoutParams(params)

            helper.getView<View>(R.id.periodical).setVisibility(View.GONE)
        } else {
            val layoutParams = helper.getView<LinearLayout>(R.id.content).getLayoutParams()
            layoutParams.height = DensityUtil.dip2px(loadDialogView.activity, 80.0f)
            helper.getView<LinearLayout>(R.id.content).setLayoutParams(layoutParams)

            val lp = helper.getView<RelativeLayout>(R.id.imageContent).getLayoutParams()
            lp.width = DensityUtil.dip2px(loadDialogView.activity, 50.0f)
            helper.getView<RelativeLayout>(R.id.imageContent).setLayoutParams(lp)

            if (task.programType == "variety" || task.programType == "documentary") {
                val params = helper.getView<TextView>(R.id.title).getLayoutParams() as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                helper.getView<TextView>(R.id.title).setLayoutParams(params)

                helper.getView<View>(R.id.periodical).setVisibility(View.VISIBLE)
                helper.getView<TextView>(R.id.periodical).setText(task.seriesNumber)
            } else {
                val params = helper.getView<TextView>(R.id.title).getLayoutParams() as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
                helper.getView<TextView>(R.id.title).setLayoutParams(params)

                helper.getView<View>(R.id.periodical).setVisibility(View.GONE)
            }
        }


    }

    /**
     * Without this call the DownloadListener singleton keeps the listener, and with it
     * loadDialogView, after the popup closes.
     */
    fun unregisterListener() {
        DownloadListener.getInstance().removeUpdater(taskDownloadListener)
    }

    /**
     * Replaces the cache with all stored tasks; rows pick up the new data only when they are bound
     * again.
     */
    fun reloadTasks() {
        mDaoLoadTasks = mVodDao.queryAllLoadTask()
    }
}
