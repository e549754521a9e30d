package com.selvavik.app.ui.activity.mine

import android.view.View

/**
 * The "down" button: opens the next post of the list; the same step as InitObserverNextClick.
 */
class QaProblemDetailScrollBottom(private val observer: QaProblemDetailObserver) : (View) -> Unit {
    override fun invoke(view: View) = InitObserverNextClick(InitObserverCallbacks(observer.activity)).invoke(view)
}
