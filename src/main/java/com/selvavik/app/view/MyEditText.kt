/*
 * An edit text that makes itself focusable in touch mode and requests focus as soon as it is
 * built, unless an XML attribute turns this off.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.selvavik.app.R

class MyEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attributeSet, defStyleAttr) {
    init {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MyEditText)
        // The boolean at position 0 of the MyEditText styleable defaults to true, so focus is
        // taken when the attribute is absent.
        if (array.getBoolean(0, true)) {
            setFocusable(true)
            setFocusableInTouchMode(true)
            requestFocus()
            requestFocusFromTouch()
        }
        array.recycle()
    }
}
