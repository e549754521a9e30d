/*
 * Shows a question-and-answer topic screen for the TransBean passed in the "data" extra, and lets
 * the user reply, add to, rate, collect or pay for it. The topic is loaded from QAViewModel using
 * the bean's aValue as "trid", and the result is rendered through QADetailsController. Controller
 * callbacks open overlay panels, toggle collection, move to other screens or start a payment.
 * Submits and orders go through the view models, whose LiveData observers close panels, reset
 * inputs and reload the details. Payments run through PayDialog by balance or by channel, and
 * success comes back through paySuccess, which is guarded by the app-wide payPageSign.
 */
package com.selvavik.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.dialog.YueBuzuDialog
import com.selvavik.app.entity.CollectItemBean
import com.selvavik.app.entity.LookOrderBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.TagsItemBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicDetailsBean
import com.selvavik.app.entity.TopicInfoBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.QADetailsController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import java.math.BigDecimal
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 问答详情
class QaDetailActivity : BaseVmActivity<QAViewModel>() {
    /**
     * True selects the first option (mIvCheck1) and sends isAppend "1" with a reply; it is reset
     * to true after each successful submit.
     */
    var isZW = true
    /**
     * Stays null until a master list result arrives, and clickMenuItem(2) requests the list only
     * while it is null.
     */
    private var mMasterList: MutableList<MasterItemBean>? = null
    private var mTransBean: TransBean? = null
    private var mTermList: MutableList<TermItemBean>? = null
    /**
     * Holds the latest createLookOrderBean; mTvSubmit4 compares its leftCredit with its price
     * before paying.
     */
    var mLookOrderBean: LookOrderBean? = null
    /**
     * Whole-number star string; the default "5" matches the rating bar being reset to 5f after a
     * submit.
     */
    private var mRating = "5"
    private var isBCSM = "1"
    /**
     * Read by the details observer: true rebuilds the list and info, false updates only the info
     * and then sets this back to true.
     */
    var needRefreshList = true
    /**
     * Latest loaded details; it supplies termID for the master list and orderID for both payment
     * paths.
     */
    var mTopicDetails: TopicDetailsBean? = null
    val yueBuzuDialog by lazy { YueBuzuDialog() }
    val controller by lazy { QADetailsController() }
    private val masterViewModel by lazy { MasterViewModel() }
    private val mineViewModel by lazy { MineViewModel() }
    /**
     * May be null, so every use goes through a safe call.
     */
    private val payDialog by lazy { PayDialog.getInstance(this) }
    private var isQD = true

