/*
 * Screen where the signed-in user starts cancelling their account. The cancel button asks for
 * confirmation, then opens VerifyCodeActivity with the stored phone and a cancellation login type.
 * The view model's live data is observed, and when it reports a successful cancellation the screen
 * clears the session, returns to the main screen, broadcasts the change and opens login. The
 * contact-support row shows only for some user types.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.G_USER_PHONE
import com.selvavik.app.ext.G_UTYPE
import com.selvavik.app.ext.clearUserInfo
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.goLogin
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.EventBus

/**
 *  描述：注销账号界面
 */
class CancelAccountActivity : BaseVmActivity<MineViewModel>() {

    override fun createVm() = MineViewModel()

    override fun getLayoutId() = R.layout.activity_cancel_account

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("注销账号")
        findViewById<View>(R.id.toolbarLine)?.gone()
        // The confirmation dialog is shown first; navigation depends only on which choice its
        // click callback reports.
        findViewById<MyTextView>(R.id.mLogOut)?.singleClickListener {
            CommonDialog.getInstance().apply {
                showInActivity(this@CancelAccountActivity)
                title("注销后如果重新注册，一个月内将不能再次注销，是否确认注销？")
            }.setOnClick {
                // Only choice index 0 continues to verification; any other index closes the flow
                // without navigating.
                if (it == 0) {
                    val intent = Intent(this@CancelAccountActivity, VerifyCodeActivity::class.java)
                    intent.putExtra("PHONE", G_USER_PHONE)
                    // The area code is always sent as "86" whatever the stored phone, and the
                    // login type "DES_ACCOUNT" tags this verification as account cancellation.
                    intent.putExtra("AREA_CODE", "86")
                    intent.putExtra("KEY_LOGINTYPE", "DES_ACCOUNT")
                    ActivityUtils.startActivity(intent)
                }
            }
        }
        // Tapping the overlay itself or its cancel button hides the same mLlZxLayout.
        findViewById<MyFrameLayout>(R.id.mLlZxLayout)?.singleClickListener {
            findViewById<MyFrameLayout>(R.id.mLlZxLayout).gone()
        }
        findViewById<MyTextView>(R.id.mTvCancel1)?.singleClickListener {
            findViewById<MyFrameLayout>(R.id.mLlZxLayout)?.gone()

        }
        findViewById<MyTextView>(R.id.mTvSure1)?.singleClickListener {

        }
        findViewById<MyTextView>(R.id.mTvContact)?.singleClickListener {
            goChat(G_SERVICE)
        }

        // The check is an exact string comparison, so only "3" hides the contact row and any other
        // value, including null, shows it.
        if (G_UTYPE == "3") {
            findViewById<MyLinearLayout>(R.id.mLlContact).gone()

        } else {
            findViewById<MyLinearLayout>(R.id.mLlContact).visible()
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.let {
            it.liveData?.observe(this, Observer { result ->
                result?.let {
                    it.cancelUserBean?.let {
                        // Only true triggers the logout path; false or null leaves the screen as
                        // it is.
                        if (it) {
                            showShortMsg("注销成功")
                            clearUserInfo()
                            // Finishing back to EWMainActivity before posting lets the status "4"
                            // event reach the remaining screens, and login then opens on whatever
                            // activity is on top.
                            ActivityUtils.finishToActivity(EWMainActivity::class.java, false, false)
                            val eventMessageBean = EventMessageBean()
                            eventMessageBean.status="4"
                            EventBus.getDefault().post(eventMessageBean)
                            goLogin(ActivityUtils.getTopActivity())
                        }
                    }
                }
            })
        }
    }
}
