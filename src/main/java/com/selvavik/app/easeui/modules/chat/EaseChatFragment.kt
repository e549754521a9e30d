package com.selvavik.app.easeui.modules.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.selvavik.app.R
import com.selvavik.app.easeui.adapter.EaseMessageAdapter
import com.selvavik.app.easeui.delegate.EaseTextAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextChangeMasterAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextCouponAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextEvaluateAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextGoodsAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextInSystemKFAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextInformationAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextOrderTimeAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseTextUserInfoAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseVideoAdapterDelegate
import com.selvavik.app.easeui.delegate.EaseVoiceAdapterDelegate
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener
import com.selvavik.app.easeui.manager.EaseThreadManager
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle
import com.selvavik.app.easeui.widget.EaseVoiceRecorderView
import com.selvavik.app.easeui.widget.VoiceCallBack
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.util.RegularUtils

/**
 * A one-to-one chat: the messages with the user named by the "conversationId" argument (the card rows of the
 * easeui delegates, plain text, voice, video) and an input bar to send text or hold-to-talk voice. Arguments:
 * "conversationId", "chatType" (1 one-to-one), "history_msg_id" (a message to scroll to instead of the newest).
 * The IM service keeps all messages, so "isRoaming" (fetch older ones from the server) has nothing more to load.
 * A host can put its attributes on each outgoing message ([messageSetter]), hear how sending went
 * ([statusCallback]), add entries to the "+" menu ([setExtendMenu]) and hear each reload ([onMessagesLoaded]).
 * Texts go out through RegularUtils.replaceFuckText (the words of EaseIM.getAbuseKeyword masked).
 */
open class EaseChatFragment : Fragment(), MessageListItemClickListener {

    var conversationId: String = ""
        private set

    var messageSetter: ((EMMessage) -> Unit)? = null
    var statusCallback: EMCallBack? = null
    var onMessagesLoaded: ((Boolean) -> Unit)? = null

    private var extendMenuItems: List<String> = emptyList()
    private var extendMenuClick: ((Int) -> Unit)? = null

