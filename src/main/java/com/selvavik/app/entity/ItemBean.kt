package com.selvavik.app.entity

import com.selvavik.app.R

/**
 * One row of the item pick dialogs: text, the type the click reports back, and an optional
 * colorText shown after the text in the colour resource color.
 */
data class ItemBean(var text: String?, var type: Int, var colorText: String? = null, var color: Int = R.color.colorPrimary)
