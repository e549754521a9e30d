/*
 * Holds one challenge record's figures as nullable strings, so rates, totals and score need
 * parsing before any arithmetic.
 */
package com.selvavik.app.entity

/**
 * 闯关记录明细
 **/
class QuestionChallengeBean {

    var Icon: String? = null
    var Summary: String? = null
    var CorrectRate: String? = null
    var WrongRate: String? = null
    var QuestionTotal: String? = null
    var Tips: String? = null
    var AnswerTotal: String? = null
    var Score: String? = null
    var AnswerWrong: String? = null
}
