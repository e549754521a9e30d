/*
 * Renders a three-tab selector row as an Epoxy model. The holder gathers the three tab layouts in
 * tab order. On each bind, every tab gets a click listener that reports its 1-based index through
 * block, and then the tabs are restyled so only the one matching selectIndex is highlighted. A tap
 * restyles nothing by itself, so the highlight moves only when the caller binds a model with a new
 * selectIndex. Each tab layout must hold a MyTextView at child 0 and a MyImageView at child 1.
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

@EpoxyModelClass(layout = R.layout.activity_master_evaluate_top_score_menu)
abstract class EWMasterEvaluateMenuView : EpoxyModelWithHolder<EWMasterEvaluateMenuView.Holder>() {
    /**
     * This is the 1-based index of the highlighted tab; null or any value outside 1..3 leaves
     * every tab unselected after bind.
     */
    @EpoxyAttribute
    var selectIndex: Int? = 1
    /**
     * This receives 1, 2 or 3, and it fires only when the tapped tab differs from selectIndex, so
     * taps on the current tab do nothing.
     */
    @EpoxyAttribute
    var block: ((index: Int) -> Unit)? = null

    override fun bind(holder: Holder) {

        // Listeners are attached on every bind so they use this model's selectIndex and block, not
        // those of a model bound earlier to the same holder.
        holder.viewList.forEach {
            it.singleClickListener {
                // The tab is identified by view id, so the order of viewList does not affect which
                // index is reported.
                when (it.id) {
                    R.id.mLlIndex1 -> {
                        // For example, with selectIndex 2 a tap on the first tab passes 2 != 1 and
                        // calls block(1); with selectIndex 1 the call is skipped.
                        if (selectIndex == null || selectIndex != 1) {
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

                }
            }
        }

        // Resetting all three first keeps a holder reused from a model with another selection from
        // showing two highlighted tabs.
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
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mLlIndex1: MyLinearLayout
        lateinit var mLlIndex2: MyLinearLayout
        lateinit var mLlIndex3: MyLinearLayout
        /**
         * These are the same three layouts in tab order, iterated by bind and allUnSelect and
         * rebuilt on each bindView.
         */
        lateinit var viewList: MutableList<MyLinearLayout>
        override fun bindView(itemView: View) {
            viewList = arrayListOf()
            mLlIndex1 = itemView.findViewById(R.id.mLlIndex1)
            mLlIndex2 = itemView.findViewById(R.id.mLlIndex2)
            mLlIndex3 = itemView.findViewById(R.id.mLlIndex3)
            viewList.add(mLlIndex1)
            viewList.add(mLlIndex2)
            viewList.add(mLlIndex3)
        }

        fun allUnSelect() {
            viewList.forEach {
                // The casts depend on the layout's child order; a child of any other type throws
                // ClassCastException.
                val textview = (it.getChildAt(0) as MyTextView)
                val mImageView = (it.getChildAt(1) as MyImageView)
                mImageView.inVisible()
                textview.setTextSize(15f)
                textview.setTextColor(Color.parseColor("#666666"))
            }
        }

        fun selectView(v: MyLinearLayout) {
            val textview = (v.getChildAt(0) as MyTextView)
            val mImageView = (v.getChildAt(1) as MyImageView)
            mImageView.visible()
            // A selected tab shows its indicator, 17 text size and green text; allUnSelect
            // restores 15, grey text and a hidden indicator.
            textview.setTextSize(17f)
            textview.setTextColor(Color.parseColor("#02C392"))
        }
    }


}
