/*
 * Shows a bottom-anchored, full-width list of choices with a cancel entry. The private constructor
 * forces callers through `getInstance`, which applies a fixed theme. `onCreate` inflates the
 * layout and binds `itemsLinearLayout`; before that the field is null. Until then, `setItems`
 * inflates rows but adds none, so it belongs after `show`. Each row tap dismisses the dialog and
 * then passes the row's index and item to the caller's block.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.selvavik.app.ext.requestHeight
import com.selvavik.app.ext.requestWh
import com.selvavik.app.ext.screenWidth
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/** 选项对话框 */
open class ItemSelectDialog private constructor(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    /**
     * Created on first use from the dialog's own context.
     */
    private val inf: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * The transparent area around the list; tapping it dismisses the dialog.
     */
    private var rootView: MyFrameLayout? = null
    private var itemsLinearLayout: MyLinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_item_select)

        // A transparent background, zero decor padding, bottom gravity and MATCH_PARENT width make
        // the dialog span the screen's bottom edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)
        this.setCanceledOnTouchOutside(true)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        initView()
    }

    companion object {
        fun getInstance(context: Context): ItemSelectDialog {
            return ItemSelectDialog(context, R.style.custom_dialog3)
        }
    }

    private fun initView() {
        rootView = findViewById(R.id.root_view)
        rootView?.setBackgroundColor(Color.TRANSPARENT)
        rootView?.setOnClickListener {
            dismiss()
        }

        itemsLinearLayout = findViewById(R.id.items_linearLayout)
        //取消点击
        findViewById<View>(R.id.menu_item_cancel)?.setOnClickListener { dismiss() }
    }

    /** 选项内容 */
    fun setItems(items: MutableList<ItemBean>? = null, block: ((Int, ItemBean)->Unit)? = null) {
        if (items != null) {
            //移除所有的view
            if ((itemsLinearLayout?.childCount ?: 0) > 0) {
                itemsLinearLayout?.removeAllViews()
            }

            // Divider lines go only between rows. Example: three items produce row, line, row,
            // line, row, which is five children.
            for (i in 0 until items.size) {
                createTv(itemsLinearLayout, items[i], i, block)
                if (i != items.size-1) {
                    createLine(itemsLinearLayout)
                }
            }
        }
    }

    fun getRootLayoutView(): MyLinearLayout? = itemsLinearLayout

    private fun createLine(layout: MyLinearLayout?) {
        val line = View(context)
        line.setBackgroundColor(0xFFF0F0F0.toInt())
        layout?.addView(line)
        line.requestWh(screenWidth, getDp(0.3))
    }

    /** 创建item的文本TextView */
    private fun createTv(layout: MyLinearLayout?, itemBean: ItemBean?, index: Int, block: ((Int, ItemBean)-> Unit)? = null) {
        itemBean?.let {
            // Inflated without a parent; the row height is set after it is added to the layout.
            val itemTv = inf.inflate(R.layout.item_select_dialog_tv, null) as MyTextView
            //设置文本、文本颜色
            if (it.colorText == null || it.colorText?.isEmpty() == true) {
                itemTv.text = it.text ?: ""
            } else {
                //灵活的文本显示
                val spb = SpannableStringBuilder("${it.text}    ")
                val startColor = spb.length
                spb.append(it.colorText.toString())
                spb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it.color)), startColor, spb.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemTv.text = spb
            }

            layout?.addView(itemTv)
            itemTv.requestHeight(getDp(49))
            // The dialog is dismissed first, then the block gets the row's position and its item.
            itemTv.setOnClickListener { _: View ->
                dismiss()
                block?.invoke(index, it)
            }
        }
    }

    /**
     * Applies the same plain or two-colour formatting as `createTv` to a view the caller supplies.
     */
    fun setColorText(tv: MyTextView, it: ItemBean) {
        if (it.colorText == null || it.colorText?.isEmpty() == true) {
            tv.text = it.text ?: ""
        } else {
            //灵活的文本显示
            val spb = SpannableStringBuilder("${it.text}    ")
            val startColor = spb.length
            spb.append(it.colorText.toString())
            spb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it.color)), startColor, spb.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spb
        }
    }

    /**
     * Exceptions from the base call are caught and discarded, so callers never receive them;
     * `dismiss` and `hide` below do the same.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {}
    }

    override fun onStart() {
        super.onStart()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {}
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) {}
    }
}
