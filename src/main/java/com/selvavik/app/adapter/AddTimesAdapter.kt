/*
 * Shows a draggable list of AddTimesBean options as rounded cards, each with an amount and an
 * interaction count. convert uses the red background with white text when isCheck is set, and the
 * outlined background with dark text otherwise. Taps are only reported through the callback given
 * to onClick, so the caller must change isCheck and refresh the rows for the highlight to move.
 */
package com.selvavik.app.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.AddTimesBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView

class AddTimesAdapter : BaseQuickAdapter<AddTimesBean, BaseViewHolder>(R.layout.item_add_times), DraggableModule{

    /**
     * Stays null until onClick is called, so taps before that do nothing.
     */
    private var block:((position:Int)->Unit?)?=null
    override fun convert(holder: BaseViewHolder, item: AddTimesBean) {
        val tvMoney=holder.getView<MyTextView>(R.id.tvMoney)
        val tvTimes=holder.getView<MyTextView>(R.id.tvTimes)
        val layoutItem=holder.getView<LinearLayout>(R.id.listItem)
        if (item.isCheck){
            layoutItem.setBackgroundResource(R.drawable.red_round_12)
            tvTimes.setTextColor(Color.parseColor("#ffffff"))
            tvMoney.setTextColor(Color.parseColor("#ffffff"))
        }else{
            layoutItem.setBackgroundResource(R.drawable.shape_line_12)
            tvMoney.setTextColor(Color.parseColor("#282828"))
            tvTimes.setTextColor(Color.parseColor("#c0c0c0"))
        }
        tvMoney.text="${item.money}太极钢"
        tvTimes.text = "追加${item.times}次互动"
        layoutItem.singleClickListener {
            // Reads the holder's position at tap time, not at bind time.
            block?.invoke(holder.position)
        }
    }

    fun onClick(block:((position:Int)->Unit)){
        this.block=block
    }
}
