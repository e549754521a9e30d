/*
 * Shows a paginated three-column grid of terms, filtered by a horizontal row of tabs and an
 * optional keyword search. A tab click or a search builds a new filter in mPostBean and calls
 * refresh, which resets currentPage. loadData then advances the page, and getTermList sends the
 * filter and page number to the view model. The observer on vm.liveData replaces the grid when the
 * page is 1 and appends otherwise. It also tells the refresh layout whether more pages remain.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.QuestionTypeAdapter
import com.selvavik.app.adapter.TitleMenuAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.QaPostBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TitleMenuBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getG_STERM_ID
import com.selvavik.app.ext.getG_STERM_NAME
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyRecycleView
import java.io.Serializable

/***
 * 术语列表
 */
class TermListActivity: BaseVmActivity<HomeViewModel>() {

    /**
     * Number of the last page requested; it stays 0 until the first request, and refresh sets it
     * back to 0 so that the next request is page 1.
     */
    private var currentPage = 0
    /**
     * Tracks whether the search panel is open, so each tap on the search button flips it.
     */
    private var showSearch  = false
    /**
     * Current filter; its chart and value become one query pair, and a non-empty key becomes the
     * keywords parameter.
     */
    private var mPostBean   : QaPostBean? = null

    private val mTitleMenuAdapter by lazy { TitleMenuAdapter() }
    private val mQuestionTypeAdapter by lazy { QuestionTypeAdapter() }
    /**
     * The tab list; each bean's index must equal its position, because the tab click handler
     * selects the bean whose index matches the clicked bean's index.
     */
    private val mTitleList = arrayListOf<TitleMenuBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_term_list
    }

    override fun createVm(): HomeViewModel? {
        return HomeViewModel()
    }

    /**
     * initView wires listeners and adapters before initData issues the first request with the hot
     * filter.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("术语列表")
        findViewById<View>(R.id.toolbarLine)?.gone()
        initView()
        initData()
    }


    /**
     * Shows the loading placeholder over the refresh layout, then builds the tabs, which always
     * start with the selected hot tab at index 0.
     */
    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(findViewById(R.id.smartRefreshLayout))

        mTitleList.add(TitleMenuBean(0,"热门","hot","1",true))
        //这里先判断是否是审核开关打开状态,如果打开不加载
        val ids = getG_STERM_ID(this)
        val names = getG_STERM_NAME(this)
        // When the audit switch is on, only the hot tab exists. Otherwise the stored ids and names
        // are paired: for "12|15" and "A|B" this adds tab 1 "A" with value 12 and tab 2 "B" with
        // value 15.
        if (!isAuditSwitch(this)){
            if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(names)){
                if (ids.contains("|") && names.contains("|")){
                    val termIds = ids.split("|")
                    val termNames = names.split("|")
                    //判断是否相等
                    if (termIds.size == termNames.size){
                        termIds.forEachIndexed { index, _ ->
                            mTitleList.add(
                                TitleMenuBean(index+1, termNames[index], "termid", termIds[index], false)
                            )
                        }
                    }
                }else if (!ids.contains("|") && !names.contains("|")){
                    // A single id and name without "|" give exactly one extra tab at index 1.
                    mTitleList.add(
                        TitleMenuBean(1, names, "termid",ids, false)
                    )
                }
            }
        }
    }

    private fun initView() {
        // The search panel and mTemp are always shown or hidden together.
        findViewById<MyFrameLayout>(R.id.mFlSearch).setOnClickListener{
            if (showSearch){
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.GONE
                findViewById<View>(R.id.mTemp).visibility = View.GONE
            }else{
                findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.VISIBLE
                findViewById<View>(R.id.mTemp).visibility = View.VISIBLE
            }
            showSearch = !showSearch
        }

        // Only the search action on the keyboard starts a query. Returning false lets the editor
        // go on with its default handling.
        findViewById<MyEditText>(R.id.mEtKey).setOnEditorActionListener{ _: TextView, actionId: Int, _: KeyEvent? ->
            //获取当前编辑的内容
            val content = findViewById<MyEditText>(R.id.mEtKey).text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入搜索内容")
                } else{
                    KeyboardUtils.hideSoftInput(this@TermListActivity)
                    //获取是哪一个
                    var menuBean: TitleMenuBean? = null
                    // The loop keeps the last selected tab. If no tab is selected, no filter is
                    // built and no request is made.
                    for (item in mTitleList) {
                        if (item.isSelect) {
                            menuBean = item
                        }
                    }
                    if (menuBean != null) {
                        // The keyword search stays inside the selected tab's chart and value
                        // rather than searching across all terms.
                        mPostBean = QaPostBean().apply {
                            chart = menuBean?.chart.toString()
                            value = menuBean?.chartValue.toString()
                            key = content
                        }
                        refresh()
                    }
                }
            }
            false
        }



        val titleRv = findViewById<MyRecycleView>(R.id.mRvTitle)
        titleRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        titleRv.adapter   = mTitleMenuAdapter
        mTitleMenuAdapter.setList(mTitleList)
        mTitleMenuAdapter.setOnTitleMenuItemClickListener(
            object : TitleMenuAdapter.OnTitleMenuItemClickListener {
                override fun clickItem(bean: TitleMenuBean) {
                    // Makes the clicked tab the only one selected, then redraws the row.
                    mTitleList.forEachIndexed {index, item->
                        item.isSelect = index == bean.index
                    }
                    mTitleMenuAdapter.setList(mTitleList)

                    // Switching tabs drops any keyword, so the new tab starts unfiltered from page
                    // 1.
                    mPostBean = QaPostBean().apply {
                        chart = bean.chart
                        value = bean.chartValue
                        key = ""
                    }
                    refresh()

                    findViewById<MyLinearLayout>(R.id.mLlSearchLayout).visibility = View.GONE
                    findViewById<View>(R.id.mTemp).visibility = View.GONE
                    // Clears the search box so the panel opens empty next time.
                    findViewById<MyEditText>(R.id.mEtKey).setText(Editable.Factory.getInstance().newEditable(""))
                }
            }
        )

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.apply {
            // Pull-to-refresh reloads from page 1 using the current filter.
            setOnRefreshListener {
                refresh()
            }
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.apply {
            // Load more requests currentPage plus one with the same filter.
            setOnLoadMoreListener {
                loadData()
            }
        }

        val recyclerView: MyEpoxyRecyclerView = findViewById(R.id.recycler_view)
        //设置为3列
        recyclerView.layoutManager = GridLayoutManager(this,3)
        recyclerView.adapter = mQuestionTypeAdapter
        mQuestionTypeAdapter.setOnQueTypeCheckListener(object : QuestionTypeAdapter.OnQueTypeCheckListener {
            override fun clickItem(content: TermItemBean) {
                val termIntent = Intent(this@TermListActivity,TermDetailsActivity::class.java)
                // Opens the details screen with the term's tid carried as aValue under "data". The
                // cast makes Kotlin choose the Serializable overload of putExtra.
                termIntent.putExtra("data",TransBean().apply { aValue = content.tid } as Serializable)
                ActivityUtils.startActivity(termIntent)
            }
        })
    }

    private fun refresh() {
        currentPage = 0
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The page counter is advanced before the request is sent, so the observer compares
        // against the page that was asked for.
        currentPage++
        getTermList()
    }

    /**
     * 获取术语列表
     */
    private fun getTermList() {
        //判断是首次加载还是筛选
        val searchMap = HashMap<String,String>().apply {
            // The filter becomes a single key-value pair, for example hot=1 together with p=1 on
            // the first load.
            put(mPostBean?.chart.toString(), mPostBean?.value.toString())
            if (!TextUtils.isEmpty(mPostBean?.key)){
                put("keywords", mPostBean?.key.toString())
            }
            // p is the 1-based page number.
            put("p", currentPage.toString())
        }
        vm?.getTermList(searchMap)
    }

    private fun initData() {
        mPostBean = QaPostBean().apply {
            chart = "hot"
            value = "1"
        }
        refresh()
    }


    override fun initObserver() {
        super.initObserver()
        // Runs on each emission. If the model or its termInfoList is null, nothing is updated and
        // the loading placeholder stays.
        vm?.liveData?.observe(this
        ) { model ->
            val termInfoList = model?.termInfoList

            termInfoList?.let {
                hideViewLoadSir()
                // With 3 pages in total, the response to page 3 gives 3 >= 3, so load more is
                // closed with no more data. Pages 1 and 2 leave it open.
                if (currentPage >= termInfoList.pages){
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(true)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()
                }else{
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
                }

                //刷新隐藏掉
                if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isRefreshing == true){
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                }

                // Page 1 means a fresh query, so the grid is replaced. Later pages are appended
                // below the items already shown.
                if (currentPage == 1){
                    mQuestionTypeAdapter.setList(it.list)
                }else{
                    mQuestionTypeAdapter.addData(it.list)
                }
            }
        }
    }

}
