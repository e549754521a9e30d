/*
 * Shows gift icons in a bottom-anchored, screen-wide ViewPager2, ten per page, with a row of dot
 * indicators. initView finds the pager and indicator layout, styles the window and binds the
 * lazily built adapter. setData then splits the icons into pages, hands them to the adapter and
 * rebuilds the dots. onPageChangeCallback highlights the dot at the selected page index, so it
 * relies on setData having built one dot per page.
 */
package com.selvavik.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.adapter.LiveRoomGiftAdapter
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.dp8
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout

class LiveRoomGiftDialog : NormalDialog<LiveRoomGiftDialog>() {

    /**
     * 将其代理给 lazy
     * 1. 当第一次访问 [adapter] 时，
     * 执行 [lazy] 函数体内容；
     * 2. 之后访问 [adapter] 时，将会拿到上一次执行 [lazy]
     * 函数体返回的数据
     */
    private val adapter: LiveRoomGiftAdapter by lazy { LiveRoomGiftAdapter() }

    /**
     * Set in initView and null until then; in that case setData and onPageSelected skip every
     * indicator step through the safe calls.
     */
    var indicator_layout: MyLinearLayout? = null

    override fun provideDialogWidth(): Int = getScreenWidth()

    override fun provideContentLayout(): Int =
        R.layout.dialog_live_room_gift

    /**
     * Null or empty input returns early, leaving the previous pages and dots in place.
     */
    fun setData(giftIcons :List<String>?){
        if (giftIcons.isNullOrEmpty()){
            return
        }

        val data = mutableListOf<List<String>>()

        val dataSize = giftIcons.size
        // Ceiling division: 23 icons give pageSize 2, and the remainder 3 raises realPageSize to
        // 3, so the pages are [0,10), [10,20) and [20,23); 20 icons give exactly 2 full pages.
        val pageSize = dataSize / 10
        var realPageSize = pageSize
        if (dataSize % 10 != 0) {
            realPageSize ++
        }

        for (i in 0 until realPageSize){
            data.add(
                if (i == realPageSize-1) {
                    giftIcons.subList(i * 10, dataSize)
                }else{
                    giftIcons.subList(i * 10, (i+1) * 10)
                }
            )
        }

        adapter.setNewInstance(data)

        indicator_layout?.removeAllViews()
        if (realPageSize == 1){
            indicator_layout?.gone()
        } else{
            indicator_layout?.visible()
            // One dot per page; the layout's existing children are removed above before the dots
            // are added.
            for (i in 0 until realPageSize) {

                val dot = View(indicator_layout?.context)
                // The dot must be added before its layoutParams are read, since a new View has
                // none until its parent assigns defaults.
                indicator_layout?.addView(dot)
                val params: LinearLayout.LayoutParams =
                    dot.layoutParams as LinearLayout.LayoutParams
                params.width = dp8
                params.height = dp8
                if (i != 0) {
                    dot.setBackgroundResource(R.drawable.find_master_indicator_false)
                    // Only dots after the first get the 12dp left gap, so the row has no leading
                    // space; the first dot starts selected to match page 0.
                    params.leftMargin = 12.dp
                } else {
                    dot.setBackgroundResource(R.drawable.find_master_indicator)
                }
                dot.layoutParams = params
            }

        }
    }

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        val viewPager = contentView?.findViewById<ViewPager2>(R.id.view_pager)
        indicator_layout = contentView?.findViewById(R.id.indicator_layout)

        dialog?.window?.run {
            //自定义位置
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.itemAnim)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero decor padding lets the content reach the full screen width returned by
            // provideDialogWidth.
            decorView.setPadding(0, 0, 0, 0)
        }
        windowBackground(R.drawable.live_room_gift_root) //设置弹窗背景

        // 绑定 adapter
        viewPager?.adapter = adapter
        // 注册页面变换的回调接口
        viewPager?.registerOnPageChangeCallback(onPageChangeCallback)

    }

    // page 状态变化
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (indicator_layout?.childCount == null || indicator_layout?.childCount == 0){
                return
            }

            // Every dot is reset first so that only the dot at the selected page stays
            // highlighted.
            indicator_layout?.forEach {
                it.setBackgroundResource(R.drawable.find_master_indicator_false)
            }

            indicator_layout?.get(position)?.setBackgroundResource(R.drawable.find_master_indicator)
        }
    }

}
