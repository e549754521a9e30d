/*
 * An Epoxy list row that shows one MasterItemBean: avatar, name, rank, tag chips, star rating with
 * score, answer, fan and featured counts, two status badges and a click callback. Holder looks up
 * every child view once in bindView, and bind then only writes bean data into those cached views,
 * so bindView must run first.
 */
package com.selvavik.app.epoxy.view.master

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_master_list)
abstract class MasterItemView : EpoxyModelWithHolder<MasterItemView.Holder>() {
    @EpoxyAttribute
    lateinit var bean: MasterItemBean

    /**
     * DoNotHash keeps the lambda out of the model's equality, so a new but equivalent callback
     * does not count as a change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (MasterItemBean) -> Unit

    @SuppressLint("SetTextI18n")
    override fun bind(holder: Holder) {
        // Without a bean, bind changes nothing and the recycled views keep their old content.
        if (this::bean.isInitialized) bean.run {
            holder.mIvHead.loadRound(photoURL, getDp(5))
            holder.mTvName.text = byName
            holder.mTvTip.text = rankName
            // Holders are recycled, so chips from an earlier bean are cleared before this bean's
            // tags are added; a null masterTag leaves the row with no chips.
            if (holder.mFbTips.childCount > 0) {
                holder.mFbTips.removeAllViews()
            }
            masterTag?.forEach {
                createFlowLayout(holder.mFbTips, it)
            }
            // A null mScore makes !! throw; the catch then shows zero stars.
            try {
                //设置分数
                holder.rating.setRating(mScore?.toFloat()!!)
            } catch (e: Exception) {
                holder.rating.setRating(0f)
            }
            holder.score.text = "${mScore}分"
            holder.mTvDetails.text = resume
            holder.mTvAns.text = "${torder}解答"
            holder.mTvFans.text = "${fansNum}粉丝"
            holder.mTvTimes.text = featured.toString()

            // Only the exact string "0" hides a badge; "1", "" or null all show it.
            holder.mTvStateHot.visibility = if (TextUtils.equals("0", isBusy)) View.GONE else View.VISIBLE
            holder.mTvStateNew.visibility = if (TextUtils.equals("0", isNew)) View.GONE else View.VISIBLE
            holder.itemViews.singleClickListener {
                // Clicks are ignored until a callback is set.
                if (this@MasterItemView::block.isInitialized) {
                    this@MasterItemView.block.invoke(this@MasterItemView.bean)
                }
            }
        }


    }

    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String?) {
        // The chip is inflated with no parent and is attached to the row only by addView.
        val mFbTipsItem = View.inflate(tabLayout.context, R.layout.layout_ew_master_tip_item, null)
        val mTvTip = mFbTipsItem.findViewById<MyTextView>(R.id.mTvTip)
        mTvTip.text = content
        tabLayout.addView(mFbTipsItem)
    }

    inner class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            mFbTips = itemView.findViewById(R.id.mFbTips)
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvStateHot = itemView.findViewById(R.id.mTvStateHot)
            mTvStateNew = itemView.findViewById(R.id.mTvStateNew)
            mTvTip = itemView.findViewById(R.id.mTvTip)
            rating = itemView.findViewById(R.id.rating)
            score = itemView.findViewById(R.id.score)
            mTvDetails = itemView.findViewById(R.id.mTvDetails)
            mTvAns = itemView.findViewById(R.id.mTvAns)
            mTvFans = itemView.findViewById(R.id.mTvFans)
            mTvTimes = itemView.findViewById(R.id.mTvTimes)
            itemViews = itemView
        }

        lateinit var mFbTips: FlexboxLayout
        lateinit var mIvHead: MyImageView
        lateinit var mTvName: MyTextView
        lateinit var mTvStateHot: MyTextView
        lateinit var mTvStateNew: MyTextView
        /**
         * Holds rankName; it is separate from the chip views, which reuse the same id inside their
         * own layout.
         */
        lateinit var mTvTip: MyTextView
        lateinit var rating: BaseRatingBar
        lateinit var score: MyTextView
        lateinit var mTvDetails: MyTextView
        lateinit var mTvAns: MyTextView
        lateinit var mTvFans: MyTextView
        lateinit var mTvTimes: MyTextView
        lateinit var itemViews: View
    }


}
