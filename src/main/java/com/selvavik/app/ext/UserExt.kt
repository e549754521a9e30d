@file:JvmName("UserExtKt")

package com.selvavik.app.ext

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.entity.DeleteReviewInfo
import com.selvavik.app.entity.LoginBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ui.activity.EWCompleteRegisterActivity
import com.selvavik.app.ui.activity.EWMainActivity

/**
 * The user's session and the app's switches, kept in SharedPreferences. Each value is reachable in
 * every form its callers use: `G_X` (get/set), `g_X`, `getG_X()`, `getG_X(ctx)`, `setG_X(v)` and
 * `setG_X(ctx, v)`; all forms of one value read and write the same key.
 */

var Any?.G_ANIMAL: String
    get() = SPStaticUtils.getString("G_ANIMAL", "")
    set(value) = SPStaticUtils.put("G_ANIMAL", value)

var Any?.G_AREA_CODE: String
    get() = SPStaticUtils.getString("G_AREA_CODE", "")
    set(value) = SPStaticUtils.put("G_AREA_CODE", value)
@JvmName("getG_AREA_CODEExt") fun Any?.getG_AREA_CODE(): String = G_AREA_CODE
@JvmName("setG_AREA_CODEExt") fun Any?.setG_AREA_CODE(value: String) { G_AREA_CODE = value }

var Any?.G_AVATAR: String
    get() = SPStaticUtils.getString("G_AVATAR", "")
    set(value) = SPStaticUtils.put("G_AVATAR", value)
val Any?.g_AVATAR: String
    @JvmName("getLowerG_AVATAR") get() = G_AVATAR

var Any?.G_BALANCE: String
    get() = SPStaticUtils.getString("G_BALANCE", "")
    set(value) = SPStaticUtils.put("G_BALANCE", value)
val Any?.g_BALANCE: String
    @JvmName("getLowerG_BALANCE") get() = G_BALANCE
@JvmName("getG_BALANCEOf") fun getG_BALANCE(any: Any?): String = any.G_BALANCE
@JvmName("setG_BALANCEExt") fun Any?.setG_BALANCE(value: String) { G_BALANCE = value }

var Any?.G_BIRTHDAY: String
    get() = SPStaticUtils.getString("G_BIRTHDAY", "")
    set(value) = SPStaticUtils.put("G_BIRTHDAY", value)
@JvmName("getG_BIRTHDAYOf") fun getG_BIRTHDAY(any: Any?): String = any.G_BIRTHDAY

var Any?.G_CHANNEL: String
    get() = SPStaticUtils.getString("G_CHANNEL", "")
    set(value) = SPStaticUtils.put("G_CHANNEL", value)
@JvmName("setG_CHANNELOf") fun setG_CHANNEL(any: Any?, value: String) { any.G_CHANNEL = value }

var Any?.G_CHATCODE: String
    get() = SPStaticUtils.getString("G_CHATCODE", "")
    set(value) = SPStaticUtils.put("G_CHATCODE", value)

var Any?.G_COUNTRY: String
    get() = SPStaticUtils.getString("G_COUNTRY", "")
    set(value) = SPStaticUtils.put("G_COUNTRY", value)
@JvmName("getG_COUNTRYOf") fun getG_COUNTRY(any: Any?): String = any.G_COUNTRY
@JvmName("setG_COUNTRYOf") fun setG_COUNTRY(any: Any?, value: String) { any.G_COUNTRY = value }

var Any?.G_LINK_PRIVATE_PROTOCOL: String
    get() = SPStaticUtils.getString("G_LINK_PRIVATE_PROTOCOL", "")
    set(value) = SPStaticUtils.put("G_LINK_PRIVATE_PROTOCOL", value)
@JvmName("getG_LINK_PRIVATE_PROTOCOLExt") fun Any?.getG_LINK_PRIVATE_PROTOCOL(): String = G_LINK_PRIVATE_PROTOCOL
@JvmName("getG_LINK_PRIVATE_PROTOCOLOf") fun getG_LINK_PRIVATE_PROTOCOL(any: Any?): String = any.G_LINK_PRIVATE_PROTOCOL
@JvmName("setG_LINK_PRIVATE_PROTOCOLOf") fun setG_LINK_PRIVATE_PROTOCOL(any: Any?, value: String) { any.G_LINK_PRIVATE_PROTOCOL = value }

var Any?.G_LINK_USER_PROTOCOL: String
    get() = SPStaticUtils.getString("G_LINK_USER_PROTOCOL", "")
    set(value) = SPStaticUtils.put("G_LINK_USER_PROTOCOL", value)
