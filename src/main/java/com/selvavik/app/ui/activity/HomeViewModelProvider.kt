/*
 * Factory that creates a new HomeViewModel on every call.
 */
package com.selvavik.app.ui.activity

import com.selvavik.app.mvvm.vm.HomeViewModel

internal object HomeViewModelProvider : () -> HomeViewModel {
    override fun invoke(): HomeViewModel {
        return HomeViewModel()
    }
}
