/*
 * Factory that returns a new QAViewModel instance on each invocation.
 */
package com.selvavik.app.ui.activity

import com.selvavik.app.mvvm.vm.QAViewModel

internal object QaViewModelProvider : () -> QAViewModel {
    override fun invoke(): QAViewModel {
        return QAViewModel()
    }
}
