/*
 * Shows one special offer row per SpecialOfferBean and relays the bean that a row hands back to
 * the handler set through setBlock.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.epoxy.view.message.specialOfferItemView

class SpecialOfferController : BaseTListController<SpecialOfferBean>() {
    lateinit var myBlock:(SpecialOfferBean)->Unit
    override fun buildViews() {
        list.forEachIndexed { index, it ->
            specialOfferItemView {
                id("specialOfferView${index}")
                bean(it)
                block { bean ->
                    if (this@SpecialOfferController::myBlock.isInitialized) {
                        this@SpecialOfferController.myBlock.invoke(bean)
                    }
                }
            }
        }
    }


    fun setBlock(myBlock:((SpecialOfferBean)->Unit)){
        this.myBlock = myBlock
    }
}
