/*
 * Bottom-anchored, full-width sheet listing ItemBean rows. onCreate binds the views. setItems then
 * rebuilds the list with one inflated row per item and a thin divider between rows. Each tap
 * dismisses the sheet before reporting back through a callback. The views are looked up in
 * onCreate, which runs on first show, so setItems only adds rows after the dialog has been shown.
 * show, dismiss and hide all swallow exceptions.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.selvavik.app.R
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.requestHeight
import com.selvavik.app.ext.requestWh
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

open class OrderDetailDialog private constructor(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
    private val inf by lazy { LayoutInflater.from(context) }
    private var rootView: MyFrameLayout? = null
    private var item_number: MyTextView? = null

    private var itemsLinearLayout: MyLinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_item_order_detail)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        setCanceledOnTouchOutside(true)
        val mLayoutParams = window?.attributes
        mLayoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = mLayoutParams
        initView()
    }

    private fun initView() {
        rootView = findViewById(R.id.root_view)
        rootView?.setBackgroundColor(Color.TRANSPARENT)
        // The root is transparent and acts as the backdrop, so tapping it closes the sheet, as do
        // the cancel view and outside touches.
        rootView?.setOnClickListener {
            dismiss()
        }
        item_number = findViewById(R.id.item_number)
        itemsLinearLayout = findViewById(R.id.items_linearLayout)
        findViewById<View>(R.id.cancel)?.setOnClickListener { dismiss() }
    }

    /**
     * A null list changes nothing. An empty list clears old rows but keeps the previous count
     * text. For n items it adds n rows and n - 1 dividers, so 3 items give row, line, row, line,
     * row.
     */
    fun setItems(items: MutableList<ItemBean>? = null, block: ((vId: Int, item: ItemBean) -> Unit)? = null) {
        items?.let {
            if ((itemsLinearLayout?.childCount ?: 0) > 0) itemsLinearLayout?.removeAllViews()
            for (i in it.indices) {
                // Set on every pass with the same size, so the final text always reflects the list
                // length.
                item_number?.text = "\u89c6\u9891\u6570\u91cf: ${it.size}"
                createTv(itemsLinearLayout, it[i], i, block)
                if (i != it.size - 1) createLine(itemsLinearLayout)
            }
        }
    }

    /**
     * Returns the container that setItems fills. It is null until onCreate has run.
     */
    fun getRootLayoutView(): MyLinearLayout? {
        return itemsLinearLayout
    }

    private fun createLine(layout: MyLinearLayout?) {
        val view = View(context)
        view.setBackgroundColor(0xFFF0F0F0.toInt())
        layout?.addView(view)
        // The divider is sized only after it is added to the layout, using the screen width and
        // 0.3.getDp() as its height.
        requestWh<View>(view, getScreenWidth(), 0.3.getDp())
    }

    private fun createTv(layout: MyLinearLayout?, bean: ItemBean?, index: Int, block: ((vId: Int, item: ItemBean) -> Unit)? = null) {
        bean?.let {
            val view = inf.inflate(R.layout.item_order_detail_dialog_tv, null)
            val tv = view.findViewById<MyTextView>(R.id.des)
            val copyLink = view.findViewById<MyTextView>(R.id.copy_link)
            // Without colorText, the plain text is shown, or an empty string if text is null.
            // Otherwise four spaces separate text and colorText, and the span colors only the
            // colorText part. For example, "Ab" gives "Ab    " of length 6, so colorText "xyz" is
            // colored over 6 to 9. it.color is read as a color resource id.
            if (it.colorText.isNullOrEmpty()) tv.text = it.text ?: "" else {
                val ss = SpannableStringBuilder(it.text + "    ")
                val index = ss.length
                ss.append(it.colorText.toString())
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it.color)), index, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv.text = ss
            }

            layout?.addView(view)
            requestHeight(view, 49.getDp())
            // A row tap reports its index, and the copy link reports index + 100. For the third
            // row (index 2), the caller gets 2 or 102. Both handlers dismiss first.
            copyLink.setOnClickListener { _ -> dismiss();block?.invoke(index + 100, it) }
            view.setOnClickListener { _ ->
                dismiss()
                block?.invoke(index, it)
            }
        }

    }


    /**
     * Applies the same text and span rule as createTv to a view supplied by the caller.
     */
    fun setColorText(tv: MyTextView, it: ItemBean) {
        if (it.colorText.isNullOrEmpty()) tv.text = it.text ?: "" else {
            val ss = SpannableStringBuilder(it.text + "    ")
            val index = ss.length
            ss.append(it.colorText.toString())
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it.color)), index, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = ss
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) {
        }
    }

    companion object {
        fun getInstance(context: Context): OrderDetailDialog {
            return OrderDetailDialog(context, R.style.custom_dialog3)
        }
    }


}
