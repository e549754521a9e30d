/*
 * Serves as a shared dialog button listener that dismisses the dialog whichever button was
 * pressed.
 */
package com.selvavik.app.ui.fragment

import android.content.DialogInterface

internal object TopViewSwitchDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
