/*
 * Balance ledger screen with two tabs, selected by codes 1035 and 24, showing a paged list of
 * finance log entries. refresh() sets the page to 0 and load() increments it before requesting, so
 * every refresh asks for page 1 and each load-more asks for the next page. The observer replaces
 * the list and scrolls to the top for page 1, and appends for later pages. The list refreshes on
 * every onResume and on every tab switch. The top-up button is hidden while the audit switch is
 * on.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.epoxy.controller.BalanceController
import com.selvavik.app.ext.getG_BALANCE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startTopUpActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import java.util.HashMap

class BalanceListActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Sent to the server as "ftype". 1035 is the first tab, 24 is the second, and the first tab is
     * selected at start.
     */
    private var mCurrentIndex = 1035
    /**
     * Sent as "p". It is read again when the response arrives, to decide between replacing and
     * appending.
     */
    var currentPage = 1
    private val controllerLazy by lazy { BalanceController() }
    internal val controller: BalanceController get() = controllerLazy

    override fun getLayoutId() =
        R.layout.activity_balance_list

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun fetchData() {
        super.fetchData()
        // A loading placeholder stays over mTempLayout until the first list response hides it.
        showViewLoadSir(findViewById<MyFrameLayout>(R.id.mTempLayout))
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 each time the screen returns to the foreground, for example after coming
        // back from top-up.
        refresh()
    }

    override fun onCreateV(saveInstance: Bundle?) {
        sTitle("余额")
        findViewById<View>(R.id.toolbarLine)?.gone()
        // The balance text is read from stored state only here, so it is not refreshed on resume.
        findViewById<MyTextView>(R.id.tv_text).text = getG_BALANCE(this)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            load()
        }
        controller.setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        initListener()
        if (isAuditSwitch(this)) {
            findViewById<MyTextView>(R.id.go_pay).gone()
        } else {
            findViewById<MyTextView>(R.id.go_pay).visible()
        }
    }

    private fun initListener() {
        findViewById<MyLinearLayout>(R.id.mLlIndex1).setOnClickListener {
            // Tapping the tab that is already selected does nothing, so it does not trigger a
            // reload.
            if (mCurrentIndex != 1035) {
                mCurrentIndex = 1035
                switchIndex()
            }
        }
        findViewById<MyLinearLayout>(R.id.mLlIndex2).setOnClickListener {
            if (mCurrentIndex != 24) {
                mCurrentIndex = 24
                switchIndex()
            }
        }
        findViewById<MyTextView?>(R.id.go_pay)?.singleClickListener {
            startTopUpActivity(ActivityUtils.getTopActivity(), 0)
        }
    }


    fun refresh() {
        // Set to 0 rather than 1 because load() increments first: refresh gives 0, then 1, so page
        // 1 is requested.
        currentPage = 0
        load()
    }


    fun load() {
        // Example: after page 1 is shown, a pull-up makes this 2 and the result is appended.
        currentPage++
        getBalanceList()
    }


    private fun getBalanceList() {
        val map: MutableMap<String, String> = HashMap()
        map["ftype"] = mCurrentIndex.toString()
        map["p"] = currentPage.toString()
        vm?.getUserFinanceLog(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.run {
                balanceListBean?.run {
                    hideViewLoadSir()
                    findViewById<MyFrameLayout?>(R.id.mTempLayout)?.gone()
                    // Gives the controller the current page and the total page count, so it can
                    // end load-more on the last page.
                    controller.showNoMore(currentPage, pages)
                    if (currentPage > 1) {
                        controller.addData(list.toMutableList())
                    } else {
                        controller.setData(list.toMutableList())
                        // The scroll is posted so it runs after the recycler has taken the new
                        // models.
                        findViewById<MyEpoxyRecyclerView?>(R.id.recycler_view)?.post {
                            findViewById<MyEpoxyRecyclerView?>(R.id.recycler_view)?.scrollToPosition(0)
                        }
                    }
                }
            }
        })
    }

    /**
     * 切换当前下标
     */
    private fun switchIndex() {
        // The selected tab is drawn green at 17sp with its underline visible. The other tab is
        // grey at 15sp with its underline INVISIBLE, so the layout keeps its space.
        findViewById<MyTextView>(R.id.mTvIndexTop1).setTextColor(Color.parseColor(if (mCurrentIndex == 1035) "#02C392" else "#666666"))
        findViewById<MyTextView>(R.id.mTvIndexTop1).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (mCurrentIndex == 1035) 17f else 15f
        )
        findViewById<MyImageView>(R.id.mIvIndexBottom1).visibility = if (mCurrentIndex == 1035) View.VISIBLE else View.INVISIBLE
        findViewById<MyTextView>(R.id.mTvIndexTop2).setTextColor(Color.parseColor(if (mCurrentIndex == 24) "#02C392" else "#666666"))
        findViewById<MyTextView>(R.id.mTvIndexTop2).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (mCurrentIndex == 24) 17f else 15f
        )
        findViewById<MyImageView>(R.id.mIvIndexBottom2).visibility = if (mCurrentIndex == 24) View.VISIBLE else View.INVISIBLE
        // Switching tabs reloads from page 1 using the new ftype.
        refresh()
    }
}
