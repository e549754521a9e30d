/*
 * Order result holding orderID and a coupon list that may arrive null.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class BuyShipBean {
   /* {
        "orderID": "2982",
        "CouponList": null
    }*/
   var orderID:String? = null
    @SerializedName("CouponList") var couponList :List<CouponItemBean>?= null
}
