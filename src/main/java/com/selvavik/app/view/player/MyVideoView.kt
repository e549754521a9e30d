package com.selvavik.app.view.player

import android.content.Context
import android.util.AttributeSet

class MyVideoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : MyBaseVideoView(context, attributeSet, defStyleAttr)
