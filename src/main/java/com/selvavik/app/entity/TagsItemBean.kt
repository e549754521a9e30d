package com.selvavik.app.entity

/**
 * All ids are nullable strings; the sample's Name is empty.
 */
class TagsItemBean {
    /**
     * Name :
     * QID : 1
     * TID : 153
     */
    var Name: String ? = null
    var QID: String ? = null
    var TID: String ?  = null
}
