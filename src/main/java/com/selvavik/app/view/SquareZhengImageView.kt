package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet

/**
 * 正方形图片：高度取宽度
 */
open class SquareZhengImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : MyImageView(context, attributeSet, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
