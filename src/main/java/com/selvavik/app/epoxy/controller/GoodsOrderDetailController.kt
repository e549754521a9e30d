/*
 * Builds one order's detail screen from a single order bean, always in this order: address,
 * spacer, status, one row per goods item, contact row, spacer, info. Every row callback funnels
 * into myBlock with an int code, so the host handles all actions in one place. setData stores the
 * bean and requests a rebuild; assigning bean or showUpdateMarketBtn directly only takes effect on
 * the next build.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.epoxy.spaceView
import com.selvavik.app.epoxy.view.store.itemViewStoreOrderDetailAddress
import com.selvavik.app.epoxy.view.store.itemViewStoreOrderDetailCallAdmin
import com.selvavik.app.epoxy.view.store.itemViewStoreOrderDetailGoods
import com.selvavik.app.epoxy.view.store.itemViewStoreOrderDetailInfo
import com.selvavik.app.epoxy.view.store.itemViewStoreOrderDetailStatus
import com.selvavik.app.ext.dp6

/**
 * 用户版订单详情
 */
class GoodsOrderDetailController : AsyncEpoxyController() {

    var myBlock: ((Int, Any?) -> Unit)? = null   //0是前往评价，1是联系商超，2是加微
    var bean: GoodsOrderDetailBean? = null
    var showUpdateMarketBtn: Boolean? = null  //true显示，false不显示

    /**
     * With a null bean the fixed rows are still emitted, and only the goods rows are skipped.
     */
    override fun buildModels() {

        itemViewStoreOrderDetailAddress {
            id("itemViewStoreOrderDetailAddress")
            bean(this@GoodsOrderDetailController.bean)
        }

        spaceView {
            id("order_detail_info_line1")
            viewHeight(dp6)
            color("#F6F6F6")
        }

        itemViewStoreOrderDetailStatus {
            id("itemViewStoreOrderDetailStatus")
            bean(this@GoodsOrderDetailController.bean)
        }

        bean?.list?.let { goodsList ->
            goodsList.forEachIndexed { index, dataBean ->
                itemViewStoreOrderDetailGoods {
                    // The id joins solid and index with no separator; for example, solid "g" at
                    // index 2 gives "g2".
                    id("${dataBean.solid}$index")
                    bean(dataBean)
                    block { myBean -> this@GoodsOrderDetailController.myBlock?.invoke(0, myBean) }
                    blockHopeInfo { myBean -> this@GoodsOrderDetailController.myBlock?.invoke(2, myBean) }
                }
            }
        }

        itemViewStoreOrderDetailCallAdmin {
            bean(this@GoodsOrderDetailController.bean)
            id("itemViewStoreOrderDetailCallAdmin")
            block { myBean -> this@GoodsOrderDetailController.myBlock?.invoke(1, myBean) }
            // Unlike the goods rows, this passes the whole order bean rather than the row's
            // callback argument.
            blockHopeInfo { this@GoodsOrderDetailController.myBlock?.invoke(2, this@GoodsOrderDetailController.bean) }
        }

        spaceView {
            id("order_detail_info_line2")
            viewHeight(dp6)
            color("#F6F6F6")
        }

        itemViewStoreOrderDetailInfo {
            id("itemViewStoreOrderDetailInfo")
            bean(this@GoodsOrderDetailController.bean)
            showUpdateBtn(this@GoodsOrderDetailController.showUpdateMarketBtn)
        }
    }

    fun setData(bean: GoodsOrderDetailBean? = null) {
        this.bean = bean
        requestModelBuild()
    }
}
