/*
 * Error callback of type (ErrorBean) -> Unit whose body ignores the error it receives.
 */
package com.selvavik.app.mvvm.vm

import com.selvavik.app.entity.ErrorBean

internal object MineRemindErrorHandler : (ErrorBean) -> Unit {
    override fun invoke(it: ErrorBean) {
    }

}
