package com.selvavik.app.entity

/**
 * The sample above shows numeric values, but they are stored as strings.
 */
class TagItemBean{
    /**
     * MUID : 3583
     * TermID : 3021
     * CollectNum : 0
     * Name :
     * ViewNum : 87154
     * TID : 16
     */
    var MUID: String? = null
    var TermID: String? = null
    var CollectNum: String? = null
    var Name: String? = null
    var ViewNum: String? = null
    var TID: String? = null
}
