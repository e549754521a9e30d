/*
 * Full-screen, non-cancelable dialog built through getInstance, since the constructor is private.
 * The confirm view opens this app's details page in system settings. The close view stores a "1|"
 * or "2|" marker plus the current time through the notification-time setter. show and dismiss do
 * nothing once the context's activity is not alive. Both click handlers swallow any exception.
 */
package com.selvavik.app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.selvavik.app.R
import com.selvavik.app.ext.getG_NOTIFICATION_DIALOG_TIME
import com.selvavik.app.ext.setG_NOTIFICATION_DIALOG_TIME
import com.selvavik.app.ext.singleClickListener

class OpenNotificationDialog private constructor(context: Context, themeResId: Int) :
    AlertDialog(context) {
    var mIvClose: View? = null
    var mTvSure: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_notification)
        val mWindow = window
        // A transparent background, zero decor padding and MATCH_PARENT size let the layout fill
        // the whole window.
        mWindow?.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mWindow?.setWindowAnimations(R.style.dialogWindowAnimAlpha)
        val lp = mWindow?.attributes
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow?.attributes = lp
        mWindow?.decorView?.setPadding(0, 0, 0, 0);
        mTvSure = findViewById(R.id.tv_sure)
        mIvClose = findViewById(R.id.iv_close)
        mTvSure?.singleClickListener {
            try {
                AppUtils.launchAppDetailsSettings()
                dismiss()
            } catch (e: Exception) {
            }
        }
        mIvClose?.singleClickListener {
            try {
                // An empty stored value marks the first close and gives "1|" plus milliseconds.
                // Any other value, including an earlier "1|" entry, leads to "2|" plus
                // milliseconds.
                if (getG_NOTIFICATION_DIALOG_TIME() == ""){
                    setG_NOTIFICATION_DIALOG_TIME("1|${System.currentTimeMillis()}")
                }else{
                    setG_NOTIFICATION_DIALOG_TIME("2|${System.currentTimeMillis()}")
                }
                dismiss()
            } catch (e: Exception) {
            }
        }
    }

    override fun show() {
        try {
            // Returns early when the activity behind the context is not alive. Any other failure
            // is caught and ignored.
            if (!ActivityUtils.isActivityAlive(context)) {
                return
            }
            super.show()
        } catch (e: Exception) {
        }

    }

    override fun dismiss() {
        try {
            if (!ActivityUtils.isActivityAlive(context)) {
                return
            }
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        fun getInstance(context: Context): OpenNotificationDialog {
            return OpenNotificationDialog(context, R.style.custom_dialog3)
        }
    }

}
