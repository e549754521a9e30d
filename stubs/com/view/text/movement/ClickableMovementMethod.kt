// Stand-in for TagTextView (com.view.text.movement.ClickableMovementMethod): lets ClickableSpans in a
// TextView take taps, without making the text scroll or selectable. Only the members the app calls.
package com.view.text.movement

import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickableMovementMethod : BaseMovementMethod() {

    @JvmStatic
    fun getInstance(): ClickableMovementMethod = this

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (action == MotionEvent.ACTION_UP) {
            span.onClick(widget)
        }
        return true
    }

    override fun canSelectArbitrarily(): Boolean = false
}
