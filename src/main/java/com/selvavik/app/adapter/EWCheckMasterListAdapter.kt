/*
 * Binds each MasterItemBean to a selectable master row: avatar, name, rank, two badges, counters,
 * a wrapping row of tag chips, a price and a check icon. The host registers an
 * OnMasterItemCheckListener through setOnMasterItemCheckListener, and tapping a row hands that
 * row's bean to it. The check icon only reflects isCheck as it was at bind time, so the bean must
 * be changed and the row rebound before the icon changes.
 */
package com.selvavik.app.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

open class EWCheckMasterListAdapter :
    BaseQuickAdapter<MasterItemBean, BaseViewHolder>(R.layout.item_ew_check_master_list) {
    /**
     * Null until a listener is set; taps made before then are dropped by the safe call.
     */
    private var listener: OnMasterItemCheckListener? = null
    override fun convert(holder: BaseViewHolder, bean: MasterItemBean) {
        if (bean == null) {
            return
        }
        val mIvHead = holder.itemView.findViewById<CircleImageView>(R.id.mIvHead)
        val mTvName = holder.itemView.findViewById<MyTextView>(R.id.mTvName)
        val mTvLevel = holder.itemView.findViewById<MyTextView>(R.id.mTvLevel)
        val mTvTypeNew = holder.itemView.findViewById<MyTextView>(R.id.mTvTypeNew)
        val mTvTypeBusy = holder.itemView.findViewById<MyTextView>(R.id.mTvTypeBusy)
        val mTvServiceNum = holder.itemView.findViewById<MyTextView>(R.id.mTvServiceNum)
        val mTvAttentionNum = holder.itemView.findViewById<MyTextView>(R.id.mTvAttentionNum)
        val mTvTimeNum = holder.itemView.findViewById<MyTextView>(R.id.mTvTimeNum)
        val mFbTips = holder.itemView.findViewById<FlexboxLayout>(R.id.mFbTips)
        val mTvMasterGoodAt = holder.itemView.findViewById<MyTextView>(R.id.mTvMasterGoodAt)
        val mLlCheckLayout = holder.itemView.findViewById<MyLinearLayout>(R.id.mLlCheckLayout)
        val mTvQaPrice = holder.itemView.findViewById<MyTextView>(R.id.mTvQaPrice)
        val ivCheck = holder.itemView.findViewById<MyImageView>(R.id.mIvCheckView)
        mIvHead.loadAvatar(bean.photoURL)
        mTvName.text = bean.byName
        // Only the exact string "0" hides the new badge; null, "1" or any other value shows it.
        // isBusy below follows the same rule for the busy badge.
        mTvTypeNew.visibility =
            if (TextUtils.equals("0", bean.isNew)) android.view.View.GONE else android.view.View.VISIBLE
        mTvTypeBusy.visibility =
            if (TextUtils.equals("0", bean.isBusy)) android.view.View.GONE else android.view.View.VISIBLE
        mTvMasterGoodAt.text = bean.resume
        mTvServiceNum.text = bean.torder
        mTvAttentionNum.text = bean.fansNum
        mTvTimeNum.text = bean.featured
        mTvLevel.text = bean.rankName
        // Rows are recycled, so the previous bean's chips are cleared before this bean's tags are
        // added; otherwise tags would pile up across binds.
        if (mFbTips.childCount > 0) {
            mFbTips.removeAllViews()
        }
        // A null tag list leaves the chip row empty; otherwise each tag inflates one chip, in list
        // order.
        bean.masterTag?.forEach {
            createFlowLayout(mFbTips, it)
        }
        mTvQaPrice.text = "¥${bean.guarantee_amount}"
        ivCheck.setImageResource(if (bean.isCheck) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        // The click listener is replaced on every bind, so it reports the bean now shown rather
        // than one from an earlier bind of this recycled view.
        holder.itemView.setOnClickListener {
            listener?.selectItem(bean)
        }
    }

    private fun createFlowLayout(tabLayout: FlexboxLayout, content: String) {
        // Inflated without a parent, so the chip takes its layout params from the FlexboxLayout
        // when it is added.
        val view =
            View.inflate(tabLayout.context, R.layout.layout_ew_master_tip_item, null)
        val mTvTip = view.findViewById<MyTextView>(R.id.mTvTip)
        mTvTip.text = content
        tabLayout.addView(view);
    }

    fun setOnMasterItemCheckListener(listener: OnMasterItemCheckListener) {
        this.listener = listener
    }

    interface OnMasterItemCheckListener {
        fun selectItem(bean: MasterItemBean)
    }
}
