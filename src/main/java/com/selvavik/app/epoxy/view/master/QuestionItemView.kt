/*
 * Epoxy model that shows one question row: the holder looks up the text and rating views once in
 * bindView, then bind fills them from bean and sets a row click that passes bean to block.
 */
package com.selvavik.app.epoxy.view.master

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_question_master)
abstract class QuestionItemView : EpoxyModelWithHolder<QuestionItemView.MyHolder>() {

    @EpoxyAttribute
    lateinit var bean: ReviewItemBean

    @EpoxyAttribute
    lateinit var block: (ReviewItemBean) -> Unit

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // If bean was never set, binding stops here, so the views keep whatever an earlier bind
        // put in them.
        if (!::bean.isInitialized) return
        holder.mTvQue.text = bean.content
        holder.mTvType.text = bean.termName
        holder.mTvNum.text = "${bean.answerTotal}人参与"
        // A missing or non-numeric level, such as "abc", shows 0 stars.
        holder.rating.rating = bean.level?.toFloatOrNull() ?: 0F

        // The listener is attached again on every bind so a click reports the bean bound now;
        // block is optional.
        holder.itemView.singleClickListener {
            if (this::block.isInitialized) block(bean)
        }
    }

    class MyHolder : EpoxyHolder() {

        lateinit var itemView: View
        lateinit var mTvQue: MyTextView
        lateinit var mTvType: MyTextView
        lateinit var mTvNum: MyTextView
        lateinit var rating: BaseRatingBar

        override fun bindView(itemView: View) {
            mTvQue = itemView.findViewById(R.id.mTvQue)
            mTvType = itemView.findViewById(R.id.mTvType)
            mTvNum = itemView.findViewById(R.id.mTvNum)
            rating = itemView.findViewById(R.id.rating)
            // Kept so bind can put the click listener on the whole row.
            this.itemView = itemView
        }
    }

}
