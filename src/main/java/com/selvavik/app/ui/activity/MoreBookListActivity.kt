/*
 * Shows a paged, two-column list of books for the entry passed in the intent's "data" extra, with
 * pull-to-refresh and load-more. fetchData reads the extra, sets the title from its bValue and
 * asks for the first page. Each page request sends aValue as "muid" and the page number as "p"
 * through the view model. The observer on the view model's liveData acts only on results that
 * carry a bookListBean: it updates the refresh layout's no-more-data and loading states, then
 * replaces or appends adapter items. currentPage is the shared state that decides how each
 * response is applied.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvavik.app.R
import com.selvavik.app.adapter.BookMoreItemAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel.MasterUiModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class MoreBookListActivity: BaseVmActivity<MasterViewModel>() {

    /**
     * Filled from the intent in fetchData; its aValue is sent as "muid" and its bValue forms the
     * screen title.
     */
    private var mTransBean: TransBean? = null

    /**
     * Number of the last page requested; it stays at 0 until the first loadData raises it to 1.
     */
    private var currentPage: Int = 0

    /**
     * Created on first use and then kept as the RecyclerView's adapter, so later pages are
     * appended to this same instance.
     */
    private val mBookItemAdapter : BookMoreItemAdapter by lazy {
        BookMoreItemAdapter()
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
        sTitle("${mTransBean?.bValue}的宝典")
        refresh()
    }

    /**
     * Resets the counter so that the following loadData requests page 1, which makes the observer
     * replace the list instead of appending to it.
     */
    private fun refresh(){
        currentPage = 0
        loadData()
    }

    private fun loadData() {
        // The increment comes before the request, so when the observer runs, currentPage already
        // holds the page that response belongs to.
        currentPage++
        getMasterBookList()
    }

    private fun getMasterBookList(){
        hashMapOf(
            "muid" to mTransBean?.aValue!!,
            "p" to "${currentPage}"
        ).apply {
            vm?.getMasterBookList(this)
        }
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this,
            Observer<MasterUiModel> { uiModel ->
                uiModel?.let {
                    uiModel.bookListBean?.let { bookListBean ->
                        hideViewLoadSir()
                        // With pages = 3, currentPage 3 marks that there is no more data, while
                        // currentPage 2 keeps load-more enabled.
                        if(currentPage >= bookListBean.pages) findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(true)
                        else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
                        if(currentPage >= bookListBean.pages) findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
                        else findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                        // Ends the pull-to-refresh animation only when one is running, so a
                        // load-more response does not touch it.
                        if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isRefreshing == true) findViewById<SmartRefreshLayout>(
                            R.id.smartRefreshLayout
                        )?.finishRefresh()
                        // Page 1 (the first load or a refresh) replaces the adapter's contents;
                        // any later page is added to the end.
                        if(currentPage == 1)mBookItemAdapter.setList(bookListBean.list)
                        else mBookItemAdapter.addData(bookListBean.list)
                    }
                }
            })
    }

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                loadData()
            }
        })
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).apply {
            // Lays items out in two vertical staggered columns.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = mBookItemAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_book_list
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolbarLine)?.gone()
        initView()
    }

    override fun createVm(): MasterViewModel {
        return MasterViewModel()
    }

}
