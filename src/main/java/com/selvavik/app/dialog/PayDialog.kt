/*
 * A bottom-anchored payment sheet. It lets the user pick a channel: Alipay (two rows), WeChat,
 * PayPal, or a bound bank card. It shows the amount still owed after a coupon and the account
 * balance. setPrice computes floatPrice and reallyPayPrice and decides which channel rows are
 * shown. The enter button reports to callback whether the balance alone covers the price. Public
 * members such as type, getChannel and quickPayTokenNo describe the choice, and goAli, goWeixin,
 * fastPay, payNew and the paypalPayBean setter start the chosen channel. The sheet registers with
 * EventBus in onCreate and unregisters in dismiss, and receives picked bank cards while
 * registered.
 */
package com.selvavik.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selvavik.app.KEYS
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.GlobalMainScope
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.FastPayOrderInfoBean
import com.selvavik.app.entity.MiniAlipayBean
import com.selvavik.app.entity.PayResult
import com.selvavik.app.entity.PayResultDataVo
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.addZero
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.getSystemInfoData
import com.selvavik.app.ext.g_BALANCE
import com.selvavik.app.ext.g_BALANCE_FLOAT
import com.selvavik.app.ext.g_TOKEN
import com.selvavik.app.ext.g_UID
import com.selvavik.app.ext.g_WEBVIEW_PAY_URL
import com.selvavik.app.ext.g_WEBVIEW_PAY_URL2
import com.selvavik.app.ext.visible
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.repository.QuickPayRepository
import com.selvavik.app.ui.activity.pay.MeBankCardActivity
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description dialog pay
 */
open class PayDialog private constructor(context: Context, themeId: Int) : AlertDialog(context, themeId) {

    /**
     * Views below are bound in initView, so they stay null until onCreate has run.
     */
    private var zfbLayout: MyFrameLayout? = null
    private var zfbLayout_mini: MyFrameLayout? = null
    private var zfb_icon_mini: MyImageView? = null
    private var wxLayout: MyFrameLayout? = null
    private var paypalLayout: MyFrameLayout? = null
    private var quickPayLayout: MyFrameLayout? = null
    private var mLlCouponLayout: MyRelativeLayout? = null
    private var mTvCoupon: MyTextView? = null
    private var line: View? = null
    private var priceTv: MyTextView? = null
    private var yeTv: MyTextView? = null
    private var yeTemp: MyTextView? = null
    private var enterTv: MyTextView? = null
    private var zfbIcon: MyImageView? = null
    private var paypalIcon: MyImageView? = null
    /**
     * True only while the row for selectPosition 4 is chosen; the paypalPayBean setter reads it to
     * route to sumaPay.
     */
    var isSumaPaySelect = false

    private var wxIcon: MyImageView? = null
    private var wxIcon2: MyImageView? = null
    private var quickPayIcon: MyImageView? = null
    private var bindBankCard: TextView? = null
    /**
     * The first bound card from getQuickPayInfo, or the card delivered through selectFastPayCrd;
     * while null, choosing quick pay sends the enter button to the card screen instead of the
     * callback.
     */
    private var fastCardEntity: QuickBoundCardEntity.FastCardEntity? = null
    private val quickPayRepository = QuickPayRepository()

    //0 支付宝 1 微信支付 2 paypal 3 快捷支付 4 随马支付宝
    private var selectPosition = 0
    /**
     * Amount still owed after balance, set only by setPrice; 0f means the balance covers
     * everything, and every channel row ignores taps while it is 0f.
     */
    var reallyPayPrice = 0f

    /**
     * Message code that links the goAli worker thread to mHandler.
     */
    val WHAT_ALI = 1

