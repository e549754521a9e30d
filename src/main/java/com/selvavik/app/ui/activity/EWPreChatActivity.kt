/*
 * Drives a two-tab pre-chat screen in which the user fills in a staged question form and then pays
 * for it. The form data is a server-side temporary order: each user action sends a partial update
 * through createOrderTemp, and the response triggers a reload through getOrderTempInfo. The
 * reloaded record is stored per tab and rendered by showCenterLayout, which reveals each next step
 * only once the previous one has a value. The left tab ends in a credit-based publish through
 * QAViewModel. The right tab goes through confirm, create and PayDialog, settling by balance or by
 * an external channel, with success reported through EventBus.
 */
package com.selvavik.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.dialog.YiZhuPayDialog
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CreateTopicBean
import com.selvavik.app.entity.EWCreateOrderBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.G_AVATAR
import com.selvavik.app.ext.G_BALANCE
import com.selvavik.app.ext.G_MY_CREDIT
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyScrollView
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity whose default view model (vm) handles the temporary order calls. masterViewModel and
 * mQaViewModel handle the product list, master orders, payment and publishing, and all three feed
 * separate LiveData observers.
 */
class EWPreChatActivity : BaseVmActivity<MineViewModel>() {


    /**
     * Decides which tab's record, term list and request kind are in use: requests send kind "2"
     * for the left tab and "1" for the right tab.
     */
    private var currentCheckIndex = 0 //0 简易问答 1在线咨询

    /**
     * Only selects which of the three step labels in switchTopTab gets the accent color.
     */
    private var currentStepIndex = 0

    /**
     * Launch arguments: aValue chooses the starting tab, and bValue is sent as muid on left-tab
     * page loads.
     */
    private var mTransBean: TransBean? = null
    /**
     * Last left-tab term response; its rewardList feeds the credit pay dialog.
     */
    private var mPublishQaBean: PublishQaBean? = null
    /**
     * Term chips shared by both tabs, refilled from whichever source the current tab loads; chip
     * indexes in both rows match positions in this list.
     */
    private val mTermList: MutableList<PublishQaBean.PBean> = arrayListOf()
    /**
     * Master picked on the master selection screen: aValue is sent as muid, bValue is shown as the
     * name, cValue as the price.
     */
    private var leftCheckMaster: TransBean? = null
    /**
     * Latest temporary order record for each tab, replaced on every getEwCreateOrderBean response.
     */
    var leftEwCreateOrderBean: EWCreateOrderBean? = null
    private var rightEwCreateOrderBean: EWCreateOrderBean? = null

    private val creditPayDialog: YiZhuPayDialog by lazy { YiZhuPayDialog.getInstance(this) }


