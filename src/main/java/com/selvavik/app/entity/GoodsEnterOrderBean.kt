package com.selvavik.app.entity

/**
 * Confirm-order data of a shop order: the delivery address and the goods rows.
 */
class GoodsEnterOrderBean {
    var address: StoreAddressListBean.StoreAddressItemBean? = null

    class GoodsEnterOrderGoodsBean {
        var goods_thumb: String? = null
        var goods_name: String? = null
        var attrStr: String? = null
        var number: String? = null
        var goods_price: String? = null
    }
}
