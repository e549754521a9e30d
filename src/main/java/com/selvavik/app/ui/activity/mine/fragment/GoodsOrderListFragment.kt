/*
 * Shows a paged list of goods orders in an Epoxy recycler view inside a pull-to-refresh layout.
 * Pages are loaded through MineViewModel and fed to DecorationsGoodsListController. The "KEY" and
 * "isMeBuy" arguments choose which list is requested. refresh resets the page counter, load asks
 * for the next page, and handlerData either replaces or appends rows when the LiveData answers.
 * Item clicks open the order detail screen, and a play action lists an order's videos in a dialog.
 * For users, a left swipe on an eligible order asks to delete it, and the list refreshes after a
 * successful delete.
 */
package com.selvavik.app.ui.activity.mine.fragment

import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.epoxy.EpoxyTouchHelper
import com.blankj.utilcode.util.ClipboardUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.OrderDetailDialog
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.epoxy.controller.DecorationsGoodsListController
import com.selvavik.app.epoxy.view.mine.DecorationsGoodsOrderItemView
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.IS_NOT_USER
import com.selvavik.app.ext.IS_USER
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.startGoodsOrderDetailActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.mine.MyUrlPlayerActivity
import com.selvavik.app.view.MyEpoxyRecyclerView
import java.util.HashMap
import kotlin.math.absoluteValue

