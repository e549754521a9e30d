/*
 * A list item model for one reply, built on the item_reply_list layout. The holder looks up its
 * child views once per item view. Bind then fills the avatar, name and reply text from the bean,
 * and hands that same bean to the block callback when the reply button is clicked.
 */
package com.selvavik.app.epoxy.view.kc

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_reply_list)
abstract class BookReplyItemView : EpoxyModelWithHolder<BookReplyItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: QuestionCommentItemBean

    @EpoxyAttribute
    lateinit var block: (QuestionCommentItemBean) -> Unit

    override fun bind(holder: Holder) {
        // When bean was never set, bind does nothing, so a reused holder keeps showing whatever it
        // was last bound to.
        if(::bean.isInitialized){
            holder.mIvHead.loadNormal(bean.photoURL)
            holder.mTvName.text = bean.nickName
            holder.mTvReply.text = bean.content
            // The block check runs at click time, so a click with no block set is ignored instead
            // of throwing.
            holder.mTvGoReply.singleClickListener { if(::block.isInitialized)block(bean) }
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
         * Every lateinit field is assigned only here, so reading one before bindView has run
         * throws.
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
