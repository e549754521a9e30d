/*
 * Holds order details read through Gson; fields missing from the JSON stay null because the
 * no-argument constructor runs the null initializers.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class EWCreateOrderInfoBean {

    /**
     * Gson reads JSON key ID here; unannotated fields such as Step, Kind and MUID use their
     * property names as keys.
     */
    @SerializedName("ID") var id: String ?=  null
    var Step: String ?=  null //第?步问题
    var Kind: String ?=  null //类别，1为七星灵阵 2为三视灵图 3为梅花易数
    @SerializedName("Content") var content: String ?=  null //紧急问题内容
    /**
     * Price is kept as a string, so any arithmetic needs parsing first.
     */
    @SerializedName("Price") var price: String ?=  null //价格
    var Pictures: String ?=  null //紧急问题图
    @SerializedName("RandCode") var randCode: String ?=   null//随机编码
    var guid: String ?=  null
    @SerializedName("CreateTime") var createTime: String ?=   null
    var UpdateTime: String ?=   null
    @SerializedName("TermID") var termID: String ?=   null
    var MUID: String ?=   null
    var UID: String ?=   null
    @SerializedName("Birthday") var birthday: String ?=  null//出生日期
    @SerializedName("Sex") var sex: String ?=   null//性别

}
