/*
 * Shows a bottom-sheet dialog for entering a six-digit SMS verification code. A hidden edit field
 * takes the typed text, and each change copies its characters into six separate boxes. A blinking
 * cursor line slides to the next empty box. Once six characters are entered, the code goes to
 * `listener` and the dialog closes. The dialog also runs a one-second countdown, posted to
 * `handler` with the dialog itself as the Runnable, which gates the resend link that asks the view
 * model for a new SMS code.
 */
package com.selvavik.app.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.R
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.resetMarginLeft
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.QuickPayViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyTextView

class QuickBindCardVerifyCodeDialog private constructor(context: Context, private val paymentId: String, private val phone: String, themeResId: Int) : AlertDialog(context, themeResId), Runnable {
    companion object {
        /**
         * Builds the dialog with the custom_dialog3 theme, because the constructor is private.
         */
        fun getInstance(context: Context, payment_id: String, phone: String): QuickBindCardVerifyCodeDialog {
            return QuickBindCardVerifyCodeDialog(context, payment_id, phone, R.style.custom_dialog3)
        }
    }

    var listener: ((vc: String) -> Unit)? = null
    var reSendSmsListener: (() -> Unit)? = null
    /**
     * Assigned only in initView during onCreate, so onStop relies on onCreate having run first.
     */
    lateinit var handler: Handler
    private var code: String? = null
    private var code0: MyTextView? = null
    private var code1: MyTextView? = null
    private var code2: MyTextView? = null
    private var code3: MyTextView? = null
    private var code4: MyTextView? = null
    private var code5: MyTextView? = null
    private var editVerifyCode: MyEditText? = null
    private var line: View? = null
    /**
     * Horizontal margin of the cursor under the first box; the screen is split into six slots of
     * width/6, and width/12 is half a slot, minus 1.5 dp. It is set in the init block further
     * down.
     */
    private val eighth: Int
    private var oa: ObjectAnimator? = null
    private var reSend: MyTextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_band_bank_card_verifycode)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        // Clearing this flag lets the dialog's window take the soft keyboard, which AlertDialog
        // otherwise blocks by default.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(true)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        initView()
    }

    /**
     * Stops the blinking and any pending countdown tick so neither keeps running after the dialog
     * is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        cancelAlphaAnim()
        handler.removeCallbacks(this)
    }

    /**
     * Stays -1 until initView starts the first 60-second countdown.
     */
    private var countDown = -1
    private val COUNT_DOWN = 60
    private fun initView() {
        val dismiss = findViewById<ImageView>(R.id.dialog_dismiss)
        dismiss?.setOnClickListener { dismiss() }
        code0 = findViewById(R.id.code0)
        code1 = findViewById(R.id.code1)
        code2 = findViewById(R.id.code2)
        code3 = findViewById(R.id.code3)
        code4 = findViewById(R.id.code4)
        code5 = findViewById(R.id.code5)
        editVerifyCode = findViewById(R.id.editVerifyCode)
        line = findViewById(R.id.line)
        reSend = findViewById(R.id.getVerifyCode)
        // Showing the keyboard is delayed 300 ms through the edit field's own queue rather than
        // called directly in onCreate.
        editVerifyCode?.let { it.postDelayed({ KeyboardUtils.showSoftInput(it) }, 300) }
        handler = Handler()
        initCodeEvent()
        countDown = COUNT_DOWN
        handler.postDelayed(this, 1000)
        reSend?.setOnClickListener {
            // Resend only works after the countdown has reached zero, so repeated taps during the
            // countdown send nothing.
            if (countDown <= 0) {
                countDown = COUNT_DOWN
                viewModel.createQuickPaySmsCode(mapOf("payment_id" to paymentId))
                handler.postDelayed(this, 1000)
                reSend?.setTextColor(ContextCompat.getColor(context, R.color.aaa))
            }
        }
    }

    private val viewModel = QuickPayViewModel()
    /**
     * Each tick decrements before testing. After the count is set to 60, the first tick one second
     * later shows 59. At 0 the link turns colorPrimary, shows the plain resend label, and stops
     * reposting.
     */
    override fun run() {
        if (--countDown <= 0) {
            reSend?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            reSend?.text = "重新发送"
        } else {
            reSend?.text = "重新发送（$countDown）"
            handler.postDelayed(this, 1000)
        }
    }

    private fun initCodeEvent() {
        line?.resetMarginLeft(eighth)
        openAlphaAnim()
        // Only afterTextChanged does any work.
        editVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // All six boxes are cleared first so that deleted characters disappear. Then one
                // box is refilled per remaining character, and any index above 5 is ignored.
                code0?.text = ""
                code1?.text = ""
                code2?.text = ""
                code3?.text = ""
                code4?.text = ""
                code5?.text = ""
                s?.let {
                    for (index in 0..s.lastIndex) {
                        when (index) {
                            0 -> {
                                code0?.text = s[0].toString()
                            }
                            1 -> {
                                code1?.text = s[1].toString()
                            }
                            2 -> {
                                code2?.text = s[2].toString()
                            }
                            3 -> {
                                code3?.text = s[3].toString()
                            }
                            4 -> {
                                code4?.text = s[4].toString()
                            }
                            5 -> {
                                code5?.text = s[5].toString()
                            }
                        }
                    }
                    openAnim()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    init {
        eighth = getScreenWidth(this) / 12 - (1.5).getDp()
    }

    /**
     * Moves the cursor to the slot after the last typed character, or finishes once the code is
     * complete.
     */
    private fun openAnim() {
        line.visible()
        val lengthChar = editVerifyCode?.text?.length ?: return
        val offsetX = (line?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                ?: 0
        // Example on a 1080 px screen with two characters typed: eighth + 180 × 2 = eighth + 360,
        // which is under the third box.
        val targetX = eighth + (getScreenWidth(this) / 6) * lengthChar
        // Restarts the blink if it has been cancelled, for example by onStop.
        resetAlphaAnim()
        // Six or more characters count as a complete code.
        if (lengthChar > 5) {
            getScreenWidth(this).toFloat()
            cancelAlphaAnim()
            line.gone()
            listener?.invoke(editVerifyCode?.text.toString() ?: "")
            dismiss()
        } else {
            val toBigSmall = Math.abs(offsetX - targetX)
            // Slides the left margin from its current value to the target over 300 ms.
            val va = ValueAnimator.ofInt(offsetX, targetX)
            va.addUpdateListener {
                val value = it.animatedValue as Int
                line?.resetMarginLeft(value)
            }
            va.duration = 300
            va.start()
        }

    }

    private fun openAlphaAnim() {
        // The layout must contain R.id.line, or this call throws. The line fades from invisible to
        // opaque, once per second, with no end.
        oa = ObjectAnimator.ofFloat(line!!, "alpha", 0.0f, 1f)
        oa?.repeatCount = ValueAnimator.INFINITE
        oa?.duration = 1000
        oa?.start()
    }

    private fun cancelAlphaAnim() {
        oa?.cancel()
    }

    private fun resetAlphaAnim() {
        if (oa != null && !oa!!.isStarted) {
            oa?.start()
        }
    }
}
