/*
 * An Epoxy model that draws a six-tab course menu and reports taps on tabs other than the current
 * one. On bind, the model gives every tab in the holder's viewList a click handler. It then resets
 * all tabs to the unselected look and highlights the tab that matches selectIndex. Holder.bindView
 * must run first so that the six layouts and viewList exist before bind uses them. When
 * isAuditSwitch() is true, tabs 3 and 4 are hidden.
 */
package com.selvavik.app.epoxy.view.kc

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

//课程菜单
@EpoxyModelClass(layout = R.layout.item_course_menu)
abstract class CourseMenuView : EpoxyModelWithHolder<CourseMenuView.Holder>() {

    /**
     * Callback that receives the 1-based index of a tapped tab. It runs only when that index
     * differs from selectIndex, so tapping the current tab again does nothing.
     */
    @EpoxyAttribute
    var block: ((Int) -> Unit)? = null

    /**
     * The 1-based index of the highlighted tab. A null or a value outside 1..6 leaves every tab
     * unselected.
     */
    @EpoxyAttribute
    var selectIndex: Int? = 1

    override fun bind(holder: Holder) {
        //设置状态
        holder.viewList.forEach {
            // Each tab's view id is mapped to its index. For example, with selectIndex 2, tapping
            // mLlIndex5 calls block(5), while tapping mLlIndex2 calls nothing.
            it.singleClickListener { view ->
                when (view.id) {
                    R.id.mLlIndex1 -> {
                        if (selectIndex != 1) {
                            block?.invoke(1)
                        }
                    }
                    R.id.mLlIndex2 -> {
                        if (selectIndex != 2) {
                            block?.invoke(2)
                        }
                    }
                    R.id.mLlIndex3 -> {
                        if (selectIndex != 3) {
                            block?.invoke(3)
                        }
                    }
                    R.id.mLlIndex4 -> {
                        if (selectIndex != 4) {
                            block?.invoke(4)
                        }
                    }
                    R.id.mLlIndex5 -> {
                        if (selectIndex != 5) {
                            block?.invoke(5)
                        }
                    }
                    R.id.mLlIndex6 -> {
                        if (selectIndex != 6) {
                            block?.invoke(6)
                        }
                    }
                    else -> {}
                }
            }
        }
        // The reset must come before the highlight, because Epoxy reuses holders and a highlight
        // from an earlier bind would otherwise stay.
        holder.allUnSelect()
        when (selectIndex) {
            1 -> {
                holder.selectView(holder.mLlIndex1)
            }
            2 -> {
                holder.selectView(holder.mLlIndex2)
            }
            3 -> {
                holder.selectView(holder.mLlIndex3)
            }
            4 -> {
                holder.selectView(holder.mLlIndex4)
            }
            5 -> {
                holder.selectView(holder.mLlIndex5)
            }
            6 -> {
                holder.selectView(holder.mLlIndex6)
            }
        }
        // Hiding runs after selection, so a selected tab 3 or 4 keeps its highlight styling but is
        // not shown.
        if (isAuditSwitch()) {
            holder.mLlIndex3.gone()
            holder.mLlIndex4.gone()
        }
    }

    inner class Holder : EpoxyHolder() {

        lateinit var mLlIndex1: MyLinearLayout
        lateinit var mLlIndex2: MyLinearLayout
        lateinit var mLlIndex3: MyLinearLayout
        lateinit var mLlIndex4: MyLinearLayout
        lateinit var mLlIndex5: MyLinearLayout
        lateinit var mLlIndex6: MyLinearLayout
        lateinit var viewList: MutableList<MyLinearLayout>

        /**
         * Each tab layout must hold a MyTextView at child 0 and a MyImageView underline at child
         * 1; the casts throw if it does not. The unselected look is the underline passed to
         * inVisible and 15sp grey text.
         */
        fun allUnSelect() {
            viewList.forEach {
                val textview = it.getChildAt(0) as MyTextView
                val line = it.getChildAt(1) as MyImageView
                line.inVisible()
                textview.textSize = 15.0f
                textview.setTextColor(Color.parseColor("#666666"))
            }
        }

        /**
         * The selected look shows the underline and enlarges the text to 17 with a different color
         * than the unselected state.
         */
        fun selectView(v: MyLinearLayout) {
            val textview = v.getChildAt(0) as MyTextView
            val line = v.getChildAt(1) as MyImageView
            line.visible()
            textview.textSize = 17.0f
            textview.setTextColor(Color.parseColor("#FAC095"))
        }

        /**
         * Builds a fresh viewList on every call, so the list holds only the layouts of the item
         * view being bound.
         */
        override fun bindView(itemView: View) {
            viewList = mutableListOf<MyLinearLayout>()
            mLlIndex1 = itemView.findViewById(R.id.mLlIndex1)
            mLlIndex2 = itemView.findViewById(R.id.mLlIndex2)
            mLlIndex3 = itemView.findViewById(R.id.mLlIndex3)
            mLlIndex4 = itemView.findViewById(R.id.mLlIndex4)
            mLlIndex5 = itemView.findViewById(R.id.mLlIndex5)
            mLlIndex6 = itemView.findViewById(R.id.mLlIndex6)
            viewList.add(mLlIndex1)
            viewList.add(mLlIndex2)
            viewList.add(mLlIndex3)
            viewList.add(mLlIndex4)
            viewList.add(mLlIndex5)
            viewList.add(mLlIndex6)
        }

    }
}
