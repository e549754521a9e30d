/*
 * Shows one course's detail page: an Epoxy controller renders sections for details, chapters,
 * teachers, topics, review questions and comments, and this activity feeds it from one
 * CourseViewModel LiveData whose fields are each handled on their own as they arrive. Course
 * details load at start, and the data for the other sections is requested only when its tab is
 * picked and nothing is cached yet. Buying goes through createCourseOrder, then the PayDialog,
 * then an optional coupon picked on another screen. Payment is then made either from the balance
 * through MineViewModel or through a channel via MasterViewModel. Both payment paths end in
 * paySuccess, which reloads the details so the purchase state and bottom bar refresh.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.entity.AnswerBean
import com.selvavik.app.entity.ComListBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CourseChartItemBean
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.entity.CourseReplyItemBean
import com.selvavik.app.entity.CreateCourseOrderBean
import com.selvavik.app.entity.DoubleReviewBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.entity.OptionsItemBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CourseDetailController
import com.selvavik.app.ext.G_OPEN
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.CourseViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_course_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailsActivity : BaseVmActivity<CourseViewModel>() {
    /**
     * Carries the course id in aValue, which every request built below reads; it is set once in
     * fetchData from the "data" extra.
     */
    private var mTransBean: TransBean? = null
    val controller: CourseDetailController by lazy { CourseDetailController() }
    /**
     * Besides feeding the controller, these details drive the bottom bar rule, the collect action
     * and every price total computed below.
     */
    private var mCourseDetailsBean: CourseDetailsBean? = null//课程详情
    private var mMaterListBean: MaterListBean? = null//师资
    private var mComListBean: ComListBean? = null//话题
    private var mCreateCourseOrderBean: CreateCourseOrderBean? = null//下单
    /**
     * Chapter cache; while it is non-empty, picking tab 2 does not fetch again.
     */
    private var mCourseCharList = ArrayList<CourseChartItemBean>()
    /**
     * Review cache checked by tab 5; each response is appended to it rather than replacing it.
     */
    private var mQuestionList = ArrayList<DoubleReviewBean>()
    private var mQuestionList2 = ArrayList<DoubleReviewBean>()
    /**
     * Comment cache, replaced wholesale on each response.
     */
    private var mCourseReplyList = ArrayList<CourseReplyItemBean>()
    /**
     * Toggled by mLl1; decides whether answerPrice is added to the course price in the button
     * text, in the dialog price after ordering and after a coupon is chosen.
     */
    private var isNeedMaster: Boolean = false//是否需要答疑服务
    private val payDialog: PayDialog? by lazy { PayDialog.getInstance(this) }//支付弹框
    /**
     * Created directly rather than through createVm; mineModel handles balance payment and
     * masterModel fetches channel payment data, and both are observed in onCreateV.
     */
    private val mineModel by lazy { MineViewModel() }
    private val masterModel by lazy { MasterViewModel() }
    /**
     * Set from the coupon picker result; when present, its sbmid is sent in both the balance and
     * the channel payment requests.
     */
    private var coupon: CouponItemBean? = null//选择的优惠券



    override fun onResume() {
        super.onResume()
        // Marks this page as the one expecting payment results; paySuccess ignores events unless
        // the marker still holds this value, so a page resumed later takes them over.
        appInstance()?.payPageSign = "PAY_ONLINE_CLASS"
    }

    private fun hidePayLayout() {
        // Only when G_OPEN is "0" are the purchase rows, divider and bottom bar hidden; any other
        // value leaves them as the layout defines.
        if ("0" == G_OPEN) {
            mLl1.gone()
            mLl2.gone()
            mLl3.gone()
            mViewLine.gone()
            master_bottom_layout.gone()
        }
    }

    override fun createVm(): CourseViewModel {
        return CourseViewModel()
    }

    override fun initObserver() {
        super.initObserver()
        // Each field of the emitted model is checked separately with let, so one emission can
        // update several sections while null fields are skipped.
        vm?.liveData?.observe(this) {
            mVM ->

            //课程详情
            mVM?.courseDetailsBean?.let {
                // Ends the loading overlay started in fetchData.
                hideViewLoadSir()
                mCourseDetailsBean = it
                controller.setTopDetails(it)
                mCourseDetailsBean?.let { it1 ->
                    place_order?.text = "购买 ¥${it1.price}"
                    //答疑价格
                    mTvPrice111?.text = "¥${it1.answerPrice}"
                }
                // Bottom bar rule: hidden when isBuy is "1", otherwise hidden when G_OPEN is "0",
                // else shown; clickMenuItem applies the same rule for every tab but 6.
                if ("1" == mCourseDetailsBean?.isBuy) {
                    master_bottom_layout.gone()
                }else {
                    if ("0" == G_OPEN) {
                        master_bottom_layout.gone()
                    }else {
                        master_bottom_layout.visible()
                    }
                }
            }

            //章节列表
            mVM?.courseChartBean?.let {
                // Numbers chapters from 1 in list order, so three chapters get "1", "2" and "3"; a
                // null or empty list adds nothing.
                val mutableList = ArrayList<CourseChartItemBean>()
                if (!it.list.isNullOrEmpty()) {
                    it.list?.forEachIndexed { index, courseChartItemBean ->
                        courseChartItemBean?.titleIndex = (index + 1).toString()
                        mutableList.add(courseChartItemBean)
                    }
                }
                // Appends to the cache, which stays empty until the first non-empty response, so
                // tab 2 keeps fetching only while nothing has arrived.
                mCourseCharList.addAll(mutableList)
                controller.setChartList(mCourseCharList)
            }

            //拿到师资数据
            mVM?.materListBean?.let {
                this.mMaterListBean = it
                this.mMaterListBean?.let { it1 -> controller.setMasterList(it1) }
            }

            //拿到话题数据
            mVM?.comListBean?.let {
                // Each topic gets the total count as text and isLast 1 only on the final item, so
                // with three items the flags are 0, 0, 1.
                val nums = it.count
                it.list.forEachIndexed { index, comItemBean ->
                    comItemBean?.isLast = if(index == it.list.size - 1) 1 else 0
                    comItemBean?.count = nums.toString()
                }
                mComListBean = it
                mComListBean?.let { it1 -> controller.setChatList(it1) }
            }

            //获取问题数据
            mVM?.reviewListBean?.let {
                val nums = it.count
                it.list.forEachIndexed { index, reviewItemBean ->
                    val i  = if(index == it.list.size - 1) 1 else 0
                    val list = ArrayList<AnswerBean>()
                    try {
                        // options holds a JSON array of option objects; each with non-empty option
                        // text becomes an AnswerBean marked correct when right equals "1". If
                        // parsing throws, the exception is swallowed and the question has no
                        // answers.
                        val fromJson: List<OptionsItemBean>? = GsonUtils.fromJson(reviewItemBean?.options, object : TypeToken<List<OptionsItemBean>>() {}.type)
                        fromJson?.let { it1 ->
                            for (obj in it1) {
                                if (!obj?.option.isNullOrEmpty()) {
                                    list.add(AnswerBean(obj?.option!!, "1" == obj.right))
                                }
                            }
                        }

                    } catch (e: Exception) { }
                    // Missing pictures become an empty list.
                    val list2: List<String> = reviewItemBean?.picture ?: (ArrayList<Any?>() as List<String>)

                    // One bean is built per question and the same instance is added to both lists.
                    val doubleReviewBean = DoubleReviewBean(reviewItemBean?.qid, reviewItemBean?.content, list, 1, true, i, nums.toString(), ArrayList<Int>(),list2,reviewItemBean?.analysis,reviewItemBean?.qid)
                    mQuestionList.add(
                        doubleReviewBean
                    )
                    mQuestionList2.add(doubleReviewBean)
                }
                controller.setQuestionList(mQuestionList)
            }

            //课程评论列表
            mVM?.courseReplyBean?.let {
                // Replacing rather than appending lets the refetch after posting a comment show
                // the latest page without duplicates.
                mCourseReplyList.clear()
                mCourseReplyList.addAll(it.list)
                controller.setCommentList(mCourseReplyList)
            }

            //更新课程详情
            mVM?.emptyBean?.let {
                // Any emptyBean response reloads the details with forceBuySuccess set to true.
                getCourseDetails(true)
            }

            //评论成功后刷新评论列表
            mVM?.createCommentBean?.let {
                // Clears the reply target so the next post is top-level, then refetches the
                // comment list.
                checkReplyId = ""
                getCourseCommentReply()
            }

            //下单成功
            mVM?.createCourseOrderBean?.let {
                mCreateCourseOrderBean = it
                var price = ""
                try {
                    // Total is price plus answerPrice as floats, e.g. "99" and "20" give "119.0";
                    // a null answerPrice (via !!) or non-numeric text throws, and the fallback is
                    // the price alone.
                    price = "${mCourseDetailsBean?.price?.toFloat()?.plus(mCourseDetailsBean?.answerPrice?.toFloat()!!)}"
                } catch (ex: Exception) {
                    price = mCourseDetailsBean?.price.toString()
                }
                // Without the answer service, the sum is discarded in favour of the plain price.
                if (!isNeedMaster) {
                    price = mCourseDetailsBean?.price.toString()
                }
                payDialog?.show()
                // A null coupon list from the order is shown as an empty one.
                payDialog?.showCouponLayout(it.couponList ?: arrayListOf())
                payDialog?.setPrice(price)
            }

        }
    }



    override fun fetchData() {
        super.fetchData()
        // Loading overlay stays on the refresh layout until the details arrive.
        showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (null == mTransBean) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        // Only the details load at start; the tabs request the rest.
        getCourseDetails(false)


    }

    //课程详情
    private fun getCourseDetails(forceBuySuccess: Boolean) {
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        // forceBuySuccess is passed through unchanged; only the emptyBean branch sends true.
        vm?.getCourseDetails(requestParams, forceBuySuccess)

    }

    //课程师资
    private fun getCourseMaster(){
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        vm?.getCourseMaster(requestParams)
    }

    //获取课程话题
    private fun getCourseTopicReply(){
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        // Topics, questions and comments all ask for 5 items.
        requestParams["limit"] = "5"
        vm?.getCourseTopicReply(requestParams)
    }

    //获取问题列表
    private fun getQuestionList(){
        val requestParams = HashMap<String, String>()
        // These two use !! on aValue, so a null id throws here, while the string templates
        // elsewhere would send "null".
        requestParams["cid"] = mTransBean?.aValue!!
        requestParams["limit"] = "5"
        vm?.getChapterReview(requestParams)
    }

    private fun getCourseCommentReply(){
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = mTransBean?.aValue!!
        requestParams["limit"] = "5"
        vm?.getCourseCommentReply(requestParams)
    }

    //收藏/取消收藏课程
    private fun collectCourse(type: String) {
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        // The action value is "2" or "-2", chosen from isCollect in the collectCourse callback.
        requestParams["action"] = type
        vm?.collectCourse(requestParams)
    }

    private fun createCourseOrder() {
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        vm?.createCourseOrder(requestParams)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("课程")
        toolbarLine?.gone()
        recycleView.setControllerAndBuildModels(controller)
        controller.setOnMenuItemCheckListener(object :
            CourseDetailController.OnMenuItemCheckListener {
            override fun clickChartItem(beans: CourseChartItemBean) {
            }

            // Tabs 2 to 6 load their data lazily, and a fetch happens only while that tab's cache
            // is empty or null, so revisiting a tab reuses the data; other indexes fetch nothing.
            override fun clickMenuItem(index: Int) {

                                when(index){
                                    2 -> {
                                        if (mCourseCharList.isEmpty())
                                            getCourseChapter()
                                    }
                                    3 -> {
                                        if (mMaterListBean == null) {
                                            getCourseMaster()
                                        }
                                    }
                                    4 -> {
                                        if (null == mComListBean)
                                            getCourseTopicReply()
                                    }
                                    5 -> {
                                        if (mQuestionList.isEmpty())
                                            getQuestionList()
                                    }
                                    6 -> {
                                        if (mCourseReplyList.isEmpty())
                                            getCourseCommentReply()
                                    }
                                }



                // Tab 6 always shows the bottom bar and the comment input, even after purchase or
                // when G_OPEN is "0"; leaving it hides the input and reapplies the purchase rule.
                if(index == 6) {
                    master_bottom_layout.visible()
                    mLlComment.visible()
                    mViewLine2.visible()
                }else {
                    mLlComment.gone()
                    mViewLine2.gone()
                    if ("1" == mCourseDetailsBean?.isBuy) {
                        master_bottom_layout.gone()
                    }else {
                        if ("0" == G_OPEN) {
                            master_bottom_layout.gone()
                        }else {
                            master_bottom_layout.visible()
                        }
                    }

                }
            }

            override fun clickMasterItem(bean: MasterItemBean) {
                ActivityUtils.startActivity(Intent(this@CourseDetailsActivity,MasterDetailActivity::class.java).putExtra("data", TransBean().apply { aValue = bean.uid }))
            }

            override fun collectCourse(course: CourseDetailsBean) {
                // Reads the current flag from the cached details: "1" sends "-2", anything else
                // sends "2".
                val collect = if ("1" == mCourseDetailsBean?.isCollect) "-2" else "2"
                collectCourse(collect)
            }

            override fun goMoreChat(bean: CourseDetailsBean) {

                ActivityUtils.startActivity(Intent(this@CourseDetailsActivity,MoreTopicListActivity::class.java).putExtra("data", TransBean().apply { aValue = bean.CID }))
            }

            override fun goAskChat(bean: CourseDetailsBean) {

                ActivityUtils.startActivity(Intent(this@CourseDetailsActivity,AskQuestionActivity::class.java).putExtra("data", PlatePostBean().apply {
                    fromHome = 1
                    termid = bean.termID
                    muidSTR = bean.teacherID
                    createCid = bean.CID
                }))
            }

            override fun goMoreQuestion(bean: DoubleReviewBean) {

                // Passes the cached course CID, not anything from the clicked question.
                ActivityUtils.startActivity(Intent(this@CourseDetailsActivity,MoreReviewListActivity::class.java).putExtra("data", TransBean().apply { aValue = mCourseDetailsBean?.CID }))
            }

            override fun replyOther(bean: CourseReplyItemBean) {
                // Stores the target comment's CID; sendComment adds it as "id", and the
                // keyboard-hide listener clears it again.
                checkReplyId = bean.CID.toString()
                KeyboardUtils.showSoftInput()
                mEtKey.hint = "回复@${bean.nickName}:"
                mEtKey.rFocus(true)
            }
        })

        mLl1?.setOnClickListener {
            // With price 99 and answerPrice 20 the button reads "购买 ¥119.0" when the service is on
            // and "购买 ¥99" when off.
            isNeedMaster = !isNeedMaster
            mIvNeed.setImageResource(if (isNeedMaster) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
            var price = ""
            try {
                price = "${mCourseDetailsBean?.price?.toFloat()?.plus(mCourseDetailsBean?.answerPrice?.toFloat()!!)}"
            } catch (ex: Exception) {
                price = mCourseDetailsBean?.price.toString()
            }
            place_order?.text = "购买 ¥${if (isNeedMaster) price else mCourseDetailsBean?.price}"

        }

        // The send button and the IME send action share this path: blank text shows a toast,
        // otherwise the keyboard is hidden, the field cleared and the trimmed text posted.
        mTvSend.singleClickListener {
            val keyWord: String = mEtKey.text.toString()
            if (keyWord.trim().isEmpty()) {
                ToastUtils.showShort("请先输入内容")
            } else {
                KeyboardUtils.hideSoftInput(mEtKey)
                mEtKey.setText("")
                sendComment(keyWord.trim())
            }
        }

        mEtKey?.setOnEditorActionListener { v, actionId, event ->
            val keyWord: String = mEtKey.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (keyWord.trim().isEmpty()) {
                    ToastUtils.showShort("请先输入内容")
                }else {
                    KeyboardUtils.hideSoftInput(mEtKey)
                    mEtKey.setText("")
                    sendComment(keyWord.trim())
                }
            }
            // Returning false leaves the action to the system's default handling.
            return@setOnEditorActionListener false
        }

        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 0) {
                checkReplyId =""
                mEtKey.hint = "创建评论"
            }
        }

        mLl2?.singleClickListener{
            createCourseOrder()
        }

        // Opens the coupon picker with the order's coupons; onActivityResult handles its answer
        // under request code 1098.
        payDialog?.setCheckCouponCallback {
            ActivityUtils.startActivityForResult(
            this, Intent(this, CheckUserCouponActivity::class.java).putExtra(
                "data", TransBean().apply { coupListValue = mCreateCourseOrderBean?.couponList }
            ), 1098
        ) }

        payDialog?.setCallback {
            // Balance payment sends the order id and the optional coupon; every other choice goes
            // through getPayMsg.
            if (payDialog?.payByBalance() == true) {
                val putMap = HashMap<String, String>()
                putMap["doid"] = mCreateCourseOrderBean?.orderID.toString()
                if (null != coupon) {
                    putMap["sbmid"] = coupon?.sbmid.toString()
                }
                mineModel.payBalance(putMap)
            } else {
                    // A missing order is replaced by an empty bean, so order_no is sent as "".
                    getPayMsg(mCreateCourseOrderBean?: CreateCourseOrderBean())
            }
        }

        mineModel.liveData.observe(this) {

            // The loading indicator hides for any result, but only true counts as success.
            it?.paySuccessBean?.let {
                hideLoading2()
                if (it) {
                    val bean = PaySuccess()
                    bean.platform = "YE" //余额支付
                    // Calls paySuccess directly with platform "YE", so it passes through the same
                    // alive and page-marker checks as an EventBus event.
                    paySuccess(bean)
                }

            }
        }

        masterModel.liveData.observe(this) { vm ->
            vm?.payResultDataVo?.let {
                hideLoading2()
                try {
                    // Any exception from the dialog's payment step is caught and shown as a
                    // failure toast.
                    payDialog?.pay(it)
                }catch (ex: java.lang.Exception) {
                    showShortMsg("支付失败")
                }
            }
        }
        hidePayLayout()
    }

    /** 获取支付信息 */
    private fun getPayMsg(createOrderBean: CreateCourseOrderBean) {
        try {
            val putMap = HashMap<String, String>()
            // Sent as "" when the order has no id.
            putMap["order_no"] = createOrderBean.orderID ?: ""
            // Amount is the dialog's former price scaled by 100 as a decimal string, e.g. "119.5"
            // becomes "11950.0"; a missing price gives "0".
            putMap["amount"] =
                BigDecimal(payDialog?.getFormerPayPrice()?.toString() ?: "0").multiply(BigDecimal.valueOf(100))
                    .toString()
            putMap["channel"] = payDialog?.getChannel() ?: ""
            if (null != coupon ) {
                putMap["sbmid"] = coupon?.sbmid.toString()
            }
            // Any exception while building the map is swallowed, and then no payment request is
            // sent.
            masterModel.getPayMsg(putMap)
        }catch (ex: Exception) {
        }
    }

    //优惠券返回
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's 1099 result is handled; the coupon is kept for the later payment
        // request and the price is recomputed exactly as after ordering.
        if (requestCode == 1098 && resultCode == 1099) {
            coupon = data?.getSerializableExtra("data") as CouponItemBean
            payDialog?.setCouponShow(coupon!!)
            var price = ""
            try {
                price = "${mCourseDetailsBean?.price?.toFloat()?.plus(mCourseDetailsBean?.answerPrice?.toFloat()!!)}"
            } catch (ex: Exception) {
                price = mCourseDetailsBean?.price.toString()
            }
            if (!isNeedMaster) {
                 price = mCourseDetailsBean?.price.toString()
            }
            payDialog?.setPrice(price)
        }
    }

    /**
     * Opts this activity into EventBus so paySuccess receives PaySuccess events on the main
     * thread.
     */
    override fun openEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(paySuccess: PaySuccess) {
        // Drops the event when this activity is no longer alive or another page has set the
        // payment marker.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (appInstance()?.payPageSign != "PAY_ONLINE_CLASS") {
            return
        }

        // After the toast, dismisses the dialog and reloads details so the new isBuy value updates
        // the bottom bar.
        showShortMsg("支付成功", this){

            payDialog?.dismiss()
            getCourseDetails(false)
        }
    }

    /**
     * Empty means the next comment is top-level; a CID set by replyOther turns it into a reply.
     */
    private var checkReplyId: String = ""
    private fun sendComment(keyWord: String) {
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        requestParams["content"] = keyWord
        if (checkReplyId.isNotEmpty()) {
            requestParams["id"] =  checkReplyId
        }
        vm?.createCourseComment(requestParams)
    }


    //获取章节列表
    private fun getCourseChapter() {
        val requestParams = HashMap<String, String>()
        requestParams["cid"] = "${mTransBean?.aValue}"
        // Chapters are always requested with status "1".
        requestParams["status"] = "1"
        vm?.getCourseChapter(requestParams)
    }
}
