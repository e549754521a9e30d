/*
 * Shows a centred confirmation dialog, built on the smartshow NormalDialog base, with a
 * transparent background. It is 40 dp narrower than the screen. The confirm button runs the
 * supplied callback and then closes the dialog, while the dismiss view only closes it.
 */
package com.selvavik.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.ext.singleClickListener

class ReplyTimesUseUpDialog(private val listener: () -> Unit) : NormalDialog<ReplyTimesUseUpDialog>() {
    /**
     * Example: a 1080 px wide screen at density 3 gives 1080 − 120 = 960 px.
     */
    override fun provideDialogWidth(): Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)

    override fun provideContentLayout(): Int = R.layout.dialog_reply_times_use_up

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        windowBackground(R.drawable.transparency)
        // Clears the window background and decor padding so that only the content layout shows.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setPadding(0, 0, 0, 0)
        }
        // The callback runs before dismiss.
        contentView?.findViewById<TextView>(R.id.confirm)?.singleClickListener {
            listener.invoke()
            dismiss()
        }
        contentView?.findViewById<TextView>(R.id.dialog_dismiss)?.singleClickListener {
            dismiss()
        }
    }
}
