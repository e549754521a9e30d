/*
 * Lists the user's quick replies and opens the editor for adding or changing one. The list request
 * is sent from onResume, using the bean read in fetchData, so coming back from the editor requests
 * the list again. The shared view model's live data feeds the Epoxy controller. Both editor
 * launches pass a TransBean whose aValue is "0" for a new reply or "1" for an edit, and an edit
 * also carries the tapped item's ID and content.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.epoxy.controller.QuickReplyListController
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyTextView

class QuickReplyActivity : BaseVmActivity<MineViewModel>() {
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("快捷回复")
        findViewById<View>(R.id.toolbarLine)?.gone()
        // The add button sends a bean carrying only aValue "0", with no reply ID or content.
        findViewById<MyTextView>(R.id.mAddQuick).singleClickListener {
            Intent(this, EditQuickReplyActivity::class.java).let {
                it.putExtra("data", TransBean().also { bean ->
                    bean.aValue = ("0")
                })
                ActivityUtils.startActivity(it)
            }
        }
        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)
            .setControllerAndBuildModels(controller)

        // The controller calls this block with a tapped reply, so the editor gets its ID in bValue
        // and its text in cValue.
        controller.setBlock {
            Intent(this, EditQuickReplyActivity::class.java).let { intent ->
                intent.putExtra("data", TransBean().also { bean ->
                    bean.aValue = ("1")
                    bean.bValue = it.ID
                    bean.cValue = it.content
                })
                ActivityUtils.startActivity(intent)
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        showViewLoadSir(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        // A missing or null extra shows a toast, finishes the screen and leaves mTransBean null.
        mTransBean =
            (intent.getSerializableExtra("data") as TransBean?)  ?: kotlin.run {
                ToastUtils.showShort("数据异常")
                this.finish()
                null
            }
    }

    override fun onResume() {
        super.onResume()
        // The bean's aValue goes out as the "muid" parameter, converted with toString.
        vm?.getQuickReplyList(hashMapOf("muid" to mTransBean?.aValue.toString()))
    }

    override fun createVm(): MineViewModel = MineViewModel()

    private val controller: QuickReplyListController by lazy {
        QuickReplyListController()
    }

    override fun initObserver() {
        super.initObserver()
        // The live data is shared by all of the view model's requests, so only updates with a
        // quickReplyBean change this screen.
        vm?.liveData?.observe(this, { uiModel ->
            uiModel?.let {
                it.quickReplyBean?.let { replyBean ->
                    hideViewLoadSir()
                    val replyList = replyBean.reply
                    // A null reply list leaves the controller's previous models in place; an
                    // empty one clears the screen.
                    if (replyList == null) return@observe
                    controller.setReplyList(replyList)
                }
            }
        })
    }

    private var mTransBean: TransBean? = null
    override fun getLayoutId(): Int = R.layout.activity_quick_reply
}
