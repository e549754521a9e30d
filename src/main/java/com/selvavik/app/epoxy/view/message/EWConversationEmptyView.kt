package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.layout_ew_conversation_empty_view)
abstract class EWConversationEmptyView : EpoxyModelWithHolder<EWConversationEmptyView.Holder>() {
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var startZiXun: () -> Unit
    override fun bind(holder: Holder) {
        holder.mTvStartChat.gone()
        holder.mTvStartChat.singleClickListener {
            if (::startZiXun.isInitialized)
                startZiXun.invoke()
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvStartChat: MyTextView
        lateinit var mTvChatNum: MyTextView
        lateinit var mTvAnswerNum: MyTextView
        override fun bindView(itemView: View) {
            mTvStartChat = itemView.findViewById(R.id.mTvStartChat)
            mTvChatNum = itemView.findViewById(R.id.mTvChatNum)
            mTvAnswerNum = itemView.findViewById(R.id.mTvAnswerNum)
        }

    }
}
