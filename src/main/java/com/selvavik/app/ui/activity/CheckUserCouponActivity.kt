/*
 * Shows a coupon list passed in through the intent's "data" extra and lets the user pick one to
 * hand back to the caller. fetchData feeds the list to the controller, whose item callback stores
 * the pick in temCoupon, reveals the bottom bar with its discount and marks it by sbmid. The
 * confirm button returns the pick with result code 1099, or only shows a message if nothing was
 * picked.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.CouponListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_check_user_coupon.*
import java.io.Serializable

class CheckUserCouponActivity : BaseVmActivity<MineViewModel>() {
    private var mTransBean: TransBean? = null

    private val controller by lazy {
        CouponListController()
    }

    /**
     * Last coupon tapped in the list; it stays null until a tap, which makes confirming show a
     * message instead of returning.
     */
    private var temCoupon: CouponItemBean? = null

    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }
        controller.setData(mTransBean?.coupListValue?.toMutableList())
        // Posted so the scroll runs after the RecyclerView has laid out the newly set models.
        recycler_view.post {
            recycler_view?.scrollToPosition(0)
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("优惠券")
        toolbarLine?.gone()
        // Both refresh and load-more finish at once, since the list comes only from the intent and
        // nothing is fetched.
        smartRefreshLayout.setOnRefreshListener {
            smartRefreshLayout.finishRefresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.finishLoadMore()
        }


        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)

        controller.setBlock {
            //选中数据
            checkCouponItem(it)

        }

        // Hidden until checkCouponItem shows it on the first pick.
        mLlBottom?.gone()

        mTvSure?.singleClickListener {

            if (temCoupon == null) {
                showShortMsg("请选择优惠券")
                return@singleClickListener
            }

            Intent().also {
                it.putExtra("data", this.temCoupon as Serializable)
                // The chosen coupon travels under the "data" key with this result code.
                setResult(1099, it)
                finish()
            }
        }


    }

    private fun checkCouponItem(item: CouponItemBean?) {

        mLlBottom?.visible()
        this.temCoupon = item
        mTvPrice?.text = "优惠¥${item?.type_money}"

        item?.sbmid?.let {
            controller.setSbMid(it)
        }


    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId() = R.layout.activity_check_user_coupon

}
