/*
 * Renders one share money row per BalanceItemBean in the inherited list. Ids come from the
 * position, not from the item.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.epoxy.view.mine.shareMoneyItemView

class ShareMoneyController : BaseTListController<BalanceItemBean>() {
    override fun buildViews() {
        list.forEachIndexed { index, it ->
            shareMoneyItemView {
                id("shareMoneyView${index}")
                bean(it)
            }
        }
    }
}
