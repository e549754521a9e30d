/*
 * Activity base that owns one ViewModel from createVm and turns its complete events into loading
 * UI. createVmFunc stores the ViewModel in vm. When observeRequest is true, initObserver observes
 * vm's complete LiveData, so vm must be set before initObserver runs or nothing is observed.
 */
package com.selvavik.app.base

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.load.EmptyCallback

abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {
    open var vm: VM? = null
    open fun isEmptyPage()= false //设置空布局显示的事件
    /**
     * True after a complete event and false after a started one; null events leave it unchanged.
     */
    var networkLoadingComplete = false // 是否所有的网络加载都已经完成
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun networkComplete() {}
    open fun networkDeplayComplete() {}

    override fun createVmFunc() {
        vm = createVm()
    }
    abstract fun createVm(): VM?
    open fun observeRequest(): Boolean = true  // 观察者是否需要观察请求相关的 ViewModel 事件
    override fun initObserver() {
        if (observeRequest()) {
            vm?.complete?.observe(this, Observer { t ->
                if (!ActivityUtils.isActivityAlive(this)) {
                return@Observer
            }
                // complete true: type 0 shows the empty page, or, with LoadSir on, runs
                // networkDeplayComplete and shows success after 300 ms; type 1 hides the dialog;
                // networkComplete then runs for every type. complete false with type 1 shows the
                // dialog. Example: (1, false) shows the dialog, then (1, true) hides it, calls
                // networkComplete and sets the flag true.
                when (t?.complete) {
                    true -> {
                        when (t.loadingType) {
                            0 ->
                                when {
                                    isEmptyPage() -> loadService?.showCallback(EmptyCallback::class.java)
                                    (openLoadSir()) ->{
                                        Handler().postDelayed({
                                            if (!ActivityUtils.isActivityAlive(this)) { return@postDelayed }
                                            networkDeplayComplete()
                                            loadService?.showSuccess()
                                        }, 300)
                                    }
                                }
                            1 -> {
                                hideLoading2()
                            }
                        }
                        networkComplete()
                        networkLoadingComplete = true
                    }
                    false -> {
                        when (t.loadingType) {
                            1 -> {
                                showLoading2()
                            }
                        }
                        networkLoadingComplete = false

                    }
                    null -> {
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        vm?.let {
            vm = null
        }
    }
}
