package com.selvavik.app.entity

class BuyShipBean {
   /* {
        "orderID": "2982",
        "CouponList": null
    }*/
   var orderID:String? = null
    /**
     * As the sample above shows, CouponList may arrive as null rather than empty.
     */
    var CouponList :List<CouponItemBean>?= null
}
