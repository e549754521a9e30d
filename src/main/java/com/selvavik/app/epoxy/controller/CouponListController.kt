/*
 * Renders each coupon in the inherited list as a user coupon row, passing along the current sbMid
 * and forwarding row clicks to a caller-supplied callback. Changing sbMid rebuilds the models, but
 * setting the callback does not.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.epoxy.view.mine.UserCouponItemView_

class CouponListController : BaseTListController<CouponItemBean>() {
    private var sbMid = ""
    lateinit var myBlock: (CouponItemBean) -> Unit

    fun setBlock(myBlock: (CouponItemBean) -> Unit) {
        this.myBlock = myBlock
    }

    fun setSbMid(id: String) {
        sbMid = id
        requestModelBuild()
    }

    override fun buildViews() {
        list.forEachIndexed { index, d -> UserCouponItemView_().run {
            id("userCouponView$index")
            sbMid(sbMid)
            bean(d)
            block {
                // Clicks that arrive before setBlock is called are dropped instead of throwing on
                // the uninitialized lateinit.
                if (this@CouponListController::myBlock.isInitialized) {
                    this@CouponListController.myBlock.invoke(it)
                }
            }
            this@CouponListController.add(this)
        } }
    }
}
