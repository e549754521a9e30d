/*
 * Shows a paged list of shared users with a header holding a count and a guide link.
 * Pull-to-refresh and load-more call refresh and load, which set currentPage and ask the view
 * model for page "p". The observer on the view model's liveData then replaces or appends the
 * controller's rows. currentPage is the state both sides share: the observer reads it when a
 * response arrives to decide whether the data is a first page.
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
import kotlinx.android.synthetic.main.activity_share_user_list.*

class ShareUserListActivity : BaseVmActivity<MineViewModel>() {

    // This is the page last requested. The observer compares it with 1 to choose between replacing
    // and appending rows.
    private var currentPage: Int = 1

    private val controller: ShareUserListController by lazy {
        ShareUserListController()
    }

    override fun createVm() = MineViewModel()

    override fun getLayoutId(): Int = R.layout.activity_share_user_list

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("推荐列表")
        toolbarLine?.gone()

        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        refresh()
    }

    fun refresh() {
        // Set to 0 so that the increment in load requests page 1. For example, 0 becomes 1 and the
        // request sends p=1.
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getShareUserList()
    }

    private fun getShareUserList() {
        val args = hashMapOf("p" to currentPage.toString())
        vm?.getResellerUser(args)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.let {
                //分享用户列表
                it.shareUserResBean?.apply {
                    controller.showNoMore(currentPage, pages)
                    // Page 2 and later are appended. Page 1, after a refresh, replaces all rows,
                    // refills the header and scrolls to the top.
                    if (currentPage > 1) {
                        controller.addData(list?.toMutableList())
                    } else {
                        controller.setData(list?.toMutableList())
                        showTopView(this)
                        // Posted so the scroll runs after the current message, which handles the
                        // new data.
                        recycler_view.post { recycler_view?.scrollToPosition(0) }
                    }
                }
            }
        })
    }

    private fun showTopView(shareUserResBean: ShareUserResBean) {
        mTvNum.text = shareUserResBean.count
        // Registered again on every first-page response, so it opens the guide URL from the latest
        // response.
        mTvGo?.singleClickListener { //打开引导页面
            startWebViewActivity(this, shareUserResBean.guideUrl)
        }
    }

}
