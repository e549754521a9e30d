package com.selvavik.app.bean

/**
 * Intrinsic size of a loaded image, in pixels.
 */
class MySize {
    var width: Int = 0
    var height: Int = 0
}
