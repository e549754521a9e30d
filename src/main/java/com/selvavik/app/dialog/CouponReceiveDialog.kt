/*
 * Coupon notice dialog as wide as the screen, with a transparent window background, showing a
 * title, amount, usage threshold and coupon text. Callers set the texts through tvNum and a
 * callback through setBlock. Tapping the llBack area closes the dialog and then runs the callback.
 * tvNum writes to views located in initView, so it only has an effect once those fields are set.
 */
package com.selvavik.app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.coder.zzq.toolkit.Utils
import com.selvavik.app.R
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

class CouponReceiveDialog : NormalDialog<CouponReceiveDialog>() {

    private var mTitle: MyTextView? = null
    private var Amount: MyTextView? = null
    private var CouponStr: MyTextView? = null
    private var LimitAmount: MyTextView? = null
    private var llBack: ConstraintLayout? = null
    var myBlock: (() -> Unit)? = null

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        windowBackground(R.drawable.transparency)

        mTitle = contentView?.findViewById(R.id.mTitle)
        Amount = contentView?.findViewById(R.id.Amount)
        CouponStr = contentView?.findViewById(R.id.CouponStr)
        LimitAmount = contentView?.findViewById(R.id.LimitAmount)
        llBack = contentView?.findViewById(R.id.llBack)

        llBack?.singleClickListener {
            // Dismisses through the dialog passed to initView before invoking myBlock, so the
            // callback runs after closing is requested.
            dialog?.dismiss()
            myBlock?.invoke()
        }

    }

    fun tvNum(Title: String, amount: String, limitAmount: String, couponStr: String): CouponReceiveDialog {
        mTitle?.text = Title
        Amount?.text = amount
        // Wraps the threshold in a 满…可用 phrase; for example, limitAmount "50" is shown as 满50可用.
        LimitAmount?.text = "满" + limitAmount + "可用"
        CouponStr?.text = couponStr
        return this
    }

    override fun provideContentLayout()= R.layout.dialog_coupon_receive

    //宽度
    override fun provideDialogWidth()= Utils.screenWidth()

    fun setBlock(block: (() -> Unit)? = null) {
        myBlock = block
    }

    companion object {
        fun getInstance() = CouponReceiveDialog()
    }
}
