/*
 * Renders one balance-history row from a BalanceItemBean: the Epoxy model binds the bean's
 * description, a signed and colored figure, a timestamp and an order-state label into views that
 * the Holder looks up from item_balance. bind handles the amount fields first and the credit
 * fields second, so when both are non-empty, the credit values overwrite the text and color set by
 * the amount branch.
 */
package com.selvavik.app.epoxy.view.mine

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.core.util.R
import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_balance)
abstract class BalanceItemView : EpoxyModelWithHolder<BalanceItemView.Holder>() {

    @EpoxyAttribute
    lateinit var bean: BalanceItemBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // When bean was never set, bind writes nothing, so a recycled holder keeps whatever the
        // previous row showed.
        if (this::bean.isInitialized) {
            holder.content.text = bean.description
            if(!TextUtils.isEmpty(bean.amount)){
                holder.create_time.text = bean.updateTime
                // An ftype of "0" or "5" counts as income: amount "-12" with ftype "5" shows "+12"
                // in red, while any other ftype shows "-12" in green.
                val isIncome = TextUtils.equals("0",bean.ftype) || TextUtils.equals("5",bean.ftype)

                val symbol = if(isIncome) "+" else "-"
                bean.amount?.apply {
                    //如果金额带有-的符号，剔除
                    if(contains("-")){
                        // The stripped value is written back into the bean itself, so later binds
                        // of the same bean see it without the minus sign.
                        bean.amount = bean.amount?.replace("-","")
                    }
                }
                holder.num.text = symbol+bean.amount

                val color = if(isIncome) "#F72020" else "#04CF8E"
                holder.num.setTextColor(Color.parseColor(color))
            }
            if(!TextUtils.isEmpty(bean.credit)){
                holder.create_time.text = bean.createTime
                // Here ctype "2" gets the "-" sign with red, which is the opposite pairing from
                // the amount branch.
                val isIncome = TextUtils.equals("2",bean.ctype)
                val symbol = if(isIncome) "-" else "+"
                holder.num.text = symbol+bean.credit

                val color = if(isIncome) "#F72020" else "#04CF8E"
                holder.num.setTextColor(Color.parseColor(color))
            }

            // Any status other than "0" or "-1", null included, hides the label.
            when(bean.status){//状态 0:待处理、-1:已取消
                "0"->{
                    holder.mTvOrderState.visible()
                    holder.mTvOrderState.text = "待处理"
                }
                "-1"->{
                    holder.mTvOrderState.visible()
                    holder.mTvOrderState.text = "已取消"
                }
                else->{
                    holder.mTvOrderState.gone()
                }

            }
        }

    }



    class Holder : EpoxyHolder() {
        lateinit var content: MyTextView
        lateinit var num: MyTextView
        lateinit var create_time: MyTextView
        lateinit var mTvOrderState: MyTextView

        override fun bindView(itemView: View) {
            // content's id comes from com.core.util.R, unlike the other three views.
            content = itemView.findViewById(R.id.content)
            num = itemView.findViewById(com.selvavik.app.R.id.num)
            create_time = itemView.findViewById(com.selvavik.app.R.id.create_time)
            mTvOrderState = itemView.findViewById(com.selvavik.app.R.id.mTvOrderState)
        }
    }
}
