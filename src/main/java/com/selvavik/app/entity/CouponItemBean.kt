/*
 * One coupon entry with dates, face value and threshold kept as strings. Because it is
 * Serializable, the UseMuid and DpInfo lists it holds are serialized along with it.
 */
package com.selvavik.app.entity

import java.io.Serializable

class CouponItemBean : Serializable {
    var sbmid: String? = null //代金券Id
    var sbid: String? = null //代金券模板ID
    var type_money: String? = null //面额
    var use_end_date: String? = null //使用结束日期
    var use_last_date: String? = null //使用开始日期
    var sheng_time: String? = null //代金券过期的时间，精确到秒。大于等于代表已过期，过期将不能再使用
    var status: String? = null //代金券绑定的订单编号，如果该处有值，代金券标记为已使用，不能再使用
    var min_goods_amount: String? = null //使用门槛
    var fun_name: String? = null //优惠券名称
//    限制使用券类型
    var type: Int? = 0
    //    折扣
    var sale: Float? = null
    var use_muid: List<UseMuid>? = null
    var use_dp_info: List<DpInfo>? = null

    //  是否选中
    var isCheck: Boolean = false
}