@JvmName("getG_LINK_USER_PROTOCOLExt") fun Any?.getG_LINK_USER_PROTOCOL(): String = G_LINK_USER_PROTOCOL
@JvmName("getG_LINK_USER_PROTOCOLOf") fun getG_LINK_USER_PROTOCOL(any: Any?): String = any.G_LINK_USER_PROTOCOL
@JvmName("setG_LINK_USER_PROTOCOLOf") fun setG_LINK_USER_PROTOCOL(any: Any?, value: String) { any.G_LINK_USER_PROTOCOL = value }

var Any?.G_MY_CREDIT: String
    get() = SPStaticUtils.getString("G_MY_CREDIT", "")
    set(value) = SPStaticUtils.put("G_MY_CREDIT", value)
@JvmName("getG_MY_CREDITExt") fun Any?.getG_MY_CREDIT(): String = G_MY_CREDIT

var Any?.G_NEED_TASK: String
    get() = SPStaticUtils.getString("G_NEED_TASK", "")
    set(value) = SPStaticUtils.put("G_NEED_TASK", value)
@JvmName("setG_NEED_TASKOf") fun setG_NEED_TASK(any: Any?, value: String) { any.G_NEED_TASK = value }

var Any?.G_NICKNAME: String
    get() = SPStaticUtils.getString("G_NICKNAME", "")
    set(value) = SPStaticUtils.put("G_NICKNAME", value)
@JvmName("getG_NICKNAMEOf") fun getG_NICKNAME(any: Any?): String = any.G_NICKNAME

var Any?.G_NOTIFICATION_DIALOG_TIME: String
    get() = SPStaticUtils.getString("G_NOTIFICATION_DIALOG_TIME", "")
    set(value) = SPStaticUtils.put("G_NOTIFICATION_DIALOG_TIME", value)
@JvmName("getG_NOTIFICATION_DIALOG_TIMEExt") fun Any?.getG_NOTIFICATION_DIALOG_TIME(): String = G_NOTIFICATION_DIALOG_TIME
@JvmName("setG_NOTIFICATION_DIALOG_TIMEExt") fun Any?.setG_NOTIFICATION_DIALOG_TIME(value: String) { G_NOTIFICATION_DIALOG_TIME = value }

var Any?.G_OPEN: String
    get() = SPStaticUtils.getString("G_OPEN", "")
    set(value) = SPStaticUtils.put("G_OPEN", value)
val Any?.g_OPEN: String
    @JvmName("getLowerG_OPEN") get() = G_OPEN
@JvmName("setG_OPENOf") fun setG_OPEN(any: Any?, value: String) { any.G_OPEN = value }

var Any?.G_RESELLER_BALANCE: String
    get() = SPStaticUtils.getString("G_RESELLER_BALANCE", "")
    set(value) = SPStaticUtils.put("G_RESELLER_BALANCE", value)

var Any?.G_SERVICE: String
    get() = SPStaticUtils.getString("G_SERVICE", "")
    set(value) = SPStaticUtils.put("G_SERVICE", value)

var Any?.G_SEX: String
    get() = SPStaticUtils.getString("G_SEX", "")
    set(value) = SPStaticUtils.put("G_SEX", value)
@JvmName("getG_SEXOf") fun getG_SEX(any: Any?): String = any.G_SEX

var Any?.G_STERM_ID: String
    get() = SPStaticUtils.getString("G_STERM_ID", "")
    set(value) = SPStaticUtils.put("G_STERM_ID", value)
@JvmName("getG_STERM_IDOf") fun getG_STERM_ID(any: Any?): String = any.G_STERM_ID

var Any?.G_STERM_NAME: String
    get() = SPStaticUtils.getString("G_STERM_NAME", "")
    set(value) = SPStaticUtils.put("G_STERM_NAME", value)
@JvmName("getG_STERM_NAMEOf") fun getG_STERM_NAME(any: Any?): String = any.G_STERM_NAME

var Any?.G_TOKEN: String
    get() = SPStaticUtils.getString("G_TOKEN", "")
    set(value) = SPStaticUtils.put("G_TOKEN", value)
val Any?.g_TOKEN: String
    @JvmName("getLowerG_TOKEN") get() = G_TOKEN
@JvmName("getG_TOKENOf") fun getG_TOKEN(any: Any?): String = any.G_TOKEN

var Any?.G_UID: String
    get() = SPStaticUtils.getString("G_UID", "")
    set(value) = SPStaticUtils.put("G_UID", value)
val Any?.g_UID: String
    @JvmName("getLowerG_UID") get() = G_UID
@JvmName("getG_UIDExt") fun Any?.getG_UID(): String = G_UID
@JvmName("getG_UIDOf") fun getG_UID(any: Any?): String = any.G_UID

var Any?.G_USER_PHONE: String
    get() = SPStaticUtils.getString("G_USER_PHONE", "")
    set(value) = SPStaticUtils.put("G_USER_PHONE", value)
val Any?.g_USER_PHONE: String
    @JvmName("getLowerG_USER_PHONE") get() = G_USER_PHONE
