/*
 * Epoxy model that draws the top of a pre-chat screen: a row of three step labels and a two-option
 * toggle. bind reads stepIndex and checkIndex from the bean. It colours the current step green
 * when checkIndex is 0 and blue otherwise, and highlights the left or right option's icon and
 * label. Taps on the two options pass 0 or 1 to the block callback without changing the bean, so
 * the view changes only when the model is bound again. Holder looks up the views once for each
 * inflated layout.
 */
package com.selvavik.app.epoxy.view.message

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.EWPreChatTopBean
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_ew_pre_chat_top)
abstract class EWPreChatTopView : EpoxyModelWithHolder<EWPreChatTopView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: EWPreChatTopBean

    @EpoxyAttribute
    lateinit var block: (mode: Int) -> Unit

    override fun bind(holder: Holder) {
        // If bean was never set, bind does nothing, so a recycled holder keeps the colours and
        // listeners from its previous bind.
        if (this::bean.isInitialized) {
            bean.run {
                // Steps other than stepIndex stay black. For example, stepIndex 1 with checkIndex
                // 0 makes step 2 green and leaves steps 1 and 3 black. A stepIndex outside 0..2
                // leaves all three black.
                var step1Color = "#000000"
                var step2Color = "#000000"
                var step3Color = "#000000"

                if (stepIndex == 0) {
                    step1Color = when (checkIndex) {
                        0 -> "#02C392"
                        else -> "#5382EE"
                    }
                } else if (stepIndex == 1) {
                    step2Color = when (checkIndex) {
                        0 -> "#02C392"
                        else -> "#5382EE"
                    }
                } else if (stepIndex == 2) {
                    step3Color = when (checkIndex) {
                        0 -> "#02C392"
                        else -> "#5382EE"
                    }
                }

                holder.mTvStep1.setTextColor(Color.parseColor(step1Color))
                holder.mTvStep2.setTextColor(Color.parseColor(step2Color))
                holder.mTvStep3.setTextColor(Color.parseColor(step3Color))

                // The left icon is highlighted only for checkIndex 0 and the right only for 1. A
                // value such as 2 shows both options in the normal state while the current step
                // still turns blue.
                val leftCheckIcon = when (checkIndex) {
                    0 -> R.mipmap.ew_icon_chat_lywd
                    else -> R.mipmap.ew_icon_chat_lywd_normal
                }

                val rightCheckIcon = when (checkIndex) {
                    1 -> R.mipmap.ew_icon_chat_zxzx
                    else -> R.mipmap.ew_icon_chat_zxzx_normal
                }

                holder.mIvLeftCheck.setImageResource(leftCheckIcon)
                holder.mIvRightCheck.setImageResource(rightCheckIcon)

                // Unselected labels are grey. The selected left label uses the same green as a
                // step at checkIndex 0, and the right uses the same blue.
                val leftCheckColor = when (checkIndex) {
                    0 -> "#02C392"
                    else -> "#6E6E6E"
                }
                val rightCheckColor = when (checkIndex) {
                    1 -> "#5382EE"
                    else -> "#6E6E6E"
                }
                holder.mTvLeftCheck.setTextColor(Color.parseColor(leftCheckColor))
                holder.mTvRightCheck.setTextColor(Color.parseColor(rightCheckColor))

                // Listeners are replaced on every bind. The isInitialized check runs at tap time,
                // so a model without block ignores taps instead of throwing.
                holder.mLlTopCheckLeft.setOnClickListener {
                    if (this@EWPreChatTopView::block.isInitialized) {
                        block.invoke(0)
                    }
                }
                holder.mLlTopCheckRight.setOnClickListener {
                    if (this@EWPreChatTopView::block.isInitialized) {
                        block.invoke(1)
                    }
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvStep1: MyTextView
        lateinit var mTvStep2: MyTextView
        lateinit var mTvStep3: MyTextView
        lateinit var mLlTopCheckLayout: MyLinearLayout
        lateinit var mLlTopCheckLeft: MyLinearLayout
        lateinit var mIvLeftCheck: MyImageView
        lateinit var mTvLeftCheck: MyTextView
        lateinit var mLlTopCheckRight: MyLinearLayout
        lateinit var mIvRightCheck: MyImageView
        lateinit var mTvRightCheck: MyTextView


        /**
         * Fills every Holder field from the inflated layout. bind depends on this having run,
         * because reading an unassigned lateinit field throws.
         */
        override fun bindView(itemView: View) {
            mTvStep1 = itemView.findViewById(R.id.mTvStep1)
            mTvStep2 = itemView.findViewById(R.id.mTvStep2)
            mTvStep3 = itemView.findViewById(R.id.mTvStep3)
            mLlTopCheckLayout = itemView.findViewById(R.id.mLlTopCheckLayout)
            mLlTopCheckLeft = itemView.findViewById(R.id.mLlTopCheckLeft)
            mIvLeftCheck = itemView.findViewById(R.id.mIvLeftCheck)
            mTvLeftCheck = itemView.findViewById(R.id.mTvLeftCheck)
            mLlTopCheckRight = itemView.findViewById(R.id.mLlTopCheckRight)
            mIvRightCheck = itemView.findViewById(R.id.mIvRightCheck)
            mTvRightCheck = itemView.findViewById(R.id.mTvRightCheck)
        }
    }
}
