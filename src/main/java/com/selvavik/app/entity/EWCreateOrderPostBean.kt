package com.selvavik.app.entity

import java.io.Serializable

/**
 * Fields default to empty strings rather than null, so any unset field serializes as "".
 */
class EWCreateOrderPostBean: Serializable {
    //紧急问题
    var content: String = ""
    //步骤id 第几个步骤
    var termid: String = ""
    // muid
    var muid: String = ""
    // 九宫格梅花
    var kind: String = ""
    //日期
    var birthday: String = ""
    //1公历
    var datetype: String = ""
    // 性别
    var sex: String = ""
    //code
    var code: String = ""
    var id: String = ""

    /**
     * Builds an object with every field empty; set the values afterwards.
     */
    constructor() {

    }

}
