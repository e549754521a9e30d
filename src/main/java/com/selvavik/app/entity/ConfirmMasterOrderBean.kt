/*
 * Carries order confirmation data parsed by Gson. Amounts and balance arrive as strings, so any
 * arithmetic must parse them first. couponList nests CouponItemBean entries from the same
 * response.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class ConfirmMasterOrderBean {
    @SerializedName("MUID") var muid: String? = null //预测者编号
    @SerializedName("PhotoURL") var photoURL: String? = null //头像
    @SerializedName("ByName") var byName: String? = null //缘主星名称
    @SerializedName("DPName") var dPName: String? = null //流派
    var PlanAmount: String? = null //订单原金额
    @SerializedName("ReductionAmount") var reductionAmount: String? = null //优惠券减免金额
    var Balance: String? = null //钱包余额
    @SerializedName("OrderAmount") var orderAmount: String? = null //实付金额
    @SerializedName("Amount") var amount: String? = null //心愿币/积分
    @SerializedName("DOID") var dOID: String? = null //订单编号
    @SerializedName("CreateTime") var createTime: String? = null //创建时间
    /**
     * orderID has no SerializedName, so Gson matches only a key spelled exactly orderID, apart
     * from DOID, which is read into dOID.
     */
    var orderID: String? = null
    @SerializedName("CouponList") var couponList: List<CouponItemBean>? = null

}
