/*
 * Renders one chat row of a course as two independent sides: the left side shows bean.material
 * with bean.photoURL as its avatar, and the right side shows bean.replyContent with
 * bean.masterPhoto as its avatar. Epoxy first calls Holder.bindView to look up the four views,
 * then calls bind for each row. Each side is shown or set gone depending only on whether its own
 * text is empty.
 */
package com.selvavik.app.epoxy.view.kc

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ComItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * desc  :左右两边视图
 */
@EpoxyModelClass(layout = R.layout.item_course_chat)
abstract class CourseChatItemView : EpoxyModelWithHolder<CourseChatItemView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: ComItemBean
    @EpoxyAttribute
    lateinit var  block:(ComItemBean)->Unit
    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never assigned, bind makes no changes, so the views keep whatever a previous
        // bind set.
        if (this::bean.isInitialized) {
            // TextUtils.isEmpty treats both null and "" as empty. For example, material "" with
            // replyContent "ok" shows only the right bubble, and when both are empty neither side
            // shows.
            if (TextUtils.isEmpty(bean.material)){
                holder.mTvLeftChat.gone()
                holder.mIvLeftHead.gone()
            }else{
                holder.mTvLeftChat.visible()
                holder.mIvLeftHead.visible()
                holder.mIvLeftHead.loadNormal(bean.photoURL)
                holder.mTvLeftChat.text=bean.material
            }
            // Both branches set visibility on every bind because Epoxy reuses holders, and the
            // previous row's state would otherwise remain.
            if (TextUtils.isEmpty(bean.replyContent)){
                holder.mTvRightChat.gone()
                holder.mIvRightHead.gone()
            }else{
                holder.mTvRightChat.visible()
                holder.mIvRightHead.visible()
                holder.mIvRightHead.loadNormal(bean.masterPhoto)
                holder.mTvRightChat.text=bean.replyContent
                // The avatar tap handler is attached only when a reply exists, and it passes
                // bean.mUID as a string to startMasterActivity.
                holder.mIvRightHead.singleClickListener {
                    startMasterActivity(holder.mIvRightHead.context,bean.mUID.toString())
                }
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mIvLeftHead: CircleImageView
        lateinit var mIvRightHead: CircleImageView
        lateinit var mTvLeftChat: MyTextView
        lateinit var mTvRightChat: MyTextView


        /**
         * This runs when a holder is created, before any bind, so every lateinit view is assigned
         * before bind reads it.
         */
        override fun bindView(itemView: View) {
            with(itemView) {
                mIvLeftHead = itemView.findViewById(R.id.mIvLeftHead)
                mIvRightHead = itemView.findViewById(R.id.mIvRightHead)
                mTvLeftChat = itemView.findViewById(R.id.mTvLeftChat)
                mTvRightChat = itemView.findViewById(R.id.mTvRightChat)
            }
        }
    }

}
