// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator):
// a rounded line at the bottom of the tabs that slides with the pager. Only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var roundRadius: Float = 0f
    /** 0: the line spans the whole title; [MODE_WRAP_CONTENT]: only the title's text. */
    var mode: Int = 0

    private var colors: IntArray = intArrayOf(Color.BLACK)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private var titleBounds: List<RectF> = emptyList()
    private var contentBounds: List<RectF> = emptyList()
    private var position = 0
    private var positionOffset = 0f

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    override fun onTitlesPositioned(titleBounds: List<RectF>, contentBounds: List<RectF>) {
        this.titleBounds = titleBounds
        this.contentBounds = contentBounds
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = if (mode == MODE_WRAP_CONTENT) contentBounds else titleBounds
        if (bounds.isEmpty()) return
        val current = bounds[position.coerceIn(0, bounds.size - 1)]
        val next = bounds[(position + 1).coerceIn(0, bounds.size - 1)]
        val left = current.left + (next.left - current.left) * positionOffset
        val right = current.right + (next.right - current.right) * positionOffset
        line.set(left, height - lineHeight, right, height.toFloat())
        paint.color = colors[position.coerceAtLeast(0) % colors.size]
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_WRAP_CONTENT = 1
    }
}
