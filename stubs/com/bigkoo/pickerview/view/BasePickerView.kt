// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the panel
// with cancel, title and confirm over a row of wheels, shown at the bottom of the activity or as a dialog.
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.builder.PickerOptions

abstract class BasePickerView internal constructor(internal val options: PickerOptions) {

    protected val context: Context = options.context
    private val density = context.resources.displayMetrics.density

    private val titleView = headerText(options.titleText, Color.BLACK)
    protected val submitView = headerText(options.submitText, options.submitColor)
    private val cancelView = headerText(options.cancelText, options.submitColor)

    /** The wheels, each followed by its label when labels sit beside the wheels. */
    protected val wheelsLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(options.bgColor)
    }

    /** Everything the user sees: header, then what the subclass adds. */
    protected val contentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        isClickable = true
    }

    private var overlayFrame: FrameLayout? = null
    private var dialog: Dialog? = null

    init {
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(0xFFF5F5F5.toInt())
        }
        titleView.gravity = Gravity.CENTER
        header.addView(cancelView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)))
        header.addView(titleView, LinearLayout.LayoutParams(0, dp(44), 1f))
        header.addView(submitView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)))
        cancelView.setOnClickListener { dismiss() }
        submitView.setOnClickListener {
            onSubmit()
            dismiss()
        }
        contentContainer.addView(header)
        contentContainer.addView(wheelsLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Tells the listener what was picked; the picker closes after it. */
    protected abstract fun onSubmit()

    fun setTitleText(text: String?) {
        titleView.text = text
    }

    fun show() {
        if (isShowing()) return
        val parent = options.decorView ?: findActivity(context)?.findViewById<ViewGroup>(android.R.id.content)
        if (options.isDialog || parent == null) {
            showDialog()
            return
        }
        val frame = overlayFrame ?: FrameLayout(context).apply {
            setBackgroundColor(0x60000000)
            setOnClickListener { if (options.outSideCancelable) dismiss() }
            isFocusableInTouchMode = true
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                if (event.action == KeyEvent.ACTION_UP) dismiss()
                true
            }
            overlayFrame = this
        }
        (contentContainer.parent as ViewGroup?)?.removeView(contentContainer)
        frame.addView(contentContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        parent.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.requestFocus()
    }

    fun dismiss() {
        dialog?.dismiss()
        overlayFrame?.let { (it.parent as ViewGroup?)?.removeView(it) }
    }

    internal fun isShowing(): Boolean = dialog?.isShowing == true || overlayFrame?.parent != null

    private fun showDialog() {
        val shown = dialog ?: Dialog(context).also { dialog = it }
        if (contentContainer.parent == null) {
            shown.requestWindowFeature(Window.FEATURE_NO_TITLE)
            shown.setContentView(contentContainer)
        }
        shown.setCanceledOnTouchOutside(options.outSideCancelable)
        shown.show()
    }

    /** Adds a wheel (and its label beside it, for centre labels) to the wheel row. */
    internal fun addWheel(label: String?): Wheel {
        val picker = NumberPicker(context).apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            isVerticalFadingEdgeEnabled = options.alphaGradient
            if (Build.VERSION.SDK_INT >= 29) {
                textSize = sp(options.contentTextSize)
                setTextColor(options.textColorCenter)
            }
        }
        val height = (3 * sp(options.contentTextSize) * options.lineSpacingMultiplier * 1.2f).toInt()
        wheelsLayout.addView(picker, LinearLayout.LayoutParams(0, height, 1f))
        val suffix = if (label.isNullOrEmpty()) "" else label
        if (suffix.isNotEmpty() && options.centerLabel) {
            val labelView = TextView(context).apply {
                text = suffix
                setTextColor(options.textColorCenter)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize.toFloat())
            }
            wheelsLayout.addView(labelView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return Wheel(picker, if (options.centerLabel) "" else suffix)
    }

    /** One wheel: a NumberPicker showing a list of texts, with [suffix] after each. */
    internal class Wheel(val picker: NumberPicker, private val suffix: String) {
        var cyclic = false

        val index: Int get() = picker.value

        fun setItems(items: List<String>, selected: Int) {
            val values = if (items.isEmpty()) arrayOf("") else items.map { it + suffix }.toTypedArray()
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = values.size - 1
            picker.displayedValues = values
            picker.value = selected.coerceIn(0, values.size - 1)
            picker.wrapSelectorWheel = cyclic
            picker.isEnabled = items.isNotEmpty()
        }
    }

    private fun headerText(text: String, color: Int) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        setPadding(dp(16), 0, dp(16), 0)
    }

    protected fun dp(value: Int): Int = (value * density).toInt()

    private fun sp(value: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), context.resources.displayMetrics)

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
