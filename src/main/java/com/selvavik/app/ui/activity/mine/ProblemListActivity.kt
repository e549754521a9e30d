/*
 * Shows a paged list of Q&A items, requesting pages through MineViewModel and rendering them with
 * an Epoxy controller inside a pull-to-refresh layout. onCreateV reads the intent extras in
 * initViews and then calls refresh. load builds the request map and picks a view-model call, and
 * the observer in initObserver passes results back to the controller. currentPage is shared by
 * both: it decides whether a result replaces the list or is appended to it. A dpid of "-999"
 * switches on the personal mode, which changes the title action, the request parameters and, for
 * non-master users, adds swipe-to-delete.
 */
package com.selvavik.app.ui.activity.mine

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.graphics.Canvas
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.epoxy.EpoxyTouchHelper
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.epoxy.controller.QaProblemListController
import com.selvavik.app.epoxy.view.mine.QaProblemItem
import com.selvavik.app.ext.getIS_MASTER
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startPreChatActivity
import com.selvavik.app.ext.startQaProblemList
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_problem_list.*
import kotlin.math.abs

class ProblemListActivity : BaseVmActivity<MineViewModel>() {
    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    /**
     * A value of "-999" for dpid turns on personal mode, and dpid is sent as-is in every request.
     */
    private var dpid = ""
    private var dpName = ""
    var p_uid: String? = null
    /**
     * Starts at 0 because load increments it before each request, so the first request asks for
     * page 1.
     */
    private var currentPage = 0//当前页
    private val controller by lazy { QaProblemListController() }
    var act: String? = null
    private var isFromMine = false
    private var builder: ItemTouchHelper? = null
    fun initViews() {
        // The elvis fallbacks keep the current field value when an extra is absent.
        dpid = intent.getStringExtra("MASTER_DPID") ?: dpid
        p_uid = intent.getStringExtra("p_uid") ?: p_uid
        // act is only read in personal mode, and load only sends it in that mode.
        if (dpid == "-999") {
            isFromMine = true
            act = intent.getStringExtra("KEY")
        }
        dpName = (intent.getStringExtra("MASTER_DPNAME") ?: dpName)
        if (TextUtils.isEmpty(dpName))
            dpName = "互动问答"
        sTitle(dpName)
        // The loading placeholder covers the refresh layout until the observer calls
        // hideViewLoadSir on the first list result.
        showViewLoadSir(smartRefreshLayout)
        smartRefreshLayout.setOnLoadMoreListener { load() }
        smartRefreshLayout.setOnRefreshListener { refresh() }
        recycler_view.setControllerAndBuildModels(controller)
        controller.setRefreshLayout(smartRefreshLayout)
        controller.isFromMine(isFromMine)
        // The withdraw action asks for confirmation first. Button 0 sends the item's bid to
        // cancleMyQa, and button 1 only rebuilds the models. A null data or bid becomes the text
        // "null" in the template.
        controller.setOnDelClick { data ->
            val instance = CommonDialog.getInstance()
            instance.showInActivity(this)
            instance.title("您当前选择撤回问答，撤回后，将不在显示，太极铢将原路返回")
                .setOnClick {
                    when (it) {
                        0 -> {
                            var cancelMap = HashMap<String, String>()
                            cancelMap["bid"] = "${data?.bid}"
                            vm?.cancleMyQa(cancelMap)
                        }
                        1 -> {
                            // Asks Epoxy to rebuild the models after a 22 ms delay, without
                            // changing the data.
                            controller.requestDelayedModelBuild(22)
                        }

                    }
                }

        }
        controller.setOnClick {
            Log.e("xxxx", "hdwd")
        }
        ask.singleClickListener {
            startPreChatActivity(this)
        }

        // The right-hand title action is set up only in personal mode with no p_uid. Masters with
        // act "1" get a link to the same screen with key "2", and other masters have it hidden.
        // Non-masters get an ask link, the zhu view and left swiping.
        if (isFromMine) {
            if (p_uid.isNullOrEmpty()) {
                commonRightTv?.visible()
                if (getIS_MASTER()) {
                    if (act == "1") {
                        commonRightTv?.text = "被采纳"
                        commonRightTv?.singleClickListener {
                            startQaProblemList(this, "-999", "我的问答", "2")
                        }
                    } else {
                        commonRightTv?.gone()
                    }
                } else {
                    commonRightTv?.text = "去提问"
                    commonRightTv?.singleClickListener {
                        startPreChatActivity(this)
                    }
                    findViewById<MyTextView>(R.id.zhu).visible()
                    // Only QaProblemItem models can be swiped, and only to the left. The helper is
                    // kept in builder so onSwipeCompleted can detach and reattach it.
                    builder = EpoxyTouchHelper.initSwiping(recycler_view).left().withTarget(QaProblemItem::class.java)
                        .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<QaProblemItem?>() {
                            override fun onSwipeReleased(model: QaProblemItem?, itemView: View?) {
                                super.onSwipeReleased(model, itemView)
                            }

                            override fun onSwipeStarted(
                                model: QaProblemItem?,
                                itemView: View?,
                                adapterPosition: Int
                            ) {
                                super.onSwipeStarted(model, itemView, adapterPosition)
                            }

                            override fun onSwipeProgressChanged(
                                model: QaProblemItem?,
                                itemView: View?,
                                swipeProgress: Float,
                                canvas: Canvas
                            ) {
                                // The sign of swipeProgress follows the direction, so abs makes
                                // both directions count the same. The range check keeps alpha and
                                // scale between 0 and 1. For example, progress -0.3 leaves the row
                                // at 0.7 opacity and 0.7 scale.
                                val alpha = abs(swipeProgress)
                                if (0.0.compareTo(alpha) <= 0 && 1.0.compareTo(alpha) >= 0) {
                                    itemView?.alpha = 1.0f - alpha//透明度渐变
                                    itemView?.scaleY = 1.0f - alpha//Y向 放大缩小效果
                                    itemView?.scaleX = 1.0f - alpha//X向 放大缩小效果
                                }
                            }

                            // Restores every transform the swipe changed, so a reused row view
                            // does not stay faded or shrunk.
                            override fun clearView(model: QaProblemItem?, itemView: View?) {
                                itemView?.translationX = 0.0f
                                itemView?.scrollX = 0
                                itemView?.alpha = 1.0f
                                itemView?.scaleY = 1.0f
                                itemView?.scaleX = 1.0f
                            }

                            override fun onSwipeCompleted(
                                model: QaProblemItem?,
                                itemView: View?,
                                position: Int,
                                direction: Int
                            ) {
                                // Detaching and reattaching the helper clears its swipe state. The
                                // lines after it reset the view, so the row is shown again while
                                // the delete dialog is open.
                                builder?.attachToRecyclerView(null)
                                builder?.attachToRecyclerView(recycler_view)
                                itemView?.translationX = 0.0f
                                itemView?.scrollX = 0
                                itemView?.alpha = 1.0f
                                itemView?.scaleY = 1.0f
                                itemView?.scaleX = 1.0f
                                val instance = CommonDialog.getInstance()
                                instance.showInActivity(this@ProblemListActivity)
                                instance.title("删除后不可恢复，太极珠不退还，是否删除？")
                                    .setOnClick { clickPos ->
                                        when (clickPos) {
                                            0 -> {
                                                var cancelMap = HashMap<String, String>()
                                                // The bid comes from the swiped model's tieBean. If
                                                // either is null, the text "null" is sent.
                                                var bid = model?.tieBean?.bid
                                                cancelMap["bid"] = "$bid"
                                                vm?.deleteMyQa(cancelMap)
                                            }
                                            1 -> {
                                                controller.requestDelayedModelBuild(22)
                                            }

                                        }
                                    }
                            }

                            // Any QaProblemItem may be swiped.
                            override fun isSwipeEnabledForModel(model: QaProblemItem?): Boolean {
                                return true
                            }
                        })
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it.problemListBean?.let {
                // The controller gets the current page and the total page count so it can decide
                // whether more pages remain.
                controller.showNoMore(currentPage, it.pages)
                // Page 1, which is always the page after refresh, replaces the list, and later
                // pages are appended. For example, refresh sets currentPage to 0, load raises it
                // to 1, and the result goes to setData.
                if (currentPage > 1) controller.addData(it.list) else controller.setData(it.list)
                hideViewLoadSir {
                    // The bottom layout is shown only outside personal mode, once the placeholder
                    // is gone.
                    if (!isFromMine) {
                        findViewById<FrameLayout>(R.id.bottom_layout).visible()
                    }
                }

            }
            // A successful delete or withdrawal reloads the list from page 1 so the changed item
            // disappears.
            it.deleteMyQaSuccess?.let { item ->
                showShortMsg("删除成功！")
                refresh()
            }
            it.cancleMyQaSuccess?.let { item ->
                showShortMsg("撤回成功，太极铢已退回")
                refresh()
            }
        })
    }

    override fun fetchData() {
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        refresh()
    }

    /**
     * Resets paging so the next load fetches page 1, which replaces the list instead of adding to
     * it.
     */
    fun refresh() {
        currentPage = 0
        load()
    }

    fun load() {
        // Incremented before the map is built, so the page being requested and the page the
        // observer compares against are the same number.
        currentPage++
        val map = HashMap<String, String>()
        map["p"] = currentPage.toString()
        map["dpid"] = dpid
        // A null p_uid is sent as the text "null".
        map["p_uid"] = "${p_uid}"
        // act is added only in personal mode and only when it is not empty.
        if (isFromMine && !TextUtils.isEmpty(act)) {
            map["act"] = act ?: ""
        }

        // Outside personal mode, the presence of p_uid chooses between the general list and
        // getTieListDataForMy. Personal mode always uses getTieListDataForMy.
        if (!isFromMine) {
            if (p_uid.isNullOrEmpty()) {
                vm?.getTieListData(map)
            } else {
                vm?.getTieListDataForMy(map)
            }
            return
        }
        vm?.getTieListDataForMy(map)
    }

    override fun networkComplete() {
        super.networkComplete()
    }

    override fun getLayoutId(): Int = R.layout.activity_problem_list
}
