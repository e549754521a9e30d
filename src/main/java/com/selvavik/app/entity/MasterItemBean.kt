package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including the
 * UI flag isCheck. isCheck has a default but later parameters do not, so callers can only omit it
 * by passing price and jobYears as named arguments.
 */
data class MasterItemBean(@SerializedName("ByName") var byName: String?,
                          @SerializedName("FansNum") var fansNum: String?,
                          @SerializedName("Featured") var featured: String?,
                          var GPSmap: String?,
                          @SerializedName("IsBusy") var isBusy: String?,
                          var IsDisability: Int?,
                          @SerializedName("IsNew") var isNew: String?,
                          var IsVerify: Int?,
                          @SerializedName("Label") var label: String?,
                          @SerializedName("MScore") var mScore: String?,
                          var MasterBonus: String?,
                          @SerializedName("MasterLabel") var masterLabel: List<String>?,
                          @SerializedName("MasterTag") var masterTag: List<String>?,
                          @SerializedName("PhotoURL") var photoURL: String?,
                          @SerializedName("Rank") var rank: String?,
                          @SerializedName("RankName") var rankName: String?,
                          @SerializedName("Resume") var resume: String?,
                          @SerializedName("Title") var title: String?,
                          @SerializedName("Torder") var torder: String?,
                          @SerializedName("UID") var uid: String?,
                          var guarantee_amount: String?,
                          var is_guarantee: Int?,
                          var regular_num: Int?,
                          var isCheck: Boolean = false,
                          @SerializedName("Price") var price: String?,
                          @SerializedName("JobYears") var jobYears: String?)
