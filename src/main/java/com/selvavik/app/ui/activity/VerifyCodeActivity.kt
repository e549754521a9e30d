/*
 * Activity that takes a four-digit SMS code and, depending on the mode passed in the intent,
 * submits it for quick login or registration, for a password reset, or for account deletion. Setup
 * reads the intent extras, requests a code up front in the reset and deletion modes, and starts a
 * 60-second resend countdown. The activity is itself the Runnable that a Handler reposts once a
 * second. A TextWatcher copies the typed digits into four display cells, while a cursor line
 * blinks and slides across them. View model results come back through one LiveData observer, which
 * handles login, reset, code-sent and deletion outcomes.
 */
package com.selvavik.app.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.EventDeleteBean
import com.selvavik.app.ext.G_CHANNEL
import com.selvavik.app.ext.G_UID
import com.selvavik.app.ext.G_USER_PHONE
import com.selvavik.app.ext.G_USER_RANK
import com.selvavik.app.ext.exitMyApp
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.grayButtonBackground
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadingCompleteStyle
import com.selvavik.app.ext.loadingStyle
import com.selvavik.app.ext.priButtonBackground
import com.selvavik.app.ext.quickLoginOrRegist
import com.selvavik.app.ext.resetMarginLeft
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.LoginViewModel
import kotlinx.android.synthetic.main.activity_verify_code.*
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class VerifyCodeActivity : BaseVmActivity<LoginViewModel>(), Runnable {
    private var phone: String? = null
    private var code: String? = null
    private var pwd: String? = null
    /**
     * Mode key, matched exactly against the "KEY_LOGINTYPE" extra; any unknown mode does nothing
     * when the button is pressed.
     */
    private var loginType: String = "NORMALL"
    /**
     * Counts down remaining seconds; it is set to COUNT_DOWN before every chain of ticks and
     * reaches 0 or less when resend becomes allowed.
     */
    var countDown = -1
    val COUNT_DOWN = 60

    lateinit var handler: Handler
    private var oa: ObjectAnimator? = null
    override fun onCreateV(savedInstanceState: Bundle?) {
        initLayout()
    }

    private fun initLayout() {
        ClickUtils.applyPressedViewScale(enter)
        enter.singleClickListener {
            val text = editVerifyCode.text
            if (text != null) {
                // Only exactly four characters submit; any other length is ignored with no
                // message.
                if (text.length == 4) {
                    when (loginType) {
                        "NORMALL" -> {
                            val params = HashMap<String, String>().apply {
                                put("cellphone", phone.toString())
                                put("channel", G_CHANNEL)
                                put("source ", "")
                                put("vcode", editVerifyCode.text.toString())
                                put("areacode", code.toString())
                            }
                            enter.loadingStyle()
                            enter.isEnabled = false
                            // The lambda returns the button to its normal style and re-enables it
                            // after the login or register call.
                            vm?.autoLoginRegister(params) { enter.loadingCompleteStyle();enter.isEnabled = true }
                        }
                        "FORGET_PASSWORD" -> {
                            val params = HashMap<String, String>().apply {
                                put("cellphone", phone.toString())
                                put("password", pwd.toString())
                                put("vcode", editVerifyCode.text.toString())
                                put("areacode", code.toString())
                            }
                            enter.loadingStyle()
                            enter.isEnabled = false
                            // In reset mode the button stays disabled until the observer sees
                            // resetPassword == false.
                            vm?.resetPassword(params)
                        }
                        "DES_ACCOUNT" -> {
                            // Deletion mode leaves the button style and enabled state unchanged.
                            vm?.logoutAccount(HashMap<String, String>().apply {
                                put("act", "3")
                                put("uid", G_UID)
                                put("vcode", editVerifyCode.text.toString())
                                put("areacode", code.toString())
                            })
                        }
                    }
                }
            }
        }
        // Created before any postDelayed call below, since the countdown and resend paths depend
        // on it.
        handler = Handler()
        loginType = intent.getStringExtra("KEY_LOGINTYPE") ?: "NORMALL"
        when (loginType) {
            "FORGET_PASSWORD" -> {
            }
        }
        // Decides later which status is posted after a successful reset.
        editType = intent.getStringExtra("KEY_EDIT_TYPE")
        enter.grayButtonBackground()
        phone = intent.getStringExtra("PHONE")
        code = intent.getStringExtra("AREA_CODE")
        pwd = intent.getStringExtra("PASSWORD")
        // NORMALL mode requests no code here, but the countdown below still starts for every mode.
        when (loginType) {
            "FORGET_PASSWORD" -> {
                getVerifyCode()
            }
            "DES_ACCOUNT" -> {
                enter?.text = "确定注销"
                getVerifyCode()
            }
        }
        titleName.text = "输入短信验证码"
        // Shows the last four digits; for example "13800001234" gives "1234". Numbers of four
        // characters or fewer hide the hint.
        if (phone?.length ?: 0 > 4) {
            mobileEndCode.text =
                "已向您的手机" + (phone?.substring(phone?.length!! - 4)) + "发送验证码"
        } else {
            mobileEndCode.inVisible()
        }
        initCodeEvent()
        countDown = COUNT_DOWN
        // The first tick fires after one second and shows 59.
        handler.postDelayed(this@VerifyCodeActivity, 1000)
        reSend.singleClickListener {//重新发送
            // Presses are ignored while the countdown is running. run() leaves countDown at 0 when
            // it ends, which unlocks resend.
            if (countDown > 0)
                return@singleClickListener
            countDown = COUNT_DOWN
            getVerifyCode()
            handler.postDelayed(this@VerifyCodeActivity, 1000)
            reSend?.setTextColor(
                ContextCompat.getColor(
                    this@VerifyCodeActivity,
                    R.color.aaa
                )
            )
        }
    }

    private fun getVerifyCode() {
        var verifyCodeEntity = HashMap<String, String>().apply {
            // Missing phone or area code is sent as an empty string.
            put("cellphone", phone ?: "")
            put("areacode", code ?: "")
        }
        vm?.getVerifyCode(verifyCodeEntity)
    }

    /**
     * Left margin of the cursor line under the first cell: one eighth of the screen width minus
     * 1.5dp.
     */
    private val eighth = getScreenWidth() / 8 - 1.5.getDp()
    internal fun initCodeEvent() {
        line?.resetMarginLeft(eighth)
        openAlphaAnim()
        editVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // All four cells are cleared and then refilled, so deleting a digit empties its cell.
            // Characters past index 3 are ignored.
            override fun afterTextChanged(s: Editable?) {
                code0?.text = ""
                code1?.text = ""
                code2?.text = ""
                code3?.text = ""
                if (s == null) return
                for (i in 0 until s.length) {
                    when (i) {
                        0 -> code0?.text = s[0].toString()
                        1 -> code1?.text = s[1].toString()
                        2 -> code2?.text = s[2].toString()
                        3 -> code3?.text = s[3].toString()
                    }
                }
                openAnim()
            }
        })
    }

    override fun createVm(): LoginViewModel {
        return LoginViewModel()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_verify_code
    }


    /**
     * Each tick decrements and reposts itself. Starting from 60, ticks 1 to 59 show 59 down to 1,
     * and tick 60 reaches 0, switches the label to the primary colour and stops reposting. A tick
     * after the activity has died returns early.
     */
    override fun run() {
        if (!ActivityUtils.isActivityAlive(this)) return
        countDown--
        if (countDown <= 0) {
            reSend?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            reSend?.text = "重新发送"
            return
        }
        reSend?.text = "重新发送（$countDown）"
        handler.postDelayed(this, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so run() does not fire after destruction.
        handler.removeCallbacks(this)
        cancelAlphaAnim()
        oa = null
    }

    /**
     * Slides the cursor from its current margin to screenWidth / 6 * length + eighth over 300ms.
     * For example, a 1080px width with two digits gives 360 + eighth.
     */
    private fun openAnim() {
        if (!ActivityUtils.isActivityAlive(this)) return
        line.visible()
        val text = editVerifyCode.text
        if (text != null) {
            val length = text.length
            val startMarginLeft = (line.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

            var endMarginLeft: Int =
                getScreenWidth() / 6 * length + eighth
            // Restarts the blink if an earlier fourth digit cancelled it, for example after the
            // user deletes a digit.
            resetAlphaAnim()
            // Four digits hide the line, stop the blink and give the button its primary style.
            // Shorter input greys the button.
            if (length > 3) {//输入验证码结束
                endMarginLeft = getScreenWidth() - eighth
                oa?.cancel()
                line.gone()
                enter.priButtonBackground()
            }else{
                enter.grayButtonBackground()
            }
            var evaluator = ValueAnimator.ofInt(startMarginLeft, endMarginLeft).apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                    (it.animatedValue as Int).let {
                        line.resetMarginLeft(it)
                    }
                })
                duration = 300
            }

            evaluator.start()
        }
    }

    private fun openAlphaAnim() {
        // Fades the line in from 0 to 1 each second, forever. The animator is stored in oa so it
        // can be cancelled and restarted.
        oa = ObjectAnimator.ofFloat(line, "alpha", 0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
        }
        oa?.start()
    }

    private fun cancelAlphaAnim() {
        oa?.cancel()
    }

    private fun resetAlphaAnim() {
        // Starts the animator only when it is not already running, so repeated calls do not
        // restart the blink mid-fade.
        if (oa?.isStarted == false) {
            oa?.start()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // One state object can carry several results at once, so each field is checked
        // independently.
        vm?.liveData?.observe(this, Observer {
            it?.let { ui ->
                if (ui.loginByAccountPasswordBean != null) {
                    ui.loginByAccountPasswordBean?.let {
                        // Stores phone and rank globally, with an empty string when null, before
                        // handing the bean to quickLoginOrRegist.
                        G_USER_PHONE = it.cellPhone ?: ""
                        G_USER_RANK = it.userRank ?: ""
                        quickLoginOrRegist(it)
                    }
                }
                ui.resetPassword?.let { bo ->
                    if (bo) {
                        showShortMsg("密码重置成功", this@VerifyCodeActivity) {
                            val eventDeleteBean = EventDeleteBean()
                            // An editType of "1" posts status "101", and anything else, including
                            // null, posts "100". The activity posts the event and finishes after
                            // the message.
                            if (TextUtils.equals("1", editType)) {
                                eventDeleteBean.status = "101"
                            } else {
                                eventDeleteBean.status = "100"
                            }
                            EventBus.getDefault().post(eventDeleteBean)
                            finish()
                        }
                    } else {
                        enter.loadingCompleteStyle()
                        enter.isEnabled = true
                    }
                }
                // A successful code send puts the cursor back at the first cell, restarts the
                // blink and the 60-second countdown. The pending tick is removed first so only one
                // chain of ticks runs.
                if (ui.verifyCodeBean != null) {
                    line?.resetMarginLeft(eighth)
                    resetAlphaAnim()
                    countDown = COUNT_DOWN
                    handler.removeCallbacks(this@VerifyCodeActivity)
                    handler.postDelayed(this@VerifyCodeActivity, 1000)
                }

                // A successful deletion shows a message and exits the app. A false result does
                // nothing.
                ui.logoutAccountSuccess?.let { logoutAccountSuccess ->
                    if (logoutAccountSuccess) {
                        showShortMsg("注销账号成功！")
                        exitMyApp()
                    }
                }
            }
        })
    }


    override fun needUseSoftInput(): Boolean {
        return true
    }
    /**
     * Filled from the "KEY_EDIT_TYPE" extra during setup and read only by the reset success
     * handler.
     */
    private var editType:String?=null

    override fun statusTextColorIsBlack(): Boolean {
        return true
    }
}
