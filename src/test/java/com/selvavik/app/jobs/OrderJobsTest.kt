package com.selvavik.app.jobs

import com.selvavik.app.settle
import com.selvavik.app.lastToast
import org.junit.After
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.TestBackend
import com.selvavik.app.tap
import com.selvavik.app.MyConstants
import android.text.Spanned
import android.text.style.ClickableSpan
import com.luck.picture.lib.entity.LocalMedia
import com.selvavik.app.ui.activity.AppreciatedMasterActivity
import com.selvavik.app.ui.activity.CancelOrderCauseActivity
import com.selvavik.app.ui.activity.ReplacementOrderActivity
import com.selvavik.app.ui.activity.ChatHistoryActivity
import com.selvavik.app.ui.activity.CommonReplyActivity
import com.selvavik.app.ui.activity.ShareOrderActivity
import com.selvavik.app.ui.activity.UserEvaluateActivity
import java.io.File
import com.selvavik.app.ui.activity.OrderListActivity
import com.selvavik.app.ui.activity.UpdateMasterActivity
import android.widget.EditText
import android.widget.TextView
import com.selvavik.app.R
import com.selvavik.app.entity.TransBean
import com.selvavik.app.follow
import com.selvavik.app.launch
import com.selvavik.app.texts
import com.selvavik.app.stored
import com.selvavik.app.ui.activity.ConfirmMasterOrder2Activity
import com.selvavik.app.ui.activity.ConfirmMasterOrderActivity
import com.selvavik.app.ui.activity.OrderDetailActivity
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Consultation orders: placing one, the order list and detail, after-sale, reviews, chat history and tips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class OrderJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /**
     * J20: an order with a coupon, of a master whose service carries its own reduction (清和: 50 with 5 off), is paid from the
     * balance, then the question filled in reaches the order; its detail shows the price, the discount and what was paid.
     */
    @Test
    fun orderWithCouponIsPaidFromBalanceAndTheQuestionReachesIt() {
        signedInMain()
        val balance = stored("users", "UID", BUYER)!!["Balance"].toString().toDouble()
        val order = launch<ConfirmMasterOrderActivity>(orderPage("20002", "11"))
        waitFor { "有1张优惠券" in order.texts() }
        val doid = order.findViewById<TextView>(R.id.mTvNumber)!!.text.toString()
        order.tapText("有1张优惠券")
        order.tapText("咨询满减券")
        order.tapText("确定")
        assertEquals("35.0", order.findViewById<TextView>(R.id.mTvSumPrice)!!.text.toString())
        order.tapText("立即支付")
        tapIn(lastDialog().window!!.decorView, "确认余额支付（35.0）")

        val fill = launch<ConfirmMasterOrder2Activity>(awaitStarted())
        fill.findViewById<EditText>(R.id.mEtAliAccount)!!.setText("今年适合换工作吗？")
        fill.tapText("提交")
        assertEquals(OrderDetailActivity::class.java.name, awaitStarted().component!!.className)
        val stored = stored("orders", "DOID", doid)!!
        assertEquals(listOf("1", "50.00", "15.00", "今年适合换工作吗？"), listOf(stored["Paid"], stored["Amount"], stored["PlanAmount"], stored["Content"]))
        assertEquals(balance - 35, stored("users", "UID", BUYER)!!["Balance"].toString().toDouble(), 0.001)
        val detail = launch<OrderDetailActivity>(orderDetail(doid))
        waitFor { "今年适合换工作吗？" in detail.texts() }
        assertEquals(listOf("¥50.00", "¥15", "35"), listOf(R.id.amount, R.id.yh_price, R.id.price).map { detail.findViewById<TextView>(it)!!.text.toString().trim() })
    }

    /** J22: the order list shows the buyer's orders with their status; an unpaid one is deleted (hidden on the server) after confirming; a status tab filters. */
    @Test
    fun orderListShowsOrdersDeletesAnUnpaidOneAndFilters() {
        signedInMain()
        val list = launch<OrderListActivity>()
        waitFor { "订单号：DD19103" in list.texts() }
        assertTrue(list.texts().containsAll(listOf("订单号：DD19101", "已完成", "未回复", "待支付", "进行中")))
        tap(list.rowWith("订单号：DD19103").findViewById(R.id.mIvDelete))
        list.tapText("删除")
        waitFor { "订单号：DD19103" !in list.texts() }
        assertEquals("1", stored("orders", "DOID", "DD19103")!!["Hidden"])
        list.tapText("已完成")
        waitFor { "订单号：DD19104" !in list.texts() }
        assertTrue("订单号：DD19106" in list.texts() && "未回复" !in list.texts())
    }

    /** J22: the chat of an order in progress is extended: the paid renewal is created and paid from the balance. */
    @Test
    fun delayedChatOfAnOrderInProgressIsRenewedAndPaid() {
        signedInMain()
        val list = launch<OrderListActivity>()
        waitFor { "延时沟通" in list.texts() }
        list.tapText("延时沟通")
        tapIn(lastDialog().window!!.decorView, "极速延时沟通")
        tapIn(lastDialog().window!!.decorView, "确定")
        payWithBalance()
        waitFor { lastToast() == "支付成功" }
        val renewal = synchronized(TestBackend.server.store) { TestBackend.server.store.table("orders").first { it["kind"] == "renew" }.toMap() }
        assertEquals(listOf("DD19104", "120", "1"), listOf(renewal["Of"], renewal["Duration"], renewal["Paid"]))
    }

    /** J23: the detail of a paid order shows the question and master; 更换老师 takes a reason, then a master of the same price takes the order over. */
    @Test
    fun orderDetailChangesTheMasterAfterAReason() {
        signedInMain()
        val detail = launch<OrderDetailActivity>(orderDetail("DD19102"))
        waitFor { "感情何时稳定？" in detail.texts() }
        assertTrue(detail.texts().containsAll(listOf("清和老师", "¥50.00", "立即在线沟通")))
        detail.tapText("更多")
        tapIn(lastDialog().window!!.decorView, "更换老师")
        tapIn(lastDialog().window!!.decorView, "确定")
        val reasons = launch<CancelOrderCauseActivity>(awaitStarted())
        waitFor { "1、老师回复太慢" in reasons.texts() }
        reasons.tapText("1、老师回复太慢")
        reasons.tapText("提交")
        val masters = launch<UpdateMasterActivity>(awaitStarted())
        waitFor { "守拙老师" in masters.texts() }
        masters.tapText("守拙老师")
        tapIn(lastDialog().window!!.decorView, "确定更换")
        waitFor { lastToast() == "更换老师成功！" }
        val order = stored("orders", "DOID", "DD19102")!!
        assertEquals(listOf("20003", "1"), listOf(order["MUID"], order["Status"]))
        assertEquals("1", (order["Aftersale"] as Map<*, *>)["reason"])
    }

    /** J23: with no other master at the order's price, the change-of-master page refunds the order to the balance and ends it. */
    @Test
    fun orderWithoutAMasterAtItsPriceIsRefundedToTheBalance() {
        signedInMain()
        val balance = stored("users", "UID", BUYER)!!["Balance"].toString().toDouble()
        val masters = launch<UpdateMasterActivity>(Intent(RuntimeEnvironment.getApplication(), UpdateMasterActivity::class.java)
            .putExtra("DOID", "DD19105").putExtra("MSG_ID", "").putExtra("FROM", MyConstants.FROM_ORDER_DETAIL))
        waitFor { "退款到余额" in masters.texts() && "明远老师" in masters.texts() } // the dearer one under 更多大师
        masters.tapText("退款到余额")
        waitFor { stored("orders", "DOID", "DD19105")!!["Status"] == "-1" }
        assertEquals(balance + 25, stored("users", "UID", BUYER)!!["Balance"].toString().toDouble(), 0.001)
    }

    /** J24: a done order is evaluated from its detail: three ratings, at most three tags and the text reach the server. */
    @Test
    fun doneOrderIsEvaluatedWithAtMostThreeTags() {
        signedInMain()
        val evaluate = fromOrderDetail<UserEvaluateActivity>("DD19101", "立即评价/晒单")
        listOf("准确度高", "细致专业", "耐心负责").forEach { evaluate.tapText(it) }
        evaluate.tapText("实力派")
        assertEquals("最多可选择3个标签", lastToast())
        evaluate.findViewById<EditText>(R.id.content)!!.setText("讲得很清楚，谢谢老师")
        evaluate.tapText("提交评价")
        waitFor { evaluate.isFinishing }
        val review = stored("reviews", "DOID", "DD19101")!!
        assertEquals(listOf("讲得很清楚，谢谢老师", "5", "2"), listOf(review["Content"], review["Level"], review["Flag"]))
        assertEquals(setOf("准确度高", "细致专业", "耐心负责"), review["Tag"].toString().split(",").toSet())
    }

    /** J24: the review of a done order shows the master's reply; its 查看回复 link opens the reply page with the review and reply. */
    @Test
    fun reviewShowsTheMastersReplyAndItsReplyPage() {
        signedInMain()
        val detail = launch<OrderDetailActivity>(orderDetail("DD19106"))
        waitFor { "老师回复：祝家人安康。" in detail.texts() }
        val review = detail.findViewById<TextView>(R.id.user_review)!!
        assertEquals("分析细致，很受用。 查看回复", review.text.toString())
        (review.text as Spanned).getSpans(0, review.text.length, ClickableSpan::class.java).single().onClick(review)
        val reply = launch<CommonReplyActivity>(awaitStarted())
        waitFor { "老师回复：祝家人安康。" in reply.texts() }
        assertTrue(reply.texts().containsAll(listOf("小周", "一对一咨询", "分析细致，很受用。")))
    }

    /** J24: a done order is shared with its text and a picture: the picture is uploaded and the share reaches the showcase. */
    @Test
    fun doneOrderIsSharedWithAPicture() {
        signedInMain()
        val share = fromOrderDetail<ShareOrderActivity>("DD19106", "我要晒单（奖励5-10元）")
        share.findViewById<EditText>(R.id.edit_text)!!.setText("老师很用心")
        share.tapText("发布晒单")
        assertEquals("请选择晒单图片", lastToast())
        // the picture picker (PictureSelector) is a page of its own: the screen gets the picked file as the picker hands it over
        val picture = File.createTempFile("share", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        share.images.add(LocalMedia().apply { compressPath = picture.path })
        share.tapText("发布晒单")
        waitFor { share.isFinishing }
        val shared = stored("shares", "DOID", "DD19106")!!
        assertEquals("老师很用心", shared["ShareContent"])
        assertTrue((shared["ShareImg"] as List<*>).single().toString().contains("/upload/"))
    }

    /** J25: the chat history of a done order, opened from its detail, shows the transcript oldest first. */
    @Test
    fun chatHistoryOfADoneOrderShowsTheTranscript() {
        signedInMain()
        val history = fromOrderDetail<ChatHistoryActivity>("DD19101", "查看聊天记录")
        waitFor { "谢谢老师" in history.texts() }
        val lines = history.texts()
        assertEquals(listOf("老师好，今年适合换工作吗？", "下半年机会更好，先做准备。", "谢谢老师"),
            lines.filter { it in setOf("老师好，今年适合换工作吗？", "下半年机会更好，先做准备。", "谢谢老师") })
    }

    /** J26: a master is tipped another amount with a message from the balance; the tip is paid and counts on the master. */
    @Test
    fun masterIsTippedACustomAmountFromTheBalance() {
        signedInMain()
        val tips = stored("masters", "UID", "20002")!!["AdmireNum"].toString().toInt()
        val tip = launch<AppreciatedMasterActivity>(tipPage("20002"))
        waitFor { "清和老师" in tip.texts() }
        assertTrue(tip.texts().containsAll(listOf("100元", "10000元", "共${tips}人打赏")))
        tip.tapText("其他金额")
        val amount = launch<ReplacementOrderActivity>(awaitStarted())
        amount.findViewById<EditText>(R.id.custom_price)!!.setText("20")
        amount.findViewById<EditText>(R.id.edit_text)!!.setText("谢谢老师指点")
        amount.tapText("立即支付")
        tapIn(lastDialog().window!!.decorView, "确认余额支付（20.0）")
        waitFor { amount.isFinishing }
        val order = synchronized(TestBackend.server.store) { TestBackend.server.store.table("orders").first { it["kind"] == "admire" }.toMap() }
        assertEquals(listOf("20002", "20.00", "谢谢老师指点", "1"), listOf(order["MUID"], order["Amount"], order["Content"], order["Paid"]))
        assertEquals(tips + 1, stored("masters", "UID", "20002")!!["AdmireNum"].toString().toInt())
    }

    /** J26: another amount must be at least 10 yuan; a smaller one is refused before any order is made. */
    @Test
    fun customTipBelowTenYuanIsRefused() {
        signedInMain()
        val amount = launch<ReplacementOrderActivity>(Intent(RuntimeEnvironment.getApplication(), ReplacementOrderActivity::class.java)
            .putExtra("MASTER_ID", "20003").putExtra("customPrice", true))
        waitFor { "守拙老师" in amount.texts() }
        amount.findViewById<EditText>(R.id.custom_price)!!.setText("5")
        amount.tapText("立即支付")
        assertEquals("自定义金额不可低于10元", lastToast())
        assertTrue(synchronized(TestBackend.server.store) { TestBackend.server.store.table("orders").none { it["kind"] == "admire" && it["MUID"] == "20003" } })
    }
}

/** Opens the order's detail, taps its [button] once shown, and gives the page that opens. */
fun <T : Activity> fromOrderDetail(doid: String, button: String): T {
    val detail = launch<OrderDetailActivity>(orderDetail(doid))
    waitFor { button in detail.texts() }
    detail.tapText(button)
    return launch(awaitStarted())
}

/** The tip page as the master page (mLlLywd) and the order detail (赞赏老师) open it. */
fun tipPage(muid: String): Intent = Intent(RuntimeEnvironment.getApplication(), AppreciatedMasterActivity::class.java).putExtra("MASTER_ID", muid)

/** An order's detail page as the order list and the fill-info page open it. */
fun orderDetail(doid: String): Intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
    .putExtra("data", TransBean().apply { aValue = doid })

/** The row of a list (the child of its RecyclerView) that shows [text]. */
fun Activity.rowWith(text: String): View {
    var v: View = viewWithText(text)
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

/** The order page as the master list, home and master detail open it: master, service (dpid) and no order yet. */
fun orderPage(muid: String, dpid: String): Intent = Intent(RuntimeEnvironment.getApplication(), ConfirmMasterOrderActivity::class.java)
    .putExtra("data", TransBean().apply { aValue = muid; bValue = dpid; cValue = "" })
