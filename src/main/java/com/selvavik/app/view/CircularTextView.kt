/*
 * Draws a circular progress ring behind this view's text. Each onDraw paints a white disc, then a
 * light grey full ring, then a primary-colour arc whose sweep comes from toValue, and finally lets
 * the text view draw its text on top. setValue turns a percentage string into that sweep and
 * triggers a redraw, so it is the only input that changes the arc.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.selvavik.app.R
import com.selvavik.app.ext.getDp

class CircularTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MyTextView(context, attrs, defStyleAttr) {
    /**
     * Stroke width of both rings, 3 dp. It is also the inset of the arc rectangle and the gap
     * between the disc and the view edge.
     */
    val cWidth = getDp(3).toFloat()

    // TextView already exposes getPaint(), so this getter gets its own JVM name
    @get:JvmName("getPaint_2")
    val paint: Paint = Paint()
    val cPaint: Paint = Paint()
    /**
     * Built on the first draw from the size at that moment and reused afterwards, so later size
     * changes do not resize the ring.
     */
    var rectF: RectF? = null
    /**
     * Arc sweep in degrees; an input of 100 gives a full 360.
     */
    var toValue: Float = 0.0f

    init {
        cPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        cPaint.strokeWidth = cWidth
        cPaint.strokeCap = Paint.Cap.ROUND
        cPaint.isAntiAlias = true
        cPaint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.save()
        // Rotating by -90 degrees moves the arc's 0-degree start from the right to the top, so
        // progress grows clockwise from there.
        canvas?.rotate(-90.0f, (width / 2).toFloat(), (width / 2).toFloat())
        paint.color = 0xffffffff.toInt()
        canvas?.drawCircle((width / 2).toFloat(), (width / 2).toFloat(), width / 2 - cWidth, paint)
        if (rectF == null) {
            rectF = RectF(
                cWidth, cWidth, width - cWidth, height - cWidth
            )
        }
        cPaint.color = ContextCompat.getColor(context, R.color.f0f0f0)
        rectF?.let {
            canvas?.drawArc(
                it, 0.0f, 360.0f, false, cPaint
            )
        }

        cPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        rectF?.let {
            canvas?.drawArc(
                it, 0.0f, toValue, false, cPaint
            )
        }
        // Restoring before super.onDraw keeps the text unrotated.
        canvas?.restore()
        super.onDraw(canvas)
    }

    fun setValue(value: String? = null) {
        value?.let {
            // Example: "25" gives 25 / 100 * 360 = 90 degrees, a quarter ring. A non-numeric
            // string gives 0, and null leaves the ring unchanged with no redraw.
            toValue = (value.toFloatOrNull() ?: 0.0f) / 100.0f * 360.0f
            invalidate()
        }
    }
}
