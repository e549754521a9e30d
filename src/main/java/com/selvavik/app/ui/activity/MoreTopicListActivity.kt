/*
 * Shows a paged, pull-to-refresh list of topic replies for the TransBean passed in the "data"
 * extra. refresh and load move currentPage and call getCourseTopicReply. The observer on
 * vm.liveData passes comListBean.list to TopicChatListController without conversion. It chooses
 * between replacing and appending from the value currentPage holds when the response arrives.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.TopicChatListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.CourseViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class MoreTopicListActivity : BaseVmActivity<CourseViewModel>() {
  override fun createVm() = CourseViewModel()
  override fun getLayoutId() = R.layout.activity_course_list
  /**
   * Page number sent as "p"; refresh sets 0 and load increments it, so a refresh requests page 1.
   */
  var currentPage = 1
  private var mTransBean: TransBean? = null
  private val controller by lazy {
    TopicChatListController()
  }

  override fun fetchData() {
    super.fetchData()
    showViewLoadSir(findViewById(R.id.smartRefreshLayout))
    // With no extra, a short toast is shown, the activity finishes and the return skips refresh.
    mTransBean = intent.getSerializableExtra("data") as TransBean?
        ?: run {
          ToastUtils.showShort("\u6570\u636e\u5f02\u5e38")
          finish()
          return
        }
    refresh()
  }

  override fun onCreateV(savedInstanceState: Bundle?) {
    sTitle("\u66f4\u591a\u95ee\u7b54")
    findViewById<View>(R.id.toolbarLine)?.gone()

    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { refresh() }
    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { load() }
    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
    controller.setRefreshLayout(findViewById(R.id.smartRefreshLayout))
  }

  fun refresh() {
    currentPage = 0
    load()
  }

  fun load() {
    currentPage++
    getMoreTopicList()
  }

  private fun getMoreTopicList() {
    val param = HashMap<String, String>()
    // This throws when aValue is null; fetchData() has already closed the screen if the
    // "data" extra is absent.
    param["cid"] = mTransBean?.aValue!!
    // Only p changes between requests; cid and showPage stay the same.
    param["showPage"] = "1"
    param["p"] = currentPage.toString()

    vm?.getCourseTopicReply(param)
  }

  override fun initObserver() {
    super.initObserver()
    vm?.liveData?.observe(this) { model ->
      model?.let {
        val data = model.comListBean
        data?.let {
          hideViewLoadSir()
          controller.showNoMore(currentPage, it.pages)
          // currentPage above 1 means a load-more page, whose rows are appended; toMutableList
          // copies the response list into a new list in either branch.
          if (currentPage > 1) {
            controller.addData(it.list.toMutableList())
          } else {
            controller.setData(it.list.toMutableList())
            // Posted so the scroll to the top runs after the replaced rows reach the recycler
            // view.
            findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
              findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)
                  ?.scrollToPosition(0)
            }
          }
        }
      }
    }

  }

}
