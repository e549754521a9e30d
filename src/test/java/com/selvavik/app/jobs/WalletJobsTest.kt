package com.selvavik.app.jobs

import android.content.Intent
import android.widget.EditText
import com.selvavik.app.*
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.BalanceListActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EWProfitListActivity
import com.selvavik.app.ui.activity.EWShareUserListActivity
import com.selvavik.app.ui.activity.MaterialListActivity
import com.selvavik.app.ui.activity.EWWithDrawActivity
import com.selvavik.app.ui.activity.MemberDetailsActivity
import com.selvavik.app.ui.activity.ShareEarnActivity
import com.selvavik.app.ui.activity.ResellerBalanceListActivity
import com.selvavik.app.ui.activity.YZTopUpActivity
import com.selvavik.app.ui.activity.TopUpActivity
import com.selvavik.app.ui.activity.UserCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import com.selvavik.backend.row
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletJobsTest {

    private val store get() = TestBackend.server.store

    /**
     * J38: 余额 → 去充值 → ¥100 asks the server for a channel payment and the top-up stays unpaid (the app's
     * PayDialog.pay only says 支付功能暂未开放); once the provider reports it paid, the balance and its 收入 list show it.
     */
    @Test
    fun aTopUpIsCreditedOnlyWhenTheProviderReportsItPaid() {
        signInWithWallet()
        val balance = seedUser("Balance")
        val ledger = launch<BalanceListActivity>()
        tap(ledger.findViewById(R.id.go_pay))
        val topUp = follow<TopUpActivity>()
        tapText(topUp.findViewById(R.id.tag_layout)!!, "¥ 100")
        tap(topUp.findViewById(R.id.enter))
        waitFor { dialogTexts().any { it.startsWith("确认支付") } }
        tap(dialog().findViewById(R.id.enter))
        waitFor { lastToast() == "支付功能暂未开放" }
        val payment = synchronized(store) { store.table("payments").first() }
        assertEquals("100.00", payment["amount"])
        assertEquals(balance, seedUser("Balance"), 0.0)

        TestBackend.server.markPaid(payment["DOID"].toString())
        assertEquals(balance + 100, seedUser("Balance"), 0.0)
        val after = launch<BalanceListActivity>()
        waitFor { after.texts().containsAll(listOf("充值", "+100.00")) }
    }

    /** J39: 太极铢 → 购买 → 100太极钢 for ¥10, paid from the balance; the credit grows and its 收入 list shows the purchase. */
    @Test
    fun creditBoughtFromTheBalanceShowsInTheCreditLog() {
        signInWithWallet()
        val (balance, credit) = seedUser("Balance") to seedUser("Credit")
        val page = launch<ResellerBalanceListActivity>(Intent(RuntimeEnvironment.getApplication(), ResellerBalanceListActivity::class.java)
            .putExtra("data", TransBean().apply { aValue = credit.toInt().toString() }))
        tap(page.findViewById(R.id.go_pay))
        val buy = follow<YZTopUpActivity>()
        waitFor { buy.texts().contains("100太极钢") }
        tapText(buy.findViewById(R.id.tag_layout)!!, "100太极钢")
        tap(buy.findViewById(R.id.enter))
        waitFor { lastToast() == "支付成功" }
        assertEquals(listOf(balance - 10, credit + 100), listOf(seedUser("Balance"), seedUser("Credit")))
        val after = launch<ResellerBalanceListActivity>(Intent(RuntimeEnvironment.getApplication(), ResellerBalanceListActivity::class.java)
            .putExtra("data", TransBean().apply { aValue = seedUser("Credit").toInt().toString() }))
        waitFor { after.texts().containsAll(listOf("购买太极铢", "+100.00")) }
    }

    /** J40: Mine → 优惠券 lists the coupons the user can still use, and not the expired one. */
    @Test
    fun couponsListTheUsableOnes() {
        signIn()
        synchronized(store) {
            store.add("coupons", row("sbmid" to store.nextId(), "sbid" to "9", "UID" to "10001", "type_money" to "20.00", "min_goods_amount" to "100.00",
                "type" to 10, "sale" to 0, "fun_name" to "课程立减券", "use_end_date" to "2099-12-31", "use_last_date" to "2099-12-31",
                "sheng_time" to "", "status" to "0"))
        }
        val coupons = launch<UserCouponActivity>(Intent(RuntimeEnvironment.getApplication(), UserCouponActivity::class.java)
            .putExtra("isShowBottomLayout", false))
        waitFor { coupons.texts().containsAll(listOf("课程立减券", "满100.00元")) }
        assertFalse(coupons.texts().contains("已过期券"))
    }

    /** J41: 分销客 → 收益 → 提现 sends the commission to the user's Alipay account; a second request with nothing left is refused. */
    @Test
    fun commissionIsWithdrawnOnce() {
        signIn()
        val commission = seedUser("ResellerBalance")
        val share = launch<ShareEarnActivity>()
        waitFor { share.texts().contains("收益") }
        tapText(share.window.decorView, "收益")
        val profits = follow<EWProfitListActivity>()
        tap(profits.findViewById(R.id.mLlTX))
        val withdraw = follow<EWWithDrawActivity>()
        waitFor { withdraw.texts().contains("可提现金额：¥%.2f".format(commission)) }
        withdraw.findViewById<EditText>(R.id.registerName)!!.setText("林小")
        withdraw.findViewById<EditText>(R.id.registerAccount)!!.setText("lin@example.com")
        tap(withdraw.findViewById(R.id.enter))
        waitFor { lastToast() == "提现申请已提交" }
        assertEquals(0.0, seedUser("ResellerBalance"), 0.0)
        assertEquals("lin@example.com", store.user("10001")!!["CashAccount"])

        val again = launch<EWWithDrawActivity>()
        waitFor { again.texts().contains("可提现金额：¥0.00") }
        tap(again.findViewById(R.id.enter))
        waitFor { lastToast() == "没有可提现的佣金" }
    }

    /** J42: 我的会员 (no entry in the code, started directly) shows the QA membership and its price; paying it from the balance makes the user a member until a year from now. */
    @Test
    fun membershipPaidFromTheBalanceShowsItsEndDate() {
        signInWithWallet()
        val balance = seedUser("Balance")
        val member = launch<MemberDetailsActivity>(Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity::class.java)
            .putExtra("data", TransBean()))
        waitFor { member.texts().contains("立即支付¥98.00") }
        tap(member.findViewById(R.id.mTvPay))
        waitFor { dialogTexts().any { it.startsWith("确认余额支付") } }
        tap(dialog().findViewById(R.id.enter))
        waitFor { lastToast() == "支付成功" }
        assertEquals(balance - 98, seedUser("Balance"), 0.0)
        val again = launch<MemberDetailsActivity>(Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity::class.java)
            .putExtra("data", TransBean()))
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        waitFor { again.texts().any { it.startsWith("会员有效期：$year-") } }
    }

    /** J43: Mine → 我的分享 lists the users the user invited and links the invite guide; 分销客 → 更多 lists the share materials. */
    @Test
    fun inviteRecordsAndShareMaterials() {
        TestBackend.server
        val main = launch<EWMainActivity>()
        tapText(main.window.decorView, "同意")
        signIn()
        tap(main.findViewById(R.id.button3))
        tap(main.findViewById(R.id.mLlMyShare))
        val invites = follow<EWShareUserListActivity>()
        waitFor { invites.texts().containsAll(listOf("阿青", "13900139000")) }
        tap(invites.findViewById(R.id.mTvGo))
        assertEquals("https://www.app-host.example/reseller-guide.html", nextStarted()!!.getStringExtra("URL"))

        val share = launch<ShareEarnActivity>()
        waitFor { share.texts().contains("邀请码：YQ10001") }
        tap(share.findViewById(R.id.mLlMore))
        val materials = follow<MaterialListActivity>()
        waitFor { materials.texts().contains("邀请好友一起来问") }
    }
}
