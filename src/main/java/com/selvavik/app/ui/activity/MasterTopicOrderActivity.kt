/*
 * Lists Q&A orders in pages and lets the user narrow them by a status tab, a topic tag and a
 * search keyword; tapping an order opens QaDetailActivity. Every filter change first updates
 * mQaPostBean or currentCheck and then calls refresh. refresh resets currentPage and goes through
 * load to getTopicOrderList, which builds the request parameters for the view model. One liveData
 * observer in initObserver handles two kinds of response: the tag list, which fills the flow
 * layout, and each order page, which replaces or extends the controller's data depending on
 * currentPage. fetchData loads the tags and the first page with empty filters.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.QaPostBean
import com.selvavik.app.entity.TagItemBean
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
import kotlinx.android.synthetic.main.activity_master_topic_order.*
import org.jetbrains.anko.find

/**
 * Three fields form the screen state that getTopicOrderList reads: currentPage, currentCheck and
 * mQaPostBean. termId holds the chosen tag so that a later keyword search can reuse it.
 */
class MasterTopicOrderActivity : BaseVmActivity<TopicViewModel>() {

    private val controller: TopicOrderListController by lazy { TopicOrderListController() }

    override fun getLayoutId(): Int = R.layout.activity_master_topic_order

    override fun createVm(): TopicViewModel = TopicViewModel()

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("问答订单")
        toolbarLine?.gone()
        initListener()
        initView()
    }

    private fun initView() {
        // Pull-to-refresh starts again from page 1. Load-more asks for the next page, and the
        // observer appends that page because currentPage is then above 1.
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }
        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        // Tapping an order opens the detail screen and passes the item's trid and termID in a
        // TransBean under the "data" extra.
        controller.setBlock {
            val mIntent = Intent(this@MasterTopicOrderActivity, QaDetailActivity::class.java)
            mIntent.putExtra("data", TransBean().apply {
                aValue = it.trid
                bValue = it.termID
            })
            ActivityUtils.startActivity(mIntent)
        }
    }

    /**
     * 0 means no page has been requested yet. load increments the value before every request, so
     * the first request is page 1, and the observer appends only pages above 1.
     */
    internal var currentPage = 0

    /**
     * Example: after pages 1 to 3 are loaded, refresh sets 0 and load makes it 1. The response
     * then replaces the list instead of adding to it.
     */
    fun refresh() {
        currentPage = 0
        this.load()
    }

    fun load() {
        currentPage++
        getOrderList()
    }


    private fun getOrderList() {
        getTopicOrderList()
    }

    /**
     * Both filters are reset to empty strings, which getTopicOrderList skips. With tab 0 selected,
     * the first request carries only ismy and p.
     */
    override fun fetchData() {
        super.fetchData()
        getTagList()
        mQaPostBean = QaPostBean().apply {
            tag = ""
            key = ""
        }
        refresh()
    }

    //获取问答话题列表
    private fun getTagList() {
        vm?.getTagList()
    }


    private fun initListener() {
        mLlIndex1.setOnClickListener {
            switchPage(0)
        }
        mLlIndex2.setOnClickListener {
            switchPage(1)
        }
        mLlIndex3.setOnClickListener {
            switchPage(2)
        }
        mLlIndex4.setOnClickListener {
            switchPage(3)
        }

        // Tapping the selected-tag bar shows the floating tag picker, and tapping the picker's own
        // background hides it again.
        find<MyLinearLayout>(R.id.select_tv_layout)?.singleClickListener {
            find<ConstraintLayout>(R.id.select_float_layout)?.setVisibility(View.VISIBLE)
        }
        find<ConstraintLayout>(R.id.select_float_layout)?.singleClickListener {
            find<ConstraintLayout>(R.id.select_float_layout)?.setVisibility(View.GONE)
        }

        //搜索
        var showSearch = false
        // The click lambda captures showSearch and flips it after each tap. Taps therefore
        // alternate between showing and hiding the search row, the tag bar and mTemp together.
        find<MyFrameLayout>(R.id.mFlSearch)?.run {
            setOnClickListener {
                if (showSearch) {
                    find<MyLinearLayout>(R.id.mLlSearchLayout)?.setVisibility(View.GONE)
                    find<MyLinearLayout>(R.id.select_tv_layout)?.setVisibility(View.GONE)
                    find<View>(R.id.mTemp)?.setVisibility(View.GONE)
                } else {
                    find<MyLinearLayout>(R.id.mLlSearchLayout)?.setVisibility(View.VISIBLE)
                    find<MyLinearLayout>(R.id.select_tv_layout)?.setVisibility(View.VISIBLE)
                    find<View>(R.id.mTemp)?.setVisibility(View.VISIBLE)
                }
                showSearch = !showSearch
            }
        }

        // On the keyboard's search action, a non-empty trimmed keyword replaces the query and
        // keeps the chosen tag from termId, while an empty keyword only shows a toast. Returning
        // false leaves the event unconsumed.
        find<MyEditText>(R.id.mEtKey)?.setOnEditorActionListener { v, actionId, event ->
            val key = find<MyEditText>(R.id.mEtKey).text.toString().trim()
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    if (key.isNullOrEmpty()) {
                        ToastUtils.showShort("请输入问题")
                    } else {
                        KeyboardUtils.hideSoftInput(find<MyEditText>(R.id.mEtKey))
                        mQaPostBean = QaPostBean().apply {
                            this.key = key
                            this.tag = termId
                        }
                        refresh()
                    }

                }
            }
            false
        }

    }

    /**
     * Tapping the active tab does nothing. Otherwise all four tabs are restyled so that only the
     * chosen one gets the highlight colour, the larger text and its indicator image. The list then
     * reloads from page 1 with the new status while keeping the keyword and tag.
     */
    private fun switchPage(i: Int) {
        if (i == currentCheck) return
        currentCheck = i
        find<MyTextView>(R.id.mTvIndex1).setTextColor(Color.parseColor(if (currentCheck == 0) "#FAC095" else "#8E8D93"))
        find<MyTextView>(R.id.mTvIndex1).textSize = if (currentCheck == 0) 17f else 15f
        find<MyImageView>(R.id.mIvIndex1).visibility = if (currentCheck == 0) View.VISIBLE else View.INVISIBLE
        find<MyTextView>(R.id.mTvIndex2).setTextColor(Color.parseColor(if (currentCheck == 1) "#FAC095" else "#8E8D93"))
        find<MyTextView>(R.id.mTvIndex2).textSize = if (currentCheck == 1) 17f else 15f
        find<MyImageView>(R.id.mIvIndex2).visibility = if (currentCheck == 1) View.VISIBLE else View.INVISIBLE
        find<MyTextView>(R.id.mTvIndex3).setTextColor(Color.parseColor(if (currentCheck == 2) "#FAC095" else "#8E8D93"))
        find<MyTextView>(R.id.mTvIndex3).textSize = if (currentCheck == 2) 17f else 15f
        find<MyImageView>(R.id.mIvIndex3).visibility = if (currentCheck == 2) View.VISIBLE else View.INVISIBLE
        find<MyTextView>(R.id.mTvIndex4).setTextColor(Color.parseColor(if (currentCheck == 3) "#FAC095" else "#8E8D93"))
        find<MyTextView>(R.id.mTvIndex4).textSize = if (currentCheck == 3) 17f else 15f
        find<MyImageView>(R.id.mIvIndex4).visibility = if (currentCheck == 3) View.VISIBLE else View.INVISIBLE
        refresh()
    }

    private var mQaPostBean = QaPostBean()

    //获取问答订单列表
    private fun getTopicOrderList() {

        // Example: on tab 2 with tag "5" selected and no keyword, right after refresh, the
        // parameters are ismy=1, tagid=5, status=2 and p=1.
        val param = HashMap<String, String>()
        param["ismy"] = "1"
        if (!TextUtils.isEmpty(mQaPostBean.key)) {
            param["keywords"] = mQaPostBean.key.toString()   //关键字
        }
        if ((!TextUtils.isEmpty(mQaPostBean.tag))) {
            param["tagid"] = mQaPostBean.tag.toString()   //  标签ID
        }
        // Tab 0 sends no status, so tabs 1 to 3 are sent as status values 1 to 3.
        if (currentCheck != 0) {                              //问答订单状态
            param["status"] = currentCheck.toString()
        }
        param["p"] = currentPage.toString()

        vm?.getUserTopicOrderList(param)
    }

    //问答话题列表
    val tagList = ArrayList<TagItemBean>()
    private var currentCheck = 0    //标识状态：默认状态是全部

    override fun initObserver() {
        super.initObserver()
        // One LiveData carries both kinds of response. Each block below runs only when its part is
        // non-null, so tag data and order data are handled independently.
        vm?.liveData?.observe(this, Observer { data ->
            data?.run {
                tagListBean?.run {
                    // The list is cleared and refilled in place because both the adapter and
                    // checkTagItem index into this same tagList.
                    tagList.clear()
                    tagList.addAll(this.list)
                    val tagAdapter = object : TagAdapter<TagItemBean>(tagList) {
                        override fun getView(parent: FlowLayout, position: Int, t: TagItemBean?): View {
                            val tv = LayoutInflater.from(this@MasterTopicOrderActivity).inflate(R.layout.layout_item_topic_tag,
                                find<TagFlowLayout>(R.id.mFlowLayout), false) as TextView
                            tv.text = t?.name
                            return tv
                        }
                    }
                    find<TagFlowLayout>(R.id.mFlowLayout).setJumpXz(true)
                    find<TagFlowLayout>(R.id.mFlowLayout).adapter = tagAdapter
                    // Clicks are consumed by returning true and are passed by position to
                    // checkTagItem.
                    find<TagFlowLayout>(R.id.mFlowLayout).setOnTagClickListener { view, position, parent ->
                        checkTagItem(position)
                        true
                    }
                }
            }
            //问答订单列表
            data?.run {
                topicOrderListBean?.run {
                    // showNoMore receives the page number just requested and the total page count
                    // from the response.
                    controller.showNoMore(currentPage, this.pages)
                    // Page 1 replaces the data and scrolls to the top, with the scroll posted so
                    // it runs after the new data is set. Later pages are appended.
                    if (currentPage > 1) {
                        controller.addData(this.list.toMutableList())
                    } else {
                        controller.setData(this.list.toMutableList())
                        find<MyEpoxyRecyclerView>(R.id.recycler_view).post(object : Runnable {
                            override fun run() {
                                find<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                            }
                        })
                    }
                }
            }


        })
    }

    /**
     * Tag id chosen in the picker. It stays empty until a tag is clicked and is reused by keyword
     * searches.
     */
    private var termId = ""

    /**
     * The index comes from the flow layout's click and must lie within tagList. Picking a tag
     * shows its name in both the floating label and the inline label and hides the picker. It then
     * clears the keyword box and the query keyword and reloads page 1 filtered by that tag.
     */
    internal fun checkTagItem(index: Int) {
        val clickItem = tagList[index]
        // 显示被点击的标签
        val textView = find<TextView>(R.id.select_tv_float)
        textView.setText(clickItem?.name)
        val mSelect = find<TextView>(R.id.select_tv)
        mSelect.setText(clickItem?.name)

        val mSelectLayout = find<ConstraintLayout>(R.id.select_float_layout)
        mSelectLayout?.gone()
        //清空搜索

        find<MyEditText>(R.id.mEtKey)?.text = Editable.Factory.getInstance().newEditable("")
        termId = clickItem?.termID ?: ""
        mQaPostBean = QaPostBean().apply {
            tag = clickItem?.termID
            this.key = ""
        }
        refresh()
    }
}
