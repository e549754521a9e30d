/*
 * Holds the result of a submitted challenge. Every count, rate and time is kept as a nullable
 * string rather than a number.
 */
package com.selvavik.app.entity

class SubmitChallengeBean {
    var AnswerTotal: String? = null
    var AnswerWrong: String? = null
    var Clearance: String? = null
    var CorrectRate: String? = null
    var Level: String? = null
    var Score: String? = null
    var TermID: String? = null
    var TimeLength: String? = null
    var UpdateTime: String? = null
    var WrongRate: String? = null
}
