/*
 * Shows system notifications, stored as SysNotificationEntity rows, in an Epoxy list that
 * SysNotificationController builds from its current list. On create, all rows are loaded
 * asynchronously, sorted newest first, trimmed to MyConstants.SYS_TOTAL_MESSAGE_COUNT and handed
 * to the controller. The toolbar button marks every shown item read, and tapping one item marks it
 * read and may open the page named in its JSON extras. Pushed entities arrive through EventBus and
 * are put at the front of the list.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.db.deleteAll
import com.selvavik.app.db.db.queryAllAsync
import com.selvavik.app.db.db.save
import com.selvavik.app.db.db.saveAll
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.epoxy.controller.SysNotificationController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.getNotReadAllMsg
import com.selvavik.app.ext.goJumpPage
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.util.BadgeUtils
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 系统通知消息
 */
class SysNotificationActivity : BaseVmActivity<MineViewModel>() {
    override fun getLayoutId() = R.layout.activity_sys_notification

    override fun createVm(): MineViewModel = MineViewModel()

    /**
     * Lazy and shared, so the toolbar handler, the query callback, the click block and the push
     * handler all read and replace the same controller list.
     */
    internal val controller: SysNotificationController by lazy {
        SysNotificationController()
    }

    override fun initToolbar() {
        super.initToolbar()
        sTitle("系统消息")
        findViewById<MyTextView>(R.id.commonRightTv)?.visible()
        findViewById<MyTextView>(R.id.commonRightTv)?.text = "全部已读"
        findViewById<MyTextView>(R.id.commonRightTv)?.singleClickListener {
            try {
                val list = controller.list ?: arrayListOf()
                if (list.isNotEmpty()) {
                    // The new list holds the same entity objects, so setting isRead also changes
                    // the items in the controller's old list; the screen updates before saveAll
                    // runs.
                    val listNew = arrayListOf<SysNotificationEntity>()
                    listNew.addAll(list)
                    listNew.forEach {
                        it.isRead = "1"
                    }
                    controller.setData(listNew)
                    listNew.saveAll()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        queryAllAsync<SysNotificationEntity> { list ->
            var list = list
            // Newest first, so subList keeps the newest rows. Example with a cap of 30: 45 rows
            // keep indices 0 to 29, and the table is cleared and refilled with those 30; 12 rows
            // are shown and nothing is written.
            list = list.sortedByDescending { it.createTime }
            val listNew = arrayListOf<SysNotificationEntity>()
            if (list.isNotEmpty()) {
                val size = list.size
                findViewById<MyTextView>(R.id.commonRightTv)?.visible()
                // The rewrite also runs when the count equals the cap exactly.
                if (size >= MyConstants.SYS_TOTAL_MESSAGE_COUNT) {
                    //超过30条 删除超过的
                    listNew.addAll(list.subList(0, MyConstants.SYS_TOTAL_MESSAGE_COUNT))
                    //清空数据库
                    deleteAll<SysNotificationEntity>()
                    //保留最新的30条
                    listNew.saveAll()
                } else {//没超过30条
                    listNew.addAll(list)
                }
            } else {
                // An empty table hides the mark-all button that initToolbar made visible.
                findViewById<MyTextView>(R.id.commonRightTv)?.gone()
            }
            controller.setData(listNew)
        }
        //点击
        controller.setBlock { item ->
            try {
                // The item is saved as read and the list rebuilt before the extras are checked, so
                // items with no extras or no pagetype are still marked read.
                item.isRead = "1"
                item.save()
                controller.requestModelBuild()
                val jsonData = item.extraStr ?: ""
                if (jsonData == "") {
                    return@setBlock
                }
                // A missing pagetype stops here, before navigation and the badge refresh; an empty
                // idSTR is still passed to goJumpPage.
                val bean = GsonUtils.fromJson(jsonData, NotificationBean::class.java)
                val type = bean?.pagetype ?: ""
                val id = bean?.idSTR ?: ""
                if (type == "") {
                    return@setBlock
                }
                goJumpPage(type, id)
                //刷新未读消息角标
                getNotReadAllMsg(
                    this,
                    callBack = { size: Int ->
                        BadgeUtils.showNotificationBadge(size, this)
                    })
            } catch (e: Exception) {

            }
        }
    }

    override fun openEventBus() = true

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPushData(bean: SysNotificationEntity? = null) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (controller == null) {
            return
        }
        if (bean == null) {
            return
        }
        val list = controller.list ?: arrayListOf()
        val listNew = arrayListOf<SysNotificationEntity>()
        listNew.addAll(list)
        // Index 0 keeps the newest-first order. The entity is not saved here and the cap is not
        // applied.
        listNew.add(0, bean)
        controller.setData(listNew)
        findViewById<MyTextView>(R.id.commonRightTv)?.visible()
    }

    override fun fetchData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        val bean = EventMessageBean()
        bean.status = "17"
        // Posted after super.onDestroy, so subscribers hear of it when this screen closes.
        EventBus.getDefault().post(bean)
    }
}
