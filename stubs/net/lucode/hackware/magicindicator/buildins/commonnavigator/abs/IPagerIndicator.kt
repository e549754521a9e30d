// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator):
// the mark under the tab titles, told where the titles are and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.RectF

interface IPagerIndicator {
    /** Per title: its bounds and the bounds of its text, in the navigator's coordinates. */
    fun onTitlesPositioned(titleBounds: List<RectF>, contentBounds: List<RectF>)
    fun onPageScrolled(position: Int, positionOffset: Float)
}
