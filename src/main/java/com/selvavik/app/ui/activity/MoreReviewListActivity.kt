/*
 * Shows a paged, pull-to-refresh list of review questions for the TransBean passed in the "data"
 * extra. fetchData reads the extra and starts refresh. refresh and load move currentPage and call
 * getChapterReview. The observer on vm.liveData turns the returned reviewListBean into
 * DoubleReviewBean rows for MoreReviewListController. currentPage is shared between the request
 * and the response: the observer reads it when data arrives to decide whether to replace or
 * append.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.AnswerBean
import com.selvavik.app.entity.DoubleReviewBean
import com.selvavik.app.entity.OptionsItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.MoreReviewListController
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.CourseViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

class MoreReviewListActivity : BaseVmActivity<CourseViewModel>() {
  override fun createVm() = CourseViewModel()
  override fun getLayoutId() = R.layout.activity_course_list
  /**
   * Page number sent as "p"; refresh resets it to 0 so that load() sends page 1 first.
   */
  var currentPage = 1
  private var mTransBean: TransBean? = null
  private val controller by lazy {
    MoreReviewListController()
  }

  override fun fetchData() {
    super.fetchData()
    showViewLoadSir(findViewById(R.id.smartRefreshLayout))
    // A missing extra gives null, so the screen shows a short toast, finishes and returns before
    // any request is made.
    mTransBean = intent.getSerializableExtra("data") as TransBean?
        ?: run {
          ToastUtils.showShort("\u6570\u636e\u5f02\u5e38")
          finish()
          return
        }
    refresh()
  }

  override fun onCreateV(savedInstanceState: Bundle?) {
    sTitle("\u66f4\u591a\u9898\u5e93")
    findViewById<View>(R.id.toolbarLine)?.gone()

    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { refresh() }
    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { load() }
    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
    controller.setRefreshLayout(findViewById(R.id.smartRefreshLayout))
  }

  fun refresh() {
    // Example: after pages 1 to 3 were loaded, refresh sets 0, load raises it to 1, and the
    // observer then sees 1 and replaces the list instead of appending.
    currentPage = 0
    load()
  }

  fun load() {
    // Incremented before the request, so each load-more asks for the page after the last one
    // requested.
    currentPage++
    getMoreReviewList()
  }

  private fun getMoreReviewList() {
    val param = HashMap<String, String>()
    param["cid"] = mTransBean?.aValue.toString()
    param["showPage"] = "1"
    param["p"] = currentPage.toString()

    vm?.getChapterReview(param)
  }

  override fun initObserver() {
    super.initObserver()
    vm?.liveData?.observe(this) { model ->
      model?.let {
        val data = model.reviewListBean
        data?.let {
          hideViewLoadSir()
          controller.showNoMore(currentPage, it.pages)
          val finalDataV: MutableList<DoubleReviewBean> = ArrayList()
          for (itemData in data.list) {
            val options: MutableList<AnswerBean> = ArrayList()
            // Each item's options string is parsed on its own; if parsing throws, the exception is
            // ignored and the question is still added with an empty option list.
            try {
              GsonUtils.fromJson<List<OptionsItemBean>>(
                  itemData?.options,
                  object :
                      TypeToken<List<OptionsItemBean?>?>() {}.type
              )
                  ?.let { it1 ->
                    for (bean in it1) {
                      // Empty or null option texts are dropped, and right equal to "1" marks the
                      // correct answer; options [{option "A", right "1"}, {option ""}] give one
                      // AnswerBean("A", true).
                      if (!TextUtils.isEmpty(bean?.option)) {
                        options.add(
                            AnswerBean(
                                bean?.option!!,
                                TextUtils.equals("1", bean.right)
                            )
                        )
                      }
                    }
                  }
            } catch (e: Exception) {

            }
            // A null picture list becomes an empty list and a null analysis becomes an empty
            // string; qid is passed in two positions.
            finalDataV.add(
                DoubleReviewBean(
                    itemData?.qid,
                    itemData?.content,
                    options,
                    1,
                    true,
                    0,
                    "1",
                    mutableListOf<Int>(),
                    itemData?.picture ?: mutableListOf(),
                    itemData?.analysis ?: "",
                    itemData?.qid
                )
            )
          }
          if (currentPage > 1) {
            controller.addData(finalDataV)
          } else {
            controller.setData(finalDataV)
            // Posted so the jump to the top runs after the replaced data reaches the recycler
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
