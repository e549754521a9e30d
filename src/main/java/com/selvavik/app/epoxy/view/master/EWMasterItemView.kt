/*
 * Renders one master entry in an Epoxy list. Holder.bindView caches the child views once, and bind
 * then copies the bean's fields into them. On each bind, the label area is rebuilt with one
 * inflated tip per label. A click anywhere on the item passes the bound bean to block.
 */
package com.selvavik.app.epoxy.view.master

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.layout_ew_master_item)
abstract class EWMasterItemView : EpoxyModelWithHolder<EWMasterItemView.Holder>() {

    /**
     * Must be set before binding; if it is not, bind changes nothing and the recycled views keep
     * the previous item's content.
     */
    @EpoxyAttribute
    lateinit var bean: MasterItemBean

    /**
     * Click callback; if it is never set, clicks are ignored instead of throwing.
     */
    @EpoxyAttribute
    lateinit var block: (MasterItemBean) -> Unit

    override fun bind(holder: Holder) {
        // This guard avoids an UninitializedPropertyAccessException when no bean was supplied.
        if (this::bean.isInitialized) {
            holder.mIvHead.loadAvatar(bean.photoURL)
            holder.mTvName.text = bean.byName
            // Only the exact string "0" hides the badge; null, empty or "1" all show it, and the
            // busy badge below follows the same rule.
            holder.mTvTypeNew.visibility = if (TextUtils.equals("0", bean.isNew)) View.GONE else View.VISIBLE
            holder.mTvTypeBusy.visibility = if (TextUtils.equals("0", bean.isBusy)) View.GONE else View.VISIBLE
            holder.mTvMasterGoodAt.text = bean.resume
            holder.mTvServiceNum.text = bean.torder
            holder.mTvAttentionNum.text = bean.fansNum
            holder.mTvTimeNum.text = bean.featured
            holder.mTvLevel.text = bean.rankName
            // Holders are recycled, so tips from the previous bind are cleared or they would pile
            // up. With labels ["a", null, "b"], two tips result.
            if (holder.mFbTips.childCount > 0) {
                holder.mFbTips.removeAllViews()
            }
            bean.masterLabel?.forEach {
                it?.let { label -> createFlowLayout(holder.mFbTips, label) }
            }
            // The lambda reads bean when clicked, so it reports the item bound last.
            holder.itemViews.singleClickListener {
                if (this::block.isInitialized) block.invoke(bean)
            }
        }
    }

    /**
     * Each label gets its own inflated tip, added in list order.
     */
    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
        val itemView = View.inflate(tabLayout.context, R.layout.layout_ew_master_tip_item, null)
        itemView.findViewById<MyTextView>(R.id.mTvTip).text = content
        tabLayout.addView(itemView)
    }

    inner class Holder : EpoxyHolder() {

        lateinit var itemViews: View
        lateinit var mIvHead           :CircleImageView
        lateinit var mTvLevel          :MyTextView
        lateinit var mTvName           :MyTextView
        lateinit var mTvTypeNew        :MyTextView
        lateinit var mTvTypeBusy       :MyTextView
        lateinit var mTvGoZx           :MyTextView
        lateinit var mTvMasterGoodAt   :MyTextView
        lateinit var mFbTips           :FlexboxLayout
        lateinit var mTvServiceNum     :MyTextView
        lateinit var mTvAttentionNum   :MyTextView
        lateinit var mTvTimeNum        :MyTextView

        /**
         * Epoxy calls this before bind, which relies on every field set here.
         */
        override fun bindView(itemView: View) {
            itemViews = itemView
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvLevel = itemView.findViewById(R.id.mTvLevel)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvTypeNew = itemView.findViewById(R.id.mTvTypeNew)
            mTvTypeBusy = itemView.findViewById(R.id.mTvTypeBusy)
            mTvGoZx = itemView.findViewById(R.id.mTvGoZx)
            mTvMasterGoodAt = itemView.findViewById(R.id.mTvMasterGoodAt)
            mFbTips = itemView.findViewById(R.id.mFbTips)
            mTvServiceNum = itemView.findViewById(R.id.mTvServiceNum)
            mTvAttentionNum = itemView.findViewById(R.id.mTvAttentionNum)
            mTvTimeNum = itemView.findViewById(R.id.mTvTimeNum)
        }
    }

}
