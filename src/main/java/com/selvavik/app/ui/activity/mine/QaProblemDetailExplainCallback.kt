/*
 * A permission explain callback that shows nothing, so this permission request gives no reason.
 */
package com.selvavik.app.ui.activity.mine

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

object QaProblemDetailExplainCallback : ExplainReasonCallback {
    override fun onExplainReason(p0: ExplainScope?, p1: MutableList<String>?) {

    }
}
