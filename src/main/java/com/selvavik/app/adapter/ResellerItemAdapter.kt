package com.selvavik.app.adapter

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ui.activity.MaterialDetailsActivity
import com.selvavik.app.view.SquareShareImageView

/**
 * 分享素材列表，点击打开素材详情
 */
class ResellerItemAdapter : BaseQuickAdapter<ShareResellerItemBean, BaseViewHolder>(R.layout.layout_reseller_item) {

    override fun convert(holder: BaseViewHolder, item: ShareResellerItemBean) {
        holder.setText(R.id.mTvContent, item.remark)
        holder.getView<SquareShareImageView>(R.id.mIvHead).loadRound(item.thumbnail, 3.dp)
        holder.itemView.singleClickListener {
            val intent = Intent(context, MaterialDetailsActivity::class.java)
            intent.putExtra("data", TransBean().apply { aValue = item.id })
            ActivityUtils.startActivity(intent)
        }
    }
}
