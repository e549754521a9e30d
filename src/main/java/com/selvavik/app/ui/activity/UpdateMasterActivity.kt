/*
 * Lets a user or admin pick a replacement teacher for an order, or refund the order to balance,
 * and then leaves the screen. onCreateV sets the pay channel and calls initViews. initViews reads
 * the order ID, message ID and origin from the intent, wires the list controller's callbacks and
 * requests the candidate list through MineViewModel. Every result comes back on the view model's
 * single liveData, where initObserver tests each emission separately for a candidate list, a
 * replacement success, errcode "40644" or a refund success. The success paths call
 * sendEventBusCancelOrder and then close this screen toward the chat, main or order-list screen,
 * depending on role and the FROM extra.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.entity.EventMessageStatusUpdateBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.epoxy.controller.UpdateMasterListController
import com.selvavik.app.ext.IS_ADMIN
import com.selvavik.app.ext.IS_USER
import com.selvavik.app.ext.code200Pure
import com.selvavik.app.ext.finish2MainActivity
import com.selvavik.app.ext.needLoginIISuccessCallback
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.startOrderListActivity
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView

/**
 * 更换老师页面
 */
class UpdateMasterActivity : BaseVmActivity<MineViewModel>() {
    /**
     * Order ID from the DOID extra, or empty when the extra is absent; it is sent as doid in every
     * request this screen makes.
     */
    private var doid = ""


    //消息ID
    private var messageId = ""

    /**
     * Origin of the launch, from the FROM extra. When it is null or empty, the success paths go
     * straight to the main screen; MyConstants.FROM_ORDER_DETAIL also opens the order list.
     */
    private var from: String? = null
    /**
     * Built on first use and handed to the recycler view in initViews, after which its item and
     * refund callbacks are set.
     */
    val controller: UpdateMasterListController by lazy {
        UpdateMasterListController()
    }
    /**
     * Read once, on first access. The observer and the success paths use this value, while the
     * item callback re-reads IS_ADMIN() on each click.
     */
    val isAdmin: Boolean by lazy {
        IS_ADMIN()
    }

    override fun getLayoutId(): Int = R.layout.activity_update_master

    override fun createVm(): MineViewModel = MineViewModel()

