/*
 * Lists the user's own questions page by page and lets each row be viewed, edited or deleted. The
 * host activity is assumed to be SetTopicActivity for edit and delete. refresh resets currentPage
 * so that load requests page 1, and load-more requests the next page through QAViewModel. A single
 * liveData observer handles both list pages and delete results. Deleting takes two steps: the row
 * callback stores the bean and asks the activity to show its delete layout, and a later call to
 * deleteQuestion() sends that bean's qid.
 */
package com.selvavik.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.MyQuestionListController
import com.selvavik.app.mvvm.vm.QAViewModel
import com.selvavik.app.ui.activity.QuestionDetailsActivity
import com.selvavik.app.ui.activity.SetTopicActivity
import kotlinx.android.synthetic.main.fragment_my_question_list.*
import java.io.Serializable
import java.util.HashMap

/**
 * 我的提问列表
 * */
class MyQuestionListFragment : BaseVmFragment<QAViewModel>() {

    companion object {
        fun getInstance(): MyQuestionListFragment {
            return MyQuestionListFragment()
        }
    }

    /** 页数 */
    private var currentPage = 0
    val controller by lazy { MyQuestionListController() }
    /**
     * This holds the row picked for deletion between the item callback and deleteQuestion(). It is
     * null when no delete is pending and is cleared after a successful delete.
     */
    private var mReviewItemBean:ReviewItemBean? = null


    override fun getLayoutId(): Int = R.layout.fragment_my_question_list

    override fun onShow(show: Boolean) {
    }

    override fun fetchData() {
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { load() }
        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        controller.setNoMoreCustomContent("左滑可编辑删除")
        controller.setOnMyQuestionItemListener(object : MyQuestionListController.OnMyQuestionItemListener {
            override fun deleteQuestion(bean: ReviewItemBean) {
                // Only the row is remembered here; no request goes out until deleteQuestion() is
                // called.
                mReviewItemBean = bean
                (mActivity as SetTopicActivity).showDeleteQuestionLayout()
            }

            override fun scanQuestion(bean: ReviewItemBean) {
                val intent = Intent(mActivity,QuestionDetailsActivity::class.java)
                // Only the question id is passed on, as aValue of a TransBean under the "data"
                // extra.
                val transBean = TransBean()
                transBean.aValue = bean.qid
                intent.putExtra("data",transBean as Serializable)
                ActivityUtils.startActivity(intent)
            }

            // This moves the host activity to tab 0 and then hands it the row so it can be edited
            // there.
            override fun editQuestion(bean: ReviewItemBean) {
                (mActivity as SetTopicActivity).switchTag(0)
                (mActivity as SetTopicActivity).setQuestionDetails(bean)
            }

        })
    }

    override fun createVm(): QAViewModel {
        return QAViewModel()
    }

    /** 开始刷新数据 */
    fun refresh() {
        // Starting at 0 makes the increment in load() request page 1.
        currentPage = 0
        load()
    }

    /** 加载更多 */
    fun load() {
        currentPage++
        getQuestionsList()
    }

    /** 删除问答 */
    fun deleteQuestion(){

        // If no row is stored, no request is sent and a short error toast is shown instead.
        if(mReviewItemBean != null){
            val map = HashMap<String, String>()
            map["qid"] = mReviewItemBean?.qid.toString()
            vm?.deleteQuestion(map)
        }else{
            ToastUtils.showShort("数据异常")
        }
    }

    /** 请求用户提问列表 */
    private fun getQuestionsList() {
        val map = HashMap<String, String>()
        map["p"] = currentPage.toString()
        vm?.getUserQuestionsList(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            // The list branch and the delete branch are checked separately on each emission, so an
            // emission may update one, both or neither.
            it?.userQuestionListBean?.let { it1 ->
                controller.showNoMore(currentPage, it1.pages)
                // Page 1 replaces the list and scrolls to the top, while later pages are appended.
                if (currentPage > 1) {
                    controller.addData(it1.list)
                } else {
                    controller.setData(it1.list)
                    recycler_view.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
            // 删除成功后刷新列表
            if(it?.deleteQuestion != null){
                // A non-null delete result clears the pending row and reloads from page 1, so the
                // removed question drops out of the list.
                mReviewItemBean = null
                refresh()
            }
        })
    }
}
