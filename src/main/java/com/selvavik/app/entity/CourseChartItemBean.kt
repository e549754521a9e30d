/*
 * One course item parsed by Gson. Numeric fields are Int?, so a missing key leaves null rather
 * than 0, and callers must handle that before using them.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class CourseChartItemBean {
    var CCID: Int? = null
    var CID: Int? = null
    @SerializedName("IsFree") var isFree: Int? = null//0:免费,1:会员,2:课程
    @SerializedName("Type") var type: Int? = null//类型，0:视频，1：音频
    @SerializedName("Title") var title: String? = null
    var AVUrl: String? = null
    var AVTime: Int? = null
    @SerializedName("AVTimeSTR") var aVTimeSTR: String? = null
    @SerializedName("PlayNum") var playNum: Int? = null

    // 副标题
    var titleIndex: String? = null
}
