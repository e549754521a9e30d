package com.selvavik.app.jobs

import com.selvavik.app.settle
import org.junit.After
import android.content.Intent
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


    /** J20: an order with a coupon is paid from the balance, then the question filled in reaches the order. */
    @Test
    fun orderWithCouponIsPaidFromBalanceAndTheQuestionReachesIt() {
        signedInMain()
        val balance = stored("users", "UID", BUYER)!!["Balance"].toString().toDouble()
        val order = launch<ConfirmMasterOrderActivity>(orderPage("20001", "11"))
        waitFor { "有1张优惠券" in order.texts() }
        val doid = order.findViewById<TextView>(R.id.mTvNumber)!!.text.toString()
        order.tapText("有1张优惠券")
        order.tapText("咨询满减券")
        order.tapText("确定")
        assertEquals("50.0", order.findViewById<TextView>(R.id.mTvSumPrice)!!.text.toString())
        order.tapText("立即支付")
        tapIn(lastDialog().window!!.decorView, "确认余额支付（50.0）")

        val fill = launch<ConfirmMasterOrder2Activity>(awaitStarted())
        fill.findViewById<EditText>(R.id.mEtAliAccount)!!.setText("今年适合换工作吗？")
        fill.tapText("提交")
        assertEquals(OrderDetailActivity::class.java.name, awaitStarted().component!!.className)
        val stored = stored("orders", "DOID", doid)!!
        assertEquals(listOf("1", "50.00", "今年适合换工作吗？"), listOf(stored["Paid"], stored["Amount"], stored["Content"]))
        assertEquals(balance - 50, stored("users", "UID", BUYER)!!["Balance"].toString().toDouble(), 0.001)
    }
}

/** The order page as the master list, home and master detail open it: master, service (dpid) and no order yet. */
fun orderPage(muid: String, dpid: String): Intent = Intent(RuntimeEnvironment.getApplication(), ConfirmMasterOrderActivity::class.java)
    .putExtra("data", TransBean().apply { aValue = muid; bValue = dpid; cValue = "" })
