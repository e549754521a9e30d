/*
 * Binds one course header row in an Epoxy list from a CourseDetailsBean. Epoxy first calls the
 * Holder's bindView once to cache the child views, then calls bind on the model, which copies the
 * bean's title, price, summary, counts and first image into those views. The collect button's icon
 * follows bean.isCollect. Tapping the button only hands the bean to the blockCollect callback and
 * leaves any state change to the caller. The price block is shown or hidden from G_OPEN on every
 * bind.
 */
package com.selvavik.app.epoxy.view.kc

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.ext.G_OPEN
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyRelativeLayout
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_course_top)
abstract class CourseTopView : EpoxyModelWithHolder<CourseTopView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: CourseDetailsBean

    @EpoxyAttribute
    lateinit var blockCollect: ((CourseDetailsBean) -> Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no bean set, the holder is left as it was, so a recycled view keeps its previous
        // content.
        if (!::bean.isInitialized) return
        with(holder) {
            // Only the first image is used; an empty imagesUrl list loads an empty path.
            id_photo_bg.loadNormal(bean.imagesUrl.firstOrNull() ?: "")
            mTvClassName.text = bean.title
            mTvTopPrice.text = bean.price
            mTvClassInfo.text = bean.summary
            // For courseNum 12 and buyNum 300 this reads "已更新12期 | 300人订阅".
            mTvClassNum.text = "已更新${bean.courseNum}期 | ${bean.buyNum}人订阅"
            mTvTemp1.text = "${bean.collectNum}人收藏"
            // Only the exact string "1" selects dt_sc2; null, "0" or any other value shows dt_sc1.
            mIvSend.setImageResource(if (TextUtils.equals("1", bean.isCollect)) R.mipmap.dt_sc2 else R.mipmap.dt_sc1)
            // The listener is set again on every bind, so a reused view reports the bean of its
            // latest bind; if the callback is unset, a tap does nothing.
            mRlSend.singleClickListener {
                if (::blockCollect.isInitialized) blockCollect.invoke(bean)
            }
            // Only "0" hides the price layout; every other value, null included, makes it visible,
            // which also undoes a hide left over on a reused view.
            if (TextUtils.equals("0", this@CourseTopView.G_OPEN)) {
                gone(mLlPriceLayout)
            }else{
                visible(mLlPriceLayout)
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var id_photo_bg: MyImageView//图片
        lateinit var mTvClassName: MyTextView//课程标题
        lateinit var mTvTopPrice: MyTextView//课程金额
        lateinit var mTvClassInfo: MyTextView//课程描述
        lateinit var mTvClassNum: MyTextView//课程数量
        lateinit var mLlPriceLayout: MyLinearLayout//价格布局
        lateinit var mTvTemp1: MyTextView//收藏数
        lateinit var mRlSend: MyRelativeLayout
        lateinit var mIvSend: MyImageView
        lateinit var itemView: View
        /**
         * Must run before bind, since bind writes through these lateinit fields.
         */
        override fun bindView(view: View) {
            itemView = view
            id_photo_bg = itemView.findViewById(R.id.id_photo_bg)
            mTvClassName = itemView.findViewById(R.id.mTvClassName)
            mTvTopPrice = itemView.findViewById(R.id.mTvTopPrice)
            mTvClassInfo = itemView.findViewById(R.id.mTvClassInfo)
            mTvClassNum = itemView.findViewById(R.id.mTvClassNum)
            mRlSend = itemView.findViewById(R.id.mRlSend)
            mIvSend = itemView.findViewById(R.id.mIvSend)
            mTvTemp1 = itemView.findViewById(R.id.mTvTemp1)
            mLlPriceLayout = itemView.findViewById(R.id.mLlPriceLayout)
        }
    }
}
