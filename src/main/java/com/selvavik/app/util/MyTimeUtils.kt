package com.selvavik.app.util

import android.icu.util.ChineseCalendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MyTimeUtils {

    /**
     * 一个时间的阳历、农历写法；submitCalendarString 是提交给服务端的格式
     */
    class NSStringBean {
        var solarCalendarString: String? = null
        var lunarCalendarString: String? = null
        var normalLunarCalendarString: String? = null
        var submitCalendarString: String? = null
    }

    private val lunarMonths = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val lunarDays = arrayOf("初", "十", "廿", "三")
    private val numbers = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * forgetHour 为 true 时不记时辰，时间按 00:00 计
     */
    @JvmStatic
    fun getTimeByDate(date: Date, forgetHour: Boolean?): NSStringBean {
        val hourKnown = forgetHour != true
        val time = if (hourKnown) SimpleDateFormat("HH:mm", Locale.CHINA).format(date) else "00:00"
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        val lunar = ChineseCalendar(date)
        val lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637
        val lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1
        val lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        val leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        return NSStringBean().apply {
            solarCalendarString = if (hourKnown) "$day $time" else day
            submitCalendarString = "$day $time:00"
            lunarCalendarString = String.format(Locale.CHINA, "%04d-%02d-%02d", lunarYear, lunarMonth, lunarDay) +
                    (if (leap) "(闰)" else "") + (if (hourKnown) " $time" else "")
            normalLunarCalendarString = "${lunarYear}年${if (leap) "闰" else ""}${lunarMonths[lunarMonth - 1]}月" +
                    dayName(lunarDay) + (if (hourKnown) " $time" else "")
        }
    }

    private fun dayName(day: Int): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> lunarDays[day / 10] + numbers[day % 10]
    }

    /**
     * 阿拉伯数字的月份转为汉字，如 "03" -> "三"，"12" -> "十二"
     */
    @JvmStatic
    fun smallToBig(month: String): String {
        val value = month.toIntOrNull() ?: return month
        return when {
            value in 1..9 -> numbers[value]
            value == 10 -> "十"
            value in 11..19 -> "十" + numbers[value % 10]
            else -> month
        }
    }
}
