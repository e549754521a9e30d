package com.selvavik.app.entity

/**
 * All three values are nullable with no defaults, so every construction must supply them, possibly
 * as null.
 */
data class EWHomeMenuBean(
    var DPID: String?,
    var DPName: String?,
    var ImageURL: String?
)
