/*
 * Handles the upgrade dialog click. When the dialog's int equals PERMISSION_GRANTED and the server
 * supplied a downloadURL, it asks PermissionX for storage read and write permission.
 */
package com.selvavik.app.ext

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.selvavik.app.entity.SystemInfoBean

internal class UpdatePermissionRequest(
    val outer: UpdateAppVersionCheck,
    val sys: SystemInfoBean
) :
    (Int) -> Unit {
    /**
     * Any other int, or an empty downloadURL, ends the flow with nothing shown.
     */
    override fun invoke(grantResult: Int) {
        if (grantResult == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(sys.downloadURL)) {
            //申请存储权限后下载安装包
            val activity = outer.context as FragmentActivity
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason(UpdateExplainReasonCallback)
                .request(UpdatePermissionResultCallback(this))
        }
    }
}
