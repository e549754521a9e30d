/*
 * Runs the order confirmation and payment screen: fetchData sends the ids from the incoming
 * TransBean to confirmMasterOrder, and the observer in initObserver draws the reply through
 * showOrder. A tap in the coupon overlay stages a coupon in temCoupon, and the sure button commits
 * it to checkCoupon and reprices the order. The submit button opens PayDialog, whose callback
 * creates the order through submitOrder; the reply arrives as submitBean and is routed to balance,
 * PayPal or channel payment. The success paths in this file call paySuccess, which opens
 * ConfirmMasterOrder2Activity with the created order's doid.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.ConfirmMasterOrderBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CouponListController
import com.selvavik.app.ext.getG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

import java.io.Serializable
import java.math.BigDecimal

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 确认订单
 * */
class ConfirmMasterOrderActivity:BaseVmActivity<MasterViewModel>(){

    private val controller by lazy { CouponListController() }
    /**
     * Set from the "data" extra in fetchData; aValue and bValue are sent as muid and dpid in both
     * requests, and cValue as doid when confirming.
     */
    private var mTransBean:TransBean?=null
    /**
     * The confirmation reply; its orderAmount, reductionAmount and couponList drive every price
     * and coupon display here.
     */
    private var mConfirmMasterOrderBean:ConfirmMasterOrderBean?=null
    /**
     * The committed coupon, set only by the sure button; submitOrder, the balance path and
     * getPayMsg read it, never temCoupon.
     */
    private var checkCoupon: CouponItemBean?=null
    /**
     * Page counter for the coupon list; refresh resets it to 0 and load raises it, so a refresh
     * asks for page 1.
     */
    var currentPage = 0
    /**
     * A second view model for coupon paging and balance payment, observed in onCreateV apart from
     * vm.
     */
    private val mineViewModel by lazy { MineViewModel() }
    /**
     * The created order from submitBean; its doid is what paySuccess hands to the next screen.
     */
    private var confirmOrderBean:CreateMasterOrderBean?=null
    private val payDialog:PayDialog? by lazy {
        PayDialog.getInstance(this)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess?) {
        // EventBus may deliver after the screen is finishing, so the handler stops if the activity
        // is no longer alive.
        if (!ActivityUtils.isActivityAlive(this@ConfirmMasterOrderActivity)) {
            return
        }
        val application = appInstance()
        // onResume writes "PAY_ORDER" into this shared application field, so the event is handled
        // only while this screen's marker is the one set.
        if (application?.payPageSign != "PAY_ORDER") {
            return
        }
        // Navigation and finish wait for the message's callback, so the toast shows before the
        // screen closes.
        showShortMsg("支付成功",this){
            payDialog?.dismiss()
            val intent = Intent(this@ConfirmMasterOrderActivity, ConfirmMasterOrder2Activity::class.java)
            val masterOrder=TransBean()
            //订单id
            masterOrder.aValue=confirmOrderBean?.doid
            intent.putExtra("data",masterOrder as Serializable)
            ActivityUtils.startActivity(intent)
            finish()
        }
    }


