/*
 * Shows a term's detail screen: it reads a tag id from the launching intent, asks BookViewModel
 * for the term details and its questions, and renders every response arriving on one LiveData
 * observer into TermDetailController. A details response triggers the topic reply request, because
 * that call needs the termID it carries. Tab clicks load questions and books only once, and a
 * collect toggle is followed by a details reload so the collect state shown is refreshed.
 * fetchData must set mTransBean before any request helper runs, because each helper dereferences
 * aValue with !!.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.ReviewItemBean
import com.selvavik.app.entity.TermDetailsBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.TermDetailController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.mvvm.vm.BookViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import java.util.ArrayList
import java.util.HashMap

/**
 * 类  名：术语详情
 */
class TermDetailsActivity : BaseVmActivity<BookViewModel>() {

    /**
     * Carries the tag id in aValue; every request on this screen sends it as tid or tagid.
     */
    private var mTransBean: TransBean? = null

    val controller: TermDetailController by lazy { TermDetailController() }

    /**
     * Latest details response; collectTerm reads isCollect from it and getTermBookList reads
     * termID from it.
     */
    private var mTermDetails : TermDetailsBean? = null

    /**
     * Null until the questions response arrives, which lets clickMenuItem tell whether tab 2 still
     * needs loading.
     */
    private var mReviewList : MutableList<ReviewItemBean>? = null

    /**
     * Null until the book list response arrives, which makes tab 3 load at most once per
     * successful response.
     */
    private var mBookList : MutableList<BookItemsBean>? = null

    override fun fetchData() {
        super.fetchData()
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Loading state stays over the refresh layout until the first details response calls
        // hideViewLoadSir.
        showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }

        getTermDetails()

        // Questions are requested at startup too, so tab 2 is usually already filled when it is
        // clicked.
        getTagQuestions()
    }

    private fun getTermDetails() {
        val map = HashMap<String, String>()
        map["tid"] = mTransBean?.aValue!!
        vm?.getTagDetails(map)
    }

    override fun initObserver() {
        super.initObserver()
        // One model can carry several fields, and each non-null field is applied on its own, so
        // responses may arrive in any order.
        vm?.liveData?.observe(this, object : Observer<BookViewModel.BookUiModel> {
            override fun onChanged(t: BookViewModel.BookUiModel?) {
                t?.termDetailsBean?.let {
                    hideViewLoadSir()
                    if (it.info != null) {
                        // The topic reply list is requested from here because it needs the termID
                        // in this response, together with the tag id from the intent.
                        getTopicReplyList(it.info?.termID!!)
                    }
                    mTermDetails = it
                    controller.setTermInfoAndList(it.info, it.list)
                }

                t?.reviewListBean?.let {
                    // Copied into a new list so a non-null mReviewList marks the questions as
                    // loaded.
                    mReviewList = ArrayList()
                    mReviewList?.addAll(it.list)
                    controller.setReviewList(it.list)
                }

                t?.topicListBean?.let {
                    controller.setTopicList(it.list)
                }

                t?.bookListBean?.let {
                    mBookList = ArrayList()
                    mBookList?.addAll(it.list)
                    controller.setBookList(it.list)
                }
                
                // A collect response only signals that the action finished; reloading details
                // brings the new isCollect value that collectTerm reads next time.
                if (t?.termCollect != null) {
                    getTermDetails()
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_term_detail

    override fun createVm(): BookViewModel = BookViewModel()

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("术语详情")

        findViewById<View>(R.id.toolbarLine)?.gone()

        val recycleView = findViewById<MyEpoxyRecyclerView>(R.id.recycleView)
        recycleView.setControllerAndBuildModels(controller)

        controller.setOnTermClickListener(object : TermDetailController.OnTermClickListener {
            override fun goTermDetails(
                bean: TermItemBean
            ) {
                // The new screen gets the clicked term's tid, and finish() closes this one, so
                // following related terms never stacks screens.
                val intent = Intent(this@TermDetailsActivity, TermDetailsActivity::class.java)
                val mTransBean = TransBean()
                mTransBean.aValue = bean.tid
                intent.putExtra("data", mTransBean)
                ActivityUtils.startActivity(intent)
                finish()
            }

            override fun goQuestionDetails(
                bean: ReviewItemBean
            ) {
                val intent = Intent(this@TermDetailsActivity, QuestionDetailsActivity::class.java)
                val mTransBean = TransBean()
                mTransBean.aValue = bean.qid
                intent.putExtra("data", mTransBean)
                ActivityUtils.startActivity(intent)
            }

            override fun goTopicDetails(
                bean: TopicItemBean
            ) {
                val intent = Intent(this@TermDetailsActivity, QaDetailActivity::class.java)
                val mTransBean = TransBean()
                mTransBean.aValue = bean.trid
                // The topic screen gets the reply id in aValue and the term id in bValue.
                mTransBean.bValue = bean.termID
                intent.putExtra("data", mTransBean)
                ActivityUtils.startActivity(intent)
            }

            override fun goMasterDetails(bean: MasterItemBean) {
                startMasterActivity(this@TermDetailsActivity, bean.uid.toString())
            }

            override fun collectTerm() {
                // Toggles based on the last details: isCollect "1" sends action "-2", while any
                // other value, including null before details arrive, sends "2".
                setTagCollect(if (TextUtils.equals("1",mTermDetails?.info?.isCollect)) "-2" else "2")
            }

            override fun clickMenuItem(id: Int) {
                when (id) {
                    // Menu id 2 is the questions tab and 3 is the books tab; other ids need no
                    // request.
                    2 -> {
                        if (mReviewList == null) {
                            getTagQuestions()
                        }
                    }
                    3 -> {
                        if (mBookList == null) {
                            getTermBookList()
                        }
                    }
                    else -> {

                    }
                }
            }

        })
    }

    private fun getTagQuestions() {
        val params = HashMap<String, String>()
        params["tid"] = mTransBean?.aValue!!
        vm?.getTagQuestions(params)
    }

    private fun getTopicReplyList(termId: String) {
        val params = HashMap<String, String>()
        params["termid"] = termId
        params["tagid"] = mTransBean?.aValue!!
        // Only the first page ("1") is requested.
        params["p"] = "1"
        vm?.getTopicReplyList(params)
    }

    private fun getTermBookList() {
        // The book list needs the termID from the details response, so it is refused with a toast
        // until that response has arrived.
        if (mTermDetails?.info == null) {
            ToastUtils.showShort("数据异常")
            return
        }
        val map = HashMap<String, String>()
        map["termid"] = mTermDetails?.info?.termID!!
        map["tagid"] = mTransBean?.aValue!!
        map["p"] = "1"
        vm?.getBookList(map)
    }

    private fun setTagCollect(type: String) {
        val params : HashMap<String, String> = HashMap()
        params["tid"] = mTransBean?.aValue!!
        params["action"] = type
        vm?.setTagCollect(params)
    }
}
