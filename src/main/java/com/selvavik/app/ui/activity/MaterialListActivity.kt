/*
 * Shows a paged two-column grid of reseller items. Pull-to-refresh resets the page counter, and
 * load-more advances it; both send the page to the view model under the key "p". The observer
 * hides the loading view, sets the no-more-data state from the reported page total, and fills the
 * adapter.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selvavik.app.R
import com.selvavik.app.adapter.ResellerItemAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_material_list.*

class MaterialListActivity : BaseVmActivity<MineViewModel>() {

    // Holds the last requested page; it is 0 only between a reset and the next increment, so the
    // first request sends 1.
    private var currentPage = 0

    private val adapter by lazy {
        ResellerItemAdapter()
    }

    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(smartRefreshLayout)
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("素材")
        findViewById<View>(R.id.toolbarLine)?.gone()
        smartRefreshLayout?.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout?.setOnLoadMoreListener {
            loadData()
        }
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        recycler_view.adapter = adapter
    }

    override fun createVm() = MineViewModel()

    private fun refresh() {
        // Reset to 0 because loadData increments before requesting, making a refresh ask for page
        // 1.
        currentPage = 0
        loadData()
    }

    private fun loadData() {
        currentPage++
        getResellerList()
    }

    private fun getResellerList() {
        hashMapOf<String, String>().apply {
            put("p", currentPage.toString())
        }.let {
            vm?.getUserResellerList(it)
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, { mineUiModel ->
            mineUiModel?.apply {
                shareListBean?.apply {
                    hideViewLoadSir()
                    // With pages = 3, loading page 3 ends paging, while pages 1 and 2 keep
                    // load-more enabled.
                    if (currentPage >= pages){
                        smartRefreshLayout?.setNoMoreData(true)
                        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        smartRefreshLayout?.setNoMoreData(false)
                        smartRefreshLayout?.finishLoadMore()
                    }
                    if (smartRefreshLayout?.isRefreshing == true) smartRefreshLayout?.finishRefresh()
                    // Page 1 replaces the list so a refresh drops old items; later pages are
                    // appended.
                    if (currentPage == 1) adapter.setList(this.list) else adapter.addData(this.list)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_list
    }
}
