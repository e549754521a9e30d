/*
 * Lays out every product of a FindMasterBean as equal-width text chips in a wrapping
 * FlexboxLayout, and highlights the one whose dpid matches the selection given to setBean. Chip
 * taps go to the block registered through onClick. setBean stores the new selection and rebinds
 * all rows so the highlight moves.
 */
package com.selvavik.app.adapter

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.view.MyTextView

class FindMasterAdapter : BaseQuickAdapter<FindMasterBean, BaseViewHolder>(R.layout.item_findmaster) {

    /**
     * Three chips per line: with getScreenWidth() at 1080 and getDp(90) at 270, each chip is (1080
     * - 270) / 3 = 270 wide.
     */
    var itemWidth = (getScreenWidth() - getDp(90)) / 3
    var itemHeight = getDp(36)
    private var bean: FindMasterBean.ProductBean.DataBean? = null
    private var block: ((FindMasterBean.ProductBean.DataBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FindMasterBean) {
        val flexBoxLayout = holder.getView<FlexboxLayout>(R.id.flex_box_layout)

        // Recycled views keep their old chips, so those are cleared before the new chips are
        // built.
        if (flexBoxLayout.childCount > 0) {
            flexBoxLayout.removeAllViews()
        }
        flexBoxLayout.setPadding(getDp(25), 0, getDp(25), 0)
        item.productList?.forEachIndexed { index, data ->

            val bean = data ?: return
            val tipView = MyTextView(context)
            flexBoxLayout.addView(tipView)
            // addView has already given the chip Flexbox layout params, and this cast relies on
            // that.
            val params = tipView.layoutParams as FlexboxLayout.LayoutParams
            params.width = itemWidth
            params.height = itemHeight
            tipView.gravity = Gravity.CENTER
            tipView.textSize = 14f
            tipView.text = bean.dpName
            tipView.setBackgroundResource(R.drawable.find_password_item_bg)
            if (this.bean?.dpid == bean.dpid) {
                tipView.isSelected = true
                tipView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                tipView.isSelected = false
                tipView.setTextColor(ContextCompat.getColor(context, R.color.aeaeae))
            }
            tipView.layoutParams = params
            tipView.setOnClickListener {
                block?.invoke(bean)
            }
        }
    }


    fun setBean(bean: FindMasterBean.ProductBean.DataBean) {
        this.bean = bean
        notifyDataSetChanged()
    }

    fun onClick(block: (FindMasterBean.ProductBean.DataBean) -> Unit) {
        this.block = block
    }
}
