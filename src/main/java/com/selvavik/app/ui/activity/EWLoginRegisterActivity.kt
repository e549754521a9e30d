/*
 * Phone-number sign-in screen that logs in by SMS code, registering the number when needed, and
 * can first launch the operator one-tap login page. When the launch intent's BOOL extra is absent
 * or true, the one-tap flow runs. Its token goes to the view model, and the reply comes back
 * through liveData: the observer in onCreateV reads loginByQuickBean, and the one in initObserver
 * reads the code-login and code-sent beans. The SMS path turns on the submit button only while
 * both fields hold text, counts down the resend label through handler and this Runnable, and sends
 * the phone, code and area code mCode. The shared flag MyConstants.meanwhileCloseLoginPage decides
 * whether this page closes together with the one-tap page.
 */
package com.selvavik.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import cn.jiguang.verifysdk.CtLoginActivity
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.VerifyListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.LoadingViewDialog2
import com.selvavik.app.ext.G_AREA_CODE
import com.selvavik.app.ext.G_CHANNEL
import com.selvavik.app.ext.G_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.G_LINK_USER_PROTOCOL
import com.selvavik.app.ext.G_USER_PHONE
import com.selvavik.app.ext.G_USER_RANK
import com.selvavik.app.ext.loadingCompleteStyle
import com.selvavik.app.ext.grayButtonBackground
import com.selvavik.app.ext.loadingStyle
import com.selvavik.app.ext.priButtonBackground
import com.selvavik.app.ext.quickLoginOrRegist
import com.selvavik.app.ext.quickLogin
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.textChange
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import java.lang.reflect.InvocationTargetException
import org.json.JSONObject

class EWLoginRegisterActivity : BaseVmActivity<LoginViewModel>() ,Runnable{
    override fun getLayoutId(): Int {
        return R.layout.activity_ew_login_register
    }

    override fun statusTextColorIsBlack(): Boolean {
        return true
    }
    /**
     * Flipped by the mIvCheck image; the submit click stops while it is false.
     */
    var agreeState = false
    /**
     * Kept by buttonStyleChange; true only while both the phone and code fields hold text.
     */
    var canLogin = false
    /**
     * 0 lets the get-code button send a request; a click sets it to 1, and run sets it back to 0
     * when the countdown ends.
     */
    private var getCodeState = 0
    lateinit var handler: Handler
    private var openQuickLogin = true
    /**
     * Area code sent with both the code request and the submit request, and shown in p86; only an
     * area-code result replaces it.
     */
    var mCode = "86"
    private var countDown = -1
    private val COUNT_DOWN = 59//设置倒计时时间
    /**
     * Created on the first showAuthLoading call, on the one-tap page, and reused after that.
     */
    private var authLoadingViewDialog2: LoadingViewDialog2? = null//loading

    override fun onCreateV(savedInstanceState: Bundle?) {
        // A null intent or a missing extra both mean the one-tap flow runs.
        openQuickLogin = intent?.getBooleanExtra("BOOL",true) ?: true
        if (openQuickLogin){
            // Set before launching, so that if the one-tap page closes before a token arrives, its
            // close event also finishes this page.
            MyConstants.meanwhileCloseLoginPage = true
            currentPageQuickLogin()
            vm?.liveData?.observe(this@EWLoginRegisterActivity){
                // The same liveData also carries the beans handled in initObserver, so emissions
                // without loginByQuickBean are skipped here.
                val loginByQuickBean = it?.loginByQuickBean ?: return@observe
                hideAuthLoading()
                quickLoginOrRegist(loginByQuickBean)
            }
        }
        initLayout()

    }

