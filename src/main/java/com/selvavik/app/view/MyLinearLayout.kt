/*
 * A LinearLayout with an empty init hook, so it lays out exactly like its parent; the class is
 * open for subclassing.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class MyLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    init {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
    }

}
