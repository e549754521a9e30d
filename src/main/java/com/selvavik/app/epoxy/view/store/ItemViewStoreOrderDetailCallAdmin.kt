/*
 * Binds the action bar of a store order detail: contact support, view logistics and view video
 * feedback. Contact opens a chat with MyConstants.ADMIN. Video feedback hands the current bean to
 * the block callback, and logistics opens a web page for the order's oid. Logistics shows only for
 * a positive delivery value, and video feedback only for a non-empty video_path.
 */
package com.selvavik.app.epoxy.view.store

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

/**
 * @Description 联系客服、查看物流、查看视频反馈
 */
@SuppressLint("SetTextI18n")
@EpoxyModelClass(layout = R.layout.item_view_store_order_detail_call_admin)
abstract class ItemViewStoreOrderDetailCallAdmin :
    EpoxyModelWithHolder<ItemViewStoreOrderDetailCallAdmin.Holder>() {

    @EpoxyAttribute
    var bean: GoodsOrderDetailBean? = null

    /**
     * Called with bean when the video feedback button is clicked. If it is null, the click does
     * nothing.
     */
    @EpoxyAttribute
    var block: ((GoodsOrderDetailBean?) -> Unit)? = null

    @EpoxyAttribute
    var blockHopeInfo: ((GoodsOrderDetailBean?) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        with(holder) {
            // 联系客服
            call_admin.singleClickListener {
                call_admin.context.goChat(MyConstants.ADMIN)
            }
            // 查看视频反馈
            view_video_feedback.singleClickListener {
                block?.invoke(bean)
            }
        }
        // A missing or non-numeric delivery counts as 0. For example, null or "abc" hides
        // logistics, while "2" shows it.
        val delivery = bean?.delivery?.toIntOrNull() ?: 0
        if (delivery > 0) {
            holder.view_logistics?.visible()
            holder.view_logistics?.singleClickListener {
                // The URL is built when the button is clicked, from the oid of the bean bound at
                // that moment.
                this@ItemViewStoreOrderDetailCallAdmin.startWebViewActivity(holder.view_logistics.context, "https://www.store.example/Shop/Member/logisticsInfo/oid/${bean?.oid}.html")
            }
        } else {
            holder.view_logistics?.gone()
        }

        // The video button's click listener is set above in every case. This block only decides
        // whether the button can be seen.
        if (bean?.video_path.isNullOrEmpty()) {
            holder.view_video_feedback.gone()
        } else {
            holder.view_video_feedback.visible()
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var call_admin: MyTextView
        lateinit var view_logistics: MyTextView
        lateinit var view_video_feedback: MyTextView

        @SuppressLint("UseCompatLoadingForColorStateLists")
        override fun bindView(itemView: View) {
            call_admin = itemView.findViewById(R.id.call_admin)
            view_logistics = itemView.findViewById(R.id.view_logistics)
            view_video_feedback = itemView.findViewById(R.id.view_video_feedback)
        }
    }
}
