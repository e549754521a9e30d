/*
 * Renders one list row for an UpdateMasterBean in an Epoxy list. Epoxy inflates
 * item_update_master, Holder.bindView looks up the row's child views once, and bind copies the
 * bean's fields into them each time the model is shown. The bean and the click callback arrive as
 * Epoxy attributes, and showLine decides whether the divider is drawn. Up to three tag chips are
 * built at bind time through createTv and added to the flexbox. Holders are recycled between rows,
 * so bind sets visibility for both outcomes of each optional view.
 */
package com.selvavik.app.epoxy.view.message

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.app.ActivityCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.ext.checkStringColor
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import kotlin.math.min

@EpoxyModelClass(layout = R.layout.item_update_master)
abstract class UpdateMasterItemView : EpoxyModelWithHolder<UpdateMasterItemView.Holder>() {

    //数据类
    @EpoxyAttribute
    lateinit var updateMasterBean: UpdateMasterBean

    //点击事件回调
    @EpoxyAttribute
    lateinit var myBlock: (updateMasterBean: UpdateMasterBean) -> Unit

    //是否显示分割线
    @EpoxyAttribute
    var showLine: Boolean = true

    override fun bind(holder: Holder) {
        super.bind(holder)

        // If the bean was never set, the whole bind is skipped, so a recycled holder keeps
        // whatever the previous row showed.
        if (::updateMasterBean.isInitialized) {
            holder.viewItem.singleClickListener {
                // The callback is checked when the tap happens, not at bind time; if no callback
                // was set, the tap does nothing.
                if (::myBlock.isInitialized) {
                    myBlock(updateMasterBean)
                }
            }

            // 头像
            holder.avatar.loadRound(updateMasterBean.photoURL?.fullImageUrl())
            // 名字
            holder.name.text = "${updateMasterBean.byName}"
            // Nullable fields pass through string templates, so a null value shows the literal
            // text null.
            holder.content.text = "${updateMasterBean.resume}"
            holder.order_num.text = "${updateMasterBean.torder}单"
            holder.fans_num.text = "${updateMasterBean.fansNum}粉丝"
            holder.add_price.text = "${updateMasterBean.priceDiff}"
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the string returned by checkStringColor must be a valid color such as #RRGGBB.
            holder.add_price.setTextColor(Color.parseColor(holder.checkStringColor(updateMasterBean.priceColor)))
            //处理排名
            if (TextUtils.isEmpty(updateMasterBean.rankName)) {
                // isEmpty treats null as empty, so a null or empty rank hides the label, and the
                // else branch shows it again after a recycled row hid it.
                holder.level.gone()
            }else{
                holder.level.visible()
                holder.level.text = "${updateMasterBean.rankName}"
            }
            if (showLine){
                holder.c_line.visible()
            }else{
                holder.c_line.gone()
            }

            //tags
            if (!updateMasterBean.masterTag.isNullOrEmpty()) {
                holder.flex_box_layout.visible()
                // The holder may come from another row, so its old chips are removed first;
                // otherwise the new tags would be appended after the previous ones.
                if (holder.flex_box_layout.childCount > 0) {
                    holder.flex_box_layout.removeAllViews()
                }
                //最多显示3个标签
                val min = min(3, updateMasterBean.masterTag!!.size)
                //加载普通标签
                for (i in 0 until min) {
                    // Only the first three entries are checked, and empty ones are skipped without
                    // taking later entries in their place, e.g. ["a", "", "b", "c"] gives chips a
                    // and b only.
                    val tag = updateMasterBean.masterTag!![i]
                    if (!TextUtils.isEmpty(tag)){
                        createTv(holder.flex_box_layout, tag)
                    }
                }
            } else {
                // Invisible keeps the flexbox's space in the layout, and its old chips are hidden
                // but not removed.
                holder.flex_box_layout.inVisible()
            }
        }
    }

    /**
     * The chip is added before it is styled, so it uses the flexbox's default layout params, and
     * its text, size, grey color, dp padding and background are set afterwards.
     */
    private fun createTv(parentView: FlexboxLayout, tag: String) {
        val mTextView = MyTextView(parentView.context)
        parentView.addView(mTextView)
        mTextView.text = tag
        mTextView.gravity = Gravity.CENTER
        mTextView.textSize = 10f
        mTextView.setTextColor(ActivityCompat.getColor(parentView.context, R.color.c999))
        mTextView.setPadding(7.dp, 3.dp, 7.dp, 3.dp)
        mTextView.setBackgroundResource(R.drawable.item_update_tv_bg)
    }

    inner class Holder : EpoxyHolder() {
        lateinit var viewItem: View
        lateinit var avatar: MyImageView
        lateinit var name: MyTextView
        lateinit var now_update: MyTextView
        lateinit var flex_box_layout: FlexboxLayout
        lateinit var content: MyTextView
        lateinit var order_num: MyTextView
        lateinit var fans_num: MyTextView
        lateinit var level: MyTextView
        lateinit var add_price: MyTextView
        lateinit var c_line: View

        /**
         * Epoxy calls this when the holder is created; every id here must exist in the inflated
         * layout, or the lookup cannot fill its non-null property.
         */
        override fun bindView(itemView: View) {
            viewItem = itemView
            avatar = itemView.findViewById(R.id.avatar)
            name = itemView.findViewById(R.id.name)
            flex_box_layout = itemView.findViewById(R.id.flex_box_layout)
            content = itemView.findViewById(R.id.content)
            order_num = itemView.findViewById(R.id.order_num)
            fans_num = itemView.findViewById(R.id.fans_num)
            now_update = itemView.findViewById(R.id.now_update)
            level = itemView.findViewById(R.id.level)
            add_price = itemView.findViewById(R.id.add_price)
            c_line = itemView.findViewById(R.id.c_line)
        }
    }
}
