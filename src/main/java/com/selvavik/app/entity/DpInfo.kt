package com.selvavik.app.entity

import java.io.Serializable

/**
 * A service project a coupon can be used on.
 */
class DpInfo : Serializable {
    var DPID: String? = null
    var DPName: String? = null
}
