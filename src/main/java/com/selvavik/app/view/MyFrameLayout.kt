/*
 * A FrameLayout that adds nothing yet: its init hook is empty, and the class is open so other
 * views can extend it.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MyFrameLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    init {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
    }
}
