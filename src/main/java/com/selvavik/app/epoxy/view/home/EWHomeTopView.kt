/*
 * Drives the top block of a home list: a banner filled from system info data, plus three tappable
 * items that report the fixed indices 0, 1 and 2 to a callback. On bind, the banner is hidden
 * first and only shown once getSystemInfoData supplies a non-empty banner list. When shown, its
 * height is resized to a fixed aspect ratio of the screen width, and taps on banner items are
 * passed to blockBanner. Both callbacks are checked at tap time, so they may be unset without
 * error.
 */
package com.selvavik.app.epoxy.view.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.adapter.EWBannerAdapter
import com.selvavik.app.entity.EWHomeDataBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.getSystemInfoData
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.banner.Banner

@EpoxyModelClass(layout = R.layout.item_ew_home_top_view)
abstract class EWHomeTopView : EpoxyModelWithHolder<EWHomeTopView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: EWHomeDataBean
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: ((pos: Int) -> Unit)
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var blockBanner: ((bean: SystemInfoBean.BannerBean) -> Unit)
    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::bean.isInitialized) {
            //没有数据隐藏
            holder.mBanner.gone()
            holder.getSystemInfoData() {
                val context: Context = holder.mBanner.context
                // A new adapter is built on each bind.
                val bannerAdapter = EWBannerAdapter(context)
                // A null or empty banner list returns before visible() runs, so the banner stays
                // gone.
                if (it.banner.isNullOrEmpty()) {
                    return@getSystemInfoData
                }
                holder.mBanner.visible()
                resetBannerImageWh(holder.mBanner)
                it.banner?.let { banners ->
                    //设置资料
                    bannerAdapter.setData(banners)
                    holder.mBanner.adapter = bannerAdapter
                    // The adapter is attached before being notified, so the banner shows the list
                    // just set.
                    bannerAdapter.notifyDataSetChanged()
                    //回调
                    bannerAdapter.setOnBannerItemClickListener { position, bean ->
                        if (::blockBanner.isInitialized) {
                            // Null items from the click listener are ignored, so blockBanner only
                            // ever gets a non-null bean.
                            bean?.let { blockBanner(it) }
                        }
                    }
                }
            }

            // The indices 0, 1 and 2 are the only signal the callback gets about which item was
            // tapped.
            holder.mFlLywd.singleClickListener() {
                if (::block.isInitialized) {
                    block(0)
                }
            }
            holder.mFlZxzx.singleClickListener() {
                if (::block.isInitialized) {
                    block(1)
                }
            }

            holder.mFlXxyj.singleClickListener() {
                if (::block.isInitialized) {
                    block(2)
                }
            }
        }
    }

    /*
        重新设置图片宽高
      */
    private fun resetBannerImageWh(banner: Banner) {
        // 15 dp of side padding on each edge is taken off the screen width.
        val paddingLeftRight = getDp(15) * 2
        //实际显示的宽度
        val showWidth = getScreenWidth(this) - paddingLeftRight
        //按图片的比例  得到高度
        val wantHeight: Float = showWidth.toFloat() * 325 / 830
        //设置banner高度
        val layoutParams: LinearLayout.LayoutParams =
            banner.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = wantHeight.toInt()
        // Setting the params back on the view makes it re-measure with the new height.
        banner.layoutParams = layoutParams
    }

    class Holder : EpoxyHolder() {
        lateinit var mFlLywd: MyLinearLayout
        lateinit var mFlZxzx: MyLinearLayout
        lateinit var mFlXxyj: MyLinearLayout
        lateinit var mBanner: Banner

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        override fun bindView(itemView: View) {
            mFlLywd = itemView.findViewById(R.id.mFlLywd)
            mFlZxzx = itemView.findViewById(R.id.mFlZxzx)
            mFlXxyj = itemView.findViewById(R.id.mFlXxyj)
            mBanner = itemView.findViewById(R.id.mBanner)
        }
    }
}
