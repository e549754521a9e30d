package com.selvavik.app.ui.activity.mine

import com.selvavik.app.mvvm.vm.MineViewModel

/**
 * Runs once the loading page is hidden; the same step as InitObserverReplyStateAction.
 */
class QaProblemDetailHideLoading(
    private val observer: QaProblemDetailObserver,
    private val model: MineViewModel.MineUiModel?,
) : () -> Unit {
    override fun invoke() = InitObserverReplyStateAction(InitObserverCallbacks(observer.activity), model).invoke()
}