    /**
     * The JvmName keeps this generated setter from clashing on the JVM with the setCallback
     * function below; the enter button invokes it with true when payment is balance-only.
     */
    @set:JvmName("assignCallback") var callback: ((Boolean) -> Unit)? = null
    private var couponCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives the payment id once confirmQuickPayInfo gets a code200 reply.
     */
    private var quickPayCheckListener: ((String) -> Unit)? = null
    /**
     * Null hides the coupon row in setPrice; an empty list shows the no-coupon text.
     */
    private var couponList: List<CouponItemBean>? = null
    private var checkCoupon: CouponItemBean? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        fun getInstance(context: Context): PayDialog {
            return PayDialog(context, R.style.custom_dialog3)
        }
    }


    /**
     * setContentView must come before initView because initView resolves views from this layout.
     * getQuickPayInfo runs after initView so bindBankCard exists when its result is applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay)

        // With a transparent background, zero decor padding, bottom gravity and the MATCH_PARENT
        // width set below, the dialog renders as a full-width bottom sheet.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)

        this.setCanceledOnTouchOutside(true)

        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams

        initView()
        getQuickPayInfo()
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Any exception from unregistering or dismissing is caught here, so calling dismiss never
     * throws to the caller.
     */
    override fun dismiss() {
        try {
            EventBus.getDefault().unregister(this)
            super.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun hide() {
        try {
            super.hide()
        } catch (_: Exception) {
        }
    }

    /**
     * Each show resets g_WEBVIEW_PAY_URL to the g_WEBVIEW_PAY_URL2 value, which
     * isWeChatMiniAvailable and miniPay read later.
     */
    override fun show() {
        try {
            g_WEBVIEW_PAY_URL = g_WEBVIEW_PAY_URL2
            super.show()
        } catch (_: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val close = findViewById<View>(R.id.close)
        close?.setOnClickListener {
            this.dismiss()
        }

        zfbLayout = findViewById(R.id.zfb_layout)
        zfbLayout_mini = findViewById(R.id.zfb_layout_mini)
        zfb_icon_mini = findViewById(R.id.zfb_icon_mini)
        wxLayout = findViewById(R.id.wx_layout)
        paypalLayout = findViewById(R.id.paypal_layout)
        mLlCouponLayout = findViewById(R.id.mLlCouponLayout)
        mTvCoupon = findViewById(R.id.mTvCoupon)
        line = findViewById(R.id.line)
        priceTv = findViewById(R.id.price)
        yeTv = findViewById(R.id.ye_text)
        yeTemp = findViewById(R.id.ye)
        zfbIcon = findViewById(R.id.zfb_icon)
        wxIcon = findViewById(R.id.wx_icon)
        paypalIcon = findViewById(R.id.paypal_icon)
        quickPayLayout = findViewById(R.id.quickPayLayout)
        quickPayIcon = findViewById(R.id.quickPay_icon)
        bindBankCard = findViewById(R.id.bindBankCard)


        // Each isShow flag equal to "1" shows its row and any other value hides it. The bank-card
        // subtitle falls back to the literal when the config gives null.
        getSystemInfoData {
            bindBankCard?.text = it.adapayFastPaySubtitle ?: "去支付"
            if (it.isShowWxPay == "1") {
                wxLayout.visible()
            } else {
                wxLayout.gone()
            }

            if (it.isShowPalPay == "1") {
                paypalLayout?.visible()
            } else {
                paypalLayout?.gone()
            }

            if (it.isShowAliPay == "1") {
                zfbLayout.visible()
            } else {
                zfbLayout.gone()
            }

            if (it.isShowAdapayFastPay == "1") {
                quickPayLayout.visible()
            } else {
                quickPayLayout.gone()
            }

            if (it.isShowSumapayAliPay == "1") {
                zfbLayout_mini?.visible()
            } else {
                zfbLayout_mini?.gone()
            }
        }

        // Each row handler follows one pattern: it does nothing while reallyPayPrice is 0f, stores
        // its selectPosition, marks its own icon ds_xq_xz and resets the others to ds_xq_wx. Only
        // this row sets isSumaPaySelect to true.
        zfbLayout_mini?.setOnClickListener {
            if (reallyPayPrice == 0f) return@setOnClickListener
            selectPosition = 4
            zfb_icon_mini?.setImageResource(R.mipmap.ds_xq_xz)
            zfbIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon2?.setImageResource(R.mipmap.ds_xq_wx)
            paypalIcon?.setImageResource(R.mipmap.ds_xq_wx)
            quickPayIcon?.setImageResource(R.mipmap.ds_xq_wx)
            isSumaPaySelect = true
        }

        zfbLayout?.setOnClickListener {
            if (reallyPayPrice == 0f) return@setOnClickListener
            selectPosition = 0
            zfbIcon?.setImageResource(R.mipmap.ds_xq_xz)
            wxIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon2?.setImageResource(R.mipmap.ds_xq_wx)
            paypalIcon?.setImageResource(R.mipmap.ds_xq_wx)
            quickPayIcon?.setImageResource(R.mipmap.ds_xq_wx)
            zfb_icon_mini?.setImageResource(R.mipmap.ds_xq_wx)
            isSumaPaySelect = false
        }

        wxLayout?.setOnClickListener {
            if (reallyPayPrice == 0f) return@setOnClickListener
            selectPosition = 1
            // The WeChat row also resets the URL the same way as show, so isWeChatMiniAvailable
            // sees the configured value.
            g_WEBVIEW_PAY_URL = g_WEBVIEW_PAY_URL2
            zfbIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon?.setImageResource(R.mipmap.ds_xq_xz)
            wxIcon2?.setImageResource(R.mipmap.ds_xq_wx)
            paypalIcon?.setImageResource(R.mipmap.ds_xq_wx)
            quickPayIcon?.setImageResource(R.mipmap.ds_xq_wx)
            zfb_icon_mini?.setImageResource(R.mipmap.ds_xq_wx)
            isSumaPaySelect = false
        }

        quickPayLayout?.setOnClickListener {
            if (reallyPayPrice == 0f) return@setOnClickListener
            selectPosition = 3
            zfbIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon2?.setImageResource(R.mipmap.ds_xq_wx)
            paypalIcon?.setImageResource(R.mipmap.ds_xq_wx)
            quickPayIcon?.setImageResource(R.mipmap.ds_xq_xz)
            zfb_icon_mini?.setImageResource(R.mipmap.ds_xq_wx)
            isSumaPaySelect = false
        }

        paypalLayout?.setOnClickListener {
            if (reallyPayPrice == 0f) return@setOnClickListener
            selectPosition = 2
            zfbIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon?.setImageResource(R.mipmap.ds_xq_wx)
            wxIcon2?.setImageResource(R.mipmap.ds_xq_wx)
            paypalIcon?.setImageResource(R.mipmap.ds_xq_xz)
            quickPayIcon?.setImageResource(R.mipmap.ds_xq_wx)
            zfb_icon_mini?.setImageResource(R.mipmap.ds_xq_wx)
            isSumaPaySelect = false
        }
        // After 300 ms the Suma row is clicked if visible, otherwise the Alipay row. performClick
        // goes through the handlers above, so if setPrice has not made reallyPayPrice non-zero by
        // then, the preselection is dropped. selectPosition then keeps its prior value, 0
        // initially.
        ThreadUtils.runOnUiThreadDelayed({
            if (zfbLayout_mini?.visibility == View.VISIBLE) {
                zfbLayout_mini?.performClick()
            } else if (zfbLayout?.visibility == View.VISIBLE) {
                zfbLayout?.performClick()
            }
        }, 300)


        enterTv = findViewById(R.id.enter)
        // Quick pay with no bound card opens MeBankCardActivity instead of paying. Otherwise
        // callback receives true for balance-only and false when a channel must pay
        // reallyPayPrice.
        enterTv?.singleClickListener {
            if (selectPosition == 3 && fastCardEntity == null) {
                ActivityUtils.startActivity(MeBankCardActivity::class.java)
                return@singleClickListener
            }
            callback?.invoke(reallyPayPrice == 0f)
        }
        bindBankCard?.singleClickListener {
            ActivityUtils.startActivity(MeBankCardActivity::class.java)
        }
    }

    /**
     * Changes only the stored position; icons and isSumaPaySelect are not updated, so the
     * highlighted row can differ from type and getChannel.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    /**
     * Assigning a bean also starts payment. It calls sumaPay when the Suma row is chosen, or
     * miniPay when isWeChatMiniAvailable holds. Otherwise the bean is only stored for payPaypal
     * and payH5Wx.
     */
    var paypalPayBean: PaypalPayBean? = null
        @JvmName("assignPaypalPayBean") set(paypalPayBean) {
            field = paypalPayBean
            if (isSumaPaySelect) {
                sumaPay()
            } else if (isWeChatMiniAvailable()) {
                miniPay()
            }
        }

    /**
     * Routes through the property setter, so it has the same payment side effects.
     */
    fun setPaypalPayBean(paypalPayBean: PaypalPayBean) {
        this.paypalPayBean = paypalPayBean
    }

    /**
     * For example, a URL containing wx_lite gives true with selectPosition 1 but false with
     * selectPosition 0, whatever the URL.
     */
    fun isWeChatMiniAvailable() =
        ((g_WEBVIEW_PAY_URL.contains("wx_lite") || g_WEBVIEW_PAY_URL.contains("xunhupay_wechat")) && selectPosition == 1)

    private fun payH5Wx() {
        val payUrl =
            "https://www.orders.example/ZTM/Index/orderConfirm/pid/项目ID/id/大师ID/doid/${paypalPayBean?.order_no}"
        LogUtils.e("payH5Wx", payUrl)
        startWebViewActivity(Utils.getApp(), payUrl)
    }

    /**
     * A null bean makes amount 0. The log keeps only the text before the ztmtoken parameter, so
     * the token and the fields after it are not logged.
     */
    fun payPaypal() {
        val amount = paypalPayBean?.amount ?: 0
        val shopUrl = buildString {
            append("https://api.demoapp.example/Pay/Paypalpay/index?")
            append("order_no=")
            append(paypalPayBean?.order_no)
            append("&amount=")
            append(amount)
            append("&type=")
            append(paypalPayBean?.type)
            append("&ztmuid=")
            append(this@PayDialog.g_UID)
            append("&ztmtoken=")
            append(this@PayDialog.g_TOKEN)
            append("&app=")
            append("demoapp")
            append("&device=")
            append("android")
        }.also { LogUtils.e("PaypalURL", it.substringBefore("&ztmtoken=")) }

        startWebViewActivity(Utils.getApp(), shopUrl)
    }

    /**
     * Sets the shared status flags before handing the URL to whatever activity handles a VIEW
     * intent; the action string equals Intent.ACTION_VIEW.
     */
    fun payHpj(url: String) {
        MyConstants.WX_MINIPAY_STATUS = true
        MyConstants.WX_PAY_TYPE = "CZ"
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        ActivityUtils.startActivity(intent)
    }

    fun setCallback(callback: ((Boolean) -> Unit)? = null) {
        this.callback = callback
    }

    fun setCheckCouponCallback(callback: ((Boolean) -> Unit)? = null) {
        this.couponCallback = callback
    }

    fun showCouponLayout(list: List<CouponItemBean>) {
        this.couponList = list
    }

    fun setCouponShow(bean: CouponItemBean?) {
        this.checkCoupon = bean
    }

    fun setQuickPayCheckListener(listener: (String) -> Unit) {
        quickPayCheckListener = listener
    }

    // Property forms of the functions above, for the screens that read or assign them with
    // property syntax.
    val channel: String @JvmName("channelProperty") get() = getChannel()
    val formerPayPrice: Float @JvmName("formerPayPriceProperty") get() = getFormerPayPrice()
    /**
     * Delegates to checkCoupon through a property reference, so reads and writes hit the same
     * field that setPrice uses.
     */
    @set:JvmName("assignCouponShow") var couponShow by ::checkCoupon
    @set:JvmName("assignCheckCouponCallback") var checkCouponCallback by ::couponCallback
    /**
     * The getter returns floatPrice, the price after the coupon, not the raw string that was set.
     * For example, setting "100" with a coupon of "10" reads back "90.0".
     */
    var price: String?
        @JvmName("priceProperty") get() = getPrice().toString()
        @JvmName("assignPrice") set(value) = setPrice(value)
    @JvmName("isSumaPaySelectFunction") fun isSumaPaySelect() = isSumaPaySelect

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_ALI) {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                // Any other status, including errors, shows the same cancel message. Success also
                // posts a PaySuccess with platform ALI on EventBus.
                if (payResult.resultStatus != "9000") {// 判断resultStatus 为9000则代表支付成功
                    showShortMsg("取消支付")
                } else {// 支付成功
                    showShortMsg("支付成功")
                    val paySuccess = PaySuccess()
                    paySuccess.platform = "ALI"
                    EventBus.getDefault().post(paySuccess)
                }
            }
        }
    }

    /**
     * Cleared by dontNeedBalance. setPrice then treats the balance as 0 and hides both balance
     * texts, so the flag must be cleared before setPrice is called.
     */
    private var needBalance = true

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result map
     * to mHandler. An exception on that thread is caught and no message is sent.
     */
    fun goAli(aliStr: String) {
        try {
            val payRunnable = Runnable {
                try {
                    val alipay = PayTask(ActivityUtils.getTopActivity())
                    val result = alipay.payV2(aliStr, true)
                    val msg = Message()
                    msg.what = WHAT_ALI
                    msg.obj = result
                    mHandler.sendMessage(msg)
                } catch (_: Exception) {
                }
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        } catch (_: Exception) {
        }
    }


    /**
     * Copies the server-signed fields one-to-one into a PayReq. The boolean returned by sendReq is
     * only logged, and failures are logged as JSON.
     */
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

            val iwxapi = WXAPIFactory.createWXAPI(context, KEYS.WECHAT_APPID)
            val sendReq = iwxapi.sendReq(req)
            LogUtils.eTag("sendReq", sendReq)
        } catch (e: Exception) {
            LogUtils.eTag("支付问题", GsonUtils.toJson(e))
        }
    }

    fun pay(resultData: PayResultDataVo) {
        ToastUtils.showShort("支付功能暂未开放")
    }

    /**
     * Requests a Suma payment URL for the current order and opens it. The amount is
     * getFormerPayPrice passed through BigDecimal of its string: with reallyPayPrice 60.0 it sends
     * "60.0", and in balance-only mode it sends floatPrice.
     */
    private fun sumaPay() {
        try {
            val requestMap = HashMap<String, String>()
            requestMap["order_no"] = (paypalPayBean?.order_no ?: "")
            requestMap["amount"] =
                (BigDecimal(getFormerPayPrice().toString()).multiply(BigDecimal.valueOf(1)))
                    .toString()
            requestMap["channel"] = "suma_ali_app"
            requestMap["type"] = (paypalPayBean?.type ?: "")
            // Runs on the IO dispatcher. Both status flags are set before the URL is opened, and a
            // failed conversion yields an empty payUrl.
            GlobalMainScope.instance.globalMainScope.launch(Dispatchers.IO) {
                val target = quickPayRepository.getSumaPayInfo(requestMap)
                MyConstants.WX_MINIPAY_STATUS = true
                MyConstants.WX_PAY_TYPE = paypalPayBean?.type ?: ""
                val payUrl = target?.convertBean<MiniAlipayBean>()?.payUrl ?: ""
                val uri = Uri.parse(payUrl)
                ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A URL containing xunhupay_wechat stops here with no action. JF orders append the sbmid
     * parameter from coinAmount. A wx_lite URL launches the release mini program with the order
     * path; any other URL opens shopUrl in the web view. Both carry reallyPayPrice as the amount.
     */
    private fun miniPay(g_id: String = "", path: String = "") {
        val url = g_WEBVIEW_PAY_URL
        if (url.contains("xunhupay_wechat")) return
        val sbm = if (paypalPayBean?.type == "JF") {
            "&sbmid=${paypalPayBean?.coinAmount}"
        } else {
            ""
        }
        val shopUrl =
            "$url?order_no=${paypalPayBean?.order_no}&amount=$reallyPayPrice&type=${paypalPayBean?.type}&ztmuid=$g_UID&ztmtoken=$g_TOKEN&app=demoapp&device=android$sbm"
        if (url.contains("wx_lite")) {
            MyConstants.WX_MINIPAY_STATUS = true
            MyConstants.WX_PAY_TYPE = paypalPayBean?.type ?: ""
            val iwxapi = WXAPIFactory.createWXAPI(context, KEYS.WECHAT_APPID)
            val gh_id = "YOUR_MINI_PROGRAM_ID"
            val path =
                "pages/adapay/index?order_no=${paypalPayBean?.order_no}&amount=${reallyPayPrice}&type=${paypalPayBean?.type}&ztmuid=${g_UID}&ztmtoken=${g_TOKEN}&app=demoapp&device=android$sbm"
            val req = WXLaunchMiniProgram.Req()
            req.userName = gh_id
            req.path = path
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            iwxapi.sendReq(req)
        } else {
            startWebViewActivity(Utils.getApp(), shopUrl)
        }
    }

    /**
     * The target mini program name and path both come from the server payload, unlike miniPay,
     * which builds the path locally.
     */
    fun payNew(payResult: PayResultDataVo) {
        val gh_id = KEYS.WECHAT_APPID
        val iwxapi = WXAPIFactory.createWXAPI(context, gh_id)
        val req = WXLaunchMiniProgram.Req()
        req.userName = payResult.g_id
        req.path = payResult.path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }

    /**
     * Only status "succeeded" opens the verification dialog, and the code entered there is
     * confirmed against resultData.id. Any other status does nothing.
     */
    fun fastPay(resultData: FastPayOrderInfoBean) {
        if (resultData.status == "succeeded") {
            val verifyDialog =
                QuickBindCardVerifyCodeDialog.getInstance(context, resultData.id, "")
            verifyDialog.listener = {
                confirmQuickPayInfo(resultData.id, it)
            }
            verifyDialog.show()
        }
    }

    /**
     * Maps the row choice to a numeric code: 0→1 Alipay, 1→2 WeChat, 2→5 PayPal, 3→3 quick pay,
     * and 4 or any other value →4.
     */
    val type: Int get() {
        return when (selectPosition) {
            0 -> 1
            1 -> 2
            2 -> 5
            3 -> 3
            else -> 4
        }
    }

    /**
     * Derived from type, so the two mappings must be changed together; type 5 and any unknown
     * value fall through to "paypal".
     */
    fun getChannel(): String {
        // For example, selectPosition 4 gives type 4, which gives "suma_ali_app".
        return when (type) {
            1 -> "ali_app"
            2 -> "wx_app"
            3 -> "fast_pay"
            4 -> "suma_ali_app"
            else -> "paypal"
        }
    }

    /**
     * Empty string when no card is bound or picked.
     */
    fun quickPayTokenNo(): String {
        return fastCardEntity?.token_no ?: ""
    }

    /**
     * Returns floatPrice when the balance covers the price, otherwise the remainder still owed.
     */
    fun getFormerPayPrice(): Float {
        return if (reallyPayPrice == 0f) floatPrice else reallyPayPrice
    }

    /**
     * Price after the coupon, written only by setPrice.
     */
    private var floatPrice = 0f
    /**
     * Fetches bound cards on IO and switches to Main before touching the view. It keeps only the
     * first card. A null reply or an empty list leaves fastCardEntity unchanged.
     */
    private fun getQuickPayInfo() {
        GlobalMainScope.instance.globalMainScope.launch(Dispatchers.IO) {
            val target = quickPayRepository.getBoundQuickCardList(mapOf())
            val quickPayConfig = target?.convertBean<QuickBoundCardEntity>()
            if (quickPayConfig != null && !quickPayConfig.fast_cards.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    fastCardEntity = quickPayConfig.fast_cards!![0]
                    bindBankCard?.text = "${fastCardEntity!!.bank_name}卡支付"
                }
            }
        }
    }

    fun getPrice(): Float = floatPrice

    /**
     * Refreshes the coupon row and recomputes the amounts. For example, p "100", coupon "10" and
     * balance 30 give floatPrice 90 and reallyPayPrice 60. With balance 120, the price text shows
     * p as given and reallyPayPrice becomes 0f.
     */
    fun setPrice(p: String?) {
        val balance = g_BALANCE.addZero()
        this.yeTv?.text = balance + "元"
        if (couponList != null) {
            line.gone()
            mLlCouponLayout.visible()
            if (checkCoupon != null) {
                mTvCoupon?.text = "-¥" + checkCoupon?.type_money
                mTvCoupon?.setTextColor(Color.parseColor("#FAC095"))
            } else if (couponList?.size == 0) {
                mTvCoupon?.text = "暂无优惠券可用"
                mTvCoupon?.setTextColor(Color.parseColor("#ff7d7b7c"))
            } else {
                mTvCoupon?.text = "有" + couponList?.size + "张优惠券可用"
                mTvCoupon?.setTextColor(Color.parseColor("#0066FF"))
            }
        } else {
            line.visible()
            mLlCouponLayout.gone()
        }

        // Set on every call, replacing the previous listener. It forwards only when the coupon
        // list is non-empty.
        mLlCouponLayout?.singleClickListener {
            if (couponList != null && couponList?.size!! > 0)
                couponCallback?.invoke(reallyPayPrice == 0f)
        }

        if (!needBalance) {
            this.yeTv?.gone()
            this.yeTemp?.gone()
        }

        // A null or unparseable p counts as 0. A coupon larger than the price drives floatPrice
        // negative, which any balance of 0 or more covers.
        floatPrice = p?.toFloatOrNull() ?: 0f

        checkCoupon?.let {
            floatPrice -= it.type_money?.toFloatOrNull() ?: 0f
        }

        var balanceF = g_BALANCE_FLOAT
        if (!needBalance) balanceF = 0f
        if (balanceF >= floatPrice) {
            this.priceTv?.text = p
            reallyPayPrice = 0f
        } else {
            // Going through each float's string avoids binary rounding. For example, 90.1 minus
            // 30.05 yields exactly 60.05.
            val bigDecimal = BigDecimal(floatPrice.toString())
                .subtract(BigDecimal(balanceF.toString()))
            val s = bigDecimal.toFloat().toString()
            this.priceTv?.text = s.addZero()
            reallyPayPrice = bigDecimal.toFloat()
        }

        // In balance-only mode all channel rows are hidden and the button shows floatPrice.
        // Otherwise rows are only made visible again per the config flags; none is hidden here.
        if (reallyPayPrice == 0f) {
            enterTv?.text = "确认余额支付（$floatPrice）"
            zfbLayout?.gone()
            wxLayout?.gone()
            paypalLayout?.gone()
            quickPayLayout?.gone()
            zfbLayout_mini?.gone()
        } else {

            getSystemInfoData {
                if (it.isShowWxPay == "1") {
                    wxLayout?.visible()
                }

                if (it.isShowAliPay == "1") {
                    zfbLayout?.visible()
                }

                if (it.isShowPalPay == "1") {
                    paypalLayout?.visible()
                }

                if (it.isShowAdapayFastPay == "1") {
                    quickPayLayout?.visible()
                }

                if (it.isShowSumapayAliPay == "1") {
                    zfbLayout_mini?.visible()
                }
            }

            enterTv?.text = "确认支付${reallyPayPrice}元"
        }
        val s = NumberUtils.format(reallyPayPrice, 1)
    }

    private fun paypalDisplayFun() {
        paypalLayout?.gone()
    }

    /**
     * Same test the enter button passes to callback.
     */
    fun payByBalance() = reallyPayPrice == 0f

    fun dontNeedBalance() {
        needBalance = false
    }

    fun useBalancePay() {
    }

    /**
     * Sends the payment id and SMS code on IO. quickPayCheckListener runs on Main only for a
     * non-null code200 reply; any other reply produces no feedback.
     */
    private fun confirmQuickPayInfo(payMentId: String, verifyCode: String) {
        GlobalMainScope.instance.globalMainScope.launch(Dispatchers.IO) {
            val map = mapOf("payment_id" to payMentId, "sms_code" to verifyCode)
            val target = quickPayRepository.confirmQuickPay(map)
            withContext(Dispatchers.Main) {
                if (target != null && target.code200()) {
                    quickPayCheckListener?.invoke(payMentId)
                }
            }
        }
    }

    /**
     * Delivered on the main thread for any FastCardEntity posted while the dialog is registered,
     * that is, between onCreate and dismiss. It replaces the bound card and its label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectFastPayCrd(bean: QuickBoundCardEntity.FastCardEntity) {
        this.fastCardEntity = bean
        bindBankCard?.text = "${fastCardEntity!!.bank_name}卡支付"
    }
}
