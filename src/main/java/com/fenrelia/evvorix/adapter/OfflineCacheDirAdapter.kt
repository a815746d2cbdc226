/*
 * Binds the cached files of one directory to item_off_cache_dir rows, using the LoadTask stored
 * for each file path to fill the title, watch progress, poster and row size. News programs get a
 * short row with a wide poster, and everything else gets a tall row with a narrow poster. Two
 * owner-set flags drive the checkbox: selectAll shows or hides it and editMode sets its checked
 * state. Clicks report the row position back through itemCheckListener.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.util.DensityUtil
import com.fenrelia.evvorix.util.FileSizeUtil
import com.fenrelia.evvorix.util.ImageLoader
import java.io.File

class OfflineCacheDirAdapter(val context: Context) : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_off_cache_dir) {
    val mVodDao by lazy { SDVodDao(context) }

    /**
     * Must be set before any checkbox click, because the handler dereferences it.
     */
    lateinit var itemCheckListener: ItemCheckListener


    /**
     * Here this flag controls checkbox visibility, not the checked state.
     */
    var selectAll = false

    /**
     * Sets the checked state of every visible checkbox; convert clears it whenever selectAll is
     * false.
     */
    var editMode = false;

    /**
     * Same thresholds as a three-way split: 500 gives not watched, 45000 gives 45 seconds, and
     * 180000 gives 3 minutes.
     */
    private fun formatPlayTime(playTime: Long): String {
        val result = when {
            playTime < 1000 -> context.getString(R.string.no_watch)
            playTime > 60 * 1000 -> mContext.getString(R.string.watch_to) + playTime / 1000 / 60 + mContext.getString(R.string.minute)
            else -> mContext.getString(R.string.watch_to) + playTime / 1000 + mContext.getString(R.string.sec)
        }
        return result
    }


    /**
     * Both branches set every size because view holders are recycled; setting only the news case
     * would leave a news row's short size on a later non-news row. The dp values are converted to
     * pixels for the current screen density.
     */
    private fun updateItemLayout(helper: BaseViewHolder, task: LoadTask?) {
        if (task?.programType == "news") {
            var layoutParams = helper.getView<RelativeLayout>(R.id.content).layoutParams
            layoutParams.height = DensityUtil.dpToPx(context, 112f)
            helper.getView<RelativeLayout>(R.id.content).layoutParams = layoutParams

            layoutParams = helper.getView<ImageView>(R.id.ivTVPoster).layoutParams
            layoutParams.height = DensityUtil.dpToPx(context, 76f)
            layoutParams.width = DensityUtil.dpToPx(context, 136f)

            helper.getView<ImageView>(R.id.ivTVPoster).layoutParams = layoutParams
        } else {
            var layoutParams = helper.getView<RelativeLayout>(R.id.content).layoutParams
            layoutParams.height = DensityUtil.dpToPx(context, 136f)
            helper.getView<RelativeLayout>(R.id.content).layoutParams = layoutParams

            layoutParams = helper.getView<ImageView>(R.id.ivTVPoster).layoutParams
            layoutParams.height = DensityUtil.dpToPx(context, 118f)
            layoutParams.width = DensityUtil.dpToPx(context, 88f)

            helper.getView<ImageView>(R.id.ivTVPoster).layoutParams = layoutParams
        }
    }

    override fun getItem(position: Int): File {
        return super.getItem(position)
    }

    override fun convert(helper: BaseViewHolder, item: File) {
        // A null task, meaning no record for this path, still renders with the placeholder title,
        // not watched, and the default poster.
        val task: LoadTask? = mVodDao.queryLoadTaskByPath(item.path)
        helper.setText(R.id.tvTVTitle, task?.name ?: "_")
        helper.setText(R.id.tvTVStatus, formatPlayTime(task?.playTime ?: 0))
        helper.setText(R.id.tvTVSize, FileSizeUtil.getPathSize(item.path))
        updateItemLayout(helper, task)

        if (selectAll) {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.VISIBLE
        } else {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.GONE
            // Hiding the checkboxes also resets editMode, so rows bound after this one render
            // unchecked.
            editMode = false
        }
        val ivTVPoster = helper.getView<ImageView>(R.id.ivTVPoster)
        val posterUrl = task?.posterUrl ?: ""
        ImageLoader.loadImage(context, posterUrl, ivTVPoster, R.drawable.bg_program_default)
        helper.getView<CheckBox>(R.id.ckSelect).isChecked = editMode
        helper.setOnClickListener(R.id.ckSelect, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is read at click time rather than captured at bind time, so it
                // reflects moves since binding; it can be NO_POSITION if the row is being removed.
                itemCheckListener.onItemChecked(v as CheckBox, (v as CheckBox).isChecked, helper.adapterPosition, this@OfflineCacheDirAdapter)
            }
        })
    }

    interface ItemCheckListener {
        fun onItemChecked(ckSelect: CompoundButton, checked: Boolean, position: Int, adapter: OfflineCacheDirAdapter)
    }
}
