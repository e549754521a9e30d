/*
 * A plain full-width view used as a colored vertical spacer. Epoxy generates SpaceViewModel_ from
 * its annotated setters, which set the background color and the height.
 */
package com.selvavik.app.epoxy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ModelProp
    fun setColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color string throws here.
        setBackgroundColor(Color.parseColor(color))
    }

    @ModelProp
    fun setColor(color: Int) {
        setBackgroundColor(color)
    }

    @ModelProp
    fun setViewHeight(height: Int) {
        // Each call replaces any existing layout params with plain params that have MATCH_PARENT
        // width and the given height.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setLayoutParams(layoutParams)
    }
}
