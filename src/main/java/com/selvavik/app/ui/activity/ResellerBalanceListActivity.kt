/*
 * Shows a paged balance log with two tabs that select the log type. Switching tabs,
 * pull-to-refresh and load-more all go through refresh and load, which set currentPage before
 * asking the view model for that page. The observer reads the same currentPage when the response
 * arrives. Page 1 replaces the controller's data and scrolls to the top, and later pages are
 * appended. The intent's TransBean supplies the header text.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.BalanceController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class ResellerBalanceListActivity : BaseVmActivity<MineViewModel>() {
    private var mTransBean: TransBean? = null
    /**
     * This is the selected tab, either 1 or 2, and it is sent as the "type" parameter of each
     * request.
     */
    private var mCurrentIndex = 1
    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun fetchData() {
        super.fetchData()
        // The cast is to a non-null TransBean, so the caller must pass a "data" extra.
        mTransBean = intent.getSerializableExtra("data") as TransBean
        showViewLoadSir(findViewById<MyFrameLayout>(R.id.mTempLayout))
        refresh()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("太极铢")
        findViewById<View>(R.id.toolbarLine)?.gone()
        // The header text comes from the bean's aValue, and it stays empty if mTransBean has not
        // been set yet.
        findViewById<MyTextView>(R.id.tv_text).text = mTransBean?.aValue
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            load()
        }
        // The controller gets the refresh layout, presumably so that showNoMore can end loading or
        // disable load-more.
        controller.setRefreshLayout(findViewById(R.id.smartRefreshLayout))
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(
            controller
        )
        initListener()
    }

    private fun initListener() {
        findViewById<MyLinearLayout>(R.id.mLlIndex1).setOnClickListener {
            // Tapping the tab that is already selected does nothing, so it causes no second
            // reload.
            if (mCurrentIndex != 1) {
                mCurrentIndex = 1
                switchIndex()
            }
        }
        findViewById<MyLinearLayout>(R.id.mLlIndex2).setOnClickListener {
            if (mCurrentIndex != 2) {
                mCurrentIndex = 2
                switchIndex()
            }
        }
        findViewById<MyTextView>(R.id.how_use)?.singleClickListener {
            startWebViewActivity(
                this@ResellerBalanceListActivity,
                "https://www.appsite.example/YBK/Index/newsShow/nid/YBK62A2B80B07FEE"
            )
        }
        findViewById<MyTextView>(R.id.go_pay)?.singleClickListener {
            ActivityUtils.startActivity(this, YZTopUpActivity::class.java)
        }
    }

    /**
     * This is the page number the observer relies on to tell the first page from later ones.
     */
    var currentPage = 1
    fun refresh() {
        // Setting the page to 0 lets load increment it, so refresh always requests page 1: refresh
        // gives 0 and then 1, and a following load-more gives 2.
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getBalanceList()
    }

    private fun getBalanceList() {
        // The page number is sent under the key "data", alongside the tab index as "type".
        vm?.getResellerFinanceLog(hashMapOf("type" to mCurrentIndex.toString(), "data" to currentPage.toString()))
    }

    private val controller: BalanceController by lazy {
        BalanceController()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, { uiModel ->
            uiModel?.let {
                uiModel.resellerBalanceListBean?.let { list ->
                    hideViewLoadSir()
                    findViewById<MyFrameLayout>(R.id.mTempLayout).gone()
                    // The current page and the total page count both go to the controller, which
                    // decides from them whether more pages remain.
                    controller.showNoMore(currentPage, list.pages)
                    // For example, with currentPage 2 the rows are appended, and after a refresh
                    // (currentPage 1) they replace the list.
                    if (currentPage > 1) {
                        controller.addData(list.list.toMutableList())
                    } else {
                        controller.setData(list.list.toMutableList())
                        // The scroll is posted so that it runs after the RecyclerView has handled
                        // the new models.
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                            findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(
                                0
                            )
                        }
                    }
                }
            }
        })
    }

    private fun switchIndex() {
        // Each tab is styled by whether it is selected: the selected one gets the accent color,
        // 17sp text and a visible indicator, and the other gets grey, 15sp text and an invisible
        // indicator that still keeps its space.
        findViewById<MyTextView>(R.id.mTvIndexTop1).setTextColor(Color.parseColor(if (mCurrentIndex == 1) "#02C392" else "#666666"))
        findViewById<MyTextView>(R.id.mTvIndexTop1).setTextSize(TypedValue.COMPLEX_UNIT_SP, if (mCurrentIndex == 1) 17f else 15f)
        findViewById<MyImageView>(R.id.mIvIndexBottom1).visibility = if (mCurrentIndex == 1) View.VISIBLE else View.INVISIBLE
        findViewById<MyTextView>(R.id.mTvIndexTop2).setTextColor(Color.parseColor(if (mCurrentIndex == 2) "#02C392" else "#666666"))
        findViewById<MyTextView>(R.id.mTvIndexTop2).setTextSize(TypedValue.COMPLEX_UNIT_SP, if (mCurrentIndex == 2) 17f else 15f)
        findViewById<MyImageView>(R.id.mIvIndexBottom2).visibility = if (mCurrentIndex == 2) View.VISIBLE else View.INVISIBLE
        //加载数据
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_re_balance_list
    }
}
