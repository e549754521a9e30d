/*
 * Builds a chat history screen by turning each ChatHistoryBean into one Epoxy model. The model is
 * picked by msg_type and by whether the sender UID matches the current user, with a timestamp row
 * at every fifth position and a trailing spacer. setData replaces the list, addData prepends older
 * or appends newer messages, and both request a rebuild. Clicks on images, voice, goods and user
 * cards reach the single block from setBlock as an action code plus a payload. The voice playback
 * highlight lives in selectPlayVoiceIndex, which item listeners update and which prepending
 * shifts.
 */
package com.selvavik.app.epoxy.controller

import android.text.TextUtils

import com.airbnb.epoxy.EpoxyController
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.entity.OnLineVideoBean
import com.selvavik.app.epoxy.spaceView
import com.selvavik.app.epoxy.view.emptyDataView
import com.selvavik.app.epoxy.view.message.history.chatEvaluateUserItemView
import com.selvavik.app.epoxy.view.message.history.chatImgRecvItemView
import com.selvavik.app.epoxy.view.message.history.chatImgSendItemView
import com.selvavik.app.epoxy.view.message.history.chatRewardRecvItemView
import com.selvavik.app.epoxy.view.message.history.chatRewardSendItemView
import com.selvavik.app.epoxy.view.message.history.chatSysItemView
import com.selvavik.app.epoxy.view.message.history.chatTimestamp
import com.selvavik.app.epoxy.view.message.history.chatTxtRecvItemView
import com.selvavik.app.epoxy.view.message.history.chatTxtSendItemView
import com.selvavik.app.epoxy.view.message.history.chatUserInfoView
import com.selvavik.app.epoxy.view.message.history.chatVoiceCall
import com.selvavik.app.epoxy.view.message.history.chatVoiceRecvItemView
import com.selvavik.app.epoxy.view.message.history.chatVoiceSendItemView
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getG_UID
import com.selvavik.app.ext.getIS_MASTER
import com.selvavik.app.ext.getIS_USER
import com.lorraro.providence.epoxy.view.message.history.chatGoodsRecvItemView
import com.lorraro.providence.epoxy.view.message.history.chatGoodsSendItemView

/**
 * These are the action codes sent as the block's first argument; the private click helpers pass
 * the same numbers as literals, so the two must change together.
 */
const val GOODS_CLICK = 0
const val IMG_CLICK = 1
const val VOICE_CLICK = 2
const val USER_INFO_CLICK = 3
const val CONTINUOUS_PLAY = 111

class ChatHistoryController : EpoxyController() {
    /**
     * Used only for received voice items when isImageInfoFrom is set, and read lazily on the first
     * build.
     */
    private val userId by lazy { getG_UID() }
    private var myBlock: ((Int, Any?) -> Unit)? = null
    private var needMosaic: Boolean = true
    /**
     * Message rows in display order; positions in this list are the item ids and voice indices
     * used by buildModels.
     */
    private var list: ArrayList<ChatHistoryBean> = ArrayList()
    /**
     * The list position of the voice item shown as playing, where -1 means none.
     */
    var selectPlayVoiceIndex: Int = -1 //正在播放的语音

    //from onlineImageInfo
    var isImageInfoFrom: Boolean = false
    var onlyImageInfoNextBlock: ((OnLineVideoBean.DirectoryBean) -> Unit)? = null
    var onlyImageInfoNextDireData: OnLineVideoBean.DirectoryBean? = null //曝光图集下一张传单张数据的实体
    var isLastPageShow: Boolean = false

    /**
     * Only one block is kept, so a later call replaces it and null detaches it.
     */
    fun setBlock(block: ((Int, Any?) -> Unit)? = null) {
        this.myBlock = block
    }

    /**
     * Reports IMG_CLICK with the bean; a null bean sends nothing.
     */
    private fun imgClick(chatHistoryBean: ChatHistoryBean?) {
        chatHistoryBean?.let {
            myBlock?.invoke(1, it)
        }
    }

