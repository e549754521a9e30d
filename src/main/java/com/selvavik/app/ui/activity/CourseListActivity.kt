/*
 * Shows a paged, pull-to-refresh list of courses in one of two modes, picked by the incoming
 * TransBean: aValue "1" lists the user's own courses, and any other value lists all courses.
 * refresh resets the page counter and load asks the view model for the next page. The observer
 * advances currentPage only when a page arrives, then either replaces the list and scrolls to the
 * top, or appends to it. Tapping a course opens its detail screen with the course id.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CourseListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.CourseViewModel
import kotlinx.android.synthetic.main.activity_course_list.*

class CourseListActivity : BaseVmActivity<CourseViewModel>() {

    private var mTransBean: TransBean? = null
    // Page number of the last page loaded; 1 or less means the list is replaced, anything higher means
    // rows are appended.
    internal var currentPage = 1
    // Created on first access, which happens in onCreateV when the controller is attached to the
    // recycler view.
    internal val mCourseListController: CourseListController by lazy {
        CourseListController()
    }

    override fun fetchData() {
        super.fetchData()
        // The loading placeholder covers the refresh layout until the observer receives the first
        // page and calls hideViewLoadSir.
        showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        // Uses the same aValue "1" test as load, so the title and the request type always agree.
        sTitle(if (TextUtils.equals("1", mTransBean?.aValue)) "我的课程" else "全部课程")
        findViewById<View>(R.id.toolbarLine)?.gone()
        //刷新与加载更多
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }
        // 添加adapter
        recycler_view.setControllerAndBuildModels(mCourseListController)
        mCourseListController.setRefreshLayout(smartRefreshLayout)
        //详情
        mCourseListController.setBlock {
            // The tapped course's cid is passed on as aValue in the "data" extra.
            val intent = Intent(this, CourseDetailsActivity::class.java)
            var transBean = TransBean()
            transBean.aValue = it.cid
            intent.putExtra("data", transBean)
            ActivityUtils.startActivity(intent)
        }
        // The raw mode value is handed to the controller as text.
        mCourseListController.setClassType("${mTransBean?.aValue}")
    }

    override fun createVm(): CourseViewModel {
        return CourseViewModel()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer<CourseViewModel.CourseUiModel> {
            if (it != null) {
                if (it.courseListBean != null) {
                    // The counter goes up before the comparison. For example, refresh sets it to 0
                    // and asks for p=1; on arrival it becomes 1, so the list is replaced. The next
                    // load asks for p=2; on arrival it becomes 2, so rows are appended.
                    currentPage++
                    hideViewLoadSir()
                    // Gets the new page number and the server's total page count, for example 2 of
                    // 2 on the last page.
                    mCourseListController.showNoMore(currentPage, it.courseListBean!!.pages)
                    if (currentPage > 1) {
                        mCourseListController.addData(it.courseListBean!!.list)
                    } else {
                        mCourseListController.setData(it.courseListBean!!.list)
                        // The scroll is posted to the view's queue so it runs after the current
                        // update, not before the new rows are set.
                        recycler_view.post(object : Runnable {
                            override fun run() {
                                recycler_view?.scrollToPosition(0)
                            }
                        })
                    }
                }
                // Own-course pages get the same handling. The two checks are independent, so an
                // update carrying both lists would advance the page twice.
                if (it.myCourseListBean != null) {
                    currentPage++
                    hideViewLoadSir()
                    mCourseListController.showNoMore(currentPage, it.myCourseListBean!!.pages)
                    if (currentPage > 1) {
                        mCourseListController.addData(it.myCourseListBean!!.list)
                    } else {
                        mCourseListController.setData(it.myCourseListBean!!.list)
                        recycler_view.post(object : Runnable {
                            override fun run() {
                                recycler_view?.scrollToPosition(0)
                            }
                        })
                    }
                }
            }
        })
    }

    fun refresh() {
        // Set to 0 because load requests the page after currentPage, so a refresh always asks for page 1.
        currentPage = 0
        load()
    }

    fun load() {
        // Requests the page after currentPage; currentPage advances only when that page arrives.
        if (TextUtils.equals("1", mTransBean?.aValue)) {
            getMyCourseList()
        } else {
            getAllCourseList()
        }
    }

    private fun getAllCourseList() {
        val map = HashMap<String, String>()
        map["status"] = "1"
        // The page asked for is one past the last page loaded. status and showPage are always sent
        // as "1".
        map["p"] = "${currentPage + 1}"
        map["showPage"] = "1"
        vm?.getCourseList(map)
    }

    private fun getMyCourseList() {
        val map = HashMap<String, String>()
        // The own-course request sends only the page number.
        map["p"] = "${currentPage + 1}"
        vm?.getMyCourseList(map)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_list
    }
}
