package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * 分享素材的正方形图片
 */
class SquareShareImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SquareZhengImageView(context, attributeSet, defStyleAttr)