    fun setNeedMosaic(needMosaic: Boolean = true) {
        this.needMosaic = needMosaic
    }

    /**
     * Reports GOODS_CLICK with the url; a null or empty url is dropped.
     */
    private fun goodsClick(url: String? = null) {
        if (TextUtils.isEmpty(url)) return
        myBlock?.invoke(0, url)
    }


    /**
     * Unlike the image click, a null bean is still passed on to the block.
     */
    private fun voiceClick(chatHistoryBean: ChatHistoryBean?) {
        myBlock?.invoke(2, chatHistoryBean)
    }

    private fun continuousPlay(chatHistoryBean: ChatHistoryBean?) {
        //连续播放语音
        myBlock?.invoke(111, chatHistoryBean)
    }

    private fun userInfoClick(chatHistoryBean: ChatHistoryBean?) {
        myBlock?.invoke(3, chatHistoryBean)
    }

    override fun buildModels() {
        // An empty list shows only the empty-data view, which gets a new timestamp id on each
        // build.
        if (list.isEmpty()) {
            emptyDataView {
                id(System.currentTimeMillis())
            }
        } else {
            list.forEachIndexed { index, data ->
                data ?: return@forEachIndexed
                // Messages with no type, or of type cmd, get no row, though their index still
                // counts toward the timestamp rule and the ids.
                if (data.msg_type == null || data.msg_type == "cmd") return@forEachIndexed

                // A timestamp goes before every fifth position except the last: with 11 messages,
                // positions 0 and 5 get one, and position 10 does not.
                if (index != list.size - 1 && index % 5 == 0)
                    chatTimestamp {
                        id("chatTimestamp$index")
                        chatHistoryBean(data)
                    }

                // The sender match ignores case; if both the current uid and the message UID are
                // null this is true, so the message renders as sent.
                val isSelf = uid?.toLowerCase() == data.UID?.toLowerCase()
                // Types not listed here fall into the empty else branch and produce no row.
                when (data.msg_type) {
                    "txt" -> {
                        if (isSelf) //自己发的
                            chatTxtSendItemView {
                                // Ids are list positions, so prepending messages gives every
                                // existing message a new id.
                                id(index)
                                chatHistoryBean(data)
                            }
                        else
                            chatTxtRecvItemView {
                                id(index)
                                chatHistoryBean(data)
                                needMosaic(this@ChatHistoryController.needMosaic)
                            }
                    }

                    "img" -> {
                        if (isSelf) //自己发的
                            chatImgSendItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, chatHistoryBean -> this@ChatHistoryController.imgClick(chatHistoryBean) }
                            }
                        else
                            chatImgRecvItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, chatHistoryBean -> this@ChatHistoryController.imgClick(chatHistoryBean) }
                            }
                    }

