/*
 * Shows a paged list of log records inside LogFragment, using the arguments given to
 * createInstance to pick one of four view-model requests. fetchData reads those arguments, shows
 * the loading overlay and calls refresh. refresh and load share currentPage with the liveData
 * observer, which regroups each response under month header items and either replaces or appends
 * the controller's data. A scroll listener shows a floating year/month label from the first
 * visible row and tells a hosting LogActivity whether to hide its content layout.
 */
package com.selvavik.app.ui.activity.mine.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.LogBean
import com.selvavik.app.epoxy.controller.LogController
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.mine.LogActivity
import com.selvavik.app.util.MyTimeUtils
import kotlinx.android.synthetic.main.fragment_log.*

class LogFragment : BaseVmFragment<MineViewModel>() {


    // Selects the request in load: 0 finance log, 1 credit log, 2 masterMeritInfo, 3 batchBill; it
    // also decides which date field the observer reads.
    private var type = 0
    // Sub-filter for types 0 to 2. Values other than 0 or 1 add no filter parameter, and type 3
    // ignores it.
    private var flag = 0
    // Page of the last request sent. The observer reads it to choose replace (1) or append (>1),
    // so it must still match the page whose response arrives.
    private var currentPage = 1
    var soid = ""

    companion object {
        /**
         * The bundle keys written here must match the ones read in fetchData; soid is only used by
         * type 3.
         */
        fun createInstance(type: Int, flag: Int,soid:String = ""): LogFragment {
            val fragment = LogFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putInt("FLAG", flag)
            bundle.putString("soid", soid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createVm(): MineViewModel {

        return MineViewModel()
    }

    // Arguments are read here rather than in initViews, so initViews passes the controller
    // whatever type and flag hold at that moment.
    override fun fetchData() {
        type = arguments?.getInt("TYPE", 0) ?: 0
        flag = arguments?.getInt("FLAG", 0) ?: 0
        soid = arguments?.getString("soid")?:""
        showViewLoadSir(smartRefreshLayout)
        refresh()
    }

    val controller: LogController by lazy { LogController() }

    fun initViews() {
        recycler_view.setControllerAndBuildModels(controller)
        controller.run {
            setRefreshLayout(smartRefreshLayout)
            setTypeAndFlag(type, flag)
        }

        // On pull-to-refresh, a hosting LogActivity is told not to hide its content layout before
        // the first page is reloaded.
        smartRefreshLayout.setOnRefreshListener {
            if (mActivity is LogActivity)
                (mActivity as LogActivity).hideContentLayout(false)
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }

        val layoutManager = recycler_view.layoutManager as LinearLayoutManager
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The row index is checked against controller.list, and the row is cast to
                // LogBean, so every controller item must be a LogBean.
                val f = layoutManager.findFirstVisibleItemPosition()
                if (f >= 0 && f < controller.list.size) {
                    val item = controller.list[f] as LogBean
                    xf_tv.text = "${item.year}年 ${item.month}月"

                    // At the very top the label is hidden, since the first row is already a header
                    // for the same month.
                    if (recyclerView.computeVerticalScrollOffset() == 0) {
                        gone(xf_tv)
                    } else {
                        visible(xf_tv)
                    }
                }
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val c = recyclerView.computeVerticalScrollOffset()
                // Runs on idle or settling but not while dragging. It hides the activity's content
                // layout once the offset reaches 10 dp.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (ActivityUtils.isActivityAlive(mActivity)) {
                        if (mActivity is LogActivity) {
                            (mActivity as LogActivity).hideContentLayout(c >= 10.getDp())
                        }
                    }
                }
                if (c == 0) {
                    gone(xf_tv)
                }
            }
        })

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    // Sets the page to 0 so that the increment in load sends page 1.
    fun refresh() {
        currentPage = 0
        load()
    }

    // Each call moves to the next page. Type 3 sends it as "page" with a page size of 30, and the
    // other types send it as "p".
    fun load() {
        currentPage++
        val params = HashMap<String, String>()
        params.put("p","$currentPage")

        when (type) {
            1 -> {
                when (flag) {
                    0 -> params.put("type", "1")
                    1 -> params.put("type", "2")
                }
                vm?.getUserCreditLog(params)
            }
            0 -> {
                when (flag) {
                    0 -> params.put("ftype", "1035")
                    1 -> params.put("ftype", "24")
                }
                vm?.getUserFinanceLog(params)
            }
            2 -> {
                when (flag) {
                    0 -> params.put("type", "1")
                    1 -> params.put("type", "2")
                }
                vm?.masterMeritInfo(params)
            }
            3 -> {
                val batchParams = HashMap<String, String>().apply {
                    put("soid", soid)
                    put("page", "$currentPage")
                    put("page_size", "30")
                }
                vm?.batchBill(batchParams)
            }
        }
    }


    override fun initObserver() {
        super.initObserver()


        // Only a first-page response removes the loading overlay shown in fetchData.
        vm?.liveData?.observe(this, Observer { model ->
            if (currentPage == 1) hideViewLoadSir()
            if (model != null) {
                model.logBeanList?.let {
                    val list = it.list

                    controller?.let { i ->
                        i.showNoMore(currentPage, it.pages)

                        // Items are grouped by month; a header item (myType "1") is inserted whenever year/month changes
                        val newList = mutableListOf<LogBean>()
                        // Example: three records where the first two share a month and the third
                        // is from the month before become header, record, record, header, record.
                        list.forEachIndexed { index, element ->
                            val o = element as LogBean?

                            var createTime = o?.createTime
                            // Each type stores its timestamp in a different field: createdAt for
                            // type 2, create_time for type 3, createTime otherwise.
                            if (type == 2) {
                                createTime = o?.createdAt
                            }else if(type == 3){
                                createTime = o?.create_time
                            }
                            val split = createTime?.split("-") ?: listOf()
                            // Records whose timestamp is null or has no "-" get no year or month
                            // and are dropped from the list.
                            if (split.size >= 2) {

                                val tempyear = split[0]
                                val tempmonth = MyTimeUtils.smallToBig(split[1])

                                // The first page always starts with a header for its first
                                // record's month.
                                if (currentPage == 1 && newList.isEmpty()) {
                                    val lastBeanNew = LogBean().apply {
                                        this.year = tempyear
                                        this.month = tempmonth
                                        myType = "1"
                                    }
                                    newList.add(lastBeanNew)
                                }
                                // For the first record, the comparison uses the last item already
                                // in the controller, so an appended page continues the previous
                                // month without a duplicate header. On a refresh that item is
                                // stale.
                                val lastbean =
                                    if (index == 0) (i.list.lastOrNull()
                                        ?: newList[0]) else (newList.lastOrNull() ?: o)

                                if (lastbean?.year == tempyear && lastbean?.month == tempmonth) {
                                    o?.year = tempyear
                                    o?.month = tempmonth
                                    if (o != null) newList.add(o)
                                } else {
                                    val lastBeanNew = LogBean().apply {
                                        this.year = tempyear
                                        this.month = tempmonth
                                        myType = "1"
                                    }
                                    newList.add(lastBeanNew)
                                    o?.year = tempyear
                                    o?.month = tempmonth
                                    if (o != null) newList.add(o)
                                }

                            }
                        }

                        // If the stale comparison added a second header identical to the opening
                        // one, the first header is removed.
                        if (newList.size > 1 && newList[0].year == newList[1].year
                            && newList[0].month == newList[1].month
                            && newList[0].myType == newList[1].myType && newList[0].myType == "1"
                        ) {
                            newList.removeAt(0)
                        }

                        if (currentPage >  1)
                            i.addData(newList)
                        else {
                            // Replaces the data for page 1. The scroll to the top is posted so
                            // that it runs after the new data has been handed to the RecyclerView.
                            i.setData(newList)
                            recycler_view?.let {
                                it.post({
                                    recycler_view?.let {
                                        it.scrollToPosition(0)
                                    }
                                })
                            }
                        }

                        // If there is nothing to show, the floating month label is hidden so that
                        // no stale label remains.
                        if(i.list.isEmpty()){
                            xf_tv?.let {
                                gone(it)
                            }

                        }

                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_log
    }

    override fun onShow(show: Boolean) {

    }
}
