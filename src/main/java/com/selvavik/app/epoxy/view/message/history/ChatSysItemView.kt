/*
 * Epoxy model for a system notice in chat history. bind copies the entry's content into a single
 * text view, and Holder hides the inherited timestamp once when it binds the layout, so the notice
 * shows no time.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.gone
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_chat_sys)
abstract class ChatSysItemView : EpoxyModelWithHolder<ChatSysItemView.Holder>() {
    @EpoxyAttribute
    lateinit var  chatHistoryBean: ChatHistoryBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Leaves the text unchanged when the attribute was never set.
        if (this::chatHistoryBean.isInitialized) {
            holder.system_tv.text = chatHistoryBean.content.toString()
        }
    }

    class Holder : EaseHolder() {
        lateinit var system_tv: MyTextView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            system_tv = itemView.findViewById(R.id.system_tv)
            timestamp?.gone()
        }
    }
}
