/*
 * Epoxy model that shows one question's result block from a QuestionDetailsBean: the correct
 * option letters with the analysis, a difficulty rating, the wrong-answer percentage, clickable
 * tag chips and an optional master section. Epoxy sets bean as an attribute. The Holder looks up
 * the child views once in bindView, and bind fills them on each bind. Tag chips are rebuilt from
 * scratch each time, and tapping one opens the term details screen for that tag.
 */
package com.selvavik.app.epoxy.view.qa

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.TagsItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ui.activity.TermDetailsActivity
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.question_center)
abstract class QuestionCenterView : EpoxyModelWithHolder<QuestionCenterView.Holder>() {

    /**
     * Set through the generated Epoxy model. If it was never set, bind leaves the views as they
     * were.
     */
    @EpoxyAttribute
    lateinit var bean: QuestionDetailsBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::bean.isInitialized) {
            // Collects the letter of each option whose right flag is the string "1", in option
            // order, so options 0 and 2 marked right give "AC".
            var answer = ""
            bean.options?.forEachIndexed { index, optionsItemBean ->
                if (optionsItemBean.right == "1") {
                    answer += when (index) {
                        0 -> "A"
                        1 -> "B"
                        2 -> "C"
                        3 -> "D"
                        4 -> "E"
                        5 -> "F"
                        6 -> "G"
                        7 -> "H"
                        8 -> "I"
                        9 -> "J"
                        else -> "A"
                    }
                }
            }

            // Green prefix with the answer letters, two spaces, then the analysis in dark grey,
            // parsed as HTML into styled text.
            val sbr = StringBuffer()
            sbr.append("<font color='#009A3A'>正确答案：").append(answer).append("</font>")
                    .append("  ")
                    .append("<font color='#333333'>").append(bean.analysis.toString()).append("</font>")
            holder.mTvRightXX.text = Html.fromHtml(sbr.toString())
            // A missing or non-numeric level falls back to a full 5-star rating.
            holder.rating.rating = bean.level?.toFloatOrNull() ?: 5f
            val wrong = bean.answerWrong?.toFloat() ?: 1f
            val total = bean.answerTotal?.toFloat() ?: 1f
            // Percentage rounded to one decimal: 3 wrong of 7 gives 42.857, times 10 rounds to
            // 429, and 429 over 10 shows 42.9%. A missing count is taken as 1.
            val ss = (wrong * 100 / total)
            val sum = Math.round(ss * 10) / 10f
            holder.mTvErrorBFB.text = "答错率${sum}%"

            if (!bean.tags.isNullOrEmpty()) {
                visible(holder.tag_layout)
                visible(holder.mTemp22)
                // Holders are recycled, so chips from an earlier question are cleared first;
                // otherwise new chips would be added after the old ones.
                if (holder.tag_layout.childCount > 0) {
                    holder.tag_layout.removeAllViews()
                }
                bean.tags?.forEach {
                    // 创建标签
                    createLabelTv(holder.tag_layout, it)
                }
            } else {
                // Clears leftover chips even when the layout is hidden, so a recycled row keeps no
                // stale tags.
                if (holder.tag_layout.childCount > 0) {
                    holder.tag_layout.removeAllViews()
                }
                gone(holder.tag_layout)
                gone(holder.mTemp22)
            }

            holder.mLlMasterLayout.visibility = if (bean.master != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds one chip per tag and adds it to the flex layout. The click opens TermDetailsActivity
     * with a TransBean whose aValue is the tag id, passed under the "data" extra.
     */
    private fun createLabelTv(tagLayout: FlexboxLayout, tag: TagsItemBean?) {
        MyTextView(tagLayout.context).apply {
            text = tag?.name
            // 添加views
            tagLayout.addView(this)
            setBackgroundResource(R.drawable.shape_que_type_bg)
            gravity = Gravity.CENTER
            setPadding(getDp(30), getDp(15), getDp(30), getDp(15))
            textSize = 14f
            setTextColor(Color.parseColor("#333333"))
            singleClickListener {
                val intent = Intent(tagLayout.context, TermDetailsActivity::class.java)
                val bean = TransBean()
                bean.aValue = tag?.tid
                intent.putExtra("data", bean)
                ActivityUtils.startActivity(intent)
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mLlMasterLayout: MyLinearLayout
        lateinit var mTemp22: MyLinearLayout
        lateinit var mTvRightXX: MyTextView
        lateinit var rating: BaseRatingBar
        lateinit var mTvErrorBFB: MyTextView
        lateinit var tag_layout: FlexboxLayout

        /**
         * Looks up each child view once per holder, so bind reuses these references instead of
         * searching the view tree again.
         */
        override fun bindView(itemView: View) {
            this.mTemp22 = itemView.findViewById(R.id.mTemp22)
            this.mLlMasterLayout = itemView.findViewById(R.id.mLlMasterLayout)
            this.mTvRightXX = itemView.findViewById(R.id.mTvRightXX)
            this.rating = itemView.findViewById(R.id.rating)
            this.mTvErrorBFB = itemView.findViewById(R.id.mTvErrorBFB)
            this.tag_layout = itemView.findViewById(R.id.tag_layout)
            this.itemView = itemView
        }
    }
}
