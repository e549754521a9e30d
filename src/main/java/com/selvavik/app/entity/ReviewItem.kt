package com.selvavik.app.entity

/**
 * All three fields may be null, so display code needs fallbacks for missing text.
 */
class ReviewItem {
    var Content :String?= null
    var Reply :String ?= null
    var ReplyBtnText:String?= null
}
