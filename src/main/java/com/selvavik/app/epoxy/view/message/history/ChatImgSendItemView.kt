/*
 * Epoxy model for a sent image message in chat history. Holder.bindView runs once for each
 * inflated view: it caches the image, hides ll_loading and requests a 140dp square. bind then
 * fills the avatar, time and picture from chatHistoryBean and passes image taps to
 * onClickListener.
 */
package com.selvavik.app.epoxy.view.message.history

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.singleClickListener

/**
 *发送图片，普通消息
 */
@EpoxyModelClass(layout = R.layout.item_chat_history_send_image)
abstract class ChatImgSendItemView : EpoxyModelWithHolder<ChatImgSendItemView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    /**
     * Receives 2 and the bound bean when the image is tapped; while it is null, taps are ignored.
     */
    @EpoxyAttribute
    var onClickListener: ((Int, ChatHistoryBean) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If no bean is set, bind leaves every view as it was.
        if (::chatHistoryBean.isInitialized) {
            holder.iv_userhead?.run { loadAvatar(chatHistoryBean.photoURL?.run { fullImageUrl(this) }) }
            holder.timestamp?.text = chatHistoryBean.createTime.toString()
            // Null content is passed on as an empty string.
            holder.handleImageSize(holder.image, chatHistoryBean.content?.toString() ?: "")
            // A null imagesURL skips fullImageUrl, and toString turns it into the text "null".
            holder.image.loadRound(chatHistoryBean.imagesURL?.run { fullImageUrl(this) }.toString())

            holder.image.singleClickListener { onClickListener?.invoke(2, chatHistoryBean) }

        }
    }

    class Holder : EaseHolder() {
        lateinit var image: ImageView
        lateinit var ll_loading: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            ll_loading = itemView.findViewById<View>(R.id.ll_loading)
            // No bind shows ll_loading again.
            ll_loading.gone()
            image = itemView.findViewById<ImageView>(R.id.image).apply {
                requestWh(this, getDp(140), getDp(140))
            }
        }
    }
}
