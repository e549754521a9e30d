/*
 * Shows a paged list of questions, fetched through MasterViewModel, for the id carried in a
 * TransBean extra. It follows the same flow as the replies list. refresh resets the page counter,
 * load advances it and sends the request, and the liveData observer uses the counter to replace or
 * extend the controller's list.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.MoreQuestionListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MasterViewModel
import kotlinx.android.synthetic.main.activity_course_list.*

/**
 * @Description 更多题库
 */
class MoreQuestionListActivity : BaseVmActivity<MasterViewModel>() {

    private var mTransBean: TransBean? = null

    // Page last requested. The observer compares against it, so it always matches the page that
    // was just asked for.
    var currentPage = 1

    internal val controller by lazy { MoreQuestionListController() }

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
        sTitle("更多题库")
        toolbarLine?.gone()
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        controller.setBlock {
        }
    }

    override fun getLayoutId() = R.layout.activity_course_list

    fun refresh() {
        // Starting at 0 means load requests page 1 (0 becomes 1).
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
        // Throws if aValue is null, because of the !! operator.
        map["muid"] = mTransBean?.aValue!! //精英ID
        vm?.getMasterQuestions(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it ?: return@Observer
            // Only the questionList part of the shared liveData payload is handled, and emissions
            // without it are ignored.
            it.questionList?.let { list ->
                hideViewLoadSir()
                // Gives the controller the current page and the total page count from the
                // response.
                controller.showNoMore(currentPage, list.pages)
                // Pages after the first are appended. The first page replaces the list and scrolls
                // to the top, so a refresh shows the start again.
                if (currentPage > 1) {
                    controller.addData(list.list)
                } else {
                    controller.setData(list.list)
                    recycler_view.post { recycler_view?.scrollToPosition(0) }
                }
            }
        })
    }
}
