package com.selvavik.app.entity

/**
 * Plain holder with every field nullable, so absent keys stay null.
 */
class NeedTaskItemBean {

    var NTID: String? = null
    var UID: String? = null
    var Status: String? = null
    var idSTR: String? = null
    var Title: String? = null
    var Summary: String? = null
    var Kind: String? = null
    var CreateTime: String? = null
    var PageType: String? = null
}
