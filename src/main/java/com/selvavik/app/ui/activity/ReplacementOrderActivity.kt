/*
 * Runs a top-up order screen for one master: the user either picks one of the master's service
 * items or, in custom mode, uses a fixed or typed amount, then opens PayDialog and pays. fetchData
 * reads the intent extras, sets up the mode and asks MasterViewModel for the master's reward data.
 * initObserver then handles each payload on vm.liveData: the reward data, a created order, and the
 * payment parameters passed to PayDialog. rewardBean is the order being built and is shared by the
 * click handlers, createOrder and the mode setup. Payment ends in paySuccess, reached either by an
 * EventBus event or by the balance-payment observer in onCreateV.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.ItemSelectDialog
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.CreateOrderVo
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.entity.MasterRewardData
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.ext.addZero
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.HashMap

class ReplacementOrderActivity : BaseVmActivity<MasterViewModel>() {
    override fun createVm(): MasterViewModel = MasterViewModel()

    private var masterId: String? = null
    private var price: String = "0"

    /**
     * Reward data from the server; only set when not in custom mode, so the product picker does
     * nothing until it arrives.
     */
    var data: MasterRewardData? = null

    var miniMinrewardAmount: Int = 0
    /**
     * Item the order is built from: an element of data.list in picker mode, or a bean made in
     * fetchData in custom mode.
     */
    var rewardBean: MasterRewardData.ListBean? = null
    
    /**
     * Set from the "customPrice" intent extra; selects custom-amount mode throughout the activity.
     */
    private var customPrice: Boolean = false
    private var contentText: String? = null

    private val payDialog: PayDialog? by lazy {
        PayDialog.getInstance(this)
    }

    private val mineViewModel: MineViewModel by lazy { MineViewModel() }

    override fun openEventBus(): Boolean {
        return true
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("补单")

        findViewById<View>(R.id.toolbarLine)?.gone()

        // A balance payment returns here rather than as an EventBus event, so success is forwarded
        // by hand with platform "YE".
        mineViewModel.liveData?.observe(this, Observer {
            // 余额支付成功
            if (it.paySuccessBean == true) {
                paySuccess(PaySuccess().apply {
                    platform = "YE"
                })
            }
        })

        // 选择服务项目
        findViewById<MyTextView>(R.id.product).singleClickListener {
            data?.let { data ->
                val items = ArrayList<ItemBean>()

                data.list?.let { list ->
                    for (i in list.indices) {
                        val itemName = list[i]?.dpName ?: ""
                        val itemMsg = "${list[i]?.price}元"
                        // The list index is stored in each ItemBean, so the position given back by
                        // the dialog maps straight to data.list.
                        items.add(ItemBean(itemName, i, itemMsg))
                    }

                    // An empty or null list opens no dialog.
                    if (items.isEmpty()) {
                        return@let
                    }

                    ItemSelectDialog.getInstance(this@ReplacementOrderActivity)?.let{
                        it.show()

                        it.setItems(items) { position, bean ->
                            it.setColorText(
                                findViewById<MyTextView>(R.id.product),
                                bean
                            )

                            // Keeps a reference to the list element itself, not a copy.
                            rewardBean = this@ReplacementOrderActivity.data?.list?.get(position)
                        }
                    }
                }
            }
        }

        findViewById<MyTextView>(R.id.enter).singleClickListener {
            if (null == rewardBean) {
                showShortMsg("请选择老师的服务项目")
                return@singleClickListener
            }

            rewardBean?.let {
                // The custom price field is visible only when the Price extra was "0", so a fixed
                // custom amount skips these checks.
                if (customPrice) {
                    if (findViewById<MyFrameLayout>(R.id.custom_price_layout).visibility == View.VISIBLE) {
                        rewardBean?.let {
                            // Copies whatever is typed into the bean, so the price sent later is
                            // the raw field text.
                            it.price = findViewById<MyEditText>(R.id.custom_price).text.toString()
                        }

                        if (rewardBean?.price == "0") {
                            showShortMsg("请输入自定义金额")
                            return@singleClickListener
                        }

                        if (rewardBean?.price.isNullOrEmpty()) {
                            showShortMsg("请输入自定义金额")
                            return@singleClickListener
                        } else {
                            try {
                                val tempPrice = rewardBean?.price?.toFloat()

                                // Amounts below 10 are refused, e.g. "9.5" parses to 9.5 and stops
                                // here while "10" goes on to the dialog.
                                if (tempPrice == null || tempPrice < 10) {
                                    showShortMsg("自定义金额不可低于10元")
                                    return@singleClickListener
                                }
                            } catch (e : Exception) {}
                        }
                    }
                }

                payDialog?.show()
                payDialog?.price = rewardBean?.price
            }
        }

        // Whenever PayDialog invokes its callback, the current rewardBean is turned into an order.
        payDialog?.setCallback {
            rewardBean?.let {
                createOrder(it)
            }
        }
    }

    /**
     * Builds the order request: amount comes from the dialog's price, not from the bean, and
     * channel is sent only when a global pay channel is set.
     */
    private fun createOrder(bean: MasterRewardData.ListBean) {
        val map = HashMap<String, String>()
        map["muid"] = bean.muid ?: ""
        map["amount"] = payDialog?.let { it.price.toString() } ?: ""
        map["dpid"] = bean.dpid ?: ""
        if (!TextUtils.isEmpty(MyConstants.PAY_CHANNEL)) {
            map["channel"] = MyConstants.PAY_CHANNEL.toString()
        }
        if (customPrice) {
            val contentText = findViewById<MyEditText>(R.id.edit_text).text.toString().trim()
            // In custom mode a blank note is replaced by a default message, so content is never
            // sent empty there.
            map["content"] = if (contentText.isNullOrEmpty()) "老师说的很好，赞一个！" else contentText
        }
        vm?.postAppreciatesCreateOrder(map)
    }

    override fun fetchData() {
        showViewLoadSir(findViewById<ConstraintLayout>(R.id.content_layout))

        masterId = intent.getStringExtra("MASTER_ID")

        customPrice = intent.getBooleanExtra("customPrice", false)

        if (customPrice) {
            sTitle("其他金额")

            // A missing Price extra counts as "0", which means the user types the amount.
            price = intent.getStringExtra("Price") ?: "0"

            if (price == "0") {
                findViewById<MyFrameLayout>(R.id.custom_price_layout).visible()
                rewardBean?.price = "0"

                findViewById<MyEditText>(R.id.custom_price).addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    // Strips one leading zero per call; because replace fires this watcher again,
                    // "005" is reduced to "5" and a lone "0" becomes empty.
                    override fun afterTextChanged(s: Editable?) {
                        val editStart: Int = 0
                        val editEnd: Int = 1

                        val temp = s.toString()

                        val length = s.toString().length

                        if (length > 0) {
                            if (temp.startsWith("0")) {
                                s?.replace(editStart, editEnd, "")
                            }
                        }
                    }
                })

                findViewById<MyEditText>(R.id.custom_price).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Moves the cursor to the end of the text on each tap.
                        findViewById<MyEditText>(R.id.custom_price)
                            .setSelection(findViewById<MyEditText>(R.id.custom_price).length())
                    }
                })

            } else {
                findViewById<MyTextView>(R.id.display_price).visible()
                findViewById<MyTextView>(R.id.display_price).text = price.addZero()
                rewardBean?.price = price
            }

            findViewById<MyEditText>(R.id.edit_text).visible()
            findViewById<MyTextView>(R.id.product).gone()

            // Custom mode builds its own bean with item id "20", overwriting any earlier one.
            rewardBean = MasterRewardData.ListBean().apply {
                this@apply.dpid = "20"
            }

            if (price != "0") {
                rewardBean?.price = price
            }

            rewardBean?.muid = masterId
        } else {
            findViewById<MyTextView>(R.id.product).visible()
        }

        // Reward data is requested in both modes; in custom mode only the avatar, name and minimum
        // amount are used.
        vm?.getReplacementOrderData(HashMap<String, String>().apply {
            this["muid"] = masterId ?: ""
        })
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            // Exceptions while filling the header are swallowed, so a failure here leaves the page
            // partly filled.
            it.masterRewardData?.let { data ->
                try {
                    hideViewLoadSir()

                    if (!customPrice) {
                        this@ReplacementOrderActivity.data = data
                    }

                    findViewById<MyImageView>(R.id.avatar).loadAvatar(data.photoURL?.fullImageUrl())

                    findViewById<MyTextView>(R.id.name).text = data.byName

                    miniMinrewardAmount = data.miniMinrewardAmount
                } catch (e : java.lang.Exception) { }
            }

            it.createOrderVo?.let { createOrderVo ->
                try {
                    // Balance payments skip the payment-parameter request and go through
                    // MineViewModel, whose result is observed in onCreateV.
                    if (payDialog?.payByBalance() == true) {
                        val map = HashMap<String, String>()
                        map["doid"] = createOrderVo.doid
                        map["sbmid"] = ""
                        mineViewModel?.payBalance(map)
                    } else {
                        // Any other channel asks the server for payment parameters, which return
                        // as payResultDataVo below.
                        getPayMsg(resultVo = createOrderVo)
                    }
                } catch (e : java.lang.Exception) {
                    showShortMsg("支付失败")
                }
            }

            it.payResultDataVo?.let { payData ->
                try {
                    payDialog?.pay(payData)
                } catch (e: java.lang.Exception) {
                    showShortMsg("支付失败")
                }
            }
        })
    }

    /**
     * Requests payment parameters for the order, sending the amount in hundredths of the dialog's
     * formerPayPrice.
     */
    private fun getPayMsg(resultVo: CreateOrderVo) {
        try {
            val map: HashMap<String, String> = HashMap()
            map["order_no"] = resultVo.doid

            val bigDecimal = BigDecimal(payDialog?.formerPayPrice.toString())

            // BigDecimal keeps the product exact: "12.5" becomes "1250.0", while a float
            // multiplication could drift.
            val amount =  bigDecimal.multiply(BigDecimal.valueOf(100)).toString()

            map["amount"] = amount.toString()
            map["channel"] = payDialog?.channel ?: ""
            map["type"] = "DD"
            // Any exception in building this request is swallowed, so no request is sent and no
            // message is shown.
            vm?.getPayMsg(map)
        } catch (e : Exception) {}
    }

    /**
     * Called on the main thread for posted PaySuccess events and directly by the balance observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(paySuccess: PaySuccess) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }

        val application = appInstance()

        // Only reacts while the app-wide sign is "PAY_APPRECIATE"; onResume sets it, so events
        // tagged for another payment page are ignored here.
        if (application?.payPageSign != "PAY_APPRECIATE") return

        ActivityUtils.finishActivity(this, true)

        try {
            // Also closes AppreciatedMasterActivity; an exception from that call is ignored.
            ActivityUtils.finishActivity(AppreciatedMasterActivity::class.java, true)
        } catch (e: Exception) {
        }
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so the sign again matches this page after another payment screen
        // has changed it.
        appInstance()?.payPageSign = "PAY_APPRECIATE"
    }

    override fun getLayoutId(): Int = R.layout.activity_replacement_order

    override fun openLoadSir(): Boolean {
        return false
    }
}
