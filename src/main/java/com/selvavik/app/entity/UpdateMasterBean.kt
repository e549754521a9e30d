package com.selvavik.app.entity

import java.util.ArrayList

/**
 * All numeric-looking fields such as Rank, MScore, FansNum and Price are Strings and need parsing
 * before arithmetic.
 */
class UpdateMasterBean {
    var UID: String? = null
    var DPID: String? = null
    var PhotoURL: String? = null
    var ByName: String? = null
    var Rank: String? = null
    var RankName: String? = null
    var MScore: String? = null
    var Featured: String? = null
    var Resume: String? = null
    var FansNum: String? = null
    var Torder: String? = null
    var Title: String? = null
    var Price: String? = null
    var PriceColor: String? = null
    var PriceDiff: String? = null
    /**
     * Nullable ArrayList; null and an empty list are different states.
     */
    var MasterTag: ArrayList<String>? = null
}
