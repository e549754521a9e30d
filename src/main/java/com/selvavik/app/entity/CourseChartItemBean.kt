package com.selvavik.app.entity

/**
 * Numeric fields are nullable Ints, so a missing key gives null rather than zero; AVTimeSTR is the
 * display form of AVTime.
 */
class CourseChartItemBean {
    var CCID: Int? = null
    var CID: Int? = null
    var IsFree: Int? = null//0:免费,1:会员,2:课程
    var Type: Int? = null//类型，0:视频，1：音频
    var Title: String? = null
    var AVUrl: String? = null
    var AVTime: Int? = null
    var AVTimeSTR: String? = null
    var PlayNum: Int? = null

    // 副标题
    var titleIndex: String? = null
}
