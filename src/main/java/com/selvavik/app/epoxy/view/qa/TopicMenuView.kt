/*
 * Renders a three-tab menu row as an Epoxy model. bind attaches a click listener to each tab
 * container, then resets all tabs to the unselected style and highlights the one matching
 * selectIndex. Holder.bindView must run first, because it fills viewList and the three containers
 * that bind and the styling helpers read. Tapping the tab that is already selected does nothing.
 * Any other tap only reports the tab number through block, and the model never changes selectIndex
 * itself.
 */
package com.selvavik.app.epoxy.view.qa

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

@EpoxyModelClass(layout = R.layout.item_topic_menu_view)
abstract class TopicMenuView : EpoxyModelWithHolder<TopicMenuView.Holder>() {

    /**
     * Receives the tapped tab number, 1, 2 or 3. When it is null, taps have no effect.
     */
    @EpoxyAttribute
    var block: ((type: Int) -> Unit)? = null

    /**
     * Only 1, 2 and 3 highlight a tab. With null or any other value, all three tabs stay in the
     * unselected style, and every tap is reported.
     */
    @EpoxyAttribute
    var selectIndex: Int? = 1

    override fun bind(holder: Holder) {
        holder.viewList.forEach {
            it.singleClickListener { view ->
                // Only report a tap on a tab that is not already selected
                when (view.id) {
                    R.id.mLlIndex1 -> {
                        if (1 != selectIndex) {
                            block?.invoke(1)
                        }
                    }
                    R.id.mLlIndex2 -> {
                        if (2 != selectIndex) {
                            block?.invoke(2)
                        }
                    }
                    R.id.mLlIndex3 -> {
                        if (3 != selectIndex) {
                            block?.invoke(3)
                        }
                    }
                }
            }
        }
        // Reset first because a recycled holder may still show the previous model's highlight. For
        // example, going from selectIndex 1 to 3 would otherwise leave tab 1 highlighted as well.
        holder.allUnSelect()
        when (selectIndex) {
            1 -> holder.selectView(holder.mLlIndex1)
            2 -> holder.selectView(holder.mLlIndex2)
            3 -> holder.selectView(holder.mLlIndex3)
        }
    }


    inner class Holder : EpoxyHolder() {
        lateinit var viewList: MutableList<MyLinearLayout>
        lateinit var mLlIndex1: MyLinearLayout
        lateinit var mLlIndex2: MyLinearLayout
        lateinit var mLlIndex3: MyLinearLayout
        /**
         * Expects each container's child 0 to be a MyTextView and child 1 a MyImageView. Any other
         * layout makes these casts throw ClassCastException.
         */
        fun allUnSelect() {
            viewList.forEach {
                val mTv = it.getChildAt(0) as MyTextView
                val mIv = it.getChildAt(1) as MyImageView
                mIv.inVisible()
                mTv.setTextSize(15F)
                mTv.setTextColor(Color.parseColor("#666666"))
            }
        }

        fun selectView(v: MyLinearLayout) {
            val mTv = v.getChildAt(0) as MyTextView
            val mIv = v.getChildAt(1) as MyImageView
            mIv.visible()
            mTv.setTextSize(17F)
            mTv.setTextColor(Color.parseColor("#FAC095"))
        }

        override fun bindView(itemView: View) {
            viewList = mutableListOf()
            mLlIndex1 = itemView.findViewById(R.id.mLlIndex1)
            mLlIndex2 = itemView.findViewById(R.id.mLlIndex2)
            mLlIndex3 = itemView.findViewById(R.id.mLlIndex3)
            // The list order matches tab numbers 1, 2 and 3.
            viewList.add(mLlIndex1)
            viewList.add(mLlIndex2)
            viewList.add(mLlIndex3)
        }

    }
}
