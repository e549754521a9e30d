/*
 * A click handler that does nothing when invoked.
 */
package com.selvavik.app.ui.activity.mine

import android.view.View

object QaProblemDetailEmptyClick : (View) -> Unit {
    override fun invoke(p1: View) {
    }
}
