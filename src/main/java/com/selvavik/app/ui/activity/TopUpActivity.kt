/*
 * Shows a top-up screen where the user picks one of nine fixed amounts from a flexbox grid, sees
 * the resulting balance and pays through a payment dialog. fetchData reads the intent extras and,
 * for type 0, builds the grid. onCreateV wires the confirm button and the dialog callback, and
 * observes the master view model. The dialog callback requests payment parameters, and the reply
 * is handed back to the dialog to pay. A PaySuccess event then closes the page, but only while the
 * app-wide pay sign still reads "PAY_TOP_UP", which onResume sets.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.forEach

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.ChargeItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.ext.*
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_top_up.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopUpActivity : BaseVmActivity<MineViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_top_up
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    lateinit var inf: LayoutInflater
    var type: Int = 0

    private val chargeList = mutableListOf<ChargeItemBean>()
    private val payDialog: PayDialog? by lazy {
        PayDialog.getInstance(this)
    }
    private val masterViewModel: MasterViewModel by lazy {
        MasterViewModel()
    }


    override fun fetchData() {
        val inflater = LayoutInflater.from(this)
        inf = inflater
        this.type = intent.getIntExtra("TYPE", 0)
        returnPrePage = intent.getBooleanExtra("returnPrePage", true)
        if (type == 0) {
            init()
        }
    }

    /**
     * Confirm is rejected while no amount is selected; otherwise the dialog shows the chosen
     * amount as its price, e.g. index 3 gives "100". The dialog callback shows loading, which is
     * hidden only when the observer in onCreateV receives a non-null payResultDataVo.
     */
    private fun initViews() {
        this.enter.singleClickListener {
            // 充值
            if (currentSelectIndex == -1) {
                showShortMsg("未选择充值金额")
                return@singleClickListener
            }
            payDialog?.dontNeedBalance()
            payDialog?.show()
            payDialog?.setPrice(chargeList[currentSelectIndex].num.toString())
        }
        payDialog?.setCallback {
            // 支付
            showLoading2()
            if (type == 0) {
                // 普通充值申请支付
                getPayMsg(type = "CZ")
            }
        }
    }

    /**
     * The order number is the current time in milliseconds with a "CZ" suffix. The amount is the
     * dialog's formerPayPrice multiplied by 100, so a price of 30 is sent as "3000", and a null
     * price is sent as "0". Any exception is caught and ignored.
     */
    private fun getPayMsg(type: String = "JF") {
        try {
            val map = HashMap<String, String>()
            map["order_no"] = System.currentTimeMillis().toString() + "CZ"
            val mm =
                BigDecimal((payDialog?.formerPayPrice?.toString() ?: "0")).multiply(BigDecimal.valueOf(100)).toString()
            map["amount"] = mm
            // 支付通道
            val channel = payDialog?.channel ?: ""
            map["channel"] = channel
            masterViewModel?.getPayMsg(map)
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(flag: PaySuccess) {
        // The handler runs on the main thread and skips finished activities and payments whose pay
        // sign was set by another page.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (appInstance()?.payPageSign == "PAY_TOP_UP") {
            showShortMsg("支付成功", this) {
                if (returnPrePage) {
                    ActivityUtils.finishActivity(this)
                } else {
                    finish2MainActivity()
                }
            }
            // 支付成功
            payDialog?.dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // Claims the shared pay sign each time this page returns to the foreground, so paySuccess
        // reacts only to payments made from here.
        appInstance()?.payPageSign = "PAY_TOP_UP"
    }


    /**
     * A value of -1 means no amount is selected; any other value indexes chargeList.
     */
    var currentSelectIndex: Int = -1

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("充值")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initViews()
        masterViewModel.liveData.observe(
            this
        ) {
            // Replies without payResultDataVo are ignored. If the dialog throws while paying, a
            // failure message is shown.
            val payResultDataVo = it?.payResultDataVo
            if (payResultDataVo != null) {
                hideLoading2()
                try {
                    payDialog?.pay(payResultDataVo)
                } catch (e: Exception) {
                    showShortMsg("支付失败")
                }
            }

        }
    }

    /**
     * Only type 0 updates the labels. With a selection, the sum is computed in BigDecimal, so a
     * balance of 12.5 plus the 50 option shows "62.5".
     */
    fun resetText() {
        if (type == 0) {
            val oldNum = G_BALANCE
            if (currentSelectIndex == -1) {
                l_tv.text = "当前余额(元)"
                r_tv.text = oldNum.toString()
            } else {
                l_tv.text = "充值后余额(元)"
                val m = BigDecimal(oldNum).add(BigDecimal(chargeList[currentSelectIndex].num.toString())).toString()
                r_tv.text = m
            }
        }

    }

    /**
     * Read from the intent with a default of true. When true, a successful payment finishes this
     * page; when false, it goes to the main activity.
     */
    var returnPrePage: Boolean = true

    /**
     * Registration with EventBus is needed for paySuccess to receive PaySuccess events.
     */
    override fun openEventBus(): Boolean {
        return true
    }

    // 初始化充值金额选项
    private fun init() {
        // The list and the grid are cleared first, so calling this again does not duplicate the
        // options.
        chargeList.clear()
        chargeList.add(ChargeItemBean(0, 10, 0))
        chargeList.add(ChargeItemBean(1, 30, 0))
        chargeList.add(ChargeItemBean(2, 50, 0))
        chargeList.add(ChargeItemBean(3, 100, 0))
        chargeList.add(ChargeItemBean(4, 300, 0))
        chargeList.add(ChargeItemBean(5, 500, 0))
        chargeList.add(ChargeItemBean(6, 1000, 0))
        chargeList.add(ChargeItemBean(7, 3000, 0))
        chargeList.add(ChargeItemBean(8, 5000, 0))
        resetText()
        if (tag_layout.childCount > 0) {
            tag_layout.removeAllViews()
        }
        // Each cell gets one third of the screen width less 64dp, e.g. (1080 - 192) / 3 = 296px on
        // a 1080px screen at 3x density.
        val i = (screenWidth - 64.dp) / 3
        chargeList.forEachIndexed { index, bean ->
            val indexView = inf.inflate(R.layout.item_top_up, tag_layout, false)
            val tvCourseName = indexView.findViewById<MyTextView>(R.id.top_tv)
            val tvCoursePrice = indexView.findViewById<MyTextView>(R.id.bottom_tv)
            tag_layout.addView(indexView)
            val rlp = indexView.layoutParams as FlexboxLayout.LayoutParams
            rlp.width = i
            indexView.layoutParams = rlp
            tvCourseName.gone()
            tvCoursePrice.textSize = 16f
            tvCoursePrice.text = "¥ " + bean.num
            if (indexView.isSelected) {
                indexView.isSelected = false
            }
            if (tvCourseName?.isSelected == true) {
                tvCourseName.isSelected = false
            }
            if (tvCoursePrice.isSelected) {
                tvCoursePrice.isSelected = false
            }


            // Every cell is cleared first. Tapping the selected cell again deselects it and sets
            // the index to -1; any other tap selects that cell. The index is captured per cell, so
            // it matches the cell's position in chargeList.
            indexView.setOnClickListener { temp ->
                tag_layout?.forEach {
                    it.isSelected = false
                    it.findViewById<MyTextView>(R.id.top_tv)?.isSelected = false
                    it.findViewById<MyTextView>(R.id.bottom_tv)?.isSelected = false
                }
                if (currentSelectIndex == index) {
                    temp?.isSelected = false
                    temp?.findViewById<MyTextView>(R.id.top_tv)?.isSelected = false
                    temp?.findViewById<MyTextView>(R.id.bottom_tv)?.isSelected = false
                    currentSelectIndex = -1
                } else {
                    temp?.isSelected = true
                    temp?.findViewById<MyTextView>(R.id.top_tv)?.isSelected = true
                    temp?.findViewById<MyTextView>(R.id.bottom_tv)?.isSelected = true
                    currentSelectIndex = index
                }


                resetText()
            }
        }
    }
}
