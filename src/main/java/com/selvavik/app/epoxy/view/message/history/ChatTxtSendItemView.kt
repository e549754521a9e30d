/*
 * Binds one sent chat-history text message into an Epoxy row. bind copies the bean's content,
 * avatar URL and creation time into the holder and adds a long-press copy. Holder finds its views
 * once in bindView, which Epoxy runs before bind.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar

@EpoxyModelClass(layout = R.layout.item_chat_history_send_txt)
abstract class ChatTxtSendItemView : EpoxyModelWithHolder<ChatTxtSendItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no bean set the row is left untouched, keeping any recycled contents.
        if (this::chatHistoryBean.isInitialized) {
            holder.tv_chatcontent.text = "${chatHistoryBean.content}"
            holder.iv_userhead?.loadAvatar(chatHistoryBean.photoURL?.fullImageUrl())
            holder.timestamp?.text = "${chatHistoryBean.createTime}"

            holder.tv_chatcontent.setOnLongClickListener {
                // A null content is copied as the text null, because it passes through a string
                // template.
                ClipboardUtils.copyText("${chatHistoryBean.content}")
                ToastUtils.showShort("已复制")
                return@setOnLongClickListener true
            }

            holder.subBubble.gone()
        }

    }

    class Holder : EaseHolder() {
        lateinit var progress_bar: ProgressBar
        lateinit var tv_chatcontent: TextView
        lateinit var subBubble: LinearLayout
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            progress_bar = itemView.findViewById(R.id.progress_bar)
            // This runs only when the holder is created, and bind never shows the bar again.
            progress_bar.gone()
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent)
            subBubble = itemView.findViewById(R.id.subBubble)
        }
    }

}
