/*
 * Shows the user's consultation orders as a paged list filtered by a row of top tabs, and handles
 * deleting orders, asking for delayed chat and paying for the renewal orders that delayed chat
 * creates. A tab click sets mCurrentIndex, and refresh or load sends it with currentPage to
 * MineViewModel. The liveData observer then fills OrderListController, appending or replacing
 * rows. Payment goes from a created renewal order, stored in o2oBean, to PayDialog. Its callback
 * either pays from balance through MineViewModel or asks MasterViewModel for channel pay data, and
 * the result is handed back to the dialog. Success events and delete confirmations reload the list
 * from page 1.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.ItemSelectDialog
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.EventDeleteBean
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.entity.One2oneCreateRenewOrderBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.OrderListController
import com.selvavik.app.ext.G_BALANCE
import com.selvavik.app.ext.G_WEBVIEW_PAY_URL
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.IS_USER
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.singleNormalClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.DateUtilsNew
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_order_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListActivity : BaseVmActivity<MineViewModel>() {
    /** 当前选中的分类 */
    private var mCurrentIndex = 9
    /**
     * Page number last requested. load increments it before each request, so the first page is 1.
     * The observer treats any value above 1 as a page to append.
     */
    internal var currentPage = 0
    /**
     * Set when the delete action is tapped on a row and read by deleteOrder once the overlay is
     * confirmed. It is not cleared afterwards.
     */
    private var checkOrderItemBean : OrderItemBean? = null

    internal val controller: OrderListController by lazy { OrderListController() }
    private val masterViewModel: MasterViewModel by lazy { MasterViewModel() }
    /**
     * A single dialog instance is reused for every payment. Its pay-method callback is attached in
     * onCreateV.
     */
    internal val payDialog by lazy {
        PayDialog.getInstance(this)
    }
    /**
     * Renewal order returned by the server. Its dRID and payType are read by both the balance and
     * channel payment paths, so it must be set before the dialog is shown.
     */
    var o2oBean : One2oneCreateRenewOrderBean? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallback(bean: EventDeleteBean) {
        when (bean.status) {
            "1" -> {
                refresh()
            }
        }
    }

    // 获取支付信息
    private fun getPayMsg() {
        // Channel checks run in order: "ada_wx_lite", then "xunhupay_wechat", then the default.
        // Any exception, such as a price string BigDecimal cannot parse, is swallowed and no
        // request is sent.
        try {
            val map = HashMap<String, String>()
            map["order_no"] = "${o2oBean?.dRID}" //订单号
            val money = payDialog?.formerPayPrice.toString()
            val decimal = BigDecimal(money ?: "0")
            map["channel"] = payDialog?.channel ?: ""//支付渠道
            map["type"] = "${o2oBean?.payType}"

            val payUrl = G_WEBVIEW_PAY_URL
            // The two mini-program channels are used only when the pay URL contains their name and
            // the dialog reports the mini program available. Otherwise control falls through to
            // the default path.
            if (payUrl.contains("ada_wx_lite")) {
                if (payDialog?.isWeChatMiniAvailable() == true) {
                    // Multiplying by 1 keeps the yuan amount and its scale, so a price of 12.5 is
                    // sent as "12.5".
                    val amount = decimal.multiply(BigDecimal.valueOf(1)).toString()//支付金额（单位：元）
                    map["amount"] = amount
                    map["channel"] = "ada_wx_lite"
                    masterViewModel.getPayMsg(map)
                    return
                }
            }
            if (payUrl.contains("xunhupay_wechat")) {
                if (payDialog?.isWeChatMiniAvailable() == true) {
                    val amount = decimal.multiply(BigDecimal.valueOf(1)).toString()//支付金额（单位：元）
                    map["amount"] = amount
                    map["channel"] = "xunhupay_wechat"
                    masterViewModel?.getPayMsg(map)
                    return
                }
            }
            // The default path sends fen, and BigDecimal keeps the scale, so 12.5 becomes
            // "1250.0". The channel stays whatever the dialog chose.
            val amount = decimal.multiply(BigDecimal.valueOf(100)).toString()
            map["amount"] = amount//支付金额（单位：分）
            // The dialog receives the order number, type and fen amount before the request,
            // alongside the map sent below.
            payDialog?.setPaypalPayBean(
                PaypalPayBean(
                    "${o2oBean?.dRID}", "${o2oBean?.payType}", map["amount"] ?: ""
                )
            )
            masterViewModel.getPayMsg(map)//支付信息
        } catch (e: Exception) {

        }
    }

    override fun fetchData() {
        super.fetchData()
        refresh()
    }
    /**
     * Resetting to 0 makes load request page 1, which also tells the observer to replace the rows.
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getOrderList()
    }

    /**  获取列表 */
    private fun getOrderList() {
        // "act" is the selected tab's category code and "p" is the 1-based page.
        val map = HashMap<String, String>()
        map["act"] = mCurrentIndex.toString()
        map["p"] = currentPage.toString()
        vm?.getOrderList(map)
    }

    override fun initObserver() {
        super.initObserver()
        // Either result type is handed to the dialog to start the payment. If one emission carries
        // both, both run. Only the new-style result hides the loading view first.
        masterViewModel?.liveData?.observe(this, Observer {
            it.payResultDataVoNew?.run {
                hideLoading2()
                try {
                    payDialog?.payNew(this)
                } catch (e: Exception) {
                    showShortMsg("支付失败")

                }
            }
            it.payResultDataVo?.run {
                try {
                    payDialog?.pay(this)
                } catch (e: Exception) {
                    showShortMsg("支付失败")

                }

            }
        })
        vm?.liveData?.observe(this, Observer {
            it.one2oneCreateRenewOrderBean?.run {
                // When FreeCode equals this code, the pay dialog is skipped and the success path
                // runs directly. Otherwise the order is stored and the global balance is set,
                // defaulting to "0", before the dialog shows Amount.
                if(FreeCode == """40800"""){
                    paySuccess(null)
                }else{
                    o2oBean = this
                    G_BALANCE = Balance ?: "0"
                    payDialog?.show()
                    payDialog?.setPrice(Amount)
                }
            }
            // A true flag follows a balance payment and runs the success path with platform "YE".
            // A false flag does nothing.
            it.paySuccessBean?.run {
                if (this) {
                    paySuccess(PaySuccess().apply {
                        platform = "YE"
                    })
                }
            }
            it?.orderListBean?.run {
                // For example, with currentPage 3 and pages 3, the controller gets both numbers to
                // decide whether more pages exist.
                controller.showNoMore(currentPage,pages)
                if(currentPage > 1){
                    controller.addData(list.toMutableList())
                }else{
                    controller.setData(list.toMutableList())
                    // The scroll is posted so it runs after the replaced rows are laid out.
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
            // After a hide request succeeds, the list is reloaded from page 1.
            it?.deleteOrderBean?.run {
                ToastUtils.showShort("删除成功")
                refresh()
            }
        })
    }

    /**
     * Called both as an EventBus subscriber and directly with null, and the event is never read.
     * Refresh and dismiss always happen. The toast is shown only if the activity is alive and
     * payPageSign still holds the marker set in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess?) {
        refresh()
        payDialog?.dismiss()
        if (!ActivityUtils.isActivityAlive(this)) return
        if (appInstance()?.payPageSign != "PAY_QUICK_DELAY_CHAT") return
        showShortMsg("支付成功", this) {
            payDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the pay origin each time it returns to the foreground. paySuccess
        // checks the same marker.
        appInstance()?.payPageSign = "PAY_QUICK_DELAY_CHAT"
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("咨询订单")
        toolbarLine?.gone()
        initListener()
        // 下拉刷新
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }
        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        // Row actions: open details, confirm deletion through the overlay, or ask for delayed
        // chat.
        controller.setOnOrderItemListener(object : OrderListController.OnOrderItemListener{

            override fun clickOrderItem(bean: OrderItemBean) {
                val intent = Intent(this@OrderListActivity, OrderDetailActivity::class.java)
                val transBean = TransBean().apply {
                    aValue = bean.dOID
                }
                // Only the order id is passed, as aValue of a TransBean under the "data" key.
                intent.putExtra("data", transBean as Serializable)
                ActivityUtils.startActivity(intent)
            }

            override fun deleteOrderItem(bean: OrderItemBean) {
                checkOrderItemBean = bean
                // Nothing is deleted yet. deleteOrder runs only when mTvSure is tapped on this
                // overlay.
                mFlDeleteLayout.visible()
            }

            override fun delayChatClick(bean: OrderItemBean) {
                // Users choose through a dialog, while masters apply at once. If neither flag is
                // set, the tap does nothing.
                if (IS_USER) {
                    showDelayChatWayDialog(bean)
                } else if (IS_MASTER) {
                    realApplyDelayChat(bean.dOID, bean)
                }
            }

        })
        // A true result means balance payment by doid and type. Anything else, false or null, goes
        // to the channel path in getPayMsg.
        payDialog?.setCallback {
            if (it == true) {
                val map = HashMap<String, String>()
                map["doid"] = "${o2oBean?.dRID}"
                map["type"] = "${o2oBean?.payType}"
                vm?.payBalance(map)
            } else {
                getPayMsg()
            }
        }
        // mLlIndex0 is shown only to masters and mLlIndex1 only to everyone else.
        mLlIndex0.visibility = if (IS_MASTER) View.VISIBLE else View.GONE
        mLlIndex1.visibility = if (IS_MASTER) View.GONE else View.VISIBLE
    }

    // 是否开通了VIP   /   开通VIP是否还有赠送次数
    private fun showDelayChatWayDialog(listBean: OrderItemBean) {
        var dates: Date? = null
        // A createTime that does not match this pattern leaves dates null, and the dialog then
        // gets an empty item list.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val memberType = SPStaticUtils.getInt("MemberType")
        val orderDelayedNumber = SPStaticUtils.getInt("OrderDelayedNumber")
        val list: ArrayList<ItemBean>
        try {
            dates = format.parse(listBean.createTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (dates == null) {
            list = ArrayList()
        } else {
            // Both branches build the same single item of type 1, so the outcome depends only on
            // whether the date parsed.
            list = if (DateUtilsNew.isOneMonthApart(dates, Date()) || (memberType == 1 || orderDelayedNumber == 0)) {
                arrayListOf(
                    ItemBean("极速延时沟通", 1)
                )
            } else {
                arrayListOf(
                    ItemBean("极速延时沟通", 1)
                )
            }
        }
        val itemSelectDialog = ItemSelectDialog.getInstance(this@OrderListActivity)
        itemSelectDialog?.show()
        itemSelectDialog?.setItems(list) { position, itemBean ->
            when (itemBean.type) {
                // A type 0 item first shows rankTitle as a confirmation when it is non-empty, and
                // applies only on the confirm button, index 0. Without a title it applies
                // immediately.
                0 -> {
                    val rankTitle = listBean.rankTitle
                    if (null != rankTitle && rankTitle.isNotEmpty()) {
                        CommonDialog.getInstance().apply {
                            showInActivity(this@OrderListActivity)
                            title(rankTitle)
                            cancelable(false)
                            enterText("确定")
                            cancelText("取消")
                            setOnClick { index ->
                                if (index == 0) {
                                    realApplyDelayChat(listBean.dOID, listBean)
                                }
                            }
                        }
                        return@setItems
                    } else {
                        realApplyDelayChat(listBean.dOID, listBean)
                    }
                }
                else -> {
                    // A priced order shows a confirmation before creating the 120-minute renewal
                    // order. An unpriced order creates it straight away. The created order comes
                    // back through the observer and opens the pay dialog.
                    if (listBean.delayedPrice != null) {
                        // Members with type 1, or with no delayed uses left, get the membership
                        // prompt. The wording says "开通" for type 1 and "续费" otherwise, and the
                        // dialog sets no cancel text.
                        if (memberType == 1 || orderDelayedNumber == 0) {
                            CommonDialog.getInstance().apply {
                                showInActivity(this@OrderListActivity)
                                title("该老师延时沟通${listBean.delayedPrice}元/次，${if (memberType == 1) "开通" else "续费"}尊享会员可获得免费延时沟通次数（一个月内的订单可使用）")
                                cancelable(false)
                                enterText("付费延时")
                                setOnClick { index ->
                                    if (index == 0) {
                                        vm?.createVoiceChatOrderRenewals(mapOf("duration" to "120", "type" to "2", "doid" to (listBean.dOID ?: "")))
                                    }
                                }
                            }
                        } else {
                            CommonDialog.getInstance().apply {
                                showInActivity(this@OrderListActivity)
                                title("付费 ${listBean.delayedPrice}元，将立即开通延时沟通")
                                cancelable(false)
                                enterText("确定")
                                cancelText("取消")
                                setOnClick { index ->
                                    if (index == 0) {
                                        vm?.createVoiceChatOrderRenewals(mapOf("duration" to "120", "type" to "2", "doid" to (listBean.dOID ?: "")))
                                    }
                                }
                            }
                        }
                    } else {
                        vm?.createVoiceChatOrderRenewals(mapOf("duration" to "120", "type" to "2", "doid" to (listBean.dOID ?: "")))
                    }
                }
            }
        }
    }

    /**
     * Sends an after-sale request of type "4" for the order. The row and the flag true are passed
     * along to the view model.
     */
    internal fun realApplyDelayChat(doid: String?, listBean: OrderItemBean) {
        val map = HashMap<String, String>()
        map["doid"] = doid ?: ""
        map["type"] = "4"
        vm?.postOrderAftersaleWithListBean(map, true, listBean)
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun openEventBus(): Boolean {
        return true
    }

    /**
     * All six tabs share one listener, which tells them apart by the clicked view. Tapping the
     * overlay background or cancel only hides it, while confirm hides it and then deletes.
     */
    private fun initListener() {
        mLlIndex1?.singleNormalClickListener(onTopIndexClickListener)
        mLlIndex0?.singleNormalClickListener(onTopIndexClickListener)
        mLlIndex2?.singleNormalClickListener(onTopIndexClickListener)
        mLlIndex3?.singleNormalClickListener(onTopIndexClickListener)
        mLlIndex4?.singleNormalClickListener(onTopIndexClickListener)
        mLlIndex5?.singleNormalClickListener(onTopIndexClickListener)

        mFlDeleteLayout.singleClickListener {
            mFlDeleteLayout.gone()
        }
        mTvCancel.singleClickListener {
            mFlDeleteLayout.gone()
        }
        mTvSure.singleClickListener {
            mFlDeleteLayout.gone()
            deleteOrder()
        }
    }

    /**
     * The request uses act "hidden" with the order's doid. If no row was chosen, only a toast is
     * shown.
     */
    private fun deleteOrder(){
        if(checkOrderItemBean != null) {
            val map = HashMap<String, String>()
            map["doid"] = checkOrderItemBean?.dOID.toString()
            map["act"] = "hidden"
            vm?.deleteOrder(map)
        }else{
            ToastUtils.showShort("数据异常")
        }
    }


    /** 顶部分类切换：更新选中样式并刷新列表 */
    private val onTopIndexClickListener = View.OnClickListener {
        // Maps the clicked tab to its category code. For example, mLlIndex5 gives -2 and mLlIndex1
        // gives -1. An unknown view gives 0, which matches no tab, so every tab would be drawn
        // unselected.
        val tempIndex = when (it) {
            mLlIndex0 -> 1
            mLlIndex1 -> -1
            mLlIndex2 -> 2
            mLlIndex3 -> 3
            mLlIndex4 -> 9
            mLlIndex5 -> -2
            else -> 0
        }
        // Re-tapping the current tab skips restyling and reloading.
        if (tempIndex == mCurrentIndex) return@OnClickListener
        mCurrentIndex = tempIndex
        val colorPrimary = ContextCompat.getColor(this@OrderListActivity, R.color.colorPrimary)
        val defaultColor = ContextCompat.getColor(this@OrderListActivity, R.color.c666)
        // The selected tab gets the primary color, 17sp text and a visible indicator. The others
        // get c666, 15sp and INVISIBLE indicators, which keep their layout space.
        mTvIndexTop0.setTextColor(if (mCurrentIndex == 1) colorPrimary else defaultColor)
        mTvIndexTop0.textSize = if (mCurrentIndex == 1) 17F else 15F
        mIvIndexBottom0.visibility = if (mCurrentIndex == 1) View.VISIBLE else View.INVISIBLE


        mTvIndexTop5.setTextColor(if (mCurrentIndex == -2) colorPrimary else defaultColor)
        mTvIndexTop5.textSize = if (mCurrentIndex == -2) 17F else 15F
        mIvIndexBottom5.visibility = if (mCurrentIndex == -2) View.VISIBLE else View.INVISIBLE

        mTvIndexTop1.setTextColor(if (mCurrentIndex == -1) colorPrimary else defaultColor)
        mTvIndexTop1.textSize = if (mCurrentIndex == -1) 17F else 15F
        mIvIndexBottom1.visibility = if (mCurrentIndex == -1) View.VISIBLE else View.INVISIBLE

        mTvIndexTop2.setTextColor(if (mCurrentIndex == 2) colorPrimary else defaultColor)
        mTvIndexTop2.textSize = if (mCurrentIndex == 2) 17F else 15F
        mIvIndexBottom2.visibility = if (mCurrentIndex == 2) View.VISIBLE else View.INVISIBLE

        mTvIndexTop3.setTextColor(if (mCurrentIndex == 3) colorPrimary else defaultColor)
        mTvIndexTop3.textSize = if (mCurrentIndex == 3) 17F else 15F
        mIvIndexBottom3.visibility = if (mCurrentIndex == 3) View.VISIBLE else View.INVISIBLE

        mTvIndexTop4.setTextColor(if (mCurrentIndex == 9) colorPrimary else defaultColor)
        mTvIndexTop4.textSize = if (mCurrentIndex == 9) 17F else 15F
        mIvIndexBottom4.visibility = if (mCurrentIndex == 9) View.VISIBLE else View.INVISIBLE
        // Reloads page 1 with the new category code.
        refresh()
    }
}
