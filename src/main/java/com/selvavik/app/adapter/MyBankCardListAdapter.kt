/*
 * Binds each quick-bound card to a row with its bank name, card number, and a logo and background
 * looked up from the bank name.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.entity.QuickBoundCardEntity

class MyBankCardListAdapter :
    BaseQuickAdapter<QuickBoundCardEntity.FastCardEntity, BaseViewHolder>(R.layout.item_bank_card_list) {

    override fun convert(holder: BaseViewHolder, item: QuickBoundCardEntity.FastCardEntity) {
        holder.setText(R.id.bankNameTv, item.bank_name)
        // A null bank name is looked up as an empty string; the pair's first value is the logo
        // resource and the second is the background color.
        val channel = MyConstants.getQuickBindCardChannel(item.bank_name ?: "")
        holder.setImageResource(R.id.logo, channel.first)
        holder.setBackgroundColor(R.id.bgRoot, channel.second)
        holder.setText(R.id.cardNum, item.card_id)
    }

}
