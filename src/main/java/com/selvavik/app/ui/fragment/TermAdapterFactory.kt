/*
 * A function object returning a new EWMasterTermAdapter on every call.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.adapter.EWMasterTermAdapter

private object TermAdapterFactory:  () -> EWMasterTermAdapter {
    override fun invoke(): EWMasterTermAdapter {
        return EWMasterTermAdapter()
    }

}
