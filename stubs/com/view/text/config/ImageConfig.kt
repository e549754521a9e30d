// Stand-in for TagTextView's image tag settings (com.view.text.config.ImageConfig). Only the members the app sets.
package com.view.text.config

class ImageConfig {
    var imageResource: Int = 0
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var marginRight: Int = 0
}
