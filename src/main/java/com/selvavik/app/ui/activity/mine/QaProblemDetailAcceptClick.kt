package com.selvavik.app.ui.activity.mine

import com.selvavik.app.mvvm.vm.MineViewModel

/**
 * The choice in the dialog shown after an accept; the same step as InitObserverPayChannelCallback.
 */
class QaProblemDetailAcceptClick(
    private val observer: QaProblemDetailObserver,
    private val model: MineViewModel.MineUiModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) =
        InitObserverPayChannelCallback(InitObserverCallbacks(observer.activity), model).invoke(index)
}
