package com.selvavik.app.jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.ext.G_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.G_TOKEN
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.AboutUsActivity
import com.selvavik.app.ui.activity.FeedbackActivity
import com.selvavik.app.ui.activity.MyWebViewActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.SplashActivity
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Before
    fun setUp() = AccountSteps.freshApp()

    private fun SettingActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun storedMaster(): Map<String, Any?> =
        synchronized(TestBackend.server.store) { TestBackend.server.store.find("masters", "UID", "20003")!!.toMap() }

    /** J44: Settings → 分享给好友 loads the share data from the server; 复制链接 copies the app's share link. */
    @Test
    fun shareSheetCopiesTheAppLinkFromTheServer() {
        signIn()
        val settings = launch<SettingActivity>()
        AccountSteps.tapText(settings, "分享给好友")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        AccountSteps.tapText(ShadowDialog.getLatestDialog()!!.window!!.decorView, "复制链接")
        assertEquals("https://share.app-host.example/app", ClipboardUtils.getText().toString())
        assertEquals("复制成功", AccountSteps.lastToast())
    }

    /** J47: a master sees the order switches as the server holds them and turns taking orders off and on again. */
    @Test
    fun masterSwitchesOrderTakingOffAndOn() {
        signIn("13700137000", "abc12345")
        val settings = launch<SettingActivity>()
        waitFor { settings.findViewById<View>(R.id.mLlMasterLayout)!!.visibility == View.VISIBLE }
        assertEquals("已开启", settings.text(R.id.mTvOnline))
        assertEquals("已开启", settings.text(R.id.mTvYY))
        tap(settings.findViewById(R.id.mLlOnline))
        waitFor { settings.text(R.id.mTvOnline) == "已关闭" }
        assertEquals("0", storedMaster()["IsOrder"])
        tap(settings.findViewById(R.id.mLlOnline))
        waitFor { settings.text(R.id.mTvOnline) == "已开启" }
        assertEquals("1", storedMaster()["IsOrder"])
    }

    /** J47: an ordinary user's settings show no master switches. */
    @Test
    fun ordinaryUserSeesNoMasterSwitches() {
        signIn()
        val settings = launch<SettingActivity>()
        settle(1000)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.mLlMasterLayout)!!.visibility)
    }

    /** J48: Settings → 意见反馈: empty feedback is refused; sent feedback is stored with the phone as contact and listed. */
    @Test
    fun feedbackIsSentAndShownInTheHistory() {
        val phone = AccountSteps.newAccount()
        val settings = launch<SettingActivity>()
        tap(settings.findViewById(R.id.mFlFeedBack))
        val feedback = follow<FeedbackActivity>()
        assertTrue(feedback.texts().contains(phone))
        AccountSteps.tapText(feedback, "提交")
        assertEquals("请填写反馈内容", AccountSteps.lastToast())
        AccountSteps.typeInto(feedback, R.id.my_content, "希望增加夜间模式")
        AccountSteps.tapText(feedback, "提交")
        waitFor { feedback.isFinishing }
        assertEquals("提交成功！", AccountSteps.lastToast())
        tap(settings.findViewById(R.id.mFlFeedBack))
        val again = follow<FeedbackActivity>()
        waitFor { again.texts().containsAll(listOf("希望增加夜间模式", "待回复")) }
        val stored = synchronized(TestBackend.server.store) { TestBackend.server.store.table("feedback").first().toMap() }
        assertEquals(listOf("希望增加夜间模式", "0", phone), listOf(stored["Content"], stored["Type"], stored["Contact"]))
    }

    /** J49: Settings → 隐私政策 opens the server's page with the session appended; 关于我们 shows the version. */
    @Test
    fun settingsOpenThePrivacyPageAndAbout() {
        signIn()
        launch<SplashActivity>()
        waitFor { Any().G_LINK_PRIVATE_PROTOCOL.isNotEmpty() }
        val settings = launch<SettingActivity>()
        AccountSteps.tapText(settings, "隐私政策")
        val page = follow<MyWebViewActivity>()
        assertEquals("https://www.app-host.example/privacy.html?ztmuid=10001&ztmtoken=${Any().G_TOKEN}&device=android",
            shadowOf(webViewIn(page.window.decorView)).lastLoadedUrl)
        AccountSteps.tapText(settings, "关于我们")
        assertTrue(follow<AboutUsActivity>().texts().contains("版本号：8.00"))
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
