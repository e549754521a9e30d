/*
 * Serializable, mutable holder that gathers in one object the fields for a chart request, a forum
 * post and a quiz question. Every field starts with a default value, so a caller sets only the
 * group it needs and leaves the rest untouched.
 */
package com.selvavik.app.entity

import java.io.Serializable

/**
 * Java serialization of an instance also writes canshu, pictures and the list fields, so their
 * runtime types must be serializable or writing throws NotSerializableException.
 */
class PlatePostBean : Serializable {
    var Y1 = 0
    var Y2 = 0
    var Y3 = 0
    var Y4 = 0
    var Y5 = 0
    var Y6 = 0
    var addhour = 0
    var canshu: JsonResultBean? = null
    var usex = 1
    var gl_birthday = ""
    var datetype = 0
    var fromHome = 0
    var ifrun = 0
    var isopen = 0
    var pid = ""
    var zty = 0
    var sid = ""
    var cid = ""
    var name = ""
    var kindid = 0
    var tp = -1
    var yly = ""
    var ylm = ""
    var ylr = ""
    var glshengri = ""
    var qjumode = 0
    var panshi = 0
    var save = 0
    var scpg = 0

    /**
     * 排盘模式 模块皆一致 1
     */
    var panmode = 1

    /**
     * 飞盘等的时候 定义1 小限定为2  排盘方式：1统一晓巳 2星座晓巳 3日干晓巳 4逐星晓巳
     */
    var fpsn = 1

    /**
     * 1非默认分格/2默认分格
     */
    var ppmode = 1
    var bsnums_up = ""
    var bsnums_down = ""
    var saddhour = 1
    var daddhour = 1
    var bsnums = ""

    var xing = ""
    var ming = ""
    var birthyear = ""

    var guimode = 1 //人生索引分类

    var zhouye = 2 //周岁夜排法

    var paixyear = 1 //排年岁法 1按虚岁排，2按周岁排

    var question = ""

    var plateType = 0 //网参载盘


    //排盘
    var plid = ""
    var type = 1
    var sex = ""
    var shengxiao = ""
    var rigan = ""
    var gan = ""
    var zhi = ""
    var area = ""
    var shensha = ""
    var bigwx = ""
    var sizhu = ""


    //bbs帖子 的所有数据
    var keywords = ""
    var termid = ""
    var termName = "" //类型名字
    var content = "" //文章内容
    var picture: List<String> = ArrayList() //首图URL，第一为最大张
    var pictures: List<ImageSizeBean> = ArrayList() //图片所有信息
    var muidSTR = "" //圈子Id
    var muidSTRName = "" //圈子名
    /**
     * Creator ids default to the string "0" rather than empty, so an unset creator looks the same
     * as an explicit zero id.
     */
    var createCid = "0" // 创建者CID
    var createCcid = "0" //创建者可更新CCID

    //习得题目的
    var option: List<String> = ArrayList() // 选项集合
    var right: List<Int> = ArrayList() //  正确答案数组
    var analysis = "" // 解析
    var qid = "" // 集合Id
    var level = 1 // 题目等级

}
