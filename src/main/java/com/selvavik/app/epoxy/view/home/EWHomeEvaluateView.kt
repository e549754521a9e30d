/*
 * Epoxy model that fills one review row from an EWReviewItemBean. The Holder looks its views up
 * once in bindView, then each bind copies score, agree count, text, time, names and two images
 * into them, rebuilds the tag strip through createFlowLayout, and wires three click targets to the
 * two callback attributes. Nothing is written or wired until bean has been set, and each callback
 * is skipped while it is unset.
 */
package com.selvavik.app.epoxy.view.home

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_ew_home_evaluate)
abstract class EWHomeEvaluateView : EpoxyModelWithHolder<EWHomeEvaluateView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: EWReviewItemBean

    /**
     * Run when either the go-next text or the master image is tapped.
     */
    @EpoxyAttribute
    lateinit var block: (bean: EWReviewItemBean) -> Unit

    /**
     * Run when the overlay view covering the row is tapped.
     */
    @EpoxyAttribute
    lateinit var itemOnClick: (bean: EWReviewItemBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If bean was never set, the recycled views keep whatever the previous bind left in them.
        if (this::bean.isInitialized) {
            // Any exception while reading the score, including a null mScore hitting the !!,
            // leaves the rating bar at 0.
            try {
                holder.mTvRating.rating = bean.mScore?.toFloat()!!
            } catch (e: Exception) {
                holder.mTvRating.rating = 0f
            }
            // Shows the agree count followed by a fixed suffix, so a null agreeNum is rendered as
            // the text null.
            holder.mTvRate.text = "${bean.agreeNum}人赞同"
            holder.mTvEvaluate.text = bean.shareContent
            holder.mTvTime.text = bean.createTime
            holder.mTvEName.text = bean.nickName
            holder.mCivHead.loadAvatar(bean.photoURL)
            holder.mTvName.text = bean.byName
            holder.mIvHead.loadRound(bean.masterPhotoURL, 10.getDp())
            // Holders are recycled, so tags from an earlier bind must be cleared or they would
            // pile up in the strip.
            if (holder.mFbTips.childCount > 0)
                holder.mFbTips.removeAllViews()
            // At most one tag is added per bind, and none when DPName is null.
            bean.DPName?.let {
                createFlowLayout(holder.mFbTips, it)
            }
            holder.mTvGoNext.singleClickListener {
                if (this::block.isInitialized) {
                    block(bean)
                }
            }

            holder.mIvHead.singleClickListener {
                if (this::block.isInitialized) {
                    block(bean)
                }
            }

            // Unlike the two views above, the overlay reports a tap on the whole item through
            // itemOnClick.
            holder.overrideView.singleClickListener {
                if (this::itemOnClick.isInitialized) {
                    itemOnClick(bean)
                }
            }
        }
    }

    //其实就是根据实际情况新建个View
    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String): Unit {
        // With no parent given, the tip view is added with the strip's default layout params
        // instead of its root XML layout params.
        val tipView = View.inflate(tabLayout?.context, R.layout.layout_ew_evaluate_tip_item, null)
        val tvTip = tipView.findViewById<MyTextView>(R.id.mTvTip)
        tvTip.text = content
        tabLayout.addView(tipView)
    }

    /**
     * Caches the row's view references so that bind does not repeat findViewById on every rebind.
     */
    class Holder : EpoxyHolder() {
        lateinit var mTvRating: BaseRatingBar
        lateinit var mTvRate: MyTextView
        lateinit var mFbTips: FlexboxLayout
        lateinit var mTvEvaluate: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mTvEName: MyTextView
        lateinit var mTvName: MyTextView
        lateinit var mCivHead: CircleImageView
        lateinit var mIvHead: MyImageView
        lateinit var mTvGoNext: MyTextView
        lateinit var overrideView: View

        override fun bindView(itemView: View) {
            mTvRating = itemView.findViewById(R.id.mTvRating)
            mTvRate = itemView.findViewById(R.id.mTvRate)
            mFbTips = itemView.findViewById(R.id.mFbTips)
            mTvEvaluate = itemView.findViewById(R.id.mTvEvaluate)
            mTvTime = itemView.findViewById(R.id.mTvTime)
            mCivHead = itemView.findViewById(R.id.mCivHeadView)
            mTvEName = itemView.findViewById(R.id.mTvEName)
            mTvName = itemView.findViewById(R.id.mTvName)
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvGoNext = itemView.findViewById(R.id.mTvGoNext)
            overrideView = itemView.findViewById(R.id.overrideView)
        }

    }

}
