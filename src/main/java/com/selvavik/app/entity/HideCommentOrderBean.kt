package com.selvavik.app.entity

class HideCommentOrderBean {
    var ID: String?=null
    var Amount:String?=null
    var PayType:String?=null
    var Balance:String?=null
    /**
     * Prints every field, including Balance, whenever the bean is logged.
     */
    override fun toString(): String {
        return "HideCommentOrderBean(ID=$ID, Amount=$Amount, PayType=$PayType, Balance=$Balance)"
    }


}
