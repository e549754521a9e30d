// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir): holds the state pages set up once with
// beginBuilder()...commit(), and wraps an activity's content or a view so they can be shown over it.
package com.kingja.loadsir.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(builder: Builder) {

    private val callbacks: List<Callback> = builder.callbacks.toList()
    private val defaultCallback: Class<out Callback>? = builder.defaultCallback

    fun register(target: Any): LoadService<Any> = register(target, null)

    /**
     * Puts a LoadLayout where the target is (an activity's content view, or a view in its parent;
     * a view with no parent is just wrapped) and shows the default callback, or the content when
     * none is set.
     */
    fun register(target: Any, onReloadListener: Callback.OnReloadListener?): LoadService<Any> {
        val content: View
        val parent: ViewGroup?
        when (target) {
            is Activity -> {
                val frame = requireNotNull(target.findViewById<ViewGroup>(android.R.id.content)) { "register the activity after setContentView" }
                parent = frame
                content = frame.getChildAt(0)
            }
            is View -> {
                content = target
                parent = target.parent as ViewGroup?
            }
            else -> throw IllegalArgumentException("LoadSir registers an Activity or a View, not ${target.javaClass.name}")
        }
        val loadLayout = LoadLayout(content.context, callbacks, onReloadListener)
        if (parent != null) {
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeViewAt(index)
            parent.addView(loadLayout, index, params)
        }
        loadLayout.setSuccessView(content)
        val service = LoadService<Any>(loadLayout)
        if (defaultCallback != null) {
            service.showCallback(defaultCallback)
        }
        return service
    }

    class Builder internal constructor() {
        internal val callbacks = mutableListOf<Callback>()
        internal var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder {
            callbacks.add(callback)
            return this
        }

        fun setDefaultCallback(callback: Class<out Callback>): Builder {
            defaultCallback = callback
            return this
        }

        /** Makes this set-up the one getDefault() returns. */
        fun commit() {
            default = LoadSir(this)
        }
    }

    companion object {
        @Volatile
        private var default: LoadSir? = null

        @JvmStatic
        fun getDefault(): LoadSir = default ?: synchronized(this) {
            default ?: LoadSir(Builder()).also { default = it }
        }

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
