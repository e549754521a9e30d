/*
 * Shows one feed item per DataX in the inherited list, passing URLs items report to setBlock's
 * block.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.DataX
import com.selvavik.app.epoxy.view.mine.UserFeedItemView_

class UserFeedController : BaseTListController<DataX>() {

    lateinit var blockUrl: ((String) -> Unit)

    fun setBlock(myBlock: ((String) -> Unit)) {
        this.blockUrl = myBlock
    }

    override fun buildViews() {
        list?.forEachIndexed { index, dataX ->
            val userFeedItemView = UserFeedItemView_()
            userFeedItemView.id("$index")
            userFeedItemView.bean(dataX)
            userFeedItemView.blockUrl {
                // setBlock must run before any item reports a URL, since the property is unchecked
                // lateinit.
                blockUrl.invoke(it)
            }
            add(userFeedItemView)
        }
    }
}
