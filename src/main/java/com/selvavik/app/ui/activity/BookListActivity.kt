/*
 * Shows a paged, two-column list of books that can be filtered by a title menu entry, a typed
 * keyword or a tag. Each filter change builds a new QaPostBean in mPostBean and calls refresh,
 * which resets the page counter and goes through loadData and getBookList to vm.getBookList. The
 * observer on vm.liveData then replaces or appends the list items depending on the page, updates
 * the refresh layout's load-more state, and rebuilds the tag flow layout whenever tag results
 * arrive. The menu entries come from two fixed entries plus terms read through getG_STERM_ID and
 * getG_STERM_NAME, and the selected entry's chart/value pair is the base of every query.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.BookItemAdapter
import com.selvavik.app.adapter.TitleMenuAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.QaPostBean
import com.selvavik.app.entity.TagItemBean
import com.selvavik.app.entity.TitleMenuBean
import com.selvavik.app.ext.getG_STERM_ID
import com.selvavik.app.ext.getG_STERM_NAME
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.BookViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyRecycleView
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.flow.FlowLayout
import com.selvavik.app.view.flow.TagAdapter
import com.selvavik.app.view.flow.TagFlowLayout

class BookListActivity : BaseVmActivity<BookViewModel>() {

    private val mBookItemAdapter by lazy { BookItemAdapter() }
    /**
     * Holds 0 until a request is made; loadData increments it before each request, so the first
     * request sends p=1, and the observer uses 1 to tell a fresh list from an appended page.
     */
    private var currentPage = 0
    private val tagList = arrayListOf<TagItemBean>()
    private val mTitleMenuAdapter by lazy { TitleMenuAdapter() }
    /**
     * The selected entry is marked only by its isSelect flag; the two fixed entries use index 0
     * and 1, and term entries start at 2.
     */
    private val mTitleList = arrayListOf<TitleMenuBean>()
    /**
     * The current query; getBookList asserts that chart and value are non-null, so it must be set
     * before refresh or loadData runs.
     */
    private var mPostBean: QaPostBean? = null
    /**
     * Flipped by every tap on the search button to toggle the search panel.
     */
    private var showSearch = false

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("查宝典")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initData()
        initView()
    }

    override fun fetchData() {
        super.fetchData()
        //显示页面
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        // The first fixed entry starts selected and matches the istui=1 default query that
        // initData sends.
        mTitleList.add(TitleMenuBean(0, "精选", "istui", "1", true))
        mTitleList.add(TitleMenuBean(1, "最新", "isnew", "1", false))
        val g_STERM_ID = getG_STERM_ID(this)
        val g_STERM_NAME = getG_STERM_NAME(this)
        // Example: ids "5|7" with names "A|B" add entries at index 2 and 3 with termid values 5
        // and 7. If the two split lists differ in length, or only one string contains "|", no term
        // entry is added.
        if (g_STERM_ID.isNotEmpty() && g_STERM_NAME.isNotEmpty()) {
            if (g_STERM_ID.contains("|") && g_STERM_NAME.contains("|")) {
                val termIdList = g_STERM_ID.split("|")
                val termNameList = g_STERM_NAME.split("|")
                if (termIdList.size == termNameList.size) {
                    for (i in termIdList.indices) {
                        mTitleList.add(
                            TitleMenuBean(
                                i + 2, termNameList[i], "termid", termIdList[i], false
                            )
                        )
                    }
                }
            } else if (!g_STERM_ID.contains("|") && !g_STERM_NAME.contains("|")) {
                // A single term without separators becomes the one entry at index 2.
                mTitleList.add(
                    TitleMenuBean(
                        2, g_STERM_NAME, "termid", g_STERM_ID, false
                    )
                )
            }
        }
    }

    private fun getBookList() {
        val map = hashMapOf<String, String>()
        // The chart string is the parameter name and value is its value, for example istui=1 or
        // termid=5.
        map[mPostBean?.chart!!] = mPostBean?.value!!
        if (!mPostBean?.key.isNullOrEmpty()) {
            map["keywords"] = mPostBean?.key!!
        }
        if (!mPostBean?.tag.isNullOrEmpty()) {
            map["tagid"] = mPostBean?.tag!!
        }
        map["p"] = "$currentPage"
        vm?.getBookList(map)
    }


    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<BookViewModel.BookUiModel> {
            override fun onChanged(model: BookViewModel.BookUiModel?) {
                model?.bookListBean?.run {
                    //隐藏页面
                    hideViewLoadSir()
                    // pages comes from the returned bean; with pages=3, the reply for the third
                    // page turns off further load-more.
                    if (currentPage >= pages) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(true)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                    }

                    // A refresh is only finished when one is running, such as after a pull-down.
                    if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isRefreshing == true) {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                    }

                    // Page 1 replaces the whole list, so any filter change or refresh drops
                    // earlier results.
                    if (currentPage == 1) {
                        mBookItemAdapter.setList(list)
                    } else {
                        mBookItemAdapter.addData(list)
                    }
                }

                // Every tag reply clears and refills tagList, then installs a new adapter, so tag
                // positions always index into the latest list.
                model?.tagListBean?.run {
                    tagList.clear()
                    tagList.addAll(list)
                    val tagLayoutAdapter = object : TagAdapter<TagItemBean>(tagList) {
                        override fun getView(parent: FlowLayout?, position: Int, t: TagItemBean?): View {
                            // The flow layout is passed only for layout params; false keeps the
                            // inflated view from being attached, and the adapter returns it.
                            val tv = LayoutInflater.from(this@BookListActivity)
                                .inflate(
                                    R.layout.layout_item_topic_tag,
                                    findViewById<TagFlowLayout>(R.id.mFlowLayout),
                                    false
                                ) as TextView
                            tv.text = t?.name
                            return tv
                        }
                    }
                    findViewById<TagFlowLayout>(R.id.mFlowLayout).setJumpXz(true)
                    findViewById<TagFlowLayout>(R.id.mFlowLayout).adapter = tagLayoutAdapter
                    findViewById<TagFlowLayout>(R.id.mFlowLayout)
                        .setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                            // Returning true consumes the tap after the tag query is started.
                            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                                checkTagItem(position)
                                return true
                            }
                        })
                }
            }
        })
    }

    /**
     * Shows the tag name in both labels, closes the floating picker and clears the keyword, so a
     * tag query and a keyword query are never sent together. The loop keeps the last selected menu
     * entry, and nothing is requested when none is selected.
     */
    private fun checkTagItem(position: Int) {
        val tagBean = tagList[position]
        findViewById<MyTextView>(R.id.select_tv_float).text = tagBean.name
        findViewById<MyTextView>(R.id.select_tv).text = tagBean.name
        findViewById<ConstraintLayout>(R.id.select_float_layout)?.gone()
        findViewById<MyEditText>(R.id.mEtKey).text = Editable.Factory.getInstance().newEditable("")
        var menuBean: TitleMenuBean? = null
        for (item in mTitleList) {
            if (item.isSelect) {
                menuBean = item
            }
        }
        if (menuBean != null) {
            val bean = QaPostBean()
            bean.chart = menuBean.chart!!
            bean.value = menuBean.chartValue!!
            bean.key = ""
            bean.tag = tagBean.termID
            mPostBean = bean
            refresh()
        }
    }

    private fun initView() {

        // Shows or hides the search bar, the tag label row and mTemp together, based on the state
        // before the tap.
        findViewById<MyFrameLayout>(R.id.mFlSearch).setOnClickListener {
            if (showSearch) {
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.GONE
                findViewById<MyLinearLayout>(R.id.select_tv_layout).visibility = View.GONE
                findViewById<View>(R.id.mTemp).visibility = View.GONE
            } else {
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.VISIBLE
                findViewById<MyLinearLayout>(R.id.select_tv_layout).visibility = View.VISIBLE
                findViewById<View>(R.id.mTemp).visibility = View.VISIBLE
            }
            showSearch = !showSearch
        }
        findViewById<MyLinearLayout>(R.id.select_tv_layout)?.singleClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.visibility = View.VISIBLE
        }
        findViewById<ConstraintLayout>(R.id.select_float_layout)?.singleClickListener {
            findViewById<ConstraintLayout>(R.id.select_float_layout)?.visibility = View.GONE
        }
        // Only the IME search action triggers a query, and an empty trimmed text only shows a
        // toast. The query keeps the selected menu entry's chart/value, sets the keyword and
        // clears the tag. Returning false leaves the event to the default handling.
        findViewById<MyEditText>(R.id.mEtKey).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val s = findViewById<MyEditText>(R.id.mEtKey).text.toString().trim()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showShort("请输入宝典关键字")
                    } else {
                        KeyboardUtils.hideSoftInput(this@BookListActivity)
                        var menuBean: TitleMenuBean? = null
                        for (item in mTitleList) {
                            if (item.isSelect) {
                                menuBean = item
                            }
                        }
                        if (menuBean != null) {
                            val bean = QaPostBean()
                            bean.chart = menuBean.chart!!
                            bean.value = menuBean.chartValue!!
                            bean.key = s
                            bean.tag = ""
                            mPostBean = bean
                            refresh()
                        }
                    }
                }
                return false
            }
        })
        findViewById<MyRecycleView>(R.id.mRvTitle).layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        findViewById<MyRecycleView>(R.id.mRvTitle).adapter = mTitleMenuAdapter
        mTitleMenuAdapter.setList(mTitleList)
        // Marks only the entry whose index matches the tapped one and re-submits the list to
        // redraw it. The new query drops both keyword and tag, and the search bar is closed and
        // cleared.
        mTitleMenuAdapter.setOnTitleMenuItemClickListener(object : TitleMenuAdapter.OnTitleMenuItemClickListener {
            override fun clickItem(item: TitleMenuBean) {
                for (bean in mTitleList.withIndex()) {
                    bean.value.isSelect = bean.index == item.index
                }
                mTitleMenuAdapter.setList(mTitleList)
                val bean = QaPostBean()
                bean.chart = item.chart
                bean.value = item.chartValue
                bean.key = ""
                bean.tag = ""
                mPostBean = bean
                refresh()
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.GONE
                findViewById<View>(R.id.mTemp).visibility = View.GONE
                findViewById<MyEditText>(R.id.mEtKey).text = Editable.Factory.getInstance().newEditable("")
            }
        })

        // Pull-down restarts at page 1, while load-more asks for the next page with the same
        // mPostBean.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnLoadMoreListener {
            loadData()
        }
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)
            .layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).adapter = mBookItemAdapter
        findViewById<MyImageView>(R.id.mIvAdd)?.singleClickListener {
            ActivityUtils.startActivity(AddBookActivity::class.java)
        }
    }

    /**
     * Resetting to 0 makes the following loadData request page 1, which the observer treats as a
     * replacement.
     */
    private fun refresh() {
        currentPage = 0
        loadData()
    }

    private fun loadData() {
        currentPage++
        getBookList()
    }

    /**
     * Asks for the tags and sends the default istui=1 query with no keyword or tag. It runs before
     * initView attaches the list adapter and listeners.
     */
    private fun initData() {
        getTagList()
        val bean = QaPostBean()
        bean.chart = "istui"
        bean.value = "1"
        bean.key = ""
        bean.tag = ""
        mPostBean = bean
        refresh()
    }

    private fun getTagList() {
        vm?.getTagList()
    }

    override fun createVm(): BookViewModel {
        return BookViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_list
    }


}
