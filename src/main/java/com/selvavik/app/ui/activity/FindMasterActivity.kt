/*
 * Shows a screen where the user picks a question category and browses a list of masters, then
 * opens the master list, a master's page or an order screen. fetchData reads two saved
 * preferences; on later visits it requests the product list at once, while on the first visit
 * onCreateV runs first(), which shows a guide and makes the same request. One observer on the view
 * model's liveData fills both the category pager adapter and the master list controller. dataBean
 * holds the chosen category and is shared by the category click handler, the enter button and the
 * observer.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SPStaticUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.adapter.FindMasterAdapter
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.epoxy.controller.FindMasterController
import com.selvavik.app.ext.campatAnimateLayoutChanges
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.needLoginIISuccessCallback
import com.selvavik.app.ext.requestHeight
import com.selvavik.app.ext.requestWidth
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startConfirmOrderActivity
import com.selvavik.app.ext.startMasterActivity
import com.selvavik.app.ext.startMasterListActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyTextView

import kotlinx.android.synthetic.main.activity_find_master.*

import java.util.HashMap

/**
 * 找大师
 */
class FindMasterActivity : BaseVmActivity<MasterViewModel>() {

    override fun createVm() = MasterViewModel()

    /**
     * Set only from the "FindMasterFirst" preference in fetchData. When true, onCreateV shows the
     * first-visit guide.
     */
    private var isFirst = false
    /**
     * Mirrors the "isSkipProjectDescription" preference. When true, picking a category clicks
     * enter at once.
     */
    private var isSkipProjectDescription = false
    /**
     * The chosen category. It is null until a category is clicked or the first product is picked
     * by default, and while it is null the enter button only shows a prompt.
     */
    private var dataBean : FindMasterBean.ProductBean.DataBean?= null
    var itemWidth = 0
    private val adapter by lazy {
        FindMasterAdapter()
    }

