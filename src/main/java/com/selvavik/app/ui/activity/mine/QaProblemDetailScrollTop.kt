package com.selvavik.app.ui.activity.mine

import android.view.View

/**
 * The "up" button: opens the previous post of the list; the same step as InitObserverPreviousClick.
 */
class QaProblemDetailScrollTop(private val observer: QaProblemDetailObserver) : (View) -> Unit {
    override fun invoke(view: View) = InitObserverPreviousClick(InitObserverCallbacks(observer.activity)).invoke(view)
}
