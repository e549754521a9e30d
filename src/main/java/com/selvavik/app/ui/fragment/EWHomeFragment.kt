/*
 * Builds the home screen. It shows a loading state over the refresh layout, asks HomeViewModel for
 * home data, and fills EWHomeController from the LiveData observer. The observer flags the first
 * and last master items and hands the whole bean to the controller. It then splits the product
 * menu into rows of five, each flagged as first or last. Every click callback first calls
 * needLoginIISuccessCallback and stops if it returns true; otherwise it routes to the target
 * activity. Pull-to-refresh repeats the request, while load-more just ends at once.
 */
package com.selvavik.app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.EWHomeMenuBean
import com.selvavik.app.entity.EWHomeMenuListBean
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.entity.EWReviewItemBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.epoxy.controller.EWHomeController
import com.selvavik.app.ext.goComeInMiniProgram
import com.selvavik.app.ext.needLoginIISuccessCallback
import com.selvavik.app.ext.startAllShareActivity
import com.selvavik.app.ext.startConfirmOrderActivity
import com.selvavik.app.ext.startFindMasterActivity
import com.selvavik.app.ext.startMasterListActivity
import com.selvavik.app.ext.startPreChatActivity
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.ui.activity.EWMainActivity
import kotlinx.android.synthetic.main.fragment_ew_home.*

/**
 * @des 首页
 */
class EWHomeFragment : BaseVmFragment<HomeViewModel>() {
    // Created lazily on first use and shared by onCreateV, which attaches it and its click
    // listener, and by the observer, which feeds it data.
    val controller: EWHomeController by lazy { EWHomeController() }

    override fun createVm(): HomeViewModel = HomeViewModel()

    override fun fetchData() {
        // The loading state put on mLlMainLayout here is cleared only by hideViewLoadSir in the
        // observer.
        showViewLoadSir(mLlMainLayout)
        getHomeData()
    }

    private fun getHomeData() {
        // The request is sent with an empty parameter map, so each call, including refreshes, asks
        // for the same data.
        val mParams = HashMap<String, String>()
        vm?.getEWHomeData(mParams)
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        // initView runs before the controller is attached; it looks views up through requireView,
        // so it needs the fragment view to exist already.
        initView()
        recycleView.setControllerAndBuildModels(controller)

        controller.setOnEWHomeViewClickListener(object : EWHomeController.OnEWHomeViewClickListener {

            override fun topViewIndexItemClick(index: Int) {
                if (needLoginIISuccessCallback()) {
                    return
                }

                when (index) {
                    0 -> startPreChatActivity(mActivity, "0")

                    1 -> startFindMasterActivity()


                    2 -> goComeInMiniProgram(mActivity)
                }
            }

            //首页轮播图点击
            override fun bannerItemClick(bean: SystemInfoBean.BannerBean) {
                if (needLoginIISuccessCallback()) {
                    return
                }
                // The second "_"-separated piece of the banner url is passed, so "abc_12" gives
                // "12"; a null url or one with no "_" gives null.
                startMasterListActivity(
                    mActivity,
                    bean.url?.split("_")?.getOrNull(1)
                )
            }

            //首页菜单项点击
            override fun menuItemClick(bean: EWHomeMenuBean) {
                if (needLoginIISuccessCallback()) {
                    return
                }
                // A dpid of "0" opens the find-master screen; any other value, including null,
                // opens the master list for that dpid and name.
                when (bean.dpid) {
                    "0" -> startFindMasterActivity()
                    else -> startMasterListActivity(mActivity, bean.dpid, bean.DPName)
                }
            }

            //首页查看更多主播，跳转主播列表
            override fun goMasterList() {
                if (needLoginIISuccessCallback()) {
                    return
                }
                (mActivity as EWMainActivity).goMasterListWithNothing()
            }


            //首页点击老师主卡，跳转到确认订单页面
            override fun goMasterDetails(bean: EWMasterItemBean) {
                if (needLoginIISuccessCallback()) {
                    return
                }
                // A null UID is sent as an empty string.
                startConfirmOrderActivity(mActivity, "11", bean.UID ?: "")
            }


            //首页点击老师评价，跳转到确认订单页面
            override fun goMasterEvaluate(bean: EWReviewItemBean) {
                if (needLoginIISuccessCallback()) {
                    return
                }
                // Review clicks open the same order screen, keyed by the reviewed master's MUID
                // rather than the reviewer.
                startConfirmOrderActivity(mActivity, "11", bean.MUID ?: "")
            }

            override fun lookMoreEvaluate() {
                if (needLoginIISuccessCallback()) {
                    return
                }

                //如果需要提审
                if (MyConstants.NEED_AUDIT) {
                    startMasterListActivity(
                        context ?: mActivity,
                        MyConstants.AUDIT_DEFAULT_DPID ?: "",
                        MyConstants.AUDIT_DEFAULT_DPNAME ?: ""
                    )
                    return
                }
                startAllShareActivity(context ?: mActivity)
            }

            override fun startShaiDanDetails(bean: EWReviewItemBean) {

            }
        })


        mLlMainLayout?.let { it ->
            it.setOnRefreshListener {
                // A refresh re-sends the same request; the spinner is stopped by finishRefresh in
                // the observer.
                getHomeData()
            }
        }


        mLlMainLayout?.let { it ->
            it.setOnLoadMoreListener {
                // There is no paging, so load-more is finished at once and the footer never stays
                // open.
                requireView().findViewById<SmartRefreshLayout>(R.id.mLlMainLayout).finishLoadMore()
            }
        }
    }

