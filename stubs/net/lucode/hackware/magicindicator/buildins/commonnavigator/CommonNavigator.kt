// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator):
// a row of tab titles from its adapter, scrollable when wide, with the adapter's indicator drawn over it.
// Only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            rebuild()
        }

    private val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
    }
    private val container = FrameLayout(context)
    private val titles = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    init {
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scrollView.addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        container.addView(titles, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        titles.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> providePositions() }
    }

    private fun rebuild() {
        titles.removeAllViews()
        (indicator as? View)?.let { container.removeView(it) }
        indicator = null
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            titles.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            container.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(selected.coerceAtMost(adapter.getCount() - 1).coerceAtLeast(0))
    }

    private fun providePositions() {
        val titleBounds = ArrayList<RectF>()
        val contentBounds = ArrayList<RectF>()
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i)
            val bounds = RectF(title.left.toFloat(), title.top.toFloat(), title.right.toFloat(), title.bottom.toFloat())
            titleBounds.add(bounds)
            val textWidth = (title as? TextView)?.let { it.paint.measureText(it.text.toString()) } ?: bounds.width()
            contentBounds.add(RectF(bounds.centerX() - textWidth / 2, bounds.top, bounds.centerX() + textWidth / 2, bounds.bottom))
        }
        indicator?.onTitlesPositioned(titleBounds, contentBounds)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        indicator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        selected = position
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageScrolled(position, 0f)
        titles.getChildAt(position)?.let { title ->
            scrollView.smoothScrollTo(title.left + title.width / 2 - scrollView.width / 2, 0)
        }
    }
}
