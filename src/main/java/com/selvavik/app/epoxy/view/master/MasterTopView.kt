/*
 * Renders a profile header card for one master from a MasterInfoBean, as an Epoxy model.
 * Holder.bindView runs first and fills its lateinit view fields. bind then copies the photo,
 * counts, durations, score and resume into those views and rebuilds two FlexboxLayout tag rows.
 * Each row is cleared before new children are added, so a recycled holder never keeps tags from an
 * earlier bean.
 */
package com.selvavik.app.epoxy.view.master

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_master_top)
abstract class MasterTopView : EpoxyModelWithHolder<MasterTopView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: MasterInfoBean


    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never set, bind changes nothing, and a recycled holder keeps showing its
        // previous content.
        if (::bean.isInitialized) {
            holder.id_photo_bg.loadNormal(bean.IDphotos)
            holder.top_dds.text = bean.torder
            holder.top_gzs.text = bean.fansNum

            // Numeric fields get Chinese unit suffixes (minutes, years). settleDate is wrapped in
            // full-width parentheses with a settled-in note.
            holder.top_pjhf.text = "${bean.featured}分钟"
            holder.pursue_time.text = "${bean.hiredate}年"//从业时间
            holder.come_in_time.text = "（${bean.settleDate}入驻）"

            // If mScore is null, the !! throws, and any exception from toFloat is caught the same
            // way. Either case falls back to a full rating of 5 with the text 5.00分.
            try {
                holder.rating.rating = bean.mScore!!.toFloat()
                holder.score.text = "${bean.mScore}分"

            } catch (e: Exception) {
                holder.rating.rating = 5F
                holder.score.text = "5.00分"

            }

            holder.resume.text = bean.resume
            //底部标签
            if (holder.bottom_tag_layout.childCount > 0) {
                holder.bottom_tag_layout.removeAllViews()
            }
            if (!bean.masterTag.isNullOrEmpty()) {
                bean.masterTag?.forEach {
                    createTagTv(holder.bottom_tag_layout, it)
                }
            }
            //头部标签
            if (bean.label.isNullOrEmpty()) {
                if (holder.tag_layout_top.childCount > 0) {
                    holder.tag_layout_top.removeAllViews()
                }
                holder.tag_layout_top.gone()
            } else {
                holder.tag_layout_top.visible()
                if (holder.tag_layout_top.childCount > 0) {
                    holder.tag_layout_top.removeAllViews()
                }
                bean.label?.forEach {
                    createLabelTv(holder.tag_layout_top, it)
                }
            }
        }

    }

    /**
     * Inflating with a null parent drops the layout params of the XML root. addView then gives the
     * tag the FlexboxLayout's default params.
     */
    private fun createTagTv(tagLayout: FlexboxLayout, text: String) {
        val tagView = View.inflate(tagLayout.context, R.layout.layout_item_master_top_tag, null)
        val tvTags = tagView.findViewById<MyTextView>(R.id.mText)
        tvTags.text = text
        tagLayout.addView(tagView)
    }
    /**
     * The text view is added to the row before it is styled. Padding is 10dp left, 7dp right and
     * 2dp top and bottom, and textSize 10F is in sp.
     */
    private fun createLabelTv(tagLayout: FlexboxLayout, text: String) {
        val context = tagLayout.context
        val view = MyTextView(context).apply {
            this.text = text
            tagLayout.addView(this)
            setBackgroundResource(R.mipmap.ds_xq_nx1)
            gravity = Gravity.CENTER
            setPadding(10 .getDp(), 2 .getDp(), 7 .getDp(), 2 .getDp())
            textSize = 10F
            setTextColor(Color.WHITE)
        }

    }


    /**
     * Caches each child view once per item view, so bind does no findViewById lookups.
     */
    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var id_photo_bg: MyImageView
        lateinit var top_dds: MyTextView
        lateinit var top_gzs: MyTextView
        lateinit var top_pjhf: MyTextView
        lateinit var pursue_time: MyTextView
        lateinit var come_in_time: MyTextView
        lateinit var rating: BaseRatingBar
        lateinit var score: MyTextView
        lateinit var bottom_tag_layout: FlexboxLayout
        lateinit var tag_layout_top: FlexboxLayout
        lateinit var resume: MyTextView


        override fun bindView(itemView: View) {
            id_photo_bg = itemView.findViewById(R.id.id_photo_bg)
            top_dds = itemView.findViewById(R.id.top_dds)
            top_gzs = itemView.findViewById(R.id.top_gzs)
            top_pjhf = itemView.findViewById(R.id.top_pjhf)
            pursue_time = itemView.findViewById(R.id.pursue_time)
            come_in_time = itemView.findViewById(R.id.come_in_time)
            rating = itemView.findViewById(R.id.rating)
            score = itemView.findViewById(R.id.score)
            bottom_tag_layout = itemView.findViewById(R.id.bottom_tag_layout)
            tag_layout_top = itemView.findViewById(R.id.tag_layout_top)
            resume = itemView.findViewById(R.id.resume)
            this.itemView = itemView
        }

    }
}
