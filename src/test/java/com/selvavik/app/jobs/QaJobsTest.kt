package com.selvavik.app.jobs

import com.selvavik.app.settle
import org.junit.After
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.*
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.ext.G_BALANCE
import com.selvavik.app.ext.G_MY_CREDIT
import com.selvavik.app.ui.activity.AskQuestionActivity
import com.selvavik.app.ui.activity.CheckMasterListActivity
import com.selvavik.app.ui.activity.CheckQuestionTypeActivity
import com.selvavik.app.ui.activity.TermDetailsActivity
import com.selvavik.app.ui.activity.TermListActivity
import com.selvavik.app.ui.activity.ErrorListActivity
import com.selvavik.app.ui.activity.QuestionDetailsActivity
import com.selvavik.app.ui.activity.QaDetailActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.mine.ProblemListActivity
import com.selvavik.app.ui.activity.mine.QaProblemDetailActivity
import com.selvavik.backend.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QaJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    private fun myQaList() = launch<ProblemListActivity>("MASTER_DPID" to "-999", "MASTER_DPNAME" to "我的问答", "KEY" to "1", "p_uid" to "")

    /** J29: Mine → 我的问答 lists the user's own posts from the server, each with its status. */
    @Test
    fun myQaListShowsTheUsersPosts() {
        signIn()
        myPost("今年要不要换城市？")
        val list = myQaList()
        waitFor { list.texts().any { it.contains("今年要不要换城市") } }
        assertEquals("我的问答", list.findViewById<android.widget.TextView>(R.id.commonTitle)!!.text)
        assertTrue("新鲜的" in visibleTexts(rowShowing(list.findViewById(R.id.recycler_view)!!, "今年要不要换城市")))
    }

    /** J29: a post nobody answered yet can be withdrawn (long press → 确定); its credit reward comes back and the list no longer shows it. */
    @Test
    fun withdrawingAnUnansweredPostRefundsItsCredit() {
        signIn()
        val bid = myPost("撤回我吧", credit = "50")
        val credit = seedUser("Credit")
        val list = myQaList()
        waitFor { list.texts().any { it.contains("撤回我吧") } }
        rowShowing(list.findViewById(R.id.recycler_view)!!, "撤回我吧").performLongClick()
        tap(lastDialog().findViewById(R.id.enter))
        waitFor { stored("ties", "BID", bid)!!["Status"] == "-1" }
        assertEquals(credit + 50, seedUser("Credit"), 0.0)
        waitFor { lastToast() == "撤回成功，太极铢已退回" }
        waitFor { list.texts().none { it.contains("撤回我吧") } }
    }

    private fun detail(bid: String) = launch<QaProblemDetailActivity>("KEY" to bid).also { d ->
        waitFor { d.texts().any { it.contains("先把作息调好") } }
    }

    /** J30: the asker opens a post with a master's answer, likes it, asks a follow-up and accepts it; the master gets the reward. */
    @Test
    fun askerLikesFollowsUpAndAcceptsAnAnswer() {
        signIn()
        val (bid, fbid) = answeredPost(credit = "100")
        val d = detail(bid)
        val list = d.findViewById<RecyclerView>(R.id.recycler_view)!!
        tap(rowShowing(list, "先把作息调好").findViewById(R.id.zan_line))
        waitFor { stored("tieReplies", "FBID", fbid)!!["LikeNum"] == "1" }

        tap(rowShowing(list, "先把作息调好"))
        d.findViewById<EditText>(R.id.edit_text)!!.setText("那要多久能好？")
        tap(d.findViewById(R.id.send))
        waitFor { d.texts().any { it.contains("小林：那要多久能好？") } }
        assertEquals("2", stored("ties", "BID", bid)!!["SurplusReplyNumber"])

        tap(rowShowing(list, "先把作息调好").findViewById(R.id.accept_answer))
        tap(lastDialog().findViewById(R.id.enter))
        waitFor { stored("ties", "BID", bid)!!["Status"] == "3" }
        assertEquals("1", stored("tieReplies", "FBID", fbid)!!["IsSelected"])
        waitFor { dialogTexts().any { it.startsWith("采纳成功") } }
    }

    /** J30: the asker buys more follow-ups (追加回复次数) with 太极铢 through creditOrderPay. */
    @Test
    fun extraRepliesAreBoughtWithCredit() {
        signIn()
        val (bid, _) = answeredPost(credit = "100")
        val credit = seedUser("Credit")
        val d = detail(bid)
        tap(d.findViewById(R.id.addTimes))
        val add = lastDialog()
        tap(rowShowing(add.findViewById(R.id.recy)!!, "100太极钢").findViewById(R.id.listItem))
        tap(add.findViewById(R.id.btn_add))
        waitFor { lastToast() == "追加成功" }
        assertEquals("6", stored("ties", "BID", bid)!!["SurplusReplyNumber"])
        assertEquals(credit - 100, seedUser("Credit"), 0.0)
    }

    /** J30: thanking an answer (答谢) makes an order that the balance pays. */
    @Test
    fun thankingAnAnswerIsPaidFromTheBalance() {
        signIn()
        val (bid, _) = answeredPost()
        val balance = seedUser("Balance")
        val d = detail(bid)
        tap(rowShowing(d.findViewById(R.id.recycler_view)!!, "先把作息调好").findViewById(R.id.to_pay))
        tap(lastDialog().findViewById(R.id.tvFive))
        tap(lastDialog().findViewById(R.id.tvBtn))
        payWithBalance()
        waitFor { seedUser("Balance") == balance - 5 }
    }

    /** J31: ask a paid question: pick the type and a master, write it, pay the master's price from the balance. */
    @Test
    fun askingAPaidQuestionIsPaidFromTheBalance() {
        signIn()
        val balance = seedUser("Balance")
        val ask = launch<AskQuestionActivity>(Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java)
            .putExtra("data", PlatePostBean().apply { fromHome = 0 }))
        tap(ask.findViewById(R.id.mFlJumpType))
        ask.pick<CheckQuestionTypeActivity> { types ->
            waitFor { types.texts().contains("事业") }
            tap(rowShowing(types.findViewById(R.id.recycler_view)!!, "事业"))
        }
        tap(ask.findViewById(R.id.mLlCheckMaster))
        ask.pick<CheckMasterListActivity> { masters ->
            waitFor { masters.texts().contains("明远老师") }
            tap(rowShowing(masters.findViewById(R.id.recycler_view)!!, "明远老师"))
            tap(masters.findViewById(R.id.mTvSure))
        }
        assertEquals("明远老师", ask.findViewById<TextView>(R.id.mTvMasterResult)!!.text.toString())
        ask.findViewById<EditText>(R.id.mEtAliAccount)!!.setText("明年换工作合适吗？")
        tap(ask.findViewById(R.id.mTvPay))
        payWithBalance()
        waitFor { ask.isFinishing }
        val topic = synchronized(TestBackend.server.store) { TestBackend.server.store.table("topics").first() }
        assertEquals(listOf("明年换工作合适吗？", "20001", "1"), listOf(topic["Content"], topic["MUID"], topic["Status"]))
        assertEquals(balance - 20, seedUser("Balance"), 0.0)
    }

    private fun topic(trid: String) = launch<QaDetailActivity>(Intent(RuntimeEnvironment.getApplication(), QaDetailActivity::class.java)
        .putExtra("data", TransBean().apply { aValue = trid })).also { qa -> waitFor { qa.texts().contains("今年适合换工作吗？") } }

    /** J32: someone else's answered question stays closed until the user buys a listen with 太极铢; the user can collect it. */
    @Test
    fun buyingAListenOpensTheAnswer() {
        signIn()
        val credit = seedUser("Credit")
        val qa = topic("71")
        assertFalse(qa.texts().any { it.contains("下半年更合适") })
        tap(qa.findViewById(R.id.mTvButton))
        waitFor { qa.findViewById<View>(R.id.mFlPayDialog)!!.isShown }
        tap(qa.findViewById(R.id.mTvSubmit4))
        waitFor { qa.texts().any { it.contains("下半年更合适") } }
        assertEquals(credit - 1, seedUser("Credit"), 0.0)

        tap(qa.findViewById(R.id.mLlLeftCollect))
        waitFor { synchronized(TestBackend.server.store) { TestBackend.server.store.isCollected("10001", "2", "71") } }
    }

    /** J32: with fewer 太极铢 than the listen costs, paying is refused and the answer stays closed. */
    @Test
    fun aListenIsRefusedWithoutEnoughCredit() {
        signIn()
        val user = TestBackend.server.store.user("10001")!!
        val credit = user["Credit"]
        user["Credit"] = "0"
        try {
            val qa = topic("71")
            tap(qa.findViewById(R.id.mTvButton))
            waitFor { qa.findViewById<View>(R.id.mFlPayDialog)!!.isShown }
            tap(qa.findViewById(R.id.mTvSubmit4))
            assertEquals("太极铢余额不足", lastToast())
            assertTrue(qa.findViewById<View>(R.id.mFlPayDialog)!!.isShown)
        } finally {
            user["Credit"] = credit
        }
    }

    /** J33: answering a question shows the right answer and its analysis; the user collects it, comments, and finds it under 错题列表 → 收藏. */
    @Test
    fun answeringCollectingAndCommentingOnAQuestion() {
        signIn()
        val q = launch<QuestionDetailsActivity>(Intent(RuntimeEnvironment.getApplication(), QuestionDetailsActivity::class.java)
            .putExtra("data", TransBean().apply { aValue = "61" }))
        waitFor { q.texts().contains("水") }
        tap(q.findViewById(R.id.mOption2))
        waitFor { q.texts().any { it.contains("正确答案：A") && it.contains("木生火") } }
        tap(q.findViewById(R.id.mLlShouCan))
        waitFor { synchronized(TestBackend.server.store) { TestBackend.server.store.isCollected("10001", "q2", "61") } }
        q.findViewById<EditText>(R.id.mEtComment)!!.setText("记住了，木生火")
        tap(q.findViewById(R.id.mLlSend))
        waitFor { q.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToEnd(); q.texts().contains("记住了，木生火") }

        val errors = launch<ErrorListActivity>()
        tap(errors.findViewById(R.id.mLlIndex2))
        waitFor { errors.texts().contains("木生什么？") }
    }

    /** J34: the terms list opens a term's page; the user collects the term and reads its questions. */
    @Test
    fun termListOpensATermToCollectAndReadItsQuestions() {
        signIn()
        val terms = launch<TermListActivity>()
        waitFor { terms.texts().contains("五行") }
        tap(rowShowing(terms.findViewById(R.id.recycler_view)!!, "五行"))
        val term = follow<TermDetailsActivity>()
        waitFor { term.texts().contains("wu xing") }
        tap(term.findViewById(R.id.mLlAttention))
        waitFor { synchronized(TestBackend.server.store) { TestBackend.server.store.isCollected("10001", "1", "31") } }
        val list = term.findViewById<RecyclerView>(R.id.recycleView)!!
        list.scrollToEnd()
        tap(term.findViewById(R.id.mLlIndex2))
        waitFor { list.scrollToEnd(); term.texts().contains("木生什么？") }
    }
}

