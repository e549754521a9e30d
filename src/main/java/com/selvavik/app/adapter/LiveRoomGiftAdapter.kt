/*
 * Renders each row, a list of strings, as a flexbox of fixed-width gift cells whose text is the
 * string plus a fixed suffix. Every bind clears the flexbox and inflates fresh cells, so a
 * recycled row never keeps cells from an earlier list.
 */
package com.selvavik.app.adapter

import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.requestWidth
import com.selvavik.app.ext.screenWidth
import com.selvavik.app.view.MyTextView

class LiveRoomGiftAdapter :
    BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_live_room_gift) {

    private var bean: String? = null

    /**
     * Five cells per row with six 14dp gaps: if screenWidth is 1080 and 14.dp is 42, then (1080 -
     * 252) / 5 gives about 165.
     */
    var itemWidth = (screenWidth - 14.dp * 6) / 5

    private var block: ((FindMasterBean.ProductBean.DataBean) -> Unit)? = null

    lateinit var inflater: LayoutInflater

    override fun convert(holder: BaseViewHolder, l: List<String>) {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(context)
        }

        val layout = holder.getView<FlexboxLayout>(R.id.flex_box_layout)
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }

        for (i in l.indices) {
            val s: String? = l[i]
            // A null entry ends the row, and any strings after it are skipped.
            if (s == null) break
            val view = inflater.inflate(R.layout.item_live_room_gift_item_item, null)
            layout.addView(view)
            view.requestWidth(itemWidth)

            val tv = view.findViewById<MyTextView>(R.id.tv_spend)
            tv.text = "${s}太极珠"
        }

    }

    /**
     * 点击事件
     */
    fun onClick(block: (c: FindMasterBean.ProductBean.DataBean) -> Unit) {
        this.block = block
    }

}
