// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView):
// a tab title text in one colour when selected and another when not. Only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var selectedColor: Int = 0
    var normalColor: Int = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }
}
