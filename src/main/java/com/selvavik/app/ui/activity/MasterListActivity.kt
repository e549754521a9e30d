/*
 * Shows a paged list of masters for one dpid, with four sort tabs and a filter panel (zodiac,
 * style terms fetched from the server, three fixed levels, and a province-city area picker).
 * getMasterList builds each request: the sort key comes from the selected tab, and the filter
 * fields are added only after the panel's confirm button sets mIsOpen. MasterViewModel's liveData
 * observer reads currentPage when a response arrives, replacing the list for page 1 and appending
 * for later pages. Switching tabs clears every filter selection and reloads from page 1. The area
 * data is read from area.json only on the first tap of the address text.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.ScreenItemAdapter
import com.selvavik.app.adapter.ZodiacItemAdapter2
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.entity.ScreenItemBean
import com.selvavik.app.entity.ZodiacBean
import com.selvavik.app.epoxy.controller.MasterListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.needAudit
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class MasterListActivity : BaseVmActivity<MasterViewModel>() {

    /**
     * Page number sent as "p". refresh sets it to 0 and load immediately raises it to 1, so the
     * observer sees 1 for a fresh list and values above 1 for load-more.
     */
    var currentPage = 0
    /**
     * Built on the first tap of the address text and reused for every later tap.
     */
    var pvOptions: OptionsPickerView<String>? = null
    /**
     * When false, getMasterList sends no filter fields. Only the panel's confirm button sets it,
     * and every switchTop clears it.
     */
    private var mIsOpen = false
    /**
     * Selected tab, 1 to 4. Tab 1 adds no sort key, and tabs 2 to 4 add isnew, timeSort or
     * scoreSort.
     */
    private var mCheckTopIndex = 1
    /**
     * Read from the intent in fetchData and sent with every list request. It is an empty string
     * when the extra is absent.
     */
    private var dpid: String = ""
    private val mMasterListController: MasterListController by lazy {
        MasterListController()
    }

    /**
     * Created directly rather than through createVm, and used only to fetch the style terms.
     */
    private val mHomeViewModel: HomeViewModel by lazy {
        HomeViewModel()
    }


    /**
     * Twelve zodiac entries whose index equals their list position, so the click handler can check
     * xsList[bean.index].
     */
    private val xsList: ArrayList<ZodiacBean> = arrayListOf()
    /**
     * Stays empty until the term response arrives, so the style section shows no items before
     * then.
     */
    private val styleList: ArrayList<ScreenItemBean> = arrayListOf()
    /**
     * Three fixed levels. The checked item's id is sent as "rank".
     */
    private val levelList: ArrayList<ScreenItemBean> = arrayListOf()
    private val mZodiacItemAdapter: ZodiacItemAdapter2 by lazy { ZodiacItemAdapter2() }
    private val mZodiacItemAdapter2: ScreenItemAdapter by lazy { ScreenItemAdapter() }
    private val mZodiacItemAdapter3: ScreenItemAdapter by lazy { ScreenItemAdapter() }

    override fun getLayoutId() = R.layout.activity_master_list

    //省数据
    var areaListData = ArrayList<CitysBean>()

    //省名称
    var options1Items: MutableList<String> = mutableListOf()

    //城市名称
    var options2Items: MutableList<MutableList<String>> = mutableListOf()

    /**
     * "province-city" text from the picker. An empty value means the request carries no area
     * filter.
     */
    var addressStr = ""

    /**
     * Picks the title: when needAudit is true a fixed title replaces the name from the intent. It
     * then shows the loading state over the refresh layout, which the observer hides on the first
     * usable list response.
     */
    override fun fetchData() {
        super.fetchData()
        dpid = intent.getStringExtra("MASTER_DPID") ?: ""
        val data = intent.getStringExtra("MASTER_DPNAME") ?: "大师列表"

        if (needAudit(this)) {
            sTitle("老师列表")
        } else {
            sTitle(data)
        }
        val mSmartRefreshLayout1: SmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        showViewLoadSir(mSmartRefreshLayout1)
    }

    /**
     * init must run before switchTop(1), because switchTop hands xsList and levelList to the
     * adapters and issues the first page-1 request.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolbarLine)?.gone()
        init()
        setListener()
        switchTop(1)
        initView()
        getHomeTermList()
    }

    /**
     * Requests the style terms with fun=9 and type=1. Each emission rebuilds styleList with
     * nothing checked, so a style choice made earlier is cleared whenever liveData emits again.
     */
    private fun getHomeTermList() {
        val map = HashMap<String, String>()
        map["fun"] = "9"
        map["type"] = "1"

        mHomeViewModel.getHomeTermList(map)
        mHomeViewModel.liveData.observe(this, {
            if (it?.termList != null) {
                styleList.clear()
                it.termList?.forEachIndexed { index, config ->
                    val bean = ScreenItemBean()

                    // The index records the list position, which the style click handler uses as
                    // styleList[bean.index].
                    bean.index = index
                    bean.content = config.name
                    bean.id = config.ID
                    bean.isCheck = 0

                    styleList.add(bean)
                }
                mZodiacItemAdapter2.setList(styleList)
            }
        })
    }

    /**
     * Builds the picker's two levels in the same order, so options2Items[i] holds the city names
     * for options1Items[i]. Null names become "". The method appends to both lists, so it runs
     * only while areaListData is empty.
     */
    fun initAreaBean() {
        for (x in areaListData.indices) {
            val bean: CitysBean = areaListData.get(x)
            val name: String = bean.name ?: ""
            options1Items.add(name)
        }
        for (x in areaListData.indices) {
            val otherList = ArrayList<String>()
            val otherListByCity = ArrayList<ArrayList<String>>()
            val tempCity: List<CitysBean.CityBean>? = areaListData.get(x).city
            // A province with a null city list still gets an empty inner list, which keeps the
            // province and city indices aligned.
            val citySize: Int = tempCity?.size ?: 0
            for (y in 0 until citySize) {
                val cityName = areaListData.get(x).city?.get(y)?.name ?: ""
                otherList.add(cityName)
                val areaList = ArrayList<String>()
                val tempArea: List<String> = areaListData.get(x).city?.get(y)?.area ?: ArrayList()
                areaList.addAll(tempArea)
                otherListByCity.add(areaList)
            }
            options2Items.add(otherList)
        }
    }

    /**
     * Fills the fixed choices. Zodiac indices 0 to 11 match their positions, and the levels carry
     * ids 3, 4 and 5. A second call would add duplicate entries.
     */
    private fun init() {
        xsList.add(ZodiacBean(0, "鼠", 0))
        xsList.add(ZodiacBean(1, "牛", 0))
        xsList.add(ZodiacBean(2, "虎", 0))
        xsList.add(ZodiacBean(3, "兔", 0))
        xsList.add(ZodiacBean(4, "龙", 0))
        xsList.add(ZodiacBean(5, "蛇", 0))
        xsList.add(ZodiacBean(6, "马", 0))
        xsList.add(ZodiacBean(7, "羊", 0))
        xsList.add(ZodiacBean(8, "猴", 0))
        xsList.add(ZodiacBean(9, "鸡", 0))
        xsList.add(ZodiacBean(10, "狗", 0))
        xsList.add(ZodiacBean(11, "猪", 0))


        var bean = ScreenItemBean()
        bean.index = 0
        bean.isCheck = 0
        bean.content = "顽强青铜"
        bean.id = "3"
        levelList.add(bean)

        bean = ScreenItemBean()
        bean.index = 1
        bean.isCheck = 0
        bean.content = "白银王者"
        bean.id = "4"
        levelList.add(bean)

        bean = ScreenItemBean()
        bean.index = 2
        bean.isCheck = 0
        bean.content = "超级大神"
        bean.id = "5"
        levelList.add(bean)
    }

    /**
     * Setting 0 before load makes the next request ask for page 1.
     */
    fun refresh() {
        this.currentPage = 0
        load()
    }

    /**
     * Raises the page before requesting it. For example, after page 1 has loaded, load-more sends
     * p=2 and the observer appends the result.
     */
    fun load() {
        this.currentPage++
        getMasterList()
    }

    /**
     * Every filter is single-choice. Each loop keeps the last checked item, and the click handlers
     * leave at most one item checked per list.
     */
    private fun getMasterList() {
        val map = HashMap<String, String>()
        when (mCheckTopIndex) {
            2 -> map["isnew"] = "1"
            3 -> map["timeSort"] = "1"
            4 -> map["scoreSort"] = "1"
        }
        if (mIsOpen) {
            var sxText = ""
            for (zodiacBean in xsList) {
                if (zodiacBean.isCheck == 1) {
                    // The zodiac is sent as its display text, not as its index.
                    sxText = zodiacBean.content
                }
            }
            if (!TextUtils.isEmpty(sxText)) {
                map["shengxiao"] = sxText
            }

            var styleBean: ScreenItemBean? = null
            for (screenItemBean in styleList) {
                val check = screenItemBean.isCheck
                if (check == 1) {
                    styleBean = screenItemBean
                }
            }
            if (styleBean != null) {
                // Throws if the checked term arrived without an ID.
                map["termid"] = styleBean.id!!
            }

            var dengjiText = ""
            for (screenItemBean in levelList) {
                val check = screenItemBean.isCheck
                if (check == 1) {
                    dengjiText = screenItemBean.id.toString()
                }
            }
            if (!TextUtils.isEmpty(dengjiText)) {
                map["rank"] = dengjiText
            }
            if (!TextUtils.isEmpty(addressStr)) {
                map["area"] = addressStr
            }

        }
        map["p"] = "$currentPage"
        map["dpid"] = dpid
        vm?.getHomeMasterList(map)
    }

    /**
     * A null response or a missing materListBean is ignored, so the loading view stays visible.
     * Page 1 replaces the controller's data, and later pages are appended. showNoMore receives the
     * current page and the total page count.
     */
    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this, {
            it ?: return@observe

            val model = it.materListBean ?: return@observe

            hideViewLoadSir()
            mMasterListController.showNoMore(currentPage, model.pages)
            if (currentPage > 1) {
                mMasterListController.addData(model.list)
            } else {
                mMasterListController.setData(model.list)
                // The scroll is queued with post so that it runs after the view has handled the
                // new data, and the replaced list starts at its top.
                findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).post {
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * Pull-to-refresh reloads page 1 and load-more fetches the next page. mLlTop5 opens the filter
     * panel. mTvSure closes it, turns on the filters and reloads. mViewLeft closes it without
     * reloading, and the selections stay in the lists until the next confirm.
     */
    private fun initView() {
        //刷新
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            load()
        }

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(mMasterListController)
        mMasterListController.setRefreshLayout(findViewById(R.id.smartRefreshLayout))
        mMasterListController.setBlock {
            startMasterActivity(this, "${it.uid}")
        }

        findViewById<MyLinearLayout?>(R.id.mLlTop5)?.singleClickListener {
            findViewById<MyLinearLayout>(R.id.mLlSXLayout).visibility = View.VISIBLE
        }
        findViewById<MyTextView?>(R.id.mTvSure)?.singleClickListener {
            findViewById<MyLinearLayout>(R.id.mLlSXLayout).visibility = View.GONE
            mIsOpen = true
            refresh()
        }
        findViewById<View?>(R.id.mViewLeft)?.singleClickListener {
            findViewById<MyLinearLayout>(R.id.mLlSXLayout).visibility = View.GONE
        }

        findViewById<MyEpoxyRecyclerView>(R.id.mRvSXLayout).layoutManager = GridLayoutManager(this, 3)
        findViewById<MyEpoxyRecyclerView>(R.id.mRvSXLayout).adapter = mZodiacItemAdapter
        mZodiacItemAdapter.setList(xsList)
        // Single-select toggle: tapping the checked item clears every item, and tapping any other
        // item clears every item and then checks only the tapped one. The style and level grids
        // below follow the same pattern.
        mZodiacItemAdapter.setOnSXItemTagClickListener(object : ZodiacItemAdapter2.OnSXItemTagClickListener {
            override fun clickItem(bean: ZodiacBean) {
                if (bean.isCheck == 1) {
                    xsList.forEach {
                        it.isCheck = 0
                    }
                } else {
                    xsList.forEach {
                        it.isCheck = 0
                    }
                    xsList[bean.index].isCheck = 1
                }
                mZodiacItemAdapter.setList(xsList)
            }

        })

        findViewById<MyEpoxyRecyclerView>(R.id.mRvFSLayout).layoutManager = GridLayoutManager(this, 3)
        findViewById<MyEpoxyRecyclerView>(R.id.mRvFSLayout).adapter = mZodiacItemAdapter2
        mZodiacItemAdapter2.setOnSXItemTagClickListener(object : ScreenItemAdapter.OnSXItemTagClickListener {
            override fun clickItem(bean: ScreenItemBean) {
                val check = bean.isCheck
                if (check == 1) {
                    styleList.forEach {
                        it.isCheck = 0
                    }
                } else {
                    styleList.forEach {
                        it.isCheck = 0
                    }
                    // index was set from the list position in getHomeTermList, so it matches the
                    // item's slot in styleList.
                    styleList[bean.index!!].isCheck = 1
                }
                mZodiacItemAdapter2.setList(styleList)
            }

        })

        findViewById<MyEpoxyRecyclerView>(R.id.mRvLevelLayout).layoutManager = GridLayoutManager(this, 3)
        findViewById<MyEpoxyRecyclerView>(R.id.mRvLevelLayout).adapter = mZodiacItemAdapter3
        mZodiacItemAdapter3.setList(levelList)
        mZodiacItemAdapter3.setOnSXItemTagClickListener(object : ScreenItemAdapter.OnSXItemTagClickListener {
            override fun clickItem(bean: ScreenItemBean) {
                val check = bean.isCheck
                if (check == 1) {
                    levelList.forEach {
                        it.isCheck = 0
                    }
                } else {
                    levelList.forEach {
                        it.isCheck = 0
                    }
                    levelList[bean.index!!].isCheck = 1
                }
                mZodiacItemAdapter3.setList(levelList)
            }

        })
    }

    /**
     * Each of the four tabs calls switchTop with its number. mTvNoXian resets the address label
     * and removes the area filter.
     */
    private fun setListener() {
        findViewById<MyTextView>(R.id.mTvTop1).setOnClickListener {
            switchTop(1)
        }
        findViewById<MyTextView>(R.id.mTvTop2).setOnClickListener {
            switchTop(2)
        }
        findViewById<MyLinearLayout>(R.id.mLlTop3).setOnClickListener {
            switchTop(3)
        }
        findViewById<MyLinearLayout>(R.id.mLlTop4).setOnClickListener {
            switchTop(4)
        }
        findViewById<MyTextView?>(R.id.mTvNoXian)?.singleClickListener {
            findViewById<MyTextView>(R.id.mTvAddressText).text = "选择地区"
            addressStr = ""
        }
        findViewById<MyTextView?>(R.id.mTvAddressText)?.singleClickListener {
            if (areaListData.size == 0) {
                // Loaded only once. Later taps reuse areaListData and the option lists.
                var json = JavaAreaUtil.getJson("area.json", this)
                areaListData = GsonUtils.fromJson(json, object : TypeToken<ArrayList<CitysBean?>?>() {}.type)
                initAreaBean()
            }

            if (pvOptions == null) {
                // The callback gives the province position in options1 and the city position in
                // options2. options3 is unused because only two levels are set.
                pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                    //地区传两级
                    val opt1tx = if (options1Items.isNotEmpty()) options1Items.get(options1) else ""

                    // If a province has no cities, opt2tx is "", so addressStr becomes the
                    // province name followed by a bare "-".
                    val opt2tx = if (options2Items.isNotEmpty()
                        && options2Items.get(options1).isNotEmpty()
                    ) options2Items.get(options1).get(options2) else ""

                    addressStr = "$opt1tx-$opt2tx"

                    findViewById<MyTextView>(R.id.mTvAddressText).text = addressStr

                }).setSubmitText("确定").setSubmitColor(Color.parseColor("#181A26"))
                    .setCancelText("取消").setTitleText("").setBgColor(0x01000000).setContentTextSize(14)
                    .setLabels("", "", "").setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                    .isDialog(false).build()
                // The picker is built once, so it keeps the option lists it holds at this first
                // build.
                pvOptions!!.setPicker(options1Items, options2Items as List<MutableList<String>>?)
            }
            pvOptions?.show()
        }
    }

    override fun createVm() = MasterViewModel()

    /**
     * Highlights the chosen tab and stores it. It then turns off the filters, unchecks every
     * zodiac, style and level item, clears addressStr, and reloads from page 1.
     */
    private fun switchTop(index: Int) {
        findViewById<MyTextView>(R.id.mTvTop1).setTextColor(if (index == 1) ContextCompat.getColor(this, R.color.colorPrimary) else ContextCompat.getColor(this, R.color.black333))
        findViewById<MyTextView>(R.id.mTvTop2).setTextColor(if (index == 2) ContextCompat.getColor(this, R.color.colorPrimary) else ContextCompat.getColor(this, R.color.black333))
        findViewById<MyTextView>(R.id.mTvTop3).setTextColor(if (index == 3) ContextCompat.getColor(this, R.color.colorPrimary) else ContextCompat.getColor(this, R.color.black333))
        findViewById<MyTextView>(R.id.mTvTop4).setTextColor(if (index == 4) ContextCompat.getColor(this, R.color.colorPrimary) else ContextCompat.getColor(this, R.color.black333))
        mCheckTopIndex = index
        mIsOpen = false

        xsList.forEach {
            it.isCheck = 0
        }
        mZodiacItemAdapter.setList(xsList)

        styleList.forEach {
            it.isCheck = 0
        }
        mZodiacItemAdapter2.setList(styleList)

        levelList.forEach {
            it.isCheck = 0
        }
        mZodiacItemAdapter3.setList(levelList)

        addressStr = ""

        refresh()
    }

}
