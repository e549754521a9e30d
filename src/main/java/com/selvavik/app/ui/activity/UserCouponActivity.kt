/*
 * Shows the user's coupons as a paged list, fetched through MineViewModel and drawn by
 * CouponListController inside a pull-to-refresh layout. refresh resets the page counter and load
 * increments it before each request, so the first request asks for page 1. The observer reads
 * currentPage to decide whether a response replaces the list or is appended to it. Tapping a
 * coupon stores it, shows its discount in the bottom bar when the intent extra allows, and passes
 * its sbmid to the controller.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.epoxy.controller.CouponListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_user_coupon.*

/**
 * 我的优惠券
 */
class UserCouponActivity : BaseVmActivity<MineViewModel>() {

    // Last page requested; it starts at 0 so that the increment in load makes the first request
    // page 1.
    var currentPage = 0
    var isShowBottomLayout: Boolean? = true//是否显示底部布局

    private val controller: CouponListController by lazy { CouponListController() }

    override fun fetchData() {
        super.fetchData()
        refresh()
    }

    fun refresh() {
        currentPage = 0
        load()
    }

    // The counter is raised before fetching, so currentPage already names the page the observer
    // receives; after refresh and one load-more, page 2 is requested and appended.
    fun load() {
        currentPage++
        getCouponList()
    }

    private fun getCouponList() {
        vm?.getUserCoupon(
            hashMapOf(
                "type" to "0",
                "p" to "$currentPage"
            )
        )
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this,{
                it?.couponListBean?.let {couponListBean->
                    controller.showNoMore(currentPage, couponListBean.pages)
                    // Page 1 replaces the list and scrolls to the top; any later page is appended
                    // to the existing data.
                    if (currentPage > 1) {
                        controller.addData(couponListBean.list.toMutableList())
                    } else {
                        controller.setData(couponListBean.list.toMutableList())
                        // The scroll is posted so that it runs on a later pass of the UI thread,
                        // after setData has been handled.
                        recycler_view.post {
                            recycler_view?.scrollToPosition(0)
                        }
                    }
                }
            })
    }

    override fun onCreateV(savedInstanceState: Bundle?) {

        sTitle("优惠券")
        toolbarLine?.gone()
        // Falls back to true when the extra is absent.
        isShowBottomLayout = intent.getBooleanExtra("isShowBottomLayout", true)

        smartRefreshLayout.setOnRefreshListener { refresh() }
        smartRefreshLayout.setOnLoadMoreListener { load() }

        recycler_view.setControllerAndBuildModels(controller)

        controller.setRefreshLayout(smartRefreshLayout)
        controller.setBlock {
            checkCouponItem(it)
        }
        // The bottom bar stays hidden until a coupon is tapped.
        mLlBottom?.gone()
    }

    private var temCoupon: CouponItemBean? = null

    private fun checkCouponItem(item: CouponItemBean) {
        // The field is nullable, so only an explicit true shows the bar.
        if(isShowBottomLayout == true){
            mLlBottom?.visible()
        }else{
            mLlBottom?.gone()
        }
        temCoupon = item
        mTvPrice?.text = "优惠¥${item.type_money}"
        item.sbmid?.let { controller.setSbMid(it) }
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_coupon
    }

}
