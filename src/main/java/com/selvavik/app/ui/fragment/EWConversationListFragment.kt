package com.selvavik.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.db.save
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo
import com.selvavik.app.entity.MessageTopBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.EWConversationListController
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.startSpecialOfferActivity
import com.selvavik.app.ext.startToDoListActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.SysNotificationActivity
import com.selvavik.app.view.MyEpoxyRecyclerView

/**
 * Tab 2 of EWMainActivity (消息): customer service, offers (a master's to-do list) and system notices on top,
 * then the IM conversations, pinned ones first, newest first. The service chat is reached from the top entry,
 * so it is not listed again. EWMainActivity calls [refresh] when messages arrive or the tab shows.
 */
class EWConversationListFragment : BaseVmFragment<MineViewModel>() {

    /** Kept in the conversation's free text field, so the pin lasts as long as the conversation. */
    private val pinMark = "top"

    private val controller by lazy { EWConversationListController() }

    override fun createVm(): MineViewModel = MineViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_ew_conversation_list

    override fun observeRequest(): Boolean = false

    override fun fetchData() = Unit

    override fun initObserver() {
        super.initObserver()
        // names and avatars of peers that were not cached: kept for the rows, then the list redraws
        vm?.liveData?.observe(this, Observer { model ->
            model?.hxUserInfo?.let { users ->
                users.forEach { info ->
                    val uid = info.UID?.lowercase() ?: return@forEach
                    val user = findHxUserFirstData(uid) ?: HXUser().apply { this.uid = uid }
                    user.name = info.nickName ?: ""
                    user.avatar = info.photoURL ?: ""
                    user.type = info.utype ?: ""
                    user.save()
                }
                if (users.isNotEmpty()) refresh()
            }
        })
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        controller.messageViewModel = vm
        controller.setOnMessageClickListener(object : EWConversationListController.OnMessageClickListener {
            override fun clickRenGong() {
                goChat(G_SERVICE)
            }

            override fun clickYouHui() {
                if (IS_MASTER) startToDoListActivity(mActivity) else startSpecialOfferActivity(mActivity)
            }

            override fun clickSystem() {
                ActivityUtils.startActivity(SysNotificationActivity::class.java)
            }

            override fun startZiXun() {
                (mActivity as? EWMainActivity)?.goMasterListWithNothing()
            }

            override fun clickItemConversation(bean: TransBean) {
                goChat(bean.aValue ?: return)
            }

            override fun topItemConversation(bean: EaseConversationInfo) {
                (bean.info as EMConversation).extField = if (bean.isTop) "" else pinMark
                refresh()
            }

            override fun deleteItemConversation(bean: EaseConversationInfo) {
                val dialog = CommonDialog.getInstance()
                dialog.showInActivity(mActivity)
                dialog.title("删除后，将清空该聊天的消息记录")
                dialog.enterText("删除")
                dialog.cancelText("取消")
                dialog.setOnClick { tag ->
                    if (tag == 0) {
                        EMClient.getInstance().chatManager()
                            .deleteConversation((bean.info as EMConversation).conversationId(), true)
                        refresh()
                        (mActivity as? EWMainActivity)?.getUnReadMessageCount()
                    }
                }
            }
        })
        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setController(controller)
        refresh()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onShow(show: Boolean) {
        if (show) refresh()
    }

    /** Reads the conversations and unread counts again. */
    fun refresh() {
        if (view == null) return
        val service = G_SERVICE.lowercase()
        val chatManager = EMClient.getInstance().chatManager()
        val list = chatManager.allConversations.values
            .filter { it.type == EMConversation.EMConversationType.Chat && it.conversationId() != service }
            .filter { it.lastMessage != null }
            .map { conversation ->
                EaseConversationInfo().apply {
                    info = conversation
                    timestamp = conversation.lastMessage.msgTime
                    unreadCount = conversation.unreadMsgCount
                    isTop = conversation.extField == pinMark
                }
            }
            .sortedWith(compareByDescending<EaseConversationInfo> { it.isTop }.thenByDescending { it.timestamp })
        controller.setMessageList(list.toMutableList())
        controller.setMessageTopBean(MessageTopBean().apply {
            kfCount = chatManager.getConversation(service)?.unreadMsgCount ?: 0
        })
    }
}
