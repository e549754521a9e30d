/*
 * Drives a phone-and-password sign-in screen that also serves as the first step of a password
 * reset, switching between the two through the isForgetPassword flag. Text watchers on the phone
 * and password fields recolor the submit button. Its click handler validates the input and the
 * agreement checkbox, then either calls the view model's accountLogin or forwards phone and
 * password to VerifyCodeActivity. Login results come back through the view model's liveData, whose
 * bean is stored and handed to quickLoginOrRegist. The area-code picker answers through
 * onActivityResult, and an EventDeleteBean with status "100" returns the screen to login mode.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.EventDeleteBean
import com.selvavik.app.ext.*
import com.selvavik.app.mvvm.vm.LoginViewModel
import kotlinx.android.synthetic.main.activity_ew_login_by_account_password.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号密码登录
 */
class EWLoginByAccountPasswordActivity : BaseVmActivity<LoginViewModel>() {

    /**
     * Area code shown in p86; replaced only when the picker returns a different value.
     */
    private var mCode: String = "86"
    /**
     * Set by buttonStyleChange, true only while both fields have text.
     */
    private var canLogin = false
    /**
     * In reset mode, back and status "100" return to login mode instead of closing, and submit
     * goes to code verification.
     */
    private var isForgetPassword: Boolean = false
    /**
     * Starts false, so submit stops at a toast until mIvCheck has been tapped an odd number of
     * times.
     */
    private var agreeState: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_login_by_account_password
    }

    override fun openEventBus(): Boolean {
        return true
    }

    override fun statusTextColorIsBlack(): Boolean {
        return true
    }

    override fun createVm(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initLayout()
    }

    private fun initLayout() {
        // Back first leaves reset mode and finishes the activity only when already in login mode.
        commonBack?.setOnClickListener {
            if (isForgetPassword) {
                isForgetPassword = false
                changePageStyle()
            } else {
                ActivityUtils.finishActivity(this, true)
            }
        }
        smsLogin.expandClickArea(10.dp)
        forgetPassword.expandClickArea(10.dp)
        enter.grayButtonBackground()
        val phoneNum = getG_USER_PHONE()
        // Only a stored phone of exactly 11 characters is prefilled, with the cursor placed after
        // its last digit.
        if (phoneNum.isNotEmpty() && phoneNum.length == 11) {
            phone.setText(phoneNum)
            phone.setSelection(phoneNum.length)
        }
        smsLogin.setOnClickListener {
            // Both branches finish this screen; a missing or false FromQuickLogin extra selects
            // goLoginButNeedOpenQuickLogin.
            if (!intent.getBooleanExtra("FromQuickLogin", false)) {
                goLoginButNeedOpenQuickLogin(this)
                ActivityUtils.finishActivity(this, true)
            } else {
                goLoginButNoOpenQuickLogin(this)
                ActivityUtils.finishActivity(this, true)
            }
        }
        phone.rFocus()
        phone.textChange {
            // Enabled follows the phone field alone, while the color comes from buttonStyleChange
            // using both fields, so the button can be enabled yet gray when the password is empty.
            enter.isEnabled = it.isNotEmpty()
            if (enter.isEnabled) {
                enter.loadingCompleteStyle()
            }
            buttonStyleChange()
        }
        password.textChange {
            buttonStyleChange()
        }
        p86Layout.setOnClickListener {
            ActivityUtils.startActivityForResult(this, SelectAreaCodeActivity::class.java, 110)
        }
        enter?.singleClickListener {
            KeyboardUtils.hideSoftInput(this)
            val phoneNum = phone.text.toString().trim()
            val passwordNum = password.text.toString().trim()
            // Checks run in order (empty phone, empty password, unchecked agreement), each showing
            // a toast and stopping. Values are trimmed, so whitespace-only input counts as empty.
            when {
                TextUtils.isEmpty(phoneNum) -> {
                    ToastUtils.showShort("请输入手机号")
                    return@singleClickListener
                }
                TextUtils.isEmpty(passwordNum) -> {
                    ToastUtils.showShort("请输入密码")
                    return@singleClickListener
                }
                !agreeState -> {
                    ToastUtils.showShort("请勾选服务协议和政策")
                    return@singleClickListener
                }
                // Here the typed password is the new one, sent with the phone under login type
                // FORGET_PASSWORD.
                isForgetPassword -> {
                    val intent = Intent(this, VerifyCodeActivity::class.java)
                    intent.putExtra("PHONE", phoneNum)
                    intent.putExtra("PASSWORD", passwordNum)
                    intent.putExtra("KEY_LOGINTYPE", "FORGET_PASSWORD")
                    ActivityUtils.startActivity(intent)
                }
                else -> {
                    val params = HashMap<String, String>()
                    params["cellphone"] = phoneNum
                    params["password"] = passwordNum
                    //加载动画
                    enter.loadingStyle()
                    // Disabled during the request to block repeat submits; the callback given to
                    // accountLogin stops the animation and re-enables it.
                    enter.isEnabled = false
                    vm?.accountLogin(params) {
                        //停止动画
                        enter.loadingCompleteStyle()
                        enter.isEnabled = true
                    }
                }
            }
        }
        forgetPassword.setOnClickListener {
            isForgetPassword = true
            changePageStyle()
        }
        mTvService.singleClickListener {
            startWebViewActivity(this, getG_LINK_USER_PROTOCOL())
        }
        mTvPrivate.singleClickListener {
            startWebViewActivity(this, getG_LINK_PRIVATE_PROTOCOL())
        }
        mIvCheck.setOnClickListener {
            // The checkbox image is swapped to match the new state.
            agreeState = !agreeState
            mIvCheck.setImageResource(if (agreeState) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallback(bean: EventDeleteBean) {
        // Only status "100" is handled; any other status is ignored.
        when (bean.status) {
            "100" -> {
                isForgetPassword = false
                changePageStyle()
            }
        }
    }

    /**
     * Switches only titles, hints, button text and the two links; text already typed in the fields
     * stays.
     */
    private fun changePageStyle() {
        when (isForgetPassword) {
            true -> {
                titleName.text = "设置新密码"
                smsLogin.gone()
                password.hint = "请输入6-20位数字与字母组合"
                enter?.text = "下一步"
                forgetPassword.gone()
            }
            false -> {
                titleName.text = "账号密码登录"
                password.hint = "请输入密码"
                enter?.text = "立即登录"
                smsLogin.visible()
                forgetPassword.visible()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 110 matches the picker started from p86Layout; only result 111 with a non-null
        // AREA_CODE changes anything. Example: picking "852" while mCode is "86" shows "+852" and
        // stores "852".
        when (requestCode) {
            110 -> {
                when (resultCode) {
                    111 -> {
                        if (data != null) {
                            val areaCode = data.getStringExtra("AREA_CODE")
                            areaCode?.let {
                                if (mCode != areaCode) {
                                    mCode = areaCode
                                    p86.text = "+" + mCode
                                    setG_AREA_CODE(mCode)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer { model ->
            model?.apply {
                // A null cellPhone or userRank is stored as an empty string.
                loginByAccountPasswordBean?.let {
                    setG_USER_PHONE(it.cellPhone ?: "")
                    setG_USER_RANK(it.userRank ?: "")
                    quickLoginOrRegist(it)
                }
            }
        })
    }

    /**
     * Example: phone "138" with an empty password sets canLogin false and a gray button.
     */
    private fun buttonStyleChange() {
        val phoneNumber = phone?.text?.toString()
        val passwordText = password.text
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(passwordText?.toString())) {
            canLogin = true
            enter.priButtonBackground()
        } else {
            canLogin = false
            enter.grayButtonBackground()
        }
    }
}
