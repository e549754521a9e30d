/*
 * A lazily created singleton holding one MainScope coroutine scope, shared through instance.
 */
package com.selvavik.app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class GlobalMainScope private constructor() {
    val globalMainScope: CoroutineScope = MainScope()

    companion object {
        val instance by lazy {
            GlobalMainScope()
        }

    }
}
