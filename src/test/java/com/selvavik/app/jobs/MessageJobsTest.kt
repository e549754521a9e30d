package com.selvavik.app.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMServerStandIn
import com.selvavik.app.MyConstants
import com.selvavik.app.MyJpushReceiver
import com.selvavik.app.R
import com.selvavik.app.db.db.save
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.G_UID
import com.selvavik.app.ext.startAdminOnlyRemarkActivity
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.AdminRemarkListActivity
import com.selvavik.app.ui.activity.EWLoginByAccountPasswordActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EaseChatActivity
import com.selvavik.app.ui.activity.OrderListActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.SysNotificationActivity
import com.selvavik.app.ui.activity.ToDoListActivity
import com.selvavik.app.util.AdminRemarkRealm
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    @Before
    fun setUp() = AccountSteps.freshApp()

    /** The main screen of a signed-in user, once it is connected to the IM service. */
    private fun mainSignedIn(phone: String = "13800138000"): EWMainActivity {
        signIn(phone, "abc12345")
        val main = launch<EWMainActivity>()
        waitFor { EMClient.getInstance().isLoggedIn && Any().G_SERVICE.isNotEmpty() }
        return main
    }

    private fun chatWith(intent: Intent): String? = (intent.getSerializableExtra("data") as TransBean).aValue

    private fun badge(main: EWMainActivity) = main.findViewById<TextView>(R.id.all_not_read_msg)!!

    /** J27: Mine → 客服 opens the chat with the service account; what the user sends and the answer both show. */
    @Test
    fun customerServiceChatCarriesMessagesBothWays() {
        val main = mainSignedIn()
        tap(main.findViewById(R.id.button3))
        tap(main.findViewById(R.id.onKF))
        val intent = nextStarted()!!
        assertEquals("kefu01", chatWith(intent))
        val chat = launch<EaseChatActivity>(intent)
        assertTrue(chat.texts().contains("人工客服"))
        AccountSteps.typeInto(chat, R.id.et_sendmessage, "你好，想咨询一下")
        tap(chat.findViewById(R.id.btn_send))
        EMServerStandIn.deliver("kefu01", "10001", "您好，请讲", null)
        waitFor { chat.texts().containsAll(listOf("你好，想咨询一下", "您好，请讲")) }
    }

    /** J27: signing in on another device ends this session: a notice, the session cleared, the login page. */
    @Test
    fun signInElsewhereLogsThisDeviceOut() {
        mainSignedIn()
        EMServerStandIn.signInElsewhere("10001")
        waitFor { Any().G_UID.isEmpty() }
        assertEquals("您的账号在其他设备登录", AccountSteps.lastToast())
        assertEquals(EWLoginByAccountPasswordActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** J28: a master's message shows in the messages tab with the unread badge; tapping it opens that chat. */
    @Test
    fun messagesTabListsANewConversation() {
        val main = mainSignedIn()
        EMServerStandIn.deliver("20001", "10001", "今天下午有空吗", mapOf("nickname" to "明远老师", "avatar_url" to ""))
        tap(main.findViewById(R.id.button2))
        waitFor { main.texts().containsAll(listOf("明远老师", "今天下午有空吗")) }
        assertEquals("1", badge(main).text.toString())
        AccountSteps.tapText(main, "今天下午有空吗")
        assertEquals("20001", chatWith(nextStarted()!!))
    }

    /** J28: a push notice counts on the badge and is listed under 系统消息; tapping it opens its page and marks it read. */
    @Test
    fun pushNoticeIsListedAndOpensItsPage() {
        val main = mainSignedIn()
        MyJpushReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), NotificationMessage().apply {
            msgId = "n" + System.nanoTime()
            notificationTitle = "设置提醒"
            notificationContent = "新的接单设置已上线"
            notificationExtras = """{"pagetype":"36","idSTR":""}"""
        })
        waitFor { badge(main).visibility == View.VISIBLE && badge(main).text.toString() == "1" }
        tap(main.findViewById(R.id.button2))
        AccountSteps.tapText(main, "系统消息")
        val notices = follow<SysNotificationActivity>()
        waitFor { notices.texts().containsAll(listOf("设置提醒", "新的接单设置已上线", "查看详情")) }
        AccountSteps.tapText(notices, "新的接单设置已上线")
        assertEquals(SettingActivity::class.java.name, nextStarted()!!.component!!.className)
        waitFor { notices.findViewById<View>(R.id.iv_read)!!.visibility == View.GONE }
    }

    /** J51: a master's 待办任务 lists the to-do items from the server; an open item leads to its page. */
    @Test
    fun masterToDoListOpensTheItemsPage() {
        val main = mainSignedIn("13700137000")
        tap(main.findViewById(R.id.button2))
        waitFor { main.texts().contains("待办任务") }
        AccountSteps.tapText(main, "待办任务")
        val todo = follow<ToDoListActivity>()
        waitFor { todo.texts().containsAll(listOf("紧急", "回复订单", "已完成", "完善资料")) }
        AccountSteps.tapText(todo, "回复订单")
        assertEquals(OrderListActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("1", MyConstants.MY_NTID)
    }

    /** J51: the admin's own remarks are listed; a tap opens the chat with the user the remark is about. */
    @Test
    fun adminRemarksAreListedAndLeadToTheChat() {
        signIn()
        AdminRemarkRealm().apply {
            uid = "r10002"; toid = "10002"; name = "阿青"; content = "周五回访"; time = System.currentTimeMillis().toString()
        }.save()
        Any().startAdminOnlyRemarkActivity(launch<SettingActivity>())
        val remarks = follow<AdminRemarkListActivity>()
        waitFor { remarks.texts().containsAll(listOf("待办事项", "阿青", "周五回访")) }
        AccountSteps.tapText(remarks, "周五回访")
        assertEquals("10002", chatWith(nextStarted()!!))
    }
}
