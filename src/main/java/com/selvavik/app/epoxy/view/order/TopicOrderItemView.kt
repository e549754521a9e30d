/*
 * Binds one topic order entry to a list row layout as an Epoxy model with its own holder.
 * Holder.bindView looks up the row's child views once, and bind then fills them from bean. When
 * IS_MASTER is set, the action button always shows the amount. Otherwise the button's label and
 * background are chosen from bean.status. Taps on the button are passed to block together with the
 * bound bean.
 */
package com.selvavik.app.epoxy.view.order

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.view_topic_order_item)
abstract class TopicOrderItemView : EpoxyModelWithHolder<TopicOrderItemView.Holder>() {
    /**
     * Row data; bind skips all work while it is unset.
     */
    @EpoxyAttribute
    lateinit var bean:TopicItemBean

    /**
     * Click callback; it is checked when the tap happens, not at bind time, so if it is unset a
     * tap does nothing.
     */
    @EpoxyAttribute
    lateinit var block: (t: TopicItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With bean unset, the holder's views keep whatever an earlier bind put in them.
        if (::bean.isInitialized) {
            holder.mIvHead.loadNormal(bean.photoURL)
            holder.mTvName.text = bean.nickName
            holder.mTvTime.text = bean.createTime
            holder.mTvQaContent.text = bean.material
            // The view count gets a fixed suffix, e.g. lookCount 12 shows as "12人已看".
            holder.mTvScan.text = "${bean.lookCount}人已看"
            // Master mode ignores status and always uses the amount label with qa_btn_bg3.
            if (IS_MASTER) {
                holder.enterBtn.text = "回答得${bean.amount}元"
                holder.enterBtn.background = holder.itemView.resources.getDrawable(R.drawable.qa_btn_bg3)
            } else {
                // Statuses "1" and "2" share a label. Any unlisted value, including null, falls to
                // the else text.
                val status_str = when (bean.status) {
                    "-1" -> "已取消"
                    "0" -> "未付款"
                    "1" -> "进行中"
                    "2" -> "进行中"
                    "3" -> "已完成"
                    else -> "已付费，马上查看"
                }
                // Kept in step with the label table above: "1" and "2" share qa_btn_bg4, and
                // unlisted values reuse qa_btn_bg2 like "3".
                val drawableResId = when (bean.status) {
                    "0" -> R.drawable.qa_btn_bg
                    "1" -> R.drawable.qa_btn_bg4
                    "2" -> R.drawable.qa_btn_bg4
                    "3" -> R.drawable.qa_btn_bg2
                    "-1" -> R.drawable.qa_btn_bg3
                    else -> R.drawable.qa_btn_bg2
                }
                holder.enterBtn.text = status_str
                holder.enterBtn.background = holder.itemView.resources.getDrawable(drawableResId)
            }
            // A listener is set again on every bind, so a recycled row reports its current bean.
            holder.enterBtn.singleClickListener {
                if (::block.isInitialized) block(bean)
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var mIvHead:CircleImageView
        lateinit var mTvName: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvScan: MyTextView
        lateinit var mTvQaContent: MyTextView
        lateinit var enterBtn: MyTextView
        lateinit var itemView: View
        /**
         * Epoxy calls this with the inflated row before bind; every lateinit field is set here.
         */
        override fun bindView(itemView: View) {
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvTime = itemView.findViewById(R.id.mTvTime)
            mTvQaContent = itemView.findViewById(R.id.mTvQaContent)
            enterBtn = itemView.findViewById(R.id.enterBtn)
            mTvScan = itemView.findViewById(R.id.mTvScan)
            // Kept so bind can reach resources for the button drawables.
            this.itemView = itemView
        }
    }
}
