package com.selvavik.app.epoxy.view.mine

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ClipboardUtils
import com.selvavik.app.R
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.ext.IS_USER
import com.selvavik.app.ext.checkStringColor
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * Epoxy model that binds one goods order card, and the item_user_goods_order layout supplies the
 * views the Holder looks up.
 */
@EpoxyModelClass(layout = R.layout.item_user_goods_order)
abstract class DecorationsGoodsOrderItemView : EpoxyModelWithHolder<DecorationsGoodsOrderItemView.Holder>() {
    /**
     * The order shown by this card. bind does nothing until it is set, and because it is hashed, a
     * changed order makes Epoxy rebind the card.
     */
    @EpoxyAttribute
    lateinit var decorationsGoodsItemBean: DecorationsGoodsItemBean

    /**
     * Called with the bound order when the whole card is tapped. DoNotHash keeps a new lambda on
     * each model build from counting as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (DecorationsGoodsItemBean) -> Unit

    /**
     * Called with the bound order when the pay button is tapped.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var goPayBlock: (DecorationsGoodsItemBean) -> Unit

    /**
     * Called with the bound order when the video feedback button is tapped.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var playBlock: (DecorationsGoodsItemBean) -> Unit

    /**
     * Thumbnail side length in pixels, worked out once per model from 64 dp and used for every
     * image that createImage adds.
     */
    val dp64 = getDp(64)

