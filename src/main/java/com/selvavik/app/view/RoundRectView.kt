/*
 * A FrameLayout that clips everything its children draw to one shape, either a rounded rectangle
 * with a configurable corner radius (16 px by default) or a circle. onSizeChanged rebuilds the
 * shape path whenever the view's size changes, and dispatchDraw applies it as a clip around the
 * children's drawing.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selvavik.app.R

/**
 * 将子视图裁剪为圆角矩形或圆形的布局
 */
open class RoundRectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var mRadius = 16f
    private val mPath = Path()
    private val mRectF = RectF()
    private var isDrawCircle = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView)
        val count = typedArray.indexCount; // get the number of the attribute
        for (i in 0 until count) {
            val index = typedArray.getIndex(i)
            // Indices are matched by position in the RoundRectView styleable array: index 0
            // selects circle mode and index 1 sets the radius in pixels.
            when (index){
                0 -> isDrawCircle = typedArray.getBoolean(index, false)
                1 -> mRadius = typedArray.getDimension(index, 16F)
            }
        }
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.apply {
            // save and restore confine the clip to the children's drawing, so it does not carry
            // over to later drawing on the same canvas.
            save()
            clipPath(mPath)
            drawColor(Color.TRANSPARENT)
            super.dispatchDraw(this)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPath.reset()
        mRectF.set(0f,0f,w.toFloat(),h.toFloat())

        if (isDrawCircle){
            // The radius comes from the width alone, so a 200×100 view gets a circle of radius 100
            // centred at (100, 50).
            mPath.addCircle(w.toFloat()/2F, h.toFloat()/2F, w.toFloat()/2F, Path.Direction.CW)
        } else {
            mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW)
        }
    }

}
