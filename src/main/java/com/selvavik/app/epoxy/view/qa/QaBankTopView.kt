/*
 * Epoxy model for the question bank header: it shows three counts, sizes and fills a banner, sends
 * taps out through callback lambdas and shows or hides a tip row. The Holder looks up its views
 * once in bindView, and bind then fills them each time Epoxy binds the model. Only bean is an
 * Epoxy attribute, so the callbacks play no part in the generated model comparison. Each callback
 * is checked with isInitialized, so a tap before the callback is assigned does nothing.
 */
package com.selvavik.app.epoxy.view.qa

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.adapter.BannerAdapter
import com.selvavik.app.entity.BannerItemBean
import com.selvavik.app.entity.QuesTopBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.banner.Banner

@EpoxyModelClass(layout = R.layout.layout_qa_bank_top)
abstract class QaBankTopView : EpoxyModelWithHolder<QaBankTopView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: QuesTopBean

    /**
     * Called with the tapped banner item; null items never reach it.
     */
    lateinit var block: (BannerItemBean) -> Unit
    /**
     * Receives a code for the tapped entry: rank 1, error 2, master 3, every test 4.
     */
    lateinit var blockItem: (Int) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // With no bean set, bind stops here, so no text is set and no click listeners are
        // attached.
        if (!this::bean.isInitialized) return

        holder.mTvText1.text = "测试题 ${bean.qcount}"
        holder.mTvText2.text = "知识点 ${bean.zcount}"
        holder.mTvText3.text = "参与者 ${bean.pcount}"

        // The banner is sized before any adapter is given to it.
        resetBannerImageWh(holder.mBanner)

        // A null banner list skips this whole step: no adapter is created and no item click
        // listener is set.
        bean.banner?.let {
            val adapter = BannerAdapter(holder.mBanner.context)
            adapter.setData(it)
            holder.mBanner.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            adapter.setOnBannerItemClickListener { _, data ->
                if (this::block.isInitialized) data?.let { block(it) }
            }
        }

        holder.mLlRank.singleClickListener {
            if (this::blockItem.isInitialized) blockItem(1)
        }
        holder.mLlError.singleClickListener {
            if (this::blockItem.isInitialized) blockItem(2)
        }
        holder.mLlMaster.singleClickListener {
            if (this::blockItem.isInitialized) blockItem(3)
        }
        holder.mLlEveryTest.singleClickListener {
            if (this::blockItem.isInitialized) blockItem(4)
        }

        // Both labels use the same isAuditSwitch result, so they always switch as a pair.
        holder.mTvMasterType.text = if (isAuditSwitch()) "专业术语" else "名师解惑"
        holder.mTvPlateStyle.text = if (isAuditSwitch()) "排盘工具" else "出题赚钱"

        // isEmpty is true for both null and "", so either one hides the tip row.
        if (!TextUtils.isEmpty(bean.alert)) {
            holder.mLlTip.visible()
            holder.mTvTitle.text = bean.alert
        } else {
            holder.mLlTip.gone()
        }
    }

    // Banner spans the screen minus side margins; its height keeps a 3.224 width ratio
    private fun resetBannerImageWh(mBanner: Banner) {
        val padding = getDp(15)
        // For example, a 1080 px screen with a 45 px padding gives (1080 - 90) / 3.224 ≈ 307.07,
        // which becomes 307 px.
        val width = ((getScreenWidth() - 2 * padding) / 3.224).toInt()
        // This cast needs the banner's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val lp = mBanner.layoutParams as LinearLayout.LayoutParams
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp.height = width
        mBanner.layoutParams = lp
    }

    class Holder : EpoxyHolder() {
        lateinit var mBanner: Banner
        lateinit var mTvText1: MyTextView
        lateinit var mTvText2: MyTextView
        lateinit var mTvText3: MyTextView
        lateinit var mLlRank: MyLinearLayout
        lateinit var mLlError: MyLinearLayout
        lateinit var mLlMaster: MyLinearLayout
        lateinit var mLlEveryTest: MyLinearLayout
        lateinit var mTvMasterType: MyTextView
        lateinit var mTvPlateStyle: MyTextView
        lateinit var mTvTitle: MyTextView
        lateinit var mLlTip: MyLinearLayout

        override fun bindView(itemView: View) {
            mBanner = itemView.findViewById(R.id.mBanner)
            mTvText1 = itemView.findViewById(R.id.mTvText1)
            mTvText2 = itemView.findViewById(R.id.mTvText2)
            mTvText3 = itemView.findViewById(R.id.mTvText3)
            mLlRank = itemView.findViewById(R.id.mLlRank)
            mLlError = itemView.findViewById(R.id.mLlError)
            mLlMaster = itemView.findViewById(R.id.mLlMaster)
            mLlEveryTest = itemView.findViewById(R.id.mLlEveryTest)
            mTvText3 = itemView.findViewById(R.id.mTvText3)
            mTvText3 = itemView.findViewById(R.id.mTvText3)
            mTvText3 = itemView.findViewById(R.id.mTvText3)
            mTvMasterType = itemView.findViewById(R.id.mTvMasterType)
            mTvPlateStyle = itemView.findViewById(R.id.mTvPlateStyle)
            mTvTitle = itemView.findViewById(R.id.mTvTitle)
            mLlTip = itemView.findViewById(R.id.mLlTip)
        }
    }
}
