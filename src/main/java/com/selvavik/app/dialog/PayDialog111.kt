/*
 * A bottom-sheet payment dialog works out how much of a price the stored balance and an optional
 * coupon cover, lets the user pick Alipay or WeChat for any remainder, and launches that SDK.
 * Callers store the coupon list, the chosen coupon and the balance flag, then call setPrice once
 * the dialog has been created, because setPrice writes into views bound in initView. The confirm
 * button reports whether the balance covers everything, and pay then routes server order data by
 * selectPosition. Alipay runs on a worker thread and reports back through mHandler, which posts
 * PaySuccess on the EventBus.
 */
package com.selvavik.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selvavik.app.KEYS
import com.selvavik.app.R
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.PayResult
import com.selvavik.app.entity.PayResultDataVo
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.ext.G_BALANCE
import com.selvavik.app.ext.G_BALANCE_FLOAT
import com.selvavik.app.ext.addZero
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Instances come only from getInstance, which always applies the custom_dialog3 style.
 */
open class PayDialog111 private constructor(context: Context, themeId: Int) : AlertDialog(context, themeId) {
    companion object {
        fun getInstance(context: Context): PayDialog111 {
            return PayDialog111(
                context,
                R.style.custom_dialog3
            )
        }
    }

    private var zfbIcon: MyImageView? = null
    private var wxIcon: MyImageView? = null
    private var wxLayout: MyFrameLayout? = null
    private var zfbLayout: MyFrameLayout? = null
    private var yeTv: MyTextView? = null
    private var yeTemp: MyTextView? = null
    private var price: MyTextView? = null
    private var enterTv: MyTextView? = null
    /**
     * Any value other than 0 ends up on the WeChat path in both pay and getType.
     */
    private var selectPosition = 0  // 0:支付宝，1:微信
    /**
     * After setPrice this holds the passed price minus the coupon amount, not the raw passed
     * value.
     */
    private var floatPrice: Float = 0F  // 传进来的支付金额
    /**
     * Invoked by the confirm button with true when the balance alone covers the price.
     */
    private var callback: (
        (boolean:Boolean) -> Unit?
    )? = null

