package com.selvavik.app.ui.activity

import android.os.Bundle
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.epoxy.controller.ToDoListController
import com.selvavik.app.ext.goJumpPage
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

/**
 * 待办事项：点击一项时记下它的 NTID，再打开它指向的页面
 */
class ToDoListActivity : BaseVmActivity<MineViewModel>() {

    private val controller by lazy { ToDoListController() }

    override fun createVm() = MineViewModel()

    override fun getLayoutId() = R.layout.activity_to_do_list

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("待办事项")
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        controller.setBlock {
            MyConstants.MY_NTID = it.NTID ?: ""
            goJumpPage(it.pageType ?: "", it.idSTR ?: "")
        }
    }

    override fun fetchData() {
        super.fetchData()
        vm?.getUserNeedTask()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            it?.userNeedTaskBean?.let { bean -> controller.setData(bean.list?.toMutableList()) }
        }
    }
}
