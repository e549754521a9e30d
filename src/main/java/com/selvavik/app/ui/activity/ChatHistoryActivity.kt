/*
 * Shows a paged history of chat messages for one record whose id, doid, comes from the intent's
 * TransBean aValue. Each load() advances currentPage and asks MineViewModel.orderChatHistory for
 * that page. The observer hides the loading view and ends the refresh animation. Page 1 replaces
 * the controller's data and scrolls to the last row, while later pages are appended.
 * Pull-to-refresh calls load(), so every refresh fetches the next page rather than reloading the
 * first. Tapping an image row opens LookImageActivity, and a playing voice message is stopped when
 * the screen finishes.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.ChatHistoryController
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.RefreshHeaderView

/**
 * 会话历史记录
 */
class ChatHistoryActivity : BaseVmActivity<MineViewModel>() {

    private var mTransBean: TransBean? = null
    /**
     * Starts at 0 so the first load() requests page 1. It is never reset, so refreshes request 2,
     * 3 and so on.
     */
    var currentPage: Int = 0 //当前页码
    private var voicePlayer: EaseChatRowVoicePlayer? = null
    /**
     * Set in fetchData. A request sent before then carries an empty doid.
     */
    private var doid: String = ""

    val controller by lazy {
        ChatHistoryController()
    }
    /**
     * IS_MASTER is read once on first access; later changes to it are not seen here.
     */
    private val isMaster by lazy { IS_MASTER }

    override fun finish() {
        super.finish()
        // Any exception from the player is swallowed, so finishing is never interrupted by it.
        try {
            if (voicePlayer?.isPlaying == true) {
                voicePlayer?.stop()
            }
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_history
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun fetchData() {
        super.fetchData()
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The loading placeholder stays until the observer receives chatListHistoryBean.
        showViewLoadSir(smartRefreshLayout)
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            showShortMsg("数据异常")
            finish()
        }
        doid = mTransBean?.aValue.toString()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {

        sTitle("历史聊天记录")
        findViewById<View>(R.id.toolbarLine)?.gone()

        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        (smartRefreshLayout.refreshHeader as RefreshHeaderView).setBgColor(R.color.e9)

        // The controller is attached before the first load() so incoming data has a view to render
        // into.
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(
            controller
        )
        load()
        // Each pull triggers the next page; finishRefresh in the observer stops the header
        // animation.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            load()
        }
        // Kept in a field so finish() can stop playback started from this screen.
        voicePlayer = EaseChatRowVoicePlayer.getInstance(this)
        controller.setBlock { type, any ->
            when (type) {
                1 -> {
                    if (any != null && any is ChatHistoryBean) {
                        // Type 1 is an image row. The bean must be a ChatHistoryBean to supply
                        // imagesURL.
                        val intent = Intent(this, LookImageActivity::class.java)
                        val transBean = TransBean()
                        transBean.aValue = any.imagesURL
                        // A one-element list holding the same URL; a null URL becomes "".
                        transBean.qValue = arrayListOf(any.imagesURL ?: "")
                        intent.putExtra("data", transBean)
                        ActivityUtils.startActivity(intent)
                    }
                }
                3 -> {
                    if (isMaster) {
                    }
                }
            }
        }
    }

    fun load() {
        // Incremented before the request, so the observer's currentPage == 1 test matches the page
        // just asked for.
        currentPage++
        getAllCourseList()
    }

    private fun getAllCourseList() {
        val map = HashMap<String, String>()
        map["doid"] = doid
        map["p"] = currentPage.toString()
        vm?.orderChatHistory(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.let {
                it.chatListHistoryBean?.let {
                    hideViewLoadSir()
                    // Overwrites a process-wide field on every response, with "" when the order
                    // info or muid is missing.
                    MyConstants.GOODS_PAY_SOURCE = it.oinfo?.muid ?: ""
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                    if (currentPage == 1) {
                        controller.setData(it.list)
                        // Deferred 50 ms so the newly set models reach the adapter before
                        // scrolling. With 20 items it scrolls to position 19, the last row.
                        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).postDelayed(
                            {
                                findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).scrollToPosition(
                                    controller.adapter?.getItemCount()!! - 1
                                )
                            },
                            50
                        )
                    } else {
                        // Later pages are appended after the rows already shown.
                        controller.addData(it.list)
                    }
                }
            }
        })
    }
}
