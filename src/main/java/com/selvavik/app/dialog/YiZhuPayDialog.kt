/*
 * Shows a bottom-anchored, full-width dialog listing credit options as a two-column grid of
 * selectable tiles and passing the chosen option to a pay callback. The dialog must have been
 * shown before setData is called, because setData looks up views that exist only after onCreate
 * sets the content view. setData rebuilds the tiles from the list. Each tile's click keeps a
 * single selection in creditItemBean. The pay button passes that selection to the callback
 * registered with setPayCallback, or null if no tile has been tapped yet.
 */
package com.selvavik.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getG_MY_CREDIT
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyTextView

class YiZhuPayDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Last tapped option. It is not cleared when setData rebuilds the tiles, so it can outlive the
     * list it came from.
     */
    private var creditItemBean: PublishQaBean.ReBean? = null
    private var payCallback: ((PublishQaBean.ReBean?) -> Unit)? = null

    companion object {
        fun getInstance(context: Context): YiZhuPayDialog {
            return YiZhuPayDialog(context, R.style.custom_dialog3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_yizhu_pay)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setPadding(0, 0, 0, 0)

        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.itemAnim)

        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params

        initView()
    }
    private var yeTv: MyTextView? = null
    private fun initView() {

        // The close control only dismisses and never invokes the pay callback.
        findViewById<View>(R.id.close)?.setOnClickListener {
            dismiss()
        }
        yeTv = findViewById(R.id.ye_text)
    }

    fun setData(datas: List<PublishQaBean.ReBean>?) {
        // The balance label is refreshed on every setData call.
        yeTv?.text = "${getG_MY_CREDIT()}太极铢"
        // Clearing first keeps repeated setData calls from stacking duplicate tiles.
        if(findViewById<FlexboxLayout>(R.id.credit_flex).childCount > 0) {
            findViewById<FlexboxLayout>(R.id.credit_flex).removeAllViews()
        }


        val pay = findViewById<Button>(R.id.pay)
        // Pay passes the current selection, possibly null, and leaves the dialog open.
        pay.singleClickListener {
            payCallback?.invoke(creditItemBean)
        }

        val screenWidth = getScreenWidth(this)

        datas?.forEach {
            // The tile is inflated without a parent and then added to the flex container, so it
            // receives the container's default FlexboxLayout.LayoutParams that the cast below
            // relies on.
            val mView = LayoutInflater.from(context).inflate(R.layout.publish_credit_item, null)
            findViewById<FlexboxLayout>(R.id.credit_flex).addView(mView)
            val mLayoutParams = mView.layoutParams as FlexboxLayout.LayoutParams
            // Two columns, for example: a screen width of 1080 and a getDp(41) of 123 give (1080 -
            // 123) / 2 = 478 px per tile.
            mLayoutParams.width = (screenWidth - getDp(41)) / 2
            mLayoutParams.height = getDp(50.5)
            mView.layoutParams = mLayoutParams

            val mCredit = mView.findViewById<MyFrameLayout>(R.id.root)
            val lelft = mView.findViewById<MyTextView>(R.id.left)
            val right = mView.findViewById<MyTextView>(R.id.right)

            lelft.text = it.credit

            right.text = it.explain

            mCredit.setOnClickListener { v ->
                if (mCredit.isSelected) {
                    return@setOnClickListener
                }

                // 先把所有选项恢复为未选中样式
                findViewById<FlexboxLayout>(R.id.credit_flex)?.let {
                    val childCount = it.childCount
                    // Every tile, this one included, is reset to the unselected state and colours
                    // before the new one is marked, so at most one tile stays selected.
                    for (index in 0 until childCount) {
                        val itemView: View = it.getChildAt(index)
                        val mTCredit = itemView.findViewById<MyFrameLayout>(R.id.root)
                        mTCredit.isSelected = false
                        val mTLelft = itemView.findViewById<MyTextView>(R.id.left)
                        val mTRight = itemView.findViewById<MyTextView>(R.id.right)

                        mTLelft.setTextColor(0xffAEAEAE.toInt())
                        mTRight.setTextColor(0xff333333.toInt())
                    }
                }

                // Here "it" is the list item captured by this tile's listener, not the flex layout
                // from the let block above.
                creditItemBean =  it
                v.isSelected = true

                val mTLelft = v.findViewById<MyTextView>(R.id.left)
                val mTRight = v.findViewById<MyTextView>(R.id.right)

                // Both labels of the chosen tile switch to the highlight colour.
                mTLelft.setTextColor(Color.parseColor("#02C392"))
                mTRight.setTextColor(Color.parseColor("#02C392"))
            }

        }


    }

    fun setPayCallback(block: ((PublishQaBean.ReBean?) -> Unit)? = null) {
        payCallback = block
    }

}
