/*
 * Collects a new password twice, requires both entries to be non-empty and equal, then asks SMSSDK
 * to send a verification code to the stored area code and phone. It opens VerifyCodeActivity with
 * the phone, the new password and the flags for a password edit, and stays open behind it. It
 * closes only when an EventDeleteBean with status "101" arrives on the main thread.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.smssdk.SMSSDK
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.EventDeleteBean
import com.selvavik.app.ext.getG_AREA_CODE
import com.selvavik.app.ext.getG_USER_PHONE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.view.MyEditText
import kotlinx.android.synthetic.main.activity_edit_password.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  description :修改密码页面
 */
class EditPassWordActivity : BaseVmActivity<LoginViewModel>() {

    override fun createVm(): LoginViewModel {
        return LoginViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_password
    }

    /**
     * Returning true opts this activity into EventBus, which onMessageCallback relies on to
     * receive the close event.
     */
    override fun openEventBus(): Boolean {
        return true
    }

    override fun onCreateV(savedInstanceState: Bundle?) {


        sTitle("修改密码")
        findViewById<View>(R.id.toolbarLine)?.gone()

        // Shows the stored phone number, which is the number the code is sent to.
        mEtBeforePsd.setText(getG_USER_PHONE())

        mSure?.singleClickListener {

            val mNewPsd1 = findViewById<MyEditText>(R.id.mEtNewPsd1).text.toString().trim()//新密码
            val mNewPsd2 = findViewById<MyEditText>(R.id.mEtNewPsd2).text.toString().trim()//再次输入的新密码
            // The checks run in order: empty new password, empty confirmation, then mismatch. Only
            // the first failing check shows a message.
            if (TextUtils.isEmpty(mNewPsd1)) {
                showShortMsg("请输入新密码")
                return@singleClickListener
            }
            if (TextUtils.isEmpty(mNewPsd2)) {
                showShortMsg("请输入确认密码")
                return@singleClickListener
            }
            // Both values are trimmed, so entries that differ only in surrounding spaces count as
            // equal.
            if (!TextUtils.equals(mNewPsd1, mNewPsd2)) {
                showShortMsg("两次输入密码不一致")
                return@singleClickListener
            }
            //获取验证码
            SMSSDK.getVerificationCode(getG_AREA_CODE(), getG_USER_PHONE())
            // Starts the verification screen right after requesting the code, without waiting for
            // that request to finish.
            val intent = Intent(this, VerifyCodeActivity::class.java)
            intent.putExtra("PHONE", getG_USER_PHONE())
            intent.putExtra("PASSWORD", mNewPsd1)
            // "FORGET_PASSWORD" together with "KEY_EDIT_TYPE" "1" is passed to VerifyCodeActivity
            // as the flow type, and that activity reads both.
            intent.putExtra("KEY_LOGINTYPE", "FORGET_PASSWORD")
            intent.putExtra("KEY_EDIT_TYPE", "1")
            ActivityUtils.startActivity(intent)
        }

    }

    //事件回调方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallback(bean: EventDeleteBean) {
        // Any status other than "101" is ignored.
        when (bean.status) {
            "101" -> {//关闭页面
                finish()
            }
        }
    }


}
