/*
 * Epoxy model for a standalone time row in chat history. Holder extends plain EpoxyHolder and
 * finds its own timestamp view, and bind writes chatHistoryBean.createTime into it as a string.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean

@EpoxyModelClass(layout = R.layout.item_chat_timestamp)
abstract class ChatTimestamp : EpoxyModelWithHolder<ChatTimestamp.Holder>() {
    @EpoxyAttribute
    lateinit var  chatHistoryBean: ChatHistoryBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Guards against reading the lateinit attribute before Epoxy has set it, which would
        // throw.
        if (this::chatHistoryBean.isInitialized) {
            holder.timestamp?.text = chatHistoryBean.createTime.toString()
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var timestamp: TextView

        override fun bindView(itemView: View) {
            timestamp = itemView.findViewById(R.id.timestamp)
        }
    }
}
