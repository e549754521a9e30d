/*
 * Returns a new MasterViewModel on each call, for use as a factory.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.mvvm.vm.MasterViewModel

internal object MasterViewModelFactory : () -> MasterViewModel {
    override fun invoke(): MasterViewModel = MasterViewModel()
}
