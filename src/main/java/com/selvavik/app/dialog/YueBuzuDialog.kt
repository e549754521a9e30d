/*
 * Shows a low-balance dialog that is centred, as wide as the screen and transparent behind its
 * content, which comes from the dialog_yebuzu layout. The width and the layout come from
 * overrides. initView styles the window and binds two click handlers: one view closes the dialog,
 * and the enter view opens top-up.
 */
package com.selvavik.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startTopUpActivity
import com.selvavik.app.view.MyTextView

/**
 * 余额不足提醒
 *
 */
class YueBuzuDialog : NormalDialog<YueBuzuDialog>(){
    var enter: MyTextView? = null
    var img1:View?=null

    override fun provideDialogWidth(): Int {
        return getScreenWidth()
    }

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        windowBackground(R.drawable.transparency)
        // The window is cleared and its decor padding set to zero so the content can fill the full
        // screen width.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setPadding(0,0,0,0)
        }

        enter=contentView?.findViewById(R.id.enter)
        img1=contentView?.findViewById(R.id.img1)
        img1?.singleClickListener {
            dismiss()
        }

        enter?.singleClickListener {
            // Opens top-up from whichever activity is on top, passing 1, and then closes this
            // dialog.
            startTopUpActivity(ActivityUtils.getTopActivity(), 1)
            dismiss()
        }
    }

    override fun provideContentLayout(): Int {
        return R.layout.dialog_yebuzu
    }

}
