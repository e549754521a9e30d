/*
 * Shows one share order, loaded by the id passed in the intent, and lets its owner pay to hide the
 * evaluation. fetchData reads ORDER_ID and calls request. The HomeViewModel response fills the
 * author row, master card, image grid and product banners. The hide button creates an order
 * through orderViewModel, and the returned order opens payDialog with its price. The dialog
 * callbacks then start a balance payment or build a channel request in getPayMsg. Each payment
 * result is handed back to payDialog. paySuccess handles a completed payment: it reloads the
 * detail, but only while onResume's payPageSign value is still current.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.dialog.showHideCommentDialogFormMaster
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.ShareDetailBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ext.dp3
import com.selvavik.app.ext.dp4
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.getSystemInfoData
import com.selvavik.app.ext.getG_UID
import com.selvavik.app.ext.getG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.setG_BALANCE
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.startConfirmOrderActivity
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.startImageLookActivity
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.shareTimeFormat
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.setDifText
import com.selvavik.app.ext.resetMarginTop
import com.selvavik.app.ext.resetScale
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareOrderDetail : BaseVmActivity<HomeViewModel>() {

    override fun createVm(): HomeViewModel {
        return HomeViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_order_detail
    }

    override fun openLoadSir(): Boolean {
        return false
    }

    /**
     * Replaced by every detail response in initObserver. It stays null until the first one
     * arrives, so the master-card click does nothing before then and the share dialog gets null
     * title and URL.
     */
    var shareDetailBean: ShareDetailBean? = null//回调后类复职
    private var system: SystemInfoBean? = null

    val inf: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }

    /**
     * Filled in fetchData from the ORDER_ID extra, or empty if the extra is missing. It is sent as
     * doid when loading and as extra when creating the hide-comment order.
     */
    var orderId = ""//id
    /**
     * Text color for tags made by createTv.
     */
    private val color = Color.parseColor("#535353")

    /**
     * Separate from vm. It carries the hide-comment order creation and every payment result except
     * the balance payment, which goes through mineViewModel.
     */
    val orderViewModel = MasterViewModel()
    private val mineViewModel = MineViewModel()
    /**
     * Created on first access. Its callbacks are registered in initViews, so they exist before any
     * order can open it.
     */
    private val payDialog by lazy {
        PayDialog.getInstance(this)
    }
    /**
     * Set when the hide-comment order is created. Its id and payType are turned into strings for
     * both payment paths, so a null order or field is sent as "null".
     */
    private var hideCommentOrderBean : HideCommentOrderBean? = null

    /**
     * Called first in onCreateV, before fetchData can request data.
     */
    fun initViews() {
        sTitle("晒单详情")

        system = getSystemInfoData()

        findViewById<FrameLayout>(R.id.commonShare)?.singleClickListener {

            val shareImage = system?.shareImage
            val shareDialog = ShareDialog.getInstance(this)
            shareDialog.show()
            // The arguments are title, description (empty if missing), a null third value, the
            // share URL and the system share image (empty if missing).
            shareDialog.setShareData(
                shareDetailBean?.shareTitle,
                shareDetailBean?.shareDesc ?: "",
                null,
                shareDetailBean?.shareURL,
                system?.shareImage ?: ""
            )

        }
        // true means balance payment: the order id and pay type go to payBalance, and the result
        // arrives in mineViewModel's observer. Any other choice builds a channel request in
        // getPayMsg.
        payDialog?.setCallback { isBalancePay->
            if (isBalancePay){
                val map = HashMap<String, String>()
                map["doid"] = hideCommentOrderBean?.id.toString()
                map["type"] = hideCommentOrderBean?.payType.toString()
                mineViewModel.payBalance(map)
            }else{
                getPayMsg()
            }
        }
        // The loading view shown here is hidden when quickPayResult reaches orderViewModel's
        // observer.
        payDialog?.setQuickPayCheckListener {successful->
            showLoading2(this)
            orderViewModel.getQuickPayResult(successful)
        }
    }
    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        // Before navigating, three preference keys prefixed with the master uid are written. The
        // share-detail key gets the current time and the exposure and home-share keys get -1.
        // NEED_AUDIT then chooses the confirm-order page instead of the master page.
        findViewById<MyRelativeLayout>(R.id.master_layout).singleClickListener {
            shareDetailBean?.let { bean ->
                MyConstants.PAY_CHANNEL = "app-ordershare-details"
                /** 后期暴光类事件 */
                val now = System.currentTimeMillis()
                SPUtils.getInstance().put("${bean.masterInfo?.uid}_app-exposure", -1L)
                SPUtils.getInstance().put("${bean.masterInfo?.uid}_app-home-share-detail", now)
                SPUtils.getInstance().put("${bean.masterInfo?.uid}_app-home-share", -1L)
                /** 后期暴光类事件 */
                if (MyConstants.NEED_AUDIT) {
                    startConfirmOrderActivity(this, bean.dpid ?: "", bean.masterInfo?.uid ?: "")
                } else {
                    startMasterActivity(this, bean.masterInfo?.uid ?: "")
                }
            }
        }
        // On confirmation, an order of type 22 and subject 2 is created for this share order. Its
        // response arrives as hideCommentOrderBean and opens the pay dialog.
        findViewById<TextView>(R.id.hideEvaluation).singleClickListener {
            showHideCommentDialogFormMaster {
                orderViewModel.createOrderOfDeletePosts(
                    mapOf(
                        "type" to "22",
                        "subject" to "2",
                        "extra" to orderId,
                    )
                )
            }
        }
    }


    /**
     * The load view covers the refresh layout until a response with a non-null detail hides it.
     */
    override fun fetchData() {
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        showViewLoadSir(smartRefreshLayout)
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        LogUtils.eTag("ShareOrder", orderId)

        request()
    }

    /**
     * Also called from paySuccess to reload the page after the hide payment.
     */
    private fun request() {
        val map: HashMap<String, String> = HashMap()
        map["doid"] = orderId
        vm?.getShareOrderData(map)
    }

    override fun initObserver() {
        super.initObserver()
        // A response with a null detail changes no view and leaves the load view showing.
        vm?.liveData?.observe(this) { model ->
            shareDetailBean = model.shareDetailBean
            val bean = shareDetailBean
            if (bean != null) {
                //隐藏评价按钮，仅自己的晒单可见
                val masterUid = bean.masterInfo!!.uid
                // The uid comparison ignores case. Only the share's own master sees the hide
                // button.
                if (masterUid.equals(getG_UID(), true)) {
                    findViewById<TextView>(R.id.hideEvaluation).visible()
                } else {
                    findViewById<TextView>(R.id.hideEvaluation).gone()
                }
                hideViewLoadSir()
                val avatar = findViewById<MyImageView>(R.id.avatar)//头像
                avatar.loadAvatar(bean.photoURL)
                val name = findViewById<MyTextView>(R.id.name)//昵称
                name.text = bean.nickName
                val time = findViewById<MyTextView>(R.id.time)//时间
                time.text = bean.createTime?.shareTimeFormat()
                val type = findViewById<MyTextView>(R.id.type)//类型
                type.text = bean.dpName
                val item_order_count = findViewById<MyTextView>(R.id.orderNum)
                item_order_count?.text = bean.order_num.toString()//晒单次数
                val tvInfo = findViewById<MyTextView>(R.id.tvInfo)//末尾数据信息
                // Featured text and repeat-customer count come from masterInfo, separated by a
                // bar.
                tvInfo.setDifText("${(bean.masterInfo!!.featured)}  |  ${(bean.masterInfo!!.regular_num)}回头客")
                val isNumber = findViewById<MyTextView>(R.id.isNumber)//是否是数字大师
                // Only memberType 2 shows this badge. Any other value or null hides it.
                isNumber.visibility = if (bean.memberType == 2) View.VISIBLE else View.GONE
                if (MyConstants.NEED_AUDIT == true) {
                    findViewById<MyTextView>(R.id.type)?.gone()
                }
                val content = findViewById<MyTextView>(R.id.content)  //晒单内容
                content.text = bean.shareContent
                // This is the same orderNum view as above, so the agree-count text replaces the
                // share count written earlier.
                val isLike = findViewById<MyTextView>(R.id.orderNum)
                isLike.text = "${bean.masterInfo!!.agreeNum}人赞同"
                // A null or empty image list hides the grid.
                if (bean.bigImg.isNullOrEmpty()) {
                    findViewById<FlexboxLayout>(R.id.img_layout)?.gone()
                }
                // Image views from an earlier response are removed before the current ones are
                // appended.
                findViewById<FlexboxLayout>(R.id.img_layout)?.removeAllViews()
                // One square cell is added per image URL, in list order.
                bean.bigImg?.forEach { img ->
                    val item_img = MyImageView(this)
                    item_img.setBackgroundResource(R.drawable.share_detail_img_bg)
                    item_img.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    findViewById<FlexboxLayout>(R.id.img_layout).addView(item_img)
                    item_img.loadNormal(img)
                    //设置高度
                    val params = item_img.layoutParams as FlexboxLayout.LayoutParams
                    // Three cells share the screen width minus 54 dp. For example, with a screen
                    // of 1080 and getDp(54) returning 162, each cell is (1080 - 162) / 3 = 306
                    // wide, and the float division is truncated to an int.
                    val width = ((getScreenWidth() - getDp(54)).toFloat() / 3).toInt()
                    params.width = width
                    params.topMargin = getDp(1)
                    params.bottomMargin = getDp(1)
                    params.height = width
                    item_img.layoutParams = params
                    item_img.setPadding(getDp(1), getDp(1), getDp(1), getDp(1))
                    // In audit mode image taps do nothing.
                    item_img.setOnClickListener {
                        if (MyConstants.NEED_AUDIT == true) {
                            return@setOnClickListener
                        }
                        // The viewer gets the full list plus the tapped URL. The cast requires
                        // bigImg to be an ArrayList at runtime.
                        startImageLookActivity(this, bean.bigImg as ArrayList<String>, img)
                    }
                }


                // In audit mode the title is cleared on the bean itself and the name and score
                // rows are moved down.
                val headBean = bean.masterInfo
                if (null != headBean) {
                    val head = findViewById<MyImageView>(R.id.master_img)
                    val head_name = findViewById<MyTextView>(R.id.master_name)
                    val head_score = findViewById<MyTextView>(R.id.master_score)
                    head.loadRound(headBean.masterPhoto)
                    head_name.text = headBean.byName
                    if (MyConstants.NEED_AUDIT) {
                        headBean.title = "" //审核模式置空
                        head_name?.resetMarginTop(getDp(12))
                        head_score?.resetMarginTop(getDp(20))
                    }
                }

                // The product header, spacer and divider are hidden when there are no products, or
                // in audit mode even if there are.
                if (bean.productsList.isNullOrEmpty() || MyConstants.NEED_AUDIT) {
                    //没有商品
                    findViewById<MyTextView>(R.id.temp1)?.gone()
                    findViewById<View>(R.id.temp2)?.gone()
                    findViewById<View>(R.id.line)?.gone()
                }
                if (MyConstants.NEED_AUDIT!= true) {
                    // Like the images, banners from an earlier response are removed before the
                    // current ones are appended.
                    findViewById<MyLinearLayout>(R.id.banner_layout)?.removeAllViews()
                    // Null entries are skipped. Each banner is inflated against banner_layout only
                    // to get LinearLayout params, then added by hand. Once the image loads, its
                    // size resets the view's scale.
                    bean.productsList?.forEach { banner: ShareDetailBean.ProductsListBean? ->
                        if (null != banner) {
                            val view = inf.inflate(R.layout.img, findViewById<MyLinearLayout>(R.id.banner_layout), false) as MyImageView
                            view.singleClickListener {
                                startWebViewActivity(this, banner.url)
                            }
                            findViewById<MyLinearLayout>(R.id.banner_layout).addView(view)
                            val params: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
                            params.bottomMargin = getDp(15)
                            view.layoutParams = params
                            view.loadNormal(banner.big_thumb) { size, v ->
                                v.resetScale(size)
                            }
                        }
                    }
                }
            }
        }
        // Only a true result counts as a balance payment success and is passed on with platform
        // "YE". false or null does nothing.
        mineViewModel.liveData.observe(this) { model ->
            model.paySuccessBean?.let {
                if (it){
                    paySuccess(PaySuccess().apply { platform = "YE" })
                }
            }
        }
        // Every field is checked separately, so one model object can trigger several of the
        // branches below.
        orderViewModel.liveData.observe(this) { model ->
            model.payResultDataHpj?.let {
                hideLoading2(this)
                it.url?.let {
                    payDialog?.payHpj(it)
                }
            }

            // The balance is saved as "0" when missing, then the dialog is shown with the order
            // amount.
            model.hideCommentOrderBean?.let {bean->
                hideCommentOrderBean = bean
                /*保存用户余额*/
                setG_BALANCE(bean.balance ?: "0")
                payDialog?.run {
                    show()
                }
                payDialog?.setPrice(bean.amount)
            }

            // If payNew completes, return@let skips the toast. If it throws, the exception is
            // swallowed and "支付失败" is shown.
            model.payResultDataVoNew?.let {
                hideLoading2(this)
                try {
                    payDialog?.payNew(it)
                    return@let
                } catch (e: Exception) {
                }
                showShortMsg("支付失败")
            }
            // Same pattern as above, but this branch does not hide the loading view.
            model.payResultDataVo?.let {
                try {
                    payDialog?.pay(it)
                    return@let
                } catch (e: Exception) {
                }
                showShortMsg("支付失败")
            }
            model.fastPayResultDataVo?.let {
                hideLoading2(this)
                payDialog?.fastPay(it)
            }
            // The dialog is closed for any result. Only true is treated as success.
            model.quickPayResult?.let { result->
                hideLoading2(this)
                payDialog?.run { dismiss() }
                if (result)paySuccess(null)
            }
        }
    }
    /** 自己的页面处理支付事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess?) {
        // Ignores events arriving after the activity is finished or destroyed.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        // onResume writes this value. If another page has set a different value since, the event
        // is ignored here.
        if (appInstance()?.payPageSign!="PAY_HIDE_COMMENT_OF_MASTER_DETAIL"){
            return
        }
        // The reload and dialog dismissal run in the toast's callback.
        showShortMsg("支付成功", this) {
            request()
            payDialog?.run { dismiss() }
        }


    }
    /**
     * Builds the channel payment request. Any exception, such as a price that BigDecimal cannot
     * parse, is swallowed and nothing is sent. The local map named orderId shadows the field of
     * the same name.
     */
    private fun getPayMsg() {
        try {
            val orderId = HashMap<String, String>()
            orderId["order_no"] = hideCommentOrderBean?.id.toString()
            val price = payDialog?.formerPayPrice.toString() ?: "0"
            val bigDecimal = BigDecimal(price)
            orderId["channel"] = payDialog?.channel ?: ""
            orderId["type"] = hideCommentOrderBean?.payType.toString()
            // Only the fast_pay channel needs the token from the dialog.
            if (orderId["channel"] == "fast_pay") {
                orderId["token_no"] = payDialog?.quickPayTokenNo() ?: ""
            }

            val urlPay = this.getG_WEBVIEW_PAY_URL()
            // For the two mini-program channels the amount is sent unscaled and the request goes
            // out at once. In every other case the amount is multiplied by 100, so "12.5" becomes
            // "1250.0".
            if (urlPay.contains("ada_wx_lite") && payDialog?.isWeChatMiniAvailable() == true) {
                //微信小程序
                orderId["amount"] = (bigDecimal.multiply(BigDecimal.valueOf(1))).toString()
                orderId["channel"] = "ada_wx_lite"
                orderViewModel.getPayMsg(orderId)
                return
            } else if (urlPay.contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
                orderId["amount"] = (bigDecimal.multiply(BigDecimal.valueOf(1))).toString()
                orderId["channel"] = "xunhupay_wechat"
                orderViewModel.getPayMsg(orderId)
                return
            } else {
                orderId["amount"] = (bigDecimal.multiply(BigDecimal.valueOf(100))).toString()
            }
            // Reached only by the scaled branch, so the PayPal data carries the amount multiplied
            // by 100.
            payDialog?.setPaypalPayBean(
                PaypalPayBean(
                    hideCommentOrderBean?.id.toString(),
                    hideCommentOrderBean?.payType.toString(),
                    orderId["amount"]?:""
                )
            )
            // The request is sent here only when the dialog reports both mini-program and Suma Pay
            // as not available or selected. Otherwise only the PayPal data is left on the dialog.
            if (payDialog?.isWeChatMiniAvailable() == false && payDialog?.isSumaPaySelect() == false) orderViewModel.getPayMsg(orderId)
        } catch (e: Exception) {
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Appends a tag label with 4/3 padding, the gray color above and text size 9.
     */
    private fun createTv(tagLayout: FlexboxLayout, tag: String) {
        //标签
        val bottom_tag = MyTextView(tagLayout.context)
        bottom_tag.setBackgroundResource(R.drawable.item_share_order_tag_bg)
        tagLayout.addView(bottom_tag)
        bottom_tag.setPadding(dp4, dp3, dp4, dp3)
        bottom_tag.text = tag
        bottom_tag.setTextColor(color)
        bottom_tag.setTextSize(9f)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that paySuccess accepts payment events for this page again after
        // another page has changed the value.
        appInstance()?.payPageSign = "PAY_HIDE_COMMENT_OF_MASTER_DETAIL"
    }
}
