/*
 * Full-width amount dialog. A text watcher strips leading zeros as the user types. The enter
 * button checks the text and passes the result to block, and cancel just dismisses. Back presses
 * and outside taps are turned off, so the two buttons are the only way out. initFunc focuses the
 * field and raises the keyboard after a delay.
 */
package com.selvavik.app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyTextView

class MasterInviteAppreciate : NormalDialog<MasterInviteAppreciate>() {
    /**
     * Receives 0 for empty input or an integer of at least 80. When null, results are dropped but
     * the dialog still closes.
     */
    var block: ((v: Int?) -> Unit)? = null
    var enter: MyTextView? = null
    var cancel: MyTextView? = null
    var editText: MyEditText? = null
    override fun provideContentLayout(): Int = R.layout.dialog_master_invite_appreciate

    override fun provideDialogWidth(): Int = getScreenWidth()

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        windowBackground(R.drawable.transparency)
        enter = contentView?.findViewById(R.id.enter)
        cancel = contentView?.findViewById(R.id.cancel)
        editText = contentView?.findViewById(R.id.editText)
        // Drop a leading zero from the entered amount
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Deleting the first character edits s, which fires this watcher again, so "007"
            // becomes "07" and then "7", and a lone "0" is cleared.
            override fun afterTextChanged(s: Editable?) {
                val result = s.toString()
                if (s.toString().isNotEmpty() && result.startsWith("0")) {
                   s?.replace(0,1,"")
                }
            }
        })
        cancel?.singleClickListener { dismiss()}
        enter?.singleClickListener {
            val item = editText?.text?.toString()?.trim()?:""
            // Empty input reports 0 and closes. Text that is not an Int, such as "12.5", shows a
            // message and keeps the dialog open. "79" is rejected and "80" passes.
            if (item == ""){
               block?.invoke(0)
               dismiss()
            }else{
                val valueItem = item.toIntOrNull()
                if (valueItem == null) {
                    showShortMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u91d1\u989d")
                } else if (valueItem < 80){
                    showShortMsg("\u8f93\u5165\u91d1\u989d\u6700\u5c1180\u5143")
                }else{
                    block?.invoke(valueItem)
                    dismiss()
                }
            }

        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun initFunc(){
        // The field is read only when the 100 ms delay ends, so if it is still null then, nothing
        // happens.
        ThreadUtils.runOnUiThreadDelayed({
           val editText = editText
            editText?.rFocus(true)
            editText?.let { KeyboardUtils.showSoftInput(it) }
        },100)
    }

}
