package com.selvavik.app.jobs

import com.selvavik.app.settle
import org.junit.After
import android.view.View
import android.view.ViewGroup
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.backend.Upload
import org.robolectric.Shadows.shadowOf
import com.selvavik.app.advance
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.db.deleteAll
import com.selvavik.app.db.db.save
import com.selvavik.app.ext.G_CHANNEL
import com.selvavik.app.ext.G_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.G_LINK_USER_PROTOCOL
import com.selvavik.app.ext.IS_FIRST_OPEN
import com.selvavik.app.ext.getSystemInfoData
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.tap
import com.selvavik.app.ui.activity.EWLoginRegisterActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.GuidePageActivity
import com.selvavik.app.ui.activity.SplashActivity
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    private fun started(): String? = nextStarted()?.component?.className

    private fun skipLabel(splash: SplashActivity) = splash.findViewById<android.widget.TextView>(R.id.skip_tv)!!.text.toString()

    /** The splash with the server's system config loaded (none cached from before). */
    private fun splash(consented: Boolean): SplashActivity {
        AccountSteps.freshApp(consented)
        Any().deleteAll<HXUser>()
        val splash = launch<SplashActivity>()
        waitFor { Any().getSystemInfoData() != null }
        return splash
    }

    /** J01: the splash keeps the server's config (agreement links, cached system info) and opens the guide after 1 s on a first run. */
    @Test
    fun firstRunSplashKeepsTheServerConfigAndOpensTheGuide() {
        val splash = splash(consented = false)
        assertEquals("https://www.app-host.example/agreement.html", Any().G_LINK_USER_PROTOCOL)
        assertEquals("https://www.app-host.example/privacy.html", Any().G_LINK_PRIVATE_PROTOCOL)
        assertEquals("8.00", Any().getSystemInfoData()!!.version)
        assertEquals("跳过  1s", skipLabel(splash))
        advance(1000)
        assertEquals(GuidePageActivity::class.java.name, started())
    }

    /** J01: a returning user gets a 3 s countdown, and a tap on the open-screen image goes to the main screen with its link. */
    @Test
    fun returningUserTapsTheOpenImageThroughToMain() {
        val splash = splash(consented = true)
        assertEquals("跳过  3s", skipLabel(splash))
        advance(1000)
        assertEquals("跳过  2s", skipLabel(splash))
        tap(splash.findViewById(R.id.startUpPageImage))
        val main = nextStarted()!!
        assertEquals(EWMainActivity::class.java.name, main.component!!.className)
        assertTrue(main.hasExtra("WEB_URL"))
        assertTrue(splash.isFinishing)
    }

    /** J02: on a first run the guide's consent overlay links to the agreements the splash took from the server. */
    @Test
    fun firstRunConsentLinksOpenTheServersAgreements() {
        splash(consented = false)
        advance(1000)
        val guide = launch<GuidePageActivity>(nextStarted()!!)
        val links = guide.findViewById<android.widget.TextView>(R.id.agreement_top_tv)!!.text as android.text.Spanned
        val urls = links.getSpans(0, links.length, android.text.style.ClickableSpan::class.java).map {
            it.onClick(guide.findViewById(R.id.agreement_top_tv)!!)
            nextStarted()?.getStringExtra("URL")
        }
        assertEquals(listOf("https://www.app-host.example/agreement.html", "https://www.app-host.example/privacy.html"), urls)
    }

    private fun firstRunGuide(): GuidePageActivity {
        AccountSteps.freshApp(consented = false)
        return launch<GuidePageActivity>()
    }

    private fun shown(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** J02: agreeing to the privacy terms hides the overlay and records the consent; 注册 opens the login page and closes the guide. */
    @Test
    fun guideTakesTheConsentAndRegisterOpensTheLoginPage() {
        val guide = firstRunGuide()
        tap(guide.findViewById(R.id.enter))
        assertFalse(shown(guide, R.id.agreement_layout_1) || Any().IS_FIRST_OPEN)
        guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        advance(500)
        tap(guide.findViewById(R.id.registerBtn))
        assertEquals(EWLoginRegisterActivity::class.java.name, started())
        assertTrue(guide.isFinishing)
    }

    /** J02: declining shows the second overlay, 再看看 goes back to the terms, 退出应用 closes without consent. */
    @Test
    fun decliningThePrivacyTermsOffersToReadAgainOrExit() {
        val guide = firstRunGuide()
        tap(guide.findViewById(R.id.disagree))
        assertTrue(shown(guide, R.id.agreement_layout_2))
        tap(guide.findViewById(R.id.try_read))
        assertTrue(shown(guide, R.id.agreement_layout_1))
        tap(guide.findViewById(R.id.disagree))
        tap(guide.findViewById(R.id.exit_app))
        assertTrue(guide.isFinishing)
        assertTrue(Any().IS_FIRST_OPEN)
    }

    /** J02: a main screen reached without the guide asks for the consent itself. */
    @Test
    fun mainScreenAsksForTheConsentWhenNoGuideTookIt() {
        AccountSteps.freshApp(consented = false)
        val main = launch<EWMainActivity>()
        val overlay = main.findViewById<View>(R.id.agreement_layout_1)!!
        assertEquals(View.VISIBLE, overlay.visibility)
        tap(main.findViewById(R.id.enter))
        assertEquals(View.GONE, overlay.visibility)
        assertFalse(Any().IS_FIRST_OPEN)
    }

    /** Main screen in a store's audit mode (its channel, a new user): 消息 is hidden and 我的 opens the mine tab. */
    @Test
    fun auditModeHidesMessagesAndOpensMine() {
        AccountSteps.newAccount()
        Any().IS_FIRST_OPEN = false
        Any().G_CHANNEL = "huawei"
        val main = launch<EWMainActivity>()
        assertEquals(View.GONE, main.findViewById<View>(R.id.button2)!!.visibility)
        tap(main.findViewById(R.id.button3))
        assertTrue(main.findViewById<ViewGroup>(R.id.button3)!!.getChildAt(0).isSelected)
    }

    /** Caches a system info as the splash does, announcing [version]. */
    private fun cacheSystemInfo(version: String, forced: String, url: String = "") = HXUser().apply {
        uid = "systeminfobean"
        name = """{"Version":"$version","UpgradeMSG":"修复了一些问题\\n体验更流畅","ForceUpdateAndroid":"$forced","DownloadURL":"$url"}"""
        avatar = ""
    }.save()

    private fun updateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** J03: 升级 downloads the file the server names, showing the progress, and closes when it is complete. */
    @Test
    fun upgradeDownloadsTheServersFile() {
        AccountSteps.freshApp()
        val apk = ByteArray(200_000) { it.toByte() }
        synchronized(TestBackend.server.store) { TestBackend.server.store.files["app-8.10.apk"] = Upload("app-8.10.apk", apk) }
        cacheSystemInfo("8.10", "0", TestBackend.server.baseUrl + "upload/app-8.10.apk")
        val main = launch<EWMainActivity>()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(updateDialog()!!.findViewById(R.id.enter))
        val progress = ShadowDialog.getLatestDialog()
        waitFor { !progress.isShowing }
        assertEquals("下载完成", progress.findViewById<android.widget.TextView>(R.id.tv)!!.text.toString())
        val saved = java.io.File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "demoapp_8.10.apk")
        assertTrue(saved.readBytes().contentEquals(apk))
    }

    /** J03: a newer version in the cached config prompts 升级 / 下次吧 on the main screen; 下次吧 closes it. */
    @Test
    fun newerVersionPromptsAnUpdateThatCanWait() {
        AccountSteps.freshApp()
        cacheSystemInfo("8.10", "0")
        launch<EWMainActivity>()
        val dialog = updateDialog()!!
        val texts = com.selvavik.app.visibleTexts(dialog.window!!.decorView)
        assertEquals(listOf("修复了一些问题\n体验更流畅", "下次吧", "升级"), texts)
        tap(dialog.findViewById(R.id.cancel))
        assertNull(updateDialog())
    }

    /** J03: a forced update has no 下次吧 and cannot be dismissed; the same version prompts nothing. */
    @Test
    fun forcedUpdateCannotBeDismissedAndTheSameVersionPromptsNothing() {
        AccountSteps.freshApp()
        cacheSystemInfo("8.00", "1")
        launch<EWMainActivity>()
        assertNull(updateDialog())
        cacheSystemInfo("9.00", "1")
        launch<EWMainActivity>()
        val dialog = updateDialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel)!!.visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
