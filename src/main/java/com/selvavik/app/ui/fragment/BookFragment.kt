/*
 * Shows the user's collected books in a two-column staggered grid with pull-to-refresh and
 * load-more paging. fetchData and the refresh gesture reset the page counter so the first request
 * asks for page 1, while the load-more gesture asks for the next page; both go through the view
 * model's getUserCollectBook. Results come back through the view model's liveData, where the
 * observer uses the same counter to decide whether to replace or append the list and whether more
 * pages remain. The counter is shared state: it is advanced before each request and read again
 * when the response arrives.
 */
package com.selvavik.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvavik.app.R
import com.selvavik.app.adapter.BookItemAdapter
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class BookFragment : BaseVmFragment<MineViewModel>() {
    companion object {
        fun createInstance() = BookFragment().apply { arguments = Bundle() }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_book
    }

    override fun onShow(show: Boolean) {}


    override fun fetchData() {
        // Covers the refresh layout with the loading placeholder, which the observer removes once
        // a book page arrives.
        showViewLoadSir(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener(object :
            OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                loadData()
            }
        })
        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).adapter = mBookItemAdapter
    }

    private fun refresh() {
        // Resetting to 0 lets loadData's increment make this request page 1, which the observer
        // treats as a full replacement of the list.
        currentPage = 0
        loadData()
    }

    private fun loadData() {
        currentPage++
        getUserCollectBook()
    }

    private fun getUserCollectBook() {
        // The request carries a fixed "type" value and the 1-based page number in "p".
        val map = mutableMapOf<String, String>().apply {
            put("type", "5")
            put("p", currentPage.toString())
        }
        vm?.getUserCollectBook(map)
    }
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, {
            it?.collectBookListBean?.let { it ->
                hideViewLoadSir()
                // Example: with pages = 3, the third load leaves currentPage at 3, so the footer
                // switches to the no-more-data state and further load-more gestures stop asking
                // for pages.
                if (currentPage >= it.pages) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                }
                if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isRefreshing == true) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                }

                // Page 1 replaces whatever the adapter held before, so a pull-to-refresh does not
                // duplicate items.
                if (currentPage == 1) {
                    mBookItemAdapter.setList(it.list)
                } else {
                    mBookItemAdapter.addData(it.list)
                }
            }
        })
    }

    private var currentPage = 0
    override fun createVm(): MineViewModel = MineViewModel()


    private val mBookItemAdapter: BookItemAdapter by lazy { BookItemAdapter() }


}
