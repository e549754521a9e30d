/*
 * Epoxy model for an evaluation row in chat history. Holder.bindView caches the recv_evaluate
 * image once for each inflated view. After that, bind loads the fixed lt_pj_tk mipmap into it
 * whenever a chatHistoryBean has been set.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.view.RatioImageView

/**
 *消息评价
 */
@EpoxyModelClass(layout = R.layout.item_chat_history_evaluate)
abstract class ChatEvaluateUserItemView : EpoxyModelWithHolder<ChatEvaluateUserItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The bean's fields are never read here; the bean only decides whether the image gets
        // loaded.
        if (::chatHistoryBean.isInitialized) {
            holder.recv_evaluate?.run {
                loadNormal(R.mipmap.lt_pj_tk)
            }
        }
    }

    class Holder : EaseHolder() {
        lateinit var recv_evaluate: RatioImageView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            recv_evaluate = itemView.findViewById(R.id.recv_evaluate)
        }
    }
}
