/*
 * Converts dp and sp sizes to pixels through ConvertUtils, pads numeric and time strings, and
 * turns maps with numeric string keys into lists ordered by key value. The lazy dpN constants run
 * the Int.dp conversion once on first read and reuse that pixel value afterwards. The @JvmName
 * functions give Java callers distinct names for the same conversions.
 */
package com.selvavik.app.ext

import com.blankj.utilcode.util.ConvertUtils
import java.math.BigDecimal
import java.math.RoundingMode

//dp和sp的扩展属性
val Int.dp
    get() = ConvertUtils.dp2px(this.toFloat())

val Float.dp
    get() = ConvertUtils.dp2px(this)

val Double.dp
    get() = ConvertUtils.dp2px(this.toFloat())

val Long.dp
    get() = ConvertUtils.dp2px(this.toFloat())

val Int.sp
    get() = ConvertUtils.sp2px(this.toFloat())

//调用处的 getter 写法
@JvmName("getDpOf") fun getDp(value: Int) = value.dp
/**
 * Each property such as Int.dp or Float.dp already compiles to a Java getter getDp taking that
 * type, so these functions need other JVM names to avoid a signature clash.
 */
@JvmName("getDpOf") fun getDp(value: Float) = value.dp
@JvmName("getDpOf") fun getDp(value: Double) = value.dp
@JvmName("getDpExt") fun Int.getDp() = dp
@JvmName("getDpExt") fun Float.getDp() = dp
@JvmName("getDpExt") fun Double.getDp() = dp
@JvmName("getSpOf") fun getSp(value: Int) = value.sp
@JvmName("getSpExt") fun Int.getSp() = sp

/**
 * 没有小数点时补上".0"
 */
fun String.addZero(): String {
    if (this.isEmpty()) return ""
    if (!this.contains(".")) {
        // For example "5" becomes "5.0", while "5.25" is returned unchanged.
        return "$this.0"
    }
    return this
}

/**
 * 保留两位小数（向下取整）
 */
fun Double.retain2Digit(): Double {
    // FLOOR rounds toward negative infinity, so 1.239 gives 1.23 and -1.231 gives -1.24.
    return BigDecimal.valueOf(this).setScale(2, RoundingMode.FLOOR).toDouble()
}

fun Float.retain2Digit(): Double {
    // Parsing the Float's string form keeps 0.1f as 0.1 instead of its longer binary expansion.
    return BigDecimal(this.toString()).setScale(2, RoundingMode.FLOOR).toDouble()
}

/**
 * 时间不够两位，高位补0 eg:5:2:3 5:02:03
 */
fun String.timeFormatAddZero(): String {
    if (this == "") {
        return "00"
    }
    if (this.length == 1) {
        // So "5" becomes "05"; strings of two or more characters are not padded.
        return "0$this"
    }
    return this
}

/**
 * 把Map的key按数值升序排列后返回
 */
fun Map<String, Any>.sortReturnAnyKey(): List<String> {
    if (this.isEmpty()) {
        return ArrayList()
    }
    val keys = ArrayList<Int>()
    for (key in this.keys) {
        // Every key must parse as an Int, or toInt throws NumberFormatException; the round trip
        // also turns "007" into "7".
        keys.add(key.toInt())
    }
    keys.sort()
    val sortKeys = ArrayList<String>()
    for (key in keys) {
        sortKeys.add(key.toString())
    }
    return sortKeys
}

fun Map<String, String>.sortReturnStringList(): List<String> {
    if (this.isEmpty()) {
        return ArrayList()
    }

    val stringList = ArrayList<String>()
    // Values come out in the map's own iteration order, not sorted.
    for (key in this.keys) {
        this[key]?.let { stringList.add(it) }
    }
    return stringList
}

fun Map<String, String>.sortReturnKeyLists(): List<String> {
    if (this.isEmpty()) {
        return ArrayList()
    }

    val stringList = ArrayList<String>()
    for (key in this.keys) {
        stringList.add(key)
    }
    return stringList
}

fun Map<String, String>.sortReturnKeyString(): List<String> {
    if (this.isEmpty()) {
        return ArrayList()
    }
    val keys = ArrayList<Int>()
    for (key in this.keys) {
        keys.add(key.toInt())
    }
    keys.sort()
    val sortKeys = ArrayList<String>()
    for (key in keys) {
        sortKeys.add(key.toString())
    }
    return sortKeys
}

fun Map<String, String>.sortReturnValueString(): List<String?> {
    if (this.isEmpty()) {
        return ArrayList()
    }
    val sortKeys = this.sortReturnKeyString()
    val sortValues = ArrayList<String?>()
    for (key in sortKeys) {
        // A key such as "01" is rebuilt as "1" by the numeric sort, so this lookup returns null
        // for it.
        sortValues.add(this[key])
    }
    return sortValues
}

fun Map<String, List<String>>.sortReturnKeyList(): List<String> {
    if (this.isEmpty()) {
        return ArrayList()
    }
    val keys = ArrayList<Int>()
    for (key in this.keys) {
        keys.add(key.toInt())
    }
    keys.sort()
    val sortKeys = ArrayList<String>()
    for (key in keys) {
        sortKeys.add(key.toString())
    }
    return sortKeys
}

fun Map<String, List<String>>.sortReturnValueList(): List<List<String>?> {
    if (this.isEmpty()) {
        return ArrayList()
    }
    val sortKeys = this.sortReturnKeyList()
    val sortValues = ArrayList<List<String>?>()
    for (key in sortKeys) {
        // Same numeric ordering as sortReturnKeyList: keys "10" and "2" put the value of "2"
        // first.
        sortValues.add(this[key])
    }
    return sortValues
}

/**
 * 延迟加载dp
 */
val dp1: Int by lazy {
    // Computed on first access and cached by the lazy delegate.
    1.dp
}
val dp2: Int by lazy {
    2.dp
}
val dp3: Int by lazy {
    3.dp
}
val dp4: Int by lazy {
    4.dp
}
val dp5: Int by lazy {
    5.dp
}
val dp6: Int by lazy {
    6.dp
}
/**
 * The dp7 property already owns the Java getter name getDp7, so this function is renamed.
 */
@JvmName("getDp7Of") fun getDp7() = dp7
val dp7: Int by lazy {
    7.dp
}
val dp8: Int by lazy {
    8.dp
}
val dp9: Int by lazy {
    9.dp
}
val dp10: Int by lazy {
    10.dp
}
val dp11: Int by lazy {
    11.dp
}
val dp12: Int by lazy {
    12.dp
}
val dp13: Int by lazy {
    13.dp
}
val dp14: Int by lazy {
    14.dp
}
val dp15: Int by lazy {
    15.dp
}
val dp16: Int by lazy {
    16.dp
}
val dp17: Int by lazy {
    17.dp
}
@JvmName("getDp18Of") fun getDp18() = dp18
val dp18: Int by lazy {
    18.dp
}
