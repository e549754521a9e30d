// Stand-in for the app's fork of Android-PickerView (com.bigkoo.pickerview.builder.TimeUtils): date
// formatting helpers. Only the members the app calls.
package com.bigkoo.pickerview.builder

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    private val formats = ThreadLocal<HashMap<String, SimpleDateFormat>>()

    /** A format for [pattern] owned by the calling thread, so it is safe to use without locking. */
    @JvmStatic
    fun getSafeDateFormat(pattern: String): SimpleDateFormat {
        val map = formats.get() ?: HashMap<String, SimpleDateFormat>().also { formats.set(it) }
        return map.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.getDefault()) }
    }

    @JvmStatic
    fun date2String(date: Date, format: DateFormat): String = format.format(date)
}
