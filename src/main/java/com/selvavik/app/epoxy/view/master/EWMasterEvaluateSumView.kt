/*
 * Shows a rating summary for a MasterInfoBean: the score as text, a line built from fansNum, and a
 * star bar set from the same score string. When bean was never assigned, bind makes no view
 * updates at all.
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
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.view_master_evaluate)
abstract class EWMasterEvaluateSumView : EpoxyModelWithHolder<EWMasterEvaluateSumView.Holder>() {
    @SuppressLint("SetTextI18n")
    @EpoxyAttribute
    lateinit var bean: MasterInfoBean
    override fun bind(holder: Holder) {
        super.bind(holder)

        if (this::bean.isInitialized) {
            holder.mTvScore.setText(bean.mScore)
            // fansNum is inserted into a fixed Chinese sentence as the count of user reviews.
            holder.mTvContent.setText("来自用户的${bean.fansNum}条真实评价")
            try {
                // A null mScore throws on !! and a non-numeric one throws NumberFormatException,
                // and the catch turns both into zero stars; for example "4.5" gives 4.5 and "abc"
                // gives 0.
                holder.mTvRating.setRating(bean.mScore?.toFloat()!!)
            }catch (e:Exception){
                holder.mTvRating.setRating(0f)
            }

        }
    }

    class Holder : EpoxyHolder() {

        lateinit var mTvRating: BaseRatingBar
        lateinit var mTvScore: MyTextView
        lateinit var mTvContent: MyTextView
        /**
         * The root view is kept here; bind does not read it.
         */
        lateinit var itemsView: View

        override fun bindView(itemView: View) {
            mTvRating = itemView.findViewById(R.id.mTvRating)
            mTvScore = itemView.findViewById(R.id.mTvScore)
            mTvContent = itemView.findViewById(R.id.mTvContent)
            itemsView = itemView

        }
    }
}
