/*
 * A RecyclerView whose only change is turning off the overscroll glow at construction, so
 * scrolling past either end shows no edge effect.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
