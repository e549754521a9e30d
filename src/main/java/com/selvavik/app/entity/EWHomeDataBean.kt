/*
 * Groups 22 nullable properties (plain flags and numbers, strings, and lists of other beans such
 * as menu, review, banner and master items) into one data class.
 */
package com.selvavik.app.entity

/**
 * No property has a default value, so a caller must pass all 22 arguments, using null where a
 * value is absent. Being a data class, it gets equals, hashCode and copy over every one of them.
 */
data class EWHomeDataBean(
    var AlipayAuthorize: Int?,
    var DivineCard: List<DivineCard>?,
    var Faceverify: Boolean?,
    var NiuningCheckStatus: Int?,
    var ServiceWeCom: String?,
    var SignDayStatus: Boolean?,
    var StickDayStatus: Boolean?,
    var androidOpen: Int?,
    var androidReport: Int?,
    var bangdan: List<Bangdan>?,
    var master: List<EWMasterItemBean>?, // 大师列表
    var deleteReviewInfo: DeleteReviewInfo?,
    var freeEntrance: Int?,
    var huaweiData: Any?,
    var iosOpen: Int?,
    var isAnniversary: Int?,
    var isBirthday: Int?,
    var masterBonusList: List<Any>?,
    var notice: List<Any>?,
    var product: List<EWHomeMenuBean>?,
    var share: List<EWReviewItemBean>?,
    var special: List<EWBannerBean>?,
)
