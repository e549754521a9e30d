// Stand-in for LoadSir (com.kingja.loadsir.callback.Callback): one state page (empty, error, loading...)
// that a LoadService shows over the registered content. Only the members the app calls.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class Callback {

    /** Layout of the state page. */
    protected abstract fun onCreateView(): Int

    internal fun createView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(onCreateView(), parent, false)

    /** Told when the user taps a shown state page, e.g. to load again. */
    fun interface OnReloadListener {
        fun onReload(v: View?)
    }
}
