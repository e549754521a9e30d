package com.selvavik.app.epoxy.view.message

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.selvavik.app.R
import com.selvavik.app.mvvm.vm.MineViewModel

/**
 * The conversation row of the EW messages tab (EWConversationListController). When the peer is not cached yet,
 * the row asks [messageViewModel] for the peer's name and avatar (MineViewModel.getHxUserInfo); the list's
 * fragment stores the answer and redraws.
 */
@EpoxyModelClass(layout = R.layout.layout_ew_conversation_item)
abstract class EWConversationItemView : ConversationItemView() {

    @EpoxyAttribute
    var messageViewModel: MineViewModel? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        unknownPeer?.let { messageViewModel?.getHxUserInfo(mutableMapOf("uids" to it)) }
    }
}
