/*
 * Runs one instalment payment for the order whose soid comes in the intent. initViews asks the
 * view model for the batch payment info, and the observer then fills the screen and keeps that
 * info in batchPayInfoBean. When the user confirms a valid amount, batchPayOrder is requested; its
 * order result opens payDialog. The dialog's callback then pays from the balance or builds a
 * channel request, and each payment result routes back through the observer. Success arrives
 * either from the observer or as an EventBus PaySuccess, and paySuccess accepts it only while
 * onResume's payPageSign mark is still in place.
 */
package com.selvavik.app.ui.activity.mine

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.BatchPayInfo
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.StoreEnterOrderResultBean
import com.selvavik.app.ext.finish2MainActivity
import com.selvavik.app.ext.getG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startGoodsOrderListActivityWithoutContext
import com.selvavik.app.ext.startLogActivity
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.util.RegularUtils
import java.math.BigDecimal
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_fen_pay.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：分期支付
 */
class FenPayActivity : BaseVmActivity<MasterViewModel>() {
    /**
     * Set only by the observer when batch info arrives; the amount check and the two prefill
     * listeners read it afterwards.
     */
    var batchPayInfoBean: BatchPayInfo? = null

    /**
     * Holds the order created by batchPayOrder; payDialog's callback refuses to pay while it is
     * still null.
     */
    @JvmField
    var resultBean: StoreEnterOrderResultBean? = null

    /**
     * Created on first use, which is the setCallback call in initViews, so every listener is
     * attached before the dialog is first shown.
     */
    private val payDialog: PayDialog by lazy {
        PayDialog.getInstance(this)
    }

    var isFen = ""
    var soid = ""
    override fun createVm(): MasterViewModel? {
        return MasterViewModel()
    }

    fun initViews() {
        // A missing extra becomes an empty string, so the comparison and the request below never
        // see null.
        isFen = intent.getStringExtra("isFen") ?: ""
        soid = intent.getStringExtra("soid") ?: ""
        val params = HashMap<String, String>()
        params["soid"] = soid
        vm?.batchPayInfo(params)

        // Only the exact string "true" relabels the confirm button; any other value keeps the
        // layout's text.
        if (isFen.equals("true")) {
            enter_order.text = "分期付款"
        }
        zdLine.singleClickListener {
            startLogActivity(
                ActivityUtils.getTopActivity(),
                batchPayInfoBean?.total_money,
                3,
                batchPayInfoBean?.amount_sh,
                batchPayInfoBean?.soid
            )
        }
        // This handler dereferences batchPayInfoBean with !!, so it expects the batch info to have
        // loaded before the user confirms.
        enter_order?.singleClickListener {

            val price = editPay.text.toString()

            if (price.isEmpty()) {
                ToastUtils.showShort("请输入付款金额")
                return@singleClickListener
            }

            if (!RegularUtils.isMoney(price)) {
                ToastUtils.showShort("请输入正确金额")
                return@singleClickListener
            }

            val df = java.lang.Double.valueOf(price)
            // Checks run in order: minimum, maximum, remaining. With min 50, max 500 and amount_sh
            // 300, input 20 fails the minimum, 600 the maximum and 400 the remaining, while 120 is
            // sent.
            if (batchPayInfoBean!!.min!!.toDouble() > df) {
                ToastUtils.showShort("最低支付金额" + batchPayInfoBean!!.min)
                return@singleClickListener
            }
            if (batchPayInfoBean!!.max!!.toDouble() < df) {
                ToastUtils.showShort("最高支付金额" + batchPayInfoBean!!.max)
                return@singleClickListener
            }
            if (batchPayInfoBean!!.amount_sh!!.toDouble() < df) {
                ToastUtils.showShort("剩余支付金额" + batchPayInfoBean!!.amount_sh)
                return@singleClickListener
            }
            val params = HashMap<String, String>()
            params["soid"] = soid
            // The amount is the Double's string form, so an input of "120" is sent as "120.0".
            params["amount"] = df.toString()
            vm?.batchPayOrder(params)
        }
        payDialog?.setCallback {
            if (resultBean == null) {
                showShortMsg("未获取到支付信息！", this)
                return@setCallback
            }
            // The balance path pays the order number straight away, while every other channel
            // first builds a CreateMasterOrderBean for getPayMsg.
            if (payDialog?.payByBalance() == true) { // 使用余额
                val params = HashMap<String, String>()
                params["doid"] = resultBean?.order_no ?: ""
                params["type"] = "SF"
                vm?.payBalance(params)
            } else {
                val resultBeanNew = CreateMasterOrderBean()
                resultBeanNew.amount = resultBean?.amount?.toString()
                resultBeanNew.balance = resultBean?.balance
                resultBeanNew.doid = resultBean?.order_no
                resultBeanNew.sbmid = ""

                getPayMsg(resultBeanNew)
            }
        }
        payDialog?.setQuickPayCheckListener {
            showLoading2(this)
            vm?.getQuickPayResult(it)
        }
        // Each dismissal moves on to the main screen and the goods order list, including the
        // dismissals made by paySuccess and by the quick pay result.
        payDialog?.setOnDismissListener {
            payNextStep()
        }
    }
    private fun payNextStep() {
        finish2MainActivity(this)
        startGoodsOrderListActivityWithoutContext(this)
    }

