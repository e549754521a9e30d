/*
 * Shows a paged list of reviews for the entry passed in the intent's "data" extra, with
 * pull-to-refresh and load-more, drawn through an Epoxy controller. fetchData reads the extra and
 * requests page 1. Each request sends aValue as "muid", the page number as "p" and "showPage" as
 * "1" through the view model. The observer acts only on results that carry an evaluateListBean and
 * passes the page counts to the controller. It then appends later pages, or replaces the list and
 * scrolls back to the top for page 1.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.MoreEvaluateListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel.MasterUiModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class MoreEvaluateListActivity: BaseVmActivity<MasterViewModel>() {

    private var mTransBean: TransBean? = null

    /**
     * Page number of the last request; refresh sets it to 0 and load raises it, so the first
     * request is page 1 whatever this starting value is.
     */
    var currentPage = 1

    private val controller: MoreEvaluateListController by lazy {
        MoreEvaluateListController()
    }

    override fun fetchData() {
        super.fetchData()
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        this.showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if(mTransBean == null){
            ToastUtils.showShort("数据异常")
            finish()
        }
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_list
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("更多评价")
        findViewById<View>(R.id.toolbarLine)?.gone()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                load()
            }
        })
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        // Hands the controller the same refresh layout that the listeners above are registered on.
        controller.setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
    }

    fun refresh(){
        currentPage = 0
        load()
    }

    fun load() {
        // The increment comes before the request, so the observer sees the page number that the
        // incoming response belongs to.
        currentPage++
        getMoreReviewList()
    }

    private fun getMoreReviewList(){
        hashMapOf(
            "showPage" to "1",
            "p" to "${currentPage}",
            "muid" to mTransBean?.aValue!!
        ).apply {
            vm?.getMasterEvaluateList(this)
        }
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this,
            Observer<MasterUiModel> { uiModel ->
                uiModel?.let {
                    uiModel.evaluateListBean?.let { evaluateListBean ->
                        hideViewLoadSir()
                        // Passes the current page and the total page count to the controller, for
                        // example page 2 of 2.
                        controller.showNoMore(currentPage, evaluateListBean.pages)
                        // Pages after the first are appended; page 1 (the first load or a refresh)
                        // replaces the controller's data.
                        if(currentPage > 1)controller.addData(evaluateListBean.list.toMutableList())
                        else {
                            controller.setData(evaluateListBean.list.toMutableList())
                            // The scroll is posted to the view's queue, so it runs after this
                            // callback has set the new data and takes a refreshed list back to its
                            // first item.
                            findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post(object :
                                Runnable {
                                override fun run() {
                                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                                }
                            })
                        }
                    }
                }
            })
    }

    override fun createVm(): MasterViewModel {
        return MasterViewModel()
    }

}
