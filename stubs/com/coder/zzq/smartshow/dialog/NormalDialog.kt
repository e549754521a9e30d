// Stand-in for SmartShow (com.coder.zzq.smartshow.dialog.NormalDialog): a dialog whose subclass gives the
// content layout, the style and the width, and finds its views in initView. Only the members the app calls.
package com.coder.zzq.smartshow.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment

abstract class NormalDialog<D> {

    /** The dialog in use, made on the first show in an activity. */
    protected var mNestedDialog: AppCompatDialog? = null

    private var cancelable = true
    private var cancelableOnTouchOutside = true
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /** Theme of the dialog; 0 takes the activity theme's dialog theme. */
    open fun provideDialogStyle(): Int = 0

    abstract fun provideContentLayout(): Int

    /** Runs once, right after the dialog and its content view are made. */
    open fun initView(dialog: AppCompatDialog?, contentView: View?) {
    }

    /** Window width in pixels, or a WindowManager.LayoutParams size constant. */
    open fun provideDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    fun windowBackground(drawableRes: Int) {
        mNestedDialog?.window?.setBackgroundDrawableResource(drawableRes)
    }

    fun cancelable(cancelable: Boolean) {
        this.cancelable = cancelable
        mNestedDialog?.setCancelable(cancelable)
    }

    fun cancelableOnTouchOutside(cancelable: Boolean) {
        cancelableOnTouchOutside = cancelable
        mNestedDialog?.setCanceledOnTouchOutside(cancelable)
    }

    fun dialogDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
        mNestedDialog?.setOnDismissListener(listener)
    }

    fun showInActivity(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        var dialog = mNestedDialog
        if (dialog == null || dialog.ownerActivity !== activity) {
            dialog?.dismiss()
            dialog = create(activity)
        }
        dialog.show()
    }

    fun showInFragment(fragment: Fragment) {
        showInActivity(fragment.activity)
    }

    fun dismiss() {
        mNestedDialog?.dismiss()
    }

    private fun create(activity: Activity): AppCompatDialog {
        val dialog = AppCompatDialog(activity, provideDialogStyle())
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setOwnerActivity(activity)
        val contentView = LayoutInflater.from(dialog.context).inflate(provideContentLayout(), null)
        dialog.setContentView(contentView)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
        dialog.setOnDismissListener(dismissListener)
        dialog.window?.setLayout(provideDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        mNestedDialog = dialog
        initView(dialog, contentView)
        return dialog
    }
}
