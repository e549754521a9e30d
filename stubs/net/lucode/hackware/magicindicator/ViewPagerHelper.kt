// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.ViewPagerHelper): keeps an indicator in
// step with a ViewPager. Only the members the app calls.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {

    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        magicIndicator.onPageSelected(viewPager.currentItem)
    }
}
