package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class EBTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attributeSet, defStyleAttr) {

    /**
     * Moves the tab indicator with the pager; selecting the tab of a page that the user swiped to
     * goes through the tab listeners as a tap would.
     */
    open class FixedTabLayoutOnPageChangeListener(tabLayout: TabLayout) : TabLayoutOnPageChangeListener(tabLayout)
}
