/*
 * A function object returning a new HomeViewModel on every call.
 */
package com.selvavik.app.ui.fragment

import com.selvavik.app.mvvm.vm.HomeViewModel

private object HomeViewModelFactory: () -> HomeViewModel {
    override fun invoke(): HomeViewModel {
        return HomeViewModel()
    }

}
