/*
 * Holds one record that Gson parses from JSON. Fields marked @SerializedName read the capitalised
 * JSON key, and the rest use the property name as written. Because every property has an
 * initializer, the class has a no-argument constructor, so myType keeps "2" when the key is
 * missing.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class LogBean {

    var UID: String? = null
    @SerializedName("Credit") var credit: String? = null
    var FID: String? = null
    var amounts: String? = null
    @SerializedName("Description") var description: String? = null
    @SerializedName("CreateTime") var createTime: String? = null
    @SerializedName("Payid") var payid: String? = null
    var id: String? = null
    var soid: String? = null
    var order_no: String? = null
    var type: String? = null

    // 2减 1加
    @SerializedName("MyType") var myType: String = "2"

    /**
     * This is separate from createTime, which reads the CreateTime key; this one reads
     * create_time, so only the key the response carries gets filled.
     */
    var create_time: String? = null
    var content: String? = null

    @SerializedName("Amount") var amount: String? = null
    var createdAt: String? = null


    var Ctype: String? = null
    var CFunction: String? = null
    @SerializedName("Flag") var flag: String? = null
    var CID: String? = null

    @SerializedName("Ftype") var ftype: String? = null
    var UpdateTime: String? = null
    @SerializedName("Year") var year: String? = null
    @SerializedName("Month") var month: String? = null
    var Status: String? = null
}
