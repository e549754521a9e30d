/*
 * Shows a paged list of special offers, titled as platform notices when isAuditSwitch is true.
 * fetchData covers the list with a LoadSir placeholder and requests page 1. The observer removes
 * the placeholder when a specialOfferListBean arrives. It then replaces or appends rows, depending
 * on currentPage. Tapping an item opens its url unless the item is marked ended. refresh and load
 * follow the same page counting as the request side.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.epoxy.controller.SpecialOfferController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isAuditSwitch
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_special_offer.*

/**
 * 优惠活动列表
 */
class SpecialOfferActivity : BaseVmActivity<MineViewModel>() {

    private var currentPage: Int = 1

    //列表适配器
    private val mSpecialOfferController: SpecialOfferController by lazy { SpecialOfferController() }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle(if (isAuditSwitch(this)) "平台公告" else "优惠活动")
        toolbarLine.gone()//顶部分割线隐藏
        smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            load()
        }
        recycler_view.setControllerAndBuildModels(mSpecialOfferController)
        mSpecialOfferController
            .setRefreshLayout(smartRefreshLayout)

        mSpecialOfferController.setBlock {
            // Items whose isEnd equals "1" do nothing on tap. Any other value opens the item's
            // url.
            if (it.isEnd == "1") return@setBlock
            startWebViewActivity(this, it.url)
        }
    }

    override fun createVm() = MineViewModel()

    override fun fetchData() {
        super.fetchData()
        // The placeholder stays up until a response with specialOfferListBean reaches the
        // observer.
        showViewLoadSir(smartRefreshLayout)
        refresh()
    }

    fun refresh() {
        // Reset to 0 so that load sends p=1.
        currentPage = 0
        load()
    }

    fun load() {
        currentPage++
        getSpecialOfferList()
    }

    private fun getSpecialOfferList() {
        val args = hashMapOf("p" to currentPage.toString())
        vm?.getActivityList(args)
    }

    override fun initObserver() {
        super.initObserver()
        // Responses without specialOfferListBean are ignored, so they leave the placeholder
        // showing.
        vm?.liveData?.observe(this, Observer {
            it?.let {
                it.specialOfferListBean?.apply {
                    hideViewLoadSir()// hide the LoadSir page
                    // 列表适配器
                    mSpecialOfferController.showNoMore(currentPage, pages)
                    // A currentPage above 1 means a load-more, so rows are added. Otherwise the
                    // list is rebuilt from this page.
                    if (currentPage > 1) {
                        mSpecialOfferController.addData(list.toMutableList())
                    } else {
                        mSpecialOfferController.setData(list.toMutableList())
                        // Posted so the scroll runs after the current message, which handles
                        // setData.
                        recycler_view.post { recycler_view?.scrollToPosition(0) }
                    }
                }
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_special_offer

}
