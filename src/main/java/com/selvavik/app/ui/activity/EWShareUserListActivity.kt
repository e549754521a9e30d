/*
 * Shows paged invitation records from MineViewModel.getResellerUser in a ShareUserListController.
 * refresh resets currentPage so the first request is page 1, and load-more asks for each page
 * after it. The observer uses that page number to replace or append rows. A page-1 response also
 * fills the header counts and binds the guide link.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.epoxy.controller.ShareUserListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_ew_share_user_list.*

class EWShareUserListActivity : BaseVmActivity<MineViewModel>() {

    private val controller: ShareUserListController by lazy {
        ShareUserListController()
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("邀请记录")
        toolbarLine?.gone()

        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { load() }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)

        refresh()
    }

    // Holds the last requested page, which the observer reads to pick replace or append. Example:
    // refresh gives 0, then load makes it 1.
    private var currentPage = 1
    fun refresh(){
        currentPage = 0
        load()
    }

    fun load(){
        currentPage++
        getShareUserList()
    }

    private fun getShareUserList() {
        val map = HashMap<String, String>()
        map["p"] = currentPage.toString()
        // Sends the page under "p". The result arrives through liveData, not as a return value.
        vm?.getResellerUser(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.shareUserResBean?.let {
                controller.showNoMore(currentPage,it.pages)
                if (currentPage>1){
                    // The list may be null here, so it is passed on with a safe call.
                    controller.addData(it.list?.toMutableList())
                }else{
                    controller.setData(it.list?.toMutableList())
                    // The header is refreshed only from page-1 responses, so it reflects the
                    // latest refresh.
                    showTopView(it)
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
        })
    }

    private fun showTopView(bean: ShareUserResBean){
        // The same count is written to both header views.
        mTvNum.text = bean.count
        mTvNum1.text = bean.count

        // Bound on each page-1 response, so the click opens the guideUrl from the most recent
        // refresh.
        mTvGo?.singleClickListener {
            startWebViewActivity(this, bean.guideUrl)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_share_user_list
    }
}