    private val mHomeViewModel: HomeViewModel by lazy { HomeViewModel() }
    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    /**
     * Reads the launch bean, selects and paints the starting tab, then loads that tab's term list;
     * the page data is loaded only after the term list arrives.
     */
    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean
        currentCheckIndex = if (TextUtils.equals("1", mTransBean?.aValue)) 1 else 0
        switchTopTab()
        if (currentCheckIndex == 1) masterViewModel.getProductList() else getHomeTermList()
    }


    /**
     * Left-tab term source; the result arrives as publishQaBean in the vm observer.
     */
    private fun getHomeTermList() {
        val hashMap = HashMap<String, String>()
        hashMap["fun"] = "9"
        hashMap["type"] = "2"
        vm?.getSurplusTaijiPoint(hashMap)
    }

    /**
     * Requests the current tab's temporary order record. Passing false leaves muid out even on the
     * left tab, as the post-payment refresh does; with true and a non-empty bValue on the left
     * tab, muid is included.
     */
    private fun getCurrentPageData(bol: Boolean? = true) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["kind"] = if (currentCheckIndex == 0) "2" else "1"
        if (bol == true && currentCheckIndex == 0) {
            if (!TextUtils.isEmpty(mTransBean?.bValue)) {
                map["muid"] = mTransBean?.bValue.toString()
            }
        }
        vm?.getOrderTempInfo(map)
    }

    /**
     * 0 = plain refresh after a save, 1 = set by a right-tab term click (handled like 0 here), 2 =
     * set by the right-tab pay button so the next save chains into confirmMasterOrder; reset to 0
     * after every save response.
     */
    private var needShowMasterLayout = 0
    override fun initObserver() {
        super.initObserver()
        // One LiveData carries several optional results; each non-null field below is handled
        // independently.
        vm?.liveData?.observe(this) {
            // Term list arrived: rebuild both chip rows first, then load the page data, so
            // showCenterLayout can mark chip selection by index.
            it?.publishQaBean?.let { ie ->
                mTermList.clear()
                mPublishQaBean = ie
                ie.Category?.let { it1 -> mTermList.addAll(it1) }
                showTermListLayout()
                getCurrentPageData()
            }

            // A createOrderTemp save finished. After the right-tab pay button, the save is
            // followed by confirming the displayed master (muid from checkRightMasterIndex, dpid
            // "2"); otherwise the record is reloaded.
            it?.ewCreateOrderBean?.let { ie ->
                if (needShowMasterLayout == 2) {
                    val map2: MutableMap<String, String> = mutableMapOf()
                    map2["muid"] = rightEwCreateOrderBean?.list?.get(checkRightMasterIndex)?.uid.toString()
                    map2["dpid"] = "2"
                    masterViewModel.confirmMasterOrder(map2)
                } else {
                    // 需要刷新一次
                    getCurrentPageData()
                }
                needShowMasterLayout = 0
            }

            // 余额支付
            it?.paySuccessBean?.let { ie ->
                hideLoading2()
                // Balance payment is reported as a boolean; only true is turned into a local
                // PaySuccess with platform "YE", reusing the EventBus handler path.
                if (ie) {
                    paySuccess(PaySuccess().apply { platform = "YE" })
                }
            }

            // The record is filed under whichever tab is current when the response arrives, then
            // rendered.
            it?.getEwCreateOrderBean?.let { it1 ->
                if (currentCheckIndex == 0) {
                    leftEwCreateOrderBean = it1
                } else {
                    rightEwCreateOrderBean = it1
                }
                showCenterLayout()
            }
        }
    }

    /**
     * Index into rightEwCreateOrderBean.list of the master on show; -1 until a list is shown, set
     * to 0 on render and advanced by the change-master link.
     */
    private var checkRightMasterIndex = -1
    /**
     * Fills the single right-tab master card; labels arrive as one '|'-separated string, e.g.
     * "a|b|c" gives three chips, and old chips are removed first so re-rendering does not
     * duplicate them.
     */
    private fun showRightMasterLayout(bean: MasterItemBean?) {
        findViewById<CircleImageView>(R.id.mCivRightMasterHead).loadNormal(bean?.photoURL)
        findViewById<MyTextView>(R.id.mTvRightMasterRank).text = bean?.rank
        findViewById<MyTextView>(R.id.mTvRightMasterName).text = bean?.byName
        findViewById<MyTextView>(R.id.mTvRightMasterPrice).text = bean?.price
        findViewById<MyTextView>(R.id.mTvRightMasterTopText).text = bean?.featured
        findViewById<MyTextView>(R.id.mTvRightMasterBottomText).text = "1"
        findViewById<MyTextView>(R.id.mTvRightMasterContent).text =
            "${bean?.fansNum}人关注\t\t服务${bean?.torder}人次\t\t从业${bean?.jobYears}年"

        if (findViewById<FlexboxLayout>(R.id.mFbRightMasterLabel).childCount > 0) {
            findViewById<FlexboxLayout>(R.id.mFbRightMasterLabel).removeAllViews()
        }
        val labels = bean?.label?.split("|")
        if (labels != null) {
            for (pBean in labels.indices) {
                createFlowLayout(findViewById(R.id.mFbRightMasterLabel), labels[pBean])
            }
        }

    }

    /**
     * Inflates one label chip without a parent (hence the lint suppression) and appends it, so
     * chip order follows label order.
     */
    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
        @SuppressLint("InflateParams") val inflate = View.inflate(tabLayout.context, R.layout.layout_ew_right_master_tip_item, null)
        val mTvTip: MyTextView = inflate.findViewById(R.id.mTvTip)
        mTvTip.text = content

        tabLayout.addView(inflate)
    }

    override fun onResume() {
        super.onResume()
        // payPageSign is shared app-wide; resetting it on every resume makes this screen the one
        // that accepts PaySuccess events again after another screen changed it.
        appInstance()?.payPageSign = "PAY_ASK"
    }

    /**
     * Repaints the title, step labels and tab headers from currentCheckIndex. Only the step equal
     * to currentStepIndex gets the tab's accent (green on the left, blue on the right); the other
     * steps are black, and only the active tab header gets its accent and colored icon.
     */
    private fun switchTopTab() {
        sTitle(if (currentCheckIndex == 0) "简易问答" else "在线咨询")
        val c1 = if (currentStepIndex == 0) {
            if (currentCheckIndex == 0) "#02C392" else "#5382EE"
        } else {
            "#000000"
        }
        val c2 = if (currentStepIndex == 1) {
            if (currentCheckIndex == 0) "#02C392" else "#5382EE"
        } else {
            "#000000"
        }
        val c3 = if (currentStepIndex == 2) {
            if (currentCheckIndex == 0) "#02C392" else "#5382EE"
        } else {
            "#000000"
        }

        findViewById<MyTextView>(R.id.mTvStep1).setTextColor(Color.parseColor(c1))
        findViewById<MyTextView>(R.id.mTvStep2).setTextColor(Color.parseColor(c2))
        findViewById<MyTextView>(R.id.mTvStep3).setTextColor(Color.parseColor(c3))

        val tab1 = if (currentCheckIndex == 0) R.mipmap.ew_icon_chat_lywd else R.mipmap.ew_icon_chat_lywd_normal
        val tab2 = if (currentCheckIndex == 1) R.mipmap.ew_icon_chat_zxzx else R.mipmap.ew_icon_chat_zxzx_normal
        findViewById<MyImageView>(R.id.mIvLeftCheck).setImageResource(tab1)
        findViewById<MyImageView>(R.id.mIvRightCheck).setImageResource(tab2)
        val c11 = if (currentCheckIndex == 0) "#02C392" else "#6E6E6E"
        val c22 = if (currentCheckIndex == 1) "#5382EE" else "#6E6E6E"
        findViewById<MyTextView>(R.id.mTvLeftCheck).setTextColor(Color.parseColor(c11))
        findViewById<MyTextView>(R.id.mTvRightCheck).setTextColor(Color.parseColor(c22))

    }

    /**
     * Birthday choice on the left tab: -1 unset, 0 the fixed 不知道 value, 1 a picked date; the 不知道
     * button ignores clicks while this is 0.
     */
    private var checkBirth = -1
    /**
     * Renders the current tab's record as a staged form. On the left tab: term chosen → question;
     * content → sex; sex → numbers; randCode → birthday; birthday → pay. Each stage missing a
     * value hides every later stage. The other tab's views are always hidden, and the view is
     * scrolled to the bottom at the end.
     */
    private fun showCenterLayout() {
        if (currentCheckIndex == 0) {

            // A record without a createTime shows the current time in the same "yyyy-MM-dd HH:mm"
            // format.
            val time = if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.createTime)) {
                leftEwCreateOrderBean?.info?.createTime
            } else {
                getCurrentTime()
            }
            findViewById<ConstraintLayout>(R.id.mConLeftCheckTypeLayout).visible()
            findViewById<MyTextView>(R.id.mTvLeftTime1).text = time
            findViewById<MyTextView>(R.id.mTvLeftTime2).text = time
            findViewById<MyTextView>(R.id.mTvLeftTime3).text = time
            findViewById<MyTextView>(R.id.mTvLeftTime4).text = time
            findViewById<MyTextView>(R.id.mTvLeftTime5).text = time
            findViewById<MyTextView>(R.id.mTvLeftTime6).text = time

            // Falls back to index 0 when termID matches no chip, so the first chip is marked.
            var checkType = 0
            if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.termID)) {
                mTermList.forEachIndexed { index, pBean ->
                    if (TextUtils.equals(pBean.id, leftEwCreateOrderBean?.info?.termID)) {
                        checkType = index
                    }
                }
                val flType = findViewById<FlexboxLayout>(R.id.mFlLeftTypeList)
                for (i in 0 until flType.childCount) {
                    val child: View = flType.getChildAt(i)
                    child.isSelected = i == checkType
                }
                findViewById<ConstraintLayout>(R.id.mConLeftShowQuestion).visible()

                // 是否可以编辑 左边
                findViewById<MyEditText>(R.id.mEtInput).isEnabled = TextUtils.isEmpty(leftEwCreateOrderBean?.info?.content)


                if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.content)) {
                    findViewById<ConstraintLayout>(R.id.mConLeftQuestion).visible()
                    findViewById<MyImageView>(R.id.mIvLeftMyHead).loadRound(G_AVATAR, 5.dp)
                    findViewById<MyTextView>(R.id.mTvLeftQuestion).text = leftEwCreateOrderBean?.info?.content


                    findViewById<ConstraintLayout>(R.id.mConLeftCheckSex).visible()
                    findViewById<MyTextView>(R.id.mTvBoy).isSelected = TextUtils.equals("1", leftEwCreateOrderBean?.info?.sex)
                    findViewById<MyTextView>(R.id.mTvGirl).isSelected = TextUtils.equals("2", leftEwCreateOrderBean?.info?.sex)

                    if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.sex)) {
                        findViewById<ConstraintLayout>(R.id.mConLeftInputNumber).visible()
                        if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.randCode)) {
                            // randCode is expected as three comma-separated values, e.g. "3,7,12";
                            // a value with fewer than three parts throws on indexing and the catch
                            // clears all three fields.
                            try {
                                val split1 = leftEwCreateOrderBean?.info?.randCode
                                if (!TextUtils.isEmpty(split1) && split1!!.contains(",")) {
                                    val split = split1.split(",")
                                    findViewById<MyEditText>(R.id.mTvNumber1).setText(split[0])
                                    findViewById<MyEditText>(R.id.mTvNumber2).setText(split[1])
                                    findViewById<MyEditText>(R.id.mTvNumber3).setText(split[2])
                                }
                            } catch (e: Exception) {
                                findViewById<MyEditText>(R.id.mTvNumber1).setText("")
                                findViewById<MyEditText>(R.id.mTvNumber2).setText("")
                                findViewById<MyEditText>(R.id.mTvNumber3).setText("")
                            }
                            findViewById<ConstraintLayout>(R.id.mConLeftBirthday).visible()

                            // With no birthday yet, the pay row stays hidden and both birthday
                            // buttons are reset.
                            if (TextUtils.isEmpty(leftEwCreateOrderBean?.info?.birthday)) {
                                findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()
                                findViewById<MyTextView>(R.id.mTvNoBirth).isSelected = false
                                findViewById<MyTextView>(R.id.mTvHasBirth).isSelected = false
                                findViewById<MyTextView>(R.id.mTvHasBirth).text = "选择生日"
                            } else {
                                // Any value containing 不知道 counts as the unknown option; anything
                                // else is shown as a picked date.
                                if (leftEwCreateOrderBean?.info?.birthday?.contains("不知道") == true) {
                                    checkBirth = 0
                                    findViewById<MyTextView>(R.id.mTvNoBirth).isSelected = true
                                    findViewById<MyTextView>(R.id.mTvHasBirth).isSelected = false
                                    findViewById<MyTextView>(R.id.mTvHasBirth).text = "选择生日"
                                } else {
                                    checkBirth = 1
                                    findViewById<MyTextView>(R.id.mTvNoBirth).isSelected = false
                                    findViewById<MyTextView>(R.id.mTvHasBirth).isSelected = true
                                    findViewById<MyTextView>(R.id.mTvHasBirth).text = leftEwCreateOrderBean?.info?.birthday
                                }

                                findViewById<MyLinearLayout>(R.id.mLlLeftPay).visible()
                                // Pay row label and price depend on whether a master was chosen on
                                // the selection screen.
                                showLeftMaster()

                            }

                        } else {
                            findViewById<MyEditText>(R.id.mTvNumber1).setText("")
                            findViewById<MyEditText>(R.id.mTvNumber2).setText("")
                            findViewById<MyEditText>(R.id.mTvNumber3).setText("")
                            findViewById<ConstraintLayout>(R.id.mConLeftBirthday).gone()
                            findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()
                        }
                    } else {
                        findViewById<ConstraintLayout>(R.id.mConLeftInputNumber).gone()
                        findViewById<ConstraintLayout>(R.id.mConLeftBirthday).gone()
                        findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()
                    }
                } else {
                    findViewById<ConstraintLayout>(R.id.mConLeftQuestion).gone()
                    findViewById<ConstraintLayout>(R.id.mConLeftCheckSex).gone()
                    findViewById<ConstraintLayout>(R.id.mConLeftInputNumber).gone()
                    findViewById<ConstraintLayout>(R.id.mConLeftBirthday).gone()
                    findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()
                }
            } else {
                findViewById<ConstraintLayout>(R.id.mConLeftShowQuestion).gone()
                findViewById<ConstraintLayout>(R.id.mConLeftQuestion).gone()
                findViewById<ConstraintLayout>(R.id.mConLeftCheckSex).gone()
                findViewById<ConstraintLayout>(R.id.mConLeftInputNumber).gone()
                findViewById<ConstraintLayout>(R.id.mConLeftBirthday).gone()
                findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()

                findViewById<MyEditText>(R.id.mEtInput).isEnabled = false
            }


            // 右边计入隐藏
            findViewById<MyLinearLayout>(R.id.mLlRightTop).gone()
            findViewById<ConstraintLayout>(R.id.mConRightShowQuestion).gone()
            findViewById<ConstraintLayout>(R.id.mConRightQuestion).gone()
            findViewById<ConstraintLayout>(R.id.mConRightCheckTypeLayout).gone()
            findViewById<ConstraintLayout>(R.id.mLlRightMasterLayout).gone()
            findViewById<MyLinearLayout>(R.id.mLlNoMaster).gone()


        } else {
            val time = if (!TextUtils.isEmpty(rightEwCreateOrderBean?.info?.createTime)) {
                rightEwCreateOrderBean?.info?.createTime
            } else {
                getCurrentTime()
            }

            // 左边隐藏
            findViewById<ConstraintLayout>(R.id.mConLeftCheckTypeLayout).gone()
            findViewById<ConstraintLayout>(R.id.mConLeftShowQuestion).gone()
            findViewById<ConstraintLayout>(R.id.mConLeftQuestion).gone()
            findViewById<ConstraintLayout>(R.id.mConLeftCheckSex).gone()
            findViewById<ConstraintLayout>(R.id.mConLeftInputNumber).gone()
            findViewById<ConstraintLayout>(R.id.mConLeftBirthday).gone()
            findViewById<MyLinearLayout>(R.id.mLlLeftPay).gone()

            findViewById<MyLinearLayout>(R.id.mLlRightTop).visible()
            findViewById<ConstraintLayout>(R.id.mConRightShowQuestion).visible()
            findViewById<MyTextView>(R.id.mTvRightTime1).text = time
            findViewById<MyTextView>(R.id.mTvRightTime2).text = time
            findViewById<MyTextView>(R.id.mTvRightTime3).text = time

            // As on the left, the right input locks once content is saved; right-tab chips appear
            // only after content exists.
            findViewById<MyEditText>(R.id.mEtInput).isEnabled = TextUtils.isEmpty(rightEwCreateOrderBean?.info?.content)
            if (!TextUtils.isEmpty(rightEwCreateOrderBean?.info?.content)) {
                findViewById<ConstraintLayout>(R.id.mConRightQuestion).visible()
                findViewById<MyImageView>(R.id.mIvRightMyHead).loadRound(G_AVATAR, 5.dp)

                findViewById<MyTextView>(R.id.mTvRightQuestion).text = rightEwCreateOrderBean?.info?.content

                findViewById<ConstraintLayout>(R.id.mConRightCheckTypeLayout).visible()
                var checkType = 0
                // A chosen term reveals either the single-master card (starting at the first
                // master) or the no-master notice when the list is null or empty.
                if (!TextUtils.isEmpty(rightEwCreateOrderBean?.info?.termID)) {
                    mTermList.forEachIndexed { index, pBean ->
                        if (TextUtils.equals(pBean.id, rightEwCreateOrderBean?.info?.termID)) {
                            checkType = index
                        }
                    }
                    val flType = findViewById<FlexboxLayout>(R.id.mFlRightTypeList)
                    for (i in 0 until flType.childCount) {
                        val child: View = flType.getChildAt(i)
                        child.isSelected = i == checkType
                    }


                    if (rightEwCreateOrderBean?.list.isNullOrEmpty()) {
                        findViewById<MyLinearLayout>(R.id.mLlNoMaster).visible()
                        findViewById<ConstraintLayout>(R.id.mLlRightMasterLayout).gone()

                    } else {
                        findViewById<MyLinearLayout>(R.id.mLlNoMaster).gone()
                        findViewById<ConstraintLayout>(R.id.mLlRightMasterLayout).visible()

                        // 展示单个大师
                        checkRightMasterIndex = 0
                        showRightMasterLayout(rightEwCreateOrderBean?.list?.get(0))

                    }

                } else {
                    findViewById<ConstraintLayout>(R.id.mLlRightMasterLayout).gone()
                    findViewById<MyLinearLayout>(R.id.mLlNoMaster).gone()
                }
            } else {
                findViewById<ConstraintLayout>(R.id.mConRightQuestion).gone()
                findViewById<ConstraintLayout>(R.id.mConRightCheckTypeLayout).gone()
                findViewById<ConstraintLayout>(R.id.mLlRightMasterLayout).gone()
                findViewById<MyLinearLayout>(R.id.mLlNoMaster).gone()
            }
        }

        // Delayed 200 ms so the scroll runs after the newly shown sections have been laid out; an
        // immediate scroll would stop at the old bottom.
        Handler().postDelayed({ findViewById<MyScrollView>(R.id.mScrollView).fullScroll(ScrollView.FOCUS_DOWN) }, 200)
    }

    /**
     * Rebuilt on every birthday click, so picker settings always start fresh.
     */
    var qpTime: TimePickerView? = null

    /**
     * Wires listeners and the QA and master observers before any response can arrive; the
     * view-model observer is attached separately in initObserver.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolbarLine)?.gone()
        initListener()

        // createTopicBean supplies the order id, balance and coupon list used by the pay dialog
        // and coupon picker; publishSuccess true closes the screen.
        mQaViewModel.liveData.observe(this) {
            it?.createTopicBean?.let { ie ->
                mCreateTopicBean = ie
                orderId = ie.orderID.toString()
                G_BALANCE = ie.balance.toString()

                payDialog?.show()
                payDialog?.showCouponLayout(ie.couponList ?: arrayListOf()) // 展示有无优惠券
                payDialog?.setPrice(ie.amount) // 更新展示单价和价格
            }
            // 发布问答完成接口
            it?.publishSuccess?.let { ie ->
                if (ie) {
                    showShortMsg("发布成功")
                    finish()
                }
            }

        }

        masterViewModel.liveData.observe(this) {
            // Right-tab terms come from products: dpid becomes the chip id and dpName its label,
            // then both rows are rebuilt and the page data is loaded, just as with the left
            // source.
            it?.productList?.let { ie ->
                mTermList.clear()
                ie.productList?.forEach { bean ->
                    mTermList.add(PublishQaBean.PBean().apply {
                        id = bean.dpid
                        name = bean.dpName
                    })
                }

                showTermListLayout()
                getCurrentPageData()
            }



            // 获取支付信息
            it?.payResultDataVo?.let { it1 ->
                hideLoading2()
                // Hands the external-channel payment data to the dialog; any exception there is
                // shown as a failure toast instead of crashing.
                try {
                    payDialog?.pay(it1)
                } catch (e: Exception) {
                    showShortMsg("支付失败")
                }
            }
            // 确认下单
            it?.confirmOrderBean?.let { ie ->
                payDialog?.showCouponLayout(ie.couponList ?: arrayListOf()) // 展示有无优惠券
                // The confirmed order is turned into a master order with the same dpid "2" used
                // when confirming.
                val map = HashMap<String, String>()
                map["muid"] = ie.muid.toString()
                map["dpid"] = "2"
                map["doid"] = ie.dOID.toString()
                masterViewModel.createMasterOrder(map)

            }

            // 保存成功下单
            it?.submitBean?.let { ie ->
                G_BALANCE = ie.balance.toString()
                // From here on, orderId is the master order id used by both payment routes below.
                orderId = ie.doid.toString()
                payDialog?.show()
                payDialog?.setPrice(ie.amount) // 更新展示单价和价格
            }


        }


        // Opens the coupon picker (request 1098) with the coupons from the last createTopicBean;
        // the pick comes back in onActivityResult.
        payDialog?.setCheckCouponCallback {
            val intent = Intent(this, CheckUserCouponActivity::class.java)
            val mTransBean = TransBean()
            mTransBean.coupListValue = mCreateTopicBean?.couponList
            intent.putExtra("data", mTransBean)
            ActivityUtils.startActivityForResult(this, intent, 1098)
        }



        // Pay button: balance payment sends doid plus the chosen coupon's sbmid if any; every
        // other channel goes through getPayMsg.
        payDialog?.setCallback {
            if (payDialog?.payByBalance() == true) {
                val map = HashMap<String, String>()
                map["doid"] = orderId
                if (checkCoupon != null) {
                    map["sbmid"] = checkCoupon?.sbmid.toString()
                }

                vm?.payBalance(map)
            } else {
                getPayMsg()
            }
        }




        initView()
    }

    /**
     * Underlines the change-master and choose-master links by replacing their paint flags.
     */
    private fun initView() {
        val mTvFqZx = findViewById<TextView>(R.id.mTvFqZx1)
        val paint = mTvFqZx.paint
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        val mTvCheckMaster = findViewById<TextView>(R.id.mTvCheckMaster)
        val paint1 = mTvCheckMaster.paint
        paint1.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccess) {
        // Ignores events once the activity is gone or while another page holds payPageSign. After
        // the toast, it closes the dialog and reloads without muid.
        if (!ActivityUtils.isActivityAlive(this)) return
        if (appInstance()?.payPageSign != "PAY_ASK") return
        showShortMsg("支付成功", this) {
            payDialog?.dismiss()
            getCurrentPageData(false)
        }
    }

    /**
     * Builds the external payment request. The amount is the dialog's price times 100, e.g. "1" →
     * "100" and "1.2" → "120.0". A null dialog gives "0", and a non-numeric price throws inside
     * the try, so nothing is sent.
     */
    private fun getPayMsg() {
        try {

            // result like "1" "1.2"
            val map = HashMap<String, String>()
            map["order_no"] = orderId
            val result = payDialog?.let { it.getFormerPayPrice().toString() }
            val parsedValue = BigDecimal(result ?: "0")
            map["type"] = "DD"
            map["amount"] = parsedValue.multiply(BigDecimal.valueOf(100)).toString()
            map["channel"] = payDialog?.getChannel() ?: ""
            if (checkCoupon != null) {
                map["sbmid"] = checkCoupon?.sbmid.toString()
            }

            masterViewModel.getPayMsg(map)
        } catch (e: Exception) {
        }
    }


    private fun initListener() {
        // Tab switches are ignored for the active tab. Otherwise they repaint the header and
        // reload that tab's term list, which chains into its page data.
        findViewById<MyLinearLayout>(R.id.mLlTopCheckLeft).setOnClickListener {
            if (currentCheckIndex == 0) return@setOnClickListener
            currentCheckIndex = 0
            switchTopTab()
            getHomeTermList()
        }

        findViewById<MyLinearLayout>(R.id.mLlTopCheckRight).setOnClickListener {
            if (currentCheckIndex == 1) return@setOnClickListener
            currentCheckIndex = 1
            switchTopTab()
            masterViewModel.getProductList()
        }

        // Sex buttons save only when the value differs from the stored one; the re-render then
        // reveals the numbers step.
        findViewById<MyTextView>(R.id.mTvBoy).setOnClickListener {
            if (TextUtils.equals("1", leftEwCreateOrderBean?.info?.sex)) return@setOnClickListener
            val map = HashMap<String, String>()
            map["id"] = leftEwCreateOrderBean?.info?.id.toString()
            map["kind"] = "2"
            map["sex"] = "1"
            vm?.createOrderTemp(map)
        }
        // 女
        findViewById<MyTextView>(R.id.mTvGirl).setOnClickListener {
            if (TextUtils.equals("2", leftEwCreateOrderBean?.info?.sex)) return@setOnClickListener
            val map = HashMap<String, String>()
            map["id"] = leftEwCreateOrderBean?.info?.id.toString()
            map["kind"] = "2"
            map["sex"] = "2"
            vm?.createOrderTemp(map)
        }


        // 编辑
        findViewById<MyTextView>(R.id.mTvLeftEdit).singleClickListener {
            // Copies the saved question back into the locked input and unlocks it so it can be
            // resent.
            findViewById<MyEditText>(R.id.mEtInput).setText(leftEwCreateOrderBean?.info?.content.toString())
            KeyboardUtils.showSoftInput(this)
            findViewById<MyEditText>(R.id.mEtInput).isEnabled = true
        }

        // Sending is blocked while the input is locked. Left saves carry the record id; right
        // saves carry only kind "1" and reset needShowMasterLayout, so the response just reloads.
        findViewById<MyTextView>(R.id.mTvSend).singleClickListener {
            if (!findViewById<MyEditText>(R.id.mEtInput).isEnabled) return@singleClickListener
            val text1 = findViewById<MyEditText>(R.id.mEtInput).text.toString().trim()
            if (TextUtils.isEmpty(text1)) {
                showShortMsg("请输入内容")
                return@singleClickListener
            }
            val map = HashMap<String, String>()
            if (currentCheckIndex == 0) {
                map["id"] = leftEwCreateOrderBean?.info?.id.toString()
                map["kind"] = "2"
            } else {
                needShowMasterLayout = 0
                map["kind"] = "1"
            }
            map["content"] = text1
            vm?.createOrderTemp(map)
            findViewById<MyEditText>(R.id.mEtInput).setText("")
            KeyboardUtils.hideSoftInput(this)
        }

        // 确认测数字
        findViewById<MyTextView>(R.id.mTvNumberSure).singleClickListener {
            // Saved values for rolling back a bad field; they are filled only when randCode splits
            // into exactly three parts, otherwise they stay empty.
            var num1 = ""
            var num2 = ""
            var num3 = ""
            val split1 = leftEwCreateOrderBean?.info?.randCode
            if (!split1.isNullOrEmpty() && split1.contains(",")) {
                val split = split1.split(",")
                if (split.size == 3) {
                    num1 = split[0]
                    num2 = split[1]
                    num3 = split[2]
                }
            }


            val n1 = findViewById<MyEditText>(R.id.mTvNumber1).text.toString().trim()
            val n2 = findViewById<MyEditText>(R.id.mTvNumber2).text.toString().trim()
            val n3 = findViewById<MyEditText>(R.id.mTvNumber3).text.toString().trim()

            // Each field must pass isInteger; the first failing field is reset to its saved value
            // and nothing is sent.
            if (!isInteger(n1)) {
                showShortMsg("第一个数格式错误，请重新输入")
                findViewById<MyEditText>(R.id.mTvNumber1).setText(num1)
                return@singleClickListener
            }
            if (!isInteger(n2)) {
                showShortMsg("第二个数格式错误，请重新输入")
                findViewById<MyEditText>(R.id.mTvNumber2).setText(num2)
                return@singleClickListener
            }
            if (!isInteger(n3)) {
                showShortMsg("第三个数格式错误，请重新输入")
                findViewById<MyEditText>(R.id.mTvNumber3).setText(num3)
                return@singleClickListener
            }

            // Compared as strings, so "3","3","5" is rejected.
            if (!areStringsAllDifferent(n1, n2, n3)) {
                showShortMsg("不能有重复数字，请重新输入")
                return@singleClickListener
            }

            KeyboardUtils.hideSoftInput(this)
            val map = HashMap<String, String>()
            map["kind"] = "2"
            map["id"] = leftEwCreateOrderBean?.info?.id.toString()
            // Saved as "n1,n2,n3", the same shape showCenterLayout reads back from randCode.
            map["code"] = "$n1,$n2,$n3"

            vm?.createOrderTemp(map)
        }

        // 不知道
        findViewById<MyTextView>(R.id.mTvNoBirth).setOnClickListener {
            if (checkBirth == 0) return@setOnClickListener
            checkBirth = 0
            val map = HashMap<String, String>()
            map["kind"] = "2"
            map["id"] = leftEwCreateOrderBean?.info?.id.toString()
            map["birthday"] = "不知道"
            vm?.createOrderTemp(map)
        }


        // 选择生日
        findViewById<MyTextView>(R.id.mTvHasBirth).setOnClickListener {

            // Picker limited to dates up to now, with year through minute and no seconds. The
            // result is written in the same "yyyy-MM-dd HH:mm" format as getCurrentTime and saved
            // immediately.
            qpTime = TimePickerBuilder(this) { date, _, _, _ ->
                findViewById<MyTextView>(R.id.mTvHasBirth).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
                val map = HashMap<String, String>()
                map["kind"] = "2"
                map["id"] = leftEwCreateOrderBean?.info?.id.toString()
                map["birthday"] = findViewById<MyTextView>(R.id.mTvHasBirth).text.toString()
                vm?.createOrderTemp(map)
            }.setOutSideCancelable(false).setLineSpacingMultiplier(2.5f) // 设置两行间距倍数，默认1.6
                .setRangDate(null, Calendar.getInstance()).setTextColorCenter(resources.getColor(R.color.text_color)) //设置选中项文字颜色
                .setContentTextSize(18) // 滚轮文字大小
                .isCenterLabel(false).setLabel("年", "月", "日", "时", "分", "秒") //设置文字后缀
                .setType(booleanArrayOf(true, true, true, true, true, false)).isAlphaGradient(true).setDecorView(null).build()
            qpTime?.setTitleText("选择生日")
            qpTime?.show()
        }


        // Keeps the bottom input bar above the soft keyboard by scrolling the main layout.
        val mConMainLayout = findViewById<ConstraintLayout>(R.id.mConMainLayout)
        val mLlBottomLayout = findViewById<MyLinearLayout>(R.id.mLlBottomLayout)
        addLayoutListener(mConMainLayout, mLlBottomLayout)


        // Opens master selection for the left record's term (as aValue) with request 2001; the
        // result is handled in onActivityResult.
        findViewById<TextView>(R.id.mTvCheckMaster).singleClickListener {
            val intent = Intent(this, EWCheckMasterActivity::class.java)
            val mTransBean = TransBean()
            mTransBean.aValue = leftEwCreateOrderBean?.info?.termID.toString()
            intent.putExtra("data", mTransBean)
            ActivityUtils.startActivityForResult(this, intent, 2001)
        }

        // 右侧的支付 保存信息
        findViewById<MyTextView>(R.id.mTvRightMasterPay).singleClickListener {
            // Marks the next save response to continue into confirmMasterOrder; muid is added only
            // when a master card has been shown.
            needShowMasterLayout = 2
            val map = HashMap<String, String>()
            map["kind"] = "1"
            map["id"] = rightEwCreateOrderBean?.info?.id.toString()
            if (checkRightMasterIndex > -1) {
                map["muid"] = rightEwCreateOrderBean?.list?.get(checkRightMasterIndex)?.uid.toString()
            }
            vm?.createOrderTemp(map)
        }



        // 立即支付 信息
        creditPayDialog.setPayCallback {
            //余额不足去充值
            val intValue = G_MY_CREDIT.toIntOrNull() ?: return@setPayCallback
            if (intValue < (it?.credit?.toIntOrNull() ?: 0)) {
                CommonDialog.getInstance().apply {
                    showInActivity(this@EWPreChatActivity)
                    title("当前太极钻不足，是否前往充值？")
                    enterText("充值")
                    cancelText("取消")
                    setOnClick { isEnter ->
                        if (isEnter == 0) {
                            ActivityUtils.startActivity(YZTopUpActivity::class.java)
                        }
                    }
                }


            } else {
                // 直接成单
                publishThis(it)
            }


        }



        // Shows the credit dialog with the rewards from the last left-tab term response.
        findViewById<MyTextView>(R.id.mTvLeftPay).singleClickListener {
            creditPayDialog.show()
            creditPayDialog.setData(mPublishQaBean?.rewardList?.toMutableList())
        }


        findViewById<TextView>(R.id.mTvFqZx1).setOnClickListener {
            try {
                // 更换单个大师
                checkRightMasterIndex = checkRightMasterIndex + 1
                if (checkRightMasterIndex >= rightEwCreateOrderBean?.list?.size!!) {
                    checkRightMasterIndex = 0
                }
                showRightMasterLayout(rightEwCreateOrderBean?.list?.get(checkRightMasterIndex))
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Publishes the left-tab question with the chosen reward. The dpid key takes the temporary
     * order id, sex defaults to "1", and the numbers are read from the input fields rather than
     * from randCode.
     */
    private fun publishThis(reBean: PublishQaBean.ReBean?) {
        val publishMap: MutableMap<String, String> = mutableMapOf()

        publishMap["dpid"] = leftEwCreateOrderBean?.info?.id ?: ""
        publishMap["credit"] = reBean?.credit ?: ""
        publishMap["content"] = leftEwCreateOrderBean?.info?.content ?: ""
        publishMap["sex"] = leftEwCreateOrderBean?.info?.sex ?: "1"
        val timeStampTitle = leftEwCreateOrderBean?.info?.birthday

        if (!timeStampTitle.isNullOrBlank()) {
            // Drops the first five characters (year and dash), e.g. "1990-05-12 08:30" → "05-12
            // 08:30"; values of four characters or fewer send no birthday.
            if (leftEwCreateOrderBean?.info?.birthday?.length!! > 4) {
                publishMap["birthday"] = leftEwCreateOrderBean?.info?.birthday?.substring(5) ?: ""
            }
        }

        publishMap["birth_address"] = ""

        val n1 = findViewById<MyEditText>(R.id.mTvNumber1).text.toString().trim()
        val n2 = findViewById<MyEditText>(R.id.mTvNumber2).text.toString().trim()
        val n3 = findViewById<MyEditText>(R.id.mTvNumber3).text.toString().trim()
        publishMap["material"] = "$n1,$n2,$n3"
        publishMap["industry"] = ""

        val params: MutableMap<String, String> = mutableMapOf()
        params["kind"] = "1"

        mQaViewModel.publishTie(publishMap)
    }


    private fun areStringsAllDifferent(str1: String, str2: String, str3: String): Boolean {
        return str1 != str2 && str1 != str3 && str2 != str3
    }


    private var checkCoupon: CouponItemBean? = null
    private var mCreateTopicBean: CreateTopicBean? = null
    private val mQaViewModel: QAViewModel by lazy { QAViewModel() }
    private val masterViewModel: MasterViewModel by lazy { MasterViewModel() }


    /**
     * With a picked master, the pay row shows that master's name and price and a confirm label;
     * otherwise it shows the record's own price with the pay-now label.
     */
    private fun showLeftMaster() {
        if (leftCheckMaster != null) {
            findViewById<MyTextView>(R.id.mTvLeftMasterName).text = "咨询${leftCheckMaster?.bValue}"
            findViewById<MyTextView>(R.id.mTvLeftPrice).text = leftCheckMaster?.cValue.toString()
            findViewById<MyTextView>(R.id.mTvLeftPay).text = "确认咨询"
        } else {
            findViewById<MyTextView>(R.id.mTvLeftMasterName).text = "简易问答"
            findViewById<MyTextView>(R.id.mTvLeftPrice).text = leftEwCreateOrderBean?.info?.price.toString()
            findViewById<MyTextView>(R.id.mTvLeftPay).text = "立即支付"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Master picked (2001/2002): stores it, updates the pay row and saves its aValue as muid
        // on the left record. A missing or wrong extra is shown as a data error.
        if (requestCode == 2001 && resultCode == 2002) {
            try {
                leftCheckMaster = data?.getSerializableExtra("data") as TransBean
                showLeftMaster()
                val map = HashMap<String, String>()
                map["kind"] = "2"
                map["id"] = leftEwCreateOrderBean?.info?.id.toString()
                map["muid"] = leftCheckMaster?.aValue.toString()
                vm?.createOrderTemp(map)

            } catch (e: Exception) {
                showShortMsg("数据异常")
            }
        }
        // Coupon picked (1098/1099): kept for the sbmid sent by both payment routes, and the
        // dialog price is refreshed from createTopicBean.
        if (requestCode == 1098 && resultCode == 1099) {
            val coupon = data?.getSerializableExtra("data") as CouponItemBean
            checkCoupon = coupon
            payDialog?.setCouponShow(coupon)
            payDialog?.setPrice(mCreateTopicBean?.amount) // 更新展示单价和价格
        }
    }


    private val payDialog: PayDialog? by lazy { PayDialog.getInstance(this) }
    private var orderId = ""
    /**
     * Accepts any non-empty string that parses as an int no greater than 99, e.g. "42" passes
     * while "100" and "a" fail.
     */
    private fun isInteger(str: String): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        return try {
            Integer.parseInt(str) <= 99
        } catch (e: Exception) {
            false
        }
    }

    // 添加键盘监听事件
    private fun addLayoutListener(main: View, scroll: View) {
        // Runs on every layout pass. If more than 100 px of the root is covered, the bottom bar's
        // window bottom is compared with the visible frame bottom, e.g. bar top 1800 + height 150
        // − visible bottom 1200 → scroll 750. Otherwise the scroll is reset to 0.
        main.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            main.getWindowVisibleDisplayFrame(rect)
            val mainInvisibleHeight = main.rootView.height - rect.bottom
            if (mainInvisibleHeight > 100) {
                val location = IntArray(2)
                scroll.getLocationInWindow(location)
                //计算main视图需要滚动的高度
                val scrollHeight = location[1] + scroll.height - rect.bottom
                if (isKeyboardShown(main)) main.scrollTo(0, scrollHeight)
                else main.scrollTo(0, 0)
            } else {
                main.scrollTo(0, 0)
            }
        }
    }

    /**
     * The threshold is 120 dp converted to pixels, e.g. 360 px at density 3; any exception counts
     * as no keyboard.
     */
    private fun isKeyboardShown(rootView: View): Boolean {
        val softKeyboardHeight = 120
        val r = Rect()
        try {
            rootView.getWindowVisibleDisplayFrame(r)
            val dm = rootView.resources.displayMetrics
            val heightDiff = rootView.bottom - r.bottom
            return heightDiff > softKeyboardHeight * dm.density
        } catch (e: java.lang.Exception) {
        }
        return false
    }


    /**
     * Both chip rows are rebuilt from the same list, so a chip's index equals its position in
     * mTermList on either side.
     */
    private fun showTermListLayout() {
        if (findViewById<FlexboxLayout>(R.id.mFlLeftTypeList).childCount > 0) {
            findViewById<FlexboxLayout>(R.id.mFlLeftTypeList).removeAllViews()
        }
        for (element in mTermList) {
            createLeftFlowLayout(findViewById(R.id.mFlLeftTypeList), element)
        }

        if (findViewById<FlexboxLayout>(R.id.mFlRightTypeList).childCount > 0) {
            findViewById<FlexboxLayout>(R.id.mFlRightTypeList).removeAllViews()
        }
        for (element in mTermList) {
            createRightFlowLayout(findViewById(R.id.mFlRightTypeList), element)
        }
    }


    /**
     * Left chip click saves a new term only if it differs from the stored one; id is omitted when
     * the left record has none yet.
     */
    private fun createLeftFlowLayout(tabLayout: FlexboxLayout, pBean: PublishQaBean.PBean) {
        @SuppressLint("InflateParams") val inflate = View.inflate(tabLayout.context, R.layout.layout_ew_pre_chat_type_item, null)
        val mTvContent: MyTextView = inflate.findViewById(R.id.mTvContent)
        mTvContent.text = pBean.name.toString()

        tabLayout.addView(inflate)
        inflate.setOnClickListener {
            if (!TextUtils.equals(pBean.id, leftEwCreateOrderBean?.info?.termID)) {
                val map = HashMap<String, String>()
                if (!TextUtils.isEmpty(leftEwCreateOrderBean?.info?.id)) {
                    map["id"] = leftEwCreateOrderBean?.info?.id.toString()
                }
                map["termid"] = pBean.id.toString()
                map["kind"] = "2"
                vm?.createOrderTemp(map)
            }
        }
    }

    /**
     * Right chip click saves the term with needShowMasterLayout 1, which the save observer treats
     * as a plain reload; the reload then renders the master list.
     */
    private fun createRightFlowLayout(tabLayout: FlexboxLayout, pBean: PublishQaBean.PBean) {
        @SuppressLint("InflateParams") val inflate = View.inflate(tabLayout.context, R.layout.layout_ew_pre_chat_type_item_1, null)
        val mTvContent: MyTextView = inflate.findViewById(R.id.mTvContent)
        mTvContent.text = pBean.name.toString()

        tabLayout.addView(inflate)
        inflate.setOnClickListener {
            if (!TextUtils.equals(pBean.id, rightEwCreateOrderBean?.info?.termID)) {
                needShowMasterLayout = 1
                val map = HashMap<String, String>()
                map["id"] = rightEwCreateOrderBean?.info?.id.toString()
                map["termid"] = pBean.id.toString()
                map["kind"] = "1"
                vm?.createOrderTemp(map)
            }
        }
    }

    /**
     * Same pattern as the birthday picker, so placeholder times and saved dates look alike.
     */
    private fun getCurrentTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val checkTime = sdf.format(System.currentTimeMillis())
        return checkTime
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_pre_chat
    }

    override fun openEventBus(): Boolean {
        return true
    }

}
