package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class MyScrollView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attributeSet, defStyleAttr)