    override fun fetchData() {
        super.fetchData()
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The load-state view covers the refresh layout until the first topicDetailsBean arrives
        // and hideViewLoadSir runs.
        showViewLoadSir(refreshLayout)
        this.mTransBean = intent.getSerializableExtra("data") as TransBean?
        val trBean = this.mTransBean
        if (trBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        // Forces the first load to build the full list, not just the info.
        needRefreshList = true
        getTopicDetails()
    }
    override fun getLayoutId(): Int = R.layout.activity_qa_details
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("问答详情")
        findViewById<View>(R.id.toolbarLine)?.gone()

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        controller.setOnTopicClickListener(object : QADetailsController.OnTopicClickListener {
            override fun collectTopic(bean: CollectItemBean) {
                // An isCollect of "1" sends action "-2", and any other value sends "2"; the
                // resulting topicCollectBean triggers an info-only reload.
                topicCollect(if (TextUtils.equals("1", bean.isCollect)) "-2" else "2")
            }
            override fun clickMenuItem(clickIndex: Int) {
                // Only menu index 2 is handled, and it fetches masters lazily.
                if (clickIndex == 2) {
                    if (mMasterList == null) {
                        getMasterList()
                    }
                }
            }
            override fun goTopicDetails(bean: TopicItemBean) {
                // Opens the other topic in a new instance of this screen, carrying its trid and
                // termID, then finishes this one so it is replaced rather than stacked.
                val intent = Intent(this@QaDetailActivity, QaDetailActivity::class.java)
                val tBean = TransBean()
                tBean.aValue = bean.trid
                tBean.bValue = bean.termID
                intent.putExtra("data", tBean)
                ActivityUtils.startActivity(intent)
                finish()
            }

            override fun goMasterDetails(bean: MasterItemBean) {
                startMasterActivity(this@QaDetailActivity, bean.uid.toString())
            }

            override fun goTermDetails(bean: TagsItemBean) {
                val intent = Intent(this@QaDetailActivity, TermDetailsActivity::class.java)
                val tBean = TransBean()
                tBean.aValue = bean.tid
                intent.putExtra("data", tBean)
                ActivityUtils.startActivity(intent)
            }

            override fun clickAQButton(bean: TopicInfoBean) {
                clickAQButtonPost(bean)
            }

            override fun evaluateMaster(bean: TopicInfoBean) {
                findViewById<MyFrameLayout>(R.id.mFlMasterEvaluate).visible()
            }
        })
        // One observer handles two results: a master list replaces mMasterList as a whole, and a
        // pay result is handed to PayDialog.pay, with any thrown exception shown as a failure
        // toast.
        masterViewModel.liveData.observe(this, Observer {
            if (it?.materListBean != null) {
                mMasterList = mutableListOf()
                mMasterList?.addAll(it.materListBean!!.list)
                controller.setMasterList(mMasterList!!)
            }
            if (it?.payResultDataVo != null) {
                hideLoading2()
                try {
                    payDialog?.pay(it.payResultDataVo!!)
                } catch (e: Exception) {
                    showShortMsg("支付失败")
                }
            }
        })
        findViewById<MyImageView>(R.id.mIvClose1).singleClickListener {
            KeyboardUtils.hideSoftInput(this)
            findViewById<MyFrameLayout>(R.id.mFlMasterReply).gone()
        }
        findViewById<MyImageView>(R.id.mIvClose2).singleClickListener {
            KeyboardUtils.hideSoftInput(this)
            findViewById<MyFrameLayout>(R.id.mFlMasterEvaluate).gone()
        }
        findViewById<MyImageView>(R.id.mIvClose3).singleClickListener {
            KeyboardUtils.hideSoftInput(this)
            findViewById<MyFrameLayout>(R.id.mFlbcsm).gone()
        }
        findViewById<MyImageView>(R.id.mIvClose4).singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlPayDialog).gone()
        }
        findViewById<MyLinearLayout>(R.id.mLlCheck1).setOnClickListener {
            // mLlCheck1 and mLlCheck2 act as a pair: each sets isZW and swaps the two check icons.
            isZW = true
            findViewById<MyImageView>(R.id.mIvCheck1).setImageResource(R.mipmap.ds_fw_xz)
            findViewById<MyImageView>(R.id.mIvCheck2).setImageResource(R.mipmap.ds_fw_yx)
        }
        findViewById<MyLinearLayout>(R.id.mLlCheck2).setOnClickListener {
            isZW = false
            findViewById<MyImageView>(R.id.mIvCheck1).setImageResource(R.mipmap.ds_fw_yx)
            findViewById<MyImageView>(R.id.mIvCheck2).setImageResource(R.mipmap.ds_fw_xz)
        }
        findViewById<MyTextView>(R.id.mTvSubmit1).singleClickListener {
            // All three submit buttons require non-empty trimmed text and send trid and content to
            // startTopicReply. They differ only in the extra key: isAppend here, star for the
            // evaluation, and none for the mFlbcsm panel.
            val etText = findViewById<MyEditText>(R.id.mEtAnswer)?.text.toString().trim()
            if (TextUtils.isEmpty(etText)) {
                showShortMsg("请输入内容")
                return@singleClickListener
            }
            val map = HashMap<String, String>()
            map["trid"] = mTransBean?.aValue.toString()
            map["content"] = etText
            map["isAppend"] = if (isZW) "1" else "0"
            vm?.startTopicReply(map)
        }

        findViewById<MyTextView>(R.id.mTvSubmit2).singleClickListener {
            val etText = findViewById<MyEditText>(R.id.mEtEvaluate)?.text.toString().trim()
            if (TextUtils.isEmpty(etText)) {
                showShortMsg("请输入内容")
                return@singleClickListener
            }
            val map = HashMap<String, String>()
            map["trid"] = mTransBean?.aValue.toString()
            map["content"] = etText
            map["star"] = mRating
            vm?.startTopicReply(map)
        }

        findViewById<MyTextView>(R.id.mTvSubmit3).singleClickListener {
            val etText = findViewById<MyEditText>(R.id.mEtBcsm)?.text.toString().trim()
            if (TextUtils.isEmpty(etText)) {
                showShortMsg("请输入内容")
                return@singleClickListener
            }
            val map = HashMap<String, String>()
            map["trid"] = mTransBean?.aValue.toString()
            map["content"] = etText
            vm?.startTopicReply(map)
        }

        findViewById<BaseRatingBar>(R.id.service_attitude_star).setOnRatingChangeListener { ratingBar, rating, fromUser ->
            mRating = String.format("%.0f", rating)
        }

        findViewById<MyTextView>(R.id.mTvSubmit4).singleClickListener {
            if (mLookOrderBean != null) {
                // A missing or unparsable amount counts as 0. For example, leftCredit "3" with
                // price "5" is refused, while an unparsable price becomes 0 and goes on to
                // lookOrderPay.
                val leftMoney = mLookOrderBean?.leftCredit?.toFloatOrNull() ?: 0f
                val needMoney = mLookOrderBean?.price?.toFloatOrNull() ?: 0f
                if (needMoney > leftMoney) {
                    showShortMsg("太极铢余额不足")
                } else {
                    val map = HashMap<String, String>()
                    map["toid"] = mLookOrderBean?.orderID.toString()
                    map["payway"] = "0"
                    vm?.lookOrderPay(map)
                }
            } else {
                showShortMsg("支付异常")
            }
        }

        // 设置布局变化监听器
        addLayoutListener(findViewById<MyFrameLayout>(R.id.mFlbcsm), findViewById<MyLinearLayout>(R.id.mLlbcsm))
        // Each overlay frame scrolls its inner form above the soft keyboard.
        addLayoutListener(findViewById<MyFrameLayout>(R.id.mFlMasterEvaluate), findViewById<MyLinearLayout>(R.id.mLlMasterEvaluate))
        addLayoutListener(findViewById<MyFrameLayout>(R.id.mFlMasterReply), findViewById<MyLinearLayout>(R.id.mLlMasterReply))

        // The dialog callback picks the payment path: balance goes to payBalance with doid, and
        // anything else requests channel payment data through getPayMsg.
        payDialog?.setCallback {
            //余额支付
            val isBalance = payDialog?.payByBalance()
            if (isBalance == true) {
                val map = HashMap<String, String>()
                map["doid"] = mTopicDetails?.info?.orderID.toString()
                mineViewModel.payBalance(map)
            } else {
                getPayMsg()
            }
        }
        mineViewModel.liveData?.observe(this, Observer {
            if (it?.paySuccessBean != null) {
                val isSuccess = it.paySuccessBean
                hideLoading2()
                // A successful balance payment is wrapped as a PaySuccess with platform "YE" and
                // passed straight to paySuccess, sharing the same completion path as event
                // delivery.
                if (isSuccess == true) {
                    val payResult = PaySuccess()
                    payResult.platform = "YE"
                    paySuccess(payResult)
                }
            }
        })
    }
    private fun getPayMsg() {
        try {
            val payMap= HashMap<String,String>()
            payMap["order_no"]=mTopicDetails?.info?.orderID.toString()
            // The price is converted to cents with BigDecimal. For example, a formerPayPrice of
            // 12.5 becomes "1250.0" because the result keeps scale 1. Any exception, such as a
            // price BigDecimal cannot parse, ends the method without sending a request.
            val decimalAmount = BigDecimal(payDialog?.formerPayPrice?.toString() ?: "0")
            val amountInCents = decimalAmount.multiply(BigDecimal.valueOf(100)).toString()
            payMap["amount"]=amountInCents
            payMap["channel"]=payDialog?.channel ?: ""
            masterViewModel.getPayMsg(payMap)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the pay origin; paySuccess ignores events while another screen has
        // set a different sign. onResume also runs on return from external payment screens.
        appInstance()?.payPageSign = "PAY_ASK"
    }

    /**
     * Runs on the main thread. It does nothing if the activity is no longer alive or the pay sign
     * is not "PAY_ASK"; otherwise the toast's callback dismisses the dialog and reloads the
     * details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(bean: PaySuccess) {
        val activity = this@QaDetailActivity as Activity
        if (ActivityUtils.isActivityAlive(activity) == false) return
        val sign = appInstance()?.payPageSign
        if (sign != "PAY_ASK") return
        showShortMsg("支付成功", activity) {
            payDialog?.dismiss()
            getTopicDetails()
        }
    }

    private fun addLayoutListener(main: View, scroll: View) {
        // Runs on every global layout. The keyboard height is estimated as the root height minus
        // the visible bottom. For example, a root of 2000 and a visible bottom of 1100 gives 900,
        // which is over 100, so the form is scrolled. If the form sits at window y 900 with height
        // 500, the offset is 900 + 500 - 1100 = 300, which puts the form's bottom at the visible
        // edge.
        main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            main.getWindowVisibleDisplayFrame(rect) // 获取屏幕的可视区域
            val screenHeight: Int = main.rootView.height // 获取屏幕高度
            val keyboardHeight = screenHeight - rect.bottom // 计算键盘高度
            // 判断键盘高度，通常键盘高度大于100表示键盘弹起
            if (keyboardHeight > 100) {
                val location = IntArray(2)
                scroll.getLocationInWindow(location)
                val top: Int =
                    location[1] + scroll.height - rect.bottom
                // A second check with a density-scaled threshold measured from main's own bottom;
                // at density 3 the gap must exceed 360 px, otherwise the scroll resets to 0.
                if (isKeyboardShown(main)) {
                    main.scrollTo(0, top)
                } else {
                    main.scrollTo(0, 0)
                }
            } else {
                main?.scrollTo(0, 0)
            }
        }
    }

    /**
     * Compares the view's bottom with the visible frame's bottom against 120 times the display
     * density, and returns false if any exception is thrown.
     */
    private fun isKeyboardShown(rootView: View): Boolean {
        val SOFT_KEY_BOARD_MIN_HEIGHT = 120

        val r = Rect()

        return try {
            //r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r)
            val dm = rootView.resources.displayMetrics
            val heightDiff = rootView.bottom - r.bottom
            heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density
        } catch (e: Exception) {
            false
        }
    }

    // 问答 按钮点击处理
    private fun clickAQButtonPost(bean: TopicInfoBean) {
        // Status "0" opens the pay dialog with bean.amount. Otherwise target selects the action:
        // "1", "4" and "6" open mFlbcsm with isBCSM set to "1", "2" or "3"; "2" and "3" open the
        // reply panel with isQD true or false; "5" opens the evaluation panel; "7" creates a look
        // order whose result opens mFlPayDialog. Any other target does nothing.
        if (TextUtils.equals("0", bean.status)) {
            payDialog?.show()
            payDialog?.setPrice(bean.amount)
        } else {
            when (bean.target) {
                "1" -> {
                    findViewById<MyFrameLayout>(R.id.mFlbcsm).visible()
                    isBCSM = "1"
                }
                "2" -> {
                    findViewById<MyFrameLayout>(R.id.mFlMasterReply).visible()
                    isQD=true
                }
                "3" -> {
                    findViewById<MyFrameLayout>(R.id.mFlMasterReply).visible()
                    isQD=false
                }
                "4" -> {
                    findViewById<MyFrameLayout>(R.id.mFlbcsm).visible()
                    isBCSM = "2"
                }
                "5" -> {
                    findViewById<MyFrameLayout>(R.id.mFlMasterEvaluate).visible()
                }
                "6" -> {
                    findViewById<MyFrameLayout>(R.id.mFlbcsm).visible()
                    isBCSM = "3"
                }
                "7" -> {
                    val map = HashMap<String, String>()
                    map["trid"] = mTransBean?.aValue.toString()
                    vm?.createLookOrder(map)
                }
            }
        }
    }

    override fun createVm(): QAViewModel {
        return QAViewModel()
    }

    /**
     * Every reload goes through here, and the observer uses needRefreshList to choose between a
     * full rebuild and an info-only update.
     */
    fun getTopicDetails() {
        val map = HashMap<String, String>()
        map["trid"] = mTransBean?.aValue.toString()
        vm?.getTopicDetails(map)
    }

    // 收藏
    private fun topicCollect(action: String) {
        val map = HashMap<String, String>()
        map["trid"] = mTransBean?.aValue.toString()
        map["action"] = action
        vm?.topicCollect(map)
    }

    private fun getMasterList() {
        val map = HashMap<String, String>()
        // Uses the term of the currently loaded details, or an empty string if no details have
        // loaded yet.
        map["termid"] = mTopicDetails?.info?.termID ?: ""
        masterViewModel.getMasterList(map)
    }

    override fun initObserver() {
        super.initObserver()
        // Each result field in an emission is checked on its own, so one emission can trigger
        // several of the branches below.
        vm?.liveData?.observe(this, Observer {
            if (it?.topicDetailsBean != null) {
                hideViewLoadSir()
                mTopicDetails = it.topicDetailsBean
                // The title joins the term name with a fixed suffix.
                sTitle(it.topicDetailsBean!!.info?.termName + "-问答详情")
                // needRefreshList is false only for the reload that follows a collect toggle, so
                // that reload updates only the info, not the list.
                if (needRefreshList) {
                    val info = it.topicDetailsBean!!.info
                    val list = it.topicDetailsBean!!.list
                    if (info != null && list != null) {
                        controller.setTopicListAndInfo(info, list)
                    }
                    // Posted so the scroll to the top runs after the controller has rebuilt its
                    // models.
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                    }
                } else {
                    val info = it.topicDetailsBean!!.info
                    if (info != null) {
                        controller.setTopicInfo(info)
                    }
                    needRefreshList = true
                }
            }
            // Sets the flag before reloading so the next details emission updates only the info.
            if (it?.topicCollectBean != null) {
                needRefreshList = false
                getTopicDetails()
            }
            // After any successful submit, all three panels are closed, the option, texts and
            // rating go back to their defaults, and the topic reloads.
            if (it?.startTopicBean == true) {
                findViewById<MyFrameLayout>(R.id.mFlMasterReply).gone()
                findViewById<MyFrameLayout>(R.id.mFlMasterEvaluate).gone()
                findViewById<MyFrameLayout>(R.id.mFlbcsm).gone()
                isZW = true
                findViewById<MyImageView>(R.id.mIvCheck1).setImageResource(R.mipmap.ds_fw_xz)
                findViewById<MyImageView>(R.id.mIvCheck2).setImageResource(R.mipmap.ds_fw_yx)
                findViewById<MyEditText>(R.id.mEtAnswer)?.setText("")
                findViewById<MyEditText>(R.id.mEtEvaluate)?.setText("")
                findViewById<MyEditText>(R.id.mEtBcsm)?.setText("")
                findViewById<BaseRatingBar>(R.id.service_attitude_star).rating=5f
                getTopicDetails()
            }
            // Fills the pay panel with the balance (shown with the "铢" suffix) and the price, then
            // shows it; mTvSubmit4 uses this bean.
            if (it?.createLookOrderBean != null) {
                mLookOrderBean = it.createLookOrderBean
                findViewById<MyTextView>(R.id.mTvLeftMoney).text = mLookOrderBean!!.leftCredit + "铢"
                findViewById<MyTextView>(R.id.mTvNeedPay).text = mLookOrderBean!!.price
                findViewById<MyFrameLayout>(R.id.mFlPayDialog).visible()
            }
            // After a look-order payment succeeds, the pay panel closes and the details reload.
            if (it?.lookOrderPayBean == true) {
                findViewById<MyFrameLayout>(R.id.mFlPayDialog).gone()
                getTopicDetails()
            }
        })
    }
}
