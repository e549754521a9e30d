package com.selvavik.app.jobs

import android.widget.EditText
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.launch
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.tap
import com.selvavik.app.waitFor
import com.selvavik.app.ui.activity.pay.BandBankCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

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
}

/** The text of the last toast: the app's ToastUtils shows its own view, so the text is read from that view. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    ShadowToast.getTextOfLatestToast() ?: toast.view?.let { com.selvavik.app.visibleTexts(it).joinToString(" ") }
}
