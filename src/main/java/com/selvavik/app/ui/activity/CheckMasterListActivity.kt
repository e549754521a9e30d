/*
 * Shows a paged list of teachers for one term, lets the user toggle any number of them, and hands
 * the chosen ones back to the screen that opened it. fetchData reads the incoming TransBean, and
 * refresh then asks MasterViewModel for page 1. Each response arrives through the liveData
 * observer, which replaces the rows on page 1, appends them on later pages, and updates the
 * SmartRefreshLayout's refresh and load-more states. masterList is shared by the observer, the
 * check listener and the confirm button, so it has to mirror the adapter's rows. On confirm, the
 * checked ids and names are joined into one TransBean and returned with result code 1002.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.CheckMasterListAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView

class CheckMasterListActivity : BaseVmActivity<MasterViewModel>() {

    private val mCheckMasterListAdapter by lazy { CheckMasterListAdapter() }

    /**
     * Set from the "data" extra; its aValue is sent as "termid" with every page request.
     */
    private var mTermBean: TransBean? = null

    /**
     * Every row loaded so far, across all pages; check state is flipped here and the adapter is
     * reset from it.
     */
    val masterList = arrayListOf<MasterItemBean>()

    /**
     * Number of the last page requested; 0 means none yet. loadList increments it before sending,
     * so the first request is page 1.
     */
    var currentPage = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_check_master
    }

    override fun fetchData() {
        super.fetchData()
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The loading state covers the refresh layout until the observer's first result calls
        // hideViewLoadSir.
        showViewLoadSir(smartRefreshLayout)
        mTermBean = intent.getSerializableExtra("data") as TransBean
        if (mTermBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        refresh()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, object : Observer<MasterViewModel.MasterUiModel?> {
            override fun onChanged(masterUiModel: MasterViewModel.MasterUiModel?) {
                masterUiModel?.let {
                    masterUiModel.materListBean?.let {
                        val mTermListBean = it
                        hideViewLoadSir()
                        // Load-more is turned off once the last requested page reaches the total
                        // page count, e.g. pages = 3 and currentPage = 3; below that it stays
                        // enabled.
                        if (currentPage >= mTermListBean.pages) {
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(true)
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()//完成加载并标记没有更多数据
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(false)
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore() //完成加载
                        }
                        // finishRefresh is only needed when a pull-to-refresh is running; the
                        // first load from fetchData does not start one.
                        if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)!=null && findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).isRefreshing) {
                            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh() //完成刷新
                        }
                        // Page 1 means a refresh, so the old rows are dropped. The scroll to the
                        // top is posted so that it runs after the new list has been handed to the
                        // view.
                        if (currentPage == 1) {
                            masterList.clear()
                            masterList.addAll(mTermListBean.list)
                            mCheckMasterListAdapter.setList(masterList)
                            findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post(Runnable {
                                findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                            })
                        } else {
                            // Later pages are added to both masterList and the adapter so the two
                            // stay in the same order.
                            masterList.addAll(mTermListBean.list)
                            mCheckMasterListAdapter.addData(mTermListBean.list)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("指定老师")
        findViewById<MyTextView>(R.id.mTvSearch).isFocusable = true
        findViewById<MyTextView>(R.id.mTvSearch).isFocusableInTouchMode = true
        findViewById<MyTextView>(R.id.mTvSearch).requestFocus()
        findViewById<MyTextView>(R.id.mTvSearch).requestFocusFromTouch()

        // A pull restarts from page 1, and a swipe up asks for the next page.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { refresh() }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { loadList() }

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).adapter = mCheckMasterListAdapter

        mCheckMasterListAdapter.setOnMasterItemCheckListener(object : CheckMasterListAdapter.OnMasterItemCheckListener {
            override fun selectItem(bean: MasterItemBean) {
                // Every row whose uid matches is toggled, then the adapter is reset from
                // masterList to redraw the check marks.
                for (masterItem in masterList) {
                    if (TextUtils.equals(masterItem?.uid, bean.uid)) {
                        masterItem?.isCheck = !masterItem?.isCheck!!
                    }
                }
                mCheckMasterListAdapter.setList(masterList)
            }
        })


        /**
         * 确定
         */
        findViewById<MyTextView>(R.id.mTvSure).singleClickListener {
            // The first checked row starts each string and later rows are appended, with "|"
            // between ids and a space between names; e.g. uids 5 and 9 give "5|9".
            var mUidStr = ""
            var mUNameStr = ""
            for (masterItem in masterList) {
                if (masterItem?.isCheck!!) {
                    if (TextUtils.isEmpty(mUidStr)) {
                        mUidStr = masterItem.uid.toString()
                        mUNameStr = masterItem.byName.toString()
                    } else {
                        mUidStr += "|" + masterItem.uid.toString()
                        mUNameStr += " " + masterItem.byName.toString()
                    }
                }
            }
            // With nothing checked, the screen stays open and only shows a toast.
            if (TextUtils.isEmpty(mUidStr)) {
                ToastUtils.showShort("请指定老师")
                return@singleClickListener
            }
            var mTransBean = TransBean().apply {
                aValue = mUidStr
                bValue = mUNameStr
            }
            val intent = Intent().apply {
                putExtra("data", mTransBean) //给返回页面赋值
            }
            // The caller receives aValue as the joined ids and bValue as the joined names.
            setResult(1002, intent)
            this@CheckMasterListActivity.finish()
        }

        findViewById<MyTextView>(R.id.mTvSearch)?.singleClickListener {
        }
    }

    /**
     * Sends type "1", the page number and the term id; the counter is bumped before the response,
     * so the observer compares against the page just asked for.
     */
    private fun loadList() {
        currentPage++
        val params = java.util.HashMap<String, String>()
        params["type"] = "1"
        params["p"] = currentPage.toString()
        params["termid"] = mTermBean?.aValue.toString()
        vm?.getMasterList(params)
    }

    private fun refresh() {
        // Resetting to 0 makes loadList request page 1, which the observer treats as a full
        // replace.
        currentPage = 0
        loadList()
    }

    override fun createVm(): MasterViewModel = MasterViewModel()
}
