/*
 * Epoxy model that fills one evaluation row from an EvaluateItemBean. MyHolder looks up the row's
 * views once in bindView, and bind copies the bean's fields into them each time the model is bound
 * to a recycled holder. The reply line and tag area are hidden or shown per item. Tag chips are
 * rebuilt as new text views on every bind.
 */
package com.selvavik.app.epoxy.view.master

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_master_evaluate)
abstract class MasterEvaluateItemView : EpoxyModelWithHolder<MasterEvaluateItemView.MyHolder>() {
    @EpoxyAttribute
    lateinit var bean: EvaluateItemBean

    /**
     * One span instance per model, created on first use and reused across binds.
     */
    private val blackSpan by lazy { ForegroundColorSpan(Color.parseColor("#333333")) }

    private val dp7 = getDp(7)
    private val dp10 = getDp(10)
    private val dp2 = getDp(0.5)

    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // Without a bean the views keep whatever the holder's previous item put there.
        if (!this::bean.isInitialized) return
        holder.avatar.loadRound(bean.photoURL)
        holder.nickname.text = bean.nickName
        holder.content.text = bean.content?.trim()
        // A level of "4.5" gives 4.5 stars; a null or unparseable level such as "abc" falls back
        // to a full 5.
        holder.rating.rating = bean.level?.toFloatOrNull() ?: 5f
        if (bean.reply.isNullOrEmpty()) {
            holder.reply.gone()
        } else {
            holder.reply.visible()
            holder.reply.text = SpannableStringBuilder("老师回复：${bean.reply}").apply {
                // Colours only the five-character prefix, indices 0 to 5, and leaves the appended
                // reply text in the view's own colour.
                setSpan(blackSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        holder.score.text = "${bean.level}分"
        holder.time.text = bean.createTime
        holder.type.text = bean.DPName
        if (bean.tag.isNullOrEmpty()) {
            // This branch hides the layout; the other branch shows it again when a holder hidden
            // here is reused for an item with tags.
            holder.tagLayout.gone()
        } else {
            holder.tagLayout.visible()
            // The visibility test reads bean.tag, but the chips come from reviewsTag.
            val list = bean.reviewsTag
            if (holder.tagLayout.childCount > 0) {
                // Holders are recycled, so without clearing, the chips of earlier items would pile
                // up alongside the new ones.
                holder.tagLayout.removeAllViews()
            }
            list?.forEach { if (!TextUtils.isEmpty(it)) createTv(holder.tagLayout, it) }
        }
    }

    /**
     * Builds one chip per tag and appends it to the flexbox, which wraps the chips onto new lines
     * as needed.
     */
    private fun createTv(tagLayout: FlexboxLayout, text: String) {
        val tv = MyTextView(tagLayout.context)
        tv.text = text
        tagLayout.addView(tv)
        tv.setBackgroundResource(R.mipmap.ds_pj_bq1)
        tv.gravity = Gravity.CENTER
        tv.setPadding(dp10, dp2, dp7, dp2)
        tv.textSize = 10f
        tv.setTextColor(0xFFBBBBBB.toInt())
    }

    /**
     * Keeps direct references to the row's views so bind avoids repeated lookups.
     */
    class MyHolder : EpoxyHolder() {
        lateinit var avatar: MyImageView
        lateinit var nickname: MyTextView
        lateinit var type: MyTextView
        lateinit var time: MyTextView
        lateinit var content: MyTextView
        lateinit var tagLayout: FlexboxLayout
        lateinit var rating: BaseRatingBar
        lateinit var score: MyTextView
        lateinit var itemView: View
        lateinit var reply: MyTextView

        override fun bindView(itemView: View) {
            avatar = itemView.findViewById(R.id.item_share_order_avatar)
            nickname = itemView.findViewById(R.id.item_share_order_name)
            type = itemView.findViewById(R.id.item_share_order_type)
            time = itemView.findViewById(R.id.item_share_order_time)
            content = itemView.findViewById(R.id.item_share_order_content)
            reply = itemView.findViewById(R.id.master_layout)
            tagLayout = itemView.findViewById(R.id.tag_layout)
            rating = itemView.findViewById(R.id.rating)
            score = itemView.findViewById(R.id.item_share_order_score_master)
            this.itemView = itemView
        }
    }
}
