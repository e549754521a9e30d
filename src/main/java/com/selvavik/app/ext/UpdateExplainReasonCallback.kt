/*
 * Registered by UpdatePermissionRequest as the explain-reason hook for the storage permission
 * request that precedes the update download.
 */
package com.selvavik.app.ext

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

/**
 * 升级下载申请权限时的说明回调，不做处理
 */
internal object UpdateExplainReasonCallback : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
    }
}
