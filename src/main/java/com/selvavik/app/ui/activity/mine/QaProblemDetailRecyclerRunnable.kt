package com.selvavik.app.ui.activity.mine

/**
 * Posted to the list when the post has no replies; the same step as InitObserverScrollToTop.
 */
class QaProblemDetailRecyclerRunnable(private val observer: QaProblemDetailObserver) : Runnable {
    override fun run() = InitObserverScrollToTop(InitObserverCallbacks(observer.activity)).run()
}
