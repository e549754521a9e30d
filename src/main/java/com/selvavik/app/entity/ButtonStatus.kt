/*
 * Per-action visibility flags, held as nullable strings rather than Booleans, so a missing flag
 * stays null.
 */
package com.selvavik.app.entity

class ButtonStatus {

	var isShowDelete: String? = null
	var isShowPay: String? = null
	var isShowReport: String? = null
	var isShowChat: String? = null
	var isShowReviewReply: String? = null
	var isShowHistoryChat: String? = null
	var isShowShare: String? = null
	var isShowCancel: String? = null
	var isShowViewChat: String? = null
	var isShowReivew: String? = null
}
