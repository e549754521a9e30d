/*
 * Shows a bottom-anchored, full-width dialog where the user picks an amount of 2, 5 or 10 or types
 * one in, then hands that amount to a callback set by the caller. The money field is the shared
 * state: each preset tap and every text change in the edit field overwrite it, and the confirm
 * button reads it. Callers create the dialog with getInstance and register onClick before
 * confirming. The views are wired only when onCreate runs on the first show.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.entity.AddTimesBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.textChange
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

/**
 * 打赏弹窗
 * */
open class TalkPayDialog private constructor(context: Context, themeResId: Int) :
    AlertDialog(context, themeResId) {

    companion object {
        /**
         * The constructor is private, so every instance is created here with the custom_dialog3
         * theme.
         */
        fun getInstance(context: Context): TalkPayDialog {
            return TalkPayDialog(context, R.style.custom_dialog3)
        }
    }

    private var ivCancle: MyImageView? = null

    private var tvTwo: MyTextView? = null
    private var tvFive: MyTextView? = null
    private var tvTen: MyTextView? = null
    private var etMoney: MyEditText? = null
    private var tvBtn: MyTextView? = null
    var credit: Int = 0
    var timesList: List<AddTimesBean> = listOf(
        AddTimesBean(100, 5),
        AddTimesBean(300, 15),
        AddTimesBean(500, 25),
        AddTimesBean(900, 45)
    )

    /**
     * Receives the confirmed amount. While it is null, confirming only dismisses the dialog.
     */
    private var block: ((Int) -> Unit)? = null

    fun onClick(block: (Int) -> Unit) {
        this.block = block
    }


    /**
     * Current amount. Zero means nothing usable is chosen and blocks confirmation.
     */
    var money = 0


    override fun show() {
        // Any exception from the platform show is caught and ignored, so a failed show reaches no
        // caller.
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_talk_pay)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)


        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)

        // Clearing these flags lets the window take focus and the soft keyboard, which typing an
        // amount into etMoney needs.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        // The width only takes effect once the modified attributes are written back to the window.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params

        initView()


    }

    private fun initView() {
        ivCancle = findViewById(R.id.ivCancle)

        tvTwo = findViewById(R.id.tvTwo)
        tvFive = findViewById(R.id.tvFive)
        tvTen = findViewById(R.id.tvTen)
        etMoney = findViewById(R.id.etMoney)
        tvBtn = findViewById(R.id.tvBtn)
        ivCancle?.singleClickListener {
            dismiss()
        }
        tvTwo?.singleClickListener {
            // The three presets act as one exclusive group: each tap selects itself, clears the
            // other two and sets the amount.
            tvTwo?.isSelected = true
            tvFive?.isSelected = false
            tvTen?.isSelected = false
            money = 2
        }
        tvFive?.singleClickListener {
            tvTwo?.isSelected = false
            tvFive?.isSelected = true
            tvTen?.isSelected = false
            money = 5
        }
        tvTen?.singleClickListener {
            tvTwo?.isSelected = false
            tvFive?.isSelected = false
            tvTen?.isSelected = true
            money = 10
        }
        etMoney?.run {
            // Tapping the field only clears the preset highlights. The amount changes only when
            // text changes, so a preset value stays until the user types.
            this.setOnClickListener {
                tvTwo?.isSelected = false
                tvFive?.isSelected = false
                tvTen?.isSelected = false
            }
            this.textChange {
                val text = this.text.toString()

                if (text.isEmpty()) {
                    money = 0
                } else {
                    // Text that is not a number or is out of Int range, such as "12a", gives 0,
                    // the same as empty text.
                    val i = text.toIntOrNull() ?: 0
                    money = i
                }
            }
        }

        tvBtn?.singleClickListener {
            // A zero amount shows a toast and keeps the dialog open. It comes from no choice,
            // empty text or unparsable text.
            if (money == 0) {
                ToastUtils.showShort("请选择感谢金额")
            } else {
                block?.invoke(money)
                dismiss()
            }
        }


    }


}
