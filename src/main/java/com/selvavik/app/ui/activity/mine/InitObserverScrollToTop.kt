/*
 * Runnable that scrolls the activity's recycler view back to position 0 and does nothing if the
 * view is not found.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.R
import com.selvavik.app.view.MyEpoxyRecyclerView

internal class InitObserverScrollToTop(
    private val callbacks: InitObserverCallbacks,
) : Runnable {
    override fun run() {
        callbacks.activity.findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
    }
}
