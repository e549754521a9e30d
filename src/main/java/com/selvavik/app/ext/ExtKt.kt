/*
 * Shared Kotlin helpers that unwrap server BaseBean responses by their errcode, show toasts,
 * launch view-model coroutines with a loading signal, route to the login screens, log out of the
 * chat client, save a view as an album image, run the one-tap phone login with its custom auth
 * page, and decide whether audit mode applies. Every response helper treats the string "200" as
 * success and otherwise surfaces errmsg through showShortMsg. On the quick-login path, quickLogin
 * styles the auth page through setLoginUIStyle before calling loginAuth, and it pre-logs in first
 * unless MyConstants.preLoginSuccess is set. needAudit reads and rewrites the shared G_CHANNEL
 * value, so its result also changes what later calls see.
 */
@file:JvmName("ExtKt")

package com.selvavik.app.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.permissionx.guolindev.PermissionX
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.bean.BaseBean
import com.selvavik.app.easeui.manager.EaseThreadManager
import com.selvavik.app.entity.ErrorBean
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.NetworkConfig
import com.selvavik.app.manager.ApiService
import com.selvavik.app.manager.RetrofitManager
import com.selvavik.app.ui.activity.EWLoginByAccountPasswordActivity
import com.selvavik.app.ui.activity.EWLoginRegisterActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Non-null asserted, so this throws if RetrofitManager has not built its apiService yet; the
 * receiver plays no part, so any object can reach it.
 */
val Any.apiService: ApiService
    get() = RetrofitManager.instance.apiService!!

/**
 * Reified T lets callers write getApiService<SomeApi>() and receive a Retrofit-created
 * implementation of that interface.
 */
inline fun <reified T> Any.getApiService(): T = RetrofitManager.instance.create(T::class.java)

/**
 * Runs convertBean first for its side effects, which are logging and a toast when errmsg is set on
 * failure, then reports whether errcode equals "200"; a null bean gives false.
 */
fun <V> BaseBean<V>?.code200(): Boolean {
    this?.convertBean()
    return this?.errcode == "200"
}

///没有错误弹框
fun <V> BaseBean<V>?.code200Pure(): Boolean {
    return this?.errcode == "200"
}

/**
 * JvmName gives Java callers a distinct static name so this does not clash with the extension of
 * the same name.
 */
@JvmName("codeReturnOf") fun <V> codeReturn(bean: BaseBean<V>?) = bean.codeReturn()

/**
 * On a non-200 code it toasts errmsg when present; the result is errcode as text, so a null bean
 * or a null code returns the string "null".
 */
fun <V> BaseBean<V>?.codeReturn(): String {
    if (this?.errcode != "200") {
        if (!TextUtils.isEmpty(this?.errmsg) && this != null) {
            showShortMsg(errmsg)
        }
    }
    return this?.errcode.toString()
}


fun Any.checkStringColorReturnInt(color: String? = null, default: String = "#FAC095") = Color.parseColor(checkStringColor(color, default))

/**
 * Accepts only values of length 7 or 9 that start with '#', such as "#FF0000"; anything else,
 * including null or "FF00000", falls back to default. Only the length and the leading '#' are
 * checked, and the characters after it pass through unchanged.
 */
fun Any.checkStringColor(color: String? = null, default: String = "#FAC095"): String {
    if (color == null) return default
    if (color.length == 7 || color.length == 9) {
        if (color.subSequence(0, 1) == "#") return color
        return default
    }
    return default
}

/**
 * A null or empty msg returns before anything is shown. The callback runs only when both activity
 * and callBack are given; it is posted to a Handler with zero delay, so it runs after the current
 * message, and it is skipped if the activity has died by then.
 */
fun Any.showShortMsg(msg: String? = null, activity: Activity? = null, callBack: (() -> Unit)? = null) {
    if (msg.isNullOrEmpty()) {
        return
    }
    ToastUtils.showShort(msg)
    if (activity != null && callBack != null) {
        try {
            val handler = Handler()
            handler.postDelayed(Runnable { if (ActivityUtils.isActivityAlive(activity)) callBack() }, 0)
        } catch (_: Exception) {
        }
    }
}

//去账号密码登录页面
fun Any.goLogin(context: Context?) {
    ActivityUtils.startActivity(EWLoginByAccountPasswordActivity::class.java)
}

//去登录页面  不自动登录一键验证
fun goLoginButNoOpenQuickLogin(context: Context?) {
    // Does nothing when context is null or is not a live activity.
    if (ActivityUtils.isActivityAlive(context)) {
        val intent = Intent(context, EWLoginRegisterActivity::class.java)
        // The "BOOL" extra set to false is what distinguishes this from
        // goLoginButNeedOpenQuickLogin, which sends no extra.
        intent.putExtra("BOOL", false)
        ActivityUtils.startActivity(intent)
    }
}

