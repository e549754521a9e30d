/*
 * Builds store address rows from the StoreAddressListBean held in s. As an AsyncEpoxyController,
 * it builds models off the main thread. Row status strings and selected items go to two optional
 * handlers.
 */
package com.selvavik.app.epoxy.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.epoxy.spaceView
import com.selvavik.app.epoxy.view.emptyDataView
import com.selvavik.app.epoxy.view.store.itemViewStoreAddress
import com.selvavik.app.ext.dp15

class StoreAddressController : AsyncEpoxyController() {

    var s: StoreAddressListBean? = null

    var myBlock: ((String) -> Unit)? = null
    var mySelectBlock: ((StoreAddressListBean.StoreAddressItemBean) -> Unit)? = null


    override fun buildModels() {
        val list = s?.list
        // A null bean, a null list and an empty list all fall through to the empty view. Otherwise
        // the rows are followed by one dp15-high spacer.
        if ((list?.size ?: 0) > 0) {
            list?.forEach {
                itemViewStoreAddress {
                    // Rows are keyed by said, so ids follow the item rather than its position.
                    id("${it.said}")
                    itemBean(it)
                    block { status ->
                        this@StoreAddressController.myBlock?.invoke(status)
                    }
                    selectBlock { item ->
                        this@StoreAddressController.mySelectBlock?.invoke(item)
                    }
                }
            }
            spaceView {
                id("StoreAddressControllerSpaceView")
                viewHeight(dp15)
                color(0)
            }
        } else {
            emptyDataView {
                id("addressStoreAddressController")
            }
        }
    }

    /**
     * Replaces the whole bean and rebuilds. Passing null shows the empty view.
     */
    fun setData(s: StoreAddressListBean?){
        this.s=s
        requestModelBuild()
    }

}