    private fun initView() {
        // The divider is removed from layout with gone, while the back button is made invisible
        // and keeps its space.
        requireView().findViewById<View>(R.id.toolbarLine)?.gone()
        requireView().findViewById<FrameLayout>(R.id.commonBack)?.inVisible()
        sTitle("诸葛易问")
    }

    override fun initObserver() {
        super.initObserver()

        vm?.liveData?.observe(this@EWHomeFragment, object : Observer<HomeViewModel.HomeUiModel> {
            override fun onChanged(it: HomeViewModel.HomeUiModel?) {
                // A null model or null ewHomeDataBean returns before hideViewLoadSir, so the
                // loading state stays on screen.
                val uiModel = it ?: return
                val ewHomeDataBean = uiModel.ewHomeDataBean ?: return

                hideViewLoadSir()
                mLlMainLayout?.finishRefresh()

                run {
                    // An empty or null master list only skips the flagging; the controller still
                    // receives the bean below.
                    if (ewHomeDataBean.master == null || ewHomeDataBean.master?.isEmpty() == true) return@run
                    ewHomeDataBean.master?.forEachIndexed { index, ew ->
                        if (index == 0) {
                            ew.isFirstItem = 1
                        }
                        // With a single master, both flags end up on that same item.
                        if (index == ewHomeDataBean.master?.size!! - 1) {
                            ew.isLastItem = 1
                        }
                    }
                }


                controller.setEWHomeDetails(ewHomeDataBean)


                // setMenuList is called only when product is non-empty.
                val mArray = ArrayList<EWHomeMenuListBean>()
                if (ewHomeDataBean.product != null && ewHomeDataBean.product?.isNotEmpty() == true) {
                    // For 12 products, maxSize = 2 and resueSize = 2: two full rows of five, then
                    // one row of two.
                    val maxSize = ewHomeDataBean.product?.size!! / 5
                    val resueSize = ewHomeDataBean.product?.size!! % 5
                    when (maxSize) {

                        //数据在5个以内只有1行
                        0 -> {
                            val mEWHomeMenuListBean = EWHomeMenuListBean()
                            val resueList = ArrayList<EWHomeMenuBean>()
                            ewHomeDataBean.product?.forEach {
                                resueList.add(it)
                            }
                            mEWHomeMenuListBean.list = resueList
                            mEWHomeMenuListBean.isFirstItem = 1
                            mEWHomeMenuListBean.isLastItem = 1

                            mArray.add(mEWHomeMenuListBean)
                        }

                        //数据在5个以上的
                        else -> {
                            // The loop runs j = 0 to maxSize - 1. The largest index read is
                            // maxSize*5 - 1, which is always below the list size, so the five get
                            // calls stay in bounds.
                            val compareSize = (maxSize - 1)
                            for (j in 0..compareSize) {
                                val mEWHomeMenuListBean = EWHomeMenuListBean()
                                val list = ArrayList<EWHomeMenuBean>()


                                ewHomeDataBean.product?.get(j * 5)?.let { list.add(it) }
                                ewHomeDataBean.product?.get(j * 5 + 1)?.let { list.add(it) }
                                ewHomeDataBean.product?.get(j * 5 + 2)?.let { list.add(it) }
                                ewHomeDataBean.product?.get(j * 5 + 3)?.let { list.add(it) }
                                ewHomeDataBean.product?.get(j * 5 + 4)?.let { list.add(it) }

                                mEWHomeMenuListBean.list = list
                                mEWHomeMenuListBean.isFirstItem = if (j == 0) 1 else 0
                                mEWHomeMenuListBean.isLastItem =
                                    if (resueSize > 0 || j != compareSize) 0 else 1

                                mArray.add(mEWHomeMenuListBean)
                            }

                            if (resueSize != 0) {
                                val mEWHomeMenuListBean = EWHomeMenuListBean()
                                val resueList = ArrayList<EWHomeMenuBean>()
                                // The remainder row takes every product from index maxSize*5
                                // onward; for 12 products that is indices 10 and 11.
                                ewHomeDataBean.product?.forEachIndexed { index, ewHomeMenuBean ->
                                    if (index >= maxSize * 5) {
                                        resueList.add(ewHomeMenuBean)
                                    }
                                }
                                mEWHomeMenuListBean.list = resueList
                                mEWHomeMenuListBean.isFirstItem = 0
                                mEWHomeMenuListBean.isLastItem = 1

                                mArray.add(mEWHomeMenuListBean)
                            }
                        }

                    }

                    controller.setMenuList(mArray)
                }

            }

        })

    }

    override fun onShow(isVisible: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_ew_home
}
