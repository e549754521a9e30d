/*
 * Shows one user review as an Epoxy list row: star rating, score text, trimmed content, time,
 * nickname, avatar and a wrapping row of tag chips. Holder looks up the row's child views once in
 * bindView, and bind then copies the fields of bean into them each time the row is shown or
 * recycled. Tags are rebuilt on every bind by inflating one chip view per non-empty tag into the
 * flexbox.
 */
package com.selvavik.app.epoxy.view.master

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_ew_item_evaluate)
abstract class EWMasterEvaluateView : EpoxyModelWithHolder<EWMasterEvaluateView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: EvaluateItemBean

    @EpoxyAttribute
    lateinit var block: (EWReviewItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Nothing to show until the bean has been assigned
        if (!this::bean.isInitialized) return

        try {
            // A null level makes the !! throw, and a non-numeric one makes toFloat throw, so
            // either case falls to the catch and shows zero stars; "4.5" shows 4.5.
            holder.mTvRating.rating = (bean.level?.toFloat())!!
        } catch (e: Exception) {
            holder.mTvRating.rating = 0f
        }
        holder.mTvRate.text = bean.level
        holder.mTvEvaluate.text = bean.content?.trim()
        holder.mTvTime.text = bean.createTime
        holder.mTvName.text = bean.nickName
        holder.mIvHead.loadAvatar(bean.photoURL)
        // Recycled holders keep the chips of the previous review, so they are cleared before new
        // ones are added, otherwise tags would pile up.
        if (holder.mFbTips.childCount > 0) {
            holder.mFbTips.removeAllViews()
        }
        bean.reviewsTag?.let {
            for (name in it) {
                // TextUtils.isEmpty is true for null as well as "", so neither produces a blank
                // chip.
                if (!TextUtils.isEmpty(name)) {
                    createFlowLayout(holder.mFbTips, name)
                }
            }
        }
    }

    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
        // Inflated with no parent; the chip joins the flexbox only through addView below.
        val textView = View.inflate(
            tabLayout.context,
            R.layout.layout_ew_master_evaluate_tip_item,
            null
        )
        val tabNames: MyTextView = textView.findViewById(R.id.mTvTip)
        tabNames.text = content
        tabLayout.addView(textView)
    }

    /**
     * Caches the child views found by id so bind can set them without searching the row again.
     */
    class Holder : EpoxyHolder() {

        lateinit var mTvRating: BaseRatingBar
        lateinit var mTvRate: MyTextView
        lateinit var mFbTips: FlexboxLayout
        lateinit var mTvEvaluate: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvName: MyTextView
        lateinit var mIvHead: CircleImageView

        override fun bindView(itemView: View) {
            mTvRating = itemView.findViewById(R.id.mTvRating)
            mTvRate = itemView.findViewById(R.id.mTvRate)
            mFbTips = itemView.findViewById(R.id.mFbTips)
            mTvEvaluate = itemView.findViewById(R.id.mTvEvaluate)
            mTvTime = itemView.findViewById(R.id.mTvTime)
            mTvName = itemView.findViewById(R.id.mTvName)
            mIvHead = itemView.findViewById(R.id.mIvHead)
        }
    }
}