    private fun initViews() {
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The loading view stays over the refresh layout until the first list result reaches
        // initObserver, which hides it.
        showViewLoadSir(smartRefreshLayout)

        doid = intent.getStringExtra("DOID") ?: ""
        messageId = intent.getStringExtra("MSG_ID") ?: ""
        from = intent.getStringExtra("FROM")

        findViewById<MyEpoxyRecyclerView>(R.id.recycler_view).setControllerAndBuildModels(controller)
        // Runs when a teacher item is picked. It asks for confirmation, and only a tap on button 0
        // sends the replacement request.
        controller.setBlock { itt: UpdateMasterBean ->

            val isAdmin = IS_ADMIN()

            val dialog = CommonDialog.getInstance()
            dialog.showInActivity(this)
            // The coloured range starts right after the fixed prefix, which is 7 characters in the
            // admin text and 6 in the user text. For a two-character byName, the admin span covers
            // 7..9 and the user span 6..8, so only the name is coloured.
            val title: SpannableStringBuilder = if (isAdmin) {
                SpannableStringBuilder("即将为用户更换" + itt?.byName + "老师").apply {
                    setSpan(
                        ForegroundColorSpan(
                            ActivityCompat.getColor(
                                this@UpdateMasterActivity, R.color.colorPrimary
                            )
                        ), 7, 7 + (itt?.byName?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                var str = "即将为您更换" + itt?.byName + "老师"
                SpannableStringBuilder(str).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ActivityCompat.getColor(
                                this@UpdateMasterActivity, R.color.colorPrimary
                            )
                        ), 6, 6 + (itt?.byName?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            dialog.title(title)
            dialog.enterText("确定更换")
            dialog.cancelText("取消更换")
            dialog.setOnClick(block = { btnPosition ->
                    if (btnPosition == 0) {
                        // Replacement request: doid, the picked teacher's UID as muid (empty when
                        // UID is null), and msgid only when a message ID came in with the intent.
                        val map: MutableMap<String, String> = HashMap()
                        map["doid"] = doid
                        map["muid"] = itt.UID ?: ""
                        if (messageId != "") {
                            map["msgid"] = messageId
                        }
                        vm?.orderReplaceMaster(map)
                    }
                })

        }

        //退款到余额
        controller.setReturnBalanceBlock {
            // Refund-to-balance request for this order, with fixed act "0" and type "1". Its
            // result arrives as postOrderAftersaleStatus in initObserver.
            val map: MutableMap<String, String> = HashMap()
            map["doid"] = doid.toString()
            map["act"] = "0"
            map["type"] = "1"
            vm?.postOrderAftersale(map)
        }


        // Initial candidate-list request. The answer is handled as updateMasterListBean in
        // initObserver.
        val map: MutableMap<String, String> = HashMap()
        map["doid"] = doid
        vm?.getUpdateMasterList(map)
    }


    override fun fetchData() {
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        // Sets the shared MyConstants.PAY_CHANNEL before initViews sends any request.
        MyConstants.PAY_CHANNEL = "app-changemaster"
        initViews()
    }

    override fun initToolbar() {
        super.initToolbar()
        sTitle("更换老师")
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission is checked in turn for a list result, two replacement-success flags,
        // errcode "40644" and refund success. The checks do not exclude one another, so one
        // emission can trigger several branches.
        vm?.liveData?.observe(this) { updateMasterViewModel ->
            updateMasterViewModel.updateMasterListBean?.let {
                hideViewLoadSir()
                val list = it.list
                // An admin with no same-price teachers gets an empty list and a dialog that can't
                // be cancelled or dismissed by touching outside. The only way on is the confirm
                // button, which finishes this screen. Users with an empty list take the else
                // branch instead.
                if (isAdmin && (list == null || list.size == 0)) {
                    controller.setData(isAdmin, null, null)
                    val dialog = CommonDialog.getInstance()
                    dialog.showInActivity(this)
                    dialog.enterText("确定")
                    dialog.title("无同价位老师，前往列表退款")
                    dialog.cancleGone()
                    dialog.cancelable(false)
                    dialog.cancelableOnTouchOutside(false)
                    dialog.setOnClick(block = { btnPosition ->
                        if (btnPosition == 0) {
                            ActivityUtils.finishActivity(this@UpdateMasterActivity, true)
                        }
                    })
                } else {
                    // Passes both the main list and otherList to the controller, which builds the
                    // rows.
                    controller.setData(isAdmin, it.list, it.otherList)
                }
            }


            //更换老师回调
            if (updateMasterViewModel?.updateMasterBol != null && updateMasterViewModel?.updateMasterBol!!) {
                // Replacement success. Any exception raised here is caught and ignored, so the
                // later checks in this emission still run.
                try {
                    sendEventBusCancelOrder()
                    showShortMsg("更换老师成功！")
                    // 结束当前页返回订单列表页
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.run {
                        // Navigation runs 500 ms later on the recycler view's handler, so the
                        // toast is shown before the screen closes.
                        postDelayed({
                            if (isAdmin) {
                                // Admins return to an open ChatActivity. When finishToActivity
                                // returns false, the main screen is used instead.
                                if (!ActivityUtils.finishToActivity(
                                        ChatActivity::class.java,
                                        false,
                                        true
                                    )
                                ) {
                                    finish2MainActivity(this@UpdateMasterActivity)
                                }
                            } else {
                                // 结束当前页
                                if (TextUtils.isEmpty(from)) {
                                    finish2MainActivity(this@UpdateMasterActivity)
                                } else {
                                    // For users coming from order detail, the main screen is
                                    // reached and the order list is opened on top of it. Any other
                                    // origin ends at the main screen.
                                    when (from) {
                                        MyConstants.FROM_ORDER_DETAIL -> {
                                            finish2MainActivity(this@UpdateMasterActivity)
                                            startOrderListActivity(this@UpdateMasterActivity)
                                        }
                                        else -> {
                                            finish2MainActivity(this@UpdateMasterActivity)
                                        }
                                    }
                                }
                            }
                        }, 500)
                    }

                } catch (e: Exception) {
                }
            }


            //更换老师回调
            if (updateMasterViewModel?.updateMasterStatus != null && updateMasterViewModel?.updateMasterStatus!!) {
                // Same handling as the updateMasterBol branch above, applied to the
                // updateMasterStatus flag.
                try {
                    sendEventBusCancelOrder()
                    showShortMsg("更换老师成功！")
                    // 结束当前页返回订单列表页
                    findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.run {
                        postDelayed({
                            if (isAdmin) {
                                if (!ActivityUtils.finishToActivity(
                                        ChatActivity::class.java,
                                        false,
                                        true
                                    )
                                ) {
                                    finish2MainActivity(this@UpdateMasterActivity)
                                }
                            } else {
                                // 结束当前页
                                if (TextUtils.isEmpty(from)) {
                                    finish2MainActivity(this@UpdateMasterActivity)
                                } else {
                                    when (from) {
                                        MyConstants.FROM_ORDER_DETAIL -> {
                                            finish2MainActivity(this@UpdateMasterActivity)
                                            startOrderListActivity(this@UpdateMasterActivity)
                                        }
                                        else -> {
                                            finish2MainActivity(this@UpdateMasterActivity)
                                        }
                                    }
                                }

                            }
                        }, 500)
                    }
                } catch (e: Exception) {
                }
            }

            val baseBean = updateMasterViewModel.baseBean
            if (baseBean != null) {
                // On errcode "40644" the teacher is not replaced on this screen. If updateBean is
                // present, after the login check its UID and DPID go to ConfirmMasterOrderActivity
                // as aValue and bValue, with cValue empty, and this screen closes.
                if (baseBean.errcode == "40644") {
                    sendEventBusCancelOrder()
                    updateMasterViewModel?.run {
                        updateBean?.let { updateBeans ->
                            needLoginIISuccessCallback(this@UpdateMasterActivity, block = {
                                val intent = Intent(
                                    this@UpdateMasterActivity,
                                    ConfirmMasterOrderActivity::class.java
                                )
                                val transBean = TransBean()
                                transBean.aValue = updateBeans.UID ?: ""
                                transBean.bValue = updateBeans.DPID ?: ""
                                transBean.cValue = ""
                                intent.putExtra("data", transBean)
                                ActivityUtils.startActivity(intent)


                                if (!TextUtils.isEmpty(from)) {
                                    when (from) {
                                        MyConstants.FROM_ORDER_DETAIL -> {
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                ActivityUtils.finishActivity(
                                    this@UpdateMasterActivity,
                                    false
                                )
                            })


                        }
                    }

                }
            }

            //退款到余额回调
            if (updateMasterViewModel.postOrderAftersaleStatus != null && updateMasterViewModel.postOrderAftersaleStatus!!.code200Pure()
            ) {
                // Refund success closes the screen at once, without the 500 ms delay. It follows
                // the same origin rules as the user replacement path.
                sendEventBusCancelOrder()
                showShortMsg("操作成功！")
                // 结束当前页
                if (TextUtils.isEmpty(from)) {
                    finish2MainActivity(this@UpdateMasterActivity)
                } else {
                    when (from) {
                        MyConstants.FROM_ORDER_DETAIL -> {
                            finish2MainActivity(this@UpdateMasterActivity)
                            startOrderListActivity(this@UpdateMasterActivity)
                        }
                        else -> {
                            finish2MainActivity(this@UpdateMasterActivity)
                        }
                    }
                }
            }


        }
    }

    //构建消息状态更新数据
    private fun sendEventBusCancelOrder() {

        // Builds a status update for messageId with status "2" and type "5", only when a message
        // ID came in with the intent and IS_USER holds. In other cases nothing is built, and any
        // exception is caught and ignored.
        try {
            if (!TextUtils.isEmpty(messageId)) {
                if (IS_USER) {
                    val eventMessageStatusUpdateBean = EventMessageStatusUpdateBean()
                    eventMessageStatusUpdateBean.messageId = messageId
                    eventMessageStatusUpdateBean.status = "2"
                    eventMessageStatusUpdateBean.type = "5"
                }
            }
        } catch (e: Exception) {

        }

    }

}
