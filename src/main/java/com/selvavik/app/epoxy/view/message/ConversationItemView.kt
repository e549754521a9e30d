package com.selvavik.app.epoxy.view.message

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.util.DateUtils
import com.selvavik.app.HxMessageType
import com.selvavik.app.R
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo
import com.selvavik.app.easeui.widget.EaseImageView
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.getUserInfo
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.swipeview.SwipeMenuLayout
import java.util.Date

/**
 * A conversation of the messages tab: the peer's avatar and name (cached user, else what the peer's newest
 * message carries, else the IM id), the newest message, its time and the unread count. A tap opens the chat;
 * swiped open, the row offers pin (unpin) and delete.
 */
@EpoxyModelClass(layout = R.layout.layout_conversation_item)
abstract class ConversationItemView : EpoxyModelWithHolder<ConversationItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: EaseConversationInfo

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var block: ((TransBean) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var topBlock: ((EaseConversationInfo) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var deleteBlock: ((EaseConversationInfo) -> Unit)? = null

    /** The peer's IM id while no name or avatar of the peer is cached, else null. */
    protected var unknownPeer: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (!this::bean.isInitialized) return
        val conversation = bean.info as EMConversation
        val id = conversation.conversationId()
        val user = getUserInfo(id)
        val fromPeer = conversation.allMessages.lastOrNull { it.direct() == EMMessage.Direct.RECEIVE }
        val userUnknown = user.username.isNullOrEmpty()
        unknownPeer = if (userUnknown) id else null
        holder.name.text = when {
            id == G_SERVICE.lowercase() -> "人工客服"
            !userUnknown && !user.nickname.isNullOrEmpty() && user.nickname != "null" -> user.nickname
            !fromPeer?.getStringAttribute(HxMessageType.NICKNAME, "").isNullOrEmpty() ->
                fromPeer?.getStringAttribute(HxMessageType.NICKNAME, "")
            else -> id
        }
        holder.avatar.loadAvatar(
            if (!userUnknown && !user.avatar.isNullOrEmpty() && user.avatar != "null") user.avatar
            else fromPeer?.getStringAttribute(HxMessageType.AVATAR_URL, "")
        )
        val last = conversation.lastMessage
        holder.message.text = when (last?.type) {
            EMMessage.Type.TXT -> (last.body as EMTextMessageBody).message
            EMMessage.Type.VOICE -> "[语音]"
            EMMessage.Type.VIDEO -> "[视频]"
            else -> ""
        }
        holder.time.text = if (last == null) "" else DateUtils.getTimestampString(Date(last.msgTime))
        if (bean.unreadCount > 0) {
            holder.unread.text = if (bean.unreadCount > 99) "99+" else "${bean.unreadCount}"
            holder.unread.visible()
        } else {
            holder.unread.gone()
        }
        holder.content.isSelected = bean.isTop
        holder.top?.text = if (bean.isTop) "取消置顶" else "置顶"

        holder.content.singleClickListener {
            block?.invoke(TransBean().apply {
                aValue = id
                iValue = 1
            })
        }
        holder.top?.singleClickListener {
            holder.swipe?.smoothClose()
            topBlock?.invoke(bean)
        }
        holder.delete?.singleClickListener {
            holder.swipe?.smoothClose()
            deleteBlock?.invoke(bean)
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var content: View
        lateinit var avatar: EaseImageView
        lateinit var name: MyTextView
        lateinit var message: MyTextView
        lateinit var time: MyTextView
        lateinit var unread: MyTextView
        var swipe: SwipeMenuLayout? = null
        var top: MyTextView? = null
        var delete: MyTextView? = null

        override fun bindView(itemView: View) {
            content = itemView.findViewById(R.id.mConversationContent)
            avatar = itemView.findViewById(R.id.iv_userhead)
            name = itemView.findViewById(R.id.mTvName)
            message = itemView.findViewById(R.id.mTvMessage)
            time = itemView.findViewById(R.id.mTvTime)
            unread = itemView.findViewById(R.id.mTvUnread)
            swipe = itemView.findViewById(R.id.mSwipeLayout)
            top = itemView.findViewById(R.id.mTvTop)
            delete = itemView.findViewById(R.id.mTvDelete)
        }
    }
}
