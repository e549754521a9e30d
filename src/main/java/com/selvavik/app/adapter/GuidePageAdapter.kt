/*
 * Binds the guide pages, choosing each page's title and background images by its position rather
 * than by the string item, and showing the login layout only on the third page.
 */
package com.selvavik.app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.visible
import com.selvavik.app.view.RatioImageView

/**
 * 引导页adapter
 */
class GuidePageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_guide_page) {

    override fun convert(holder: BaseViewHolder, item: String) {

        try {
            val topImage = holder.getView<RatioImageView>(R.id.top_image)
            val bg = holder.getView<RatioImageView>(R.id.bg)
            val loginLayout = holder.getView<View>(R.id.login_layout)
            // Positions 0 to 2 each have their own images; a later position matches no branch and
            // gets nothing loaded.
            when (holder.layoutPosition) {

                0 ->
                    run {
                        topImage?.let { it.loadNormal(R.mipmap.yd1_title1) }
                        bg?.let { it.loadNormal(R.mipmap.yd1_pic) }
                        // The first page hides the login layout, the second leaves it as it was,
                        // and the third shows it.
                        loginLayout?.let { it.gone() }
                    }
                1 ->
                    run {
                        topImage?.let { it.loadNormal(R.mipmap.yd2_title) }
                        bg?.let { it.loadNormal(R.mipmap.yd2_pic) }
                    }
                2 ->
                    run {
                        topImage?.let { it.loadNormal(R.mipmap.yd3_title) }
                        bg?.let { it.loadNormal(R.mipmap.yd3_pic) }
                        loginLayout?.visible()
                    }
            }


        } catch (e: Exception) {

        }
    }
}
