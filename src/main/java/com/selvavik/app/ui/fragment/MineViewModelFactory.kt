/*
 * Returns a new MineViewModel on each call, for use as a factory.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.mvvm.vm.MineViewModel

internal object MineViewModelFactory : () -> MineViewModel {
    override fun invoke(): MineViewModel = MineViewModel()
}
