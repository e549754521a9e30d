/*
 * Binds each card entry to a bank-list row: its name as text, plus a logo chosen by that name.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.entity.QuickBoundCardEntity

class QuickBandBankCardListAdapter : BaseQuickAdapter<QuickBoundCardEntity.AutoCardEntity, BaseViewHolder>(R.layout.item_bank_list) {
    override fun convert(holder: BaseViewHolder, item: QuickBoundCardEntity.AutoCardEntity) {
        holder.setText(R.id.tv_bank_name, item.name)
        //根据银行名字获取logo
        val logo = MyConstants.getQuickBindCardChannel(item.name ?: "").first
        holder.setImageResource(R.id.logo, logo)
    }
}
