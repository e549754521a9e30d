package com.selvavik.app.jobs

import org.junit.After
import org.robolectric.RuntimeEnvironment
import com.selvavik.app.ui.activity.MemberDetailsActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ext.IS_FIRST_OPEN
import com.selvavik.app.nextStarted
import com.selvavik.app.ui.activity.YZTopUpActivity
import com.selvavik.app.ui.activity.ResellerBalanceListActivity
import com.selvavik.app.entity.TransBean
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.advance
import com.selvavik.app.lastToast
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.waitFor
import com.selvavik.app.ui.activity.pay.BandBankCardActivity
import com.selvavik.app.ui.activity.pay.HtmlLoadActivity
import com.selvavik.app.ui.activity.pay.MeBankCardActivity
import com.selvavik.app.visibleTexts
import com.selvavik.app.ui.activity.EWProfitListActivity
import com.selvavik.app.ui.activity.EWWithDrawActivity
import com.selvavik.app.ui.activity.ShareEarnActivity
import com.selvavik.app.ui.activity.UserCouponActivity
import com.selvavik.app.ui.activity.BalanceListActivity
import com.selvavik.app.ui.activity.TopUpActivity
import com.selvavik.app.follow
import com.selvavik.app.texts
import com.selvavik.app.show
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    /**
     * J50: 我的银行卡 lists the one-key banks; a card number typed there is bound by hand: real-name audit, bank SMS code,
     * and the card is on the server and listed. One-key binding of a listed bank goes on to the bank's page.
     */
    @Test
    fun bindingACardByHandAuditsTheUserAndConfirmsTheBankCode() {
        TestBackend.server
        signIn()
        val cards = launch<MeBankCardActivity>()
        waitFor { visibleTexts(cards.findViewById(R.id.bankRecyclerView)!!).containsAll(listOf("工商银行", "建设银行")) }
        cards.findViewById<EditText>(R.id.inputCardNumber)!!.setText("6222020000001234")
        tap(cards.findViewById(R.id.addBankCard1))
        val page = follow<BandBankCardActivity>()
        settle()
        tap(page.findViewById(R.id.selectCardTypeLayout))
        val types = ShadowDialog.getLatestDialog()
        tap(types.findViewById(R.id.cxkLayout))
        tap(types.findViewById(R.id.btn))
        page.findViewById<EditText>(R.id.inputPhone)!!.setText("13900000001")
        page.findViewById<EditText>(R.id.idCardNumber)!!.setText("110101199001011234")
        page.findViewById<EditText>(R.id.name)!!.setText("张三")
        tap(page.findViewById(R.id.next))
        waitFor { TestBackend.server.smsCode("13900000001") != null && ShadowDialog.getLatestDialog() != types }
        val verify = ShadowDialog.getLatestDialog()
        verify.findViewById<EditText>(R.id.editVerifyCode)!!.setText(TestBackend.server.smsCode("13900000001"))
        waitFor { page.isFinishing }
        assertEquals("绑定成功", lastToast())
        val resend = verify.findViewById<TextView>(R.id.getVerifyCode)!!.text.toString()
        advance(3000)
        assertEquals(resend, verify.findViewById<TextView>(R.id.getVerifyCode)!!.text.toString()) // the closed sheet's countdown stopped
        val bound = TestBackend.server.store.table("cards").filter { it["UID"] == "10001" }
        assertTrue(bound.any { it["card_id"] == "6222020000001234" && it["status"] == "succeeded" })
        val listed = launch<MeBankCardActivity>()
        waitFor { "6222020000001234" in visibleTexts(listed.findViewById(R.id.cardListRv)!!) }

        tap(rowShowing(listed.findViewById(R.id.bankRecyclerView)!!, "工商银行"))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.inputPhone)!!.setText("13900000001")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn))
        assertEquals(HtmlLoadActivity::class.java.name, awaitStarted().component!!.className)
    }

    /** J41: share & earn → 收益 → 提现 opens the form; the withdrawal empties the commission balance on the server. */
    @Test
    fun withdrawingSendsTheWholeCommissionToTheAlipayAccount() {
        TestBackend.server
        signIn()
        val share = launch<ShareEarnActivity>()
        waitFor { share.findViewById<android.view.View>(R.id.mLlBalance) != null }
        tap(share.findViewById(R.id.mLlBalance))
        val log = follow<EWProfitListActivity>()
        assertTrue(log.texts().contains("可提现金额：¥35.00"))
        tap(log.findViewById(R.id.mLlTX))
        val form = follow<EWWithDrawActivity>()
        waitFor { form.texts().any { it.contains("可提现金额：¥35") } }
        form.findViewById<EditText>(R.id.registerName)!!.setText("张三")
        form.findViewById<EditText>(R.id.registerAccount)!!.setText("zhangsan@example.com")
        tap(form.findViewById(R.id.enter))
        waitFor { form.isFinishing }
        assertEquals("提现申请已提交", lastToast())
        val user = TestBackend.server.store.user("10001")!!
        assertEquals("zhangsan@example.com", user["CashAccount"])
        assertEquals(0.0, user["ResellerBalance"].toString().toDouble(), 0.001)
    }

    /** J40: the coupon list shows the user's coupons from the server; tapping one shows its discount. */
    @Test
    fun couponListShowsTheUsersCouponsAndTheChosenDiscount() {
        TestBackend.server
        signIn()
        val page = launch<UserCouponActivity>()
        waitFor { page.texts().any { it.contains("咨询满减券") } }
        assertTrue(page.texts().any { it.contains("八五折券") })
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        tap(list.getChildAt(0))
        assertTrue(page.texts().contains("优惠¥10.00"))
    }

    /** J43: share & earn shows the user's reseller account (invite code, level) from the server. */
    @Test
    fun shareEarnShowsTheResellerAccountAndMaterials() {
        TestBackend.server
        signIn()
        val page = launch<ShareEarnActivity>()
        waitFor { page.texts().contains("邀请码：YQ10001") }
    }

    /** J38: 余额 shows the balance; 去充值 opens the top-up page with the app's fixed amounts. */
    @Test
    fun balancePageLeadsToTopUpWithItsAmounts() {
        TestBackend.server
        signIn()
        val page = launch<BalanceListActivity>()
        settle(1000)
        tap(page.findViewById(R.id.go_pay))
        val topUp = follow<TopUpActivity>()
        settle(1000)
        assertTrue(topUp.texts().toString(), topUp.texts().contains("¥ 5000"))
    }

    /** J39: 太极铢 → 购买 → 100太极钢 for ¥10, paid from the balance; the credit grows and its 收入 list shows the purchase, also where a notice of page type 40 opens it. */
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
        val pushed = openedNotice<ResellerBalanceListActivity>("40")
        waitFor { "+100.00" in pushed.texts() }
    }


    /** J42: 我的 → the member line opens 我的会员, the QA membership and its price; paying it from the balance makes the user a member until a year from now. */
    @Test
    fun membershipPaidFromTheBalanceShowsItsEndDate() {
        signInWithWallet()
        Any().IS_FIRST_OPEN = false
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.button3))
        val balance = seedUser("Balance")
        fun openMembership(): MemberDetailsActivity {
            waitFor { main.texts().any { it.contains("会员  解惑值") } }
            generateSequence { nextStarted() }.count()
            tap(main.findViewById(R.id.mTvVip))
            return follow()
        }
        val member = openMembership()
        waitFor { member.texts().contains("立即支付¥98.00") }
        tap(member.findViewById(R.id.mTvPay))
        payWithBalance()
        waitFor { lastToast() == "支付成功" }
        assertEquals(balance - 98, seedUser("Balance"), 0.0)
        Thread.sleep(1000) // the member line takes one tap a second
        val again = openMembership()
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        waitFor { again.texts().any { it.startsWith("会员有效期：$year-") } }
    }
}
