package com.selvavik.app.entity

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including the
 * UI flag isCheck. isCheck has a default but later parameters do not, so callers can only omit it
 * by passing Price and JobYears as named arguments.
 */
data class MasterItemBean(var ByName: String?,
                          var FansNum: String?,
                          var Featured: String?,
                          var GPSmap: String?,
                          var IsBusy: String?,
                          var IsDisability: Int?,
                          var IsNew: String?,
                          var IsVerify: Int?,
                          var Label: String?,
                          var MScore: String?,
                          var MasterBonus: String?,
                          var MasterLabel: List<String>?,
                          var MasterTag: List<String>?,
                          var PhotoURL: String?,
                          var Rank: String?,
                          var RankName: String?,
                          var Resume: String?,
                          var Title: String?,
                          var Torder: String?,
                          var UID: String?,
                          var guarantee_amount: String?,
                          var is_guarantee: Int?,
                          var regular_num: Int?,
                          var isCheck: Boolean = false,
                          var Price: String?,
                          var JobYears: String?)
