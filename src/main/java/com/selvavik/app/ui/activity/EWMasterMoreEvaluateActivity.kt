/*
 * Loads a paged list of evaluations for the passed-in TransBean and shows it through an Epoxy
 * controller with pull-to-refresh and load-more. fetchData reads the bean and calls refresh.
 * refresh and load move currentPage, and getMasterEvaluateList turns the page and the chosen menu
 * into a query for vm.getOrderReview. The observer on vm.liveData hands results back to the
 * controller. currentPage is read both when requesting and when the response arrives, so page 1
 * replaces the list while later pages append.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.EWMoreMasterEvaluateController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MasterViewModel
import kotlinx.android.synthetic.main.activity_master_more_evaluate.*

class EWMasterMoreEvaluateActivity : BaseVmActivity<MasterViewModel>() {

    private var mTransBean: TransBean? = null

    internal var currentPage: Int = 1

    private var mCheckIndex = 1

    internal val controller by lazy {
        EWMoreMasterEvaluateController()
    }

    override fun fetchData() {
        super.fetchData()

        showViewLoadSir(smartRefreshLayout)

        // Requires a TransBean extra under "data"; the non-null cast throws if it is absent.
        mTransBean = intent.getSerializableExtra("data") as TransBean
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("更多评价")
        findViewById<View>(R.id.toolbarLine)?.gone()

        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)


        // Only indices 1 to 3 switch the filter; any other index is ignored.
        controller.setOnEWMasterEvaluateClickListener(object : EWMoreMasterEvaluateController.OnEWMasterEvaluateClickListener{
            override fun clickMenuItem(index: Int) {
                when(index){
                    1 -> {
                        switchMenu(1)
                    }
                    2 -> {
                        switchMenu(2)
                    }
                    3 -> {
                        switchMenu(3)
                    }
                }
            }
        })

    }


    private fun switchMenu(index : Int){
        // Tapping the item that is already selected sends no request; a new choice reloads from
        // page 1.
        if (mCheckIndex == index) return
        mCheckIndex = index
        refresh()
    }

    fun refresh() {
        // Set to 0 because load increments first: refresh requests page 1, and each load-more then
        // requests 2, 3 and so on.
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getMasterEvaluateList()
    }

    private fun getMasterEvaluateList() {

        val map = hashMapOf<String, String>()
        map["muid"] = mTransBean?.aValue.toString()


        // selected menu index -> server "flag" value
        map["flag"] =
            when (mCheckIndex) {
                // Indices run in reverse, so index 3 sends "0"; an unknown index falls back to
                // index 1's value.
                1 ->  "2"
                2 -> "1"
                3-> "0"
                else ->  "2"
            }

        map["p"] = currentPage.toString()
        vm?.getOrderReview(map)
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this, Observer {
            it?.evaluateListBean?.let {

                hideViewLoadSir()

                controller.showNoMore(currentPage, it.pages)


                // Page 1 replaces the list and scrolls to the top on a later main-thread pass;
                // later pages are appended.
                if (currentPage > 1) {
                    controller.addData(it.list)
                } else {
                    controller.setData(it.list.toMutableList())
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }

            }
        })


    }

    override fun createVm(): MasterViewModel {
        return MasterViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_master_more_evaluate
    }

}