    /**
     * Fills order_no, channel, type and amount from the dialog, and adds token_no only for
     * fast_pay. Any exception, such as an unparsable price, ends the method with no request and no
     * message.
     */
    private fun getPayMsg(resultVo: CreateMasterOrderBean) {
        try {
            // 支付流程
            val params = HashMap<String, String>()
            params["order_no"] = resultVo.doid ?: ""

            // A null price from the dialog becomes "0", so the BigDecimal below still has an
            // amount.
            val price = payDialog?.getFormerPayPrice()?.toString() ?: "0"
            val bigDecimal = BigDecimal(price)
            params["channel"] = payDialog?.getChannel() ?: ""
            if (params["channel"] == "fast_pay") {
                params["token_no"] = payDialog?.quickPayTokenNo() ?: ""
            }
            params["type"] = "SF"
            val g_WEBVIEW_PAY_URL: String = getG_WEBVIEW_PAY_URL(this)
            // The ada_wx_lite channel is used only when the URL names it and the dialog reports
            // the WeChat mini option available; its amount is passed unscaled.
            if (g_WEBVIEW_PAY_URL.contains("ada_wx_lite") && payDialog?.isWeChatMiniAvailable() == true) {
                val price = bigDecimal.multiply(BigDecimal.valueOf(1)).toString()
                params["amount"] = price
                params["channel"] = "ada_wx_lite"

                vm?.getPayMsg(params)
            } else {
                // Only the channel changes here; the amount for this branch is still scaled by 100
                // below.
                if (g_WEBVIEW_PAY_URL.contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
                    params["channel"] = "wx_app"
                }
                val price =
                    bigDecimal.multiply(BigDecimal.valueOf(100)).toString()
                params["amount"] = price

                // The dialog keeps the order number, type and scaled amount as a PaypalPayBean
                // before the request is sent.
                payDialog?.setPaypalPayBean(PaypalPayBean(
                    resultVo.doid ?: "", "SF", params["amount"] ?: ""
                ))

                vm?.getPayMsg(params)
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun initObserver() {
        super.initObserver()
        // One model can carry several result fields, and each non-null field is handled on its
        // own, so loading is hidden by whichever result arrives.
        vm?.liveData?.observe(this, Observer { model: MasterViewModel.MasterUiModel ->
            model.payResultDataHpj?.let {
                hideLoading2(this)
                payDialog?.payHpj(it.url!!)
            }
            model.batchPayInfoBean?.let {
                batchPayInfoBean = it

                total_money.setText("￥" + (batchPayInfoBean!!.total_money))
                batch_amount.setText("￥" + (batchPayInfoBean!!.batch_amount))
                amount_sh.setText("剩余应支付￥" + (batchPayInfoBean!!.amount_sh))
                min.setText("最低应支付￥" + (batchPayInfoBean!!.min))
                tvContent.setText(batchPayInfoBean!!.tip)

                // These listeners are attached again on each batch info update. Each one copies
                // its amount into editPay and highlights the chosen option.
                amount_sh.singleClickListener {
                    editPay.setText(batchPayInfoBean!!.amount_sh)
                    amount_sh.setTextColor(Color.parseColor("#1787F5"))
                    min.setTextColor(Color.parseColor("#333333"))
                }
                min.singleClickListener {
                    editPay.setText(batchPayInfoBean!!.min)
                    amount_sh.setTextColor(Color.parseColor("#333333"))
                    min.setTextColor(Color.parseColor("#1787F5"))
                }
            }
            model.storeEnterOrderResultBean?.let {
                resultBean = it

                payDialog?.show()
                payDialog?.setPrice(resultBean?.amount?.toString())
            }
            model.payResultDataVoNew?.let {
                hideLoading2(this)
                try {
                    payDialog?.payNew(it)
                } catch (e: Exception) {
                    showShortMsg("支付失败", this)
                }
            }
            model.payResultDataVo?.let {
                hideLoading2(this)
                try {
                    // Chooses between goWeixin and pay with the same URL and mini-program test
                    // that getPayMsg used to pick wx_app.
                    if (getG_WEBVIEW_PAY_URL(this).contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
                        payDialog?.goWeixin(it)
                    } else {
                        payDialog?.pay(it)
                    }
                } catch (e: Exception) {
                    showShortMsg("支付失败", this)
                }
            }
            model.paySuccessBean?.let {
                hideLoading2(this)
                if (it) {
                    val event = PaySuccess()
                    // A balance payment is reported as a PaySuccess with platform "YE", passed
                    // straight to the same handler that EventBus calls.
                    event.platform = "YE"
                    paySuccess(event)
                }
            }
            model.fastPayResultDataVo?.let {
                hideLoading2(this)
                payDialog?.fastPay(it)
            }
            model.quickPayResult?.let {
                hideLoading2(this)
                // The dialog is dismissed whether or not the quick pay succeeded, so the dismiss
                // listener navigates away in both cases.
                payDialog?.dismiss()
                if (it) {
                    paySuccess(null)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        appInstance()?.payPageSign = "PAY_GOODS_ORDER" // 标记当前支付页面，供 paySuccess 校验
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess?) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        // Any other payment page that has since written its own mark makes this activity ignore
        // the event.
        if (appInstance()?.payPageSign != "PAY_GOODS_ORDER") {
            return
        }
        // The activity finishes only from the message's callback, while the dialog is dismissed
        // straight away and triggers payNextStep.
        showShortMsg("支付成功", this) {
            ActivityUtils.finishActivity(this)
        }
        payDialog?.dismiss()
    }

    override fun initToolbar() {
        super.initToolbar()
        sTitle("分期付款")
    }

    override fun fetchData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fen_pay
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

    override fun openEventBus(): Boolean {
        return true
    }

    companion object {
        lateinit var markContent: String
    }
}
