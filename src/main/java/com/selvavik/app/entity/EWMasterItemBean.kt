package com.selvavik.app.entity

data class EWMasterItemBean(
    var ByName: String?,
    var CoverUrl: String?,
    var FansNum: Int?, // 2512
    var Featured: String?,
    var MScore: String?,
    var MasterTag: Any?,
    var PhotoURL: String?,
    var Rank: String?, // 师级
    var RankName: String?, // 师级
    var Resume: String?, // 从事中医...
    var Title: String?,
    var Torder: String?, // 0
    var UID: String?,
    var regular_num: Int?, // 1
    var isFirstItem: Int = 0,
    var isLastItem: Int = 0,
    var isCheck: Boolean = false,
    var is_guarantee: Int  = 0,
    var MasterBonus: String? = null,
) {
    /**
     * Properties declared in this body are outside the primary constructor, so equals, hashCode,
     * toString and copy ignore them. Two items differing only in Price or Label still compare
     * equal, and copy() resets these to null.
     */
    var OriginalPrice: String? = null
    var Price: String? = null
    var BackColor: String? = null
    var Hiredate: String? = null
    var IsBusy: String? = null // 10
    var IsNew: String? = null // 1
    var JobYears: String? = null // 2
    var TitleTwo: String? = null // 易经/易经/面相/八字/
    var Label: String? = null
}
