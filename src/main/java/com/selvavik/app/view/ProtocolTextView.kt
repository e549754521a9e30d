/*
 * Shows a text with one tinted range, set either from layout attributes when the view is created
 * or later through setProtocolContent. Both paths build a SpannableStringBuilder and put a single
 * ForegroundColorSpan on it. The span runs from the start index to the end index, or to the end of
 * the text when no end is given, and the result replaces the displayed text.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.selvavik.app.R

class ProtocolTextView(context: Context, attributeSet: AttributeSet? = null) :
    MyTextView(context, attributeSet) {
  init {
    val array = context.obtainStyledAttributes(attributeSet, R.styleable.ProtocolTextView)
    val spanStart = array.getInt(3, -1)
    val spanEnd = array.getInt(0, -1)
    val text = array.getString(2)
    val color = array.getColor(1, Color.parseColor("#FAC095"))
    if (spanStart != -1 && text != null) {
      val spannableStringBuilder = SpannableStringBuilder(text)
      val colorSpan = ForegroundColorSpan(color)
      spannableStringBuilder.setSpan(
          colorSpan, spanStart,
          if (spanEnd == -1) spannableStringBuilder.length else spanEnd,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      this.text = spannableStringBuilder
    }

    array.recycle()
  }

  /**
   * For "Agree to Terms" with startIndex 9 and no endIndex, only "Terms" gets the color; empty
   * content or a startIndex of -1 leaves the current text as it is.
   */
  fun setProtocolContent(
      content: String = "",
      color: Int,
      startIndex: Int,
      endIndex: Int = -1,
  ) {
    if (TextUtils.isEmpty(content)) return
    if (startIndex != -1) {
      val spannableStringBuilder = SpannableStringBuilder(content)
      val colorSpan = ForegroundColorSpan(color)
      spannableStringBuilder.setSpan(colorSpan, startIndex,
          if (endIndex == -1) spannableStringBuilder.length else endIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      super.setText(spannableStringBuilder)
    }
  }
}
