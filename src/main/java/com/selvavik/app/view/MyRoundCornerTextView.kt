/*
 * Paints an anti-aliased rounded rectangle over the whole view and then lets the inherited text
 * drawing run on top of it, which gives the text a capsule-shaped background.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

class MyRoundCornerTextView : MyTextView {

  private val paint = Paint()

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr) {
    paint.isAntiAlias = true
  }

  private var cornerRadius: Int = 0
  private val mRectF = RectF()

  override fun onDraw(canvas: Canvas?) {

    //  /** 起始点 */
    mRectF.left = 0f
    mRectF.top = 0f

    /** 结束点 */
    mRectF.right = measuredWidth.toFloat()
    mRectF.bottom = measuredHeight.toFloat()

    //  /** 圆角 */
    canvas?.drawRoundRect(mRectF, (measuredHeight / 2).toFloat(),
                    (measuredHeight / 2).toFloat(), paint)

    super.onDraw(canvas)

  }
}
