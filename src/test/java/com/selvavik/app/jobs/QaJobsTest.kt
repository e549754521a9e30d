package com.selvavik.app.jobs

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.*
import com.selvavik.app.ui.activity.mine.ProblemListActivity
import com.selvavik.backend.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QaJobsTest {

    private fun myQaList() = launch<ProblemListActivity>("MASTER_DPID" to "-999", "MASTER_DPNAME" to "我的问答", "KEY" to "1", "p_uid" to "")

    /** J29: Mine → 我的问答 lists the user's own posts from the server. */
    @Test
    fun myQaListShowsTheUsersPosts() {
        signIn()
        myPost("今年要不要换城市？")
        val list = myQaList()
        waitFor { list.texts().any { it.contains("今年要不要换城市") } }
        assertEquals("我的问答", list.findViewById<android.widget.TextView>(R.id.commonTitle)!!.text)
    }

    /** J29: a post nobody answered yet can be withdrawn (long press → 确定); its credit reward comes back. */
    @Test
    fun withdrawingAnUnansweredPostRefundsItsCredit() {
        signIn()
        val bid = myPost("撤回我吧", credit = "50")
        val list = myQaList()
        waitFor { list.texts().any { it.contains("撤回我吧") } }
        rowShowing(list.findViewById(R.id.recycler_view)!!, "撤回我吧").performLongClick()
        tap(dialog().findViewById(R.id.enter))
        waitFor { stored("ties", "BID", bid)["Status"] == "-1" }
        assertEquals("250", TestBackend.server.store.user("10001")!!["Credit"])
        waitFor { lastToast() == "撤回成功，太极铢已退回" }
    }
}

/** A post of the signed-in seed user, waiting for replies, as the ask screen (J19) would leave it. */
fun myPost(content: String, credit: String = "10"): String {
    val store = TestBackend.server.store
    return synchronized(store) {
        store.add("ties", row("BID" to store.nextId(), "UID" to "10001", "NickName" to "小林", "DPID" to "2", "Content" to content,
            "Credit" to credit, "Status" to "0", "ReadCount" to "0", "ReplyNum" to "0", "SurplusReplyNumber" to "3",
            "CreateTime" to store.now(), "UpdateTime" to store.now()))["BID"] as String
    }
}

/** A row of the stand-in's store, as it is now. */
fun stored(table: String, key: String, value: String) = synchronized(TestBackend.server.store) {
    TestBackend.server.store.find(table, key, value) ?: throw AssertionError("no $table $key=$value")
}

/** The dialog shown last. */
fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")

fun Dialog.texts(): List<String> = visibleTexts(window!!.decorView)

/** The row of [list] that shows [text]. */
fun rowShowing(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> visibleTexts(r).any { it.contains(text) } }
        ?: throw AssertionError("no row shows $text")

/** The text of the toast shown last (ToastUtils puts it in its own view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
    ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: t.view?.let { visibleTexts(it).joinToString(" ") }
}
