/*
 * Holds one banner entry; every field is nullable but has no default, so each must be passed.
 */
package com.selvavik.app.entity

data class EWBannerBean(
    var ImageURL:String?,
    var id: Int?,
    var name: String?,
    var url: String?
)
