/*
 * Turns each ComItemBean in the inherited list into a chat item view, in list order.
 */
package com.selvavik.app.epoxy.controller

import com.selvavik.app.entity.ComItemBean
import com.selvavik.app.epoxy.view.kc.CourseChatItemView_

class TopicChatListController : BaseTListController<ComItemBean>() {

    override fun buildViews() {
        list.forEachIndexed { index, comItemBean ->
            val courseChatItemView = CourseChatItemView_()
            // Ids come from the position, unique within one build.
            courseChatItemView.id("courseChatView$index")
            courseChatItemView.bean(comItemBean)
            add(courseChatItemView)
        }
    }

}
