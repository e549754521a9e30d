package com.selvavik.app.ui.activity.mine

/**
 * Runs after the "reply sent" message of a reply to the post itself; the same step as
 * InitObserverClearActionTwo.
 */
class QaProblemDetailReplyFloorDone(private val observer: QaProblemDetailObserver) : () -> Unit {
    override fun invoke() = InitObserverClearActionTwo(InitObserverCallbacks(observer.activity)).invoke()
}
