package com.selvavik.app.adapter

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ui.activity.VideoPlayerActivity
import com.selvavik.app.view.MyImageView

/**
 * 宝典列表：图片、标题、分类和点赞数；视频（type "2"）打开详情，其余打开链接
 */
open class BookItemAdapter : BaseQuickAdapter<BookItemsBean, BaseViewHolder>(R.layout.item_book_list) {

    override fun convert(holder: BaseViewHolder, item: BookItemsBean) {
        holder.getView<MyImageView>(R.id.mIvPic).loadNormal(item.imageURL)
        holder.setText(R.id.mTvContent, item.title)
        holder.setText(R.id.mTvName, item.termName)
        holder.setText(R.id.mTvZanNum, item.favourNum)
        holder.setImageResource(R.id.mIvZan, if (TextUtils.equals("1", item.status)) R.mipmap.cbd_xh else R.mipmap.cbd_xh_select)
        holder.itemView.singleClickListener {
            if (TextUtils.equals("2", item.type)) {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("data", TransBean().apply {
                    aValue = item.nID
                    bValue = item.termID
                    cValue = ""
                })
                ActivityUtils.startActivity(intent)
            } else {
                startWebViewActivity(context, item.linkURL)
            }
        }
    }
}
