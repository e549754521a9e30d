/*
 * Shows a list of store addresses loaded through MasterViewModel, reloading it on every onResume
 * so that changes made on the add/edit screen appear on return. The add button opens that screen
 * with a null id, and the controller's edit callback opens it with the string it supplies. The
 * controller's select callback posts the chosen value on EventBus and closes the activity, so a
 * subscriber receives the pick. The observer feeds each non-null storeAddressListBean to the
 * controller.
 */
package com.selvavik.app.ui.activity.mine

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.epoxy.controller.StoreAddressController
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startAdd2EditAddressActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import org.greenrobot.eventbus.EventBus

class StoreAddressListActivity : BaseVmActivity<MasterViewModel>() {

    val controller by lazy {
        StoreAddressController()
    }

    override fun createVm(): MasterViewModel? {
        return MasterViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_address_list
    }

    override fun initToolbar() {
        super.initToolbar()
        sTitle("地址管理")
    }

    /**
     * Runs from onCreateV, so the controller is attached to the list before any data arrives from
     * the observer.
     */
    fun initViews() {
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        findViewById<MyLinearLayout>(R.id.add_address)?.singleClickListener {
            startAddressActivity()
        }
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        controller.myBlock = {
            startAddressActivity(it)
        }
        // The value is posted before the activity finishes, so a subscriber still receives it.
        controller.mySelectBlock = {
            EventBus.getDefault().post(it)
            ActivityUtils.finishActivity(this, true)
        }
    }

    private fun refreshData() {
        vm?.getAddressList()
    }

    private fun startAddressActivity(said: String? = null) {
        startAdd2EditAddressActivity(this, said)
    }

    /**
     * The list is reloaded here rather than once at creation, so it also refreshes after returning
     * from the add/edit screen.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            // A null bean is ignored, so the loading view and hidden bottom bar stay as they were.
            it.storeAddressListBean?.let {
                hideViewLoadSir {
                    findViewById<MyFrameLayout>(R.id.bottom_layout)?.visible()
                }
                // Both branches pass the same data; only the first also scrolls the list back to
                // position 0.
                if (controller.s == null) {
                    controller.setData(it)
                    if (findViewById<MyEpoxyRecyclerView>(R.id.recycler_view) != null) {
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                    }
                } else {
                    controller.setData(it)
                }
            }
        }
    }

    override fun fetchData() {

    }
}
