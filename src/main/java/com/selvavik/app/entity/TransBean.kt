/*
 * Gathers loosely named strings, lists, a number and a flag into one object that Java
 * serialization can write.
 */
package com.selvavik.app.entity

import java.io.Serializable

class TransBean : Serializable {
    var aValue: String? = null
    var bValue: String? = null
    var cValue: String? = null
    var dValue: String? = null
    var eValue: String? = null
    var fValue: String? = null
    var iValue: Int? = null
    var pValue: List<String>? = null
    var qValue: List<String>? = null
    var coupListValue: List<CouponItemBean>? = null
    var vValue: List<AnswerItemBean>? = null
    /**
     * Unlike the other fields, this flag starts as false rather than null.
     */
    var oValue : Boolean? = false
}
