/*
 * A serializable pair of question id and right value, both nullable.
 */
package com.selvavik.app.entity

import java.io.Serializable

class AnswerItemBean:Serializable {
    var qid: String? = null
    var right: String? = null
}
