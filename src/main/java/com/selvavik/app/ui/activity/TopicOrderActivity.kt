/*
 * Shows a paged list of question-and-answer orders in two tabs, which can be filtered by a tag
 * picked from a flow layout and by a search keyword. The filter is held in mQaPostBean, the page
 * in currentPage and the tab in currentCheck. Each change of filter or tab rebuilds that state and
 * calls refresh, which asks the view model for page 1 of the list that matches the active tab.
 * Results come back through one LiveData observer: tag data fills the flow layout, and list data
 * either replaces the epoxy controller's items on page 1 or is appended on later pages. Tapping a
 * list item opens the detail screen with that item's ids.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.QaPostBean
import com.selvavik.app.entity.TagItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.TopicOrderListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.TopicViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.flow.FlowLayout
import com.selvavik.app.view.flow.TagAdapter
import com.selvavik.app.view.flow.TagFlowLayout
import java.io.Serializable

class TopicOrderActivity : BaseVmActivity<TopicViewModel>() {
    /**
     * Page number sent as "p". A value of 0 means nothing is loaded yet. load increments it before
     * each request, so the first request asks for page 1, and the observer appends only when the
     * page is above 1.
     */
    var currentPage = 0
    private var showSearch = false
    /**
     * 1 selects the topic order request, which is sent with ismy=1, and 2 selects the look order
     * request. Only switchPage changes it.
     */
    private var currentCheck = 1
    /**
     * Holds the last picked tag's id so that a keyword search keeps the tag filter. It stays empty
     * until a tag is picked, or when the picked tag's termID is null.
     */
    private var termId = "" //标签ID
    /**
     * Each filter change replaces this with a new bean instead of editing it, so a value not set
     * again is lost.
     */
    private var mQaPostBean = QaPostBean()

    val controller by lazy { TopicOrderListController() }

    val tagList = mutableListOf<TagItemBean>()

    /**
     * Resetting to 0 makes load's increment request page 1, which the observer treats as a full
     * replace plus a scroll to the top.
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    /**
     * Runs on load-more. For example, after a refresh currentPage is 1, so the next load requests
     * p=2 and the observer appends the result.
     */
    fun load() {
        currentPage++
        getOrderList()
    }

    private fun getOrderList() {
        if (currentCheck == 1) getTopicOrderList()
        else getLookOrderList()
    }

    override fun fetchData() {
        super.fetchData()
        getTagList()
        mQaPostBean = QaPostBean()
        // Clears keyword and tag so the first fetch is unfiltered. termId is left as it is.
        mQaPostBean.key = ""
        mQaPostBean.tag = ""
        refresh()
    }

    private fun getTagList() {
        vm?.getTagList()
    }

    /**
     * position is an index into tagList. Picking a tag drops any keyword: the text field is
     * cleared and the new filter carries only the tag.
     */
    private fun checkTagItem(index: Int) {
        val bean = tagList[index]
        findViewById<MyTextView>(R.id.select_tv_float).text = bean.name
        findViewById<MyTextView>(R.id.select_tv).text = bean.name
        findViewById<ConstraintLayout>(R.id.select_float_layout)?.gone()
        findViewById<MyEditText>(R.id.mEtKey)
            .setText(Editable.Factory.getInstance().newEditable(""))

        // A null termID is stored as empty, so a later keyword search sends no tagid.
        termId = bean.termID ?: ""
        mQaPostBean = QaPostBean()
        mQaPostBean.key = ""
        mQaPostBean.tag = bean.termID
        refresh()
    }

    private fun getTopicOrderList() {
        val map = hashMapOf<String, String>()
        map["ismy"] = "1"
        // Empty keyword or tag values are left out of the map instead of being sent empty. For
        // example, key "abc" with an empty tag gives ismy=1, keywords=abc, p=1.
        if (!TextUtils.isEmpty(mQaPostBean.key)) map["keywords"] = mQaPostBean.key!!
        if (!TextUtils.isEmpty(mQaPostBean.tag)) map["tagid"] = mQaPostBean.tag!!
        map["p"] = "$currentPage"
        vm?.getUserTopicOrderList(map)
    }

    private fun getLookOrderList() {
        // Same parameters as the topic request, except there is no ismy entry.
        val map = hashMapOf<String, String>()
        if (!TextUtils.isEmpty(mQaPostBean.key)) map["keywords"] = mQaPostBean.key!!
        if (!TextUtils.isEmpty(mQaPostBean.tag)) map["tagid"] = mQaPostBean.tag!!
        map["p"] = "$currentPage"
        vm?.getUserLookOrderList(map)
    }

    override fun initObserver() {
        super.initObserver()
        // One observer handles all three results. Each branch runs only when its field is
        // non-null, so a single emission can carry any combination.
        vm?.liveData?.observe(this) {
            it?.tagListBean?.let { tagListBean ->
                tagList.clear()
                tagList.addAll(tagListBean.list)
                val labelLayout: TagFlowLayout = findViewById(R.id.mFlowLayout)
                // The adapter is built over tagList itself, so a clicked position indexes the same
                // list that checkTagItem reads.
                val adapter = object : TagAdapter<TagItemBean>(tagList) {
                    override fun getView(parent: FlowLayout?, position: Int, t: TagItemBean?): View {
                        val tv: TextView = LayoutInflater.from(this@TopicOrderActivity)
                            .inflate(
                                R.layout.layout_item_topic_tag,
                                findViewById<TagFlowLayout>(R.id.mFlowLayout), false
                            ) as TextView
                        tv.text = t?.name
                        return tv
                    }
                }
                findViewById<TagFlowLayout>(R.id.mFlowLayout).isJumpXz = true
                labelLayout.adapter = adapter
                findViewById<TagFlowLayout>(R.id.mFlowLayout).setOnTagClickListener(object :
                    TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(
                        view: View?,
                        position: Int,
                        parent: FlowLayout?
                    ): Boolean {
                        checkTagItem(position)
                        return true
                    }

                })
            }

            it?.topicLookListBean?.let { topicLookListBean ->
                controller.showNoMore(currentPage,topicLookListBean.pages)
                if (currentPage > 1) {
                    controller.addData(topicLookListBean.list.toMutableList())
                } else {
                    controller.setData(topicLookListBean.list.toMutableList())
                    // The scroll is posted so it runs after the recycler has taken the replaced
                    // data.
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                    }
                }
            }

            // Same replace-or-append handling as the look list, applied to the topic order result.
            it?.topicOrderListBean?.let { topicOrderListBean ->
                controller.showNoMore(currentPage,topicOrderListBean.pages)
                if (currentPage > 1) {
                    controller.addData(topicOrderListBean.list.toMutableList())
                } else {
                    controller.setData(topicOrderListBean.list.toMutableList())
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("问答订单")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initListener()
        initView()
    }

    private fun initView() {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            load()
        }
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).apply {
            setControllerAndBuildModels(controller)
        }
        controller.setRefreshLayout(
            findViewById(R.id.smartRefreshLayout)
        )
        // On item tap, trid goes in as aValue and termID as bValue, passed under the "data" extra
        // as a Serializable.
        controller.setBlock { bean: TopicItemBean ->
            val intent = Intent(this, QaDetailActivity::class.java)
            val transBean = TransBean()
            transBean.aValue = bean.trid
            transBean.bValue = bean.termID
            intent.putExtra("data", transBean as Serializable)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun initListener() {
        // Tapping the tab that is already active does nothing, because switchPage ignores it.
        findViewById<MyLinearLayout>(R.id.mLlIndex1).setOnClickListener {
            switchPage(1)
        }
        findViewById<MyLinearLayout>(R.id.mLlIndex2).setOnClickListener {
            switchPage(2)
        }
        findViewById<MyLinearLayout>(R.id.select_tv_layout)?.singleClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.visibility = View.VISIBLE
        }
        findViewById<ConstraintLayout>(R.id.select_float_layout)?.singleClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.visibility = View.GONE
        }
        // Shows or hides the search bar, the tag selector row and mTemp together. showSearch is
        // flipped after the views change, so it describes the state that was just applied.
        findViewById<MyFrameLayout>(R.id.mFlSearch)?.setOnClickListener {
            if (showSearch) {
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout)?.visibility = View.GONE
                findViewById<MyLinearLayout>(R.id.select_tv_layout)?.visibility = View.GONE
                findViewById<View>(R.id.mTemp)?.visibility = View.GONE
            } else {
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout)?.visibility = View.VISIBLE
                findViewById<MyLinearLayout>(R.id.select_tv_layout)?.visibility = View.VISIBLE
                findViewById<View>(R.id.mTemp)?.visibility = View.VISIBLE
            }
            showSearch = !showSearch
        }

        findViewById<MyEditText>(R.id.mEtKey)
            ?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Reads the text from the field by id rather than from v.
                    val key = findViewById<MyEditText>(R.id.mEtKey).text.toString()
                    val keyword = key.trim()
                    // Only action id 3 starts a search. If the trimmed text is empty, a toast is
                    // shown and the current list is kept.
                    if (actionId == 3) {
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtils.showShort("请输入问题")
                        } else {
                            KeyboardUtils.hideSoftInput(findViewById<MyEditText>(R.id.mEtKey))
                            mQaPostBean = QaPostBean()
                            mQaPostBean.key = keyword
                            // Keeps the current tag filter alongside the new keyword.
                            mQaPostBean.tag = termId
                            refresh()
                        }
                    }
                    // Returns false even after a search, so the event is not marked as consumed
                    // here.
                    return false
                }
            })
    }

    override fun createVm(): TopicViewModel {
        return TopicViewModel()
    }

    private fun switchPage(index: Int) {
        // When index is already selected, nothing happens and nothing reloads. Otherwise both tabs
        // are restyled: the selected one gets 17sp text and a visible indicator, and the other
        // gets 15sp text and an INVISIBLE indicator that still keeps its layout space. Then the
        // list refreshes with the filter unchanged.
        if (index != currentCheck) {
            currentCheck = index
            findViewById<MyTextView>(R.id.mTvLeftIndex)
                .setTextColor(Color.parseColor(if (currentCheck == 1) "#FAC095" else "#8E8D93"))
            findViewById<MyTextView>(R.id.mTvLeftIndex)
                .textSize = if (currentCheck == 1) 17F else 15F
            findViewById<MyImageView>(R.id.mIvLeftIndex)
                .visibility = if (currentCheck == 1) View.VISIBLE else View.INVISIBLE

            findViewById<MyTextView>(R.id.mTvRightIndex)
                .setTextColor(Color.parseColor(if (currentCheck == 2) "#FAC095" else "#8E8D93"))
            findViewById<MyTextView>(R.id.mTvRightIndex)
                .textSize = if (currentCheck == 2) 17F else 15F
            findViewById<MyImageView>(R.id.mIvRightIndex)
                .visibility = if (currentCheck == 2) View.VISIBLE else View.INVISIBLE
            refresh()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_order
}
