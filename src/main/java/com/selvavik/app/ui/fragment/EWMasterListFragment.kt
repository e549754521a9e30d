/*
 * Shows a paged, filterable list of teachers under a row of four tabs: a sort tab with a
 * four-choice drop-down, a "newest" tab, an expertise-term grid, and a sift panel with zodiac,
 * star-rank, city and label chips. Filter taps only change fields on the fragment and repaint
 * chips. getMasterList later reads all of those fields into one parameter map for MasterViewModel,
 * and refresh and load drive it through a page counter. Results come back through the view model's
 * liveData in initObserver, where page 1 replaces the Epoxy controller's data and later pages are
 * appended. The term grid is fed by a separate HomeViewModel, the label chips by getMasterLabels,
 * and the city picker by area.json, which is parsed on first use; zodiac, rank and address choices
 * reach a request only after the sift panel's confirm button sets isOpenSX.
 */
package com.selvavik.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.adapter.EWMasterTermAdapter
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.epoxy.controller.EWMasterListController
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startConfirmOrderActivity
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * Overrides the BaseVmFragment hooks createVm, getLayoutId, fetchData, onCreateV, initObserver and
 * onShow. Every view lookup goes through requireView(), which throws when the fragment has no
 * view, so any method here that touches views must run while the view exists.
 */
class EWMasterListFragment : BaseVmFragment<MasterViewModel>() {
    /**
     * The selected expertise term, or null when none is selected. clickItem sets it from the
     * checked grid item, getMasterList sends its ID as dpid, and updateTerm expects a caller to
     * have set it first because it displays its name.
     */
    var termBean: TermItemBean? = null
    /**
     * A HomeViewModel created here, separate from vm, and used only to fetch the term grid in
     * getHomeTermList; its liveData is observed in onCreateV.
     */
    private val mHomeViewModel by lazy { HomeViewModel() }


    /**
     * 顶部索引 0：默认 1：最新 2：擅长领域 3：筛选
     */
    private var mTopIndex = 0

    /**
     * 0：默认 1：响应速度 2：用户评分 3：服务人数
     */
    private var mPxIndex = 0

    /**
     * 十二生肖选择
     */
    private var xs = ""

    /**
     * 星级选择
     */
    private var mRank = 0

    /**
     * 控制 生肖 & 星级 & 地址 的打开 与 关闭
     */
    private var isOpenSX = false
    /**
     * Whether the picked city is applied as a filter. mTvCheckAddressContent toggles it, and a
     * picker choice sets it to true. It only affects a request when isOpenSX is true and
     * addressStr is not empty.
     */
    private var isOpenAddress = false

