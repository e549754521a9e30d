/*
 * Lists the user's collected courses through an Epoxy controller with pull-to-refresh and
 * load-more paging, and opens a course's detail screen when an item is clicked. fetchData and the
 * refresh gesture call refresh, which resets the page counter so load requests page 1, while the
 * load-more gesture calls load for the next page through the view model's getUserCollectCourse.
 * The liveData observer reads the same counter to choose between replacing and appending the
 * controller's data. onCreateV hands the controller its refresh layout and click block.
 */
package com.selvavik.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CourseListController
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.CourseDetailsActivity
import com.selvavik.app.view.MyEpoxyRecyclerView
import java.io.Serializable

class CourseFragment : BaseVmFragment<MineViewModel>() {

    companion object {
        fun createInstance() = CourseFragment().apply { arguments = Bundle() }
    }

    override fun fetchData() {
        showViewLoadSir(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        refresh()
    }

    /**
     * The initial 1 is not used by refresh, which sets it to 0 before load increments it to 1.
     */
    private var currentPage = 1
    override fun createVm(): MineViewModel {
       return MineViewModel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_kc

    override fun onShow(show: Boolean) {
    }

    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        val map = mutableMapOf<String, String>().apply {
            put("type", "3")
            put("p", currentPage.toString())
        }
        vm?.getUserCollectCourse(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, {
            it?.collectCourseListBean?.let { it ->
                hideViewLoadSir()
                mCourseListController.showNoMore(currentPage, it.pages)
                // Page 1 replaces the controller's data, and any later page is appended to it.
                if (currentPage > 1) {
                    mCourseListController.addData(it.list.toMutableList())
                } else {
                    mCourseListController.setData(it.list.toMutableList())
                    // The scroll is posted so it runs after the current work on the main thread,
                    // returning the list to its top once a refresh has replaced the data.
                    requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                    }
                }
            }
        })
    }

    private val mCourseListController: CourseListController by lazy {
        CourseListController()
    }
    override fun onCreateV(savedInstanceState: Bundle?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                load()
            }
        })

        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(mCourseListController)
        mCourseListController.setRefreshLayout(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        mCourseListController.setBlock {
            val intent = Intent(mActivity as Context, CourseDetailsActivity::class.java)
            // Only the clicked item's cid is passed on, wrapped in TransBean.aValue and sent as
            // the Serializable extra "data".
            val bean = TransBean().apply {
                aValue = it.cid
            }
            intent.putExtra("data", bean as Serializable)
            ActivityUtils.startActivity(intent)
        }
    }


}
