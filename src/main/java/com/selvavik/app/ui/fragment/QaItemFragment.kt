/*
 * Shows the user's collected topics (request type "2") as a paged list with pull-to-refresh and
 * load-more. Tapping an item opens QaDetailActivity with the item's trid and termID packed into a
 * TransBean. fetchData shows a loading placeholder and calls refresh, which resets the page so
 * that loadData asks for page 1. The liveData observer handles the response and reads currentPage
 * to decide whether the page replaces the list or is appended to it, so currentPage must still
 * hold the requested page when the response arrives.
 */
package com.selvavik.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.TopicListController
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.QaDetailActivity
import kotlinx.android.synthetic.main.fragment_qa_item.*
import java.util.HashMap

class QaItemFragment : BaseVmFragment<MineViewModel>() {

    /**
     * Created on first access, which happens in onCreateV when it is attached to recycler_view.
     */
    private val mTopicListController by lazy { TopicListController() }
    /**
     * Page number of the latest request. The starting value of 1 is overwritten by refresh before
     * the first request is sent.
     */
    private var currentPage = 1

    override fun onShow(show: Boolean) {
    }


    override fun onCreateV(savedInstanceState: Bundle?) {

        recycler_view.setControllerAndBuildModels(mTopicListController)

        // The controller gets the refresh layout so that its showNoMore call in the observer can
        // act on it.
        mTopicListController.setRefreshLayout(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { loadData() }
        // Runs when an item is tapped and receives that item as it.
        mTopicListController.setBlock {
            val intent = Intent(mActivity, QaDetailActivity::class.java)
            val bean = TransBean()
            bean.aValue = it.trid
            bean.bValue = it.termID
            // The detail screen gets the item under the "data" extra, with aValue holding trid and
            // bValue holding termID.
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun fetchData() {
        // The placeholder covers the list until the first response arrives, and the observer hides
        // it then.
        showViewLoadSir(smartRefreshLayout)

        refresh()
    }

    private fun getUserCollectTerm() {
        val queryMap = HashMap<String, String>()
        queryMap["type"] = "2"
        queryMap["p"] = "$currentPage"
        // When vm is null, no request is sent and the placeholder stays up.
        vm?.getUserCollectTopic(queryMap)
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun initObserver() {
        super.initObserver()

        // Only responses that carry collectTopicListBean are handled here, and other liveData
        // updates are ignored.
        vm?.liveData?.observe(this, Observer {
            it?.let {
                it.collectTopicListBean?.let {collectTopicListBean->
                    hideViewLoadSir()

                    // The controller compares the current page with the total page count to update
                    // the load-more state.
                    mTopicListController.showNoMore(currentPage,collectTopicListBean.pages)

                    // After a refresh the page is 1, so the result replaces the list. After two
                    // load-mores the page is 3, so the result is appended.
                    if (currentPage > 1) {
                        mTopicListController.addData(collectTopicListBean.list.toMutableList())
                    } else {
                        mTopicListController.setData(collectTopicListBean.list.toMutableList())

                        // The scroll is posted so that it runs after the new data has been bound.
                        recycler_view.post{
                            recycler_view?.scrollToPosition(0)
                        }
                    }
                }
            }
        })
    }

    private fun loadData() {
        // The page is increased before the request, so each load-more asks for the page after the
        // last one requested.
        currentPage += 1

        getUserCollectTerm()
    }

    private fun refresh() {
        // The page is set to 0 rather than 1 because loadData adds one before it sends the
        // request.
        currentPage = 0
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qa_item
    }

    companion object {
        /**
         * The bundle it attaches is empty.
         */
        fun createInstance(): QaItemFragment {
            val fragment = QaItemFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
