package com.selvavik.app.entity

import java.math.BigDecimal

/**
 * Shop order detail (Shop/Orders/orders). The isShow* flags are "1" to show the matching button.
 */
class GoodsOrderDetailBean {
    var oid: String? = null
    var soid: String? = null
    var statusStr: String? = null
    var name: String? = null
    var phone: String? = null
    var province: String? = null
    var city: String? = null
    var county: String? = null
    var address: String? = null
    /**
     * "1" once paid.
     */
    var payment: String? = null
    /**
     * "0" before shipping; above 0 once the order has logistics.
     */
    var delivery: String? = null
    var express_name: String? = null
    var express_num: String? = null
    var remark: String? = null
    var createtime: String? = null
    var paywayStr: String? = null
    var good_money: String? = null
    var shipping_money: String? = null
    var total_money: String? = null
    var amount: BigDecimal? = null
    var balance: String? = null
    /**
     * 1 for an order paid in instalments; batch_state 1 while an instalment is due.
     */
    var is_batch: Int? = null
    var batch_state: Int? = null
    var batch_amount: String? = null
    var balance_money: String? = null
    var video_path: List<String>? = null
    var isShowDelete: String? = null
    var isShowPay: String? = null
    var list: List<GoodsOrderDetailGoodsItemBean>? = null

    class GoodsOrderDetailGoodsItemBean {
        var sid: String? = null
        var solid: String? = null
        var name: String? = null
        var thumb: String? = null
        var attrStr: String? = null
        var count: String? = null
        var price: String? = null
        /**
         * "1" once reviewed.
         */
        var isReview: String? = null
        var is_special: String? = null
    }
}
