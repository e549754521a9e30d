/*
 * Binds a row of two buttons from a TopicInfoBean. bind chooses which of two text views is visible
 * from bean.status and bean.target, sets the label of the main button, then wires each button to
 * its own callback. Holder looks up the views once in bindView, and bind reuses them on every
 * bind.
 */
package com.selvavik.app.epoxy.view.qa

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TopicInfoBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.view_qa_button_item)
abstract class QAButtonItemView : EpoxyModelWithHolder<QAButtonItemView.Holder>() {
    /**
     * This is the row's data. bind checks it with isInitialized, so an unset bean makes bind skip
     * all view updates instead of throwing.
     */
    @EpoxyAttribute
    lateinit var bean: TopicInfoBean

    /**
     * Runs with bean when mTvButton is tapped. It is optional, and the check happens at click
     * time.
     */
    @EpoxyAttribute
    lateinit var block: ((bean: TopicInfoBean) -> Unit)

    /**
     * Runs with bean when mTvButton1 is tapped. It is optional in the same way as block.
     */
    @EpoxyAttribute
    lateinit var blocks: ((bean: TopicInfoBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::bean.isInitialized) {
            when {
                // Status "0" wins over target: only mTvButton is shown, with the fixed text
                // "立即支付", whatever target or buttonText hold.
                TextUtils.equals("0", bean.status) -> {
                    holder.mTvButton.visible()
                    holder.mTvButton1.gone()
                    holder.mTvButton.text = "立即支付"
                }
                else -> {
                    // Targets "1"–"4" and "7" show only mTvButton, "5" shows only mTvButton1, and
                    // "6" shows both. Any other target changes nothing, so a recycled view keeps
                    // its earlier visibility. For example, status "1" with target "6" shows both
                    // buttons.
                    when (bean.target) {
                        "1" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.gone()
                            // An empty buttonText leaves the text as it was, which is either the
                            // layout default or a label from an earlier bind.
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        "2" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.gone()
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        "3" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.gone()
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        "4" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.gone()
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        "5" -> {
                            // The second button gets no text here, so it shows whatever the layout
                            // gives it.
                            holder.mTvButton.gone()
                            holder.mTvButton1.visible()
                        }
                        "6" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.visible()
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        "7" -> {
                            holder.mTvButton.visible()
                            holder.mTvButton1.gone()
                            if (!TextUtils.isEmpty(bean.buttonText)) {
                                holder.mTvButton.text = bean.buttonText
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Listeners are reattached on every bind, so they read the current model's bean.
            holder.mTvButton.singleClickListener {
                if (::block.isInitialized) {
                    block.invoke(bean)
                }
            }
            holder.mTvButton1.singleClickListener {
                if (::blocks.isInitialized) {
                    blocks.invoke(bean)
                }
            }
        }

    }


    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mTvButton: MyTextView
        lateinit var mLlButton: MyLinearLayout
        lateinit var mTvButton1: MyTextView

        /**
         * Runs once for each inflated view, so the findViewById lookups are not repeated on later
         * binds.
         */
        override fun bindView(itemView: View) {
            mTvButton = itemView.findViewById(R.id.mTvButton)
            mLlButton = itemView.findViewById(R.id.mLlButton)
            mTvButton1 = itemView.findViewById(R.id.mTvButton1)
            this.itemView = itemView
        }
    }
}
