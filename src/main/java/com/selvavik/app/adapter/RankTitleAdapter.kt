/*
 * Renders a list of rank titles in which the checked entry shows its icon and gets larger 15sp
 * text in a warm color, and forwards taps on unchecked entries to an optional listener. The
 * adapter never changes isCheck itself, so the selection only moves when the listener's owner
 * updates the items and refreshes the list.
 */
package com.selvavik.app.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.RankTitleBean
import com.selvavik.app.ext.ensure
import com.selvavik.app.ext.otherwise
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

open class RankTitleAdapter : BaseQuickAdapter<RankTitleBean?, BaseViewHolder>(R.layout.layout_item_rank_title) {
    var listener: RankTitleItemClickListener? = null
    open fun setRankTitleItemClickListener(listener: RankTitleItemClickListener) {
        this.listener = listener
    }

    interface RankTitleItemClickListener {
        fun clickRankTitle(item: RankTitleBean)
    }

    override fun convert(holder: BaseViewHolder, item: RankTitleBean?) {
        // Null entries are skipped, which leaves the recycled row's previous contents in place.
        item ?: return
        val itemView = holder.itemView
        val mIvTitle = itemView.findViewById<MyImageView>(R.id.mIvTitle)
        val mTvTitle = itemView.findViewById<MyTextView>(R.id.mTvTitle)
        mIvTitle.visibility = item.isCheck ensure { View.VISIBLE } otherwise { View.INVISIBLE }
        mTvTitle.text = item.content
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isCheck ensure { 15f } otherwise { 14f })
        mTvTitle.setTextColor(Color.parseColor(item.isCheck ensure { "#FAB989" } otherwise { "#ABAAAA" }))
        itemView.setOnClickListener {
            // Tapping the title that is already checked does nothing, so the listener only hears
            // about switches to another title.
            if (item.isCheck) return@setOnClickListener
            listener?.clickRankTitle(item)
        }
    }
}
