/*
 * Does the same two steps as the first clear action: calls the activity's clear() and then hides
 * the soft keyboard.
 */
package com.selvavik.app.ui.activity.mine

import com.blankj.utilcode.util.KeyboardUtils

internal class InitObserverClearActionTwo(
    private val callbacks: InitObserverCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.activity.clear()
        KeyboardUtils.hideSoftInput(callbacks.activity)
    }
}