//去登录页面  自动登录一键验证
fun goLoginButNeedOpenQuickLogin(context: Context?) {
    if (ActivityUtils.isActivityAlive(context)) {
        ActivityUtils.startActivity(Intent(context, EWLoginRegisterActivity::class.java))
    }
}

//解析bean（函数写法）
@JvmName("convertBeanOf") fun <V> Any.convertBean(bean: BaseBean<out V>?, needShowError: Boolean = true): V? = bean.convertBean(needShowError)

//解析bean
fun <V> BaseBean<out V>?.convertBean(needShowError: Boolean = true, context: Context? = null, errorCallback: ((ErrorBean) -> Unit)? = null): V? {
    // Returns data only for code "200"; every other case, including a null bean, yields null, so
    // callers cannot tell a failed request from a successful one that carries null data.
    if (this == null) return null
    val code = this.errcode
    val errmsg = this.errmsg
    if (code == "200") {
        return this.data
    } else {
        LogUtils.e("请求失败", "code--$code")
        LogUtils.e("请求失败", "errmsg--$errmsg")
        // Passing needShowError as false suppresses the toast but not the logging or
        // errorCallback.
        if (needShowError) {
            if (!TextUtils.isEmpty(errmsg))
                showShortMsg(errmsg)
        }
        try {
            if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())) {
                when (code) {
                    "40001", "40602",
                    "44002",
                    "44001",
                    "40500",
                    "40567",
                    "40943",
                    "40942",
                    -> {
                    }
                    else -> {
                    }
                }
            }
        } catch (_: Exception) {
        }
        // errorCallback receives the raw code and message after any toast, and only for a non-null
        // bean with a non-200 code.
        errorCallback?.invoke(ErrorBean(code, errmsg))
        return null
    }
}

/**
 * Runs block on the main dispatcher in viewModelScope. When openLoading is true, complete receives
 * CommonBean(loadingType, false) before block and CommonBean(loadingType, true) in finally, so
 * observers get both a start and an end signal even when block throws.
 */
fun BaseAppViewModel.launch(loadingType: Int = 0, openLoading: Boolean = true, config: NetworkConfig? = null, completeFun: (() -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job {
    // Exceptions from block are caught and logged inside the coroutine, so this handler only sees
    // failures raised outside that try, and it posts the same end signal.
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        if (openLoading)
            complete?.value = BaseViewModel.CommonBean(loadingType, true)

    }
    return viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
        if (openLoading)
            complete?.value = BaseViewModel.CommonBean(loadingType, false)
        try {
            block()
        } catch (e: Exception) {
            LogUtils.eTag("network_error", e.message)
        } finally {
            if (openLoading) {
                complete.value = BaseViewModel.CommonBean(loadingType, true)
            }
        }
    }
}


/**
 * Sorts the receiver in place in ascending order and returns it; an empty receiver returns a new
 * empty list rather than itself. Example: [3,1,2] becomes [1,3,2] and then [1,2,3] in pass 0, and
 * later passes make no swaps.
 */
fun MutableList<Int>.bubbleSort(): MutableList<Int> {
    if (isEmpty()) return arrayListOf()
    for (i in withIndex()) {
        // Each outer pass moves the largest remaining value to the end, so the inner range shrinks
        // by i.index; withIndex only supplies the pass count.
        for (j in 0 until size - 1 - i.index) {
            if (this[j] > this[j + 1]) {
                val tmp = this[j]
                this[j] = this[j + 1]
                this[j + 1] = tmp
            }
        }
    }
    //升序  反着就是降序
    return this
}

///网络监听
fun Any.addNetworkChangeListener(listener: NetworkUtils.OnNetworkStatusChangedListener) {
    // The check keeps the same listener from being registered twice.
    if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(listener))
        NetworkUtils.registerNetworkStatusChangedListener(listener)
}

///取消网络监听
fun Any.removeNetworkChangeListener(listener: NetworkUtils.OnNetworkStatusChangedListener) {
    // The check makes a repeated removal, or removing a listener that was never added, a no-op.
    if (NetworkUtils.isRegisteredNetworkStatusChangedListener(listener))
        NetworkUtils.unregisterNetworkStatusChangedListener(listener)
}

fun runOnUI(runnable: (() -> Unit)? = null) {
    // Wraps the Kotlin lambda in a Runnable for EaseThreadManager's main-thread execution.
    EaseThreadManager.getInstance().runOnMainThread(runnable?.let { Runnable { it() } })
}

