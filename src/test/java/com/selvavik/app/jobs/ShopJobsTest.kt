package com.selvavik.app.jobs

import android.view.View
import android.widget.EditText
import com.selvavik.app.R
import com.selvavik.app.follow
import com.selvavik.app.lastToast
import com.selvavik.app.nextStarted
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.stored
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.waitFor
import com.selvavik.app.ui.activity.mine.Add2EditAddressActivity
import com.selvavik.app.ui.activity.Model1Activity
import com.selvavik.app.ui.activity.mine.FenPayActivity
import com.selvavik.app.ui.activity.mine.LogActivity
import com.selvavik.app.ui.activity.mine.GoodsOrderActivity
import com.selvavik.app.ui.activity.mine.GoodsOrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Accessory (饰品) orders bought in the shop: list, detail and instalments, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class ShopJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()

    /** J45: 饰品订单 lists the user's shop orders from the server (once, also after coming back to it); one opens its detail. A delivery address in 北京 is saved. */
    @Test
    fun shopOrderListShowsTheOrdersAndOneOpensItsDetail() {
        signIn()
        val screen = Robolectric.buildActivity(GoodsOrderActivity::class.java).setup()
        val list = screen.get()
        waitFor { "开光手串" in list.texts() }
        assertTrue(list.texts().containsAll(listOf("订单号：S9001", "￥680.00", "待付款")))
        screen.pause().resume()
        settle(1500)
        assertEquals(1, list.texts().count { it == "订单号：S9001" })
        list.tapText("开光手串")
        val detail = follow<GoodsOrderDetailActivity>()
        waitFor { "S9001" in detail.texts() }
        assertTrue(detail.texts().containsAll(listOf("开光手串", "￥680.00", "未支付", "立即支付", "删除订单")))

        val address = launch<Add2EditAddressActivity>()
        address.findViewById<EditText>(R.id.add2edit_name)!!.setText("小林")
        address.findViewById<EditText>(R.id.add2edit_phone)!!.setText("13800138000")
        address.findViewById<EditText>(R.id.add2edit_address_detail)!!.setText("长安街1号")
        tap(address.findViewById(R.id.add2edit_address))
        address.tapText("确定") // the picker's first pick: 北京市 北京市 东城区, which the screen sends without a province
        tap(address.findViewById(R.id.commonRightTv))
        waitFor { lastToast() == "添加收货地址成功！" }
        assertEquals(listOf("", "北京市", "东城区"), stored("addresses", "name", "小林")!!.let { listOf(it["province"], it["city"], it["county"]) })
    }

    /** J45: the item's info form shows each field the server sends; 提交 stores what was entered. */
    @Test
    fun infoFormShowsTheServersFieldsAndStoresTheValues() {
        signIn()
        val detail = launch<GoodsOrderDetailActivity>("KEY" to "S9001")
        waitFor { detail.findViewById<View>(R.id.hope_info)?.isShown == true }
        tap(detail.findViewById(R.id.hope_info))
        val form = follow<Model1Activity>()
        waitFor { "心愿" in form.texts() }
        assertTrue(form.texts().containsAll(listOf("姓名", "生日", "心愿", "0/100", "性别")))
        form.findViewById<EditText>(R.id.text_et)!!.setText("小林")
        form.findViewById<EditText>(R.id.textarea_et)!!.setText("平安")
        tap(form.findViewById(R.id.time_right_select))
        form.tapText("确定")
        tap(form.findViewById(R.id.commonRightTv))
        waitFor { form.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val values = stored("shopInfos", "soid", "S9001")!!["values"] as Map<String, Any?>
        assertEquals(listOf("小林", "平安", "1"), listOf(values["name"], values["wish"], values["sex"]))
        assertTrue(values["birthday"].toString().startsWith("阳历 "))
    }

    /** J45: an instalment under the order's minimum is refused; one at the minimum is paid from the balance and counts against the order. */
    @Test
    fun instalmentUnderTheMinimumIsRefusedAndOneAtItIsPaidFromTheBalance() {
        signIn()
        val detail = launch<GoodsOrderDetailActivity>("KEY" to "S9001")
        waitFor { detail.findViewById<View>(R.id.pay_order)!!.isShown }
        tap(detail.findViewById(R.id.pay_order))
        val instalment = follow<FenPayActivity>()
        waitFor { "最低应支付￥100.00" in instalment.texts() }
        val paid = stored("shopOrders", "soid", "S9001")!!["batch_amount"].toString().toDouble()
        instalment.findViewById<EditText>(R.id.editPay)!!.setText("50")
        tap(instalment.findViewById(R.id.enter_order))
        assertEquals("最低支付金额100.00", lastToast())
        instalment.findViewById<EditText>(R.id.editPay)!!.setText("100")
        tap(instalment.findViewById(R.id.enter_order))
        payWithBalance()
        waitFor { stored("shopOrders", "soid", "S9001")!!["batch_amount"].toString().toDouble() == paid + 100 }
        waitFor { instalment.isFinishing }
        settle()
        generateSequence { nextStarted() }.count() // the main screen and the order list the payment went on to
        val again = launch<FenPayActivity>(instalment.intent)
        waitFor { again.texts().any { it.startsWith("最低应支付") } }
        tap(again.findViewById(R.id.zdLine))
        val bill = follow<LogActivity>()
        waitFor { bill.texts().any { it.startsWith("分期付款[S9001]") } }
    }
}
