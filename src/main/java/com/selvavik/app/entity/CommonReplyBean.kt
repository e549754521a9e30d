/*
 * Holds one reply record as mutable strings filled by Gson; every field is nullable and starts
 * null, so a missing JSON key leaves null. Fields with SerializedName read the capitalized key
 * into a lowercase property, while the rest use their own spelling as the key. Status, Flag, Sex,
 * Reply and IsReply hold codes as text, so compare them as strings.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CommonReplyBean {
    var DRID: String? = null//披露回复ID

    var DOID: String? = null//订单ID

    var MUID: String? = null//预测者ID

    var Tag: String? = null//标签

    @SerializedName("Content") var content: String? = null//披露内容

    var CreateTime: String? = null//创建时间

    var Status: String? = null//"状态：0:否，1:是"

    var Level: String? = null

    @SerializedName("Manner") var manner: String? = null

    @SerializedName("Respond") var respond: String? = null

    @SerializedName("Accuracy") var accuracy: String? = null

    var Flag: String? = null//"同方向：0:不同方向，1:同方向"

    @SerializedName("NickName") var nickName: String? = null//"昵称"

    var PhotoURL: String? = null//"头像"

    var ByName: String? = null//天机十二宫名称

    var Sex: String? = null//"0:女、1:男，-:其他"

    @SerializedName("Birthday") var birthday: String? = null//"出生年"

    @SerializedName("Birth_Address") var birth_Address: String? = null//"地区"

    @SerializedName("DPName") var dpName: String? = null//预测者流派

    @SerializedName("Reply") var reply: String? = null//1回复 0未回复

    var IsReply: String? = null//1回复 0未回复

    /**
     * Only the exact string "1" gives 男; "0", "-", null or any other value all fall through to 女.
     */
    val sexName: String
        get() = if ("1" == Sex) "男" else "女"
}
