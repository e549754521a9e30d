// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView): the app uses it only as an ImageView
// that a layout inflates, so this is that ImageView without the zoom gestures.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
