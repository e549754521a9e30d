package com.selvavik.app.util

import android.content.Context

/**
 * 读取 assets 里的省市区数据
 */
object JavaAreaUtil {
    @JvmStatic
    fun getJson(fileName: String, context: Context?): String =
        context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() } ?: ""
}
