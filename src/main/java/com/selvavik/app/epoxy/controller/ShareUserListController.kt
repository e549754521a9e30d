/*
 * Builds one share user row per ShareUserItemBean in the inherited list. Each model id is the row
 * index, so ids follow position.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ShareUserItemBean
import com.selvavik.app.epoxy.view.mine.shareUserItemView

class ShareUserListController : BaseTListController<ShareUserItemBean>() {
    override fun buildViews() {
        list.forEachIndexed { index, it ->
            shareUserItemView {
                id("shareUserView${index}")
                bean(it)
            }
        }
    }
}
