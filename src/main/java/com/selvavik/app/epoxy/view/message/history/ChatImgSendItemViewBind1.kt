/*
 * Bound, mutable reference to the chatHistoryBean of one ChatImgSendItemView: get returns the
 * property and set writes it.
 */
package com.selvavik.app.epoxy.view.message.history

/* Mutable property reference to ChatImgSendItemView.chatHistoryBean */
private class ChatImgSendItemViewBind1(private val view: com.selvavik.app.epoxy.view.message.history.ChatImgSendItemView) :
        kotlin.jvm.internal.MutablePropertyReference0Impl(view,
                com.selvavik.app.epoxy.view.message.history.ChatImgSendItemView::class.java, "chatHistoryBean", "getChatHistoryBean()Lcom/selvavik/app/entity/ChatHistoryBean;", 0) {
    override fun get(): Any? = view.chatHistoryBean
    /**
     * The cast throws for null or for any value that is not a ChatHistoryBean.
     */
    override fun set(value: Any?) {view.chatHistoryBean = value as com.selvavik.app.entity.ChatHistoryBean
    }
}
