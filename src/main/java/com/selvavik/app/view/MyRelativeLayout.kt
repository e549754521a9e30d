/*
 * An open RelativeLayout subclass that adds no behaviour of its own.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class MyRelativeLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr)
