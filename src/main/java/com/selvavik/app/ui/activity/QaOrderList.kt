/*
 * Screen whose behaviour lives entirely in click handlers set up in onCreateV. The search button
 * toggles realSSLayout between visible and gone. Tapping the selector shows select_float_layout
 * and moves its floating copy down to the clicked view's Y position, so the copy overlays the
 * original. Tapping the copy hides the overlay again.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.absLocationY
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout

class QaOrderList : BaseVmActivity<MineViewModel>() {
    override fun getLayoutId() = R.layout.activity_qa_order_list

    override fun createVm() = MineViewModel()

    override fun onCreateV(savedInstanceState: Bundle?) {
        findViewById<MyImageView>(R.id.ssBtn)?.setOnClickListener {
            if (findViewById<ConstraintLayout>(R.id.realSSLayout).visibility == View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.realSSLayout)?.gone()
            } else {
                findViewById<ConstraintLayout>(R.id.realSSLayout)?.visible()
            }
        }

        findViewById<MyLinearLayout>(R.id.select_tv_layout)?.setOnClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.visible()

            // The clicked view's Y position from absLocationY becomes the floating copy's top
            // margin.
            val bottom = it.absLocationY()
            val selectTvLayoutFloat = findViewById<MyLinearLayout>(R.id.select_tv_layout_float)
            // The params are cast to ConstraintLayout params and then reassigned, so the changed
            // margin is applied on the next layout.
            val absParam = selectTvLayoutFloat.layoutParams as ConstraintLayout.LayoutParams
            absParam.topMargin = bottom
            selectTvLayoutFloat.layoutParams = absParam
        }

        findViewById<MyLinearLayout>(R.id.select_tv_layout_float)?.singleClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.gone()
        }

    }

}
