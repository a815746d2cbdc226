/*
 * A LinearLayout that inflates item_rank into itself from every constructor and exposes that
 * layout's title text and list views.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrelia.evvorix.R

class RankItem : LinearLayout{
    /**
     * Looked up lazily on first access, by which time every constructor has already inflated the
     * layout, and the found view is cached afterwards.
     */
    val title: TextView by lazy { findViewById(R.id.itemRankTitle) as TextView }

    val recyclerView: RecyclerView by lazy { findViewById(R.id.itemRankList) as RecyclerView }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }
}
