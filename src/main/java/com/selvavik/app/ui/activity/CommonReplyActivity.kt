/*
 * Loads one order review by a doid taken from the intent's TransBean and shows the reviewer's
 * details, three star ratings and the review text, with an optional teacher reply box. fetchData
 * sends the doid to the MineViewModel, and initObserver reacts to each liveData emission: a
 * commonReplyBean fills the views and picks the reply mode, while a true postMasterReplyUserStatus
 * ends the screen. The same doid is used by the detail request and by the reply post, so fetchData
 * must set it before a reply is sent.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_common_reply.*

/**
 *
 * 订单回复界面
 *
 */
class CommonReplyActivity : BaseVmActivity<MineViewModel>() {

    override fun createVm(): MineViewModel = MineViewModel()

    private var mTransBean: TransBean? = null
    // Set in fetchData and read again when a reply is submitted, so both requests target the same
    // review.
    var doid: String? = null

    override fun getLayoutId(): Int = R.layout.activity_common_reply

    override fun onCreateV(savedInstanceState: Bundle?) {

        sTitle("订单评价回复")
    }

    override fun fetchData() {

        // The loading state stays on smartRefreshLayout until the observer calls hideViewLoadSir
        // once detail data arrives.
        showViewLoadSir(smartRefreshLayout)

        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }

        doid = mTransBean?.aValue.toString()

        val map = hashMapOf<String, String>()
        // A null doid is sent as an empty string, so the map only ever holds non-null values.
        map["doid"] = doid ?: ""
        vm?.getCommonOrderReviewReplyDetail(map)
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this, Observer { mineUiModel ->
            with(mineUiModel) {
                this?.run {
                    commonReplyBean?.let { info ->
                        hideViewLoadSir {
                            name.text = info.nickName ?: ""
                            dp_name.text = info.dpName ?: ""
                            sex.text = info.sexName
                            address.text = info.birth_Address ?: ""
                            birthday.text = info.birthday ?: ""

                            // Each rating string is parsed to a float, so "4.5" gives 4.5 stars,
                            // while null or non-numeric text such as "abc" falls back to a full 5
                            // stars.
                            service_attitude_star.rating = info.manner?.toFloatOrNull()
                                ?: 5f
                            reply_speed_star.rating = info.respond?.toFloatOrNull() ?: 5f
                            quality_star.rating = info.accuracy?.toFloatOrNull() ?: 5f

                            content.text = info.content
                            // A non-empty reply shows the teacher's reply read-only; with no
                            // reply, IsReply of "0" hides all reply input, and any other value
                            // shows it.
                            if (info.reply.isNullOrEmpty()) {
                                gone(master_reply)
                                if (info.IsReply == "0") {
                                    gone(reply_user_layout)
                                    gone(enter)
                                } else {
                                    visible(enter)
                                    visible(reply_user_layout)

                                    // Stops the parent from intercepting touches, so drags inside
                                    // the edit box scroll its own text; returning false lets the
                                    // edit box still handle the event normally.
                                    reply_edit.setOnTouchListener { v, _ ->
                                        v.parent.requestDisallowInterceptTouchEvent(true)
                                        false
                                    }

                                    reply_edit.textChange {
                                        // Updates the counter on every change, e.g. 12 typed
                                        // characters show "12/140"; this only displays the count
                                        // and does not enforce the limit.
                                        content_num.text = "${it.length}/140"
                                    }

                                    enter.singleClickListener {
                                        val content = reply_edit.text?.toString() ?: ""
                                        // TextUtils.isEmpty only rejects a zero-length text, so
                                        // whitespace-only input such as "  " is still posted.
                                        if (TextUtils.isEmpty(content)) {
                                            showShortMsg("请输入内容")
                                            KeyboardUtils.showSoftInput(reply_edit)
                                            return@singleClickListener
                                        }

                                        val map = hashMapOf<String, String>()
                                        map["doid"] = doid ?: ""
                                        map["content"] = content
                                        vm?.postMasterReplyUser(map)
                                    }

                                    // The height is positive while the keyboard is open and zero
                                    // or less when it closes, which picks between the two button
                                    // margins below.
                                    KeyboardUtils.registerSoftInputChangedListener(this@CommonReplyActivity) { height ->
                                        if (height > 0) {
                                            //打开键盘固定按钮位置
                                            if (firstKeyboardHeight <= 0) {
                                                // Keeps only the first positive keyboard height
                                                // reported; later heights do not overwrite it.
                                                firstKeyboardHeight = height
                                            }

                                            enter.postDelayed({
                                                // The delayed block can run after the screen is
                                                // gone, so it returns early rather than touching
                                                // views of a dead activity.
                                                if (!ActivityUtils.isActivityAlive(this@CommonReplyActivity)) return@postDelayed

                                                val params = enter.layoutParams as ConstraintLayout.LayoutParams
                                                // With the keyboard open the send button sits 10 dp
                                                // from the bottom, against 18 dp when it is closed.
                                                params.bottomMargin = 10.getDp()
                                                enter.layoutParams = params

                                                // Scrolling is posted after the margin change so the
                                                // layout pass has run, letting the view scroll to
                                                // the true bottom before the edit box regains focus.
                                                scrollView.post {
                                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN)

                                                    reply_edit.rFocus(true)
                                                }
                                            }, 70L)
                                        } else {
                                            //关闭键盘固定按钮位置
                                            val params = enter.layoutParams as ConstraintLayout.LayoutParams
                                            params.bottomMargin = 18.getDp()
                                            enter.layoutParams = params
                                        }
                                    }
                                }
                            } else {
                                //老师回复
                                visible(master_reply)
                                // An existing reply is shown as text only and no reply input is
                                // set up in this branch.
                                master_reply_tv.text = "老师回复：${info.reply}"
                            }
                        }
                    }
                }

                // Only a true status triggers the success message and closes the screen once the
                // message's callback runs; false or null leaves the screen open.
                this?.postMasterReplyUserStatus?.let { data ->
                    if (data) {
                        showShortMsg("回复成功", this@CommonReplyActivity, callBack = {
                            ActivityUtils.finishActivity(this@CommonReplyActivity, true)
                        })
                    }
                }
            }
        })
    }

    override fun needUseSoftInput(): Boolean = true

    var firstKeyboardHeight = 0

}
