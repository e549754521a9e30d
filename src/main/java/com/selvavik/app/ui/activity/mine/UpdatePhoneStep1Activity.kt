/*
 * Drives the first step of changing the account phone number: it shows the current number in
 * masked form, requests a verification code for it, and collects a four-digit code typed into a
 * hidden edit field. Each keystroke copies the typed characters into four separate digit boxes and
 * slides an underline marker to the next empty box; a blinking alpha animation runs on that marker
 * until the fourth digit is entered. The send button starts a 60-second countdown that re-posts
 * this activity's Runnable once per second until it reaches zero. Pressing enter with exactly four
 * characters passes the code under the "KEY" extra to UpdatePhoneStep2Activity and closes this
 * screen.
 */
package com.selvavik.app.ui.activity.mine

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getG_COUNTRY
import com.selvavik.app.ext.getG_USER_PHONE
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.phoneEncrypt
import com.selvavik.app.ext.resetMarginLeft
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyTextView
import kotlin.math.abs

class UpdatePhoneStep1Activity : BaseVmActivity<MineViewModel>(), Runnable {

    override fun getLayoutId(): Int {
        return R.layout.activity_update_phone_step1
    }

    override fun createVm() = MineViewModel()

    private val loginViewModel by lazy { LoginViewModel() }

    override fun fetchData() {}

    /**
     * Assigns the handler before any click can reach postDelayed, so onCreateV must run this
     * before initCodeEvent or any user input.
     */
    fun initViews() {
        handler = Handler()
        sTitle("输入验证码")
        val userPhone = getG_USER_PHONE(this)
        val phone = phoneEncrypt()

        findViewById<MyTextView>(R.id.mobileEndCode).text = phone

        findViewById<MyTextView>(R.id.enter).singleClickListener {
                // Requires exactly four characters; any other length makes the tap do nothing.
                if (findViewById<MyEditText>(R.id.editVerifyCode).text?.length == 4) {
                    val intent = Intent(this, UpdatePhoneStep2Activity::class.java)
                    intent.putExtra(
                        "KEY",
                        findViewById<MyEditText>(R.id.editVerifyCode).text.toString()
                    )
                    ActivityUtils.startActivity(intent)
                    ActivityUtils.finishActivity(this, false)
                }
        }


        KeyboardUtils.showSoftInput(findViewById<MyEditText>(R.id.editVerifyCode))

        findViewById<MyTextView>(R.id.sendCode).singleClickListener {
            // countDown starts at -1 and is set back to 0 or below only by run, so taps during an
            // active countdown are ignored and no second request is sent.
            if (countDown <= 0) {
                countDown = COUNT_DOWN

                val params = HashMap<String, String>()
                params["cellphone"] = userPhone
                params["areacode"] = getG_COUNTRY(this)
                loginViewModel!!.getVerifyCode(params)

                // Starts the per-second countdown in run; the text colour set below stays until
                // run brings the count to zero.
                handler!!.postDelayed(this, 1000)
                findViewById<MyTextView>(R.id.sendCode).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.aaa
                    )
                )
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        initCodeEvent()
    }

    private fun initCodeEvent() {
        // Places the marker under the first box, one eighth of the screen width from the left
        // edge, before any input.
        resetMarginLeft(findViewById<View>(R.id.line), eighth)
        openAlphaAnim()

        findViewById<MyEditText>(R.id.editVerifyCode)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {

                    // Clears all four boxes first so deleted characters do not linger, then
                    // refills from the current text.
                    findViewById<MyTextView>(R.id.code0).text = ""
                    findViewById<MyTextView>(R.id.code1).text = ""
                    findViewById<MyTextView>(R.id.code2).text = ""
                    findViewById<MyTextView>(R.id.code3).text = ""

                    if (s != null) {
                        // Indices above 3 have no matching branch, so only the first four
                        // characters are shown.
                        for (i in 0 until s.length) {
                            when (i) {
                                0 -> findViewById<MyTextView>(R.id.code0).text = s[0].toString()
                                1 -> findViewById<MyTextView>(R.id.code1).text = s[1].toString()
                                2 -> findViewById<MyTextView>(R.id.code2).text = s[2].toString()
                                3 -> findViewById<MyTextView>(R.id.code3).text = s[3].toString()
                            }
                        }

                        openAnim()
                    }
                }
            })
    }

    override fun needUseSoftInput(): Boolean {
        return true
    }

    /**
     * Removes pending countdown callbacks so run is not posted again after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler!!.removeCallbacks(this)
    }


    /**
     * 倒数计数器
     */
    private var countDown = -1
    private val COUNT_DOWN = 60
    lateinit var handler: Handler

    /**
     * Centre of the first of four equal boxes, each a quarter of the screen wide, less a small dp
     * offset for the marker.
     */
    private val eighth = getScreenWidth(this) / 8 - 1.5.getDp()

    private var oa: ObjectAnimator? = null

    /**
     * Restarts the blink only if it is not already running, so a marker hidden after four digits
     * blinks again once a digit is deleted.
     */
    private fun resetAlphaAnim() {
        if (oa != null) {
            if (!oa!!.isStarted) {
                oa!!.start()
            }
        }
    }

    private fun openAnim() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }

        visible(findViewById<View>(R.id.line))

        val length = findViewById<MyEditText>(R.id.editVerifyCode).text?.length
        if (length != null) {
            val layoutParams = findViewById<View>(R.id.line).layoutParams as? ViewGroup.MarginLayoutParams
            var oldEndLeft = layoutParams?.leftMargin ?: 0
            // Targets the centre of box number length; for a 1080-pixel-wide screen and length 2
            // this is eighth + 540.
            var endLeft = eighth + (getScreenWidth(this) / 4 * length)

            resetAlphaAnim()

            // With four digits there is no next box, so the marker target becomes the last box
            // centre, the blink stops and the line is hidden.
            if (length > 3) {
                endLeft = getScreenWidth(this) - eighth
                cancelAlphaAnim()

                gone(findViewById<View>(R.id.line))
            }
            val offsetDistance = abs(oldEndLeft - endLeft)

            // Slides the left margin from its current value to the target over 300 ms, updating
            // the layout on each frame.
            val valueHorizontal = ValueAnimator.ofInt(oldEndLeft, endLeft)
            valueHorizontal.addUpdateListener {
                val endLeft = it.animatedValue as Int
                resetMarginLeft(findViewById<View>(R.id.line), endLeft)
            }
            valueHorizontal.duration = 300
            valueHorizontal?.start()
        }
    }

    private fun openAlphaAnim() {
        oa = ObjectAnimator.ofFloat(findViewById<View>(R.id.line), "alpha", 0f, 1f)
        // A repeat count of -1 repeats the 0-to-1 fade indefinitely until cancelAlphaAnim is
        // called.
        oa?.repeatCount = -1
        oa?.duration = 1000
        oa?.start()
    }

    private fun cancelAlphaAnim() {
        if (oa != null) {
            oa!!.cancel()
        }
    }

    /**
     * Runs once per second on the handler; for example, 60 becomes 59 and shows the count, and
     * when it reaches 0 the primary colour and plain label return and no further post is made.
     */
    override fun run() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }

        countDown--
        if (countDown <= 0) {
            findViewById<MyTextView>(R.id.sendCode).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            findViewById<MyTextView>(R.id.sendCode).text = "重新发送"
        } else {
            findViewById<MyTextView>(R.id.sendCode).text = "重新发送（" + countDown + "）"

            handler!!.postDelayed(this, 1000)
        }
    }
}
