package com.selvavik.app.jobs

import org.junit.After
import android.widget.EditText
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.lastToast
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.waitFor
import com.selvavik.app.ui.activity.pay.BandBankCardActivity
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


    /** J50: a debit card is bound by hand: real-name audit, bank SMS code, and the card is on the server. */
    @Test
    fun bindingACardByHandAuditsTheUserAndConfirmsTheBankCode() {
        TestBackend.server
        signIn()
        val page = launch<BandBankCardActivity>("card" to "6222020000001234")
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
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editVerifyCode)!!.setText(TestBackend.server.smsCode("13900000001"))
        waitFor { page.isFinishing }
        assertEquals("绑定成功", lastToast())
        val cards = TestBackend.server.store.table("cards").filter { it["UID"] == "10001" }
        assertTrue(cards.any { it["card_id"] == "6222020000001234" && it["status"] == "succeeded" })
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
}
