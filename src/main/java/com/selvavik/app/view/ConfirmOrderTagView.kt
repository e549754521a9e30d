/*
 * Shows a four-step progress bar of labels, icons and three joining lines, built from a layout and
 * two XML attributes. init reads a step index and an optional label string. resetStyle then
 * colours every step up to and including the index in the primary colour and the rest grey, and
 * replaces the four labels when a string is given. The styling happens once, at construction.
 */
package com.selvavik.app.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selvavik.app.R

class ConfirmOrderTagView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        inflate(context, R.layout.view_confirm_order_tag_layout, this)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ConfirmOrderTagView)
        // Attributes are read by their position in the ConfirmOrderTagView styleable array. The
        // step index is the attribute at position 0 (default 1) and the labels are the one at
        // position 1.
        val index = array.getInt(0, 1)
        val texts = array.getString(1) ?: ""
        array.recycle()
        resetStyle(index, texts)
    }

    private fun resetStyle(index: Int, texts: String) {
        val tag1 = findViewById<MyTextView>(R.id.tag1)
        val tag2 = findViewById<MyTextView>(R.id.tag2)
        val tag3 = findViewById<MyTextView>(R.id.tag3)
        val tag4 = findViewById<MyTextView>(R.id.tag4)
        // Example: index 1 highlights tag1, tag2, icon1, icon2 and line1 and greys the rest. A
        // negative index greys everything, and 3 or more highlights all.
        selectTv(tag1, index >= 0)
        selectTv(tag2, index >= 1)
        selectTv(tag3, index >= 2)
        selectTv(tag4, index >= 3)

        val icon1 = findViewById<View>(R.id.icon1)
        val icon2 = findViewById<View>(R.id.icon2)
        val icon3 = findViewById<View>(R.id.icon3)
        val icon4 = findViewById<View>(R.id.icon4)
        selectIcon(icon1, index >= 0)
        selectIcon(icon2, index >= 1)
        selectIcon(icon3, index >= 2)
        selectIcon(icon4, index >= 3)
        val line1 = findViewById<View>(R.id.line1)
        val line2 = findViewById<View>(R.id.line2)
        val line3 = findViewById<View>(R.id.line3)
        // Line n joins step n and step n+1, so it lights only once step n+1 is reached.
        selectLine(line1, index >= 1)
        selectLine(line2, index >= 2)
        selectLine(line3, index >= 3)

        if (!TextUtils.isEmpty(texts)) {
            // Labels are separated by single spaces and at least four words are needed; fewer
            // would throw when indexing, and extra words are ignored.
            val lits = texts.split(" ")
            tag1.text = lits[0]
            tag2.text = lits[1]
            tag3.text = lits[2]
            tag4.text = lits[3]
        }
    }

    private fun selectTv(tv: MyTextView, isSelect: Boolean) {
        if (isSelect) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c999))
        }
    }

    private fun selectLine(v: View, isSelect: Boolean) {
        if (isSelect) {
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            v.setBackgroundColor(0xFFD8D8D8.toInt())
        }
    }
    private fun selectIcon(v: View, isSelect: Boolean) {
        if (isSelect) {
            v.setBackgroundResource(R.drawable.find_master_indicator)
        } else {
            v.setBackgroundResource(R.drawable.find_master_indicator_false)
        }
    }
}
