package com.selvavik.app.ui.fragment

/**
 * Callback whose Boolean result is ignored; calling it has no effect.
 */
internal object InitDataLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Nothing to do with the result.
    }
}
