package com.selvavik.app.jobs

import org.junit.After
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
import com.selvavik.app.lastToast
import com.selvavik.app.stored
import com.selvavik.app.ui.activity.ConfirmMasterOrderActivity
import com.selvavik.app.ui.activity.AllShareActivity
import com.selvavik.app.ui.activity.AttentionListActivity
import com.selvavik.app.ui.activity.ShareOrderDetail
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EWPreChatActivity
import com.selvavik.backend.text
import com.selvavik.app.ui.activity.EWMasterDetailsActivity
import com.selvavik.app.ui.activity.FindMasterActivity
import com.selvavik.app.ui.activity.MasterListActivity
import com.selvavik.app.ui.activity.mine.OnLineReminderListActivity
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf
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
import cn.jpush.android.api.NotificationMessage
import com.selvavik.app.MyJpushReceiver

/** Finding masters, their pages, follows, the review showcase and the quick-consult wizard, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class MasterJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /**
     * J13: the home tab lists the recommended masters from the server; a master card opens the order page for that master.
     * The entry tiles open the quick consult and find-master pages, a service of the menu its masters.
     */
    @Test
    fun homeListsMastersAndAMasterCardOpensItsOrderPage() {
        val main = signedInMain()
        waitFor { "明远老师" in main.texts() }
        assertTrue(main.texts().containsAll(listOf("快速咨询", "找老师", "一对一咨询", "语音咨询", "推荐老师", "清和老师", "守拙老师")))
        main.tapText("清和老师")
        val order = nextStarted()!!
        assertEquals(ConfirmMasterOrderActivity::class.java.name, order.component!!.className)
        val bean = order.getSerializableExtra("data") as TransBean
        assertEquals("20002" to "11", bean.aValue to bean.bValue)
        main.tapText("快速咨询")
        assertEquals(EWPreChatActivity::class.java.name, nextStarted()!!.component!!.className)
        main.tapText("找老师")
        assertEquals(FindMasterActivity::class.java.name, nextStarted()!!.component!!.className)
        main.tapText("语音咨询")
        assertEquals("20", nextStarted()!!.getStringExtra("MASTER_DPID"))
    }

    /** J13 at Robolectric's default, phone-sized screen: the home tab opens at its header, the tiles and the service menu in view. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun homeOpensAtItsHeaderOnAPhoneSizedScreen() {
        val list = signedInMain().findViewById<RecyclerView>(R.id.recycleView)!!
        waitFor { list.adapter!!.itemCount > 4 }
        settle()
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).containsAll(listOf("快速咨询", "找老师", "老师入驻", "一对一咨询")))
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

        // 默认排序: the tab opens its sort panel; 响应速度 closes it and orders the masters by the server's timeSort
        tap(main.findViewById(R.id.mLlDefault))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mLlDefaultLayout)!!.visibility)
        tap(main.findViewById(R.id.mFlPx2))
        waitFor { main.texts().let { it.indexOf("守拙老师") in 0 until it.indexOf("明远老师") } }
        assertEquals(View.GONE, main.findViewById<View>(R.id.mLlDefaultLayout)!!.visibility)

        // 擅长领域: the server's categories; a tapped one filters the list, tapped again it is cleared
        tap(main.findViewById(R.id.mLlGoodAt))
        assertTrue(visibleTexts(main.findViewById(R.id.recycler_view)!!).containsAll(listOf("财运", "学业")))
        tapIn(main.findViewById(R.id.recycler_view)!!, "财运")
        waitFor { "明远老师" in main.texts() && "守拙老师" !in main.texts() }
        tap(main.findViewById(R.id.mLlGoodAt))
        tapIn(main.findViewById(R.id.recycler_view)!!, "财运")
        waitFor { "守拙老师" in main.texts() }

        // 筛选: the masters' labels as chips; a chosen one filters the list once confirmed
        tap(main.findViewById(R.id.mLlSift))
        tapIn(main.findViewById(R.id.mLabelLayout)!!, "感情")
        tap(main.findViewById(R.id.mTvSxSure))
        waitFor { "明远老师" !in main.texts() && "守拙老师" !in main.texts() }
        assertTrue("清和老师" in main.texts())
    }

    /** J15: a problem category leads to the masters offering it, and one of them to the master's page. */
    @Test
    fun problemCategoryLeadsToItsMastersAndTheirPage() {
        signedInMain()
        val find = launch<FindMasterActivity>()
        waitFor { "语音咨询" in find.texts() && "守拙老师" in find.texts() }
        find.tapText("开始")
        find.tapText("语音咨询")
        find.tapText("进入")
        val list = launch<MasterListActivity>(awaitStarted())
        waitFor { "明远老师" in list.texts() }
        assertTrue("语音咨询" in list.texts() && "清和老师" !in list.texts())
        list.tapText("明远老师")
        assertEquals("20001", (awaitStarted().getSerializableExtra("data") as TransBean).aValue)
        // the filter panel offers the server's categories; a confirmed one narrows the list
        tap(list.findViewById(R.id.mLlTop5))
        tapIn(list.findViewById(R.id.mRvFSLayout)!!, "感情")
        tap(list.findViewById(R.id.mTvSure))
        waitFor { "明远老师" !in list.texts() }
    }

    /** J16: the master's page follows and unfollows the master on the server. */
    @Test
    fun masterPageFollowsAndUnfollows() {
        signedInMain()
        val page = launch<EWMasterDetailsActivity>(masterPage("20002"))
        waitFor { "2022-06-01入驻" in page.texts() } // the list's header is bound: the follow answer changes its bean
        val fans = stored("masters", "UID", "20002")!!["FansNum"].toString().toInt()
        val followIcon = { shadowOf(page.findViewById<ImageView>(R.id.iv_follow)!!.drawable).createdFromResId }
        page.tapText("关注")
        waitFor { followIcon() == R.mipmap.dt_sc2 }
        assertEquals(BUYER, stored("collects", "id", "20002")?.get("UID"))
        page.tapText("关注")
        waitFor { followIcon() == R.mipmap.dt_sc1 }
        assertEquals(null, stored("collects", "id", "20002"))
        assertEquals(fans, stored("masters", "UID", "20002")!!["FansNum"].toString().toInt())
    }

    /** J16: consulting asks for a service first; with one chosen it opens the order page for that service. */
    @Test
    fun consultNeedsAChosenServiceAndOpensItsOrderPage() {
        signedInMain()
        val page = launch<EWMasterDetailsActivity>(masterPage("20001"))
        waitFor { "语音咨询" in page.texts() }
        tap(page.findViewById(R.id.mLlZxzx))
        assertEquals("请选择服务", lastToast())
        assertEquals(null, nextStarted())
        page.tapText("语音咨询")
        tap(page.findViewById(R.id.mLlZxzx))
        val bean = awaitStarted().getSerializableExtra("data") as TransBean
        assertEquals("20001" to "20", bean.aValue to bean.bValue)
    }

    /** J17: the followed masters are listed, and one opens the master's page. */
    @Test
    fun followedMastersAreListedAndOpenTheirPage() {
        signedInMain()
        val follows = launch<AttentionListActivity>()
        waitFor { "守拙老师" in follows.texts() }
        follows.tapText("守拙老师")
        assertEquals("20003", (awaitStarted().getSerializableExtra("data") as TransBean).aValue)
    }

    /** J17: an online reminder is listed and cancelled on the server; its row then reads 已取消. */
    @Test
    fun onlineReminderIsListedAndCancelled() {
        signedInMain()
        val reminders = launch<OnLineReminderListActivity>()
        waitFor { "清和老师" in reminders.texts() }
        reminders.tapText("取消提醒")
        waitFor { stored("reminders", "ID", "9501") == null }
        waitFor { "已取消" in reminders.texts() }
    }

    /** J18: the review showcase lists the shared reviews; one opens its detail, whose master card opens the master's page. */
    @Test
    fun reviewShowcaseOpensAReviewAndItsMaster() {
        signedInMain()
        val showcase = launch<AllShareActivity>()
        waitFor { "老师分析得很到位。" in showcase.texts() }
        showcase.tapText("老师分析得很到位。")
        val detail = launch<ShareOrderDetail>(awaitStarted())
        assertEquals("DD19001", detail.intent.getStringExtra("ORDER_ID"))
        waitFor { "明远老师" in detail.texts() }
        assertTrue(detail.texts().containsAll(listOf("阿青", "老师分析得很到位。", "一对一咨询")))
        detail.tapText("明远老师")
        assertEquals("20001", (awaitStarted().getSerializableExtra("data") as TransBean).aValue)
    }

    /** J19: the free Q&A wizard takes category, question, sex, three numbers and birthday step by step, then publishes the post with its reward. */
    @Test
    fun freeQaWizardPublishesThePostWithItsReward() {
        signedInMain()
        val credit = stored("users", "UID", BUYER)!!["Credit"].toString().toDouble()
        val wizard = freeQaUpToNumbers("最近财运如何？", "男")
        wizard.enterNumbers("3", "17", "42")
        waitFor { "不知道" in wizard.texts() }
        wizard.tapText("不知道")
        waitFor { "立即支付" in wizard.texts() }
        wizard.tapText("立即支付")
        tapIn(lastDialog().window!!.decorView, "悬赏10太极铢")
        tapIn(lastDialog().window!!.decorView, "立即发布")
        waitFor { wizard.isFinishing }
        assertEquals("发布成功", lastToast())
        val post = synchronized(TestBackend.server.store) { TestBackend.server.store.table("ties").first().toMap() }
        assertEquals(listOf(BUYER, "最近财运如何？", "1", "3,17,42", "10"), listOf(post["UID"], post["Content"], post["Sex"], post["Material"], post["Credit"]))
        assertEquals(credit - 10, stored("users", "UID", BUYER)!!["Credit"].toString().toDouble(), 0.001)
    }

    /** J19: the three numbers must be whole numbers up to 99 and all different; a wrong one is refused before anything is saved. */
    @Test
    fun wizardRefusesRepeatedOrMalformedNumbers() {
        signedInMain(OTHER_BUYER_PHONE) // its half-filled draft stays on the server
        val wizard = freeQaUpToNumbers("学业会顺利吗？", "女")
        wizard.enterNumbers("7", "7", "8")
        assertEquals("不能有重复数字，请重新输入", lastToast())
        wizard.enterNumbers("7", "100", "8")
        assertEquals("第二个数格式错误，请重新输入", lastToast())
        settle()
        assertTrue("不知道" !in wizard.texts())
        val draft = synchronized(TestBackend.server.store) { TestBackend.server.store.table("orderDrafts").first { it["Content"] == "学业会顺利吗？" }.toMap() }
        assertEquals("", text(draft["RandCode"]))
    }

    /** J19: the online consult tab takes the question and a service from the products list, recommends a master and pays that consult (dpid 2) from the balance. */
    @Test
    fun onlineConsultRecommendsAMasterAndPaysItsConsult() {
        signedInMain()
        val wizard = launch<EWPreChatActivity>(quickConsult("1"))
        waitFor { "你好，请先在下方描述你想咨询的问题" in wizard.texts() }
        wizard.findViewById<EditText>(R.id.mEtInput)!!.setText("工作顺利吗？")
        wizard.tapText("发送")
        waitFor { "一对一咨询" in wizard.texts() }
        wizard.tapText("一对一咨询")
        waitFor { "为你推荐老师" in wizard.texts() }
        wizard.tapText("立即支付")
        payWithBalance()
        waitFor { lastToast() == "支付成功" }
        val order = synchronized(TestBackend.server.store) {
            TestBackend.server.store.table("orders").first { it["UID"] == BUYER && it["DPID"] == "2" }.toMap()
        }
        assertEquals(listOf("20001", "1"), listOf(order["MUID"], order["Paid"]))
    }

    /** The free Q&A wizard taken through category (财运), question and sex, up to the three numbers. */
    private fun freeQaUpToNumbers(question: String, sex: String): EWPreChatActivity {
        val wizard = launch<EWPreChatActivity>(quickConsult("0"))
        waitFor { "财运" in wizard.texts() }
        wizard.tapText("财运")
        waitFor { "请在下方输入你想咨询的问题" in wizard.texts() }
        wizard.findViewById<EditText>(R.id.mEtInput)!!.setText(question)
        wizard.tapText("发送")
        waitFor { "请选择性别" in wizard.texts() }
        wizard.tapText(sex)
        waitFor { "确认" in wizard.texts() }
        return wizard
    }

    private fun EWPreChatActivity.enterNumbers(vararg numbers: String) {
        listOf(R.id.mTvNumber1, R.id.mTvNumber2, R.id.mTvNumber3).zip(numbers).forEach { (id, n) -> findViewById<EditText>(id)!!.setText(n) }
        tapText("确认")
    }
}

