package com.selvavik.app.entity

import java.io.Serializable

/**
 * Paths of an uploaded image: big is the full image, ztm the scaled one.
 */
class ImageSizeBean : Serializable {
    var big: String? = null
    var ztm: String? = null
}