fun runOnIO(runnable: (() -> Unit)? = null) {
    // Same wrapping as runOnUI, but handed to EaseThreadManager's IO thread.
    EaseThreadManager.getInstance().runOnIOThread(runnable?.let { Runnable { it() } })
}


//注销账号操作1
fun Any.cancelAccount(success: (() -> Unit)? = null) {
    try {
        // success runs only after the chat client reports a successful logout; a reported error
        // and a thrown exception both end in the same failure toast.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                success?.invoke()
            }

            override fun onError(code: Int, error: String) {
                showShortMsg("操作失败，请重新操作")
            }

            override fun onProgress(progress: Int, status: String) {

            }
        })
    } catch (e: Exception) {
        showShortMsg("操作失败，请重新操作")
    }
}

//退出登录操作2
fun Any.exitMyApp(activity: BaseActivity? = null, success: (() -> Unit)? = null) {
    try {
        if (activity != null) {
            showLoading2(activity)
        }
        // On success the order is: hide loading, call clearUserInfo, unwind to EWMainActivity,
        // broadcast an EventMessageBean with status "4", then open the login page from whichever
        // activity is now on top.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                if (activity != null) {
                    hideLoading2(activity)
                }
                clearUserInfo()
                // The first false keeps EWMainActivity itself open while the activities above it
                // finish.
                ActivityUtils.finishToActivity(EWMainActivity::class.java, false, false)//保证一定在首页
                val bean = EventMessageBean()
                bean.status = "4"
                EventBus.getDefault().post(bean)
                goLogin(ActivityUtils.getTopActivity())
            }

            override fun onError(code: Int, error: String) {
                if (activity != null) {
                    hideLoading2(activity)
                }
                showShortMsg("操作失败，请重新操作")
            }

            override fun onProgress(progress: Int, status: String) {

            }
        })
    } catch (e: Exception) {
        // Loading is hidden on every exit path, including an exception thrown while starting the
        // logout.
        if (activity != null) {
            hideLoading2(activity)
        }
        showShortMsg("操作失败，请重新操作")
    }
}

/**
 * Below Android 10 the image is saved only after WRITE_EXTERNAL_STORAGE is granted; from Android
 * 10 on it saves directly. Both branches recycle the bitmap after save2Album and show the success
 * toast only if the returned file exists, so a failed save produces no message.
 */
fun Any.saveView2File(activity: BaseActivity, view: View?) {
    if (ActivityUtils.isActivityAlive(activity) && view != null) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The explain-reason callback is empty, so no rationale is shown before the
                // request.
                PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason { _, _ ->
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        val bitmap = ImageUtils.view2Bitmap(view)
                        val bt = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                        if (bitmap != null && !bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        if (FileUtils.isFile(bt)) {
                            LogUtils.eTag("save_success<Q", bt?.absolutePath ?: "")
                            showShortMsg("保存成功")
                        }
                    } else {
                        showShortMsg("您拒绝了写入图片的请求")
                    }
                }
            } else {
                val bitmap = ImageUtils.view2Bitmap(view)
                val bt = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                if (FileUtils.isFile(bt)) {
                    LogUtils.eTag("save_success>=Q", bt?.absolutePath ?: "")
                    showShortMsg("保存成功")
                }
            }
        } catch (_: Exception) {
        }
    }
}

//预取本机号码，一键登录时可直接拉起授权页
fun Any.preUserPhoneNum(context: Context? = null) {
    // Falls back to the application context from Utils when none is given; 3000 is passed as the
    // pre-login timeout.
    JVerificationInterface.preLogin(context ?: Utils.getApp(), 3000, PreUserPhoneNumListener)
}

//检查新版本，有新版本时弹出升级框
fun Any.updateAppVersion(context: BaseActivity, success: ((String) -> Unit)? = null) {
    getSystemInfoData(UpdateAppVersionCheck(this, context, success))
}

//快捷登录操作
fun BaseActivity.isSupportQuickLogin(): Boolean {
    // Both checks must pass: the SDK has finished initialising, and the verify service is usable
    // from this activity.
    return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this)
}

/**
 * Returns silently when context is not a live activity or when quick login is unavailable.
 */
