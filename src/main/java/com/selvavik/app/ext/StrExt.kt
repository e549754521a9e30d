/*
 * Standalone helpers that serialize maps and JSON objects into request bodies with Gson, mask
 * phone numbers, build full image and article URLs, and turn code strings into ints, colors or
 * display text. They share no state, and the parsing and masking helpers return fallback values
 * instead of throwing.
 */
package com.selvavik.app.ext

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * RequestBody的转化
 */
fun Map<String, String?>?.toReqBody(): RequestBody {
    return GsonUtils.toJson(this)
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * Masks the fourth to seventh characters, so "12345678901" becomes "123****8901". Empty input, or
 * input of 7 characters or fewer, is returned unchanged.
 */
fun Any.phoneEncrypt(phone: String = g_USER_PHONE): String =
    if (TextUtils.isEmpty(phone) || phone.length <= 7) phone else {
        var r: String
        //*加密敏感字段
        try {
            r = StringBuilder(phone).replace(3, 7, "****").toString()
        } catch (e: Exception) {
            r = ""
        }
        r
    }


fun Map<String, Any>.toReqBodyAny(): RequestBody {
    return GsonUtils.toJson(this)
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

fun JsonObject.toReqBody(): RequestBody {
    return GsonUtils.toJson(this)
        .toRequestBody("application/json".toMediaTypeOrNull())
}

fun Map<String, String>.toPhotoReqBody(): RequestBody {
    return GsonUtils.toJson(this)
        .toRequestBody("multipart/form-data; charset=utf-8".toMediaTypeOrNull())
}

@JvmName("fullImageUrlOf") fun fullImageUrl(url: String) = url.fullImageUrl()
/**
 * Any string that contains "http" anywhere is kept as it is. Otherwise the image host is
 * prepended, so "/a.jpg" gets the host but "x/http.png" does not.
 */
fun String.fullImageUrl() = if (contains("http")) this else "http://img.photo-host.example" + this

fun String?.firstChar(): String =
    if (TextUtils.isEmpty(this)) "" else this!!.substring(0, 1)


/**
 * Returns an empty string for null or for input shorter than 2 characters.
 */
fun String?.secondChar(): String =
    if (TextUtils.isEmpty(this) || this!!.length < 2) "" else this!!.substring(1, 2)


/**
 * Only the exact strings "0" to "6" map to their value. Empty input, "7", " 1" and anything else
 * give -1.
 */
fun String.toCustomInt() = when {
    TextUtils.isEmpty(this) -> -1
    this == "0" -> 0
    this == "1" -> 1
    this == "2" -> 2
    this == "3" -> 3
    this == "4" -> 4
    this == "5" -> 5
    this == "6" -> 6
    else -> -1
}

/**
 * Takes either a color name or its hex code and returns the hex code. Unknown input falls back to
 * #3a5791.
 */
fun String.toColor(): String {
    val color = when (this) {
        "red", "#FF0000" -> "#FF0000"

        "gray", "#808080" -> "#808080"

        "black", "#000000" -> "#000000"

        "purple", "#800080" -> "#800080"

        else -> "#3a5791"
    }
    return color
}

/**
 * The match is case-sensitive, so "Green" gives 2 but "green" gives 0, as does empty input.
 */
fun String.wxTranslate(): Int {
    return if (TextUtils.isEmpty(this)) 0
    else when (this) {
        "Green" -> 2
        "Blue" -> 3
        "Red" -> 4
        "Orange" -> 1
        else -> 0
    }
}

fun String.fullArticleUrl() = "http://www.article-site.example/index.php?m=ZTM&c=Index&a=newsShow&nid=" + this

@JvmName("shareTimeFormatOf") fun shareTimeFormat(time: String) = time.shareTimeFormat()

/**
 * Keeps the part before the first space plus the hour and minute, so "day 13:45:07" becomes "day
 * 13:45" with two spaces. Input with no space is returned whole, and a time part with no colon
 * leaves only the first part.
 */
fun String.shareTimeFormat(): String {
    var result: String = this
    val cos = this.split(" ")
    if (cos.isNotEmpty()) {
        if (cos.size == 1) {
            result = cos[0]
        } else {
            val sCos = cos[1].split(":")
            result = if (sCos.size >= 2) {
                cos[0] + "  " + sCos[0] + ":" + sCos[1]
            } else {
                cos[0]
            }
        }
    }
    return result
}

/**
 * 判断是否符合手机号码特征
 */
fun String?.isPhone() = RegexUtils.isMobileExact(this ?: "")

/**
 * Null becomes "", input of 7 characters or fewer is returned as is, and longer input has
 * positions 3 to 6 replaced by "****".
 */
fun String?.otherPhoneEncrypt(): String =
    if (TextUtils.isEmpty(this) || (this?.length ?: 0) <= 7) this ?: "" else {
        var r: String
        //*加密敏感字段
        try {
            r = StringBuilder(this ?: "").replace(3, 7, "****").toString()
        } catch (e: Exception) {
            r = ""
        }
        r
    }


/**
 * Only empty input, "0" and "0.0" become "0.00". Other values such as "1.5" pass through
 * unformatted.
 */
fun String.addDoubleZero() =
    if (TextUtils.isEmpty(this) || this == "0.0" || this == "0") "0.00" else this


fun String.string2Int(): Int {
    if (TextUtils.isEmpty(this)) return 0
    // Cuts at the first dot as text, so "12.9" gives 12 and "-3.5" gives -3. Text that does not
    // parse, such as ".5", or that overflows gives 0.
    val num = if (this.contains(".")) this.split(".").get(0) else this
    return try {
        Integer.parseInt(num)
    } catch (e: Exception) {
        0
    }
}
