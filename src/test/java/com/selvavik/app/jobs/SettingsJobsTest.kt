package com.selvavik.app.jobs

import org.junit.After
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.advance
import com.selvavik.app.db.db.save
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.TransBean
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.AboutUsActivity
import com.selvavik.app.ui.activity.AdminRemarkListActivity
import com.selvavik.app.ui.activity.EaseChatActivity
import com.selvavik.app.ui.activity.FeedbackActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.SplashActivity
import com.selvavik.app.ext.getG_LINK_USER_PROTOCOL
import com.selvavik.app.ui.activity.ToDoListActivity
import com.selvavik.app.util.AdminRemarkRealm
import com.selvavik.app.waitFor
import com.selvavik.backend.row
import com.selvavik.backend.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /** J51: the admin's remarks stored on the device are listed, and a tap opens the chat with that user. */
    @Test
    fun adminRemarksAreListedAndOpenTheChat() {
        AdminRemarkRealm().apply { uid = "u20001"; toid = "20001"; name = "明远老师"; content = "约了周五回访"; time = "1700000000" }.save()
        val screen = launch<AdminRemarkListActivity>()
        settle()
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("约了周五回访") })
        tap(screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.getChildAt(0))
        val chat = nextStarted()!!
        assertEquals(EaseChatActivity::class.java.name, chat.component!!.className)
        assertEquals("20001", (chat.getSerializableExtra("data") as TransBean).aValue)
    }

    /** J51: the to-do list shows the tasks the server holds for the user. */
    @Test
    fun toDoListShowsTheUsersTasks() {
        TestBackend.server.store.add("needTasks", row("NTID" to "51", "UID" to "10001", "Status" to "0", "Title" to "完善出生信息",
            "Summary" to "补全出生时间", "Kind" to "1", "CreateTime" to "2026-12-01 10:00:00", "PageType" to "48"))
        signIn()
        val screen = launch<ToDoListActivity>()
        waitFor { screen.texts().any { it.contains("完善出生信息") } }
    }

    /** J49: settings open the about page with the version, and the user agreement as a web page. */
    @Test
    fun settingsOpenAboutAndTheAgreement() {
        TestBackend.server
        launch<SplashActivity>()
        waitFor { getG_LINK_USER_PROTOCOL(null).isNotEmpty() }
        signIn()
        val settings = launch<SettingActivity>()
        settle()
        tap(settings.findViewById(R.id.mFlAboutUs))
        val about = follow<AboutUsActivity>()
        assertTrue(about.texts().toString(), about.texts().any { it.startsWith("版本号：") })
        tap(settings.findViewById(R.id.mFlYhxy))
        val web = nextStarted()!!
        assertTrue(web.extras.toString(), web.extras.toString().contains("agreement.html"))
    }

    /** J48: a feedback is posted, and the feedback history shows it. */
    @Test
    fun feedbackIsSubmittedAndShownInTheHistory() {
        TestBackend.server
        signIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("data", TransBean().apply { oValue = false; aValue = "" })
        val form = launch<FeedbackActivity>(intent)
        settle()
        form.findViewById<EditText>(R.id.my_content)!!.setText("希望增加夜间模式")
        tap(form.findViewById(R.id.commonRightTv))
        waitFor { form.isFinishing }
        val history = launch<FeedbackActivity>(intent)
        waitFor { history.texts().any { it.contains("希望增加夜间模式") } }
    }

    /** J48: a feedback without content is refused on the spot and nothing is posted. */
    @Test
    fun emptyFeedbackIsRefused() {
        TestBackend.server
        signIn()
        val before = TestBackend.server.store.table("feedback").size
        val form = launch<FeedbackActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("data", TransBean().apply { oValue = false; aValue = "" }))
        settle()
        tap(form.findViewById(R.id.commonRightTv))
        settle()
        assertFalse(form.isFinishing)
        assertEquals(before, TestBackend.server.store.table("feedback").size)
    }

    /** J47: a master sees the order switches, and turning off order taking is stored on the server. */
    @Test
    fun masterTurnsOffOrderTaking() {
        val store = TestBackend.server.store
        store.table("users").add(row("UID" to "10047", "CellPhone" to "13800138047", "Password" to "abc12345", "NickName" to "老师47",
            "Utype" to "2", "IsOrder" to "1", "IsBusy" to "0", "Status" to "1"))
        signIn("13800138047")
        val settings = launch<SettingActivity>()
        waitFor { settings.texts().contains("已开启") }
        tap(settings.findViewById(R.id.mLlOnline))
        waitFor { text(store.user("10047")!!["IsOrder"]) == "0" }
        waitFor { settings.texts().contains("已关闭") }
    }

    /** J44: settings open the share sheet with the app's share link from the server; copying takes the link. */
    @Test
    fun shareSheetOpensWithTheServersShareLink() {
        TestBackend.server
        signIn()
        val settings = launch<SettingActivity>()
        settle()
        tap(settings.findViewById(R.id.mFlShare))
        waitFor { ShadowDialog.getLatestDialog() is ShareDialog && ShadowDialog.getLatestDialog().isShowing }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_copy))
        val clipboard = settings.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.app-host.example/app", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
