package com.selvavik.app.entity

/**
 * Reply of the image upload host, not wrapped in BaseBean; data is the uploaded paths (an
 * ImageSizeBean object) or a plain path.
 */
class UploadImageBean {
    var errcode: String? = null
    var errmsg: String? = null
    var data: Any? = null
}
