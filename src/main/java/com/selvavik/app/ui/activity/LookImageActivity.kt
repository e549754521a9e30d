/*
 * Shows a list of image paths as swipeable, zoomable pages and opens on the page that matches the
 * passed value. fetchData creates the adapter and attaches it to the ViewPager2, and onCreateV
 * then fills it from the TransBean extra. adapter is lateinit, so fetchData has to run first.
 * Tapping any page closes the screen.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.loadNormalWithoutPlaceholder

class LookImageActivity : BaseActivity() {
    private lateinit var adapter: Adapter
    override fun onCreateV(savedInstanceState: Bundle?) {
        val catDetail = intent.getSerializableExtra("data") as TransBean?
        if (catDetail == null) finish()
        catDetail?.apply {
            val qValue = qValue
            var aValue = aValue
            qValue?.let {

                val index = when {
                    // With one image or none, swiping is turned off and the pager stays on the
                    // first page.
                    it.size <= 1 -> {
                        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
                        0
                    }
                    else -> {
                        // Position of the first entry equal to aValue, e.g. entries [a, b, c] with
                        // aValue b give 1.
                        it.indexOf(aValue)
                    }
                }
                adapter.setNewInstance(it.toMutableList())
                // The pager already shows page 0, so only other positions need a jump, which is
                // done without animation.
                if (index != 0) {
                    findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.finishActivity(this@LookImageActivity, true)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_look_image
    }

    class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_look) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<PhotoView>(R.id.photoView)
                .loadNormalWithoutPlaceholder(item!!.fullImageUrl())
        }
    }

    override fun fetchData() {
        adapter = Adapter()
        findViewById<ViewPager2>(R.id.view_pager).adapter = adapter
    }


}
