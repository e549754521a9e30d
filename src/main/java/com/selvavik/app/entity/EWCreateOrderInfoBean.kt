package com.selvavik.app.entity

/**
 * Every field, including Price and the times, is a nullable String, so readers must null-check and
 * parse values themselves.
 */
class EWCreateOrderInfoBean {

    var ID: String ?=  null
    var Step: String ?=  null //第?步问题
    /**
     * Kind is a String, so compare it against "1", "2" or "3", not integers.
     */
    var Kind: String ?=  null //类别，1为七星灵阵 2为三视灵图 3为梅花易数
    var Content: String ?=  null //紧急问题内容
    var Price: String ?=  null //价格
    var Pictures: String ?=  null //紧急问题图
    var RandCode: String ?=   null//随机编码
    var guid: String ?=  null
    var CreateTime: String ?=   null
    var UpdateTime: String ?=   null
    var TermID: String ?=   null
    var MUID: String ?=   null
    var UID: String ?=   null
    var Birthday: String ?=  null//出生日期
    var Sex: String ?=   null//性别

}
