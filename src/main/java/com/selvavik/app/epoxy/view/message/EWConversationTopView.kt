package com.selvavik.app.epoxy.view.message

import com.airbnb.epoxy.EpoxyModelClass
import com.selvavik.app.R

/**
 * The three entries above the conversations of the EW messages tab (EWConversationListController): the same
 * entries as ConversationTopView. Its controller may pass a null bean before the first counts; the entries then
 * only take clicks.
 */
@EpoxyModelClass(layout = R.layout.layout_conversation_top)
abstract class EWConversationTopView : ConversationTopView()
