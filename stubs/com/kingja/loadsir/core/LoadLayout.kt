// Stand-in for LoadSir (com.kingja.loadsir.core.LoadLayout): the frame that holds the registered content
// and shows one state page at a time over it.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadLayout internal constructor(
    context: Context,
    private val callbacks: List<Callback>,
    private val onReloadListener: Callback.OnReloadListener?,
) : FrameLayout(context) {

    private var successView: View? = null
    private val callbackViews = HashMap<Class<out Callback>, View>()
    private var shownCallback: Class<out Callback>? = null

    internal fun setSuccessView(view: View) {
        successView = view
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    internal fun showSuccess() {
        shownCallback?.let { removeView(callbackViews[it]) }
        shownCallback = null
        successView?.visibility = View.VISIBLE
    }

    /** A callback class that was not added through the builder is made with its no-argument constructor. */
    internal fun showCallback(callbackClass: Class<out Callback>) {
        if (shownCallback == callbackClass) {
            return
        }
        shownCallback?.let { removeView(callbackViews[it]) }
        val view = callbackViews.getOrPut(callbackClass) {
            val callback = callbacks.firstOrNull { it.javaClass == callbackClass }
                ?: callbackClass.getDeclaredConstructor().newInstance()
            callback.createView(context, this).also { page ->
                page.setOnClickListener { onReloadListener?.onReload(it) }
            }
        }
        successView?.visibility = View.GONE
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shownCallback = callbackClass
    }
}
