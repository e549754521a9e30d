/*
 * Epoxy model that binds one CourseItemBean into a layout_item_course row. The Holder looks up its
 * views once in bindView, and bind then fills them each time the row is shown. A classState of "1"
 * shows the personal layout with pay status and last study time. Any other value shows the catalog
 * layout with lesson count, subscriber count and byName. A tap on the row passes the bean to
 * block, if one was set.
 */
package com.selvavik.app.epoxy.view.kc

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseItemBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView

/**
 * 类描述：课程详情
 */
@EpoxyModelClass(layout = R.layout.layout_item_course)
abstract class CourseItemView : EpoxyModelWithHolder<CourseItemView.Holder>() {

    /**
     * Required for binding: bind returns at once while this is unset and leaves the views
     * untouched.
     */
    @EpoxyAttribute
    lateinit var bean: CourseItemBean
    /**
     * Optional: the click handler checks at tap time whether this is set, so an unset block makes
     * taps do nothing.
     */
    @EpoxyAttribute
    lateinit var block: ((CourseItemBean) -> Unit)

    override fun bind(holder: Holder) {
        if (!this::bean.isInitialized) return
        with(holder) {
            mIvPic.loadRound(bean.photoUrl, 6.dp)
            mTvName.text = bean.title
            mTvContent.text = bean.summary

            // TextUtils.equals accepts null, so a null classState falls through to the catalog
            // branch instead of throwing.
            if (TextUtils.equals("1", bean.classState)) {
                gone(mRlAllLayout)
                visible(mRlMyLayout)
                // Only isPay "1" gives green; any other value, null included, gives red.
                if (TextUtils.equals("1", bean.isPay)) {
                    //绿色
                    mTvPayState.setTextColor(Color.parseColor("#008000"))
                } else {
                    //红色
                    mTvPayState.setTextColor(Color.parseColor("#FF0000"))
                }

                // The audit switch hides the pay state, but its color and text are still set
                // below, so they are current when it shows again.
                if (this@CourseItemView.isAuditSwitch()) {
                    gone(mTvPayState)
                } else {
                    visible(mTvPayState)
                }

                mTvPayState.text = bean.payStatus
                mTvStudyTime.text = "最近学习：${bean.learnTime}"
            } else {
                visible(mRlAllLayout)
                gone(mRlMyLayout)
                mTvSum.text = "共${bean.courseNum}节"
                mTvAns.text = "${bean.buyNum}人订阅"
                mTvScan.text = bean.byName
            }

            // The listener is replaced on every bind, so a recycled row reports its current bean
            // and not the one it held before.
            mLlLayout.singleClickListener {
                if (this@CourseItemView::block.isInitialized) {
                    block(bean)
                }
            }
        }

    }

    inner class Holder : EpoxyHolder() {
        lateinit var mIvPic: MyImageView
        lateinit var mTvName: MyTextView
        lateinit var mTvContent: MyTextView
        lateinit var mTvSum: MyTextView
        lateinit var mTvAns: MyTextView
        lateinit var mTvScan: MyTextView
        lateinit var mLlLayout: MyLinearLayout
        lateinit var mRlAllLayout: MyRelativeLayout
        lateinit var mRlMyLayout: MyRelativeLayout
        lateinit var mTvPayState: MyTextView
        lateinit var mTvStudyTime: MyTextView

        override fun bindView(itemView: View) {
            mIvPic = itemView.findViewById(R.id.mIvPic)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvContent = itemView.findViewById(R.id.mTvContent)
            mTvSum = itemView.findViewById(R.id.mTvSum)
            mTvAns = itemView.findViewById(R.id.mTvAns)
            mTvScan = itemView.findViewById(R.id.mTvScan)
            mLlLayout = itemView.findViewById(R.id.mLlLayout)
            mRlAllLayout = itemView.findViewById(R.id.mRlAllLayout)
            mRlMyLayout = itemView.findViewById(R.id.mRlMyLayout)
            mTvPayState = itemView.findViewById(R.id.mTvPayState)
            mTvStudyTime = itemView.findViewById(R.id.mTvStudyTime)
        }
    }
}