    /**
     * Tags messages from the Alipay worker thread so handleMessage can recognise them.
     */
    val WHAT_ALI = 1
    /**
     * 0 means the balance covers the whole price; otherwise it is the amount left for a payment
     * channel. It gates the channel taps, the button text and payByBalance.
     */
    var reallyPayPrice : Float = 0F

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper, so the Alipay
     * result is handled there, and the constructor throws on a thread without one.
     */
    private val mHandler = object:Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_ALI -> {
                    // The cast relies on msg.obj being the map returned by payV2 in goAli.
                    val map = msg.obj as Map<String?, String?>
                    val payResult = PayResult(map)
                    // Only status "9000" gives the success toast and the PaySuccess event; every
                    // other status shows the cancel message.
                    when (payResult.resultStatus) {
                        "9000" -> {
                            showShortMsg("支付成功")
                            val paySuccess = PaySuccess()
                            paySuccess.platform = "ALI"
                            EventBus.getDefault().post(paySuccess)
                        }

                        else -> showShortMsg("取消支付")
                    }
                }
            }
        }
    }

    private var mLlCouponLayout: MyRelativeLayout?= null
    private var mTvCoupon: MyTextView?= null
    private var line: View? = null
    private var couponCallback: ((boolean:Boolean) -> Unit?)? = null
    private var couponList: List<CouponItemBean>?= null
    /**
     * Cleared by dontNeedBalance; when false, setPrice treats the balance as 0 and hides both
     * balance views.
     */
    private var needBalance = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay)
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM);
        window?.setWindowAnimations(R.style.itemAnim)     //添加动画
        setCanceledOnTouchOutside(true)
        val attributes = window?.attributes
        // -1 is MATCH_PARENT, so the sheet spans the full screen width.
        attributes?.width = -1
        window?.attributes = attributes
        initView()
    }

    private fun initView() {
        // 关闭
        findViewById<View>(R.id.close)?.setOnClickListener { dismiss() }
        zfbLayout = findViewById(R.id.zfb_layout)
        wxLayout = findViewById(R.id.wx_layout)
        price = findViewById(R.id.price)
        yeTv = findViewById(R.id.ye_text)
        yeTemp = findViewById(R.id.ye)
        zfbIcon = findViewById(R.id.zfb_icon)
        wxIcon = findViewById(R.id.wx_icon)
        mLlCouponLayout = findViewById(R.id.mLlCouponLayout)
        mTvCoupon = findViewById(R.id.mTvCoupon)
        line = findViewById(R.id.line)

        // Taps do nothing while the balance covers everything, since no channel is needed then.
        zfbLayout?.setOnClickListener {
            if (reallyPayPrice == 0F){
                return@setOnClickListener
            }
            selectPosition = 0
            zfbIcon?.setImageResource(R.mipmap.ds_fw_xz)
            wxIcon?.setImageResource(R.mipmap.ds_fw_yx)
        }
        wxLayout?.setOnClickListener {
            if (reallyPayPrice == 0F){
                return@setOnClickListener
            }
            selectPosition = 1
            zfbIcon?.setImageResource(R.mipmap.ds_fw_yx)
            wxIcon?.setImageResource(R.mipmap.ds_fw_xz)
        }

        enterTv = findViewById(R.id.pay)
        enterTv?.singleClickListener {
            // True tells the caller nothing remains to pay through a channel.
            callback?.invoke(reallyPayPrice == 0F)
        }

    }

    fun setCallback(block: ((boolean:Boolean) -> Unit?)? = null) {
        callback = block
    }

    /**
     * Any exception from the window call is swallowed, so a failed show just leaves the dialog
     * hidden.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) { }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) { }
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) { }
    }

    fun goAli(aliStr:String?) {
        try {
            // payV2 blocks, so it runs on a new thread, and the result is handed to mHandler to
            // reach the looper thread; an exception there is swallowed and no toast appears.
            Thread {
                try {
                    // The SDK is given the current top activity, not this dialog's context.
                    val alipay = PayTask(ActivityUtils.getTopActivity())
                    val result = alipay.payV2(aliStr, true)
                    val msg = Message()
                    msg.what = WHAT_ALI
                    msg.obj = result
                    mHandler.sendMessage(msg)
                } catch (e: Exception) { }
            }.start()
        } catch (e: Exception) { }
    }

    open fun goWeixin(resultData: PayResultDataVo) {
        LogUtils.eTag("到这了吗")
        try {
            val req = PayReq()
            req.appId = resultData.appid
            req.partnerId = resultData.partnerid
            req.prepayId = resultData.prepayid
            req.packageValue = resultData.packageX
            req.nonceStr = resultData.noncestr
            req.timeStamp = resultData.timestamp
            req.sign = resultData.sign
            // Only whether sendReq was accepted is logged; the payment outcome is not reported
            // back through this method.
            val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, KEYS.WECHAT_APPID)
            val result = wxapi.sendReq(req)
            LogUtils.eTag("sendReq", result)
        } catch (e: Exception) {
            LogUtils.eTag("支付问题", GsonUtils.toJson(e))
        }
    }

    fun pay(resultData: PayResultDataVo) {
        when(selectPosition) {
            0 -> goAli(resultData.chargeString)
            1 -> goWeixin(resultData)
            else -> goWeixin(resultData)
        }
    }

    /**
     * 1：支付宝，2：微信
     */
    private fun getType(): Int {
        // Maps selectPosition 0 to 1 and any other value to 2.
        return if (selectPosition == 0) 1 else 2
    }

    fun getChannel(): String {
        return if (1 == getType()) {
            "ali_app"
        } else {
            "wx_app"
        }
    }

    /**
     * When the balance covers everything this returns the price after the coupon; otherwise it
     * returns the remainder still to pay.
     */
    fun getFormerPayPrice(): Float {
        return if (reallyPayPrice == 0F) {
            getPrice()
        } else {
            reallyPayPrice
        }
    }
    fun getPrice(): Float {
        return floatPrice
    }

    private var checkCoupon: CouponItemBean ?= null
    /**
     * Only stored; the coupon row and the price change on the next setPrice call.
     */
    fun setCouponShow(bean: CouponItemBean) {
        checkCoupon = bean
    }

    fun setCheckCouponCallback(block: ((boolean:Boolean) -> Unit?)? = null) {
        couponCallback = block
    }

    /**
     * Every call recomputes the coupon row, the price and the channels from scratch, and it needs
     * the views bound by onCreate.
     */
    @SuppressLint("SetTextI18n")
    fun setPrice(text: String?) {
        // 设置余额
        yeTv?.text = G_BALANCE.addZero() + "元"
        // A null list hides the coupon row and shows the divider instead; an empty list shows the
        // row with the "none available" text.
        if (couponList != null) {
            line.gone()
            mLlCouponLayout.visible()
            if (checkCoupon != null) {
                mTvCoupon?.text = "-¥${checkCoupon?.type_money}"
                mTvCoupon?.setTextColor(Color.parseColor("#FAC095"))
            } else {
                if (couponList?.size == 0) {
                    mTvCoupon?.text = "暂无优惠券可用"
                    mTvCoupon?.setTextColor(Color.parseColor("#ff7d7b7c"))
                } else {
                    mTvCoupon?.text = "有${couponList?.size}张优惠券可用"
                    mTvCoupon?.setTextColor(Color.parseColor("#0066FF"))
                }
            }
        } else {
            line.visible()
            mLlCouponLayout.gone()
        }

        // Each call replaces the previous listener; taps reach couponCallback only when the list
        // is non-empty.
        mLlCouponLayout?.singleClickListener {
            if (couponList != null && couponList!!.size>0) {
                couponCallback?.invoke(reallyPayPrice == 0F)
            }
        }

        if(!needBalance) {
            yeTv?.gone()
            yeTemp?.gone()
        }

        // 获取支付金额
        val textPrice = text?.toFloatOrNull() ?: 0F
        floatPrice = textPrice

        // A coupon amount that is null or unparsable subtracts nothing. Example: text "20" with a
        // coupon of "5" leaves floatPrice at 15.
        checkCoupon?.run {
            val couponFloat = type_money?.toFloatOrNull() ?: 0F
            floatPrice -= couponFloat
        }

        // 获取余额
        var yeBalance = G_BALANCE_FLOAT
        if(!needBalance) {
            yeBalance = 0F
        }
        // Example: a balance of 20 against a floatPrice of 15 sets reallyPayPrice to 0, so both
        // channels are hidden.
        if (yeBalance >= floatPrice) {
            price?.text = text
            reallyPayPrice = 0F
        } else {
            // Building BigDecimal from the float's decimal text keeps the subtraction decimal: 0.3
            // minus 0.1 gives 0.2, not a binary rounding artefact.
            val firstBigDecimal = BigDecimal(floatPrice.toString())
            val secondBigDecimal = BigDecimal(yeBalance.toString())
            val subtract = firstBigDecimal.subtract(secondBigDecimal)
            // The shown price subtracts the balance from the price after the coupon, so it matches
            // reallyPayPrice. Example: text "20", coupon 5, balance 3 shows 12.0.
            val sub2 = BigDecimal(floatPrice.toString()).subtract(BigDecimal(yeBalance.toString()))
            val sub2ToString = sub2.toFloat().toString()
            price?.text = sub2ToString.addZero()
            reallyPayPrice = subtract.toFloat()
        }

        // With nothing left to pay, both channel rows disappear and the button offers payment by
        // balance.
        if (reallyPayPrice == 0F) {
            enterTv?.text = "确认余额支付"
            zfbLayout?.gone()
            wxLayout?.gone()
        } else {
            zfbLayout?.visible()
            wxLayout?.visible()
            enterTv?.text = "确认支付$reallyPayPrice" + "元"
        }
        NumberUtils.format(reallyPayPrice, 1)
    }

    /**
     * Only stored; setPrice reads it, so call this first.
     */
    fun showCouponLayout(list :List<CouponItemBean>) {
        couponList = list
    }

    fun payByBalance(): Boolean {
        return reallyPayPrice == 0F
    }

    fun useBalancePay(){
    }

    /**
     * Takes effect only if called before setPrice.
     */
    fun dontNeedBalance(){
        needBalance = false
    }
}
