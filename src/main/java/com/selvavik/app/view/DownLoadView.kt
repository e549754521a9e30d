/*
 * Draws only a circular progress ring, with no text: a white disc, a light grey full track and a
 * primary-colour arc whose sweep is set through setValue. The drawing matches the ring in
 * CircularTextView but on a plain View.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selvavik.app.R
import com.selvavik.app.ext.getDp

class DownLoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Stroke width of 3 dp, also used to inset the arc rectangle and shrink the disc so the stroke
     * stays inside the view.
     */
    val cWidth = getDp(3).toFloat()
    val paint: Paint = Paint()
    val cPaint: Paint = Paint()
    /**
     * Sized from the first draw and then reused.
     */
    var rectF: RectF? = null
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
        // The -90 degree rotation moves the arc start to the top, so progress runs clockwise from
        // there.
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
        canvas?.restore()
        super.onDraw(canvas)
    }

    fun setValue(value: String? = null) {
        value?.let {
            // Example: "50" becomes 50 / 100 * 360 = 180 degrees, half the ring. Text that is not
            // a number gives an empty arc, and null changes nothing.
            toValue = (value.toFloatOrNull() ?: 0.0f) / 100.0f * 360.0f
            invalidate()
        }
    }
}
