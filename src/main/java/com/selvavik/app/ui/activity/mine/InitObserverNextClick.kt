/*
 * Click handler that steps forward through the activity's tieList. It increments position, opens a
 * QA detail screen for the entry at the new position, and then finishes the current screen.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.ext.startQaDetailActivity

internal class InitObserverNextClick(
    private val callbacks: InitObserverCallbacks,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        callbacks.activity.position += 1
        // With position 2, it becomes 3 and entry 3's bid is passed on, or an empty string when
        // that bid is null.
        callbacks.activity.startQaDetailActivity(
            callbacks.activity,
            bid = callbacks.activity.tieList!![callbacks.activity.position]!!.bid ?: "",
            position = callbacks.activity.position,
            tieList = callbacks.activity.tieList!!,
        )
        // Finishing after the launch replaces this screen rather than adding another detail page
        // to the back stack.
        callbacks.activity.finish()
    }
}
