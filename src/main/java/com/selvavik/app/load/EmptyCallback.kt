package com.selvavik.app.load

import com.kingja.loadsir.callback.Callback
import com.selvavik.app.R

/**
 * LoadSir page shown when a screen's list comes back empty.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_load_empty
}
