/*
 * Binds one received chat-history text message into an Epoxy row. bind fills the holder's text,
 * avatar and time from chatHistoryBean, optionally passes the content through
 * RegularUtils.replaceSensitiveStr, and sets a long-press copy. Holder looks up its views once in
 * bindView, which Epoxy runs before bind.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import android.widget.RelativeLayout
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
import com.selvavik.app.util.RegularUtils

@EpoxyModelClass(layout = R.layout.item_chat_history_recv_txt)
abstract class ChatTxtRecvItemView : EpoxyModelWithHolder<ChatTxtRecvItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    @EpoxyAttribute
    var needMosaic = true

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a bean nothing is set, so a recycled row keeps whatever the previous bind left.
        if (this::chatHistoryBean.isInitialized) {
            if (needMosaic) {
                holder.tv_chatcontent.text = "${
                RegularUtils.replaceSensitiveStr(chatHistoryBean.content?.toString())
            }"
            } else {
                // The cast requires content to be a String when needMosaic is false.
                holder.tv_chatcontent.text = "${chatHistoryBean.content as String}"
            }
            holder.iv_userhead?.loadAvatar(chatHistoryBean.photoURL?.fullImageUrl())
            holder.timestamp?.text = "${chatHistoryBean.createTime}"

            holder.tv_chatcontent.setOnLongClickListener {
                // Copies the raw content rather than the masked text shown; a null content is
                // copied as the text null.
                ClipboardUtils.copyText("${chatHistoryBean.content}")
                ToastUtils.showShort("已复制")
                return@setOnLongClickListener true
            }

            holder.subBubble.gone()
        }

    }

    class Holder : EaseHolder() {
        lateinit var tv_chatcontent: TextView
        lateinit var subBubble: RelativeLayout
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            tv_chatcontent = itemView.findViewById(R.id.tv_chatcontent)
            subBubble = itemView.findViewById(R.id.subBubble)
        }
    }

}