    private fun currentPageQuickLogin() {
        quickLogin(this, object : VerifyListener() {
            override fun onResult(code: Int, content: String?, operator: String?, josnStr: JSONObject) {
                // The callback can arrive after this page is gone; it then does nothing.
                if (!ActivityUtils.isActivityAlive(this@EWLoginRegisterActivity)) return
                when (code) {
                    6000 -> {
                        MyConstants.preLoginSuccess = false
                        if (!TextUtils.isEmpty(content)) {
                            showLoading2()
                            // Only for code 6000 with non-empty content is the content sent on as
                            // the token.
                            vm?.quickLogin(mapOf("token" to (content ?: ""),"channel" to G_CHANNEL))
                            // Cleared so that the close event of the one-tap page leaves this page
                            // open while the token request runs.
                            MyConstants.meanwhileCloseLoginPage = false
                        } else {
                            MyConstants.meanwhileCloseLoginPage = true
                            hideAuthLoading()
                            showShortMsg(content.toString())
                        }
                    }
                    else -> {
                        // Every other result code restores the flag, so closing the one-tap page
                        // also closes this one, and the code is shown in the message.
                        MyConstants.meanwhileCloseLoginPage = true
                        hideAuthLoading()
                        showShortMsg("登录失败<$code>")
                    }
                }
            }
        }, object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, content: String?) {
                when (cmd) {
                    1 -> {
                        val activity = this@EWLoginRegisterActivity as Activity
                        // Event 1 finishes this page without animation only while the flag is
                        // still true; event 8 shows loading over the one-tap page; event 7 shows a
                        // prompt about the terms.
                        if (ActivityUtils.isActivityAlive(activity) && MyConstants.meanwhileCloseLoginPage) {
                            ActivityUtils.finishActivity(activity, false)
                        }
                    }
                    8 -> showAuthLoading()
                    7 -> showShortMsg("请先同意一键登录相关条款")
                }
            }
        })
    }

    /**
     * Reads the framework's table of activity records by reflection and returns the activity of
     * the first record whose paused field is false, in the map's iteration order. It returns null
     * when no record is unpaused or when one of the caught reflection exceptions is thrown.
     */
    fun getAuthActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method = activityThreadClass?.getMethod("currentActivityThread")
            val activityThread = method?.invoke(null)
            val activitiesField = activityThreadClass?.getDeclaredField("mActivities")
            activitiesField?.isAccessible = true
            val activities = activitiesField?.get(activityThread) as Map<*, *>?
            if (activities != null) {
                for (activityRecord in activities.values) {
                    val activityRecordClass = activityRecord?.javaClass
                    val pausedField = activityRecordClass?.getDeclaredField("paused")
                    pausedField?.isAccessible = true
                    if (pausedField?.getBoolean(activityRecord) == false) {
                        val activityField = activityRecordClass!!.getDeclaredField("activity")
                        activityField.isAccessible = true
                        return activityField.get(activityRecord) as Activity
                    }
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return null
    }

    private fun showAuthLoading() {
        try {
            val activity = getAuthActivity()
            // The dialog is only shown when the foreground activity is the one-tap page, so
            // loading appears on top of it rather than on this page.
            if (activity != null && activity is CtLoginActivity) {
                if (ActivityUtils.isActivityAlive(activity)) {
                    // The dialog stays bound to the activity found on the first call; later calls
                    // reuse it.
                    if (authLoadingViewDialog2 == null) {
                        authLoadingViewDialog2 = LoadingViewDialog2.getInstance(activity)
                    }
                    authLoadingViewDialog2?.showDialog()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun hideAuthLoading() {
        try {
            // Errors while hiding are ignored, and nothing happens when no dialog was ever
            // created.
            authLoadingViewDialog2?.hideDialog()
        } catch (e: Exception) {
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //手机号地区
        if (requestCode == 110) {
            // 110 matches the request made by the p86Layout click; only result code 111 with data
            // is accepted.
            if (resultCode == 111 && data != null) {
                //选择区号后返回
                val areaCode = data.getStringExtra("AREA_CODE")
                if (areaCode != null) {
                    // Choosing the code already in use leaves the label and G_AREA_CODE untouched.
                    if (mCode != areaCode){
                        mCode = areaCode
                        val p86 = findViewById<MyTextView>(R.id.p86)         //显示选择的区号
                        p86.text = "+$mCode"         //显示选择的区号
                        G_AREA_CODE = areaCode
                    }
                }
            }
        }
    }

    /**
     * Countdown tick, posted once a second, and stopped at once if the page is no longer alive.
     */
    override fun run() {
        if (!ActivityUtils.isActivityAlive(this)) return
        countDown--
        if (countDown <= 0 ){
            getCodeState = 0
            val getCode = findViewById(R.id.forgetPassword) as MyTextView
            getCode.text = "获取验证码"
        }else{
            val getCode = findViewById(R.id.forgetPassword) as MyTextView
            getCode.text = "重新发送（$countDown）"
            //设置每一秒减1
            handler.postDelayed(this, 1000)
        }
    }
    private fun initLayout() {
        findViewById<MyTextView>(R.id.enter).grayButtonBackground()
        //尝试再填入上次填过的手机号
        val phone = G_USER_PHONE
        if (phone.isNotEmpty()){
            findViewById<MyEditText>(R.id.phone).setText(phone)
        }
        //获取验证码
        getCodeState = 0
        val getCode = findViewById(R.id.forgetPassword) as MyTextView
        getCode.text = "获取验证码"
        // Created here because the click handler and onDestroy both use it, and initLayout runs
        // from every onCreateV.
        handler = Handler()
        //设置点击事件
        val get_register_code = findViewById(R.id.forgetPassword) as MyTextView
        get_register_code.singleClickListener{
            val phone = findViewById<MyEditText>(R.id.phone).text.toString().trim()
            //尝试去获取验证码
            if (getCodeState != 0) return@singleClickListener
            // Exactly 11 characters after trimming are required, whatever area code is selected.
            if (phone.length != 11) {
                //如果输入的手机长度不对
                showShortMsg("请输入正确的手机号")
                return@singleClickListener
            }
            // 获取验证码
            vm?.getVerifyCode(mapOf("cellphone" to phone,"areacode" to mCode))
            // 开始倒计时
            countDown = COUNT_DOWN
            handler.postDelayed(this, 1000)
            getCodeState = 1
            // The label starts at COUNT_DOWN + 1, that is 60; the first tick then shows 58.
            findViewById<MyTextView>(R.id.forgetPassword).text = "重新发送（${COUNT_DOWN + 1}）"
        }

        //设置点击事件注册
        val register = findViewById(R.id.enter) as MyTextView
        register.singleClickListener  {
            //隐藏输入法
            KeyboardUtils.hideSoftInput(this as Activity)
            // Taps are ignored until both fields hold text, even though the button stays
            // clickable.
            if (!canLogin) return@singleClickListener
            //判断页面是否存在
            if (!ActivityUtils.isActivityAlive(this as Activity)) return@singleClickListener
            //获取填入的手机号
            val mPhone = findViewById<MyEditText>(R.id.phone).text.toString().trim()
            if (mPhone.length != 11) {
                //如果输入的手机长度不对
                ToastUtils.showShort("请输入正确的手机号")
                return@singleClickListener
            }
            if (!agreeState){
                //没有同意服务协议和隐私政策
                ToastUtils.showShort("请勾选服务协议和政策")
                return@singleClickListener
            }
            // 尝试去注册
            val map = HashMap<String,String>()
            map["cellphone"] = mPhone
            map["channel"] = G_CHANNEL
            map["source "] = ""
            // The code is taken from the field with id password.
            map["vcode"] = findViewById<MyEditText>(R.id.password).text.toString().trim()
            map["areacode"] = mCode
            //设置控件不可点击
            findViewById<MyTextView>(R.id.enter).loadingStyle()
            findViewById<MyTextView>(R.id.enter).isEnabled = false
            vm?.autoLoginRegister(map){
                findViewById<MyTextView>(R.id.enter).loadingCompleteStyle()
                findViewById<MyTextView>(R.id.enter).isEnabled = true
            }
        }
        //跳转至密码登录
        findViewById<MyTextView>(R.id.smsLogin).setOnClickListener {
            ActivityUtils.startActivity(Intent(this@EWLoginRegisterActivity,EWLoginByAccountPasswordActivity::class.java))
            finish()
        }
        //选择手机号地区
        findViewById<MyLinearLayout>(R.id.p86Layout).singleClickListener{
            // Request code 110 is matched in onActivityResult.
            ActivityUtils.startActivityForResult(this as Activity,SelectAreaCodeActivity::class.java, 110)
        }
        //手机输入
        findViewById<MyEditText>(R.id.phone).rFocus()
        // Any change in either field re-evaluates canLogin and the button style.
        findViewById<MyEditText>(R.id.phone).textChange{
            buttonStyleChange()
        }
        //密码输入
        findViewById<MyEditText>(R.id.password).textChange{
            buttonStyleChange()
        }
        findViewById<MyTextView>(R.id.mTvService).singleClickListener{
            startWebViewActivity(this, G_LINK_USER_PROTOCOL)
        }
        findViewById<MyTextView>(R.id.mTvPrivate).singleClickListener{
            startWebViewActivity(this, G_LINK_PRIVATE_PROTOCOL)
        }
        findViewById<MyImageView>(R.id.mIvCheck).setOnClickListener {
            agreeState = !agreeState
            // The image shows the current agreement state after each tap.
            findViewById<MyImageView>(R.id.mIvCheck).setImageResource(if(agreeState) R.mipmap.ds_fw_xz else R.mipmap.ds_fw_yx)
        }
    }
    // 在对应的生命周期方法中启用或禁用登录按钮
    override fun onResume() {
        super.onResume()
        // Together with onPause, the button accepts taps only while the page is in the foreground.
        findViewById<MyTextView>(R.id.enter).isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        findViewById<MyTextView>(R.id.enter).isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so run is not called after the page is destroyed.
        handler.removeCallbacks(this)
    }

    override fun createVm(): LoginViewModel {
        return LoginViewModel()
    }

    private fun buttonStyleChange(){
        // A null field returns early and leaves canLogin and the style as they were.
        if(findViewById<MyEditText>(R.id.phone).text ==null) return
        if(findViewById<MyEditText>(R.id.password).text ==null) return
        if (!TextUtils.isEmpty(findViewById<MyEditText>(R.id.phone).text ) && !TextUtils.isEmpty(findViewById<MyEditText>(R.id.password).text )){
            canLogin = true
            findViewById<MyTextView>(R.id.enter).priButtonBackground()
        }else{
            canLogin = false
            findViewById<MyTextView>(R.id.enter).grayButtonBackground()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Second observer on the same liveData as onCreateV's; each reads a different bean.
        vm?.liveData?.observe(this){
            //验证码登录注册返回
            it?.loginByAccountPasswordBean?.let { loginBean ->
                G_USER_PHONE = loginBean.cellPhone ?: ""
                G_USER_RANK = loginBean.userRank ?: ""
                quickLoginOrRegist(loginBean)
            }
            //获取验证码返回
            it?.verifyCodeBean?.let {
                // Shown when the code request returns its bean; the countdown is already running
                // from the click.
                showShortMsg("验证码已发送")
            }
        }
    }
}
