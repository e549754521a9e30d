package com.selvavik.app.util

import java.util.Calendar
import java.util.Date

object DateUtilsNew {
    /**
     * 两个时间是否相隔一个月及以上
     */
    @JvmStatic
    fun isOneMonthApart(date: Date, now: Date): Boolean {
        val monthLater = Calendar.getInstance().apply {
            time = date
            add(Calendar.MONTH, 1)
        }
        return !now.before(monthLater.time)
    }
}
