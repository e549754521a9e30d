// Stand-in for TagTextView (com.view.text.view.TagTextView): a TextView that puts a coloured tag or an image
// tag in front of its text. Only the members the app calls.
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
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import com.view.text.config.ImageConfig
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

    /** Puts the image built by [block] in front of the current text, at its size and with its right margin. */
    fun addImageTag(block: ImageConfig.() -> Unit): TagTextView {
        val config = ImageConfig().apply(block)
        val drawable = ContextCompat.getDrawable(context, config.imageResource) ?: return this
        drawable.setBounds(0, 0, config.imageWidth.takeIf { it > 0 } ?: drawable.intrinsicWidth,
            config.imageHeight.takeIf { it > 0 } ?: drawable.intrinsicHeight)
        val builder = SpannableStringBuilder(" ").append(text)
        builder.setSpan(ImageTagSpan(drawable, config.marginRight), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
        return this
    }

    /** Draws the image centred on the line, followed by its margin. */
    private class ImageTagSpan(private val drawable: Drawable, private val marginRight: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            if (fm != null) {
                paint.getFontMetricsInt(fm)
            }
            return drawable.bounds.width() + marginRight
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.save()
            canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
            drawable.draw(canvas)
            canvas.restore()
        }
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
