/*
 * Factory function object that creates a new, empty MutableLiveData of MineViewModel.MineUiModel
 * on each call.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData

internal object MineLiveDataInit : () -> MutableLiveData<MineViewModel.MineUiModel> {
    override fun invoke(): MutableLiveData<MineViewModel.MineUiModel> {
        return MutableLiveData<MineViewModel.MineUiModel>()
    }

}
