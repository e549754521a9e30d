/*
 * Shows the online-reminder list in an Epoxy recycler view inside a pull-to-refresh layout, and
 * lets a tapped entry be deleted. fetchData asks the view model for the list. A tap stores the
 * entry and sends a delete request with its id. One observer on the shared liveData fills the
 * controller with the list and, when a delete result arrives, hands it the stored entry.
 */
package com.selvavik.app.ui.activity.mine

import android.os.Bundle
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.OnLineReminderBean
import com.selvavik.app.epoxy.controller.OnLineReminderController
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class OnLineReminderListActivity : BaseVmActivity<MineViewModel>() {


    /**
     * Last tapped entry. It is kept until the delete result comes back and is replaced on every
     * tap.
     */
    private var onLineReminderBean: OnLineReminderBean? = null

    override fun createVm() = MineViewModel()

    private val onLineReminderController by lazy {
        OnLineReminderController()
    }

    fun initViews(){
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

        onLineReminderController.setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(onLineReminderController as EpoxyController)

        sTitle("上线提醒")

        // The bean is saved before the request is sent, so the observer can still reach it when
        // the response arrives.
        onLineReminderController.clickBlock = {
            onLineReminderBean = it
            vm?.setMasterOnline(mapOf(
                "act" to "delete",
                "id" to it?.iD.toString()
            ))
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun fetchData() {
        vm?.getRemindOnLineList()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission first hides the loading view, then handles the list result, the delete
        // result, or both.
        vm?.liveData?.observe(this, Observer {
            hideViewLoadSir()
            it.onlineReminderListBean?.let {
                // A null list passes null to the controller; otherwise the controller gets a new
                // mutable copy.
                onLineReminderController.setData(
                    it.list?.toMutableList()
                )
            }
            // On a delete result, the controller is given the bean from the most recent tap.
            if (it.masterOnline != null){
                onLineReminderController.notifyData(onLineReminderBean)
            }
        })
    }


    override fun getLayoutId() = R.layout.activity_on_line_reminder_list
}