    override fun createVm(): MasterViewModel = MasterViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_ew_master_list
    }

    /**
     * First load: calls showViewLoadSir on the refresh layout, requests page 1 of teachers through
     * refresh, then requests the term grid and the label chips. The three requests are
     * independent, and their results arrive through separate observers.
     */
    override fun fetchData() {
        showViewLoadSir(requireView().findViewById(R.id.smartRefreshLayout))
        refresh()
        getHomeTermList()
        getMasterLabels()
    }

    /**
     * Wires the views. Pull-to-refresh restarts at page 1 and load-more asks for the next page.
     * The Epoxy list gets its controller, and a card click in the controller opens the order
     * screen with that teacher's uid, or an empty string when uid is null.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        requireView().findViewById<View?>(R.id.toolbarLine)?.gone()
        requireView().findViewById<FrameLayout?>(R.id.commonBack)?.inVisible()
        sTitle("老师")
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refresh()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            load()
        }

        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycleView).setControllerAndBuildModels(controller)
        controller.setRefreshLayout(requireView().findViewById(R.id.smartRefreshLayout))
        controller.setBlock {
            startConfirmOrderActivity(
                mActivity,
                "11",
                it.uid ?: ""
            )
        }

        initListener()

        // Term grid with four columns, bound to termAdapter, which is always given mTermList.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = termAdapter
        termAdapter.setOnTermItemClickListener(object : EWMasterTermAdapter.OnTermItemClickListener {
            // Single-choice toggle: tapping the term that is already checked clears every check,
            // and tapping another checks only the items whose ID matches. bean.isCheck is read on
            // each pass and the loop can change it, but with distinct IDs the outcome is the same.
            // Example: A=1, B=0; tapping B gives A=0, B=1, and tapping B again gives both 0.
            override fun clickItem(bean: TermItemBean) {
                for (item in mTermList) {
                    item.isCheck = if (bean.isCheck == 1) {
                        0
                    } else if (TextUtils.equals(item.ID, bean.ID)) {
                        1
                    } else {
                        0
                    }
                }

                // termBean is rebuilt from the list instead of being taken from bean, so it is
                // null after a deselect and otherwise holds the last checked item.
                termBean = null
                for (item in mTermList) {
                    if (item.isCheck == 1) {
                        termBean = item
                    }
                }

                termAdapter.setList(mTermList)
                // The grid panel closes after any tap. The tab label then shows the term name in
                // green, or falls back to the default label in dark grey when nothing is checked.
                requireView().findViewById<MyFrameLayout>(R.id.mFlGoodAtLayout).gone()

                if (null != termBean) {
                    requireView().findViewById<MyTextView>(R.id.mTvGoodAt).text = termBean?.name
                    requireView().findViewById<MyTextView>(R.id.mTvGoodAt).setTextColor(Color.parseColor("#02C392"))
                    requireView().findViewById<MyImageView>(R.id.mIvGoodAt).setImageResource(R.mipmap.ew_icon_arrow_down_green)
                } else {
                    requireView().findViewById<MyTextView>(R.id.mTvGoodAt).text = "擅长领域"
                    requireView().findViewById<MyTextView?>(R.id.mTvGoodAt)?.setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<MyImageView>(R.id.mIvGoodAt).setImageResource(R.mipmap.ew_icon_arrow_down_black)
                }
                // The new dpid takes effect at once; a term tap needs no confirm step, unlike the
                // sift chips.
                refresh()
            }
        })

        // Each term-list emission is appended to mTermList and the grid is rebound. A model whose
        // termList is null leaves the grid unchanged.
        mHomeViewModel.liveData.observe(this) {
            it?.run {
                val termList = it.termList
                if (null != termList) {
                    mTermList.addAll(termList)
                    termAdapter.setList(mTermList)
                }
            }
        }
    }

    /**
     * Epoxy controller for the teacher cards. It is lazy, so the same instance is attached in
     * onCreateV and fed in initObserver.
     */
    internal val controller by lazy { EWMasterListController() }
    /**
     * Page counter. refresh resets it to 0 and load increments it before each request, so the
     * first request sends p=1. initObserver compares it with 1 to choose between replacing and
     * appending, using its value at the time the response arrives.
     */
    internal var currentPage = 0
    //服务 集合  因为做了筛选功能 所以要有此结合来时 UI 动态改变。
    private val mTermList: ArrayList<TermItemBean> = arrayListOf()
    /**
     * Adapter for the term grid. clickItem and the term tab both call setList(mTermList) after
     * changing the isCheck flags.
     */
    private val termAdapter by lazy { EWMasterTermAdapter() }

    /**
     * Registers the handlers for the tabs, panels, chips, search box, address and confirm button.
     * Tabs 0 and 1 refresh at once; tabs 2 and 3 only open or close their panels.
     */
    private fun initListener() {
        requireView().findViewById<MyLinearLayout>(R.id.mLlDefault).setOnClickListener {
            mTopIndex = 0
            switchTopLayout()
            refresh()
        }

        requireView().findViewById<MyTextView>(R.id.mTvNew).setOnClickListener {
            mTopIndex = 1
            switchTopLayout()
            refresh()
        }

        requireView().findViewById<MyLinearLayout>(R.id.mLlGoodAt).setOnClickListener {
            mTopIndex = 2
            switchTopLayout()
        }

        requireView().findViewById<MyLinearLayout>(R.id.mLlSift).setOnClickListener {
            mTopIndex = 3
            switchTopLayout()
        }

        // Tapping the sort panel's own frame closes it and resets the sort tab's arrow to the
        // green down arrow; the term and sift frames below behave the same way.
        requireView().findViewById<MyFrameLayout>(R.id.mLlDefaultLayout).setOnClickListener {
            requireView().findViewById<MyFrameLayout>(R.id.mLlDefaultLayout).gone()
            requireView().findViewById<MyImageView>(R.id.mIvDefault).setImageResource(R.mipmap.ew_icon_arrow_down_green)
        }

        // Each sort row sets mPxIndex, then switchPxLayout repaints the rows, closes the panel and
        // refreshes.
        requireView().findViewById<MyFrameLayout>(R.id.mFlPx1).setOnClickListener {
            mPxIndex = 0
            switchPxLayout()
        }

        requireView().findViewById<MyFrameLayout>(R.id.mFlPx2).setOnClickListener {
            mPxIndex = 1
            switchPxLayout()
        }

        requireView().findViewById<MyFrameLayout>(R.id.mFlPx3).setOnClickListener {
            mPxIndex = 2
            switchPxLayout()
        }

        requireView().findViewById<MyFrameLayout>(R.id.mFlPx4).setOnClickListener {
            mPxIndex = 3
            switchPxLayout()
        }

        requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout).setOnClickListener {
            requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout).gone()
            requireView().findViewById<MyImageView>(R.id.mIvSift).setImageResource(R.mipmap.ew_icon_arrow_down_green)
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setOnClickListener {switchZodiac(1) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setOnClickListener {switchZodiac(2) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setOnClickListener {switchZodiac(3) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setOnClickListener { switchZodiac(4)}
        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setOnClickListener { switchZodiac(5)}
        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setOnClickListener { switchZodiac(6)}
        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setOnClickListener {switchZodiac(7) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setOnClickListener {switchZodiac(8) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setOnClickListener {switchZodiac(9) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setOnClickListener {switchZodiac(10) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setOnClickListener {switchZodiac(11) }
        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setOnClickListener {switchZodiac(12) }

        requireView().findViewById<MyFrameLayout>(R.id.mFlGoodAtLayout).setOnClickListener {
            requireView().findViewById<MyFrameLayout>(R.id.mFlGoodAtLayout).gone()
            requireView().findViewById<MyImageView>(R.id.mIvGoodAt).setImageResource(R.mipmap.ew_icon_arrow_down_green)
        }

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setOnClickListener { switchLevel(1) }
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setOnClickListener { switchLevel(2) }
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setOnClickListener { switchLevel(3) }

        // 搜索 老师
        requireView().findViewById<MyEditText>(R.id.mEtKey).setOnEditorActionListener { v, actionId, event ->
            val searchKey = requireView().findViewById<MyEditText>(R.id.mEtKey).text.toString().trim()
            // Only the keyboard's search action does anything; an empty trimmed key shows a toast
            // instead of refreshing. The key is not stored: getMasterList re-reads the field on
            // every request, so it also applies to paging and to refreshes started elsewhere.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showShort("请输入老师名/行业")
                } else {
                    KeyboardUtils.hideSoftInput(mActivity)
                    refresh()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }


        // 生肖 添加点击事件
        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setOnClickListener {
            // Tapping the selected sign clears xs and tapping another replaces it, so at most one
            // sign is chosen. switchSX then repaints all twelve chips and clears isOpenSX.
            xs = if (TextUtils.equals("鼠", xs)) "" else "鼠"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setOnClickListener {
            xs = if (TextUtils.equals("牛", xs)) "" else "牛"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setOnClickListener {
            xs = if (TextUtils.equals("虎", xs)) "" else "虎"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setOnClickListener {
            xs = if (TextUtils.equals("兔", xs)) "" else "兔"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setOnClickListener {
            xs = if (TextUtils.equals("龙", xs)) "" else "龙"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setOnClickListener {
            xs = if (TextUtils.equals("蛇", xs)) "" else "蛇"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setOnClickListener {
            xs = if (TextUtils.equals("马", xs)) "" else "马"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setOnClickListener {
            xs = if (TextUtils.equals("羊", xs)) "" else "羊"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setOnClickListener {
            xs = if (TextUtils.equals("猴", xs)) "" else "猴"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setOnClickListener {
            xs = if (TextUtils.equals("鸡", xs)) "" else "鸡"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setOnClickListener {
            xs = if (TextUtils.equals("狗", xs)) "" else "狗"
            switchSX()
        }

        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setOnClickListener {
            xs = if (TextUtils.equals("猪", xs)) "" else "猪"
            switchSX()
        }


        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setOnClickListener {
            // The rank chips map to 3, 4 and 5. Tapping the chosen rank again returns mRank to 0,
            // which getMasterList treats as no rank filter.
            mRank = if (mRank == 3) 0 else 3
            switchRank()
        }

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setOnClickListener {
            mRank = if (mRank == 4) 0 else 4
            switchRank()
        }

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setOnClickListener {
            mRank = if (mRank == 5) 0 else 5
            switchRank()
        }

        /**
         *  地址选择
         */
        requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent).setOnClickListener {
            // Highlights the address section title. With no city picked yet it only shows a hint.
            // Otherwise it flips isOpenAddress, repaints the chip and clears isOpenSX, so the
            // change waits for confirm.
            changeColorSxTitle(3)
            if (TextUtils.isEmpty(addressStr)) {
                showShortMsg("请先选择地址")
            } else {
                isOpenSX = false     // 控制 生肖 & 星级 & 地址 的打开 与 关闭
                isOpenAddress = !isOpenAddress
                requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent).setTextColor(if (isOpenAddress) Color.WHITE else Color.BLACK)
                requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent).setBackgroundResource(if (isOpenAddress) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
            }
        }

        // Opens a two-level province and city picker. A new picker is built on every tap from
        // options1Items and options2Items.
        requireView().findViewById<MyLinearLayout>(R.id.mLlCheckAddress).singleClickListener {
                // 地址数据: area.json is parsed on the first tap only, as in MasterListActivity.
                if (areaListData.isEmpty()) {
                    // If the parsed list comes out empty, the isEmpty check lets the next tap
                    // parse the file again.
                    areaListData = GsonUtils.fromJson(JavaAreaUtil.getJson("area.json", mActivity), object : TypeToken<ArrayList<CitysBean>>() {}.type)
                    initAreaBean()
                }

                //选项选择器
                pvOptions = OptionsPickerBuilder(mActivity,
                    OnOptionsSelectListener { option1, option2, options3, v -> //返回的分别是三个级别的选中位置
                        val tx = (options1Items[option1]
                                + options2Items[option1][option2])
                        // option1 indexes the province list and option2 indexes that province's
                        // city list. The third index is unused because setPicker is given only two
                        // levels. addressStr is the province name followed by the city name, with
                        // no separator.
                        addressStr = tx
                        requireView().findViewById<MyTextView>(R.id.mTvCheckAddress).text = addressStr
                        // A new pick turns the address filter on but clears isOpenSX, so the city
                        // reaches a request only after confirm.
                        isOpenSX = false
                        isOpenAddress = true
                        requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent).setTextColor(if (isOpenAddress) Color.WHITE else Color.BLACK)
                        requireView().findViewById<MyTextView>(R.id.mTvCheckAddressContent).setBackgroundResource(if (isOpenAddress) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
                    }).setTitleText("城市选择")
                    .build<String>()
                // pvOptions was assigned just above, so the non-null assertion holds here.
                val pickerView = pvOptions!!
                pickerView.setPicker(options1Items, options2Items)
                pickerView.show()

        }

        /**
         *  确定
         */
        requireView().findViewById<MyTextView>(R.id.mTvSxSure).singleClickListener {
            // Confirm is the only place that sets isOpenSX to true. It hides the sift panel and
            // reloads page 1 with rank, zodiac and address included.
            requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout).gone()
            requireView().findViewById<MyImageView>(R.id.mIvSift).setImageResource(R.mipmap.ew_icon_arrow_down_green)
            isOpenSX = true
            refresh()
        }
    }

    /**
     * Province and city picker, replaced with a new instance on each tap of mLlCheckAddress.
     */
    var pvOptions: OptionsPickerView<String>? = null


    /**
     * Starts over at page 1. It is called by the tabs, sort rows, term taps, search, confirm,
     * pull-to-refresh, fetchData and updateTerm.
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    /**
     * Advances to the next page and requests it. load-more calls this directly, and refresh calls
     * it after zeroing the page.
     */
    fun load() {
        currentPage++
        getMasterList()
    }

    /**
     * Builds the request map from the current UI state. Sort keys: tab 1 sends isnew; tab 0 sends
     * timeSort for mPxIndex 1 or scoreSort for 2, and no key for 0 or 3; tabs 2 and 3 send no sort
     * key. Example: tab 0, mPxIndex 2, a term with ID 7, empty search, page 1 gives scoreSort=1,
     * dpid=7, p=1.
     */
    private fun getMasterList() {
        // Every request closes the term panel, which is why updateTerm's panel toggle always ends
        // with the panel hidden.
        requireView().findViewById<MyFrameLayout?>(R.id.mFlGoodAtLayout)?.gone()

        // 排序
        val map: HashMap<String, String> = hashMapOf()

        if (mTopIndex == 1) {
            map["isnew"] = "1"
        } else if (mTopIndex == 0) {
            if (mPxIndex == 1) {
                map["timeSort"] = "1"
            } else if (mPxIndex == 2) {
                map["scoreSort"] = "1"
            }
        }

        // 擅长领域
        if (null != termBean) {
            map["dpid"] = termBean?.ID.toString()
        }

        // 搜索
        val searchKey = requireView().findViewById<MyEditText?>(R.id.mEtKey)?.text.toString().trim()
        if (!TextUtils.isEmpty(searchKey)) {
            map["keyword"] = searchKey
        }

        // 标签
        if (!TextUtils.isEmpty(checkLabel)) {
            // The label is sent whether or not isOpenSX is set. A label tap does not refresh, so a
            // new label applies from the next request.
            map["label"] = checkLabel
        }

        // 筛选
        map["p"] = currentPage.toString()
        // Rank, zodiac and address go out only after confirm has set isOpenSX and no chip change
        // has cleared it since. Each is left out when unset: rank 0, empty xs, or the address
        // switched off or empty.
        if (isOpenSX) {
            if (mRank != 0) {
                map["rank"] = mRank.toString()
            }
            if (!TextUtils.isEmpty(xs)) {
                map["shengxiao"] = xs
            }
            if (isOpenAddress && !TextUtils.isEmpty(addressStr)) {
                map["area"] = addressStr
            }
        }
        vm?.getHomeMasterList(map)
    }

    /**
     * The master list and the labels share one liveData. Each field is handled only when present,
     * so one emission can update either or both.
     */
    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) { model ->
            if (model == null) return@observe
            // 老师列表
            model.materListBean?.list?.let {
                if (currentPage == 1) controller.setData(it) else controller.addData(it)
            }
            // 老师 所在领域 标签
            model.masterLabelsList?.let {
                // New labels replace the old ones, and the chip row is rebuilt from scratch.
                labelList.clear()
                labelList.addAll(it)
                showLabelLayout()
            }
        }
    }

    /**
     *  添加地址选择
     */
    var areaListData = arrayListOf<CitysBean>()
    /**
     * Province names, one per areaListData entry, in the same order.
     */
    var options1Items: MutableList<String> = mutableListOf() //省
    /**
     * City names per province. options2Items[i] holds the cities of options1Items[i], which is the
     * alignment the picker relies on.
     */
    var options2Items: MutableList<MutableList<String>> = mutableListOf() //市
    /**
     * Fills the two picker lists from areaListData. Null names become empty strings, and a
     * province with a null city list gets an empty list, so both lists keep one entry per
     * province. Example: a province with three cities adds one name to options1Items and a
     * three-name list to options2Items. It appends without clearing and is called only when
     * areaListData was empty.
     */
    fun initAreaBean() {
        for (i in areaListData.indices) {//遍历省份
            options1Items.add(areaListData[i].name ?: "")
        }

        for (i in areaListData.indices) {//遍历该省份的所有城市
            val cityList: MutableList<String> = mutableListOf()
            //该省份的所有地区列表（第三极）
            val provinceAreaList: MutableList<MutableList<String>> = mutableListOf()

            for (c in 0..<(areaListData[i].city?.size ?: 0)) { //遍历省份下面的所有城市
                val cityName = areaListData[i].city?.get(c)?.name ?: ""
                cityList.add(cityName)//添加城市
                val cityAreaList: MutableList<String> = mutableListOf()
                //该城市的所有地区列表
                cityAreaList.addAll(areaListData[i].city?.get(c)?.area ?: mutableListOf()
                )

                provinceAreaList.add(cityAreaList)//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)
        }
    }

    /**
     * 已选择的地址
     */
    internal var addressStr: String = ""
    /**
     * Repaints the twelve zodiac chips from xs: the matching chip gets white text on the select
     * drawable, and the others get black text on the normal one. Since xs holds one sign, at most
     * one chip is lit. Clearing isOpenSX keeps the new choice out of requests until confirm.
     */
    private fun switchSX() {
        isOpenSX = false

        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setTextColor(if (TextUtils.equals("鼠", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setBackgroundResource(if (TextUtils.equals("鼠", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setTextColor(if (TextUtils.equals("牛", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setBackgroundResource(if (TextUtils.equals("牛", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setTextColor(if (TextUtils.equals("虎", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setBackgroundResource(if (TextUtils.equals("虎", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setTextColor(if (TextUtils.equals("兔", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setBackgroundResource(if (TextUtils.equals("兔", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setTextColor(if (TextUtils.equals("龙", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setBackgroundResource(if (TextUtils.equals("龙", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setTextColor(if (TextUtils.equals("蛇", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setBackgroundResource(if (TextUtils.equals("蛇", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setTextColor(if (TextUtils.equals("马", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setBackgroundResource(if (TextUtils.equals("马", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setTextColor(if (TextUtils.equals("羊", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setBackgroundResource(if (TextUtils.equals("羊", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setTextColor(if (TextUtils.equals("猴", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setBackgroundResource(if (TextUtils.equals("猴", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setTextColor(if (TextUtils.equals("鸡", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setBackgroundResource(if (TextUtils.equals("鸡", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setTextColor(if (TextUtils.equals("狗", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setBackgroundResource(if (TextUtils.equals("狗", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setTextColor(if (TextUtils.equals("猪", xs)) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setBackgroundResource(if (TextUtils.equals("猪", xs)) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
    }

    /**
     * Same repaint for the three rank chips, matching mRank against 3, 4 and 5; mRank 0 leaves all
     * three unlit. It also clears isOpenSX.
     */
    private fun switchRank() {
        isOpenSX = false

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setTextColor(if (mRank == 3) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setBackgroundResource(if (mRank == 3) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setTextColor(if (mRank == 4) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setBackgroundResource(if (mRank == 4) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setTextColor(if (mRank == 5) Color.WHITE else Color.BLACK)
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setBackgroundResource(if (mRank == 5) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
    }

    /**
     * Lights the rank chip at index 1 to 3 and the title at index 2, without changing mRank.
     */
    private fun switchLevel(index: Int) {
        changeColorSxTitle(2)
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setTextColor(Color.parseColor(if (index == 1) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel1).setBackgroundResource(if (index == 1) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setTextColor(Color.parseColor(if (index == 2) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel2).setBackgroundResource(if (index == 2) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setTextColor(Color.parseColor(if (index == 3) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel3).setBackgroundResource(if (index == 3) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
    }

    /**
     * Lights the zodiac chip at index 1 to 12 and the title at index 0, without changing xs.
     */
    private fun switchZodiac(index: Int) {
        changeColorSxTitle(0)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setTextColor(Color.parseColor(if (index == 1) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac1).setBackgroundResource(if (index == 1) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setTextColor(Color.parseColor(if (index == 2) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac2).setBackgroundResource(if (index == 2) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setTextColor(Color.parseColor(if (index == 3) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac3).setBackgroundResource(if (index == 3) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setTextColor(Color.parseColor(if (index == 4) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac4).setBackgroundResource(if (index == 4) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setTextColor(Color.parseColor(if (index == 5) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac5).setBackgroundResource(if (index == 5) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setTextColor(Color.parseColor(if (index == 6) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac6).setBackgroundResource(if (index == 6) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setTextColor(Color.parseColor(if (index == 7) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac7).setBackgroundResource(if (index == 7) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setTextColor(Color.parseColor(if (index == 8) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac8).setBackgroundResource(if (index == 8) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setTextColor(Color.parseColor(if (index == 9) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac9).setBackgroundResource(if (index == 9) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setTextColor(Color.parseColor(if (index == 10) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac10).setBackgroundResource(if (index == 10) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setTextColor(Color.parseColor(if (index == 11) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac11).setBackgroundResource(if (index == 11) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)

        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setTextColor(Color.parseColor(if (index == 12) "#FFFFFF" else "#000000"))
        requireView().findViewById<MyTextView>(R.id.mTvZodiac12).setBackgroundResource(if (index == 12) R.drawable.ew_shape_sx_item_select else R.drawable.ew_shape_sx_item_normal)
    }

    /**
     * Colours one of four section titles green by index (0 mTvSxSx, 1 mTvSxTip, 2 mTvSxLevel, 3
     * mTvSxAddress) and the rest dark grey. Any other index leaves all four grey.
     */
    private fun changeColorSxTitle(index: Int) {
        requireView().findViewById<MyTextView>(R.id.mTvSxSx).setTextColor(Color.parseColor(if (index == 0) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvSxTip).setTextColor(Color.parseColor(if (index == 1) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvSxLevel).setTextColor(Color.parseColor(if (index == 2) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvSxAddress).setTextColor(Color.parseColor(if (index == 3) "#02C392" else "#222222"))
    }

    /**
     * Greens the chosen sort row and shows only its mIvPx image. It then puts that order's name on
     * the sort tab, closes the panel and refreshes. The initial title is used only if mPxIndex is
     * outside 0 to 3.
     */
    private fun switchPxLayout() {
        requireView().findViewById<MyTextView>(R.id.mTvPx1).setTextColor(Color.parseColor(if (mPxIndex == 0) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvPx2).setTextColor(Color.parseColor(if (mPxIndex == 1) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvPx3).setTextColor(Color.parseColor(if (mPxIndex == 2) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvPx4).setTextColor(Color.parseColor(if (mPxIndex == 3) "#02C392" else "#222222"))

        requireView().findViewById<MyImageView>(R.id.mIvPx1).visibility = if (mPxIndex == 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyImageView>(R.id.mIvPx2).visibility = if (mPxIndex == 1) View.VISIBLE else View.GONE
        requireView().findViewById<MyImageView>(R.id.mIvPx3).visibility = if (mPxIndex == 2) View.VISIBLE else View.GONE
        requireView().findViewById<MyImageView>(R.id.mIvPx4).visibility = if (mPxIndex == 3) View.VISIBLE else View.GONE

        var title = "默认排序"
        if (mPxIndex == 0) {
            title = "默认"
        } else if (mPxIndex == 1) {
            title = "响应速度"
        } else if (mPxIndex == 2) {
            title = "用户评分"
        } else if (mPxIndex == 3) {
            title = "服务人数"
        }
        requireView().findViewById<MyTextView>(R.id.mTvDefault).text = title
        requireView().findViewById<MyFrameLayout>(R.id.mLlDefaultLayout).gone()
        requireView().findViewById<MyImageView>(R.id.mIvDefault).setImageResource(R.mipmap.ew_icon_arrow_down_green)

        refresh()
    }

    /**
     * Colours the four tabs by mTopIndex, then closes the panels of the other tabs and resets
     * their arrows to black. Finally it toggles the chosen tab's own panel. Tab 1 has no panel, so
     * choosing it closes all three. Example: tapping tab 3 while its panel is hidden shows it with
     * the green up arrow, and tapping again hides it with the green down arrow.
     */
    private fun switchTopLayout() {
        requireView().findViewById<MyTextView>(R.id.mTvDefault)?.setTextColor(Color.parseColor(if (mTopIndex == 0) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvNew)?.setTextColor(Color.parseColor(if (mTopIndex == 1) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvGoodAt)?.setTextColor(Color.parseColor(if (mTopIndex == 2) "#02C392" else "#222222"))
        requireView().findViewById<MyTextView>(R.id.mTvSift)?.setTextColor(Color.parseColor(if (mTopIndex == 3) "#02C392" else "#222222"))

        if (mTopIndex != 0) {
            requireView().findViewById<MyFrameLayout>(R.id.mLlDefaultLayout)?.gone()
            requireView().findViewById<MyImageView>(R.id.mIvDefault)?.setImageResource(R.mipmap.ew_icon_arrow_down_black)
        }

        if (mTopIndex != 2) {
            requireView().findViewById<MyFrameLayout>(R.id.mFlGoodAtLayout)?.gone()
            requireView().findViewById<MyImageView>(R.id.mIvGoodAt)?.setImageResource(R.mipmap.ew_icon_arrow_down_black)
        }

        if (mTopIndex != 3) {
            requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout)?.gone()
            requireView().findViewById<MyImageView>(R.id.mIvSift)?.setImageResource(R.mipmap.ew_icon_arrow_down_black)
        } else {
            // The sift panel is toggled here rather than in the when below, and its arrow reads
            // the visibility just set.
            requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout)?.visibility =
                if (requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout)?.visibility != View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            requireView().findViewById<MyImageView>(R.id.mIvSift)?.setImageResource(if (requireView().findViewById<MyFrameLayout>(R.id.mFlSxLayout)?.visibility != View.GONE) R.mipmap.ew_icon_arrow_up_green else R.mipmap.ew_icon_arrow_down_green)
        }

        when (mTopIndex) {
            // The sort panel toggles on every tap of its tab, and its arrow is synced to the
            // panel's new visibility.
            0 -> {
                requireView().findViewById<MyFrameLayout?>(R.id.mLlDefaultLayout)?.visibility = if (requireView().findViewById<MyFrameLayout?>(R.id.mLlDefaultLayout)?.visibility == View.GONE) View.VISIBLE else View.GONE
                requireView().findViewById<MyImageView?>(R.id.mIvDefault)?.setImageResource(if (requireView().findViewById<MyFrameLayout?>(R.id.mLlDefaultLayout)?.visibility != View.GONE) R.mipmap.ew_icon_arrow_up_green else R.mipmap.ew_icon_arrow_down_green)
            }

            2 -> {
                requireView().findViewById<MyFrameLayout?>(R.id.mFlGoodAtLayout)?.visibility = if (requireView().findViewById<MyFrameLayout?>(R.id.mFlGoodAtLayout)?.visibility == View.GONE) View.VISIBLE else View.GONE
                requireView().findViewById<MyImageView?>(R.id.mIvGoodAt)?.setImageResource(if (requireView().findViewById<MyFrameLayout?>(R.id.mFlGoodAtLayout)?.visibility != View.GONE) R.mipmap.ew_icon_arrow_up_green else R.mipmap.ew_icon_arrow_down_green)

                //将选中状态还原
                if (requireView().findViewById<MyFrameLayout?>(R.id.mFlGoodAtLayout)?.visibility == View.VISIBLE && null != termBean) {
                    // When the panel opens, only the item matching termBean is re-marked, so the
                    // grid shows the term that is applied. When termBean is null the flags are
                    // left as they are.
                    for (bean in mTermList) {
                        if (TextUtils.equals(bean.ID, termBean?.ID)) {
                            bean.isCheck = 1
                        } else {
                            bean.isCheck = 0
                        }
                    }
                    termAdapter.setList(mTermList)
                }
            }
        }
    }

    /**
     * Requests the term grid through mHomeViewModel with fixed fun and type values. The result
     * arrives in the observer set up in onCreateV.
     */
    private fun getHomeTermList() {
        // 首页 专业领域 老师端二级服务
        val mH = hashMapOf<String, String>()
        mH["fun"] = "9"
        mH["type"] = "2"
        mHomeViewModel.getHomeTermList(mH)
    }
    /**
     * Requests the label chips; they arrive in initObserver's masterLabelsList branch.
     */
    private fun getMasterLabels(){
        vm?.getMasterLabels()
    }


    // 从老师擅长领域点击专业后，刷新界面
    fun updateTerm() {
        // Callers set termBean first. switchTopLayout toggles the term panel, then getMasterList
        // inside refresh hides it again. The panel therefore ends closed, while the tab shows the
        // term name in green with a down arrow.
        mTopIndex = 2
        switchTopLayout()
        refresh()
        requireView().findViewById<MyTextView?>(R.id.mTvGoodAt)?.text = termBean?.name.toString()
        requireView().findViewById<MyImageView?>(R.id.mIvGoodAt)?.setImageResource(R.mipmap.ew_icon_arrow_down_green)
        requireView().findViewById<MyTextView?>(R.id.mTvGoodAt)?.setTextColor(Color.parseColor("#02C392"))
    }

    /**
     * 老师 所在领域 标签选择
     */
    internal val labelList = ArrayList<String>()


    override fun onShow(show: Boolean) {
    }
    /**
     * Clears the label row, then adds one chip per labelList entry, in order.
     */
    internal fun showLabelLayout() {
        if (requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout).childCount > 0) {
            requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout).removeAllViews()
        }
        for (s in labelList) {
            createLabelView(s)
        }
    }

    /**
     * Selected label text, empty when none is selected; getMasterList sends it as the label
     * parameter.
     */
    private var checkLabel = ""
    /**
     * Creates one label chip. The layout-params cast works only after addView, because
     * FlexboxLayout supplies its own params when a child is added without any. Three chips per row
     * share the width left after subtracting getDp(137) from getScreenWidth; if those return 1080
     * and 411, each chip is 669 / 3 = 223 wide.
     */
    private fun createLabelView(text: String) {
        val mTab = MyTextView(mActivity)
        mTab.text = text
        requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout).addView(mTab)

        val lp = mTab.layoutParams as FlexboxLayout.LayoutParams
        lp.height = getDp(40)
        lp.width = (getScreenWidth(this) - getDp(137)) / 3
        lp.setMargins(getDp(5),getDp(5),0,0)
        mTab.layoutParams = lp
        mTab.setBackgroundResource(R.drawable.ew_shape_sx_item_normal)
        mTab.gravity = Gravity.CENTER
        mTab.setTextColor(Color.BLACK)
        mTab.textSize = 14f

        // Tapping the selected chip clears checkLabel. Tapping another chip resets every
        // MyTextView in the row before lighting this one, so only one chip is lit. Selection is
        // compared by text, so two labels with equal text count as the same label.
        mTab.setOnClickListener {
            if (TextUtils.equals(text, checkLabel)) {
                checkLabel = ""
                mTab.setBackgroundResource(R.drawable.ew_shape_sx_item_normal)
                mTab.setTextColor(Color.BLACK)
            } else {
                checkLabel = text
                requireView().findViewById<FlexboxLayout>(R.id.mLabelLayout).forEach {
                    if (it is MyTextView) {
                        it.setBackgroundResource(R.drawable.ew_shape_sx_item_normal)
                        it.setTextColor(Color.BLACK)
                    }
                }
                mTab.setBackgroundResource(R.drawable.ew_shape_sx_item_select)
                mTab.setTextColor(Color.WHITE)
            }
        }
    }
}
