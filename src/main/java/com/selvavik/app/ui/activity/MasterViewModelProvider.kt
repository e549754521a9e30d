/*
 * Factory function object returning a fresh MasterViewModel each time it is invoked.
 */
package com.selvavik.app.ui.activity

import com.selvavik.app.mvvm.vm.MasterViewModel

internal object MasterViewModelProvider : () -> MasterViewModel {
    override fun invoke(): MasterViewModel {
        return MasterViewModel()
    }
}
