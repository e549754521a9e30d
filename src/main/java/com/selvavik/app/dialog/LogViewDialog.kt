/*
 * Centered dialog, 104dp narrower than the screen, that renders an HTML string in a text view; a
 * click listener set through singleClickListener on the content dismisses it. initView must run
 * before setContent, since the views setContent fills are looked up there and stay null until
 * then.
 */
package com.selvavik.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class LogViewDialog : NormalDialog<LiveRoomGiftDialog>() {

    var gdz_line: MyLinearLayout? = null
    var taiji_line: MyLinearLayout? = null
    var content: MyTextView? = null

    override fun provideDialogWidth(): Int {
        // On a 360dp-wide screen this gives 256dp, leaving 52dp on each side once centered.
        return getScreenWidth() - 104.dp
    }

    override fun provideContentLayout(): Int =
        R.layout.dialog_log_view

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        dialog?.window?.run {
            //自定义位置
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
        }

        gdz_line = contentView?.findViewById(R.id.gdz_line)
        taiji_line = contentView?.findViewById(R.id.taiji_line)
        content = contentView?.findViewById(com.core.util.R.id.content)

        contentView?.singleClickListener{
            dismiss()
        }
    }

    fun setContent(s: String) {
        taiji_line.gone()
        gdz_line.visible()
        // Html.fromHtml turns the markup into styled text; only the gdz_line row is shown for this
        // content.
        content?.text = Html.fromHtml(s)
    }

}
