/*
 * Defines an Epoxy model for a top evaluation header whose holder looks up three score text views
 * by id, each paired with a rating bar. bind only calls super, so the views keep whatever the
 * inflated layout gives them, and nothing from bean is copied into them. As an Epoxy attribute,
 * bean still counts in the generated model's equality checks.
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
import com.selvavik.app.entity.EmptyViewBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.view_master_evaluate_top)
abstract class EWMasterEvaluateTopView : EpoxyModelWithHolder<EWMasterEvaluateTopView.MyHolder>() {
    @SuppressLint("SetTextI18n")
    @EpoxyAttribute
    lateinit var bean: EmptyViewBean

    class MyHolder : EpoxyHolder() {
        lateinit var mTvScore1: MyTextView
        lateinit var mTvRating1: BaseRatingBar
        lateinit var mTvScore2: MyTextView
        lateinit var mTvRating2: BaseRatingBar
        lateinit var mTvScore3: MyTextView
        lateinit var mTvRating3: BaseRatingBar
        /**
         * The root view is kept for users of the holder; bindView assigns it through this because
         * the parameter has the same name.
         */
        lateinit var itemView: View
        override fun bindView(itemView: View) {
            mTvRating1 = itemView.findViewById(R.id.mTvRating1)
            mTvScore1 = itemView.findViewById(R.id.mTvScore1)
            mTvRating2 = itemView.findViewById(R.id.mTvRating2)
            mTvScore2 = itemView.findViewById(R.id.mTvScore2)
            mTvRating3 = itemView.findViewById(R.id.mTvRating3)
            mTvScore3 = itemView.findViewById(R.id.mTvScore3)

            this.itemView = itemView
        }
    }

    /**
     * This defers to the base bind and sets no views.
     */
    override fun bind(holder: MyHolder) {
        super.bind(holder)

    }


}
