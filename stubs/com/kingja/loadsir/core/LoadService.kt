// Stand-in for LoadSir (com.kingja.loadsir.core.LoadService): switches a registered LoadLayout between
// its content and the state pages. Only the members the app calls.
package com.kingja.loadsir.core

import android.os.Handler
import android.os.Looper
import com.kingja.loadsir.callback.Callback

class LoadService<T> internal constructor(private val loadLayout: LoadLayout) {

    fun showSuccess() = onMainThread { loadLayout.showSuccess() }

    fun showCallback(callback: Class<out Callback>) = onMainThread { loadLayout.showCallback(callback) }

    fun getLoadLayout(): LoadLayout = loadLayout

    private fun onMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post(action)
        }
    }
}
