package com.lorraro.providence.epoxy.view.message.history

import com.airbnb.epoxy.ModelCollector

/** Generated extension to add ChatGoodsRecvItemView to an Epoxy controller */
fun ModelCollector.chatGoodsRecvItemView(modelInitializer: ChatGoodsRecvItemViewBuilder.() -> Unit) {
    val view_ = ChatGoodsRecvItemView_()
    // The initializer runs before add, so attributes set inside it are present when the controller
    // takes the model.
    view_.modelInitializer()
    add(view_)
}

/** Generated extension to add ChatGoodsSendItemView to an Epoxy controller */
fun ModelCollector.chatGoodsSendItemView(modelInitializer: ChatGoodsSendItemViewBuilder.() -> Unit) {
    // Same pattern as the receive model: build, initialize, then add.
    val view_ = ChatGoodsSendItemView_()
    view_.modelInitializer()
    add(view_)
}
