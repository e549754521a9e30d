/*
 * Reseller screen that shows one user's reseller info and share list in a two-column grid.
 * fetchData puts a loading placeholder over the refresh layout and requests getUserReseller. The
 * observer removes the placeholder when a userResellerBean arrives, then hands the bean and its
 * share list to the adapter. If no bean ever arrives, the placeholder stays.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.ResellerUserInfoAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.ext.dp
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.HomeRecycleGridDivider
import com.selvavik.app.view.MyRecycleView
import com.selvavik.app.ext.gone

/**
 * 赚钱
 */
class ShareEarnActivity : BaseVmActivity<MineViewModel>() {

    private var userResellerBean: UserResellerBean? = null
    /**
     * Created lazily on first use, which happens when onCreateV attaches it to the recycler.
     */
    private val adapter by lazy {
        ResellerUserInfoAdapter(this)
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("分销客")
        findViewById<View>(R.id.toolbarLine)?.gone()
        findViewById<MyRecycleView>(R.id.mRecycler_view).layoutManager = GridLayoutManager(this, 2)
        // Spacing of 10dp between grid cells.
        findViewById<MyRecycleView>(R.id.mRecycler_view).addItemDecoration(HomeRecycleGridDivider(10.dp))
        findViewById<MyRecycleView>(R.id.mRecycler_view).adapter = adapter
    }

    override fun createVm() = MineViewModel()

    override fun fetchData() {
        super.fetchData()
        // The loading view covers mMainLayout until the observer calls hideViewLoadSir.
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.mMainLayout) as View)
        //获取数据
        vm?.getUserReseller()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<MineViewModel.MineUiModel> {
            override fun onChanged(it: MineViewModel.MineUiModel?) {
                it?.let { model ->
                    model.userResellerBean?.let { user ->
                        hideViewLoadSir()
                        userResellerBean = user
                        adapter.setDataBean(user)
                        // A null shareList leaves the adapter's earlier list in place. Otherwise
                        // the list is copied into a new mutable list before it is handed over.
                        user.shareList?.let { list ->
                            adapter.setDataList(list.toMutableList())
                        }
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_earn
    }
}
