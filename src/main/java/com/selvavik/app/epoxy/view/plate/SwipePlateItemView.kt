/*
 * Renders one person record as an Epoxy list row whose swipe menu holds edit and delete buttons.
 * Epoxy calls Holder.bindView once per created row view to cache its child views, then calls bind
 * with the current bean to fill the texts and avatar and attach the click handlers. The four
 * callback fields are optional, and each handler checks its field before forwarding the bean.
 */
package com.selvavik.app.epoxy.view.plate

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.PlateItemBean
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.swipeview.SwipeMenuLayout
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_swipe_plate_layout)
abstract class SwipePlateItemView: EpoxyModelWithHolder<SwipePlateItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: PlateItemBean

    /**
     * DoNotHash leaves these lambdas out of the model's equality checks, so a new lambda passed on
     * each rebuild does not by itself count as a change for diffing.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var block: (PlateItemBean) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var longBlock: (PlateItemBean) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var editBlock: (PlateItemBean) -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteBlock: (PlateItemBean) -> Unit

    override fun bind(holder: Holder) {
        // If bean was never set, nothing is written, and a recycled holder keeps showing the
        // previous row's content.
        if(::bean.isInitialized) {
            holder.mCivHead.loadNormal(bean.headPhoto)
            holder.mTvName.text = bean.trueName
            // Keeps only the text before the first space, so "1990-01-02 08:00" shows as
            // "公历：1990-01-02". A null birthday or one without a space shows the prefix alone, and
            // any exception shows "公历： --".
            val birth = try {
                if(bean.birthday != null && bean.birthday!!.contains(" ")) "公历：${bean.birthday?.split(" ")?.get(0)}" else "公历："
            } catch (e: Exception) {
                "公历： --"
            }
            holder.mTvBirth.text = birth
            holder.mTvTG.text = bean.tianGan
            holder.mTvDZ.text = bean.diZhi
            // Only the exact string "1" gives "男", and any other value, null included, gives "女".
            val sex = if(TextUtils.equals("1",bean.sex)) "男" else "女"
            holder.mTvSex.text = "$sex ${bean.xingZuo} ${bean.age}岁"

            // Handlers are set again on every bind so they capture this model's bean, not the bean
            // of an earlier row that used the same holder.
            holder.mFlShowLayout.singleClickListener {
                if (::block.isInitialized) block.invoke(bean)
            }
            holder.mFlShowLayout.setOnLongClickListener {
                if (::longBlock.isInitialized) longBlock.invoke(bean)
                // Returning true marks the long press as handled.
                true
            }
            holder.mIvEdit.singleClickListener {
                // Closing the swipe menu first returns the row to its closed state before the
                // callback runs.
                holder.mSwipeLayout.smoothClose()
                if (::editBlock.isInitialized) editBlock.invoke(bean)
            }
            holder.mIvDelete.singleClickListener {
                holder.mSwipeLayout.smoothClose()
                if (::deleteBlock.isInitialized) deleteBlock.invoke(bean)
            }
        }
    }

    inner class Holder: EpoxyHolder() {

        lateinit var mIvDelete: MyImageView
        lateinit var mIvEdit: MyImageView
        lateinit var mFlShowLayout: MyFrameLayout
        lateinit var mSwipeLayout: SwipeMenuLayout
        lateinit var mTvTG: MyTextView
        lateinit var mTvDZ: MyTextView
        lateinit var mTvSex: MyTextView
        lateinit var mTvBirth: MyTextView
        lateinit var mTvName: MyTextView
        lateinit var mCivHead: CircleImageView
        lateinit var itemViews: View

        override fun bindView(itemView: View) {
            mSwipeLayout = itemView.findViewById(R.id.mSwipeLayout)
            mCivHead = itemView.findViewById(R.id.mCivHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            mTvSex = itemView.findViewById(R.id.mTvSex)
            mTvBirth = itemView.findViewById(R.id.mTvBirth)
            mTvTG = itemView.findViewById(R.id.mTvTG)
            mTvDZ = itemView.findViewById(R.id.mTvDZ)
            mIvEdit = itemView.findViewById(R.id.mIvEdit)
            mIvDelete = itemView.findViewById(R.id.mIvDelete)
            mFlShowLayout = itemView.findViewById(R.id.mFlShowLayout)
            itemViews = itemView
        }
    }
}
