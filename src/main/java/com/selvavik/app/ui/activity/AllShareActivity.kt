/*
 * Shows a paged list of shared reviews in a pull-to-refresh layout with pull-up loading. Refresh
 * resets currentPage to 0, and load increments it and sends it as parameter "p" to the view model.
 * The observer reads the same currentPage to decide whether the response replaces the list or is
 * appended to it. The LoadSir placeholder is hidden once, after the first response, and then
 * dropped.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.epoxy.controller.ShareListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.startShareOrderDetail
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.util.DataDisposeUtil
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyLinearLayout

class AllShareActivity : BaseVmActivity<HomeViewModel>() {

    /**
     * Page number of the latest request; 0 means none has been sent yet.
     */
    private var currentPage = 0
    /**
     * Set in initViews and cleared after the first successful response, so later responses leave
     * it alone.
     */
    var load: LoadService<Any>? = null

    override fun getLayoutId(): Int = R.layout.activity_all_share
    override fun createVm(): HomeViewModel = HomeViewModel()

    private lateinit var controller: ShareListController

    fun initViews() {
        sTitle("全部晒单")
        findViewById<MyLinearLayout>(R.id.rootView)?.gone()
        controller = ShareListController()
        controller.dontNeedMasterLayout(true)
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        val smart = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        controller.setRefreshLayout(smart)
        // Click code 3 carries an EWReviewItemBean whose MUID and DPID are required non-null to
        // open the master page. Code 5 passes the value's string form to the share order detail.
        controller.setOnClick { i, any ->
            when (i) {
                3 -> {
                    val bean = any as EWReviewItemBean
                    bean.apply {
                        val muid = MUID!!
                        val dpid = DPID!!
                        startMasterActivity(this@AllShareActivity, muid, dpid)
                    }
                }
                5 -> startShareOrderDetail(this@AllShareActivity, any.toString())
            }
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener {
                refresh()
            }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnLoadMoreListener {
                load()
            }
        // Registered after the listeners, so the refresh layout is wrapped in the LoadSir
        // placeholder until the first data arrives.
        load = LoadSir.getDefault().register(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun fetchData() {
        refresh()
    }

    /**
     * Resetting to 0 makes load request page 1, and the observer then replaces the list instead of
     * appending.
     */
    private fun refresh() {
        currentPage = 0
        load()
    }

    private fun load() {
        // After a refresh this sends {"p": "1"}, and each later load-more sends the next page,
        // such as "2".
        currentPage += 1
        hashMapOf(Pair("p", "$currentPage"))
            .run {
                vm?.getShareListData(this)
            }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.apply {
                shareListBean?.apply {
                    val data = DataDisposeUtil.allShareDataDispose(list?.toMutableList())
                    // currentPage 1 calls setData and currentPage 2 or more calls addData, so
                    // pages arrive in request order against one shared counter.
                    controller.showNoMore(currentPage, pages)
                    if (currentPage > 1) {
                        controller.addData(data)
                    } else {
                        controller.setData(data)
                    }
                    load?.apply {
                        // This runs only while load is non-null. It hides the placeholder 500 ms
                        // later and then sets load to null.
                        Handler().postDelayed({
                            load?.showSuccess()
                            load = null
                        }, 500)
                    }
                }
            }
        })

    }

}
