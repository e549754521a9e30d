/*
 * Shows one order's details for the order id carried by the launching intent, and rebuilds the
 * whole screen each time the view model publishes a result. fetchData reads the TransBean and
 * shows the loading state. onResume then calls refresh, which asks MineViewModel for the order
 * details. The observer in initObserver fills the user, teacher, review and price sections, then
 * rebuilds the bottom action buttons and the more-menu entries from the order's buttonStatus
 * flags. Click handlers set up in initViews read the orderDetailBean, doid and moreList fields
 * that the observer keeps current. A successful delete posts an EventDeleteBean and closes the
 * screen.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.ItemSelectDialog
import com.selvavik.app.entity.EventDeleteBean
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.entity.OrderDetailsBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.addZero
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getDp18
import com.selvavik.app.ext.getDp7
import com.selvavik.app.ext.getIS_MASTER
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startCancelORUpdateCauseActivity
import com.selvavik.app.ext.startCommonReplyDetailActivity
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.startUserEvaluateActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * 订单详情
 */
class OrderDetailActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Latest order received by the observer; it stays null until the first result arrives, so the
     * zs_button handler checks it before use.
     */
    var orderDetailBean: OrderDetailsBean? = null
    /**
     * Order id sent with the detail and delete requests and handed to the screens opened from
     * here; requests send an empty string when it is null.
     */
    var doid: String? = null

    /**
     * Holds the order id in aValue. It is read once in fetchData.
     */
    private var mTransBean: TransBean? = null

    /**
     * When true, the observer hides both teacher sections and the service project row, whatever
     * the current role is.
     */
    var needAudit = false

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Runs before the data request. It reads the order id from the serialized "data" extra and
     * shows a toast when that extra is missing.
     */
    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(mLlMainLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }

        // Calling toString on a nullable value gives the text "null" when aValue is null.
        doid = mTransBean?.aValue.toString()
    }

    override fun statusTextColorIsBlack(): Boolean {
        return true
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Reloads each time the activity comes to the foreground, including the first start, so the
     * page shows the server state again after any screen opened from here is closed.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * The response does not come back here; it arrives through vm.liveData and is handled in
     * initObserver.
     */
    private fun refresh() {
        val params = HashMap<String, String>()
        params["doid"] = doid ?: ""
        vm?.getOrderDetails(params)
    }

    private fun initViews() {
        zs_button.singleClickListener {
            if (orderDetailBean != null && orderDetailBean?.muid != null) {
                val intent = Intent(this, AppreciatedMasterActivity::class.java)
                intent.putExtra("MASTER_ID", orderDetailBean?.muid)
                ActivityUtils.startActivity(intent)
            }
        }

        // The menu shows whatever moreList holds at click time, as filled by the last observer
        // run; each entry is dispatched on its ItemBean type code.
        more_btn.singleClickListener {
            val instance = ItemSelectDialog.getInstance(this)
            instance?.show()
            instance?.setItems(moreList) { pos, bean ->
                when (bean.type) {
                    // Sends act=hidden for this doid; the result comes back as deleteOrderBean in
                    // the observer.
                    DELETE_ORDER -> {//删除订单
                        val param: HashMap<String, String> = HashMap()
                        param["act"] = "hidden"
                        param["doid"] = doid ?: ""
                        vm?.deleteOrder(param)
                    }
                    CANCEL_ORDER -> {//取消订单
                        CommonDialog.getInstance().apply {
                            showInActivity(this@OrderDetailActivity)
                            title("确定不等待\n要更换其他老师吗？")
                                .setOnClick {
                                    // Only button index 0 reported by the dialog continues to the
                                    // cancel-reason screen; any other index just closes the
                                    // dialog.
                                    if (it == 0) {
                                        startCancelORUpdateCauseActivity(
                                            this@OrderDetailActivity,
                                            doid ?: "",
                                            "",
                                            MyConstants.FROM_ORDER_DETAIL
                                        )
                                    }
                                }
                        }
                    }
                    HISTORY_ORDER -> {//查看聊天记录
                        scanHistory()
                    }
                }
            }
        }

        // The role is checked once at init, so the teacher-page click handler is registered only
        // for a non-teacher role.
        if (!getIS_MASTER(this)) {//当前角色不是老师，点击可以进老师详情页
            master_layout_main.singleClickListener {
                // Sets a global value on MyConstants before opening the teacher page, so later
                // code that reads it sees this value.
                MyConstants.PAY_CHANNEL = "app-order-details"
                startMasterActivity(
                    this@OrderDetailActivity,
                    orderDetailBean?.muid.toString()
                )
            }
            xiaoji.visible()
        } else {
            xiaoji.gone()
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.apply {
                orderDetailsBean?.let { bean ->
                    hideViewLoadSir()
                    orderDetailBean = bean
                    // The banner is shown only for a non-empty remindRefund.
                    if (!TextUtils.isEmpty(bean.remindRefund)) {
                        alert_top?.visible()
                        alert_top?.text = bean.remindRefund.toString()
                    }

                    orderTitle.text = "订单${bean.statusText}"
                    // temp_jiao shows for status "0" to "3", except when dpid is "20" with status
                    // "1", "2" or "3". Example: status "2" with dpid "20" hides it, and status "0"
                    // with dpid "20" shows it.
                    if (bean.status == "0" || bean.status == "1" || bean.status == "2"
                        || bean.status == "3"
                    ) {
                        temp_jiao.visible()
                        if (bean.dpid == "20"
                            && (bean.status == "1" || bean.status == "2" || bean.status == "3")
                        ) {
                            temp_jiao.gone()
                        }
                    } else {
                        temp_jiao.gone()
                    }
                    status_layout.singleClickListener {
                        when (bean.status) {
                            "1", "2", "3" -> {
                                if (bean.dpid == "20") {
                                }
                            }
                        }
                    }

                    //头像姓名简介
                    nickName.text = bean.nickName ?: ""
                    description.text = bean.rankName ?: ""
                    user_photo.loadAvatar(bean.photoURL?.fullImageUrl())
                    // Any sex value other than "1", including null, is shown as 女.
                    if (bean.sex != "1") {
                        sex.text = "女"
                    } else {
                        sex.text = "男"
                    }
                    address.text = bean.birth_Address ?: ""
                    birthday.text = "${bean.birthday} ${bean.lunarBirthday}"//阳历、阴历生日

                    if (TextUtils.isEmpty(bean.content)) {
                        mLlContent.gone()
                    } else {
                        mLlContent.visible()
                        content.text = bean.content ?: ""
                    }

                    //老师信息
                    val masterInfo = bean.masterInfo
                    name.text = masterInfo?.byName ?: ""
                    level?.text = masterInfo?.rankName ?: ""

                    if (TextUtils.isEmpty(masterInfo?.rankName)) {
                        level?.gone()
                    } else {
                        level?.visible()
                    }

                    avatar.loadRound(masterInfo?.photoURL)

                    // The stars fall back to 5 when mScore is missing or not numeric, while the
                    // text shows the raw string. Example: "4.8" gives 4.8 stars, and "abc" gives 5
                    // stars with the text "abc".
                    rating.rating = masterInfo?.mScore?.toFloatOrNull() ?: 5f
                    score.text = masterInfo?.mScore ?: "5.00"

                    // The observer runs on every refresh, so old tags are removed first to avoid
                    // duplicates.
                    if (tag_layout.childCount > 0) {
                        tag_layout.removeAllViews()
                    }

                    // An empty but non-null tag list still leaves the layout visible with no
                    // children.
                    if (masterInfo?.masterTag == null) {
                        tag_layout.gone()
                    } else {
                        tag_layout.visible()
                    }

                    masterInfo?.masterTag?.forEach {
                        createTag(tag_layout, it)
                    }

                    //简介
                    master_content.text = masterInfo?.resume ?: ""

                    //粉丝、解答数
                    gz?.text = "${masterInfo?.fansNum}粉丝"
                    dd?.text = "${masterInfo?.torder}解答"
                    hfsj?.text = "${masterInfo?.featured}"

                    // The review block appears only for status "3" with non-null review content;
                    // otherwise it is hidden.
                    if (bean.review != null && bean.review?.content != null && bean.status == "3") {
                        val review = bean.review

                        review_layout.visible()
                        // Plain review text is used when there is no reply button text or dpid is
                        // "20". Otherwise the button text is appended after a space, and only that
                        // suffix is made clickable.
                        if (TextUtils.isEmpty(review?.replyBtnText) || bean.dpid == "20") {
                            user_review.text = review?.content
                        } else {
                            user_review.movementMethod = LinkMovementMethod.getInstance()
                            val str = "${review?.content} ${review?.replyBtnText}"
                            val spannableString = SpannableString(str)
                            val clickableSpan = object : ClickableSpan() {

                                override fun onClick(widget: View) {
                                    startCommonReplyDetailActivity(this@OrderDetailActivity, doid ?: "")
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = ContextCompat.getColor(this@OrderDetailActivity, R.color.colorPrimary)
                                    ds.isUnderlineText = false
                                }
                            }
                            // The span covers just the trailing button text. Example: content
                            // "Good" and replyBtnText "Reply" give "Good Reply", length 10, so the
                            // span runs from 5 to 10.
                            spannableString.setSpan(
                                clickableSpan,
                                str.length - (review?.replyBtnText?.length ?: 0),
                                str.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            user_review.text = spannableString
                        }

                        if (TextUtils.isEmpty(review?.reply)) {
                            master_reply.gone()
                        } else {
                            master_reply.visible()
                            master_reply_tv.text = "老师回复：${review?.reply}"
                        }
                    } else {
                        review_layout.gone()
                    }


                    //订单信息
                    order_id.text = bean.doid ?: ""
                    time.text = bean.createTime ?: ""
                    project.text = bean.dpName
                    amount.text = "¥${bean.amount?.addZero()}"
                    // toInt drops any fraction, so a planAmount of "29.90" shows as "29". A
                    // missing or non-numeric value gives an empty finalPrice, and the discount
                    // rows are hidden.
                    val planAmount = bean.planAmount?.toBigDecimalOrNull()
                    val finalPrice = planAmount?.toInt()?.toString() ?: ""//优惠后

                    // price first shows the raw amount string. When a discount shows, price is
                    // replaced by amount minus planAmount, truncated. Example: amount "99" and
                    // planAmount "69" give yh_price " ¥69" and price "30". If the truncated
                    // difference is 0, the original amount stays.
                    val finalPriceNum: String = bean.amount.toString()//原本
                    price.text = finalPriceNum

                    if (!TextUtils.isEmpty(finalPrice) && (finalPrice.toIntOrNull() ?: 0) > 0) {
                        yh_temp.visible()
                        yh_price.visible()
                        yh_price.text = " ¥${finalPrice}"
                        val amount = bean.amount?.toBigDecimalOrNull()
                        if (planAmount != null && amount != null) {
                            val reduce = amount.subtract(planAmount)
                            if (reduce.toInt() != 0) {
                                price.text = reduce.toInt().toString()
                            }
                        }
                    } else {
                        yh_temp.gone()
                        yh_price.gone()
                    }

                    // The buttons are rebuilt from scratch on each result, so the old ones are
                    // removed first.
                    if (bottom_all_layout.childCount > 0) {
                        bottom_all_layout.removeAllViews()
                    }

                    val buttonStatus = bean.buttonStatus

                    // Each flag equal to "1" adds one button, in this fixed order. The order
                    // decides which button gets no top margin in createButton.
                    if (buttonStatus?.isShowPay == "1") {//去支付
                        createButton(
                            "立即支付",
                            R.drawable.order_detail_button_pay_bg
                        ) {
                            val intent = Intent(this@OrderDetailActivity, ConfirmMasterOrderActivity::class.java)
                            val transBean = TransBean()
                            transBean.aValue = bean.muid.toString()
                            transBean.bValue = bean.dpid.toString()
                            transBean.cValue = bean.doid.toString()
                            intent.putExtra("data", transBean)
                            ActivityUtils.startActivity(intent)
                            // This screen closes after the payment screen starts, so it will not
                            // refresh itself on return.
                            this@OrderDetailActivity.finish()
                        }
                    }

                    if (buttonStatus?.isShowChat == "1") {//去聊天
                        createButton("立即在线沟通", R.drawable.shape_btn_bg_f85f48_round3) {
                            // The chat opens with the other party: the order's uid when the
                            // current role is teacher, otherwise the teacher's muid.
                            val userId = if (getIS_MASTER(this@OrderDetailActivity)) {
                                bean.uid.toString()
                            } else {
                                bean.muid.toString()
                            }
                            goChat(userId)
                        }
                    }

                    if (buttonStatus?.isShowViewChat == "1") { //查看聊天记录
                        createButton("查看聊天记录", R.drawable.order_detail_button_history_bg) {
                            scanHistory()
                        }
                    }

                    if (buttonStatus?.isShowReivew == "1") {//评价
                        createButton("立即评价/晒单", R.drawable.order_detail_button_reply_bg) {
                            // With null reviewTags the button is still shown, but a click does
                            // nothing.
                            if (bean.reviewTags != null) {
                                startUserEvaluateActivity(this@OrderDetailActivity, doid, bean.reviewTags)
                            }
                        }
                    }

                    if (buttonStatus?.isShowShare == "1") {//晒单
                        createButton("我要晒单（奖励5-10元）", R.drawable.order_detail_button_share_bg) {
                            val intent = Intent(this@OrderDetailActivity, ShareOrderActivity::class.java)
                            val transBean = TransBean()
                            transBean.aValue = bean.doid.toString()
                            intent.putExtra("data", transBean)
                            ActivityUtils.startActivity(intent)
                        }
                    }

                    if (buttonStatus?.isShowReport == "1") { //备注订单
                        createButton("备注订单", R.drawable.order_detail_button_mark_bg) {
                            if (bean.reportTags != null) {
                                showShortMsg("备注订单")
                            }
                        }
                    }

                    // With no buttons, the container is hidden and xiaoji gets 10dp of bottom
                    // padding; otherwise the padding is removed.
                    if (bottom_all_layout.childCount == 0) {
                        bottom_all_layout.gone()
                        xiaoji.setPadding(0, 0, 0, getDp(10))
                    } else {
                        bottom_all_layout.visible()
                        xiaoji.setPadding(0, 0, 0, 0)
                    }

                    // Both teacher sections show only for a non-teacher role while needAudit is
                    // false.
                    if (!getIS_MASTER(this@OrderDetailActivity) && !needAudit) {//当前角色不是老师
                        master_layout_top.visible()
                        master_layout_main.visible()
                    } else {
                        master_layout_top.gone()
                        master_layout_main.gone()
                    }

                    if (needAudit) {
                        order_service_project?.gone()
                    }

                    //更多按钮
                    if (moreList.size > 0) {
                        moreList.clear()
                    }

                    if (buttonStatus?.isShowDelete == "1") {
                        moreList.add(ItemBean("删除订单", DELETE_ORDER))
                    }

                    if (buttonStatus?.isShowCancel == "1") {
                        moreList.add(ItemBean("更换老师", CANCEL_ORDER))
                    }

                    if (buttonStatus?.isShowHistoryChat == "1") {
                        moreList.add(ItemBean("查看聊天记录", HISTORY_ORDER))
                    }

                    // The more button is hidden when this result leaves no menu entries.
                    if (moreList.size == 0) {
                        more_btn.gone()
                    }
                }

                // Only a true result acts. It shows a toast, posts an EventDeleteBean with status
                // "1" on the default EventBus so subscribers elsewhere can react, and closes the
                // screen. A false result does nothing.
                deleteOrderBean?.apply {
                    if (this) {
                        showShortMsg("删除成功")
                        val eventBeanBus = EventDeleteBean()
                        eventBeanBus.status = "1"
                        EventBus.getDefault().post(eventBeanBus)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Shared by the more menu and the history button; it passes doid as aValue to the history
     * screen.
     */
    fun scanHistory() {//查看聊天记录
        val intent = Intent(this@OrderDetailActivity, ChatHistoryActivity::class.java)
        val transBean = TransBean()
        transBean.aValue = doid
        intent.putExtra("data", transBean)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Menu type codes. They only need to differ from each other, because the more_btn handler
     * matches on them.
     */
    val DELETE_ORDER = 111//删除订单
    val CANCEL_ORDER = 222//取消订单

    val HISTORY_ORDER = 333//查看聊天记录
    val moreList = ArrayList<ItemBean>()

    /**
     * The view is added before its layoutParams are read, because addView gives it
     * FlexboxLayout.LayoutParams from the parent; reading them before adding would fail the cast.
     * Each tag is 18dp high and as wide as its text.
     */
    fun createTag(tagLayout: FlexboxLayout, text: String) {
        MyTextView(tagLayout.context).apply {
            this.text = text
            tagLayout.addView(this)
            (layoutParams as FlexboxLayout.LayoutParams).apply {
                height = getDp18()
                width = FlexboxLayout.LayoutParams.WRAP_CONTENT
                layoutParams = this
            }
            setBackgroundResource(R.drawable.master_list_tag)
            setPadding(getDp7(), 0, getDp7(), 0)
            gravity = Gravity.CENTER
            setTextColor(0xFF999999.toInt())
            textSize = 10f
        }
    }

    private val MAX_DISTANCE = getDp(100).toFloat()

    private val MAX_MARGIN_TOP = getDp(50)
    private val MAX_MARGIN_BOTTOM = getDp(21)

    /**
     * Adds a full-width, 42dp-high button to bottom_all_layout and wires block to its click. The
     * view is added first so that its layoutParams are LinearLayout.LayoutParams from the parent.
     * The first button gets no top margin and later ones get 9dp. Returns the button.
     */
    fun createButton(text: String, bg: Int, block: () -> Unit): MyTextView {
        val button = MyTextView(this)
        bottom_all_layout.addView(button)
        (button.layoutParams as LinearLayout.LayoutParams).apply {
            // the new button is already added, so the first one leaves a count of 1
            if (bottom_all_layout.childCount == 1) {
                topMargin = 0
            } else {
                topMargin = getDp(9)
            }
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = getDp(42)
            button.layoutParams = this
        }
        button.apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 15f
            this.text = text
            setBackgroundResource(bg)
            // singleClickListener wraps the handler, and block runs inside it on each click it
            // lets through.
            singleClickListener {
                block.invoke()
            }
        }
        return button
    }
}
