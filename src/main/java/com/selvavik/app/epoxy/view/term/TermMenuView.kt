/*
 * Epoxy model for a four-entry top menu that highlights the entry numbered by selectIndex (1 to 4)
 * and reports taps on other entries to the callback. The Holder collects the four entry containers
 * in viewList. Each bind attaches click handlers, clears all highlights with allUnSelect, and then
 * highlights the selected entry with selectView. The first entry is hidden whenever
 * isAuditSwitch() returns true. Each container must hold a MyTextView at child 0 and a MyImageView
 * at child 1, because both helpers cast those children directly.
 */
package com.selvavik.app.epoxy.view.term

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 标签页 顶部菜单
 */
@EpoxyModelClass(layout = R.layout.view_term_menu)
abstract class TermMenuView : EpoxyModelWithHolder<TermMenuView.Holder>() {

    /**
     * The default is 1. A null value or any value outside 1 to 4 leaves every entry unhighlighted,
     * because the when block below has no matching branch.
     */
    @EpoxyAttribute
    var selectIndex: Int? = 1

    /**
     * 点击事件
     */
    @EpoxyAttribute
    var block: ((Int) -> Unit)? = null

    override fun bind(holder: Holder) {
        // Visibility is set on every bind so that a recycled holder reflects the current result of
        // isAuditSwitch().
        holder.mLlIndex1.visibility = if (isAuditSwitch()) View.GONE else View.VISIBLE
        holder.viewList.forEach {
            // Tapping the entry that is already selected does nothing. For example, with
            // selectIndex 2, a tap on mLlIndex3 calls block(3) and a tap on mLlIndex2 is ignored.
            // The model never changes selectIndex itself, so the highlight only moves when a model
            // with a new index is bound.
            it.singleClickListener {
                when (it.id) {
                    R.id.mLlIndex1 -> {
                        if (selectIndex != 1)
                            block?.invoke(1)
                    }
                    R.id.mLlIndex2 -> {
                        if (selectIndex != 2)
                            block?.invoke(2)
                    }
                    R.id.mLlIndex3 -> {
                        if (selectIndex != 3)
                            block?.invoke(3)
                    }
                    R.id.mLlIndex4 -> {
                        if (selectIndex != 4)
                            block?.invoke(4)
                    }
                }
            }
        }
        // All entries are reset first, because a recycled holder may still show the previous
        // selection.
        holder.allUnSelect()
        when (selectIndex) {
            1 -> holder.selectView(holder.mLlIndex1)
            2 -> holder.selectView(holder.mLlIndex2)
            3 -> holder.selectView(holder.mLlIndex3)
            4 -> holder.selectView(holder.mLlIndex4)
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var viewList: MutableList<MyLinearLayout>
        lateinit var mLlIndex1: MyLinearLayout
        lateinit var mLlIndex2: MyLinearLayout
        lateinit var mLlIndex3: MyLinearLayout
        lateinit var mLlIndex4: MyLinearLayout
        override fun bindView(itemView: View) {
            // Entries are added in the order 1 to 4, matching the index values used by bind.
            viewList = ArrayList()
            mLlIndex1 = itemView.findViewById(R.id.mLlIndex1)
            mLlIndex2 = itemView.findViewById(R.id.mLlIndex2)
            mLlIndex3 = itemView.findViewById(R.id.mLlIndex3)
            mLlIndex4 = itemView.findViewById(R.id.mLlIndex4)
            viewList.add(mLlIndex1)
            viewList.add(mLlIndex2)
            viewList.add(mLlIndex3)
            viewList.add(mLlIndex4)
        }

        /****
         * 取消-选中
         */
        fun allUnSelect() {
            // The unselected style hides the indicator icon while keeping its space, and shows the
            // label at 15sp in grey.
            viewList.forEach {
                var tv = (it.getChildAt(0) as MyTextView)
                var iv = (it.getChildAt(1) as MyImageView)
                iv.inVisible()
                tv.setTextSize(15f)
                tv.setTextColor(Color.parseColor("#666666"))
            }
        }

        /****
         * 选中
         */
        fun selectView(v: MyLinearLayout) {
            // The selected style shows the indicator icon and enlarges the label to 17sp in the
            // highlight color.
            var tv = (v.getChildAt(0) as MyTextView)
            var iv = (v.getChildAt(1) as MyImageView)
            iv.visible()
            tv.setTextSize(17f)
            tv.setTextColor(Color.parseColor("#FAC095"))
        }
    }
}
