/*
 * Click listener whose onClick ignores the view and does nothing, kept as one shared object.
 */
package com.selvavik.app.ui.activity.mine

internal object InitObserverNoOpClick : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) = Unit
}
