/*
 * A base fragment that builds its view model through createVm, clears it in onDestroy and, unless
 * observeRequest returns false, watches the view model's complete LiveData. Each update switches
 * the page between loading, empty and content states, or shows and hides a loading overlay, then
 * records the outcome in networkLoadingComplete.
 */
package com.selvavik.app.base

import android.os.Handler
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.load.EmptyCallback

abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment() {
    open var vm: VM? = null
    var networkLoadingComplete = false

    override fun createVmFunc() {
        vm = createVm()
    }

    abstract fun createVm(): VM


    override fun onDestroy() {
        super.onDestroy()
        if (vm != null) {
            vm = null
        }
    }

    override fun initObserver() {
        if (observeRequest()) {
            // The observer is bound to this fragment's lifecycle and returns early once the host
            // activity is no longer alive.
            vm?.complete?.observe(this, Observer { bean ->
                if (!ActivityUtils.isActivityAlive(activity)) return@Observer
                bean?.run {
                    if (complete) {//显示加载完毕
                        when (loadingType) {
                            0 -> {//正在内容加载
                                // Type 0 is page content: an empty page shows EmptyCallback,
                                // otherwise success appears after 300 ms.
                                if (isEmptyPage()) {
                                    loadService?.showCallback(EmptyCallback::class.java)
                                } else {
                                    Handler().postDelayed({
                                        // The activity is checked again because it may finish
                                        // during the 300 ms wait.
                                        if (mActivity != null && ActivityUtils.isActivityAlive(mActivity)) {
                                            loadService?.showSuccess()
                                        }
                                    }, 300)
                                }
                            }
                            1 -> {//正在显示加载中
                                hideLoading2()
                            }
                        }
                        // networkComplete runs before the flag becomes true, so an override still
                        // reads the previous value.
                        networkComplete()
                        networkLoadingComplete = true
                    } else {//显示加载中
                        // Only type 1 shows an overlay while loading, but the flag resets for
                        // every type.
                        if (loadingType == 1)
                            showLoading2()
                        networkLoadingComplete = false
                    }
                }
            })
        }
    }

    open fun observeRequest(): Boolean {
        return true
    }

    open fun networkComplete() {}
}
