package com.selvavik.app.entity

/**
 * IsEnd and Type are Strings, so compare them as text, not numbers.
 */
class SpecialOfferBean {
    var EndTime: String? = null
    var IsEnd: String? = null
    var MID: String? = null
    var PhotoUrl: String? = null
    var Source: String? = null
    var Summary: String? = null
    var Title: String? = null
    var Type: String? = null
    var Url: String? = null
}