@JvmName("getG_USER_PHONEExt") fun Any?.getG_USER_PHONE(): String = G_USER_PHONE
@JvmName("getG_USER_PHONEOf") fun getG_USER_PHONE(any: Any?): String = any.G_USER_PHONE
@JvmName("setG_USER_PHONEExt") fun Any?.setG_USER_PHONE(value: String) { G_USER_PHONE = value }
@JvmName("setG_USER_PHONEOf") fun setG_USER_PHONE(any: Any?, value: String) { any.G_USER_PHONE = value }

var Any?.G_USER_RANK: String
    get() = SPStaticUtils.getString("G_USER_RANK", "")
    set(value) = SPStaticUtils.put("G_USER_RANK", value)
@JvmName("setG_USER_RANKExt") fun Any?.setG_USER_RANK(value: String) { G_USER_RANK = value }

var Any?.G_UTYPE: String
    get() = SPStaticUtils.getString("G_UTYPE", "")
    set(value) = SPStaticUtils.put("G_UTYPE", value)
val Any?.g_UTYPE: String
    @JvmName("getLowerG_UTYPE") get() = G_UTYPE
@JvmName("getG_UTYPEOf") fun getG_UTYPE(any: Any?): String = any.G_UTYPE

var Any?.G_WEBVIEW_PAY_URL: String
    get() = SPStaticUtils.getString("G_WEBVIEW_PAY_URL", "")
    set(value) = SPStaticUtils.put("G_WEBVIEW_PAY_URL", value)
var Any?.g_WEBVIEW_PAY_URL: String
    @JvmName("getLowerG_WEBVIEW_PAY_URL") get() = G_WEBVIEW_PAY_URL
    @JvmName("setLowerG_WEBVIEW_PAY_URL") set(value) { G_WEBVIEW_PAY_URL = value }
@JvmName("getG_WEBVIEW_PAY_URLExt") fun Any?.getG_WEBVIEW_PAY_URL(): String = G_WEBVIEW_PAY_URL
@JvmName("getG_WEBVIEW_PAY_URLOf") fun getG_WEBVIEW_PAY_URL(any: Any?): String = any.G_WEBVIEW_PAY_URL
@JvmName("setG_WEBVIEW_PAY_URLOf") fun setG_WEBVIEW_PAY_URL(any: Any?, value: String) { any.G_WEBVIEW_PAY_URL = value }

var Any?.G_WEBVIEW_PAY_URL2: String
    get() = SPStaticUtils.getString("G_WEBVIEW_PAY_URL2", "")
    set(value) = SPStaticUtils.put("G_WEBVIEW_PAY_URL2", value)
val Any?.g_WEBVIEW_PAY_URL2: String
    @JvmName("getLowerG_WEBVIEW_PAY_URL2") get() = G_WEBVIEW_PAY_URL2
@JvmName("setG_WEBVIEW_PAY_URL2Of") fun setG_WEBVIEW_PAY_URL2(any: Any?, value: String) { any.G_WEBVIEW_PAY_URL2 = value }

var Any?.OPEN_ALI_SAMA_PAY_STATUS: String
    get() = SPStaticUtils.getString("OPEN_ALI_SAMA_PAY_STATUS", "")
    set(value) = SPStaticUtils.put("OPEN_ALI_SAMA_PAY_STATUS", value)
@JvmName("setOPEN_ALI_SAMA_PAY_STATUSOf") fun setOPEN_ALI_SAMA_PAY_STATUS(any: Any?, value: String) { any.OPEN_ALI_SAMA_PAY_STATUS = value }

val Any?.G_BALANCE_FLOAT: Float
    get() = G_BALANCE.toFloatOrNull() ?: 0f
val Any?.g_BALANCE_FLOAT: Float
    @JvmName("getLowerG_BALANCE_FLOAT") get() = G_BALANCE_FLOAT

//服务端的审核开关
var Any?.G_ANDROID_IS_AUDIT_SYSTEM: Boolean
    get() = SPStaticUtils.getBoolean("G_ANDROID_IS_AUDIT_SYSTEM", false)
    set(value) = SPStaticUtils.put("G_ANDROID_IS_AUDIT_SYSTEM", value)

//隐藏评价的付费说明
val Any?.g_DELETE_REVIEW_INFO: DeleteReviewInfo?
    get() = SPStaticUtils.getString("G_DELETE_REVIEW_INFO", "").takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson(it, DeleteReviewInfo::class.java) }
fun Any?.setG_DELETE_REVIEW_INFO(value: DeleteReviewInfo?) {
    SPStaticUtils.put("G_DELETE_REVIEW_INFO", if (value == null) "" else GsonUtils.toJson(value))
}