class GoodsOrderListFragment : BaseVmFragment<MineViewModel>() {
    companion object {
        /**
         * Packs act under "KEY" and the isMeBuy flag into the arguments bundle; initViews reads
         * both back under the same keys, so the names must match.
         */
        fun createInstance(act: String, isMeBuy: Boolean): GoodsOrderListFragment {
            val fragment = GoodsOrderListFragment()
            val bundle = Bundle()
            bundle.putString("KEY", act)
            bundle.putBoolean("isMeBuy", isMeBuy)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created only when IS_USER holds; onSwipeCompleted detaches and re-attaches it to the
     * recycler view.
     */
    internal var builder: ItemTouchHelper? = null

    private var isMeBuy: Boolean = false

    /**
     * Optional keyword; load sends it as "keyword" only in the isMaster branch, and skips it when
     * it equals "".
     */
    var searchContent: String? = null
    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    /**
     * Fixed from IS_NOT_USER when the fragment is built; load uses it to choose between the
     * keyword-capable branch and the plain act request.
     */
    private val isMaster = IS_NOT_USER
    val controller: DecorationsGoodsListController by lazy { DecorationsGoodsListController() }

    override fun onResume() {
        super.onResume()
        // Reloads from page one every time the fragment resumes, so orders changed elsewhere are
        // current on return.
        refresh()
    }


    /**
     * Last requested page. refresh sets it to 0 and load pre-increments, so the first request
     * sends p=1; handlerData compares against 1 to choose replace or append.
     */
    var currentPage = 1

    private var act = ""

    override fun onShow(show: Boolean) {

    }

    /**
     * Stores the keyword before refreshing, so the new first page and later load-more pages carry
     * it.
     */
    fun searchRefresh(content: String) {
        this.searchContent = content
        refresh()
    }

    fun initViews() {

        showViewLoadSir(requireView().findViewById(R.id.smartRefreshLayout))

        // Missing arguments fall back to an empty act and isMeBuy false.
        act = arguments?.getString("KEY", "") ?: ""
        isMeBuy = arguments?.getBoolean("isMeBuy") ?: false


        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).run {

            setOnRefreshListener {
                refresh()
            }

            setOnLoadMoreListener {
                load()
            }
        }



        if (IS_MASTER && isMeBuy) {
            controller.setOnItemClickListener {
                startGoodsOrderDetailActivity(mActivity, it.soid)
            }
            controller.setOnItemGoPayClickListener {
                startGoodsOrderDetailActivity(mActivity, it.soid, true)
            }
        }

        if (IS_NOT_USER.not()) {
            controller.setOnItemClickPlayListener { detailBean ->

            val list: List<ItemBean> = detailBean.video_path?.mapIndexed { i, url ->
                if ("/" in url) {
                    // Each video URL becomes an ItemBean labelled by its last path segment, so
                    // "a/b/c.mp4" shows "c.mp4", and carries its index in video_path; a null
                    // video_path gives an empty list.
                    ItemBean(url.split("/").last(), i)
                } else {
                    ItemBean(url, i)
                }

            } ?: emptyList()

            OrderDetailDialog.getInstance(requireActivity())?.apply {
                show()
                setItems(list.toMutableList()) { int: Int, itemBean: ItemBean ->
                    // Indices from 100 up are copy actions for the video at (index - 100)
                    if (int >= 100) {
                        ClipboardUtils.copyText(detailBean.video_path!![int - 100])
                        showShortMsg("复制成功")
                    } else {
                        // Indices below 100 are the ItemBean positions, so the URL at that index
                        // is handed to the player under "KEY".
                        this@GoodsOrderListFragment.startActivity(
                            Intent(requireActivity(), MyUrlPlayerActivity::class.java).apply {
                                putExtra("KEY", detailBean.video_path!![int])
                            }
                        )
                    }
                }
            }

        }
        controller.setOnItemClickListener {
            startGoodsOrderDetailActivity(mActivity, it.soid)
        }

        controller.setOnItemGoPayClickListener {
            startGoodsOrderDetailActivity(mActivity, it.soid, true)
        }
    }

        requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).run {
            setControllerAndBuildModels(
                controller
            )
        }

        controller.setRefreshLayout(
            requireView().findViewById(R.id.smartRefreshLayout))

        controller.isMeBuy = isMeBuy

        if (IS_USER) {
            // Only left swipes, and only on DecorationsGoodsOrderItemView models, are handled.
            builder = EpoxyTouchHelper
                .initSwiping(requireView().findViewById(R.id.recycler_view))
                .left()
                .withTarget(DecorationsGoodsOrderItemView::class.java)
                .andCallbacks(object :
                    EpoxyTouchHelper.SwipeCallbacks<DecorationsGoodsOrderItemView>() {
                    override fun onSwipeCompleted(
                        model: DecorationsGoodsOrderItemView?, itemView: View?,
                        position: Int, direction: Int
                    ) {
                        // Re-attach the helper to reset its swipe state
                        builder?.attachToRecyclerView(null)
                        builder?.attachToRecyclerView(requireView().findViewById<MyEpoxyRecyclerView>(R.id.recycler_view))

                        // The swipe left the row faded and shrunk; these values restore it while
                        // the dialog is shown and if the delete is cancelled.
                        itemView?.translationX = 0f
                        itemView?.scrollX = 0
                        itemView?.alpha = 1f
                        itemView?.scaleY = 1f
                        itemView?.scaleX = 1f
                        CommonDialog.getInstance().run {
                            showInFragment(this@GoodsOrderListFragment)
                            title("确定删除订单吗？")
                                .setOnClick { int: Int ->
                                    when (int) {
                                        // Button 0 confirms: sends the order's soid as "oid" with
                                        // act "3" to deleteOrderInfo; a model without a bean sends
                                        // an empty oid.
                                        0 -> {
                                            val map = HashMap<String, String>()
                                            map["oid"] = model?.decorationsGoodsItemBean?.soid ?: ""
                                            map["act"] = "3"
                                            vm?.deleteOrderInfo(map)
                                        }
                                        1 -> {
                                            // Button 1 cancels; a model rebuild delayed by 22 ms
                                            // redraws the swiped row in place.
                                            controller.requestDelayedModelBuild(22)
                                        }
                                    }
                                }
                        }
                    }

                    override fun isSwipeEnabledForModel(model: DecorationsGoodsOrderItemView?): Boolean {
                        // Swipe is allowed for delivery "0" with payment "0", or delivery "2" with
                        // payment "1" and status "2"; any other combination, or a null bean,
                        // cannot be swiped.
                        return (model?.decorationsGoodsItemBean?.delivery == "0" && model?.decorationsGoodsItemBean?.payment == "0")
                                || (model?.decorationsGoodsItemBean?.delivery == "2" && model?.decorationsGoodsItemBean?.payment == "1" && model?.decorationsGoodsItemBean?.status == "2")
                    }

                    // Runs when the swipe interaction ends and resets every property that
                    // onSwipeProgressChanged changes.
                    override fun clearView(model: DecorationsGoodsOrderItemView?, itemView: View?) {
                        itemView?.translationX = 0f
                        itemView?.scrollX = 0
                        itemView?.alpha = 1f
                        itemView?.scaleY = 1f
                        itemView?.scaleX = 1f
                    }


                    override fun onSwipeReleased(
                        model: DecorationsGoodsOrderItemView?,
                        itemView: View?
                    ) {
                        super.onSwipeReleased(model, itemView)

                    }

                    override fun onSwipeStarted(
                        model: DecorationsGoodsOrderItemView?,
                        itemView: View?, adapterPosition: Int
                    ) {
                        super.onSwipeStarted(model, itemView, adapterPosition)
                    }

                    override fun onSwipeProgressChanged(
                        model: DecorationsGoodsOrderItemView?,
                        itemView: View?,
                        swipeProgress: Float, canvas: Canvas?
                    ) {
                        // Progress is signed by direction, so its absolute value drives the
                        // effect; e.g. -0.25 gives alpha and scale 0.75. Values outside 0..1 leave
                        // the view unchanged.
                        val swipeProgressAbs = swipeProgress.absoluteValue

                        if (swipeProgressAbs in 0.0..1.0) {
                            itemView?.alpha = 1 - swipeProgressAbs
                            itemView?.scaleY = 1 - swipeProgressAbs
                            itemView?.scaleX = 1 - swipeProgressAbs
                        }
                    }
                })

        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    private fun refresh() {
        // Set to 0 rather than 1 because load increments before building the request.
        currentPage = 0
        load()
    }

    private fun load() {

        ++currentPage
        val map = HashMap<String, String>()
        map["p"] = currentPage.toString()
        // Keyword branch: adds "keyword" when set, sends act only for the isMeBuy list, and
        // otherwise requests the recommend list without act.
        if (isMaster) {
            if (searchContent != "") {
                map["keyword"] = searchContent ?: ""
            }
            if (isMeBuy) {
                map["act"] = act

                vm?.getShopOrderList(map)
            } else {
                vm?.getRecommendShopOrderList(map)
            }
        } else {
            // The other branch always sends act and never the keyword.
            map["act"] = act

            vm?.getShopOrderList(map)
        }
    }

    override fun fetchData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_order_list
    }

    override fun initObserver() {
        super.initObserver()
        // One emission may carry either list bean and a delete result; a true delete result
        // triggers refresh, and the load-state view is hidden after every emission.
        vm?.liveData?.observe(this, Observer { model ->

            model.decorationsListBean?.also { handlerData(it) }

            model.masterDecorationsListBean?.also { handlerData(it) }

            model.deleteOrderInfo?.also {
                if (it) {
                    refresh()
                }
            }

            hideViewLoadSir()
        })
    }

    private fun handlerData(listBean : BaseListBean<DecorationsGoodsItemBean>){
        // showNoMore gets the current page and the response's total pages. Page 1 replaces the
        // controller's data and later pages append; null entries are dropped, and a null list is
        // passed on as null.
        controller.showNoMore(currentPage, listBean.pages)
        if (currentPage > 1) {
            controller.addData(listBean.list?.filterNotNull()?.toMutableList())
        }else {
            controller.setData(listBean.list?.filterNotNull()?.toMutableList())
        }
    }
}
