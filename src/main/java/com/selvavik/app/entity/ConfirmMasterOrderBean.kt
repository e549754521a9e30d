package com.selvavik.app.entity

/**
 * Amounts arrive as strings, so any arithmetic on PlanAmount, ReductionAmount or OrderAmount needs
 * parsing and a fallback for null or malformed text.
 */
class ConfirmMasterOrderBean {
    var MUID: String? = null //预测者编号
    var PhotoURL: String? = null //头像
    var ByName: String? = null //缘主星名称
    var DPName: String? = null //流派
    var PlanAmount: String? = null //订单原金额
    var ReductionAmount: String? = null //优惠券减免金额
    var Balance: String? = null //钱包余额
    var OrderAmount: String? = null //实付金额
    var Amount: String? = null //心愿币/积分
    var DOID: String? = null //订单编号
    var CreateTime: String? = null //创建时间
    var orderID: String? = null
    /**
     * Null means the list is absent, which is distinct from an empty list.
     */
    var CouponList: List<CouponItemBean>? = null

}
