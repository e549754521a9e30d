/*
 * Holds one rank entry. Every value, including Score and index, is a nullable String that defaults
 * to null.
 */
package com.selvavik.app.entity

class RankItemBean {
    var Score: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var UID: String? = null
    var Utype: String? = null
    var index: String? = null
    var TimeLength: String? = null
    var TimeStr: String? = null
    var TermID :String?= null
    var AnswerTotal :String?= null
}
