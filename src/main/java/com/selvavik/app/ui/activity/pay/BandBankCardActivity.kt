/*
 * Collects bank card details, checks them, and binds the card through QuickPayViewModel in up to
 * three round trips. On start, fetchData asks whether identity details are already on file, and
 * the observer hides baseInfoLayout if so. enter() validates the form and then takes one of two
 * paths. While baseInfoLayout is visible it sends identity details with goAudit; the auditResult
 * handler then hides the layout and calls enter() again. Otherwise enter() stores requestMap and
 * calls createBindQuickCard. Its result opens the SMS code dialog, which submits the code with
 * applyId. A "succeeded" status closes the screen.
 */
package com.selvavik.app.ui.activity.pay

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.QuickBindCardTypeSelectDialog
import com.selvavik.app.dialog.QuickBindCardVerifyCodeDialog
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.QuickPayViewModel
import com.selvavik.app.view.MyTextView

class BandBankCardActivity : BaseVmActivity<QuickPayViewModel>(){
    override fun getLayoutId(): Int  = R.layout.activity_band_bank_card

    override fun onCreateV(savedInstanceState: Bundle?) {

        findViewById<MyTextView>(R.id.commonTitle).text = "我的银行卡"
        // Prefills the card number from the "card" intent extra, or leaves it blank when the extra
        // is missing.
        val cardNumber = intent.getStringExtra("card") ?: ""
        findViewById<EditText>(R.id.inputCardNumber)?.setText(cardNumber)
        initListener()
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.selectCardTypeLayout)?.singleClickListener {
            val cardTypeSelectDialog = QuickBindCardTypeSelectDialog.getInstance(this)
            cardTypeSelectDialog.show()
            // Type 0 hides the credit-only fields; any other value from the dialog shows them and
            // takes the credit path in enter().
            cardTypeSelectDialog.listener = { _, cardType ->
                this.cardType = cardType
                if(this.cardType == 0){
                    findViewById<TextView>(R.id.selectCardType).text = "储蓄卡"
                    findViewById<LinearLayout>(R.id.xycCreditCardLayout).gone()
                }else{
                    findViewById<TextView>(R.id.selectCardType).text = "信用卡"
                    findViewById<LinearLayout>(R.id.xycCreditCardLayout).visible()
                }
            }
        }
        findViewById<TextView>(R.id.next)?.singleClickListener {
            enter()
        }
    }

    /**
     * Set while a resend is in flight so the next bind result only refreshes applyId instead of
     * opening a second dialog; reset when the dialog is dismissed.
     */
    var isReSendSms = false
    /**
     * Kept so a resend repeats exactly the last bind request.
     */
    var requestMap = mapOf<String,String>()
    private var applyId = ""
    /**
     * Checks run in order and the first failure shows its message and returns, so only one error
     * appears per tap.
     */
    fun enter(){
        val cardNumber = findViewById<EditText>(R.id.inputCardNumber)?.text.toString()
        if(cardNumber.isEmpty()){
            showShortMsg("请填写银行卡号")
            return
        }
        if(cardType == -1){
            showShortMsg("请选择卡类型")
            return
        }
        val phone = findViewById<EditText>(R.id.inputPhone)?.text.toString()
        if(phone.isEmpty()){
            showShortMsg("请填写银行预留手机号")
            return
        }
        // Both values are read for every card type but checked only for credit cards; for debit
        // they are sent as whatever the hidden fields hold.
        val ccv2 = findViewById<EditText>(R.id.ccv2).text.toString()
        val validityDate = findViewById<EditText>(R.id.validityDate).text.toString()
        if(cardType == 1) {
            // A length under 3 is rejected, so "12" fails while "123" or "1234" passes.
            if (ccv2.isEmpty() || ccv2.length < 3) {
                showShortMsg("请填写正确的安全码后三位")
                return
            }
            if (validityDate.isEmpty()) {
                showShortMsg("请填写卡有效期")
                return
            }
        }
        val userId = findViewById<EditText>(R.id.idCardNumber).text.toString()
        val userName = findViewById<EditText>(R.id.name).text.toString()
        // ID and name are required only while baseInfoLayout is visible, meaning the audit check
        // has not reported these details as present.
        if(userId.isEmpty() && findViewById<LinearLayout>(R.id.baseInfoLayout).visibility == View.VISIBLE){
            showShortMsg("请填写您的身份证号码")
            return
        }
        if(userName.isEmpty() && findViewById<LinearLayout>(R.id.baseInfoLayout).visibility == View.VISIBLE){
            showShortMsg("请填写您的真实姓名")
            return
        }
        //先检查是否有商户号和费率信息，如果没有，需要补充完整该信息再绑卡
        if(findViewById<LinearLayout>(R.id.baseInfoLayout).visibility == View.VISIBLE){
                // On success the auditResult handler calls enter() again, which now skips this
                // branch and binds the card.
                vm?.goAudit(mapOf("tel_no" to phone,"true_name" to userName,"cert_id" to userId))
        }else{
            // The "is_vip" value carries cardType as "0" or "1".
            requestMap = mapOf("is_vip" to cardType.toString(),
                "card_id" to cardNumber,
                "tel_no" to phone,
                "vip_code" to ccv2,
                "expiration" to validityDate)
            vm?.createBindQuickCard(requestMap)
        }
    }
    
    /**
     * A value of -1 means no type has been chosen yet; enter() refuses to continue until the
     * dialog sets one.
     */
    private var cardType = -1 //0储蓄卡，1信用卡

    override fun fetchData() {
        // The loading indicator stays up until an isAudit value arrives.
        showLoading2()
        vm?.checkIsAudit()
    }

    override fun createVm(): QuickPayViewModel = QuickPayViewModel()

    override fun initObserver() {
        super.initObserver()
        // Each non-null field of an emitted model is handled on its own, so one emission can
        // trigger several branches.
        vm?.liveData?.observe(this@BandBankCardActivity, Observer { model ->
            model.isAudit?.let { isAudit ->
                hideLoading2()
                // When isAudit is false the layout stays visible, so enter() goes through goAudit
                // first.
                if(isAudit){//已填写商户号和费率信息
                    findViewById<LinearLayout>(R.id.baseInfoLayout).gone()
                }
            }
            model.auditResult?.let {//填写商户号和费率信息结果
                findViewById<LinearLayout>(R.id.baseInfoLayout).gone()
                enter()
            }
            model.bindQuickCardResult?.let {
                // Replaced on every bind result, resends included, so a submitted code pairs with
                // the newest applyId.
                applyId = it.id ?: ""
                if(!isReSendSms) {
                    QuickBindCardVerifyCodeDialog.getInstance(this@BandBankCardActivity, "", "").apply {
                        show()
                        setOnDismissListener {
                            isReSendSms = false
                        }
                        listener = { sms ->
                            vm?.enterBindQuickCard(mapOf("apply_id" to applyId,
                                "sms_code" to sms))
                        }
                        reSendSmsListener = {
                            isReSendSms = true
                            vm?.createBindQuickCard(requestMap)
                        }
                    }
                }
            }
            model.bindCardResultEntity?.let {
                // Any other status leaves the screen open without a message.
                if(it.status == "succeeded") {
                    showShortMsg("绑定成功")
                    finish()
                }
            }
        })
    }
}
