/*
 * Compares a fetched SystemInfoBean with the installed app version and, when an update is due,
 * shows an upgrade dialog whose click is handled by UpdatePermissionRequest. That request and
 * UpdatePermissionResultCallback reach back through this object for context, success and
 * thisUpdateAppVersion, so these fields carry the state of the whole update flow.
 */
package com.selvavik.app.ext

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.entity.SystemInfoBean

internal class UpdateAppVersionCheck(
    val thisUpdateAppVersion: Any,
    val context: BaseActivity,
    val success: ((String) -> Unit)?
) :
    (SystemInfoBean) -> Unit {

    override fun invoke(sys: SystemInfoBean) {
        val thisVersion: String = sys.version ?: ""
        val curVersion: String = AppUtils.getAppVersionName() ?: ""
        // Float parsing only chooses the mode. "1.10" and "1.9" both parse, so isNewer sees 10 >
        // 9. "1.2.3" does not parse, so any textual difference prompts, even an older server
        // version.
        val serverVersionNumber = thisVersion.toFloatOrNull() ?: -1f
        val installedVersionNumber = curVersion.toFloatOrNull() ?: -1f
        // 版本号无法解析为数字时，按字符串是否相同判断
        val carry: Boolean = if (serverVersionNumber != -1f && installedVersionNumber != -1f) {
            isNewer(thisVersion, curVersion)
        } else {
            thisVersion != curVersion
        }
        if (carry) {
            val commonDialog = CommonDialog.getInstance()
            commonDialog.showInActivity(context as Activity)
            commonDialog.enterText("升级")
            commonDialog.title((sys.upgradeMSG ?: "有新版本更新哦~").replace("\\n", "\n"))
            commonDialog.cancelText("下次吧")
            //强制升级的时候
            if (TextUtils.equals(
                    "1",
                    sys.forceUpdateAndroid
                )
            ) {
                // A forced update hides the cancel button and blocks dismissal, leaving confirm as
                // the offered action.
                commonDialog.cancleGone()
                commonDialog.cancelable(false)
                commonDialog.cancelableOnTouchOutside(false)
            }
            commonDialog.setOnClick(UpdatePermissionRequest(this, sys))
        }
    }

    /**
     * Compares dot-separated segments from left to right, padding the shorter version with 0 and
     * reading non-numeric segments as 0. "1.2" against "1.2.0" is equal, so the result is false.
     */
    private fun isNewer(server: String, installed: String): Boolean {
        val a = server.split(".").map { it.toIntOrNull() ?: 0 }
        val b = installed.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
