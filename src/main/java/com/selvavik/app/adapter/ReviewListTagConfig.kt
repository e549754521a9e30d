package com.selvavik.app.adapter

import android.graphics.Color
import com.view.text.config.TagConfig
import com.selvavik.app.ext.sp

/**
 * Tag shown in front of multiple-choice review questions.
 */
internal val ReviewListTagConfig: TagConfig.() -> Unit = {
    text = "[多选]"
    textColor = Color.parseColor("#0000FF")
    textSize = 14.sp.toFloat()
    backgroundColor = Color.WHITE
}
