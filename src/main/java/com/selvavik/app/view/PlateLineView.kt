/*
 * Draws divider line segments from a float array that is supplied at runtime, using a thin grey
 * anti-aliased stroke that init sets up once.
 */
package com.selvavik.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selvavik.app.ext.getDp

// 分割线
class PlateLineView : View {

  private lateinit var mPaint: Paint

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  private var arrayPoints: FloatArray = floatArrayOf()

  private fun init() {
    mPaint = Paint()
    mPaint.strokeWidth = getDp(0.3).toFloat()
    mPaint.color = Color.parseColor("#969696")
    mPaint.isAntiAlias = true
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    canvas?.drawLines(arrayPoints, mPaint)
  }

  /**
   * Points are read in groups of four as x0, y0, x1, y1, so [0, 0, 100, 0] draws a single 100 px
   * horizontal line; the array is stored as given and a redraw is scheduled.
   */
  fun startDrawLines(array: FloatArray) {
    arrayPoints = array
    invalidate()
  }
}