                    "audio" -> {
                        if (isSelf)//自己发的
                            chatVoiceSendItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, chatHistoryBean ->
                                    this@ChatHistoryController.voiceClick(chatHistoryBean)
                                }
                                // Each voice row gets its own position and the playing position to
                                // compare. A tap sets selectPlayVoiceIndex to the reported
                                // position and rebuilds, so every voice row redraws its playing
                                // state.
                                currentIndex(index)
                                currentPlayIndex(this@ChatHistoryController.selectPlayVoiceIndex)
                                onSelectClickStyleChangeListener { pos, _ ->
                                    this@ChatHistoryController.selectPlayVoiceIndex = pos
                                    this@ChatHistoryController.requestModelBuild()
                                }
                            }
                        else {
                            chatVoiceRecvItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, chatHistoryBean ->
                                    this@ChatHistoryController.voiceClick(chatHistoryBean)
                                }
                                currentIndex(index)
                                currentPlayIndex(this@ChatHistoryController.selectPlayVoiceIndex)
                                onSelectClickStyleChangeListener { pos, _ ->
                                    this@ChatHistoryController.selectPlayVoiceIndex = pos
                                    this@ChatHistoryController.requestModelBuild()
                                }
                                fromImageInfoFrom(this@ChatHistoryController.isImageInfoFrom)
                                // The current user id is passed only when isImageInfoFrom is set;
                                // otherwise it is an empty string.
                                userId(if (this@ChatHistoryController.isImageInfoFrom) this@ChatHistoryController.userId else "")
                            }
                        }
                    }
                    "userinfo" -> {
                        chatUserInfoView {
                            id(index)
                            chatHistoryBean(data)
                            onClickListener { _, chatHistoryBean ->
                                this@ChatHistoryController.userInfoClick(chatHistoryBean)
                            }
                        }
                    }
                    "goods" -> {
                        if (isSelf)
                            chatGoodsSendItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, url ->
                                    this@ChatHistoryController.goodsClick(url)
                                }
                            }
                        else
                            chatGoodsRecvItemView {
                                id(index)
                                chatHistoryBean(data)
                                onClickListener { _, url ->
                                    this@ChatHistoryController.goodsClick(url)
                                }
                            }
                    }

                    "reward" -> {
                        // The reward, appointment and evaluation types share the reward views and
                        // are told apart by messageType; only a received evaluation uses a view of
                        // its own.
                        if (isSelf)
                            chatRewardSendItemView {
                                id(index)
                                messageType("reward")
                                chatHistoryBean(data)
                            }
                        else
                            chatRewardRecvItemView {
                                id(index)
                                messageType("reward")
                                chatHistoryBean(data)
                            }
                    }

                    "appointment" -> {
                        if (isSelf)
                            chatRewardSendItemView {
                                id(index)
                                messageType("appointment")
                                chatHistoryBean(data)
                            }
                        else
                            chatRewardRecvItemView {
                                id(index)
                                messageType("appointment")
                                chatHistoryBean(data)
                            }
                    }

                    "evaluation" -> {
                        if (isSelf)
                            chatRewardSendItemView {
                                id(index)
                                messageType("evaluation")
                                chatHistoryBean(data)
                            }
                        else
                            chatEvaluateUserItemView {
                                id(index)
                                chatHistoryBean(data)
                            }
                    }

                    "system" -> {
                        // System messages use one view whatever the sender, and so do voicecall
                        // rows.
                        chatSysItemView {
                            id(index)
                            chatHistoryBean(data)
                        }
                    }

                    "voicecall" -> {
                        chatVoiceCall {
                            id(index)
                            chatHistoryBean(data)
                        }
                    }
                    else -> {
                    }
                }
            }
            spaceView { // 多出来的15高度占位布局
                // A timestamp-based id makes the trailing spacer a fresh model on each build.
                id("1" + System.currentTimeMillis())
                viewHeight(15.getDp())
            }
        }
    }

    fun setData(list: ArrayList<ChatHistoryBean>? = null) {
        // Null or empty input is ignored, so setData cannot clear the history and the old list
        // stays.
        if (list.isNullOrEmpty()) return
        // This holds the caller's list itself, so later addData calls change that list.
        this.list = list
        requestModelBuild()
    }

    fun addData(list: ArrayList<ChatHistoryBean>? = null, add2Previous: Boolean = true) {
        if (list.isNullOrEmpty()) return
        if (add2Previous) {
            // Prepending shifts every existing position, so the playing index moves with it:
            // playing at 2 with 10 older messages added becomes 12.
            this.list.addAll(0, list)
            if (selectPlayVoiceIndex >= 0) selectPlayVoiceIndex += list.size
        } else
            this.list.addAll(list)
        requestModelBuild()
    }

    /**
     * This drives isSelf and comes from the same source as userId, read lazily on first use.
     */
    private val uid: String? by lazy { getG_UID() }
    private val isUser: Boolean by lazy { getIS_USER() }
    private val isMaster: Boolean by lazy { getIS_MASTER() }
}
