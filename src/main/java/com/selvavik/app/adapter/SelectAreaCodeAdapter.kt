/*
 * Binds each area entry into an item_select_area_code row, showing its name and its code with a
 * leading "+", and mixes in the load-more module so the list can be paged.
 */
package com.selvavik.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvavik.app.R
import com.selvavik.app.entity.AreaListBean

class SelectAreaCodeAdapter :
   BaseQuickAdapter<AreaListBean, BaseViewHolder>(R.layout.item_select_area_code),
   LoadMoreModule {

   override fun convert(holder: BaseViewHolder, item: AreaListBean) {
      holder.setText(R.id.item_select_area_name, item?.name.toString())
      holder.setText(R.id.item_select_area_code, "+" + item?.code.toString())

   }
}