/** A post of the signed-in seed user, waiting for replies, as the ask screen (J19) would leave it. */
fun myPost(content: String, credit: String = "10"): String {
    val store = TestBackend.server.store
    return synchronized(store) {
        store.add("ties", row("BID" to store.nextId(), "UID" to "10001", "NickName" to "小林", "DPID" to "2", "Content" to content,
            "Credit" to credit, "Status" to "1", "ReadCount" to "0", "ReplyNum" to "0", "SurplusReplyNumber" to "3",
            "CreateTime" to store.now(), "UpdateTime" to store.now()))["BID"] as String
    }
}

/** A post of the seed user that master 20001 has answered: its BID and the answer's FBID. */
fun answeredPost(credit: String = "10"): Pair<String, String> {
    val bid = myPost("睡不好是工作压力吗？", credit)
    val store = TestBackend.server.store
    return bid to synchronized(store) {
        store.find("ties", "BID", bid)!!.putAll(mapOf("Status" to "2", "ReplyNum" to "1"))
        store.add("tieReplies", row("FBID" to store.nextId(), "BID" to bid, "UID" to "20001", "PID" to "", "Content" to "先把作息调好，压力会小些。",
            "ImagesURL" to "", "ReplyType" to "1", "LikeNum" to "0", "IsSelected" to "0", "CreateTime" to store.now()))["FBID"] as String
    }
}

