/*
 * Opens the activity's add-times dialog when invoked and, on confirmation, sends bid with the
 * chosen credit to tieReplyNumAdd.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.dialog.AddTimesDialog

class AddTimesDialogAction(private val activity: QaProblemDetailActivity) : () -> Unit {
    override fun invoke() {
        // Kept on the activity; the !! reads below depend on this assignment.
        activity.addTimesDialog = AddTimesDialog.getInstance(activity)
        activity.addTimesDialog!!.show()
        activity.addTimesDialog!!.setCredit(activity.getCredit())
        activity.addTimesDialog!!.onClick {
            val params = HashMap<String, String>()
            params["bid"] = activity.bid
            params["credit"] = "$it"
            activity.vm?.tieReplyNumAdd(params)
        }
    }
}
