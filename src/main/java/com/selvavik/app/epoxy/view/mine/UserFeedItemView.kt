/*
 * Renders one user feedback entry in an Epoxy list from a DataX bean: a status label with optional
 * reply text, the time, the content and up to five thumbnails. The Holder looks up its child views
 * once in bindView, and bind fills them on every binding. bind first resets all five image slots,
 * so a reused row shows only the current bean's pictures. Tapping a thumbnail passes the matching
 * bigPic entry to blockUrl.
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.DataX
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_user_feed)
abstract class UserFeedItemView : EpoxyModelWithHolder<UserFeedItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: DataX

    @EpoxyAttribute
    lateinit var block: (DataX) -> Unit

    @EpoxyAttribute
    lateinit var blockUrl: (String) -> Unit

    /**
     * If bean was never set, bind changes nothing and the holder keeps whatever it showed before.
     */
    override fun bind(holder: Holder) {

        if (this::bean.isInitialized) {
            // Status 1 shows the reply view with bean.reply. Any other status hides the reply view
            // and shows the other label.
            if (bean.status == 1) {
                holder.mTvBack.visibility = View.VISIBLE
                holder.mTvState.text = "已回复"
                holder.mTvBack.text = bean.reply
            } else {
                holder.mTvBack.visibility = View.GONE
                holder.mTvState.text = "待回复"
            }

            holder.mTvTime.text = bean.createTime
            holder.mTvCount.text = bean.content

            // Holders are reused, so a row that had 4 pictures followed by one with 2 would still
            // show slots 3 and 4 without this reset.
            val list = arrayListOf(holder.mIv1, holder.mIv2, holder.mIv3, holder.mIv4, holder.mIv5)
            list.forEach {
                it.clearImageView()
            }
            if (!bean.pic.isNullOrEmpty()) {
                holder.mLPhoto.visibility = View.VISIBLE
                // Only indexes 0 to 4 get a slot, so with 7 pictures, indexes 5 and 6 are skipped.
                // Each click reads bigPic at the same index as pic.
                bean.pic.forEachIndexed { index, _ ->
                    if (index < 5) {
                        val iv = list[index]
                        iv.loadNormal(bean.pic[index])
                        iv.singleClickListener {
                            blockUrl(bean.bigPic[index])
                        }
                        iv.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.mLPhoto.visibility = View.GONE
            }
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvCount: MyTextView
        lateinit var mTvBack: MyTextView
        lateinit var mTvTime: MyTextView
        lateinit var mLPhoto: LinearLayout

        lateinit var mTvState: MyTextView
        lateinit var mIv1: ImageView
        lateinit var mIv2: ImageView
        lateinit var mIv3: ImageView
        lateinit var mIv4: ImageView
        lateinit var mIv5: ImageView

        override fun bindView(itemView: View) {
            mTvCount = itemView.findViewById(R.id.tv_count)
            mTvBack = itemView.findViewById(R.id.tv_back)
            mTvTime = itemView.findViewById(R.id.tv_time)
            mTvState = itemView.findViewById(R.id.tv_state)
            mLPhoto = itemView.findViewById(R.id.ll_page)
            mIv1 = itemView.findViewById(R.id.iv_1)
            mIv2 = itemView.findViewById(R.id.iv_2)
            mIv3 = itemView.findViewById(R.id.iv_3)
            mIv4 = itemView.findViewById(R.id.iv_4)
            mIv5 = itemView.findViewById(R.id.iv_5)
        }
    }

    // 清空图片
    private fun ImageView.clearImageView() {
        // Clearing both the drawable and the resource means a slot left unused keeps no stale
        // image.
        setImageDrawable(null)
        setImageResource(0)
        visibility = View.GONE
    }
}
