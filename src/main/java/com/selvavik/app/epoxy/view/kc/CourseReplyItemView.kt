/*
 * Renders one course reply row in an Epoxy list. Epoxy calls Holder.bindView once to look up the
 * row's views, then bind copies the avatar URL, nickname and reply content from bean into them.
 * The extra reply text is shown only when it is non-empty, and tapping the go-reply view passes
 * the current bean to block.
 */
package com.selvavik.app.epoxy.view.kc

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseReplyItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_item_course_reply)
abstract class CourseReplyItemView : EpoxyModelWithHolder<CourseReplyItemView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: CourseReplyItemBean//封装数据
    /**
     * DoNotHash keeps the callback out of Epoxy's model diff, so a fresh lambda instance alone
     * does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: ((bean: CourseReplyItemBean) -> Unit)//回调点击事件

    override fun bind(holder: Holder) {
        // When bean was never set, bind writes nothing into the views.
        if (this::bean.isInitialized) {
            (holder.mIvHead as ImageView).loadNormal(bean.photoURL)
            holder.mTvName.text = bean.nickName
            holder.mTvReply.text = bean.content
            // TextUtils.isEmpty is true for both null and an empty string, so either case hides
            // the view.
            if (!TextUtils.isEmpty(bean.reply)) {
                holder.master_layout.visible()
                holder.master_layout.text = bean.reply
            } else {
                holder.master_layout.gone()
            }
            holder.mTvGoReply.singleClickListener {
                // Checked at tap time; with no callback set, the tap does nothing.
                if (this::block.isInitialized) {
                    block(bean)
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mIvHead: CircleImageView
        lateinit var mTvName: MyTextView
        lateinit var mLlZan: MyFrameLayout
        lateinit var mIvZan: MyImageView
        lateinit var mTvReply: MyTextView
        lateinit var mTvGoReply: MyTextView
        lateinit var master_layout: MyTextView
        /**
         * Runs once per created holder, so later bind calls reuse these references instead of
         * searching the view tree.
         */
        override fun bindView(itemView: View) {
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mLlZan = itemView.findViewById(R.id.mLlZan)
            mIvZan = itemView.findViewById(R.id.mIvZan)
            mTvReply = itemView.findViewById(R.id.mTvReply)
            mTvGoReply = itemView.findViewById(R.id.mTvGoReply)
            master_layout = itemView.findViewById(R.id.master_layout)
        }

    }
}
