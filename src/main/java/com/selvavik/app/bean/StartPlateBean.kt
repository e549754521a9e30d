/*
 * A Serializable set of parameters for starting a reading, passed from page to page. It carries
 * string defaults such as usex "1" for male and panmode "1".
 */
package com.selvavik.app.bean

import java.io.Serializable

/**
 * 开始起卦参数实体类，通过页面传递到各页面
 */
class StartPlateBean : Serializable {

    var pid: String? = null//占卜项目分类
    var sid: String? = null
    var datetype: String? = null//时间模式
    var cid: String? = null
    var plid: String? = null
    var ppmode: String? = null
    var plateType: Int = 0

     var usex = "1"//1男 2女
    var gl_birthday =""//出生时间
    var zty = "0"
     var qjumode = "0"
     var panmode = "1"
     var fpsn = "2"
     var question =""
     var fromType = "1"
}
