/*
 * Builds the message screen's Epoxy list: a header row first, then either one empty-state row or
 * one row per conversation. Callers push data through setMessageTopBean and setMessageList; each
 * stores new state and asks for a rebuild, and buildModels reads that state, possibly off the main
 * thread. Row taps are passed to the one registered listener and do nothing while none is set.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.hyphenate.chat.EMConversation
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo
import com.selvavik.app.entity.MessageTopBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.view.message.EWConversationEmptyView_
import com.selvavik.app.epoxy.view.message.EWConversationItemView_
import com.selvavik.app.epoxy.view.message.EWConversationTopView_
import com.selvavik.app.mvvm.vm.MineViewModel

class EWConversationListController : AsyncEpoxyController() {

    /**
     * Volatile because the async build may read this on another thread while setMessageList
     * replaces it. The list is only ever swapped whole, never changed in place.
     */
    @Volatile
    private var mConversationList = arrayListOf<EaseConversationInfo>()

    private var listener: OnMessageClickListener? = null

    private var mTopBean: MessageTopBean? = null

    /** Asked by a row for the name and avatar of a peer that is not cached yet. */
    var messageViewModel: MineViewModel? = null

    override fun buildModels() {
        EWConversationTopView_()
            .id("conversationTopView")
            .bean(mTopBean)
            .rgBlock {
                listener?.clickRenGong()
            }.yhBlock {
                listener?.clickYouHui()
            }.sysBlock {
                listener?.clickSystem()
            }.addTo(this)

        // Read once so the empty check and the loop see the same list even if a new one is set
        // mid-build.
        val conversationList = mConversationList
        if (conversationList.isEmpty()) {
            EWConversationEmptyView_()
                .id("conversationEmptyView")
                .startZiXun { listener?.startZiXun() }
                .addTo(this)
        } else {
            for (item in conversationList) {
                // The conversation id is the model id, so Epoxy can match rows across rebuilds.
                // The cast requires each info to be an EMConversation.
                EWConversationItemView_()
                    .id((item.info as EMConversation).conversationId())
                    .bean(item)
                    .messageViewModel(messageViewModel)
                    .block {
                        listener?.clickItemConversation(it)
                    }.topBlock {
                        listener?.topItemConversation(it)
                    }.deleteBlock {
                        listener?.deleteItemConversation(it)
                    }
                    .addTo(this)
            }
        }
    }

    /**
     * No rebuild is needed, because the click blocks look up the listener only when tapped.
     */
    fun setOnMessageClickListener(listener: OnMessageClickListener) {
        this.listener = listener
    }

    fun setMessageTopBean(bean: MessageTopBean) {
        mTopBean = bean
        requestModelBuild()
    }

    fun setMessageList(msgList: MutableList<EaseConversationInfo>) {
        // A private copy keeps later edits to the caller's list out of a build in progress.
        val newList = arrayListOf<EaseConversationInfo>()
        if (msgList.isNotEmpty())
            newList.addAll(msgList)
        mConversationList = newList

        requestModelBuild()
    }

    interface OnMessageClickListener {
        fun clickRenGong()
        fun clickYouHui()
        fun clickSystem()
        fun startZiXun()
        fun clickItemConversation(bean: TransBean)
        fun topItemConversation(bean: EaseConversationInfo)
        fun deleteItemConversation(bean: EaseConversationInfo)
    }
}
