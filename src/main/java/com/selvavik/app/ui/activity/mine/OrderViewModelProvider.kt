/*
 * Supplies a brand-new MasterViewModel on every call, serving as a factory function.
 */
package com.selvavik.app.ui.activity.mine

import com.selvavik.app.mvvm.vm.MasterViewModel

object OrderViewModelProvider : () -> MasterViewModel {
    override fun invoke(): MasterViewModel {
        return MasterViewModel()
    }
}
