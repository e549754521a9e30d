/*
 * Shows a paged list of questions under one of two tabs and lets the user remove a question from
 * the tab being shown. Pull-to-refresh and load-more call refresh and load, which reset or advance
 * currentPage before asking QAViewModel for that page. The observer reads the same currentPage to
 * decide whether to replace or append rows in the QuestionListController. Removing a row stores
 * the chosen bean and shows a confirm overlay; confirming sends a collectQuestion request. A reply
 * carrying emptyBean reloads the list from page 1.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.QuestionListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.QAViewModel
import kotlinx.android.synthetic.main.activity_error_list.*
import java.util.HashMap

class ErrorListActivity : BaseVmActivity<QAViewModel>() {

    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1.
     */
    private var currentPage = 0
    /**
     * Holds 1 or 2 and is changed only by switchTitle; it is sent as "type" in both list and
     * delete requests and picks the confirm text.
     */
    private var currentCheck = 1

    /**
     * Row picked by deleteQuestion and waiting for confirmation; it is cleared when a reply
     * carrying emptyBean arrives.
     */
    private var mReviewItemBean: ReviewItemBean? = null
    override fun fetchData() {
        super.fetchData()
        refresh()
    }

    /**
     * Resetting to 0 and then calling load makes the request page 1, which the observer treats as
     * a replacement rather than an append.
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getQuestionsList()
    }

    /**
     * Example: on the second tab after one load-more, this sends type=2 and p=2.
     */
    private fun getQuestionsList() {
        val map = HashMap<String, String>().apply {
            put("type", currentCheck.toString())
            put("p", currentPage.toString())
        }
        vm?.getQuestionsList(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            it?.let {
                it.reviewListBean?.run {
                    // Compares the page just requested with the total pages in the reply.
                    controller.showNoMore(currentPage, pages)
                    // Later pages are appended; page 1 replaces the data and then scrolls to the
                    // top in a post, after the new models are laid out.
                    if (currentPage > 1) {
                        controller.addData(list)
                    } else {
                        controller.setData(list)
                        recycler_view.post {
                            recycler_view?.scrollToPosition(0)
                        }
                    }
                }
            }
            // When the reply carries emptyBean, the pending bean is dropped and the list reloads
            // from page 1.
            if (it != null && it.emptyBean!=null) {
                mReviewItemBean = null
                refresh()
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("错题列表")
        findViewById<View>(R.id.toolbarLine)?.gone()
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        controller.setOnQuestionItemListener(object : QuestionListController.OnQuestionItemListener {

            // Only opens the overlay; nothing is sent until mTvSure is tapped.
            override fun deleteQuestion(bean: ReviewItemBean) {
                mReviewItemBean = bean
                mFlDeleteLayout.visible()
                if (currentCheck == 1) {
                    mTvTip.text = "确定删除此题目？"
                } else {
                    mTvTip.text = "确定取消收藏此题目？"
                }
            }

            override fun scanQuestion(bean: ReviewItemBean) {
                ActivityUtils.startActivity(Intent(this@ErrorListActivity, QuestionDetailsActivity::class.java)
                    .apply {
                        putExtra("data", TransBean().apply {
                            aValue = bean.qid
                        }
                        )
                    })
            }

        })

        mLlIndex1?.singleClickListener {
            // Tapping the tab already shown returns early, so no reload happens.
            if (currentCheck == 1) return@singleClickListener
            switchTitle(1)
        }
        mLlIndex2?.singleClickListener {
            if (currentCheck == 2) return@singleClickListener
            switchTitle(2)
        }

        // Tapping the overlay background or Cancel only hides it; mReviewItemBean keeps its value.
        mFlDeleteLayout.singleClickListener {
            mFlDeleteLayout.gone()
        }
        mTvCancel.singleClickListener {
            mFlDeleteLayout.gone()
        }
        mTvSure.singleClickListener {
            mFlDeleteLayout.gone()
            deleteThisQuestion()
        }

    }

    /**
     * Sends act=0 with the pending row's qid and the current tab type; it does nothing if no row
     * is pending.
     */
    private fun deleteThisQuestion() {
        mReviewItemBean?.run {
            val map = HashMap<String, String>().apply {
                put("qid", qid.toString())
                put("type", currentCheck.toString())
                put("act", "0")
            }
            vm?.collectQuestion(map)
        }
    }

    override fun createVm() = QAViewModel()

    /**
     * Enlarges, colours and marks the chosen tab, dims the other, then reloads page 1 of the new
     * type.
     */
    private fun switchTitle(index: Int) {
        currentCheck = index
        mTvLeftIndex.textSize = if (index == 1) 17f else 15f
        mTvLeftIndex.setTextColor(Color.parseColor(if (index == 1) "#FAC095" else "#8E8D93"))
        mIvLeftIndex.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE

        mTvRightIndex.textSize = if (index == 2) 17f else 15f
        mTvRightIndex.setTextColor(Color.parseColor(if (index == 2) "#FAC095" else "#8E8D93"))
        mIvRightIndex.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE

        refresh()
    }


    /**
     * Lazy, so the RecyclerView, the refresh layout and the observer share this one controller.
     */
    val controller by lazy { QuestionListController() }

    override fun getLayoutId() = R.layout.activity_error_list

}
