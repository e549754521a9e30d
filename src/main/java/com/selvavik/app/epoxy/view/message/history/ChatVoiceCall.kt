/*
 * Renders a chat-history row that announces a voice call, reusing the ease_row_sent_txt_other
 * layout. Holder.bindView looks up the views once. bind then hides the divider and cancel button,
 * shows a fixed call label and the voice-call icon, and uses the message content as the title.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.gone
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.ease_row_sent_txt_other)
abstract class ChatVoiceCall : EpoxyModelWithHolder<ChatVoiceCall.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    /**
     * chatHistoryBean must be assigned before bind, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.line?.gone()
        holder.recv_cancel?.gone()
        holder.recv_enter?.text = "发起语音通话"
        holder.recv_title?.text = chatHistoryBean.content.toString()
        holder.recv_icon?.setImageResource(R.mipmap.lt_yy_tc)
    }

    /**
     * Views are nullable and accessed with ?., so an id absent from the layout leaves that view
     * unchanged.
     */
    class Holder : EaseHolder() {
        var recv_icon: MyImageView? = null
        var recv_title: MyTextView? = null
        var recv_enter: MyTextView? = null
        var line: View? = null
        var recv_cancel: MyTextView? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            recv_icon = itemView.findViewById(R.id.recv_icon)
            recv_title = itemView.findViewById(R.id.recv_title)
            recv_enter = itemView.findViewById(R.id.recv_enter)
            line = itemView.findViewById(R.id.line)
            recv_cancel = itemView.findViewById(R.id.recv_cancel)
        }
    }
}
