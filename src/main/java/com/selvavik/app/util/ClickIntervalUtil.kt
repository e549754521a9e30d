/*
 * Runs a block only when more than intervalTime milliseconds, 3000 by default, have passed since
 * it last ran, which throttles repeated taps or refreshes.
 */
package com.selvavik.app.util

class ClickIntervalUtil {
    /**
     * It starts at 0, so the first call always runs; the time is updated only when the block runs,
     * so skipped calls do not extend the wait.
     */
    var lastRefreshTime = 0L
    var intervalTime = 3000

    fun intervalExe(block: (() -> Unit)? = null) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastRefreshTime > intervalTime) {
            block?.invoke()
            lastRefreshTime = currentTimeMillis
        }
    }
}
