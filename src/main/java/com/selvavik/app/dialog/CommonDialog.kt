/*
 * Reusable confirmation dialog built on NormalDialog, with a title, optional content, and cancel
 * and confirm buttons. Its setters return the dialog for chaining. They write to view fields that
 * initView fills, so they do nothing while those fields are still null. The single callback
 * receives DIALOG_ENTER, DIALOG_CANCEL or DIALOG_DISMISS to tell the caller how the dialog ended.
 */
package com.selvavik.app.dialog

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

class CommonDialog : NormalDialog<CommonDialog>(){
    private var title:MyTextView? = null
    private var content:MyTextView? = null
    private var cancel:MyTextView? = null
    private var enter:MyTextView? = null
    private var line:View? = null

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        windowBackground(R.drawable.white_bg_round5)
        title = contentView?.findViewById(R.id.title)
        content = contentView?.findViewById(com.core.util.R.id.content)
        cancel = contentView?.findViewById(R.id.cancel)
        enter = contentView?.findViewById(R.id.enter)
        line = contentView?.findViewById(R.id.line)
        // The dialog is dismissed before DIALOG_ENTER is reported. If the dismiss listener below
        // fires for this dismiss, the callback also receives DIALOG_DISMISS, so callers should act
        // on the specific code.
        enter?.setOnClickListener {
            dismiss()
            block?.invoke(DIALOG_ENTER)
        }
        cancel?.setOnClickListener {
            dismiss()
            block?.invoke(DIALOG_CANCEL)
        }
        dialogDismissListener{
            block?.invoke(DIALOG_DISMISS)
        }
    }

    fun title(str:String):CommonDialog{
        title?.text = str
        return this
    }

    fun title(builder: SpannableStringBuilder):CommonDialog{
        title?.text = builder
        return this
    }

    fun showContent(boolean: Boolean):CommonDialog{
        if (boolean){
            content?.visible()
        }else{
            content?.gone()
        }
        return this
    }
    fun content(str:String):CommonDialog{
        content?.text = str
        return this
    }
    fun content(builder: SpannableStringBuilder):CommonDialog{
        content?.text = builder
        return this
    }

    /**
     * Hides the cancel button and its divider line together, leaving only the confirm button.
     */
    fun cancleGone():CommonDialog{
        cancel?.gone()
        line?.gone()
        return this
    }

    fun enterText(str:String):CommonDialog{
        enter?.text = str
        return this
    }
    fun cancelText(str:String):CommonDialog{
        cancel?.text = str
        return this
    }

    override fun provideDialogWidth(): Int {
        // The dialog spans the screen width less 100.getDp(), which leaves a margin around it.
        return getScreenWidth() - 100.getDp()
    }

    override fun provideContentLayout(): Int {
        return R.layout.dialog_common
    }

    private var block:((Int)->Unit)? = null
    /**
     * Calling this with no argument clears the callback, after which the buttons only dismiss the
     * dialog.
     */
    fun setOnClick(block:((Int)->Unit)?=null):CommonDialog{
        this.block = block
        return this
    }

    companion object{
        fun getInstance():CommonDialog{
            return CommonDialog()
        }
    }
}
