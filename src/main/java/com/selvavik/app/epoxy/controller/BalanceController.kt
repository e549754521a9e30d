/*
 * Shows each BalanceItemBean as a balanceItemView keyed by its position, while the base controller
 * adds the empty and no-more footers.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.epoxy.view.mine.balanceItemView

class BalanceController : BaseTListController<BalanceItemBean>() {
    override fun buildViews() {
        list.forEachIndexed { index, it ->
            balanceItemView {
                id("balanceItemView$index")
                bean(it)
            }
        }
    }
}
