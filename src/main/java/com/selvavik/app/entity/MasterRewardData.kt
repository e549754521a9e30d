package com.selvavik.app.entity

/**
 * Every field starts null or 0, so a missing entry reads as absent, not empty.
 */
class MasterRewardData {
    var MiniMinrewardAmount: Int = 0
    var ByName: String? = null
    var PhotoURL: String? = null
    var list: List<ListBean>? = null
    var reward: List<Int>? = null


    class ListBean {
        var DPID: String? = null
        var DPName: String? = null
        var Price: String? = null
        var MUID: String? = null
    }
}
