package com.selvavik.app.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.advance
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.IS_FIRST_OPEN
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.ConfirmMasterOrderActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.visibleTexts
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.Intent

/** Finding masters, their pages, follows, the review showcase and the quick-consult wizard, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class MasterJobsTest {

    /** J13: the home tab lists the recommended masters from the server; a master card opens the order page for that master. */
    @Test
    fun homeListsMastersAndAMasterCardOpensItsOrderPage() {
        val main = signedInMain()
        waitFor { "明远老师" in main.texts() }
        assertTrue(main.texts().containsAll(listOf("推荐老师", "清和老师", "守拙老师")))
        main.tapText("清和老师")
        val order = nextStarted()!!
        assertEquals(ConfirmMasterOrderActivity::class.java.name, order.component!!.className)
        val bean = order.getSerializableExtra("data") as TransBean
        assertEquals("20002" to "11", bean.aValue to bean.bValue)
    }

    /** J14: tab 老师 lists the masters; a keyword search and the 最新 tab narrow the list as the server filters it. */
    @Test
    fun masterTabListsSearchesAndFiltersMasters() {
        val main = signedInMain()
        tap(main.findViewById(R.id.button1))
        waitFor { "明远老师" in main.texts() }
        assertTrue(main.texts().containsAll(listOf("清和老师", "守拙老师")))

        main.findViewById<EditText>(R.id.mEtKey)!!.setText("情感")
        main.findViewById<EditText>(R.id.mEtKey)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor { "明远老师" !in main.texts() }
        assertTrue("清和老师" in main.texts())

        main.findViewById<EditText>(R.id.mEtKey)!!.setText("")
        main.tapText("最新")
        waitFor { "守拙老师" in main.texts() }
        assertTrue("清和老师" in main.texts() && "明远老师" !in main.texts())
    }
}

// ---- shared by the job tests in this package

/**
 * The main screen of a returning user (privacy consent given), signed in as the seed buyer 10003: the job tests
 * order, pay and follow as this user of their own, so the seed user 10001 that other tests read stays as seeded.
 */
fun signedInMain(): EWMainActivity {
    TestBackend.server
    Any().IS_FIRST_OPEN = false
    signIn(BUYER_PHONE)
    return launch<EWMainActivity>()
}

const val BUYER_PHONE = "13600136000"
const val BUYER = "10003"

/** Waits for the app to start an activity and gives its intent. */
fun awaitStarted(): Intent {
    var started: Intent? = null
    waitFor { nextStarted()?.also { started = it } != null }
    return started!!
}

private fun findText(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text?.toString()?.trim() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** The visible text view showing exactly [text] on this screen. */
fun Activity.viewWithText(text: String): View =
    findText(window.decorView, text) ?: throw AssertionError("no \"$text\" on ${javaClass.simpleName}: ${texts()}")

/** Taps what shows [text]: the text view, or the nearest view around it that takes taps. */
fun tapIn(root: View, text: String) {
    var v: View? = findText(root, text) ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    tap(v ?: throw AssertionError("\"$text\" takes no taps"))
}

fun Activity.tapText(text: String) = tapIn(window.decorView, text)

/** The dialog shown last, and its texts. */
fun lastDialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")


