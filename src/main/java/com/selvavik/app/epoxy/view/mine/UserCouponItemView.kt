/*
 * Epoxy model that draws one coupon row from a CouponItemBean. Epoxy calls Holder.bindView once
 * per inflated item_coupon view to cache its children, then calls bind, which fills them from
 * bean, marks the row as selected when sbMid matches the bean's sbmid, and sends row clicks to
 * block. Holders are recycled across coupons, so bind either fills the row's text fields or blanks
 * them.
 */
package com.selvavik.app.epoxy.view.mine

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.RatioImageView
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass(layout = R.layout.item_coupon)
abstract class UserCouponItemView : EpoxyModelWithHolder<UserCouponItemView.Holder>() {
    /**
     * Selected coupon id; the empty default matches only a bean whose sbmid is also empty.
     */
    @EpoxyAttribute
    var sbMid: String = ""

    @EpoxyAttribute
    lateinit var bean: CouponItemBean

    /**
     * Click callback that receives the bound bean; it may stay unset.
     */
    @EpoxyAttribute
    lateinit var block: ((CouponItemBean)->Unit)

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (this::bean.isInitialized) {
            // Only status "0" fills the views. Any other status clears them, and an unset bean
            // leaves the holder as it was from its previous bind.
            if (TextUtils.equals("0", bean.status)) {
                // Picks the selected or unselected top icon by comparing the ids as strings.
                holder.top_img.setImageResource(if(TextUtils.equals(sbMid,bean.sbmid))R.mipmap.dd_yhq_xz else R.mipmap.dd_yhq_wz)
                holder.tv_content.text = "可使用"
                holder.use_scope1.text = bean.fun_name
                holder.price.text = bean.type_money
                if(bean.type==20){
                    // 折扣有小数时保留一位小数，否则取整
                    if (bean.sale!! * 10 % 10 > 0) {
                        holder.price.setText(String.format("%.1f", bean.sale))
                    }else{
                        holder.price.text = "${bean.sale!!.toInt()}"
                    }
                    // Discount coupons show zhe_price and hide temp_price; other types do the
                    // reverse.
                    visible(holder.zhe_price);gone(holder.temp_price)
                }else{
                    gone(holder.zhe_price);visible(holder.temp_price)
                    holder.price.text= bean.type_money
                }
                holder.use_scope.text = "满" + bean.min_goods_amount + "元"

                holder.use_time.text = "有效日期：" + bean.use_last_date

                if (bean.use_muid.isNullOrEmpty()){
                    gone(holder.mLlSpecialLayout)
                }else{
                    visible(holder.mLlSpecialLayout)
                    // Only the first entry of use_muid supplies the avatar and name.
                    val mUseMuid = bean.use_muid?.get(0)
                    holder.mIvHead.loadNormal(mUseMuid?.photoURL)
                    holder.mTvName.text = mUseMuid?.byName
                }

                // The listener checks block when the row is clicked, so an unset block makes the
                // click do nothing.
                holder.item.setOnClickListener{
                    if (this::block.isInitialized) {
                        block(bean)
                    }
                }
            } else {
                holder.top_img.setImageDrawable(null)
                holder.tv_content.text = ""
                holder.use_scope1.text = ""
                holder.price.text = ""
                holder.use_scope.text = ""
                holder.use_time.text = ""
                gone(holder.mLlSpecialLayout)
                // Clearing the listener stops a recycled row from calling back with another
                // coupon's bean.
                holder.item.setOnClickListener(null)
            }
        }

    }

    /**
     * Each lateinit field must be assigned in bindView before bind reads it, or access throws.
     */
    class Holder : EpoxyHolder() {
        lateinit var top_img: RatioImageView
        lateinit var tv_content: MyTextView
        lateinit var price: MyTextView
        lateinit var use_scope: MyTextView
        lateinit var use_scope1: MyTextView
        lateinit var use_time: MyTextView
        lateinit var zhe_price: MyTextView
        lateinit var temp_price: MyTextView
        lateinit var mLlSpecialLayout: MyLinearLayout
        lateinit var mIvHead: CircleImageView
        lateinit var mTvName: MyTextView
        lateinit var item: View
        override fun bindView(itemView: View) {
            price = itemView.findViewById(R.id.price)
            use_scope1 = itemView.findViewById(R.id.use_scope1)
            use_scope = itemView.findViewById(R.id.use_scope)
            use_time = itemView.findViewById(R.id.use_time)
            top_img = itemView.findViewById(R.id.top_img)
            // item is the root view itself, so the whole row takes the click.
            item = itemView
            tv_content = itemView.findViewById(R.id.tv_content)
            temp_price = itemView.findViewById(R.id.temp_price)
            mLlSpecialLayout = itemView.findViewById(R.id.mLlSpecialLayout)
            mIvHead = itemView.findViewById(R.id.mIvHead)
            mTvName = itemView.findViewById(R.id.mTvName)
            zhe_price = itemView.findViewById(R.id.zhe_price)
        }
    }
}
