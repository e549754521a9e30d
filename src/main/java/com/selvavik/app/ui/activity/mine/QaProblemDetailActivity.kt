/*
 * Shows the detail of one question post, lets the user reply with typed text or a recorded voice
 * clip, and sells extra reply times when the user has none left. fetchData builds the views and
 * listeners, then refresh asks MineViewModel for the post and user data; replies also go through
 * MineViewModel, and a successful reply clears the input and refreshes again. Voice replies run
 * record, optional preview, upload through ImageUploadViewModel, then replyTie with the uploaded
 * path. Buying times runs ReplyTimesUseUpDialog, then an order from MasterViewModel, then
 * PayDialog, then a payment request, then paySuccess, which refreshes the page. Voice state (path,
 * length, countdown handler, animator) is held in fields shared by the recorder, the preview
 * player and clearVoiceStyle.
 */
package com.selvavik.app.ui.activity.mine

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.selvavik.app.GlideApp
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.AddTimesDialog
import com.selvavik.app.dialog.PayDialog
import com.selvavik.app.dialog.ReplyTimesUseUpDialog
import com.selvavik.app.easeui.widget.EaseVoiceRecorderView
import com.selvavik.app.easeui.widget.VoiceCallBack
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.PaypalPayBean
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.entity.TieListBean
import com.selvavik.app.epoxy.controller.QaProblemDetailController
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.getIS_MASTER
import com.selvavik.app.ext.setG_BALANCE
import com.selvavik.app.ext.getG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.visible
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.requestHeight
import com.selvavik.app.ext.getBarHeight
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.textChange
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.expandClickArea
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import java.io.File
import java.math.BigDecimal
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_qa_problem_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QaProblemDetailActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Read from the launching intent in initViews.
     */
    var position: Int = 0
    var tieList: Array<TieListBean>? = null
    var voicePlayer: EaseChatRowVoicePlayer? = null

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    var addTimesDialog: AddTimesDialog? = null

    /**
     * Scroll offset in pixels past which the compact back bar replaces the normal title.
     */
    val markeValue = 50.dp
    /**
     * Used only in the character counter text.
     */
    private val MAX_EDIT_NUM = 300

    private val hint = "老师请认真回复，回复详细更有机会被采纳哦!"

    /**
     * Post id from the intent's "KEY" extra, or empty if it is missing; sent as "bid" with every
     * detail request and reply.
     */
    internal var bid = ""

    val controller by lazy { QaProblemDetailController() }
    /**
     * tieBean supplies the reply-count checks; replayBean and dataBean decide the reply hint and
     * the "pid" sent.
     */
    internal var tieBean: TieDetailBean? = null
    internal var replayBean: TieDetailBean.ReplyListBean? = null
    internal var dataBean: TieDetailBean.ReplyListBean.DataBean? = null

    /**
     * The scroll listener does nothing while this is false.
     */
    internal var loadSuccess = false

    override fun getLayoutId(): Int {
        return R.layout.activity_qa_problem_detail
    }

    fun initViews() {
        sTitle("详情")
        visible(commonRightImageLayout)
        commonRightImageChild?.loadNormal(R.mipmap.wd_kefu)
        commonRightImageLayout?.setOnClickListener {
            startWxAdmin()
        }
        toolbar.setBackgroundColor(0)
        bid = intent.getStringExtra("KEY") ?: ""
        position = intent.getIntExtra("position", 0)
        tieList = intent.getSerializableExtra("tieList") as Array<TieListBean>?
        recycler_view.setControllerAndBuildModels(controller)
        showViewLoadSir(smartRefreshLayout)

        // The bar swap follows the total scroll offset, not the direction: above 50dp the back
        // layout shows and the title hides, otherwise the reverse.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loadSuccess) return
                if (recyclerView.computeVerticalScrollOffset() > markeValue) {
                    visible(qa_common_back_layout)
                    gone(commonTitle)
                } else {
                    gone(qa_common_back_layout)
                    visible(commonTitle)
                }
            }
        })
        controller.setOnClickAdd(AddTimesDialogAction(this))
        controller.setOnClick(ReplyActionHandler(this))
        // true pays from balance with the stored order; false goes through getPayMsg for an
        // external channel.
        payDialog?.setCallback {
            if (it) {
                val map = HashMap<String, String>()
                map["doid"] = refreshRankingOrder?.id.toString()
                map["type"] = refreshRankingOrder?.payType.toString()
                orderViewModel.payBalance(map)
            } else {
                getPayMsg()
            }
        }
        payDialog?.setQuickPayCheckListener {
            showLoading2()
            orderViewModel.getQuickPayResult(it)
        }

        // Sizes the overlay back layout to the measured toolbar height and pads its top by the bar
        // height so it sits in the same place as the toolbar.
        SizeUtils.forceGetViewSize(toolbar) {
            requestHeight(qa_common_back_layout, it.height)
            qa_common_back_layout.setPadding(0, getBarHeight(), 0, 0)
        }

        // A positive keyboard height shows the input panel. If both reply targets are set, the
        // dataBean hint wins because it is applied second. When the keyboard closes, the default
        // hint comes back.
        KeyboardUtils.registerSoftInputChangedListener(this) { i ->
            if (i > 0) {
                visible(input_layout)
                visible(shadow)
                if (replayBean != null) {
                    edit_text.hint = "回复@${replayBean?.nickName}:"
                }
                if (dataBean != null) {
                    edit_text.hint = "回复@${dataBean?.nickName}:"
                }
                edit_text.rFocus(true)
            } else {
                edit_text.rFocus(false)
                gone(input_layout)
                gone(shadow)
                edit_text.hint = hint
            }
        }
        edit_text.textChange {
            edit_num.text = "${it.length}/$MAX_EDIT_NUM"
        }
        edit_text.hint = hint
        send.singleClickListener {
            // Blank or whitespace-only input is rejected before any count check or request.
            val s = edit_text.text?.toString()?.trim() ?: ""
            if (TextUtils.isEmpty(s)) {
                showShortMsg("请输入回复内容")
                return@singleClickListener
            }
            // A missing count is treated as "0". Both counts are compared as decimal strings, so a
            // non-numeric value would throw here.
            val surplusReplyNumber = tieBean?.surplusReplyNumber ?: "0"
            if (BigDecimal(surplusReplyNumber) > BigDecimal.ZERO && tieBean?.masteSurplusReplyNumber == "0") {
                showPayOfReplyTimesZero()
                return@singleClickListener
            }
            val map = HashMap<String, String>()
            map["bid"] = bid
            // When both targets are set, dataBean's pid overwrites replayBean's FBID. With neither
            // set, no "pid" is sent.
            if (replayBean != null)
                map["pid"] = replayBean?.FBID ?: ""
            if (dataBean != null)
                map["pid"] = dataBean?.pid ?: ""
            map["content"] = s
            vm?.replyTie(map)
        }

        closeReply?.singleClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        // Widens the touch target by 30dp around the view.
        SurplusReplyNumber0.expandClickArea(30.dp)
        SurplusReplyNumber0?.singleClickListener {
            // Tapping only consumes the click
        }

        // Opens the voice panel in its recording state, with the mic shown and the preview
        // controls hidden.
        voice_btn?.singleClickListener {
            visible(s_layout)
            visible(s_second)
            visible(voice_recorder)
            visible(press_speak)
            visible(voice_png)
            gone(voice_bf)
            gone(speed_layout)
            showVoiceLayout()
        }
        voice_shadow?.singleClickListener {
            closeVoiceLayout()
        }
        voice_recorder?.setVoiceCallBack(object : VoiceCallBack {
            override fun cancelEvent() {
                clearVoiceStyle()
            }

            // Keeps the latest second count from the recorder; it later decides the two-second
            // minimum and becomes the content of the voice reply.
            override fun timeDown(time: Long) {
                voiceLength = time
                press_speak.text = "${voiceLength}s"
            }

            override fun totalTime(time: Int) {
            }

            override fun downEvent() {
                GlideApp.with(this@QaProblemDetailActivity).asGif().load(R.mipmap.voice_gif).into(voice_png)
            }

            override fun upEvent() {
                voice_png.setImageResource(R.mipmap.voice_gif)
                press_speak.text = "按住说话"
            }
        })
        voice_png.setOnTouchListener { v, event ->
            voice_recorder.onPressToSpeakBtnTouch(v, event, object : EaseVoiceRecorderView.EaseVoiceRecorderCallback {
                override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Long) {
                    // Uses voiceLength from timeDown, not voiceTimeLength, so a one-second clip
                    // gets discarded through clearVoiceStyle.
                    if (voiceLength >= 2) {
                        press_speak.visibility = View.INVISIBLE
                        visible(speed_layout)
                        s_second.text = "${voiceLength}s"
                        voicePath = voiceFilePath
                        changeRightBtnStyle(true)
                        changeLeftBtnStyle(true)
                    } else {
                        clearVoiceStyle()
                    }
                }
            })
            // Returning false leaves the touch event unconsumed after the recorder has seen it.
            false
        }
        voice_right_btn?.singleClickListener {
            if (TextUtils.isEmpty(voicePath)) {
                showShortMsg("请先录制音频")
                return@singleClickListener
            }
            // The upload result arrives through the voiceUploadViewModel observer, which sends the
            // reply.
            voiceUploadViewModel.uploadVoice(File(voicePath))
        }
        voice_left_btn?.singleClickListener {
            clearVoiceStyle()
        }
        voice_bf?.setOnClickListener {
            if (voicePath.isBlank()) return@setOnClickListener
            // The player and its callback are created only on the first tap, so later taps reuse
            // the same callback.
            if (voicePlayer == null) {
                voicePlayer = EaseChatRowVoicePlayer.getInstance(this)
                voicePlayer?.callBack = object : VoiceCallBack {
                    override fun timeDown(time: Long) {
                    }

                    override fun totalTime(time: Int) {
                        // Acts only while no countdown is running, so repeated totalTime calls
                        // during one playback do not restart the bar animation or the timer.
                        if (currentPlaySecond == 0) {
                            currentPlaySecond = time
                            // 语音条动画
                            val width = speed_layout.width - s_layout.width
                            // Slides the bar across the free width of speed_layout over the clip
                            // length. For example, a 400px track with a 100px bar and 5 seconds
                            // moves 300px in 5000 ms.
                            objAnim = ObjectAnimator.ofFloat(s_layout, "translationX", 0F, width.toFloat()).apply {
                                duration = (currentPlaySecond * 1000).toLong()
                                start()
                            }
                            // 倒计时
                            voiceHandler = Handler(Looper.getMainLooper())
                            // Drops any pending tick before starting, so only one countdown chain
                            // runs.
                            voiceHandler?.removeCallbacks(voiceRun)
                            voiceRun.run()
                        }
                    }

                    override fun downEvent() {
                        // 播放开始 开始计算多少秒
                        voice_bf.setImageResource(R.mipmap.yy_zt)
                    }

                    override fun upEvent() {
                        clearVoiceStyle()
                        // 播放停止状态
                        currentPlaySecond = 0
                    }

                    override fun cancelEvent() {
                    }
                }
            }
            visible(s_layout)
            visible(s_second)
            voice_recorder.visibility = View.INVISIBLE
            press_speak.visibility = View.INVISIBLE
            visible(voice_bf)
            visible(speed_layout)
        }

        // A non-null path means the clip uploaded. The reply then carries the duration in seconds
        // as "content" and the uploaded path as "imagesurl", and the panel is closed and reset.
        voiceUploadViewModel.liveData.observe(this) {
            it.path?.run {
                val map = HashMap<String, String>()
                map["bid"] = bid
                map["content"] = "${voiceLength}"
                map["imagesurl"] = this
                vm?.replyTie(map)
                closeVoiceLayout()
                clearVoiceStyle()
            }
        }
    }


    /** 显示付费提钱*/
    internal val payDialog: PayDialog? by lazy { PayDialog.getInstance(this) }
    /**
     * Order returned by the create-order request; its id and payType feed both balance payment and
     * getPayMsg.
     */
    internal var refreshRankingOrder: HideCommentOrderBean? = null
    private val orderViewModel by lazy { MasterViewModel() }
    /**
     * Builds the payment request from the order and the channel picked in the dialog. A price that
     * is not a number throws in the BigDecimal constructor, and the catch then ends the method
     * with no request sent.
     */
    private fun getPayMsg() {
        try {
            val map = HashMap<String, String>()
            map["order_no"] = refreshRankingOrder?.id.toString()
            var formerPayPrice = payDialog?.getFormerPayPrice().toString()
            var price = BigDecimal(formerPayPrice)
            map["channel"] = payDialog?.getChannel() ?: ""
            map["type"] = refreshRankingOrder?.payType.toString()
            // The quick-pay token is attached only for the "fast_pay" channel.
            if (map["channel"] == "fast_pay") {
                map["token_no"] = payDialog?.quickPayTokenNo() ?: ""
            }

            val payUrl = getG_WEBVIEW_PAY_URL()
            // 易支付微信小程序
            if (payUrl.contains("ada_wx_lite") && payDialog?.isWeChatMiniAvailable() == true) {
                price = price.multiply(BigDecimal.valueOf(1))
                map["amount"] = "${price}"
                map["channel"] = "ada_wx_lite"
                orderViewModel.getPayMsg(map)
                return
            }

            // 虎皮椒微信小程序
            if (payUrl.contains("xunhupay_wechat") && payDialog?.isWeChatMiniAvailable() == true) {
                price = price.multiply(BigDecimal.valueOf(1))
                map["amount"] = "${price}"
                map["channel"] = "xunhupay_wechat"
                orderViewModel.getPayMsg(map)
                return
            }

            // In every other case the amount is multiplied by 100, so "12.5" becomes "1250.0", and
            // is also handed to the dialog's PaypalPayBean.
            price = price.multiply(BigDecimal.valueOf(100))
            map["amount"] = "${price}"
            payDialog?.run {
                setPaypalPayBean(PaypalPayBean(refreshRankingOrder?.id.toString(), refreshRankingOrder?.payType.toString(), map["amount"] ?: ""))
            }
            // The request is sent here only when mini availability is false and isSumaPaySelect is
            // false; otherwise the dialog keeps the prepared bean.
            if (payDialog?.run { !isWeChatMiniAvailable() && !isSumaPaySelect } == true) {
                orderViewModel.getPayMsg(map)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Confirming the dialog creates an order of type "24"; the resulting hideCommentOrderBean
     * opens the pay dialog in initObserver.
     */
    internal fun showPayOfReplyTimesZero() {
        ReplyTimesUseUpDialog {
            orderViewModel.createOrderOfDeletePosts(mapOf("type" to "24"))
        }.showInActivity(this)
    }

    private fun startWxAdmin() {
        goChat(MyConstants.ADMIN)
    }

    /**
     * Set on every resume so that paySuccess recognises payments made from this page.
     */
    override fun onResume() {
        super.onResume()
        appInstance()?.payPageSign = "PAY_MASTER_ADD_REPLY_TIMES"
    }

    /** 付费成功*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(payResult: PaySuccess?) {
        // Events that arrive after the activity is gone, or that carry another page's sign, are
        // ignored; a match dismisses the dialog and refreshes after the message.
        if (!ActivityUtils.isActivityAlive(this)) return
        when (appInstance()?.payPageSign) {
            "PAY_MASTER_ADD_REPLY_TIMES" -> showShortMsg("操作成功", this) {
                payDialog?.dismiss()
                refresh()
            }
        }
    }

    /**
     * Returns the voice panel to its recording state: no path, zero seconds, countdown stopped,
     * animation cancelled, bar at the start and the shared player stopped. Called on cancel, on a
     * too-short clip, when playback ends and after an upload.
     */
    private fun clearVoiceStyle() {
        press_speak.text = "按住说话"
        visible(voice_png)
        voice_png.setImageResource(R.mipmap.voice_gif)
        gone(voice_bf)
        visible(press_speak)
        gone(speed_layout)
        changeLeftBtnStyle(false)
        changeRightBtnStyle(false)
        voicePath = ""
        s_layout?.translationX = 0F
        s_second.text = "0s"
        currentPlaySecond = 0
        if (voiceHandler != null) {
            voiceHandler?.removeCallbacks(voiceRun)
            voiceHandler = null
        }
        objAnim?.cancel()
        voice_bf.setImageResource(R.mipmap.yy_bf)
        EaseChatRowVoicePlayer.getInstance(this).stop()
        s_layout?.translationX = 0F
    }

    /** 模拟播放语音*/
    internal var voiceHandler: Handler? = null
    /**
     * Seconds left in the preview countdown; 0 means none is running, which totalTime relies on.
     */
    internal var currentPlaySecond = 0
    internal val voiceRun = HandlerRun()
    internal var objAnim: ObjectAnimator? = null

    /**
     * Shows the current value, schedules itself again in a second, then decrements. Starting from
     * 3 the label shows 3s, 2s, 1s; the last scheduled run sees 0 and stops the chain.
     */
    inner class HandlerRun : Runnable {
        override fun run() {
            if (currentPlaySecond <= 0) return
            s_second.text = "${currentPlaySecond}s"
            voiceHandler?.postDelayed(voiceRun, 1000)
            currentPlaySecond--
        }
    }

    /**
     * true marks the discard button as active once a clip is recorded; false restores the neutral
     * style.
     */
    internal fun changeLeftBtnStyle(change: Boolean) {
        if (change) {
            voice_left_btn.setBackgroundResource(R.drawable.round_voice_select)
        } else {
            voice_left_btn.setBackgroundResource(R.drawable.round_bf)
        }
    }

    /**
     * true marks the send button as active; false restores the neutral style.
     */
    internal fun changeRightBtnStyle(change: Boolean) {
        if (change) {
            voice_right_btn.setBackgroundResource(R.drawable.round_red)
        } else {
            voice_right_btn.setBackgroundResource(R.drawable.round_bf)
        }
    }

    internal fun showVoiceLayout() {
        visible(voice_layout)
        visible(voice_shadow)
    }

    /**
     * Hides the panel only; the recorded state stays until clearVoiceStyle runs.
     */
    private fun closeVoiceLayout() {
        gone(voice_layout)
        gone(voice_shadow)
    }

    /**
     * Empty means nothing is recorded; the send button and the preview tap both check this.
     */
    private var voicePath: String = ""
    private var voiceLength: Long = 0
    val voiceUploadViewModel by lazy { ImageUploadViewModel() }

    fun getVoiceLength(): Long {
        return voiceLength
    }

    fun setVoiceLength(voiceLength: Long) {
        this.voiceLength = voiceLength
    }

    fun getVoicePath(): String {
        return voicePath
    }

    fun setVoicePath(voicePath: String) {
        this.voicePath = voicePath
    }

    /**
     * True only for a master whose remaining count is exactly the string "0"; a null post gives
     * false.
     */
    fun masterNotReply(): Boolean {
        if (this.getIS_MASTER() && tieBean?.surplusReplyNumber == "0") return true
        return false
    }

    /**
     * Resets the text and the counter together, since the counter is otherwise updated only on
     * text changes.
     */
    internal fun clear() {
        edit_text.setText("")
        edit_num.text = "0/$MAX_EDIT_NUM"
    }

    /**
     * initViews has to run before refresh, because it reads bid from the intent.
     */
    override fun fetchData() {
        initViews()
        refresh()
    }

    /**
     * Requests the post detail for bid and the user's own data; results come back through
     * vm.liveData.
     */
    fun refresh() {
        val map = HashMap<String, String>()
        map["bid"] = bid
        vm?.getTieDetailData(map)
        vm?.getMineData()
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

    /**
     * Always returns false, whatever the view or event.
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        return false
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
    }

    /**
     * Reloads when the user comes back from another screen, for example after paying elsewhere.
     */
    override fun onRestart() {
        super.onRestart()
        refresh()
    }

    /**
     * Stops any playback and pending countdown ticks so they do not run after the views are gone;
     * failures are swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val chatPlayer = EaseChatRowVoicePlayer.getInstance(this)
            chatPlayer.stop()
            if (voiceHandler != null) {
                voiceHandler?.removeCallbacks(voiceRun)
                voiceHandler = null
            }
            if (voicePlayer?.isPlaying == true) voicePlayer?.stop()
        } catch (e: Exception) {
        }
    }

    // 付费相关
    private var credit = "0"
    fun getCredit(): String {
        return credit
    }

    fun setCredit(credit: String) {
        this.credit = credit
    }

    /**
     * Two observers share vm.liveData. This one reacts to a posted reply by clearing the input,
     * closing the keyboard and reloading; to added times with a message and a reload; and to a
     * deleted post by finishing the page.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, QaProblemDetailObserver(this))
        vm?.liveData?.observe(this){
            it.apply {
                if (replyTieData != null) {
                    clear()
                    KeyboardUtils.hideSoftInput(this@QaProblemDetailActivity)
                    // 刷新数据列表焦点
                    refresh()
                }
                if (increaseTimesSuccess == true) {
                    showShortMsg("操作成功")
                    refresh()
                }

                if (deletePostsSuccess == true) {
                    showShortMsg("删除成功")
                    finish()
                }
            }
        }
        // Each field of the order model's result that is set leads to its own step, and several
        // can act on one emission.
        orderViewModel.liveData.observe(this) {
            it.apply {
                // Hands the returned url to the dialog; a null url throws here.
                if (payResultDataHpj != null) {
                    hideLoading2()
                    payDialog?.payHpj(payResultDataHpj!!.url!!)
                }

                // A new order is kept for the payment step, its balance is stored, and the dialog
                // opens with the order amount.
                if (hideCommentOrderBean != null) {
                    refreshRankingOrder = hideCommentOrderBean
                    this@QaProblemDetailActivity.setG_BALANCE(hideCommentOrderBean?.balance ?: "0")
                    payDialog?.show()
                    payDialog?.setPrice(hideCommentOrderBean?.amount)
                }

                // A balance payment success runs the same paySuccess path as an event from the
                // bus.
                if (paySuccessBean == true) {
                    paySuccess(PaySuccess().apply {
                        platform = "YE"
                    })
                }

                // Both payment result forms are passed to the dialog, and a failure there shows a
                // payment-failed message instead of crashing.
                if (payResultDataVoNew != null) {
                    hideLoading2()
                    try {
                        payDialog?.payNew(payResultDataVoNew!!)
                    } catch (e: Exception) {
                        showShortMsg("支付失败")
                    }
                }

                if (payResultDataVo != null) {
                    try {
                        payDialog?.pay(payResultDataVo!!)
                    } catch (e: Exception) {
                        showShortMsg("支付失败")
                    }
                }

                if (fastPayResultDataVo != null) {
                    hideLoading2()
                    payDialog?.fastPay(fastPayResultDataVo ?: return@apply)
                }

                // Any quick-pay result closes the loading state and the dialog, but only true goes
                // on to paySuccess.
                if (quickPayResult != null) {
                    hideLoading2()
                    payDialog?.dismiss()
                    if (quickPayResult == true) {
                        paySuccess(null)
                    }
                }
            }
        }
    }
}
