/*
 * Binds cached files and directories to item_off_cache rows, filling title, poster, status and
 * size from the SDVodDao records for each path. Directories show a file count and plain files show
 * how far they were watched. The owner sets editMode and selectAll before a refresh to drive every
 * row's checkbox, and checkbox clicks go back to the owner through itemCheckListener.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.util.CacheFileUtil
import com.fenrelia.evvorix.util.FileSizeUtil
import com.fenrelia.evvorix.util.ImageLoader
import java.io.File

class OfflineCacheAdapter(val context: Context) : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_off_cache) {
    val mVodDao by lazy { SDVodDao(context) }

    /**
     * Must be assigned before any checkbox is clicked, because the click handler reads it and an
     * unset lateinit throws.
     */
    lateinit var itemCheckListener: ItemCheckListener

    /**
     * Turns milliseconds into text: under 1000 reads as not watched, above 60000 as whole minutes
     * (150000 gives 2), and anything between as whole seconds, so exactly 60000 gives 60.
     */
    private fun formatPlayTime(playTime: Long, suffix: String): String {
        val result = when {
            playTime < 1000 -> context.getString(R.string.no_watch) + suffix
            playTime > 60 * 1000 -> mContext.getString(R.string.watch_to) + playTime / 1000 / 60 + mContext.getString(R.string.minute) + suffix
            else -> mContext.getString(R.string.watch_to) + playTime / 1000 + mContext.getString(R.string.sec) + suffix
        }
        return result
    }

    var selectAll = false

    var editMode = false;


    override fun convert(helper: BaseViewHolder, item: File) {
        // Only the row at adapter position 1 shows rlFirst; the else branch is needed because a
        // recycled row may still have it visible.
        if (helper.adapterPosition == 1) {
            helper.getView<View>(R.id.rlFirst).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.rlFirst).visibility = View.GONE
        }

        val ivTVPoster = helper.getView<ImageView>(R.id.ivTVPoster)

        if (item.isDirectory) {
            // A directory named display gets a fixed icon and title instead of a database lookup.
            if (TextUtils.equals(item.name, "display")) {
                ivTVPoster.setImageResource(R.drawable.icon_dir)
                helper.setText(R.id.tvTVTitle, context.resources.getString(R.string.display_title))
            } else {
                // The title comes from the task keyed by directory and the poster from a separate
                // lookup by the same path; missing values fall back to the default image or the
                // placeholder title.
                val task: LoadTask? = mVodDao.queryLoadTaskByDir(item.path)
                val poster = mVodDao.queryPosterByPath(item.path)
                ImageLoader.loadBitmap(context, poster?: "", ivTVPoster,
                        R.drawable.bg_program_default)
                helper.setText(R.id.tvTVTitle, task?.dirName ?: "__")
            }
            helper.setText(R.id.tvTVStatus, context.resources.getString(R.string.num_video, CacheFileUtil.countFiles(item).toString()))
        } else {
            val task: LoadTask? = mVodDao.queryLoadTaskByPath(item.path)
            val posterUrl = task?.posterUrl ?: ""
            ImageLoader.loadImage(context, posterUrl, ivTVPoster , R.drawable.bg_program_default)

            helper.setText(R.id.tvTVStatus, formatPlayTime(task?.playTime ?: 0, ""))
            helper.setText(R.id.tvTVTitle, task?.name ?: "__")
        }
        helper.setText(R.id.tvTVSize, FileSizeUtil.getPathSize(item.path))

        if (editMode) {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.VISIBLE
        } else {
            helper.getView<CheckBox>(R.id.ckSelect).visibility = View.GONE
            // Leaving edit mode also clears selectAll, so rows start unchecked the next time edit
            // mode is turned on unless the owner sets it again.
            selectAll = false
        }
        helper.getView<CheckBox>(R.id.ckSelect).isChecked = selectAll
        // The File itself is handed back, not a position, so the listener gets the item this row
        // was last bound to.
        helper.setOnClickListener(R.id.ckSelect, object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemCheckListener.onItemChecked(v as CheckBox, (v as CheckBox).isChecked, item, this@OfflineCacheAdapter)
            }
        })
    }

    interface ItemCheckListener {
        fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean, file: File, adapter: com.fenrelia.evvorix.adapter.OfflineCacheAdapter)
    }
}
