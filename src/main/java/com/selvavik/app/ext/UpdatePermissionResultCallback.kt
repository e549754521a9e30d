/*
 * Finishes the update flow once PermissionX reports back. If every storage permission is granted,
 * it passes the download URL to success and starts a download dialog that cannot be dismissed.
 * Otherwise it shows a refusal message.
 */
package com.selvavik.app.ext

import android.app.Activity
import com.permissionx.guolindev.callback.RequestCallback
import com.selvavik.app.dialog.DownloadDialog

internal class UpdatePermissionResultCallback(private val request: UpdatePermissionRequest) :
    RequestCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            // success receives the URL before the download starts, and a null URL is passed as "".
            request.outer.success?.invoke(request.sys.downloadURL ?: "")
            val dialog = DownloadDialog()
            dialog.cancelableOnTouchOutside(false)
            dialog.cancelable(false)
            dialog.showInActivity(request.outer.context as Activity)
            dialog.download(request.sys)
        } else {
            // The message is shown through the thisUpdateAppVersion object passed into
            // UpdateAppVersionCheck.
            request.outer.thisUpdateAppVersion.showShortMsg("您拒绝了下载最新安装包到手机的请求")
        }
    }
}
