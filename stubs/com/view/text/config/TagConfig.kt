// Stand-in for TagTextView (com.view.text.config.TagConfig): how a text tag looks. Only the members the app sets.
package com.view.text.config

import android.graphics.Color

class TagConfig {
    var text: String? = null
    var textColor: Int = Color.WHITE
    /** In pixels; 0 takes the text size of the TextView. */
    var textSize: Float = 0f
    var backgroundColor: Int = Color.RED
}
