/*
 * Callback that receives a chosen option index. Only index 0 has an effect: it sets the global pay
 * channel and opens the master screen for the model's acceptUid.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.MyConstants
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.mvvm.vm.MineViewModel

internal class InitObserverPayChannelCallback(
    private val callbacks: InitObserverCallbacks,
    private val model: MineViewModel.MineUiModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            // PAY_CHANNEL is global state in MyConstants, so this value remains after the call
            // returns.
            MyConstants.PAY_CHANNEL = "app-bbs-details"
            // A null acceptUid is passed on as an empty masterId.
            callbacks.activity.startMasterActivity(
                callbacks.activity,
                masterId = model.acceptUid ?: "",
            )
        }
    }
}
