/*
 * Renders a row of five menu tabs in an Epoxy list and reports taps on them. Holder.bindView
 * collects the five tab layouts into viewList in index order. bind then sets click handlers that
 * pass a tab's 1-based index to block, and repaints the row by resetting every tab with
 * allUnSelect before highlighting the tab that matches selectIndex.
 */
package com.selvavik.app.epoxy.view.master

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * @description 匠人店铺菜单样式
 */
@EpoxyModelClass(layout = R.layout.item_master_menu)
abstract class MasterMenuView : EpoxyModelWithHolder<MasterMenuView.Holder>() {

    /**
     * A 1-based tab index. Null or any value outside 1..5 leaves every tab in the reset style.
     */
    @EpoxyAttribute
    var selectIndex: Int? = 1

    /**
     * Receives the index of the tapped tab. It is skipped for the tab that is already selected,
     * and nothing happens while it is null.
     */
    @EpoxyAttribute
    var block: ((index: Int) -> Unit)? = null

    override fun bind(holder: MasterMenuView.Holder) {
        // Handlers are set again on every bind and compare against this model's selectIndex. With
        // selectIndex 3, tapping tab 3 does nothing and tapping tab 2 calls block(2).
        holder.viewList.forEach {
            it.singleClickListener {
                when (it.id) {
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
                }
            }
        }

        // A recycled holder may still show an earlier highlight, so all tabs are reset first.
        // After this at most one tab is highlighted.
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
        }
    }

    inner class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            // A fresh list on each bindView keeps viewList at exactly these five tabs, in order 1
            // to 5.
            viewList = mutableListOf()
            mLlIndex1 = itemView.findViewById(R.id.mLlIndex1)
            mLlIndex2 = itemView.findViewById(R.id.mLlIndex2)
            mLlIndex3 = itemView.findViewById(R.id.mLlIndex3)
            mLlIndex4 = itemView.findViewById(R.id.mLlIndex4)
            mLlIndex5 = itemView.findViewById(R.id.mLlIndex5)
            viewList.add(mLlIndex1)
            viewList.add(mLlIndex2)
            viewList.add(mLlIndex3)
            viewList.add(mLlIndex4)
            viewList.add(mLlIndex5)
        }

        /**
         * Each tab must hold a MyTextView as child 0 and a MyImageView as child 1, or the casts
         * throw ClassCastException.
         */
        fun allUnSelect() {
            viewList.forEach {
                val textView = it.getChildAt(0) as MyTextView
                val indexImage = it.getChildAt(1) as MyImageView
                indexImage.inVisible()
                textView.setTextSize(15f)
                textView.setTextColor(Color.parseColor("#666666"))
            }
        }

        /**
         * Styles only the given tab, with the text size raised from 15 to 17. It leaves the other
         * tabs as they are, which is why bind calls allUnSelect first.
         */
        fun selectView(v: MyLinearLayout) {
            val textView = v.getChildAt(0) as MyTextView
            val indexImage = v.getChildAt(1) as MyImageView
            indexImage.visible()
            textView.setTextSize(17f)
            textView.setTextColor(Color.parseColor("#FAC095"))
        }

        /**
         * These are set only in bindView. Reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mLlIndex1: MyLinearLayout
        lateinit var mLlIndex2: MyLinearLayout
        lateinit var mLlIndex3: MyLinearLayout
        lateinit var mLlIndex4: MyLinearLayout
        lateinit var mLlIndex5: MyLinearLayout

        lateinit var viewList: MutableList<MyLinearLayout>
    }
}
