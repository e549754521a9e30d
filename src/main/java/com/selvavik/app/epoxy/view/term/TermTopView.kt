/*
 * An Epoxy model that fills a header with one term's name, attention count, scan count and spell
 * text. It picks the collect icon from the isCollect flag and passes taps on the attention row to
 * a callback together with the same bean. The Holder caches the views in bindView, and bind writes
 * to them.
 */
package com.selvavik.app.epoxy.view.term

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.TermInfoBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 顶部基本信息
 */
@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_term_top_view)
abstract class TermTopView : EpoxyModelWithHolder<TermTopView.Holder>() {

    /**
     * When this is unset, bind leaves every view unchanged.
     */
    @EpoxyAttribute
    lateinit var bean: TermInfoBean

    /**
     * Receives the bean shown in the header when the attention row is tapped.
     */
    @EpoxyAttribute
    lateinit var block: (TermInfoBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (::bean.isInitialized) {
            holder.mTvName.text = bean.name
            holder.mTvAttention.text = bean.collectNum
            holder.mTvScan.text = bean.viewNum
            holder.mTvContent.text = bean.spell
            // TextUtils.equals accepts null, so the check is true only when isCollect is exactly
            // "1", which selects dt_sc2; null, "0" or any other value selects dt_sc1.
            holder.mIvCollect.setImageResource(
                if (TextUtils.equals(
                        "1",
                        bean.isCollect
                    )
                ) R.mipmap.dt_sc2 else R.mipmap.dt_sc1
            )
            // The listener is set again on each bind, and it reads bean and block when it is
            // tapped, so a tap passes the bean of the model bound at that moment.
            holder.mLlAttention.singleClickListener {
                if (::block.isInitialized) {
                    block.invoke(bean)
                }
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var mTvName: MyTextView
        lateinit var mTvAttention: MyTextView
        lateinit var mTvScan: MyTextView
        lateinit var mTvContent: MyTextView
        lateinit var mIvCollect: MyImageView
        lateinit var mLlAttention: MyLinearLayout

        /**
         * Runs once per inflated view, before bind can safely touch the lateinit fields.
         */
        override fun bindView(itemView: View) {
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvAttention = itemView.findViewById(R.id.mTvAttention)
            mTvScan = itemView.findViewById(R.id.mTvScan)
            mTvContent = itemView.findViewById(R.id.mTvContent)
            mIvCollect = itemView.findViewById(R.id.mIvCollect)
            mLlAttention = itemView.findViewById(R.id.mLlAttention)
            this.itemView = itemView
        }
    }
}
