/*
 * Guards the voice reply button. It first prompts for payment when the post still has replies but
 * the master's count is "0". It then blocks a master whose replies are used up. Otherwise it
 * requests recording and storage permissions.
 */
package com.selvavik.app.ui.activity.mine

import android.Manifest
import android.view.View
import com.permissionx.guolindev.PermissionX
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.showShortMsg
import java.math.BigDecimal

class QaProblemDetailVoiceClick(val activity: QaProblemDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Counts are parsed as BigDecimal. For example, "3" with master count "0" opens the pay
        // prompt, and the method returns.
        if (BigDecimal(activity.tieBean?.surplusReplyNumber ?: "0").compareTo(BigDecimal.ZERO) > 0
                && activity.tieBean?.masteSurplusReplyNumber == "0") {
            activity.showPayOfReplyTimesZero()
            return
        }
        if (activity.IS_MASTER && activity.tieBean?.surplusReplyNumber == "0") {
            activity.showShortMsg("本帖回复次数已用完")
        } else {
            // The result goes to QaProblemDetailPermissionCallback, which opens the voice layout
            // only if every permission is granted.
            PermissionX.init(activity)
                    .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason(QaProblemDetailExplainCallback)
                    .request(QaProblemDetailPermissionCallback(this))
        }
    }
}
