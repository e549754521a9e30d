/*
 * Handles the result of the voice permission request. When everything is granted, it opens the
 * voice layout. When some are denied, it names the denied recording and storage permissions in a
 * dialog that can lead to the app's settings.
 */
package com.selvavik.app.ui.activity.mine

import android.Manifest
import com.permissionx.guolindev.callback.RequestCallback
import com.selvavik.app.dialog.CommonDialog

class QaProblemDetailPermissionCallback(private val parent: QaProblemDetailVoiceClick) : RequestCallback {
    override fun onResult(p0: Boolean, p1: MutableList<String>?, p2: MutableList<String>?) {
        if (p0) {
            parent.activity.showVoiceLayout()
        } else if (p2?.isNotEmpty() == true && p2.size > 0) {
            var xLuYin = !p2.contains(Manifest.permission.RECORD_AUDIO)
            val xCun = !p2.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
            // When neither recording nor read storage was denied, for example only write storage,
            // no dialog is shown.
            if (xLuYin && xCun) {
            } else {
                // After the flip, xLuYin is true exactly when recording was denied. If only
                // storage was denied, the message lists just the storage line.
                xLuYin = !xLuYin
                val content = "您拒绝了如下权限" +"${if (xLuYin) "\n*录音权限" else ""}" +
                        "${if (!xCun) "\n*存储权限" else ""}" + "\n如需完整体验请重新赋予权限"
                val dialog = CommonDialog.getInstance()
                dialog.showInActivity(parent.activity)
                dialog.title(content)
                dialog.enterText("去设置")
                dialog.cancelText("取消")
                dialog.setOnClick(QaProblemDetailSettingsClick)
            }
        }
    }
}