    /**
     * Finds each view once per inflated layout. The click listeners set here read the order from
     * the root view's tag, not from the model, so they follow whichever order the holder was last
     * bound to.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var create_time: MyTextView
        lateinit var goods_total_price: MyTextView
        lateinit var goods_order_no: MyTextView
        lateinit var goods_img_layout: MyLinearLayout
        lateinit var goods_title: MyTextView
        lateinit var goods_desc: MyTextView
        lateinit var goods_num: MyTextView
        lateinit var goods_status: MyTextView
        lateinit var go_pay: MyTextView
        lateinit var repeat_pay: MyTextView
        lateinit var goods_express_no: MyTextView
        lateinit var is_batch: MyTextView
        lateinit var viewItem: View
        lateinit var view_logistics: MyTextView
        lateinit var hope_layout: MyLinearLayout
        lateinit var hope_tv: MyTextView
        lateinit var hope_img: MyImageView
        lateinit var view_video_feedback: MyTextView

        override fun bindView(itemView: View) {
            hope_layout = itemView.findViewById(R.id.hope_layout)
            hope_tv = itemView.findViewById(R.id.hope_tv)
            hope_img = itemView.findViewById(R.id.hope_img)
            create_time = itemView.findViewById(R.id.create_time)
            is_batch = itemView.findViewById(R.id.is_batch)
            goods_total_price = itemView.findViewById(R.id.goods_total_price)
            goods_order_no = itemView.findViewById(R.id.goods_order_no)
            goods_img_layout = itemView.findViewById(R.id.goods_img_layout)
            goods_title = itemView.findViewById(R.id.goods_title)
            goods_desc = itemView.findViewById(R.id.goods_desc)
            goods_num = itemView.findViewById(R.id.goods_num)
            goods_status = itemView.findViewById(R.id.goods_status)
            go_pay = itemView.findViewById(R.id.go_pay)
            repeat_pay = itemView.findViewById(R.id.repeat_pay)
            goods_express_no = itemView.findViewById(R.id.goods_express_no)
            view_logistics = itemView.findViewById(R.id.view_logistics)
            view_video_feedback = itemView.findViewById(R.id.view_video_feedback)
            viewItem = itemView
            // bind puts the order in the root view's tag only when it has items. With a null tag
            // the tap is ignored, and the isInitialized check skips the call when no callback was
            // set.
            itemView.singleClickListener {
                it.tag?.let { tag ->
                    if (tag is DecorationsGoodsItemBean && this@DecorationsGoodsOrderItemView::block.isInitialized) {
                        block(tag)
                    }
                }
            }
            // Reads the same root tag, so the pay button also does nothing for an order that has
            // no items.
            go_pay.singleClickListener {
                viewItem.tag?.let { tag ->
                    if (tag is DecorationsGoodsItemBean && this@DecorationsGoodsOrderItemView::goPayBlock.isInitialized) {
                        goPayBlock(tag)
                    }
                }
            }
        }
    }

    /**
     * Most views have their visibility set in both branches because holders are recycled and would
     * otherwise keep the state of the order bound before.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::decorationsGoodsItemBean.isInitialized) {
            holder.hope_layout?.visible()
            // A value of "2" or "1" picks the hope row's icon and text colour. Any other value,
            // null included, hides the row.
            if (decorationsGoodsItemBean.is_special_data == "2") {
                holder.hope_img.setImageResource(R.mipmap.qtdui)
                holder.hope_tv.setTextColor(Color.parseColor("#13B900"))
            } else if (decorationsGoodsItemBean.is_special_data == "1") {
                holder.hope_img.setImageResource(R.mipmap.qttan)
                holder.hope_tv.setTextColor(Color.parseColor("#FF4848"))
            } else {
                holder.hope_layout?.gone()
            }
            // delivery is parsed as an integer, and null or non-numeric text counts as 0. For
            // example, "3" shows the logistics button and "abc" hides it.
            val isDelivery = decorationsGoodsItemBean.delivery?.toIntOrNull() ?: 0
            if (isDelivery > 0) {
                holder.view_logistics?.visible()
                holder.view_logistics?.singleClickListener {
                    // The logistics page address ends with this order's soid.
                    holder.startWebViewActivity(holder.view_logistics.context, "https://www.shop-host.example/Shop/Member/logisticsInfo/oid/${decorationsGoodsItemBean.soid}.html")
                }
                // When the first item's name equals the fixed text, the label changes and a second
                // listener replaces the one set just above, so a tap opens the other page.
                val name = decorationsGoodsItemBean.data?.getOrNull(0)?.name
                if (name.equals("购买新客服务")) {
                    holder.view_logistics.text = "查看"
                    holder.view_logistics?.singleClickListener {
                        holder.startWebViewActivity(holder.view_logistics.context, "https://www.shop-host.example/ZTM/Wap/masterPopularize/page/5")
                    }
                }
            } else {
                holder.view_logistics?.gone()
            }
            //视频返图反馈
            if (!decorationsGoodsItemBean.video_path.isNullOrEmpty()) {
                holder.view_video_feedback.visible()
            } else {
                holder.view_video_feedback.gone()
            }
            holder.view_video_feedback.singleClickListener {
                playBlock?.invoke(decorationsGoodsItemBean)
            }
            
            // String templates turn null fields into the text "null".
            holder.create_time.text = "${decorationsGoodsItemBean.createdate}"
            holder.goods_total_price.text = "￥${decorationsGoodsItemBean.total_money}"
            holder.goods_order_no.text = "订单号：${decorationsGoodsItemBean.soid}"
            // The express number row needs both a non-empty number and the IS_USER flag. Tapping
            // it copies the number to the clipboard and shows a short message.
            if (!decorationsGoodsItemBean.express_num.isNullOrEmpty() && holder.IS_USER) {
                holder.goods_express_no.visible()
                holder.goods_express_no.text = "快递单号：${decorationsGoodsItemBean.express_num}"
                holder.goods_express_no.singleClickListener {
                    ClipboardUtils.copyText(decorationsGoodsItemBean.express_num)
                    holder.showShortMsg("复制成功")
                }
            } else {
                holder.goods_express_no.gone()
            }
            // is_batch must equal exactly 1 for the batch badge to show.
            if (decorationsGoodsItemBean.is_batch == 1) {
                holder.is_batch.visible()
            } else {
                holder.is_batch.gone()
            }
            // Status, pay button, item text and thumbnails are updated only when the order has at
            // least one item. Otherwise only the tag is cleared, which also turns off card and pay
            // taps.
            if (decorationsGoodsItemBean.data != null && decorationsGoodsItemBean.data!!.isNotEmpty()) {
                holder.viewItem.tag = decorationsGoodsItemBean
                holder.goods_status.text = "${decorationsGoodsItemBean.status_str}"
                // checkStringColor receives status_color and a grey default, and Color.parseColor
                // turns its result into the text colour.
                holder.goods_status.setTextColor(
                    Color.parseColor(
                        holder.checkStringColor(
                            decorationsGoodsItemBean.status_color,
                            "#7e7e7e"
                        )
                    )
                )
                // A payment value of "0" shows the pay button, and repeat_pay is hidden in both
                // branches.
                if (decorationsGoodsItemBean.payment == "0") {
                    holder.go_pay.visible()
                    holder.repeat_pay.gone()
                } else {
                    holder.go_pay.gone()
                    holder.repeat_pay.gone()
                }
                // With one item, its name, attributes and count are shown. With several items,
                // title and description become INVISIBLE, which keeps their space, and the counts
                // are summed: counts "2" and "3" give x5.
                if (decorationsGoodsItemBean.data?.size == 1) {
                    holder.goods_title.visible()
                    holder.goods_desc.visible()
                    holder.goods_title.text = "${decorationsGoodsItemBean.data?.get(0)?.name}"
                    holder.goods_num.text = "x${decorationsGoodsItemBean.data?.get(0)?.count}"
                    holder.goods_desc.text = "${decorationsGoodsItemBean.data?.get(0)?.attr_str}"
                } else {
                    holder.goods_title.inVisible()
                    holder.goods_desc.inVisible()
                    var num = 0
                    decorationsGoodsItemBean.data?.forEach {
                        num += it.count!!.toInt()
                    }
                    holder.goods_num.text = "x$num"
                }
                // null data falls back to an empty list, which clears the thumbnail row.
                createImage(holder.goods_img_layout, decorationsGoodsItemBean.data ?: arrayListOf())
            } else {
                holder.viewItem.tag = null
            }
        }
    }

    /**
     * Rebuilds the thumbnail row from scratch on every bind, so views from an earlier order never
     * remain.
     */
    private fun createImage(layout: MyLinearLayout, list: List<DecorationsGoodsItemBean.Data>) {
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        // index <= 2 allows indices 0, 1 and 2, so a five-item order shows three thumbnails.
        list.forEachIndexed { index, data ->
            if (index <= 2) {
                val imageView = MyImageView(layout.context)
                // The view is added before its params are read, and the cast below relies on those
                // params being LinearLayout params.
                layout.addView(imageView)
                val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = dp64
                layoutParams.height = dp64
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.loadRound(data.thumb?.fullImageUrl())
                // Every thumbnail after the first gets an 8 dp gap on its left.
                if (index > 0) {
                    layoutParams.leftMargin = getDp(8)
                }
                // Setting the params again makes the new size and margin take effect.
                imageView.layoutParams = layoutParams
            }
        }
    }
}
