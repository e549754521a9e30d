/*
 * Loads a list of after-sale causes through MineViewModel, lets the user tap one, and posts it as
 * an order after-sale request. Admins must also pick a refund type and may add a remark. Tapping a
 * row stores its id in selectId and highlights it, and the toolbar's right text submits.
 * Non-admins post type "2" at once, while admins must have a cause and a type and then confirm in
 * a dialog. The same observer handles both the cause list and the submit status, and a successful
 * submit leaves this screen.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.ext.IS_ADMIN
import com.selvavik.app.ext.code200Pure
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startUpdateMasterActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class CancelOrderCauseActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Id of the tapped cause. It stays null until a row is tapped, and both submit branches return
     * early while it is null.
     */
    var selectId: String? = null
    /**
     * Child index in view_group of the highlighted row, or -1 when none is highlighted. The next
     * tap uses it to reset that row's icon.
     */
    var oldIndex = -1
    // Admin refund flow, except when opened for a master update
    private val adminFlag by lazy { IS_ADMIN(this) && intent.getStringExtra("MSG_ID") != "UPDATE_MASTER" }
    private var doid = ""
    private var messageId = ""
    /**
     * Set to "1" by return_balance_btn and "3" by return_from_btn. While it is empty, admin submit
     * does nothing.
     */
    private var adminType = ""
    private var from:String?=null

    val inf: LayoutInflater by lazy {
        LayoutInflater.from(this)
    }

    override fun createVm() = MineViewModel()

    override fun getLayoutId() = R.layout.activity_cancel_order_cause

    override fun fetchData() {}

    /**
     * Runs from onCreateV. A missing DOID or MSG_ID extra becomes "", while a missing FROM stays
     * null.
     */
    private fun initViews() {
        doid = intent.getStringExtra("DOID") ?: ""
        messageId = intent.getStringExtra("MSG_ID") ?: ""
        from=intent.getStringExtra("FROM")
    }


    /**
     * Only admins are recoloured here, so the submit text turns colorPrimary only once both a
     * cause and a refund type are set. Non-admins get that colour directly from the row click.
     */
    fun styleChangeForAdmin() {
        if (isAdmin()) {
            if (!TextUtils.isEmpty(selectId) && !TextUtils.isEmpty(adminType)) {
                findViewById<MyTextView>(R.id.commonRightTv)?.setTextColor(ActivityCompat.getColor(this, R.color.colorPrimary))
            } else {
                findViewById<MyTextView>(R.id.commonRightTv)?.setTextColor(ActivityCompat.getColor(this, R.color.black333))
            }
        }
    }

    fun isAdmin() = adminFlag

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only the admin path registered the keyboard listener in initToolbar; any exception
            // thrown while unregistering is caught and ignored.
            if (isAdmin()) {
                KeyboardUtils.unregisterSoftInputChangedListener(window)
            }
        } catch (e: Exception) {
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        if (isAdmin()) {
            sTitle("退款方式")
            findViewById<MyLinearLayout>(R.id.admin_only)?.visible()
            findViewById<MyLinearLayout>(R.id.return_balance_btn)?.setOnClickListener {
                findViewById<MyImageView>(R.id.return_balance_img).setImageResource(R.mipmap.ds_xq_xz)
                findViewById<MyImageView>(R.id.return_from_img).setImageResource(R.mipmap.ds_xq_wx)
                adminType = "1"
                styleChangeForAdmin()
            }
            findViewById<MyLinearLayout>(R.id.return_from_btn)?.setOnClickListener {
                findViewById<MyImageView>(R.id.return_from_img).setImageResource(R.mipmap.ds_xq_xz)
                findViewById<MyImageView>(R.id.return_balance_img).setImageResource(R.mipmap.ds_xq_wx)
                adminType = "3"
                styleChangeForAdmin()
            }
            // The remark cursor shows only while the reported soft-keyboard height is positive.
            KeyboardUtils.registerSoftInputChangedListener(window) {
                if (it > 0) {
                    this.findViewById<MyEditText>(R.id.tv_remark).setCursorVisible(true)
                } else {
                    this.findViewById<MyEditText>(R.id.tv_remark).setCursorVisible(false)
                }
            }
        } else {
            sTitle("退换原因")
            findViewById<MyLinearLayout>(R.id.admin_only)?.gone()
        }
        // Both branches share this setup, so the submit text always starts black333 until a
        // selection recolours it.
        findViewById<ConstraintLayout>(R.id.toolbar)?.setBackgroundResource(R.color.f0f0f0)
        findViewById<MyTextView>(R.id.commonRightTv)?.visible()
        findViewById<MyTextView>(R.id.commonRightTv)?.text = "提交"
        findViewById<MyTextView>(R.id.commonRightTv)?.setTextColor(ActivityCompat.getColor(this, R.color.black333))
        findViewById<MyTextView>(R.id.commonRightTv)?.singleClickListener {
            if (isAdmin()) {
                if (selectId == null) {
                    return@singleClickListener
                }
                if (TextUtils.isEmpty(adminType)) {
                    return@singleClickListener
                }
                // Admin submit opens a confirmation dialog instead of posting directly.
                CommonDialog.getInstance().apply {
                    showInActivity(this@CancelOrderCauseActivity)
                    var text = "退回余额"
                    // A type of "1" gets the first wording; any other value, in practice "3", gets
                    // the second.
                    if (adminType != "1") text = "原路返回"
                    val ssb = SpannableStringBuilder("确定将金额${text}吗？")
                    // The fixed prefix is five characters, so with a four-character text the span
                    // runs from 5 to 9 and colours only the inserted refund method.
                    ssb.setSpan(
                        ForegroundColorSpan(
                            ActivityCompat.getColor(
                                this@CancelOrderCauseActivity, R.color.colorPrimary
                            )
                        ), 5, text.length + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    title(ssb)
                    enterText("确定")
                    cancelText("取消")
                    setOnClick {
                        // Only a click value of 0 posts the request; any other value closes
                        // without sending.
                        if (it == 0) {
                            val map = hashMapOf<String, String>()
                            map["doid"] = "$doid"
                            map["act"] = "0"
                            map["type"] = adminType
                            map["reason"] = "$selectId"
                            val remark = this@CancelOrderCauseActivity.findViewById<MyEditText>(R.id.tv_remark)?.text?.toString() ?: ""
                            // The remark is added only when it is non-blank after trimming, but it
                            // is sent untrimmed.
                            if (remark.trim() != "") {
                                map["remark"] = remark
                            }
                            vm?.postOrderAftersale(map)
                        }
                    }
                }
            } else {
                if (selectId == null) {
                    return@singleClickListener
                }
                // The non-admin request uses the fixed type "2" and never carries a remark.
                val map = hashMapOf<String, String>()
                map["doid"] = "$doid"
                map["act"] = "0"
                map["type"] = "2"
                map["reason"] = "$selectId"
                vm?.postOrderAftersale(map)
            }
        }
    }

    /**
     * Soft input is enabled only for admins, who are the only ones shown the admin_only section
     * with the remark field.
     */
    override fun needUseSoftInput(): Boolean {
        return isAdmin()
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission with a non-null cancelCauseList appends rows to view_group without
        // removing the existing children, and hides the loading placeholder first.
        vm?.liveData?.observe(this, Observer { data ->
            data?.apply {
                cancelCauseList?.let {
                    hideViewLoadSir()
                    it.forEachIndexed { index, cancelCauseBean ->
                        cancelCauseBean?.let { causeBean ->
                            val view = inf.inflate(R.layout.item_cancel_cause, null)
                            findViewById<MyLinearLayout>(R.id.view_group).addView(view)
                            val tv = view.findViewById<MyTextView>(R.id.tv_cause)
                            val line = view.findViewById<View>(R.id.view_line)
                            // Only the last row hides its divider line.
                            if (index == it.lastIndex) {
                                line.inVisible()
                            }
                            // Numbering is one-based, so index 0 is shown with a "1、" prefix.
                            tv.text = "${index + 1}、" + causeBean.title
                            view.setOnClickListener {
                                // For example, tapping row 2 and then row 0 resets row 2's icon,
                                // sets oldIndex to 0, and marks row 0 as selected.
                                if (oldIndex != -1) {
                                    findViewById<MyLinearLayout>(R.id.view_group).getChildAt(oldIndex).findViewById<MyImageView>(R.id.product_icon).setImageResource(R.mipmap.ds_xq_wx)
                                }
                                oldIndex = index
                                // This sets colorPrimary unconditionally, but the
                                // styleChangeForAdmin call below switches it back to black333 for
                                // an admin who has not yet chosen a refund type.
                                findViewById<MyTextView>(R.id.commonRightTv)?.setTextColor(ActivityCompat.getColor(this@CancelOrderCauseActivity, R.color.colorPrimary))
                                findViewById<MyLinearLayout>(R.id.view_group).getChildAt(oldIndex).findViewById<MyImageView>(R.id.product_icon).setImageResource(R.mipmap.ds_xq_xz)
                                selectId = causeBean.id
                                styleChangeForAdmin()
                            }
                        }
                    }
                }
                // Only a status that passes code200Pure is acted on; any other status leaves the
                // screen open with no message.
                postOrderAftersaleStatus?.let {
                    if (it.code200Pure()) {
                        if (isAdmin()) {
                            showShortMsg("退款操作成功！")
                            // This finishes the activities stacked above ChatActivity and keeps
                            // ChatActivity itself open.
                            ActivityUtils.finishToActivity(ChatActivity::class.java, false,true)
                        } else {
                            // This forwards the same doid, messageId and from that were read in
                            // initViews, then closes this screen.
                            startUpdateMasterActivity(this@CancelOrderCauseActivity, doid, messageId,from)
                            ActivityUtils.finishActivity(this@CancelOrderCauseActivity)
                        }
                    }
                }
            }
        })

    }

    /**
     * initViews() runs here, after initToolbar() has already queried isAdmin(); adminFlag reads
     * the "MSG_ID" extra from the intent directly, so it does not depend on messageId.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        // The loading placeholder covers smartRefreshLayout until a cause list arrives in the
        // observer.
        showViewLoadSir(findViewById(R.id.smartRefreshLayout))
        initViews()
        // The causes are requested with an empty parameter map.
        vm?.getOrderAftersale(mapOf())
    }
}
