package com.selvavik.app

import android.view.View
import com.selvavik.app.ui.activity.EWLoginRegisterActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.GuidePageActivity
import com.selvavik.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a device would, against the backend stand-in on this machine: the splash
 * counts down, the guide takes the privacy consent, and the main screen shows its four tabs,
 * logging in where a tab asks for it. Each screen's name and texts are printed and its PNG is
 * saved under target/screens. Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun startReachesTheMainScreenWithTheHomeTabFromTheServer() {
        TestBackend.server
        val splash = launch<SplashActivity>()
        settle(1500)
        splash.show()
        advance(3000)

        val guide = follow<GuidePageActivity>()
        guide.show()
        tap(guide.findViewById(R.id.enter))
        guide.show("GuidePageActivity-agreed")
        tap(guideButton(guide))

        val main = follow<EWMainActivity>()
        waitFor { main.texts().any { it.contains("易经") || it.contains("老师") } }
        settle()
        main.show("EWMainActivity-home")
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isVisible)

        tap(main.findViewById(R.id.button1))
        val login = follow<EWLoginRegisterActivity>()
        login.show()
        login.finish()
        signIn()
        for ((button, name) in listOf(R.id.button1 to "masters", R.id.button2 to "messages", R.id.button3 to "mine")) {
            tap(main.findViewById(button))
            settle(800)
            main.show("EWMainActivity-$name")
        }
        assertEquals(true, main.supportFragmentManager.findFragmentByTag("3")?.isVisible)
    }

    /** The guide's buttons are on its last page. */
    private fun guideButton(guide: GuidePageActivity): View? {
        guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        advance(500)
        return guide.findViewById(R.id.goMainBtn)
    }
}
