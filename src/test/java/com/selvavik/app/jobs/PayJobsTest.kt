package com.selvavik.app.jobs

import org.junit.After
import android.widget.EditText
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.settle
import com.selvavik.app.texts
import com.selvavik.app.lastToast
import com.selvavik.app.stored
import com.selvavik.app.ui.activity.ConfirmMasterOrder2Activity
import com.selvavik.app.ui.activity.ConfirmMasterOrderActivity
import com.selvavik.app.ui.activity.SplashActivity
import com.selvavik.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pay sheet (PayDialog) of a consultation order: what the balance does not cover goes through a pay channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class PayJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /** J21: the part the balance does not cover is paid by the bound bank card with the code the bank texts; the balance pays the rest. */
    @Test
    fun bankCardQuickPayWithTheTextedCodePaysTheOrder() {
        val order = orderPageWithPayChannels("20001", "20")
        val doid = order.findViewById<android.widget.TextView>(R.id.mTvNumber)!!.text.toString()
        val balance = stored("users", "UID", "10004")!!["Balance"].toString().toDouble()
        order.tapText("立即支付")
        val pay = lastDialog().window!!.decorView
        waitFor { "工商银行卡支付" in lastDialog().texts() }
        tapIn(pay, "银行卡快捷支付")
        tapIn(pay, lastDialog().texts().first { it.startsWith("确认支付") })

        waitFor { TestBackend.server.smsCode(OTHER_BUYER_PHONE)?.length == 6 && lastDialog().findViewById<EditText>(R.id.editVerifyCode) != null }
        lastDialog().findViewById<EditText>(R.id.editVerifyCode)!!.setText(TestBackend.server.smsCode(OTHER_BUYER_PHONE))
        waitFor { stored("payments", "DOID", doid)?.get("status") == "confirmed" }
        TestBackend.server.markPaid(doid) // the bank's callback once the code is confirmed
        assertEquals(ConfirmMasterOrder2Activity::class.java.name, awaitStarted().component!!.className)
        assertEquals("1", stored("orders", "DOID", doid)!!["Paid"])
        assertEquals(120 - balance, stored("payments", "DOID", doid)!!["amount"].toString().toDouble(), 0.001)
        assertEquals(0.0, stored("users", "UID", "10004")!!["Balance"].toString().toDouble(), 0.001)
    }

    /** J21: an app channel (Alipay) gets its pay request from the server, but the app only says the feature is not open: the order stays unpaid. */
    @Test
    fun appChannelIsRequestedButNotOpenAndTheOrderStaysUnpaid() {
        val order = orderPageWithPayChannels("20001", "20")
        val doid = order.findViewById<android.widget.TextView>(R.id.mTvNumber)!!.text.toString()
        order.tapText("立即支付")
        tapIn(lastDialog().window!!.decorView, "支付宝")
        tapIn(lastDialog().window!!.decorView, lastDialog().texts().first { it.startsWith("确认支付") })
        waitFor { lastToast() == "支付功能暂未开放" }
        assertEquals("ali_app", stored("payments", "DOID", doid)!!["channel"])
        assertEquals("0", stored("orders", "DOID", doid)!!["Paid"])
    }

    /**
     * The order page of the second buyer (a small balance and a bound bank card), whose pay sheet shows the channels the
     * server's settings turn on (cached by the splash).
     */
    private fun orderPageWithPayChannels(muid: String, dpid: String): ConfirmMasterOrderActivity {
        signedInMain(OTHER_BUYER_PHONE)
        launch<SplashActivity>()
        settle(1500)
        while (nextStarted() != null) Unit // the splash moved on to the main screen
        val order = launch<ConfirmMasterOrderActivity>(orderPage(muid, dpid))
        waitFor { "立即支付" in order.texts() && order.findViewById<android.widget.TextView>(R.id.mTvNumber)!!.text.isNotEmpty() }
        return order
    }
}
