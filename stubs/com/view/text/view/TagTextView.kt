// Stand-in for TagTextView (com.view.text.view.TagTextView): a TextView that puts a coloured tag in front
// of its text. Only the members the app calls.
package com.view.text.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.TagConfig

open class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Puts a tag built by [block] in front of the current text. */
    fun addTextTag(block: TagConfig.() -> Unit): TagTextView {
        val config = TagConfig().apply(block)
        val tagText = config.text
        if (tagText.isNullOrEmpty()) {
            return this
        }
        val builder = SpannableStringBuilder(tagText).append(text)
        builder.setSpan(TagSpan(config, resources.displayMetrics.density), 0, tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
        return this
    }

    /** Draws the tag text on a rounded box, with a small gap after it. */
    private class TagSpan(private val config: TagConfig, density: Float) : ReplacementSpan() {
        private val padding = 4 * density
        private val gap = 4 * density
        private val radius = 3 * density

        private fun tagPaint(paint: Paint) = Paint(paint).apply {
            if (config.textSize > 0f) textSize = config.textSize
        }

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val width = tagPaint(paint).measureText(text, start, end)
            if (fm != null) {
                paint.getFontMetricsInt(fm)
            }
            return (width + 2 * padding + gap).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val tagPaint = tagPaint(paint)
            val width = tagPaint.measureText(text, start, end)
            val metrics = tagPaint.fontMetrics
            val centerY = (top + bottom) / 2f
            val boxHeight = metrics.descent - metrics.ascent
            val box = RectF(x, centerY - boxHeight / 2, x + width + 2 * padding, centerY + boxHeight / 2)
            tagPaint.color = config.backgroundColor
            tagPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(box, radius, radius, tagPaint)
            tagPaint.color = config.textColor
            val baseline = centerY - (metrics.ascent + metrics.descent) / 2
            canvas.drawText(text, start, end, x + padding, baseline, tagPaint)
        }
    }
}
