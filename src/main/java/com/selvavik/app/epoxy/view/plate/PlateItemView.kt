package com.selvavik.app.epoxy.view.plate

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.PlateItemBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView
import de.hdodenhof.circleimageview.CircleImageView

abstract class PlateItemView : EpoxyModelWithHolder<PlateItemView.Holder>() {

    @EpoxyAttribute lateinit var bean: PlateItemBean
    @EpoxyAttribute lateinit var longBlock: (PlateItemBean) -> Unit
    @EpoxyAttribute lateinit var block: (PlateItemBean) -> Unit

    override fun bind(holder: Holder) {
        // The bean may be left unset, in which case the holder keeps whatever text and listeners
        // it had before.
        if (::bean.isInitialized) bean.apply {
            holder.mCivHead.loadNormal(headPhoto)
            holder.mTvName.text = trueName
            // A birthday with no space shows only the label, and a null birthday takes that same
            // path; the catch shows "--" only if formatting throws. For "1990-01-01 08:00" the
            // text becomes the date before the first space.
            holder.mTvBirth.text = try {
                // Only the date part before the first space is shown
                if (birthday?.contains(" ") == true) {
                    "公历：${birthday?.split(" ")?.get(0)}"
                } else "公历："
            } catch (e: Exception) {
                "公历： --"
            }

            holder.mTvTG.text = tianGan
            holder.mTvDZ.text = diZhi
            holder.mTvSex.text = "$sex $xingZuo ${age}岁"
            holder.itemViews.singleClickListener {
                // The listeners read block and bean from this model when clicked, so a recycled
                // holder always calls the model bound most recently.
                if (this@PlateItemView::block.isInitialized) {
                    this@PlateItemView.block.invoke(this@PlateItemView.bean)
                }
            }
            holder.itemViews.setOnLongClickListener {
                if (this@PlateItemView::longBlock.isInitialized) {
                    this@PlateItemView.longBlock.invoke(this@PlateItemView.bean)
                }
                // Returning true consumes the long press even when longBlock is unset, so the
                // click listener never fires on the same gesture.
                true
            }
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var itemViews: View //在这里自己初始化，自己命名
        lateinit var mCivHead: CircleImageView
        lateinit var mTvName: MyTextView
        lateinit var mTvSex: MyTextView
        lateinit var mTvBirth: MyTextView
        lateinit var mTvTG: MyTextView
        lateinit var mTvDZ: MyTextView
        /**
         * Every field is assigned here, so bind must not run before bindView.
         */
        override fun bindView(itemView: View) {
            this.itemViews = itemView

            mCivHead = itemView.findViewById(R.id.mCivHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvSex = itemView.findViewById(R.id.mTvSex)
            mTvBirth = itemView.findViewById(R.id.mTvBirth)
            mTvTG = itemView.findViewById(R.id.mTvTG)
            mTvDZ = itemView.findViewById(R.id.mTvDZ)
        }
    }
}
