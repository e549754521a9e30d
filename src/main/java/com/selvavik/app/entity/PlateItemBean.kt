/*
 * Holds one saved chart entry with personal and calendar fields, all as nullable strings. Fields
 * marked @SerializedName take their JSON key from the annotation. Gson matches the rest by their
 * own capitalized names.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class PlateItemBean {
    var Letter: String? = null
    /**
     * The notes below say 1–3 picks the chart kind.
     */
    var KindID: String? = null
    var PLID: String? = null
    @SerializedName("HeadPhoto") var headPhoto: String? = null
    @SerializedName("Sex") var sex: String? = null
    @SerializedName("DiZhi") var diZhi: String? = null
    var IsZhen: String? = null
    /**
     * The notes below say 1–4 picks year, month, day or hour.
     */
    var Type: String? = null
    @SerializedName("TianGan") var tianGan: String? = null
    var Glstr: String? = null
    var UseCount: String? = null
    @SerializedName("XingZuo") var xingZuo: String? = null
    var NianZhi: String? = null
    @SerializedName("TrueName") var trueName: String? = null
    var IsStar: String? = null
    var RiGan: String? = null
    @SerializedName("Birthday") var birthday: String? = null
    var BirthAddress: String? = null
    var XingBie: String? = null
    var UID: String? = null
    var TermID: String? = null
    @SerializedName("Age") var age: String? = null
//	KindID	string	三盘：1易经紫薇；2梅花紫薇；3奇门紫薇 	否	K
//	Type	string	1年；2月；3日；4时	否	K
//	UseCount	string	使用次数	否	K
}
