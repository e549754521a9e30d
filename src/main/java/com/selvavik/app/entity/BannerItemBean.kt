package com.selvavik.app.entity

/**
 * One banner image of the question-bank top view; path is the image path.
 */
class BannerItemBean {
    var path: String? = null
}