fun Any.quickLogin(context: Context?, listener: VerifyListener, authPageEventListener: AuthPageEventListener) {
    if (!ActivityUtils.isActivityAlive(context)) {
        return
    }
    //判断一键登录是否初始化且可用
    if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context)) {
        if (context != null) {
            setLoginUIStyle(context)
        }
        // MyConstants.preLoginSuccess lets it skip the pre-login round trip; otherwise loginAuth
        // runs only when pre-login returns 7000, and any other code does nothing.
        if (MyConstants.preLoginSuccess) {
            JVerificationInterface.loginAuth(context, false, listener, authPageEventListener)
        } else {
            //预登录
            JVerificationInterface.preLogin(context, 3000) { code, message, _ ->
                //7000：预登录成功
                if (code == 7000) {
                    JVerificationInterface.loginAuth(context, false, listener, authPageEventListener)
                }
            }
        }
    }
}

/**
 * Builds two custom views and a return icon, then installs the whole auth-page config with
 * setCustomUIWithConfig, so it has to run before loginAuth, as quickLogin does.
 */
fun setLoginUIStyle(context: Context) {
    //自定义布局中，添加一个控件（需要调用addCustomView才添加生效）
    val tv = MyTextView(context)
    tv.setBackgroundResource(R.mipmap.quick_other_login)
    tv.text = "其他账号登录"
    tv.setTextColor(ActivityCompat.getColor(context, R.color.colorPrimary))
    tv.textSize = 15f
    tv.gravity = Gravity.CENTER
    // mParamsq pins tv2 to the bottom of the auth page with a 20dp margin; tv gets its own centred
    // 300x36dp params further down.
    val mParamsq = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    mParamsq.bottomMargin = getDp(20)
    mParamsq.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)

    val tv2 = MyTextView(context)
    tv2.text = "客服电话 12345678900"
    tv2.setTextColor(Color.parseColor("#818182"))
    tv2.textSize = 13f
    tv2.gravity = Gravity.CENTER
    tv2.layoutParams = mParamsq
    val mParams = RelativeLayout.LayoutParams(getDp(300), getDp(36))
    mParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    mParams.topMargin = getDp(210)

    tv.layoutParams = mParams
    val imageView = MyImageView(context)
    val imageParams = RelativeLayout.LayoutParams(getDp(20), getDp(20))
    imageParams.leftMargin = getDp(15)
    imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
    imageView.setImageResource(R.drawable.fh_tb_yjt)
    imageView.layoutParams = imageParams
    // Calling needAudit here can also rewrite G_CHANNEL as a side effect.
    val needAudit = context.needAudit()
    val builder = JVerifyUIConfig.Builder()
        .setAuthBGImgPath("main_bg")
        .setNavColor(Color.WHITE)
        .setNavText(" ")
        .setNavTextColor(Color.WHITE)

        .setNavReturnImgPath("fh_tb_yjt")
        .setNavReturnBtnWidth(20)
        .setNavReturnBtnHeight(20)
        .setNavReturnBtnOffsetX(15)

        .setLogoWidth(60)
        .setLogoHeight(60)
        .setLogoHidden(false)
    // 0xff333333 is a Long literal beyond Int range, so toInt() yields the ARGB int with full
    // alpha; the same applies to the other 0xff colours below.
    val blackColor = 0xff333333.toInt()
    // The privacy offset is 6000 when needAudit is true and 60 otherwise. Tapping tv closes the
    // auth page (true flag) and opens the login page without auto quick login if the context is
    // still alive, else it unwinds to EWMainActivity; tapping tv2 keeps the page open and dials
    // the shown number.
    builder
        .setNumberColor(blackColor)
        .setNumberTextBold(true)
        .setNumberSize(17)
        .setLogBtnText("一键登录注册")

        .setLogBtnTextColor(Color.WHITE)

        .setLogBtnImgPath("dl_yj_ant")
        .setAppPrivacyOne("诸葛易问用户协议", context.G_LINK_USER_PROTOCOL)
        .setAppPrivacyTwo("隐私政策", context.G_LINK_PRIVATE_PROTOCOL)
        .setAppPrivacyColor(0xff828282.toInt(), 0xfff75f47.toInt())
        .setUncheckedImgPath("umcsdk_uncheck_image")
        .setCheckedImgPath("umcsdk_check_image")
        .setSloganTextColor(0xff999999.toInt())
        .setLogoOffsetY(50)
        .setLogoImgPath("grh_logo")
        .setNumFieldOffsetY(130)
        .setSloganOffsetY(10080)
        .setLogBtnOffsetY(260)
        .setNumberSize(18)

        .setPrivacyOffsetY(if (needAudit) 6000 else 60)
        .setPrivacyState(true)
        .setNavTransparent(true)
        .setPrivacyStatusBarDarkMode(false)
        .setStatusBarTransparent(true)
        .setStatusBarDarkMode(true)
        .addCustomView(tv, true) { _, _ ->
            if (ActivityUtils.isActivityAlive(context)) {
                goLoginButNoOpenQuickLogin(context)
            } else {
                context.finish2MainActivity()
            }
        }
        .addCustomView(tv2, false) { _, _ -> PhoneUtils.dial("12345678900") }
        .setPrivacyNavColor(Color.WHITE)
        .setPrivacyStatusBarDarkMode(true)
        .setPrivacyStatusBarTransparent(true)
        .setPrivacyNavTitleTextSize(18)
        .setPrivacyNavTitleTextColor(blackColor)
        .setPrivacyNavReturnBtn(imageView)
    // No builder setting takes effect until this call applies the built config.
    JVerificationInterface.setCustomUIWithConfig(builder.build())
}

