package com.selvavik.app.entity

/**
 * One shop order of the goods order lists (Shop/Orders/ordersList, masterOrdersList); data holds
 * its goods entries.
 */
class DecorationsGoodsItemBean {
    var soid: String? = null
    var nickName: String? = null
    var createdate: String? = null
    var createtime: String? = null
    var total_money: String? = null
    var status_str: String? = null
    var status: String? = null
    var status_color: String? = null
    /**
     * "0" while unpaid.
     */
    var payment: String? = null
    /**
     * "0" before shipping; above 0 once the order has logistics.
     */
    var delivery: String? = null
    var express_num: String? = null
    /**
     * 1 for an order paid in instalments.
     */
    var is_batch: Int? = null
    var is_special_data: String? = null
    var video_path: List<String>? = null
    var data: List<Data>? = null

    class Data {
        var name: String? = null
        var count: String? = null
        var attr_str: String? = null
        var thumb: String? = null
    }
}
