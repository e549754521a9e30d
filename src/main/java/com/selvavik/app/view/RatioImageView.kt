/*
 * Image view whose height follows its width through a width-to-height ratio, taken from the ratio
 * attribute or from setRatio; a ratio of 0 leaves the height to the parent's measure spec.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.selvavik.app.R

class RatioImageView : MyImageView {

    private var mRatio: Float = 0f

    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)

        mRatio = array.getFloat(R.styleable.RatioImageView_ratio, 0f)

        array.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs,
        defStyleAttr)

    fun setRatio(ratio: Float) {
        mRatio = ratio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is forced to exactly width / ratio, so a width of 300 with a ratio of 1.5
        // gives a height of 200.
        val height = if (mRatio != 0f) {
            MeasureSpec.makeMeasureSpec((width / mRatio).toInt(), MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
