/*
 * Factory function object that creates a new, empty MutableLiveData of
 * MasterViewModel.MasterUiModel on each call.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData

internal object MasterLiveDataInit : () -> MutableLiveData<MasterViewModel.MasterUiModel> {
    override fun invoke(): MutableLiveData<MasterViewModel.MasterUiModel> {
        return MutableLiveData<MasterViewModel.MasterUiModel>()
    }

}
