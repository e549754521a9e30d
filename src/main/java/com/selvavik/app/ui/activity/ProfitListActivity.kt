/*
 * Shows a paged list of earnings records, with two summary amounts taken from the TransBean passed
 * in the intent under "data". onCreateV wires refresh, load-more and the withdraw button, then
 * makes the first request. currentPage is shared by the request and response paths:
 * getShareMoneyList sends it as "p", and the observer reads it later to decide whether the result
 * replaces or extends the list.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.ShareMoneyController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class ProfitListActivity : BaseVmActivity<MineViewModel>() {
    private val controller by lazy { ShareMoneyController() }
    /**
     * The observer reads this when a response arrives, so it must still hold the page that was
     * requested.
     */
    var currentPage = 1
    private var mTransBean: TransBean? = null

    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean != null) {
            findViewById<MyTextView>(R.id.mTvText1).text = "可提现金额：¥" + mTransBean?.aValue
            findViewById<MyTextView>(R.id.mTvText2).text = "累计收益：¥" + mTransBean?.bValue
        }
    }

    override fun getLayoutId() = R.layout.activity_profit_list

    override fun onCreateV(savedInstanceState: Bundle?) {
        this.sTitle("收益")
        findViewById<View>(R.id.toolbarLine)?.gone()
        findViewById<MyLinearLayout>(R.id.mLlTX).singleClickListener {
            ActivityUtils.startActivity(this, WithDrawActivity::class.java)
        }
        //刷新
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { refresh() }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { load() }
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        controller.setRefreshLayout(findViewById(R.id.smartRefreshLayout))

        refresh()
    }

    override fun createVm() = MineViewModel()

    fun refresh() {
        // Reset to 0 rather than 1 because load increments before requesting, so a refresh always
        // asks for page 1.
        currentPage = 0
        load()
    }

    fun load() {
        // Each load-more call moves one page ahead, for example from 2 to 3, before the request is
        // built.
        currentPage++
        getShareMoneyList()
    }

    private fun getShareMoneyList() {
        val map = hashMapOf<String, String>()
        map["p"] = currentPage.toString()
        vm?.getShareMoneyList(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer { model -> model?.apply {
            shareMoneyListBean?.let {
                controller.apply {
                    // Passes the requested page and the response's page count to the controller
                    // before the list itself changes.
                    this.showNoMore(currentPage, it.pages)
                    // Page 1 replaces the list, and any later page is appended, so loading page 3
                    // adds to the rows from pages 1 and 2.
                    if (currentPage > 1) {
                        addData(it.list.toMutableList())
                    } else {
                        setData(it.list.toMutableList())
                        // Posted so the scroll runs after the view has taken the new data, which
                        // returns a refreshed list to its top.
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                            findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                        }
                    }
                }
            }
        } })
    }
}
