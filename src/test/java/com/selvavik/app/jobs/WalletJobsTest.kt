package com.selvavik.app.jobs

import com.selvavik.app.*
import com.selvavik.app.ui.activity.BalanceListActivity
import com.selvavik.app.ui.activity.TopUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