//第一次打开
var Any?.IS_FIRST_OPEN: Boolean
    get() = SPStaticUtils.getBoolean("IS_FIRST_OPEN", true)
    set(value) = SPStaticUtils.put("IS_FIRST_OPEN", value)
@JvmName("getIS_FIRST_OPENOf") fun getIS_FIRST_OPEN(any: Any?): Boolean = any.IS_FIRST_OPEN
@JvmName("setIS_FIRST_OPENOf") fun setIS_FIRST_OPEN(any: Any?, value: Boolean) { any.IS_FIRST_OPEN = value }

//用户类型 G_UTYPE：1 用户，2 老师，3 客服
val Any?.IS_MASTER: Boolean
    get() = G_UTYPE == "2"
@JvmName("getIS_MASTERExt") fun Any?.getIS_MASTER(): Boolean = IS_MASTER
@JvmName("getIS_MASTEROf") fun getIS_MASTER(any: Any?): Boolean = any.IS_MASTER
fun Any?.IS_ADMIN(): Boolean = G_UTYPE == "3"
@JvmName("IS_ADMINOf") fun IS_ADMIN(any: Any?): Boolean = any.IS_ADMIN()
val Any?.IS_NOT_USER: Boolean
    get() = IS_MASTER || IS_ADMIN()
val Any?.IS_USER: Boolean
    get() = !IS_NOT_USER
@JvmName("getIS_USERExt") fun Any?.getIS_USER(): Boolean = IS_USER

fun Any.isLogin(): Boolean = G_UID.isNotEmpty() && G_TOKEN.isNotEmpty()

/**
 * Without a session it opens the login page and returns true; with one it runs [block] and returns
 * false, so callers write `if (needLoginIISuccessCallback()) return`.
 */
fun Any.needLoginIISuccessCallback(context: Context? = null, block: (() -> Unit)? = null): Boolean {
    if (!isLogin()) {
        goLoginButNeedOpenQuickLogin(context ?: ActivityUtils.getTopActivity())
        return true
    }
    block?.invoke()
    return false
}

fun Any.thisUidIsMe(uid: String?): Boolean = uid != null && uid.equals(G_UID, true)

//清除用户数据
// The phone number and its country code stay: the login pages offer the last number again.
fun Any.clearUserInfo() {
    for (key in listOf("G_UID", "G_TOKEN", "G_UTYPE", "G_USER_RANK", "G_AVATAR", "G_NICKNAME",
        "G_BIRTHDAY", "G_SEX", "G_BALANCE", "G_MY_CREDIT", "G_SERVICE", "G_ANIMAL", "G_CHATCODE",
        "G_RESELLER_BALANCE", "G_NEED_TASK")) {
        SPStaticUtils.remove(key)
    }
}

// On a first open: what an earlier install left of the user, not the configuration the splash stored on this launch
fun Any.clearAllSp(context: Context?) {
    clearUserInfo()
}

/**
 * Keeps the session that a login or registration returned, signs in to chat, then goes on to
 * complete the profile of a new account or back to the main screen.
 */
fun Any.quickLoginOrRegist(bean: LoginBean) {
    G_UID = bean.UID ?: ""
    G_TOKEN = bean.TokenInfo?.token ?: ""
    G_UTYPE = bean.Utype ?: ""
    G_SERVICE = bean.Service ?: ""
    G_ANIMAL = bean.Animal ?: ""
    G_CHATCODE = bean.ChatCode ?: ""
    G_NICKNAME = bean.NickName ?: ""
    G_AVATAR = bean.PhotoURL ?: ""
    G_BALANCE = bean.Balance ?: ""
    G_MY_CREDIT = bean.Credit ?: ""
    loginEM(G_UID)
    if (bean.IsRegister == "1") {
        ActivityUtils.startActivity(EWCompleteRegisterActivity::class.java)
    } else if (ActivityUtils.isActivityExistsInStack(EWMainActivity::class.java)) {
        finish2MainActivity()
    } else {
        // the guide closes itself before it opens the login page, so no main screen may be left to return to
        ActivityUtils.startActivity(EWMainActivity::class.java)
    }
}

//启动页保存的系统参数
fun Any.getSystemInfoData(): SystemInfoBean? = try {
    findHxUserFirstData("systeminfobean")?.name?.let { GsonUtils.fromJson(it, SystemInfoBean::class.java) }
} catch (e: Exception) {
    null
}

fun Any.getSystemInfoData(block: (SystemInfoBean) -> Unit) {
    getSystemInfoData()?.let(block)
}

//审核中的版本按渠道与服务端开关隐藏部分功能
fun Any.isAuditSwitch(context: Any? = null): Boolean = MyConstants.IS_AUDIT && needAudit()

fun Any.isVivoChannel(context: Any? = null): Boolean = G_CHANNEL == "vivo" || G_CHANNEL == "vivo1"