/** Signs in as the app's login does (quickLoginOrRegist): the session, and the balance and credit the pay dialogs read. */
fun signInWithWallet() {
    signIn()
    Any().G_BALANCE = TestBackend.server.store.user("10001")!!["Balance"].toString()
    Any().G_MY_CREDIT = TestBackend.server.store.user("10001")!!["Credit"].toString()
}

/** A money or credit field of the seed user 10001, as the stand-in holds it now. */
fun seedUser(field: String): Double = synchronized(TestBackend.server.store) { TestBackend.server.store.user("10001")!![field].toString().toDouble() }


/** Runs [block] on the screen this one started for a result, then hands its result back, as the system does. */
inline fun <reified T : Activity> Activity.pick(block: (T) -> Unit) {
    val request = nextStarted() ?: throw AssertionError("no activity was started")
    val child = launch<T>(request)
    block(child)
    shadowOf(this).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    advance()
}

/** Taps [text] under [root] as a finger would: the nearest view around that text which takes clicks gets it. */
fun tapText(root: View, text: String) {
    fun find(v: View, exact: Boolean): TextView? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString()?.let { if (exact) it == text else it.contains(text) } == true -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), exact) }
        else -> null
    }
    var target: View? = find(root, true) ?: find(root, false) ?: throw AssertionError("nothing shows $text")
    while (target != null && !target.isClickable) target = target.parent as? View
    tap(target ?: throw AssertionError("nothing around $text takes taps"))
}

/** Scrolls the list to its last row, so that the rows below the screen are laid out. */
fun RecyclerView.scrollToEnd() {
    adapter?.itemCount?.takeIf { it > 0 }?.let { scrollToPosition(it - 1) }
    advance()
}


/** The texts of the dialog shown last, none while no dialog is showing. */
fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.texts() ?: emptyList()

/** The row of [list] that shows [text]. */
fun rowShowing(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> visibleTexts(r).any { it.contains(text) } }
        ?: throw AssertionError("no row shows $text")

