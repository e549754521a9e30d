/*
 * Shows a paged list of replies, fetched through MasterViewModel, for the id carried in a
 * TransBean extra. fetchData reads the extra and starts the first load. Pull-to-refresh and
 * load-more both go through load, which advances currentPage and sends the request. The liveData
 * observer then replaces or extends the controller's data, depending on that same page counter.
 * Tapping an item opens QaDetailActivity.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.MoreQAListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MasterViewModel
import kotlinx.android.synthetic.main.activity_course_list.*

/**
 * @Description 更多问答
 */
class MoreQAListActivity : BaseVmActivity<MasterViewModel>() {

    private var mTransBean: TransBean? = null

    // Page last requested. The observer reads it to choose between replacing and appending, so it
    // must be advanced before each request.
    var currentPage = 1

    internal val controller by lazy { MoreQAListController() }

    override fun createVm() = MasterViewModel()

    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("更多问答")
        toolbarLine?.gone()
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        recycler_view.setControllerAndBuildModels(controller)

        controller.setRefreshLayout(smartRefreshLayout)
        // Forwards the tapped item's trid and termID to the detail screen as aValue and bValue.
        controller.setBlock {
            val intent = Intent(this, QaDetailActivity::class.java)
            val bean = TransBean()
            bean.aValue = it.trid
            bean.bValue = it.termID
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }

    }

    override fun getLayoutId() = R.layout.activity_course_list

    // Reset to 0 so that load's increment requests page 1 (0 becomes 1).
    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getMoreReviewList()
    }

    private fun getMoreReviewList() {
        val map = HashMap<String, String>()
        map["showPage"] = "1" //固定为1
        map["p"] = currentPage.toString() //页码
        // aValue must be non-null here, because the !! operator throws otherwise.
        map["muid"] = mTransBean?.aValue!! //精英ID
        vm?.getMasterTopicReply(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it ?: return@Observer
            // Only the topicListBean part of the shared liveData payload is used, and emissions
            // without it are ignored.
            it.topicListBean?.let { list ->
                hideViewLoadSir()
                // Passes the controller the page just received and the total page count from the
                // response.
                controller.showNoMore(currentPage, list.pages)
                // Page 2 or later is appended. Page 1 replaces the list and scrolls back to the
                // top, so a refresh starts from the beginning.
                if (currentPage > 1) {
                    controller.addData(list.list.toMutableList())
                } else {
                    controller.setData(list.list.toMutableList())
                    recycler_view.post { recycler_view?.scrollToPosition(0) }
                }
            }
        })
    }
}
