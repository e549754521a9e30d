/*
 * Shows a screen that lists buyable credit packages, lets the user pick one, and pays for it. The
 * list comes from MineViewModel after a request with act=2. It is laid out three per row in a
 * FlexboxLayout, and the selected index drives every later request. On confirm, the package amount
 * is compared with the returned balance. If the balance covers it, a balance payment goes through
 * the view model; otherwise PayDialog opens, and its callback asks MasterViewModel for payment
 * data, which is handed back to the dialog's pay. Success from either path ends in paySuccess,
 * which acts only while onResume's page marker still names this screen.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.BuyCreditBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.finish2MainActivity
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_yz_top_up.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YZTopUpActivity : BaseVmActivity<MineViewModel>() {

    lateinit var inf: LayoutInflater
    private val payDialog by lazy {
        PayDialog.getInstance(this)
    }
    private val masterViewModel by lazy { MasterViewModel() }
    /**
     * -1 means nothing is selected; any other value indexes buyCreditBean.list and is read by the
     * confirm button, resetText, createBuyCreditOrder and getPayMsg. Rebuilding the list in
     * showCreditList does not reset it.
     */
    var currentSelectIndex = -1

    private var buyCreditBean: BuyCreditBean? = null
    override fun createVm(): MineViewModel = MineViewModel()
    override fun fetchData() {

        // showCreditList inflates its items with inf, so inf must be set before the list response
        // is observed.
        inf = LayoutInflater.from(this)

        // 获取太极钢充值列表
        getBuyCreditList()
    }

    /**
     * 获取太极钢充值列表
     */
    private fun getBuyCreditList() {
        val params = HashMap<String, String>()
        params["act"] = "2"
        vm?.getTopUpDetail(params)
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission may carry several fields, and only the non-null ones are handled. A new
        // buyCreditBean replaces the stored one and rebuilds the list.
        vm?.liveData?.observe(this) {
            it?.buyCreditBean?.let { bean ->
                buyCreditBean = bean
                showCreditList()

            }
            it?.buyCreditSuccessBean?.let {

            }
            it?.paySuccessBean?.let { b ->
                hideLoading2()
                if (b) {
                    // A successful balance payment calls the EventBus handler directly with
                    // platform "YE", so both payment paths finish in the same place.
                    paySuccess(PaySuccess().apply {
                        platform="YE"
                    })
                }
            }


        }
    }

    private fun initViews() {

        enter.singleClickListener {
            if (currentSelectIndex == -1) {
                showShortMsg("未选择购买金额")
                return@singleClickListener
            }
            try {
                // Amount and balance are parsed through toString().toFloat(). If either is null,
                // the string "null" fails to parse and the catch below opens the dialog instead.
                // Example: balance 50 and amount 30 gives 50 >= 30, so a balance payment is made.
                var b = buyCreditBean?.list?.get(currentSelectIndex)?.amount.toString().toFloat()
                if (buyCreditBean?.balance.toString().toFloat() >= b) {
                    //余额支付
                    val params = HashMap<String, String>()
                    params["doid"] = buyCreditBean?.list?.get(currentSelectIndex)?.amount.toString()
                    params["type"] = "JF"
                    vm?.payBalance(params)
                } else {
                    // 需要第三方支付
                    payDialog?.show()
                    payDialog?.setPrice(
                        buyCreditBean?.list?.get(currentSelectIndex)?.amount.toString()
                    )
                }
            } catch (_: Exception) {
                payDialog?.show()
                payDialog?.setPrice((buyCreditBean?.list?.get(currentSelectIndex)?.amount).toString())
            }
        }

        // The callback is registered once and always requests payment data with type "JF".
        payDialog?.setCallback {
            getPayMsg("JF")
        }

    }

    private fun createBuyCreditOrder() {
        val params = HashMap<String, String>()
        params["amount"] = buyCreditBean?.list?.get(currentSelectIndex)?.amount.toString()
        vm?.buyCredit(params)
    }

    /**
     * 第三方支付时获取支付信息
     * @param payType：支付类型
     */
    private fun getPayMsg(payType: String = "JF") {
        // Any exception while building the params, such as a price BigDecimal cannot parse, is
        // swallowed, and no request is sent.
        try {
            val params = HashMap<String, String>()
            params["order_no"] = System.currentTimeMillis().toString()
            params["type"] = payType
            //金钱都用Bigdecimal，金额换算为分
            val b = BigDecimal(payDialog?.run { getFormerPayPrice().toString() } ?: "0")
            params["amount"] =
                b.multiply(BigDecimal.valueOf(100)).toString()
            params["channel"] = payDialog?.getChannel() ?: ""

            // sbmid carries the selected package's amount, not an id.
            params["sbmid"] = buyCreditBean?.list?.get(currentSelectIndex)?.amount.toString()
            masterViewModel.getPayMsg(params)
        } catch (ignored: Exception) {


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess) {
        // The handler runs only if the activity is still alive and the shared page marker equals
        // "PAY_TOP_UP", the value onResume writes.
        if (!ActivityUtils.isActivityAlive(this)) return
        if (appInstance()?.payPageSign != "PAY_TOP_UP") return

        // The main screen is opened from the message callback, after the message is shown.
        showShortMsg("支付成功", this) {
            finish2MainActivity()
        }
        payDialog?.dismiss()

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("太极钢购买")
        findViewById<View>(R.id.toolbarLine)?.gone()

        initViews()

        // Payment data from MasterViewModel goes straight to the dialog. Any exception thrown by
        // pay becomes a failure message.
        masterViewModel.liveData.observe(this) {

            it?.payResultDataVo?.let { data ->
                hideLoading2()
                //调取第三方支付
                try {
                    payDialog?.pay(data)
                } catch (_: Exception) {
                    showShortMsg("支付失败")
                }
            }
        }
    }

    /**
     * With no selection, the right text shows the current coin count. Otherwise it shows the
     * current count plus the package's coin, added as BigDecimal; for example, 100 plus 20 shows
     * 120.
     */
    fun resetText() {

        val s = buyCreditBean?.coin.toString()
        if (currentSelectIndex == -1) {
            l_tv.text = "当前太极钢(个)"
            r_tv.text =s
        } else {
            l_tv.text = "购买后太极钢(个)"
            val b = BigDecimal(s)
            val a = buyCreditBean?.list?.get(currentSelectIndex)?.coin
            r_tv.text = b.add(BigDecimal(a.toString())).toString() + ""
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_yz_top_up

    override fun openEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        appInstance()?.payPageSign = "PAY_TOP_UP"
    }

    private fun showCreditList() {
        resetText()
        // Old items are removed so that a repeated list response does not duplicate them.
        if (tag_layout.childCount > 0) {
            tag_layout.removeAllViews()
        }
        //显示list
        val width = getScreenWidth(this) - (16 + 16 + 16 + 16).dp
        val singleWidth = width / 3

        buyCreditBean?.list?.forEachIndexed { index, item ->
            inf.inflate(
                R.layout.item_top_up,
                tag_layout,
                false
            ).apply {
                val top_tv = findViewById<MyTextView>(R.id.top_tv)
                val bottom_tv = findViewById<MyTextView>(R.id.bottom_tv)
                tag_layout.addView(this)
                // Inflating against tag_layout gives the view FlexboxLayout.LayoutParams, which
                // makes this cast valid.
                val lp = this.layoutParams as FlexboxLayout.LayoutParams
                lp.width = singleWidth
                this.layoutParams = lp
                top_tv.text = "${item.coin}太极钢"
                bottom_tv.text = "¥ ${item.amount}"
                // New items start with the item and both labels unselected.
                if (this.isSelected) {
                    this.isSelected = false
                }

                if (top_tv.isSelected) {
                    top_tv.isSelected = false
                }

                if (bottom_tv.isSelected) {
                    bottom_tv.isSelected = false
                }

                setOnClickListener {
                    // A click first clears the selected state on every child of tag_layout. It
                    // then toggles: clicking the item already selected sets the index back to -1,
                    // and any other click selects this item and stores its index.
                    val childCount = this@YZTopUpActivity.findViewById<FlexboxLayout>(R.id.tag_layout)?.childCount
                    for (i in 0 until (childCount ?: 0)) {
                        val child = this@YZTopUpActivity.findViewById<FlexboxLayout>(R.id.tag_layout)?.getChildAt(i)
                        child?.isSelected = false
                        child?.findViewById<MyTextView>(R.id.top_tv)?.isSelected = false
                        child?.findViewById<MyTextView>(R.id.bottom_tv)?.isSelected = false

                    }

                    if (currentSelectIndex == index) {
                        this@apply.isSelected = false
                        top_tv.isSelected = false
                        bottom_tv.isSelected = false
                        currentSelectIndex = -1
                    } else {
                        this@apply.isSelected = true
                        top_tv.isSelected = true
                        bottom_tv.isSelected = true
                        currentSelectIndex = index
                    }
                    // The totals text is refreshed after every toggle so it matches
                    // currentSelectIndex.
                    resetText()
                }

            }
        }

    }

}
