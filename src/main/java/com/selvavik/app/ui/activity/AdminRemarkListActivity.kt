/*
 * Lists saved remark records in an Epoxy recycler and lets the user act on them. Each onResume
 * calls refresh, which reads every record asynchronously, orders them newest first, trims the
 * store to the 100 newest and hands the result to the controller. A short tap on a row opens a
 * chat with that record's toid. A long press offers a dialog to read the full content or delete
 * the record, and refresh runs again after a delete.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.db.db.delete
import com.selvavik.app.db.db.deleteAll
import com.selvavik.app.db.db.queryAllAsync
import com.selvavik.app.db.db.saveAll
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.dialog.ItemSelectDialog
import com.selvavik.app.entity.ItemBean
import com.selvavik.app.epoxy.controller.AdminRemarkController
import com.selvavik.app.ext.goChat
import com.selvavik.app.util.AdminRemarkRealm
import com.selvavik.app.view.MyEpoxyRecyclerView

class AdminRemarkListActivity : BaseActivity() {

    val controller by lazy { AdminRemarkController() }

    private fun initViews() {

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).apply {
            setControllerAndBuildModels(controller)
        }
        // The controller reports both click kinds through this one callback, which tells them
        // apart by the type constant.
        controller.setBlock { type, bean ->
            if (type == MyConstants.CLICK_SHORT_EVENT) {
                goChat(bean.toid.toString())
            } else if (type == MyConstants.CLICK_LONG_EVENT) {
                // The item types 0 and 1 are the values the when below switches on, so the two
                // must stay in step.
                val list = arrayListOf<ItemBean>().apply {
                    add(ItemBean("详细内容", 0))
                    add(ItemBean("删除", 1))
                }
                ItemSelectDialog.getInstance(this)?.apply {
                    show()
                    setItems(list) { _, itemBean ->
                        when(itemBean.type) {
                            0 -> {
                                val dialog = AlertDialog.Builder(this@AdminRemarkListActivity)
                                // A null content is shown as an empty message.
                                dialog.setMessage(bean.content?:"")
                                        .setPositiveButton("确定", { _, _ ->
                                        })
                                dialog.create().show()
                            }
                            1 -> {
                                CommonDialog.getInstance().apply {
                                    showInActivity(this@AdminRemarkListActivity)
                                    title("是否删除该记录？")
                                    enterText("删除")
                                    cancelText("取消")
                                    setOnClick {
                                        if (it == 0) {
                                            try {
                                                // Removes every stored record whose uid equals the
                                                // pressed row's uid. If this throws, the exception
                                                // is dropped and refresh is skipped, so the list
                                                // stays as it was.
                                                AdminRemarkRealm().delete {
                                                    equalTo("uid", bean.uid)
                                                }
                                                refresh()
                                            } catch (e: Exception) {

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        queryAllAsync<AdminRemarkRealm>({
            // Time is kept as a string. Values that are null or not numeric sort as 0 and land at
            // the end, so the times "300", "x" and "200" come out as 300, 200, x.
            val list = it.sortedByDescending { it.time?.toLongOrNull() ?: 0L }
            val array = arrayListOf<AdminRemarkRealm>()
            if (!list.isNullOrEmpty()) {
                // At exactly 100 records the store is still cleared and rewritten with the same
                // 100.
                if (list.size >= 100) {
                    // keep only the 100 most recent remarks in the store
                    array.addAll(list.subList(0, 100))
                    // The whole table is wiped and only the kept slice is saved back, so the order
                    // matters: saving first would be undone by this delete.
                    deleteAll<AdminRemarkRealm>()
                    array.saveAll()
                } else {
                    array.addAll(list)
                }
            }
            // An empty store yields an empty list, which clears the display.
            controller.setData(array)
        })
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun initToolbar() {
        super.initToolbar()
        sTitle("待办事项")
    }

    /**
     * Loading happens through refresh from onResume instead of here.
     */
    override fun fetchData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_admin_remark
    }
}
