/*
 * Shows a paged list of teachers, lets the user select one, and returns that choice to the caller
 * as a TransBean. fetchData reads the incoming TransBean and calls refresh. refresh and loadList
 * ask MasterViewModel for a page, using currentPage. The LiveData observer then fills masterList
 * and the adapter, and drives the refresh layout's refresh and load-more states. The tap listener
 * keeps at most one teacher checked. The confirm button sends the checked teacher back with
 * setResult.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.EWCheckMasterListAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView

class EWCheckMasterActivity : BaseVmActivity<MasterViewModel>() {

    /**
     * Incoming extra whose aValue is sent as the termid of every list request.
     */
    private var mTransBean: TransBean? = null

    private val mCheckMasterListAdapter by lazy {
        EWCheckMasterListAdapter()
    }

    /**
     * Number of the last page requested. refresh sets it to 0, so the first request asks for p=1.
     */
    var currentPage = 0

    /**
     * Holds the same rows as the adapter; the isCheck flags on these items are the selection state
     * that the confirm button reads.
     */
    val masterList = arrayListOf<MasterItemBean>()

    override fun fetchData() {
        super.fetchData()
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        showViewLoadSir(smartRefreshLayout)
        // The caller passes its TransBean under the same "data" key that this screen uses for its
        // result.
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }

        refresh()

    }

    override fun createVm(): MasterViewModel = MasterViewModel()

    override fun onCreateV(savedInstanceState: Bundle?) {

        sTitle("指定老师")

        findViewById<View>(R.id.toolbarLine)?.gone()

        // Pull-to-refresh starts again from page 1, while load-more asks for the page after
        // currentPage.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            loadList()
        }

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@EWCheckMasterActivity)
            adapter = mCheckMasterListAdapter

        }

        mCheckMasterListAdapter.setOnMasterItemCheckListener(object :
            EWCheckMasterListAdapter.OnMasterItemCheckListener {
            // Tapping the checked teacher unchecks it, and tapping another moves the check to it,
            // so at most one item stays checked.
            override fun selectItem(bean: MasterItemBean) {
                // Single selection: toggle the tapped teacher, clear all others
                masterList.forEach {
                    if (TextUtils.equals(it?.uid, bean.uid)) {
                        it?.isCheck = it?.isCheck == false
                    } else {
                        it?.isCheck = false
                    }
                }
                // The list is passed in again so the adapter redraws every check mark.
                mCheckMasterListAdapter.setList(masterList)
            }

        })

        findViewById<MyTextView>(R.id.mTvCheckSure).singleClickListener {
            var masterIds = ""
            var masterNames = ""
            var guaranteeAmounts = ""

            // With the single selection above, this loop finds at most one checked teacher. If
            // several were checked, the last one would win.
            masterList.forEach {
                if (it?.isCheck!!) {
                    masterIds = it.uid.toString()
                    masterNames = it.byName.toString()
                    guaranteeAmounts = it.guarantee_amount.toString()
                }
            }
            // An empty uid means no teacher is checked, so the screen stays open.
            if (TextUtils.isEmpty(masterIds)) {
                ToastUtils.showShort("请指定老师")
                return@singleClickListener
            }
            var transBean = TransBean()
            transBean.apply {
                aValue = masterIds
                bValue = masterNames
                cValue = guaranteeAmounts
            }
            val intent = Intent()
            intent.putExtra("data", transBean)
            // The caller receives result code 2002 with aValue = uid, bValue = byName and cValue =
            // guarantee_amount.
            setResult(2002, intent)
            finish()

        }

    }

    private fun loadList() {
        // The page number is increased before the request, so refresh (0) followed by loadList
        // sends p=1, and each later load-more sends the next page.
        currentPage += 1
        val map: MutableMap<String, String> = HashMap()
        map["type"] = "1"
        map["p"] = currentPage.toString()
        map["termid"] = mTransBean?.aValue.toString()
        vm?.getMasterList(map)
    }

    private fun refresh() {
        currentPage = 0
        loadList()
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(
            this,
            object : Observer<MasterViewModel.MasterUiModel?> {
                override fun onChanged(masterUiModel: MasterViewModel.MasterUiModel?) {
                    masterUiModel?.let {
                        it.materListBean?.let {
                            hideViewLoadSir()
                            // For example, with pages = 3 the third load leaves currentPage at 3,
                            // so load-more is closed. With pages = 0, the first load already
                            // closes it.
                            if (currentPage >= it.pages) {
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(
                                    true
                                )

                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMoreWithNoMoreData()


                            } else {
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setNoMoreData(
                                    false
                                )

                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()

                            }


                            // finishRefresh is called only while a pull-to-refresh is running, so
                            // a load-more response does not touch the refresh header.
                            if (findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isRefreshing ?: false) {
                                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                            }

                            // Page 1 replaces the list and the adapter data. Later pages are
                            // appended to both, which keeps masterList and the adapter in step.
                            if (currentPage == 1) {
                                masterList.clear()
                                masterList.addAll(it.list)
                                mCheckMasterListAdapter?.setList(masterList)

                                // The scroll is posted so that it runs after the adapter's new
                                // data has been laid out.
                                findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(
                                        0
                                    )
                                }
                            } else {
                                masterList.addAll(it.list)
                                mCheckMasterListAdapter?.addData(it.list)
                            }


                        }

                    }
                }

            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_check_master
    }
}
