/*
 * Applies each MasterUiModel pushed to the fragment: a non-null page of masters goes into the list
 * controller, and a non-null label list drives the filter label section. The two parts are checked
 * separately, so one model may update either, both or neither, and a null part leaves its section
 * as it was.
 */
package com.selvavik.app.ui.fragment

import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView

private class MasterModelObserver<T> constructor(private val fragment: EWMasterListFragment) :
    Observer<MasterViewModel.MasterUiModel> {
    override fun onChanged(masterUiModel: MasterViewModel.MasterUiModel?) {
        masterUiModel?.let {
            masterUiModel.materListBean?.let {
                fragment.hideViewLoadSir()
                // Gives the controller the current page and the total page count before the rows
                // change.
                fragment.controller.showNoMore(fragment.currentPage, it.pages)
                // Page 1 replaces all rows and scrolls to the top; any later page, such as page 3,
                // is appended.
                if (fragment.currentPage > 1) {
                    fragment.controller.addData(it.list)
                } else {
                    fragment.controller.setData(it.list)
                    // Posted so the scroll runs on a later main-thread pass, after the new rows
                    // have been set.
                    fragment.requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycleView).post(Runnable {
                        fragment.requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycleView)?.scrollToPosition(0)
                    })
                }
            }

        }

        masterUiModel?.let {
            masterUiModel.masterLabelsList?.let {
                // Cleared first so labels never pile up across updates; an empty incoming list
                // therefore hides the section.
                fragment.labelList.clear()
                if (it.isNotEmpty()) {
                    fragment.labelList.addAll(it)
                }
                if (fragment.labelList.size > 0) {
                    //显示
                    visible(fragment.requireView().findViewById<MyTextView>(R.id.mTvSxTip))
                    visible(fragment.requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout))
                    fragment.showLabelLayout()
                } else {
                    //隐藏
                    gone(fragment.requireView().findViewById<MyTextView>(R.id.mTvSxTip))
                    gone(fragment.requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout))
                }
            }
        }

    }
}
