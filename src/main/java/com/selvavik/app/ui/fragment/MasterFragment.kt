/*
 * Shows a paged list of master entries in a pull-to-refresh list and opens a master's screen when
 * an entry is tapped. fetchData shows the loading view and calls refresh. refresh and load-more
 * both go through load, which increments currentPage and sends a request with fixed type "99" and
 * page "p" to MineViewModel. The liveData observer then fills the Epoxy controller.
 */
package com.selvavik.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.epoxy.controller.MasterListController
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.fragment_master.*
import java.util.HashMap

/**
 * 名师
 *
 */
class MasterFragment : BaseVmFragment<MineViewModel>(){
    companion object {
        /**
         * 创建名师列表Fragment
         */
        fun createInstance(): MasterFragment {
            val fragment = MasterFragment()
            // The arguments bundle is attached empty, so the fragment carries no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /** 当前页数 */
    private var currentPage = 1

    /** 名师专家列表的Controller */
    private val mMasterListController by lazy { MasterListController() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_master
    }

    override fun onShow(show: Boolean) {
    }

    /** 开始加载数据 */
    override fun fetchData() {
        showViewLoadSir(smartRefreshLayout)
        refresh()
    }

    /** 此时界面完成布局 */
    override fun onCreateV(savedInstanceState: Bundle?) {
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener{ load() }
        recycler_view.setControllerAndBuildModels(mMasterListController)
        mMasterListController.setRefreshLayout(smartRefreshLayout)
        mMasterListController.setBlock { eu ->
            startMasterActivity(mActivity, eu.uid.toString())
        }
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    /** 开始刷新数据 */
    fun refresh() {
        // This is reset to 0, not 1, because load() increments before requesting, so a refresh
        // always asks for page 1.
        currentPage = 0
        load()
    }

    /** 加载更多 */
    fun load() {
        currentPage++
        getUserCollectTerm()
    }

    /**
     * 收藏的名师列表
     * */
    private fun getUserCollectTerm() {
        val map = HashMap<String, String>()
        map["type"] = "99"
        map["p"] = currentPage.toString()
        vm?.getUserCollectMaster(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            // Emissions without collectMasterListBean are skipped, so other data on the shared
            // liveData leaves this list and the loading view untouched.
            it?.collectMasterListBean?.let{ item ->
                // 展示列表
                hideViewLoadSir()
                mMasterListController.showNoMore(currentPage, item.pages)
                // Page 1 replaces the list and scrolls to the top after the next layout pass. Any
                // later page is appended; for example, the page 3 response is added after pages 1
                // and 2.
                if (currentPage > 1) {
                    mMasterListController.addData(item.list.toMutableList())
                } else {
                    mMasterListController.setData(item.list.toMutableList())
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
        })
    }
}