@JvmName("needAuditOf") fun needAudit(any: Any) = any.needAudit()

/**
 * Checks a fixed list of channel names in order and stops at the first match, so only the matched
 * name can rewrite G_CHANNEL; the last entry uses the _needAuditPure rule, which ignores user
 * rank.
 */
fun Any.needAudit(): Boolean {
    val b = (_needAudit("huawei")
            || _needAudit("vivo")
            || _needAudit("m360")
            || _needAudit("xiaomi")
            || _needAudit("meizu")
            || _needAudit("baidu")
            || _needAudit("nearme")
            || _needAudit("yingyongbao")
            || _needAudit("wandoujia")
            || _needAuditPure("kuaishou"))
    return b
}

/**
 * Matches when G_CHANNEL equals the name or the name plus "1". With ignoreLogin, the default, the
 * result follows G_ANDROID_IS_AUDIT_SYSTEM alone: true sets the bare name, false sets name+"1".
 * Otherwise a logged-out user always gets audit. Example: channel "x1" with the flag true becomes
 * "x" and returns true.
 */
private fun Any._needAuditPure(no: String = "kuaishou", ignoreLogin: Boolean = true): Boolean {
    G_USER_RANK?.toIntOrNull()
    val channel = G_CHANNEL
    if (no == channel || channel == no + "1") {
        if (ignoreLogin) {
            return if (G_ANDROID_IS_AUDIT_SYSTEM) {
                G_CHANNEL = no
                true
            } else {
                G_CHANNEL = no + "1"
                false
            }
        } else {
            //只要登录过----
            if (isLogin()) {
                return if (G_ANDROID_IS_AUDIT_SYSTEM) {
                    G_CHANNEL = no
                    true
                } else {
                    G_CHANNEL = no + "1"
                    false
                }
            } else {
                //未登录开启审核 更改渠道包
                G_CHANNEL = no
                return true
            }
        }
    }
    return false
}

/**
 * Uses the same channel match as _needAuditPure, but also weighs user rank. Logged out means
 * audit, with the bare name. Logged in without IS_USER means no audit, with name+"1". With IS_USER
 * the result is audit if G_ANDROID_IS_AUDIT_SYSTEM is set, otherwise audit only below rank 2.
 * Example: rank "3" with the flag false gives name+"1" and false, while rank "1" gives the bare
 * name and true.
 */
private fun Any._needAudit(no: String = "huawei"): Boolean {
    var level = 0
    // A null or non-numeric G_USER_RANK leaves level at 0, which is below 2 and so turns audit on
    // for users when the system flag is off.
    G_USER_RANK?.toIntOrNull()?.let {
        level = it
    }
    val channel = G_CHANNEL
    // The suffixed form must match too, because an earlier call may have rewritten the channel to
    // name+"1"; this lets later calls flip the decision back.
    if (no == channel || channel == no + "1") {
        //只要登录过----
        if (isLogin()) {
            return if (IS_USER) {
                if (G_ANDROID_IS_AUDIT_SYSTEM) {
                    G_CHANNEL = no
                    true
                } else {
                    if (level >= 2) {
                        //一级以上不审核 更改渠道包
                        G_CHANNEL = no + "1"
                        false
                    } else {
                        //level级别为0/1级后开启审核 更改渠道包
                        G_CHANNEL = no
                        true
                    }
                }
            } else {
                //不是用户是游客
                G_CHANNEL = no + "1"
                return false
            }
        } else {
            //未登录开启审核 更改渠道包
            G_CHANNEL = no
            return true
        }
    }
    return false
}

/**
 * Java-facing wrapper for the extension below, named apart by JvmName.
 */
@JvmName("finish2MainActivityOf") fun finish2MainActivity(any: Any) = any.finish2MainActivity()

fun Any.finish2MainActivity() {
    // Finishes every activity above EWMainActivity and keeps EWMainActivity itself open.
    ActivityUtils.finishToActivity(EWMainActivity::class.java, false,true)
}
