package com.selvavik.app.ui.activity.mine

/**
 * Runs after the "reply sent" message; the same step as InitObserverClearActionOne.
 */
class QaProblemDetailReplyDone(private val observer: QaProblemDetailObserver) : () -> Unit {
    override fun invoke() = InitObserverClearActionOne(InitObserverCallbacks(observer.activity)).invoke()
}
