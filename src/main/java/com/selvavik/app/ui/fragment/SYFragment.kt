/*
 * Shows the user's collected terms (request type "1") in a three-column grid backed by
 * QuestionTypeAdapter, with pull-to-refresh and load-more on smartRefreshLayout. Tapping a term
 * opens TermDetailsActivity with the term's tid in a TransBean. Requests go through refresh, which
 * resets the page, or loadData, which advances it. The liveData observer then sets the no-more
 * state, ends the refresh or load animation, and either replaces the list (page 1) or appends to
 * it. The page counter is shared between the request side and the observer, which reads it when
 * the response arrives.
 */
package com.selvavik.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.adapter.QuestionTypeAdapter
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.TermDetailsActivity
import kotlinx.android.synthetic.main.fragment_shuyu.*
import java.util.HashMap

class SYFragment : BaseVmFragment<MineViewModel>() {

    /**
     * Page number of the latest request. After any request it is at least 1, because loadData
     * increases it first.
     */
    private var currentPage: Int = 0

    private val mQuestionTypeAdapter: QuestionTypeAdapter by lazy { QuestionTypeAdapter() }
    override fun onShow(show: Boolean) {
    }


    override fun onCreateV(savedInstanceState: Bundle?) {
        // A pull-down starts again from page 1, and reaching the bottom asks for the next page.
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // Terms are laid out three per row.
        recycler_view.layoutManager = GridLayoutManager(context, 3)
        recycler_view.adapter = mQuestionTypeAdapter

        // A tapped term opens its detail screen, with the term's tid sent as aValue under the
        // "data" extra.
        mQuestionTypeAdapter.setOnQueTypeCheckListener(object :
            QuestionTypeAdapter.OnQueTypeCheckListener {
            override fun clickItem(
                content: TermItemBean
            ) {
                val intent = Intent(mActivity, TermDetailsActivity::class.java)
                val bean = TransBean()
                bean.aValue = content.tid
                intent.putExtra("data", bean)
                ActivityUtils.startActivity(intent)
            }

        })
    }

    /**
     * The placeholder shows until the first collectListBean response, which hides it.
     */
    override fun fetchData() {
        showViewLoadSir(smartRefreshLayout)

        refresh()
    }

    private fun getUserCollectTerm() {
        val queryMap = HashMap<String, String>()
        // Type "1" selects collected terms, and p carries the page being requested.
        queryMap["type"] = "1"
        queryMap["p"] = "$currentPage"
        vm?.getUserCollectTerm(queryMap)
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this, Observer {
            it?.let {
                it.collectListBean?.let { collectListBean ->
                    hideViewLoadSir()

                    // With pages = 3, receiving page 3 turns load-more off. Receiving page 2 only
                    // ends the load animation and leaves further loading possible.
                    if (currentPage >= collectListBean.pages) {
                        smartRefreshLayout?.setNoMoreData(true)
                        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        smartRefreshLayout?.setNoMoreData(false)
                        smartRefreshLayout?.finishLoadMore()
                    }

                    // This ends a pull-to-refresh that is still animating. A load-more was already
                    // ended above.
                    if (smartRefreshLayout?.isRefreshing == true) {
                        smartRefreshLayout?.finishRefresh()
                    }

                    // Page 1 replaces the grid contents, and any later page is appended.
                    if (currentPage == 1) {
                        mQuestionTypeAdapter.setList(collectListBean.list)
                    } else {
                        mQuestionTypeAdapter.addData(collectListBean.list)
                    }
                }

            }
        })
    }

    private fun loadData() {
        // The counter is advanced before the request, so the observer sees the page that was asked
        // for.
        currentPage += 1

        getUserCollectTerm()
    }

    private fun refresh() {
        // The counter is set to 0 so that loadData moves it to 1 before requesting.
        currentPage = 0
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shuyu
    }

    companion object {
        fun createInstance(): SYFragment {
            val fragment = SYFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