    private val masterListController by lazy {
        FindMasterController()
    }
    /**
     * The observer uses this to choose between appending (above 1) and replacing the master list.
     * refreshFromRecommend sets it back to 1.
     */
    var currentPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_find_master
    }


    fun initViews(){
        sTitle("请选择问题类别")
        root.campatAnimateLayoutChanges()
        // 配置 ViewPager2
        view_pager.apply {
            adapter = this@FindMasterActivity.adapter
        }
        view_pager.registerOnPageChangeCallback(onPageChangeCallback)
        recycler_view.setControllerAndBuildModels(masterListController)
        // When MyConstants.NEED_AUDIT is set, a tap needs a login and then opens the confirm-order
        // screen with "11" and the item value. Otherwise it opens the master page. A null value
        // becomes "".
        masterListController.setOnItemClickListener {
            if (MyConstants.NEED_AUDIT){
                needLoginIISuccessCallback {
                    startConfirmOrderActivity(this@FindMasterActivity, "11", it?:"")
                }
            }else{
                startMasterActivity(this@FindMasterActivity, it?:"")
            }
        }
        masterListController.setOnItemClickListeners{
            Log.e("____----__", "onCreateV: ", )
        }

        masterListController.setRefreshLayout(smartRefreshLayout)
        // A category tap stores the bean and marks it in the adapter. It then shows the name and
        // summary with only the name coloured.
        adapter.onClick {
            dataBean = it
            adapter.setBean(it)
            // For example, dpName "A" and summary "B" give "A：B", with span 0..1 coloured. A null
            // dpName still prints in the template, but the span length is 0.
            val content = "${it.dpName}：${it.summary}"
            val spannable = SpannableStringBuilder(content).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@FindMasterActivity,
                            R.color.black333
                        )
                    ),
                    0,
                    it.dpName?.length ?: 0,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            description.text = spannable
            if (!TextUtils.isEmpty(description.text.toString())){
                description.visible()
            }else{
                description.gone()
            }
            // Jumps straight to the master list when the user chose to skip the description.
            if (isSkipProjectDescription){
                enter.performClick()
            }
        }


        try {
            // Reaches the internal RecyclerView of ViewPager2, its first child, to turn off
            // over-scroll.
            val recyclerView = view_pager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER  // 禁用过度滚动效果
        } catch (e: Exception) {
        }
    }

    /**
     * Resets paging to 1 and asks for similar masters with no parameters. The result arrives
     * through the liveData observer.
     */
    private fun refreshFromRecommend(){
        currentPage = 1
        val params = HashMap<String, String>()
        vm?.getSimilarMasterList(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 安全地清理ViewPager
        try {
            view_pager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        } catch (e: Exception) {
        }
    }


    // 定义为类成员，方便管理
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Clicks the tab at the selected position, so that swiping the pager updates the tab. A
        // position with no matching tab does nothing.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 同步选项卡逻辑
            val tabLayout = findViewById<LinearLayout>(R.id.tab_layout)
            if (tabLayout != null && position < tabLayout.childCount) {
                tabLayout.getChildAt(position)?.performClick()
            }
        }
    }
    /**
     * Shows the guide when needed, wires the views and the two buttons, and then requests the
     * first page of similar masters.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        if (isFirst){
            first()
        }
        initViews()
        // 跳过项目说明点击事件
        findViewById<LinearLayout>(R.id.skip_layout)?.setOnClickListener {
            // Flips the flag, saves it so fetchData restores it next time, and updates the icon.
            isSkipProjectDescription = !isSkipProjectDescription
            SPStaticUtils.put("isSkipProjectDescription", isSkipProjectDescription)
            resetSkipIconStatus()
        }
        // 进入按钮点击事件
        findViewById<MyTextView>(R.id.enter)?.singleClickListener {
            if (dataBean == null) {
                showShortMsg("请选择项目")
                return@singleClickListener
            }
            startMasterListActivity(
                    this@FindMasterActivity,
                    dataBean?.dpid ?: "",
                    dataBean?.dpName ?: ""
            )
        }

        refreshFromRecommend()
    }

    /**
     * Requests the product list and inflates the guide. Its start button saves "FindMasterFirst"
     * as false, so later fetchData calls go through loadData instead.
     */
    private fun first() {
        vm?.getProductList()
        val inflate = findViewById<ViewStub>(R.id.view_stub).inflate()
        inflate.findViewById<MyTextView>(R.id.start)?.setOnClickListener {
            SPStaticUtils.put("FindMasterFirst", false)
            inflate.gone()
        }
        inflate.findViewById<ImageView>(R.id.head).loadNormal(R.mipmap.zds_head)
    }

    /**
     * Shows a loading state over smartRefreshLayout, which the observer removes when the data
     * arrives.
     */
    private fun loadData(){
        showViewLoadSir(smartRefreshLayout)
        vm?.getProductList()
    }

    /**
     * 重置跳过按钮图标状态
     */
    private fun resetSkipIconStatus() {
        if (isSkipProjectDescription) {
            skip_icon.setImageResource(R.mipmap.sy_zds_xz)
        } else {
            skip_icon.setImageResource(R.mipmap.dd_pj_sd2)
        }
    }

    /**
     * Restores both preferences and the skip icon. It loads data only when this is not the first
     * visit, because first() makes that request itself.
     */
    override fun fetchData() {
        isFirst = SPStaticUtils.getBoolean("FindMasterFirst", true)
        isSkipProjectDescription = SPStaticUtils.getBoolean("isSkipProjectDescription", false)
        resetSkipIconStatus()
        if (!isFirst){
            loadData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // One emission can carry a master list page, a product list, or both, and each part is
        // handled on its own.
        vm?.liveData?.observe(this) {
            hideViewLoadSir()

            val findMasterListBean = it.findMasterListBean
            if (findMasterListBean != null) {
                masterListController.disabilityPrompt = findMasterListBean?.info?.disabilityPrompt
                hideLoading2()
                // Passes the current page and the total page count so the controller can show the
                // end-of-list state.
                masterListController.showNoMore(currentPage, findMasterListBean.pages)
                if (currentPage > 1) {
                    masterListController.addData(findMasterListBean.list?.toMutableList())
                } else {
                    masterListController.setData(findMasterListBean.list?.toMutableList())
                    // Posted so that the scroll to the top happens after the controller has
                    // rebuilt its models.
                    recycler_view?.post {
                        recycler_view?.scrollToPosition(0)
                    }
                }
            }
            val productList = it?.productList
            productList?.let {data->

                if (!TextUtils.isEmpty(data.prompt)) {
                    tv_top?.visible()
                    tv_top?.text = data.prompt
                }else{
                    tv_top?.gone()
                }
                // Clears old tabs so repeated loads do not pile them up.
                if (tab_layout.childCount > 0) {
                    tab_layout.removeAllViews()
                }
                data.productList?.let { projectList ->
                    line.requestWidth(itemWidth)

                    // 默认选中第一项
                    dataBean = projectList.getOrNull(0)
                    dataBean?.let { firstPerson ->
                        adapter.setBean(firstPerson)
                    }

                    // The whole response becomes a single pager page.
                    val dataList = arrayListOf<FindMasterBean>()
                    dataList.add(data)
                    adapter.setNewInstance(dataList)
                }
            }
        }

    }

    /**
     * 根据条目数量动态设置ViewPager高度
     */
    private fun resetPagerHeight(maxNum: Int?) {
        // Rows hold 3 items each. For example, 7 items give 2+1 = 3 rows, so the height is 3×36 +
        // 2×20 = 148dp.
        if (maxNum != null) {
            // 每行3项
            val rowCount = (maxNum / 3) + if (maxNum % 3 > 0) 1 else 0
            val targetHeight = rowCount * 36.dp + (rowCount - 1) * 20.dp // 每行36dp，间距20dp
            view_pager?.requestHeight( targetHeight)
        }
    }

}
