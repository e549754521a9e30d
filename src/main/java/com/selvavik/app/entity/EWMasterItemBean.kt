/*
 * Holds one master entry as read from JSON by Gson, where annotated properties use the wire key in
 * @SerializedName and the rest use their own Kotlin names. Constructor properties feed the
 * generated equals, hashCode, copy and toString, but the body properties from OriginalPrice onward
 * do not, so two items that differ only in price or label compare equal. Numeric-looking values
 * such as Rank and IsBusy are kept as strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

data class EWMasterItemBean(
    @SerializedName("ByName") var byName: String?,
    var CoverUrl: String?,
    @SerializedName("FansNum") var fansNum: Int?, // 2512
    @SerializedName("Featured") var featured: String?,
    @SerializedName("MScore") var mScore: String?,
    @SerializedName("MasterTag") var masterTag: Any?,
    @SerializedName("PhotoURL") var photoURL: String?,
    @SerializedName("Rank") var rank: String?, // 师级
    @SerializedName("RankName") var rankName: String?, // 师级
    @SerializedName("Resume") var resume: String?, // 从事中医...
    @SerializedName("Title") var title: String?,
    @SerializedName("Torder") var torder: String?, // 0
    var UID: String?,
    var regular_num: Int?, // 1
    var isFirstItem: Int = 0,
    var isLastItem: Int = 0,
    var isCheck: Boolean = false,
    var is_guarantee: Int  = 0,
    @SerializedName("MasterBonus") var masterBonus: String? = null,
) {
    @SerializedName("OriginalPrice") var originalPrice: String? = null
    @SerializedName("Price") var price: String? = null
    var BackColor: String? = null
    var Hiredate: String? = null
    @SerializedName("IsBusy") var isBusy: String? = null // 10
    @SerializedName("IsNew") var isNew: String? = null // 1
    var JobYears: String? = null // 2
    var TitleTwo: String? = null // 易经/易经/面相/八字/
    @SerializedName("Label") var label: String? = null
}
