/*
 * Shows the withdrawable amount and total earnings from the TransBean passed under the "data"
 * extra, then fills a paged commission list. Requests go through MineViewModel, and results come
 * back through its liveData. The observer uses currentPage to decide whether to replace or append
 * rows in the ShareMoneyController bound to the recycler view. Tapping the withdraw row opens
 * EWWithDrawActivity.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.ShareMoneyController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_ew_profit_list.*

class EWProfitListActivity : BaseVmActivity<MineViewModel>() {

    private var mTransBean: TransBean? = null

    private val controller: ShareMoneyController by lazy {
        ShareMoneyController()
    }

    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean

        if (mTransBean != null) {
            mTvText1.text = "可提现金额：¥${mTransBean?.aValue}"
            mTvText2.text = "累计收益：¥${mTransBean?.bValue}"
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("佣金明细")
        toolbarLine?.gone()

        mLlTX.singleClickListener {
            ActivityUtils.startActivity(Intent(this, EWWithDrawActivity::class.java))
        }

        // Pull-to-refresh starts again from page 1, while load-more asks for the next page.
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { load() }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)

        // Makes the first request. Example: refresh sets currentPage to 0 and load raises it to 1.
        refresh()
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    // Holds the page most recently requested. The observer reads it when the response arrives, so
    // it must be set before each request.
    private var currentPage = 1
    fun refresh(){
        currentPage = 0
        load()
    }

    fun load(){
        // Raised before the request so the observer sees the page just asked for. Example: after
        // refresh, a load-more makes it 2.
        currentPage++
        getShareMoneyList()
    }

    private fun getShareMoneyList() {
        val map = HashMap<String, String>()
        // The page number is sent under the key "p".
        map["p"] = currentPage.toString()
        vm?.getShareMoneyList(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.shareMoneyListBean?.let {
                // Passes the current page and the response's total page count to showNoMore.
                controller.showNoMore(currentPage,it.pages)
                // Pages after the first are appended. Page 1 replaces the whole list and scrolls
                // back to the top.
                if (currentPage>1){
                    controller.addData(it.list.toMutableList())
                }else{
                    controller.setData(it.list.toMutableList())
                    // Posted so the scroll runs after the recycler view has taken the new data.
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_ew_profit_list

}