    override fun createVm(): MasterViewModel = MasterViewModel()
    override fun openEventBus(): Boolean =true
    override fun getLayoutId(): Int =R.layout.activity_confirm_master_order

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("确认订单")
        findViewById<View>(R.id.toolbarLine)?.gone()
        // Pull to refresh and load more only reset or advance currentPage through refresh and
        // load.
        findViewById<SmartRefreshLayout>(R.id.couponRefresh).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.couponRefresh).setOnLoadMoreListener {
            load()
        }
        findViewById<MyEpoxyRecyclerView>(R.id.couponRv).setControllerAndBuildModels(controller)
        controller.setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.couponRefresh))
        // A tapped coupon is only staged; it takes effect once mTvCouponSure is pressed.
        controller.setBlock {
            checkCouponItem(it)
        }
        findViewById<MyLinearLayout>(R.id.mLlBottom)?.gone()
        mineViewModel.liveData.observe(this, Observer {
            it?.couponListBean?.run {
                controller.showNoMore(currentPage, pages)
                // Page 1 replaces the list and scrolls to the top; any later page appends, e.g.
                // page 2 is added under page 1.
                if (currentPage > 1) {
                    controller.addData(list.toMutableList())
                } else {
                    controller.setData(list.toMutableList())
                    findViewById<MyEpoxyRecyclerView>(R.id.couponRv).post {
                        findViewById<MyEpoxyRecyclerView>(R.id.couponRv)?.scrollToPosition(0)
                    }
                }
            }
            // Reply to payBalance; on true it reuses paySuccess with platform "YE", on false only
            // the loading view is hidden.
            it?.paySuccessBean?.run {
                val success=this
                hideLoading2(this@ConfirmMasterOrderActivity)
                if(!success){
                    return@run
                }
                paySuccess(PaySuccess().apply {
                    platform="YE"
                })
            }
        })
        initListener()
    }




    override fun onResume() {
        super.onResume()
        // Set on every resume, so the marker is restored whenever the user returns from another
        // screen.
        appInstance()?.payPageSign="PAY_ORDER"
    }
    private fun initListener() {
        findViewById<MyTextView>(R.id.mTvCouponSure)?.singleClickListener {
            // Without a staged coupon the sure button does nothing and the overlay stays open.
            if (temCoupon != null) {
                checkCoupon=temCoupon
                findViewById<MyFrameLayout>(R.id.mFlCouponLayout).gone()
                findViewById<MyTextView>(R.id.mTvCoupon).text =
                    "已选${checkCoupon?.type_money}元优惠券"
                checkCoupon?.run {
                    // Type 20 coupons carry a rate in sale instead of a fixed type_money, so the
                    // amount off is computed here and written back into type_money.
                    if (type!=null&&type==20){
                        val saleC="%.1f".format(checkCoupon?.sale)
                        // sale 8.5 gives 85 % 10 = 5, shown with one decimal as 8.5; sale 8 gives
                        // 0, shown as the whole number 8.
                        if (sale!!*10%10>0){
                            findViewById<MyTextView>(R.id.mTvCoupon).text =
                                "已选${saleC}折优惠券"
                        }else{
                            findViewById<MyTextView>(R.id.mTvCoupon).text =
                                "已选${sale!!.toInt()}折优惠券"
                        }
                        val mDPrice=sale!!*10/100
                        // Amount off is the order amount minus the rate-applied price cut to one
                        // decimal: amount 100 and sale 8 give mDPrice 0.8, price 80, then (1000 -
                        // 800) / 10 = 20.
                        val mTyp20Price=(((mConfirmMasterOrderBean?.amount?.toFloatOrNull()?:0F)*10-((mDPrice*((mConfirmMasterOrderBean?.amount?.toFloatOrNull()?:0F)*100)/100)*10).toInt()/10F*10))/10
                        checkCoupon?.type_money=mTyp20Price.toString()
                    }
                }
                findViewById<MyTextView>(R.id.mTvCheckCoupon).visible()
                findViewById<MyTextView>(R.id.tvYouHui).visible()
                val yuPrice = checkCoupon?.type_money?.toFloatOrNull()
                val jianPrice = mConfirmMasterOrderBean?.reductionAmount?.toFloatOrNull() ?: 0F
                // The shown discount adds the coupon to the order's own reduction, e.g. coupon 20
                // plus reduction 5 shows -25.0.
                val sunPrice = yuPrice?.plus(jianPrice) ?: 0F
                findViewById<MyTextView>(R.id.mTvCheckCoupon).text = "-$sunPrice"
                // Total is orderAmount minus coupon minus reduction, e.g. 100 - 20 - 5 = 75.0;
                // without a parsable orderAmount the text becomes "null".
                findViewById<MyTextView>(R.id.mTvSumPrice).text =
                    mConfirmMasterOrderBean?.orderAmount?.toFloatOrNull()?.let { orderPrice ->
                        orderPrice -
                            (checkCoupon?.type_money?.toFloatOrNull() ?: 0F)-(mConfirmMasterOrderBean?.reductionAmount?.toFloatOrNull()?:0F)
                    }.toString()
            }
        }
        findViewById<MyTextView>(R.id.mTvSubmit)?.singleClickListener {
            payDialog?.show()
            // The dialog price repeats the total above, taking off type_money only when a coupon
            // is committed.
            mConfirmMasterOrderBean?.orderAmount?.let { orderAmount ->
                payDialog?.setPrice(((orderAmount.toFloatOrNull() ?: 0F).run {
                    checkCoupon?.run {
                        minus((type_money?.toFloatOrNull() ?: 0F))
                    } ?: this
                }-(mConfirmMasterOrderBean?.reductionAmount?.toFloatOrNull()?:0F)).toString())
            }
        }
        findViewById<MyLinearLayout>(R.id.mLlCoupon).singleClickListener {
            // The overlay opens only when the confirmation returned coupons.
            if (!mConfirmMasterOrderBean?.couponList.isNullOrEmpty()){
                findViewById<MyFrameLayout>(R.id.mFlCouponLayout)?.visible()
                refresh()
            }
        }
        findViewById<MyFrameLayout>(R.id.mFlCouponLayout).singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlCouponLayout)?.gone()
        }
        // Paying in the dialog first creates the order; payment follows once submitBean arrives.
        payDialog?.setCallback {
            submitOrder()
        }

        // The quick pay check goes to vm and returns as quickPayResult in initObserver.
        payDialog?.setQuickPayCheckListener {
            showLoading2(this)
            vm?.getQuickPayResult(it)
        }
    }

    private var temCoupon: CouponItemBean?=null
    private fun submitOrder() {
        val map = mutableMapOf<String, String>()
        map["muid"] = "${mTransBean?.aValue}"
        map["dpid"] = "${mTransBean?.bValue}"
        map["doid"] = "${mConfirmMasterOrderBean?.dOID}"
        map["unline"] = "老师在线状态"
        map["channel"] = MyConstants.PAY_CHANNEL
        // sbmid is sent only with a committed coupon, so the server prices the order without one
        // otherwise.
        checkCoupon?.run {
            map["sbmid"] = "$sbmid"
        }
        vm?.createMasterOrder(map)
    }

    private fun checkCouponItem(itemBean: CouponItemBean) {
        findViewById<MyLinearLayout>(R.id.mLlBottom)?.visible()
        temCoupon=itemBean
        if (itemBean.type!=null&&itemBean.type==20){
            // Same rate formatting as the sure button, e.g. sale 7.5 shows 7.5 and sale 7 shows 7.
            if ((itemBean.sale!!*10)%10>0){
                findViewById<MyTextView>(R.id.mTvCouponPrice).text = "优惠${"%.1f".format(itemBean.sale)}折"
            }else{
                findViewById<MyTextView>(R.id.mTvCouponPrice).text = "优惠${itemBean.sale!!.toInt()}折"
            }
        }else{
            findViewById<MyTextView>(R.id.mTvCouponPrice).text = "优惠￥${itemBean.type_money}"
        }
        // The chosen coupon's sbmid goes to the controller; a coupon without sbmid leaves it
        // unchanged.
        itemBean.sbmid?.let {
            controller.setSbMid(it)
        }
    }


    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.mLlMainLayout))
        // The previous screen must pass a TransBean under "data"; its ids are read by confirmOrder
        // and submitOrder.
        mTransBean=intent.getSerializableExtra("data") as TransBean
        if(mTransBean==null){
            ToastUtils.showShort("数据异常")
            finish()
        }
        // The reply arrives as confirmOrderBean in the observer set in initObserver.
        confirmOrder()
    }
    private fun confirmOrder() {
        val map = mutableMapOf<String, String>()
        map["muid"] = "${mTransBean?.aValue}"
        map["dpid"] = "${mTransBean?.bValue}"
        map["doid"] = "${mTransBean?.cValue}"
        vm?.confirmMasterOrder(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {

            // The reply replaces mConfirmMasterOrderBean; an exception while drawing it is
            // swallowed, leaving views partly filled.
            it?.confirmOrderBean?.run {
                hideViewLoadSir()
                mConfirmMasterOrderBean = this
                try {
                    showOrder()
                }catch (e:Exception){}
            }

            it?.submitBean?.run {
                confirmOrderBean=this
                // Balance payment goes through mineViewModel, whose paySuccessBean answer is
                // handled in onCreateV.
                if (payDialog?.payByBalance()==true){
                    val mMap = mutableMapOf<String, String>()
                    mMap["doid"]="${this.doid}"
                    mMap["type"]="DD"
                    if(checkCoupon != null){
                        mMap.put("sbmid", "${checkCoupon?.sbmid}")
                    }
                    mineViewModel.payBalance(mMap)
                }else{
                    // For dialog type 5 the PayPal amount is the dialog price times 100, e.g. 75.5
                    // becomes 7550.0.
                    if(payDialog?.type == 5){
                        val mBigDecimal=BigDecimal(payDialog?.getFormerPayPrice()?.toString()?:"0")
                        payDialog?.setPaypalPayBean(PaypalPayBean(order_no = this.doid?:"",
                            type = "DD",
                            amount = "${mBigDecimal.multiply(BigDecimal.valueOf(100))}"
                        ))
                        payDialog?.payPaypal()
                    }else{
                        getPayMsg(this)
                    }
                }
            }
            // Payment parameters returned for getPayMsg; a failure in payDialog.pay is shown as a
            // payment failure message.
            it?.payResultDataVo?.run {
                hideLoading2(this@ConfirmMasterOrderActivity)
                try {
                    payDialog?.pay(this)
                }catch (e:Exception){
                    this@ConfirmMasterOrderActivity.showShortMsg("支付失败")
                }
            }
            it.fastPayResultDataVo?.run {
                hideLoading2(this@ConfirmMasterOrderActivity)
                payDialog?.fastPay(this)
            }
            // Quick pay closes the dialog either way and reaches paySuccess only on true; a null
            // event still passes the guards there.
            it.quickPayResult?.run {
                val result=this
                hideLoading2(this@ConfirmMasterOrderActivity)
                payDialog?.dismiss()
                if (result){
                    paySuccess(null)
                }
            }

        })
    }

    /**
     * 获取支付参数
     */
    private fun getPayMsg(submitBean: CreateMasterOrderBean) {
        try{
        val params = HashMap<String, String>()
        params["order_no"] = submitBean.doid?:""
        val mPrice = BigDecimal(payDialog?.getFormerPayPrice()?.toString()?:"0")
        params["channel"] = "${payDialog?.getChannel()?:""}"
        // Only the "fast_pay" channel adds the quick pay token.
        if (params["channel"]=="fast_pay"){
            params["token_no"] = payDialog?.quickPayTokenNo()?:""
        }
        params["type"] = "DD"
        // This reads checkCoupon, the confirmed coupon, as submitOrder and the balance path
        // do.
        checkCoupon?.run {
            params["sbmid"] = "${this.sbmid?:""}"
        }
        // When the pay URL names one of these two mini-program channels and the dialog reports it
        // available, the amount is sent unscaled, e.g. 75.5, and the channel is replaced by that
        // name.
        if ((getG_WEBVIEW_PAY_URL(this).contains("ada_wx_lite") == true||getG_WEBVIEW_PAY_URL(this).contains("xunhupay_wechat")==true)&&payDialog?.isWeChatMiniAvailable() == true){
            params["amount"] = "${mPrice.multiply(BigDecimal.valueOf(1))}"
            params["channel"] = if (getG_WEBVIEW_PAY_URL(this).contains("ada_wx_lite") == true){
                "ada_wx_lite"
            }else{
                "xunhupay_wechat"
            }
            vm?.getPayMsg(params)
            return
        }
        // Every other channel gets the amount times 100, e.g. 75.5 becomes 7550.0.
        params["amount"] = "${mPrice.multiply(BigDecimal.valueOf(100))}"
        // The PayPal bean is stored before the checks below, so the dialog keeps the scaled amount
        // even when the request is not sent.
        payDialog?.setPaypalPayBean(PaypalPayBean(order_no = submitBean.doid?:"",
            type = "DD",
            amount = params["amount"]?:""
        ))
        // Both checks return unless the dialog answers exactly false, so a null dialog also stops
        // here; the request goes out only when both answer false.
        if(payDialog?.isWeChatMiniAvailable() != false){
            return
        }
        if(payDialog?.isSumaPaySelect != false){
            return
        }
        vm?.getPayMsg(params)
        }catch (e:Exception){}
    }

    private fun showOrder() {
        findViewById<ImageView>(R.id.mIvHead).loadNormal(mConfirmMasterOrderBean?.photoURL)
        findViewById<MyTextView>(R.id.mTvName).text = mConfirmMasterOrderBean?.byName
        findViewById<MyTextView>(R.id.mTvService).text = mConfirmMasterOrderBean?.dPName
        findViewById<MyTextView>(R.id.mTvNumber).text = mConfirmMasterOrderBean?.dOID
        findViewById<MyTextView>(R.id.mTvTime).text = mConfirmMasterOrderBean?.createTime
        findViewById<MyTextView>(R.id.mTvPrice).text = "¥${mConfirmMasterOrderBean?.orderAmount}"
        //加载优惠券
        controller.setData(mConfirmMasterOrderBean?.couponList?.toMutableList())
        // The label shows how many coupons came back, or that none did.
        if (mConfirmMasterOrderBean?.couponList.isNullOrEmpty()){
            findViewById<MyTextView>(R.id.mTvCoupon).text = "暂无优惠券"
        }else{
            findViewById<MyTextView>(R.id.mTvCoupon).text =
                "有${mConfirmMasterOrderBean?.couponList?.size}张优惠券"
        }
        // A reduction is shown only when it is non-empty and not zero; the total then becomes
        // orderAmount minus it, e.g. 100 - 5 = 95.0.
        if (!TextUtils.isEmpty(mConfirmMasterOrderBean?.reductionAmount)&&mConfirmMasterOrderBean?.reductionAmount?.toFloatOrNull()!=0F){//减去价格
            findViewById<MyTextView>(R.id.tvYouHui).visible()
            findViewById<MyTextView>(R.id.mTvCheckCoupon).visible()
            findViewById<MyTextView>(R.id.mTvCheckCoupon).text = "-${mConfirmMasterOrderBean?.reductionAmount}"
            findViewById<MyTextView>(R.id.mTvSumPrice).text =
                mConfirmMasterOrderBean?.orderAmount?.toFloatOrNull()?.let { orderPrice ->
                    orderPrice-(mConfirmMasterOrderBean?.reductionAmount?.toFloatOrNull()?:0F)
                }.toString()
            return
        }
        // With no reduction the raw orderAmount string is shown without any float formatting.
        findViewById<MyTextView>(R.id.mTvSumPrice).text = mConfirmMasterOrderBean?.orderAmount
    }

    /**
     * 刷新
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    /**
     * 加载
     */
    fun load() {
        // Advances the page counter by one.
        currentPage++
    }

    /**
     * 获取优惠券列表
     */
    private fun getCouponList() {
        // Requests page currentPage of type "0"; the reply reaches the couponListBean branch in
        // onCreateV.
        val map = mutableMapOf<String, String>()
        map["type"] = "0"
        map["p"] = "$currentPage"
        mineViewModel.getUserCoupon(map)
    }
}
