package com.lorraro.providence.epoxy.view.message.history

import com.airbnb.epoxy.EpoxyModelClass
import com.selvavik.app.R

/**
 * A goods card received in the chat history: ChatGoodsSendItemView (same content map, same click: 2 with the
 * goods URL) in the peer's layout.
 */
@EpoxyModelClass(layout = R.layout.ease_rece_goods_message)
abstract class ChatGoodsRecvItemView : ChatGoodsSendItemView()
