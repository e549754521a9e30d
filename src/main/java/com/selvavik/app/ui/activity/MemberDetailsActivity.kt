/*
 * Shows the user's membership description, expiry time and renewal price, and runs renewal payment
 * through a pay dialog. Tapping pay asks MineViewModel to create an order; the order reply opens
 * PayDialog with its coupons and the price. The dialog then pays either from balance through
 * MineViewModel or through an external channel, using MasterViewModel's pay data. A coupon picked
 * in CheckUserCouponActivity is kept in checkCoupon and added to both payment requests. A
 * PaySuccess event closes the screen only while payPageSign still marks this page.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.BuyShipBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_member_details.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class MemberDetailsActivity : BaseVmActivity<MineViewModel>() {

    private var memberInfoBean: MemberInfoBean? = null
    /**
     * Created on first use, so the dialog is built from this activity the first time a callback or
     * observer touches it.
     */
    private val payDialog: PayDialog? by lazy {
        PayDialog.getInstance(this)
    }

    /**
     * Extras passed in by the caller; its aValue decides how the screen closes after a successful
     * payment.
     */
    private var mTransBean: TransBean? = null

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun fetchData() {
        super.fetchData()
        val hashMap = hashMapOf<String, String>()
        hashMap["flag"] = "100"
        vm?.getUserInfo(hashMap)

        // Read after the user-info request is sent; the cast fails if the caller sent no TransBean
        // under "data".
        mTransBean = intent.getSerializableExtra("data") as TransBean
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("我的会员")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initListener()

        //选择优惠券
        payDialog?.setCheckCouponCallback {
            // Hands the current order's coupon list to the picker; the choice comes back in
            // onActivityResult under request code 1098.
            val intent = Intent(this@MemberDetailsActivity, CheckUserCouponActivity::class.java)
            val inTransBean = TransBean()
            inTransBean.coupListValue = buyShipBean?.couponList
            intent.putExtra("data", inTransBean)
            ActivityUtils.startActivityForResult(
                this@MemberDetailsActivity,
                intent,
                1098
            )
        }

        //支付回调
        payDialog?.setCallback {
            // Balance payment sends the order id as doid, plus the chosen coupon's sbmid when
            // there is one; other channels go through getPayMsg.
            if (payDialog?.payByBalance() == true) {
                val hashMap = hashMapOf<String, String>()
                hashMap["doid"] = buyShipBean?.orderID.toString()
                if (checkCoupon != null) {
                    hashMap["sbmid"] = checkCoupon?.sbmid.toString()
                }
                vm?.payBalance(hashMap)
            } else {
                getPayMsg(buyShipBean ?: BuyShipBean(), "CZ")

            }
        }

        masterViewModel.liveData.observe(this, Observer {
            // Only replies that carry payResultDataVo start a payment; any exception thrown by the
            // dialog's pay call is shown as a failure message.
            it?.payResultDataVo?.let {
                hideLoading2(this)
                try {
                    payDialog?.pay(it)
                } catch (e: Exception) {
                    showShortMsg("支付失败")
                }
            }
        })
    }

    //会员续期
    private fun initListener() {
        val mTvPay = findViewById<MyTextView>(R.id.mTvPay)
        // Each tap requests a one-year renewal of the QA membership type; the order reply arrives
        // in initObserver.
        mTvPay.singleClickListener {
            val hashMap = hashMapOf<String, String>()
            hashMap["years"] = "1"
            hashMap["mtype"] = "QA"
            vm?.buyMemberShip(hashMap)
        }

    }

    override fun initObserver() {
        super.initObserver()
        // One LiveData carries three kinds of reply; each block runs only when its field is
        // non-null.
        vm?.liveData?.observe(this, Observer {
            it?.buyMemberBean?.let {
                buyShipBean = it
                payDialog?.show()
                // A null coupon list is replaced by an empty list.
                payDialog?.showCouponLayout(buyShipBean?.couponList ?: mutableListOf())
                payDialog?.setPrice(memberInfoBean?.vipPrice?.qa.toString())
            }

            it?.memberInfoBean?.let { bean ->
                memberInfoBean = bean
                showMemberInfo()
            }

            it?.paySuccessBean?.run {
                // A successful balance payment is routed through paySuccess directly, with
                // platform set to YE.
                if (this) {
                    paySuccess(PaySuccess().apply {
                        platform = "YE"
                    })
                }
            }

        })
    }

    /**
     * Set only by the coupon picker result; while it is null, no sbmid is sent.
     */
    private var checkCoupon: CouponItemBean? = null
    private val masterViewModel: MasterViewModel by lazy {
        MasterViewModel()
    }

    private var buyShipBean: BuyShipBean? = null

    private fun getPayMsg(baseOrderBean: BuyShipBean, source: String = "JF") {
        try {
            val map = HashMap<String, String>()
            map["order_no"] = baseOrderBean.orderID.toString()
            // The price is sent multiplied by 100 as a BigDecimal string, e.g. "29.9" becomes
            // "2990.0"; a null price becomes "0".
            map["amount"] =
                BigDecimal(payDialog?.formerPayPrice?.toString() ?: "0").multiply(
                    BigDecimal.valueOf(
                        100
                    )
                ).toString()
            // An empty channel is sent if the dialog is unavailable.
            map["channel"] = payDialog?.getChannel() ?: ""
            if (checkCoupon != null) {
                map["sbmid"] = checkCoupon?.sbmid.toString()
            }
            masterViewModel.getPayMsg(map)
        } catch (e: Exception) {

        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result code 1099 applies a coupon; the price is then set again so the
        // dialog can refresh its total.
        if (requestCode == 1098 && resultCode == 1099) {
            val serializableExtra =
                data?.getSerializableExtra("data") as CouponItemBean
            checkCoupon = serializableExtra
            payDialog?.setCouponShow(serializableExtra)
            payDialog?.setPrice(memberInfoBean?.vipPrice?.qa.toString())
        }
    }

    private fun showMemberInfo() {
        mTvContentTitle.text = memberInfoBean?.vipDesc?.qa.toString()
        // An empty value or "0" means there is no expiry, so the tip is hidden.
        if (!TextUtils.isEmpty(memberInfoBean?.vipDate?.qa) && !TextUtils.equals("0", memberInfoBean?.vipDate?.qa)) {
            mTvTip.visible()
            // 10 位为秒级时间戳，13 位为毫秒级时间戳
            if (memberInfoBean?.vipDate?.qa?.length == 10) {
                // A 10-digit value is in seconds and is scaled to milliseconds, e.g. 1700000000
                // becomes 1700000000000.
                val timeStamp = memberInfoBean?.vipDate?.qa?.toLong()!! * 1000
                val date = Date(timeStamp)
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val time = sdf.format(date)
                mTvTip.text = "会员有效期：$time"
            } else if (memberInfoBean?.vipDate?.qa?.length == 13) {
                val timeStamp = memberInfoBean?.vipDate?.qa?.toLong()!!
                val date = Date(timeStamp)
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val time = sdf.format(date)
                mTvTip.text = "会员有效期：$time"
            }
        } else {
            mTvTip.gone()
        }
        mTvPay.text = "立即支付¥${memberInfoBean?.vipPrice?.qa}"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_details
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that paySuccess can tell whether a payment result belongs to this
        // screen.
        appInstance()?.payPageSign = "BUY_MEMBER_SHIP"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(paySuccess: PaySuccess) {
        if (!ActivityUtils.isActivityAlive(this)) return
        // Payment events posted while another payment page has set the sign are ignored here.
        if (appInstance()?.payPageSign != "BUY_MEMBER_SHIP")
            return
        showShortMsg("支付成功")
        payDialog?.dismiss()
        // When the caller passed aValue "1", an empty TransBean is returned with result code 101;
        // otherwise the screen just closes.
        if (mTransBean != null && TextUtils.equals("1", mTransBean!!.aValue)) {
            val outTransBean = TransBean()
            val intent = Intent()
            intent.putExtra("data", outTransBean)
            setResult(101, intent)
            finish()
        } else
            ActivityUtils.finishActivity(this)

    }

    override fun openEventBus(): Boolean {
        return true
    }
}
