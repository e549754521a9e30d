package com.selvavik.app.jobs

import org.junit.After
import android.widget.EditText
import cn.jpush.android.api.NotificationMessage
import com.hyphenate.chat.EMServerStandIn
import com.selvavik.app.MyJpushReceiver
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.db.db.queryAllAsync
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.loginEM
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EaseChatActivity
import com.selvavik.app.ui.activity.SysNotificationActivity
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.hyphenate.chat.EMClient
import com.selvavik.app.ext.getG_UID

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /** J28: a pushed notice is kept on the device, listed under 系统消息, and 全部已读 marks it read. */
    @Test
    fun pushedNoticeIsListedAndMarkedRead() {
        val push = NotificationMessage().apply {
            msgId = "n28"; notificationTitle = "订单已完成"; notificationContent = "老师已回复你的订单"; notificationExtras = ""
        }
        MyJpushReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), push)
        val screen = launch<SysNotificationActivity>()
        waitFor { screen.texts().any { it.contains("老师已回复你的订单") } }
        tap(screen.findViewById(R.id.commonRightTv))
        var stored: List<SysNotificationEntity> = emptyList()
        Any().queryAllAsync<SysNotificationEntity> { stored = it }
        settle()
        assertEquals(listOf("1"), stored.map { it.isRead })
    }

    /** J27: a text sent in the chat shows in the chat and, with its peer, in the messages tab's conversation list. */
    @Test
    fun sentTextShowsInTheChatAndTheConversationList() {
        EMServerStandIn.reset()
        TestBackend.server
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.enter))
        signIn()
        Any().loginEM()
        settle()
        Any().goChat("20001")
        val chat = follow<EaseChatActivity>()
        settle()
        chat.findViewById<EditText>(R.id.et_sendmessage)!!.setText("老师您好，想问事业")
        tap(chat.findViewById(R.id.btn_send))
        waitFor { chat.texts().any { it.contains("老师您好，想问事业") } }
        chat.finish()
        tap(main.findViewById(R.id.button2))
        waitFor { main.texts().any { it.contains("老师您好，想问事业") } }
        assertTrue(main.supportFragmentManager.findFragmentByTag("2")!!.isVisible)
    }

    /** J27: when the account signs in on another device, the app logs this session out. */
    @Test
    fun signInOnAnotherDeviceLogsOut() {
        EMServerStandIn.reset()
        TestBackend.server
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.enter))
        signIn()
        launch<EWMainActivity>()
        settle()
        EMServerStandIn.signInElsewhere("10001")
        settle()
        assertEquals("", getG_UID(null))
        assertFalse(EMClient.getInstance().isLoggedIn)
    }
}