/** The quick consult wizard as home (tile 0) and 我的问答 open it: "0" the free Q&A post, "1" the online consult. */
fun quickConsult(tab: String): Intent = Intent(RuntimeEnvironment.getApplication(), EWPreChatActivity::class.java)
    .putExtra("data", TransBean().apply { aValue = tab })

/** The master's page as the lists open it. */
fun masterPage(muid: String): Intent = Intent(RuntimeEnvironment.getApplication(), EWMasterDetailsActivity::class.java)
    .putExtra("data", TransBean().apply { aValue = muid })

// ---- shared by the job tests in this package

/**
 * The main screen of a returning user (privacy consent given), signed in as the seed buyer 10003: the job tests
 * order, pay and follow as this user of their own, so the seed user 10001 that other tests read stays as seeded.
 */
fun signedInMain(phone: String = BUYER_PHONE): EWMainActivity {
    TestBackend.server
    Any().IS_FIRST_OPEN = false
    signIn(phone)
    return launch<EWMainActivity>()
}

const val BUYER_PHONE = "13600136000"
const val BUYER = "10003"

/** A second seed buyer (10004, who holds a bound card), for a test that leaves state behind which would change another test's path. */
const val OTHER_BUYER_PHONE = "13500135000"

/** A returning user opens a notice of [pageType] as JPush hands it to the app; gives the page the main screen goes on to. */
fun <T : Activity> openedNotice(pageType: String): T {
    Any().IS_FIRST_OPEN = false
    MyJpushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(),
        NotificationMessage().apply { msgId = "n$pageType"; notificationExtras = """{"pagetype":"$pageType"}""" })
    follow<EWMainActivity>()
    return launch(awaitStarted())
}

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


/** Taps the balance-pay button of the pay sheet, once the sheet shows one. */
fun payWithBalance() {
    var button: String? = null
    waitFor { button = ShadowDialog.getLatestDialog()?.texts()?.firstOrNull { it.startsWith("确认余额支付") }; button != null }
    tapIn(lastDialog().window!!.decorView, button!!)
}