    private lateinit var messageList: RecyclerView
    private lateinit var inputView: EditText
    private lateinit var voiceRecorderView: EaseVoiceRecorderView
    private val adapter = EaseMessageAdapter()
    private var historyMsgId: String? = null

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>?) {
            if (messages?.any { it.conversationId() == conversationId } == true) {
                EaseThreadManager.getInstance().runOnMainThread { if (view != null) refreshMessages() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the service keeps user names in lower case
        conversationId = (arguments?.getString("conversationId") ?: "").lowercase()
        historyMsgId = arguments?.getString("history_msg_id")

        val style = EaseMessageListItemStyle()
        // card rows first: the plain text row takes every text message they leave
        adapter.addDelegate(EaseTextGoodsAdapterDelegate(this, style))
            .addDelegate(EaseTextCouponAdapterDelegate(this, style))
            .addDelegate(EaseTextChangeMasterAdapterDelegate(this, style))
            .addDelegate(EaseTextInSystemKFAdapterDelegate(this, style))
            .addDelegate(EaseTextEvaluateAdapterDelegate(this, style))
            .addDelegate(EaseTextOrderTimeAdapterDelegate(this, style))
            .addDelegate(EaseTextUserInfoAdapterDelegate(this, style))
            .addDelegate(EaseTextInformationAdapterDelegate(this, style))
            .addDelegate(EaseVoiceAdapterDelegate(this, style))
            .addDelegate(EaseVideoAdapterDelegate(this, style))
            .addDelegate(EaseTextAdapterDelegate(this, style))
        messageList = view.findViewById(R.id.message_list)
        messageList.layoutManager = LinearLayoutManager(context)
        messageList.adapter = adapter

        inputView = view.findViewById(R.id.et_sendmessage)
        val sendButton = view.findViewById<View>(R.id.btn_send)
        sendButton.setOnClickListener {
            val text = inputView.text.toString()
            if (text.isNotBlank()) {
                inputView.setText("")
                sendMessage(EMMessage.createTxtSendMessage(RegularUtils.replaceFuckText(text), conversationId))
            }
        }

        voiceRecorderView = view.findViewById(R.id.voice_recorder)
        voiceRecorderView.setVoiceCallBack(object : VoiceCallBack {
            override fun cancelEvent() = Unit
            override fun timeDown(time: Long) = Unit
            override fun totalTime(time: Int) = Unit
            override fun downEvent() {
                voiceRecorderView.visibility = View.VISIBLE
            }

            override fun upEvent() {
                voiceRecorderView.visibility = View.GONE
            }
        })
        val pressToSpeak = view.findViewById<TextView>(R.id.btn_press_to_speak)
        pressToSpeak.setOnTouchListener { v, event ->
            voiceRecorderView.onPressToSpeakBtnTouch(v, event) { voiceFilePath, voiceTimeLength ->
                sendMessage(EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength.toInt(), conversationId))
            }
        }
        // the mode button switches between typing and holding to talk
        view.findViewById<View>(R.id.btn_set_mode_voice).setOnClickListener {
            val talk = pressToSpeak.visibility != View.VISIBLE
            pressToSpeak.visibility = if (talk) View.VISIBLE else View.GONE
            inputView.visibility = if (talk) View.GONE else View.VISIBLE
            sendButton.visibility = if (talk) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.btn_more).setOnClickListener {
            if (extendMenuItems.isNotEmpty()) {
                AlertDialog.Builder(requireContext())
                    .setItems(extendMenuItems.toTypedArray()) { _, which -> extendMenuClick?.invoke(which) }
                    .show()
            }
        }
        updateMoreButton()

        // The messages load in onResume, which follows, so history_msg_id is scrolled to only once.
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        refreshMessages()
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        EaseChatRowVoicePlayer.getInstance(context).stop()
        super.onDestroyView()
    }

    /** What is typed and not sent yet. */
    fun getInputText(): String = inputView.text.toString()

    fun setInputText(text: String) {
        inputView.setText(text)
        inputView.setSelection(text.length)
    }

    fun setExtendMenu(items: List<String>, onItemClick: (Int) -> Unit) {
        extendMenuItems = items
        extendMenuClick = onItemClick
        if (view != null) updateMoreButton()
    }

    private fun updateMoreButton() {
        requireView().findViewById<View>(R.id.btn_more).visibility =
            if (extendMenuItems.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The conversation's messages again, read: scrolled to the newest (or once to history_msg_id). */
    fun refreshMessages() {
        if (view == null) return
        val conversation = EMClient.getInstance().chatManager()
            .getConversation(conversationId, EMConversation.EMConversationType.Chat, true)
        val messages = conversation?.allMessages ?: emptyList()
        conversation?.markAllMessagesAsRead()
        adapter.setData(messages)
        var target = adapter.itemCount - 1
        historyMsgId?.let { id ->
            (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).msgId == id }?.let { target = it }
            historyMsgId = null
        }
        if (target >= 0) messageList.scrollToPosition(target)
        onMessagesLoaded?.invoke(adapter.itemCount > 0)
    }

    /** Sends a message of this conversation: the host's attributes first, then the list shows it. */
    open fun sendMessage(message: EMMessage) {
        messageSetter?.invoke(message)
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                EaseThreadManager.getInstance().runOnMainThread { refreshMessages() }
                statusCallback?.onSuccess()
            }

            override fun onError(code: Int, error: String) {
                EaseThreadManager.getInstance().runOnMainThread { refreshMessages() }
                statusCallback?.onError(code, error)
            }

            override fun onProgress(progress: Int, status: String) {
                statusCallback?.onProgress(progress, status)
            }
        })
        EMClient.getInstance().chatManager().sendMessage(message)
        refreshMessages()
    }

    override fun onBubbleClick(message: EMMessage): Boolean = false

    /** A long press on a text copies it. */
    override fun onBubbleLongClick(v: View, message: EMMessage): Boolean {
        val body = message.body as? EMTextMessageBody ?: return false
        ClipboardUtils.copyText(body.message)
        ToastUtils.showShort("已复制")
        return true
    }

    override fun onResendClick(message: EMMessage): Boolean {
        sendMessage(message)
        return true
    }
}
