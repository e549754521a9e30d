/*
 * Binds MasterItemBean entries into selectable master cards with a rounded photo, name, rank,
 * price, optional title tag, star rating, score and counters. The selection mark mirrors isCheck.
 * A row tap only forwards the item to the OnMasterItemCheckListener, so the caller updates isCheck
 * and refreshes the rows.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.BaseRatingBar
import com.selvavik.app.R
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.visible
import kotlinx.android.synthetic.main.item_check_master_list.view.*

open class CheckMasterListAdapter :
    BaseQuickAdapter<MasterItemBean, BaseViewHolder>(R.layout.item_check_master_list) {

    interface OnMasterItemCheckListener{
        fun selectItem(bean: MasterItemBean)
    }

    private var listener :OnMasterItemCheckListener? = null


    override fun convert(holder: BaseViewHolder, itemBean: MasterItemBean) {
        if (itemBean == null) return
        holder.itemView.run {
            mIvHead.loadRound(itemBean.photoURL, getDp(5))
            mTvName.text = itemBean.byName

            mTvTip.text = itemBean.rank
            mTvPrice.text = "¥${itemBean.guarantee_amount}"
            val title = itemBean.title
            // A null or empty title hides the mTemp10 block instead of showing blank text.
            if (null != title && title.length > 0){
                mTemp10.visible()
                mTvTipPan1.text = itemBean.title
            }else{
                mTemp10.gone()
            }
            // If mScore is null the !! throws and the catch sets 0, and a failing conversion does
            // the same. A score of 4.5 sets 4.5 stars and the label 4.5分.
            try {
                rating.rating=itemBean.mScore?.toFloat()!!
            }catch (e:Exception){
                rating.rating= 0.0f
            }
            // Unlike the stars, a null score prints as null here.
            score.text="${itemBean.mScore}分"
            mTvDetails.text = itemBean.resume
            mTvAns.text = "${itemBean.torder}解答"
            mTvFans.text ="${itemBean.fansNum}粉丝"
            mTvTimes.text="${itemBean.featured}分钟"
            mIvCheck.isSelected = itemBean.isCheck
            setOnClickListener {
                listener?.selectItem(itemBean)
            }
        }
    }


    fun setOnMasterItemCheckListener(listener: OnMasterItemCheckListener){
        this.listener = listener
    }


}
