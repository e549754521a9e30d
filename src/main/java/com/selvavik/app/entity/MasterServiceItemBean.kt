package com.selvavik.app.entity

class MasterServiceItemBean {
    var ARName: String? = null
    var DPID: String? = null
    var DPName: String? = null
    var ImageURL: String? = null
    var MUID: String? = null
    var PScore: String? = null
    var Price: String? = null
    var Resume: String? = null
    var Unit: String? = null
    var Discount: String? = null
    var ReductionAmount: String? = null
    var ReductionStatus: Boolean? = null
    /**
     * This selection flag is an Int starting at 0, unlike the Boolean isCheck on MasterItemBean;
     * callers must agree on which integers mean selected.
     */
    var isCheck: Int = 0

    override fun equals(o: Any?): Boolean {
        return false
    }
}
