/*
 * Second step of changing the account phone number: the user enters a new number, can pick an area
 * code, requests an SMS code, then submits the new number and code together with the stored old
 * number and the key passed in from the previous screen. The get-code button starts a countdown
 * driven by the activity itself as a Runnable posted on `handler`, one tick per second. When the
 * view model's live data reports success, the new number and area code are stored and the app
 * exits so the user must log in again.
 */
package com.selvavik.app.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.exitMyApp
import com.selvavik.app.ext.getG_USER_PHONE
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.setG_COUNTRY
import com.selvavik.app.ext.setG_USER_PHONE
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.SelectAreaCodeActivity
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

/**
 * 修改手机号：旧手机号验证成功后，设置新的手机号
 */
class UpdatePhoneStep2Activity : BaseVmActivity<MineViewModel>(), Runnable {
    lateinit var handler: Handler
    private var newPhone: String = ""
    /**
     * -1 means no countdown is running; a new code may only be requested while this is zero or
     * below.
     */
    private var countDown: Int = -1
    private val COUNT_DOWN: Int = 60
    private val loginViewModel by lazy { LoginViewModel() }
    /**
     * Sent as "areacode" when requesting a code and as "country" on submit; stays 86 until the
     * picker returns a different value.
     */
    private var mCode: String = "86"

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only accepts the picker launched below with request 110 that answers with result 111; a
        // missing extra or an unchanged code leaves the label alone.
        if (requestCode == 110 && resultCode == 111) {
            if (null != data) {
                val selCode: String? = data.getStringExtra("AREA_CODE")
                if (null != selCode && mCode != selCode) {
                    mCode = selCode
                    findViewById<TextView>(R.id.p86).text = "+$mCode"
                }
            }
        }
    }

    override fun createVm() = MineViewModel()

    override fun needUseSoftInput() = true

    override fun getLayoutId() = R.layout.activity_update_phone_step2

    fun initViews() {
        sTitle("修改手机号")
        val mPhone = getG_USER_PHONE(this)
        // Key from the previous step, sent as "oldvcode"; becomes empty if the intent lacks it.
        val key: String = intent.getStringExtra("KEY") ?: ""

        findViewById<MyLinearLayout>(R.id.p86Layout).singleClickListener {
            ActivityUtils.startActivityForResult(
                this@UpdatePhoneStep2Activity,
                SelectAreaCodeActivity::class.java,
                110
            )
        }

        findViewById<MyTextView>(R.id.enter).singleClickListener {
            // The phone number is checked after trimming, but the code is only checked for
            // emptiness, so a blank code passes.
            if (findViewById<MyEditText>(R.id.new_phone)?.text?.trim().isNullOrEmpty()) {
                showShortMsg("请输入手机号")
                return@singleClickListener
            }
            if (findViewById<MyEditText>(R.id.new_code).text.isNullOrEmpty()) {
                showShortMsg("请输入验证码")
                return@singleClickListener
            }
            // Stored in a field because the observer saves this same number once the server
            // reports success.
            newPhone = findViewById<MyEditText>(R.id.new_phone)?.text?.toString()?.trim() ?: ""
            val pcode: String = findViewById<MyEditText>(R.id.new_code)?.text?.toString() ?: ""
            val code: String = mCode

            val map: HashMap<String, String> = HashMap<String, String>().apply {
                put("act", "2")
                put("cellphone", newPhone)
                put("vcode", pcode)
                put("oldphone", mPhone)
                put("oldvcode", key)
                put("country", code)
            }
            vm?.userAccountOperation(map)
        }

        findViewById<MyTextView>(R.id.btn_get_code).singleClickListener {
            val mobile: String? = findViewById<MyEditText>(R.id.new_phone)?.text?.toString()?.trim()
            if (TextUtils.isEmpty(mobile)) {
                showShortMsg("请输入手机号")
            } else if (countDown <= 0) {
                countDown = COUNT_DOWN
                val prameter: HashMap<String, String> = HashMap<String, String>().apply {
                    put("cellphone", mobile!!)
                    put("areacode", mCode)
                }
                loginViewModel.getVerifyCode(prameter)
                // The first tick comes after one second; `run` lowers 60 to 59 and shows it, and
                // the tick that reaches 0 restores the button and stops reposting, so there are 60
                // ticks in all.
                handler.postDelayed(this@UpdatePhoneStep2Activity, 1000)
                findViewById<MyTextView>(R.id.btn_get_code).setTextColor(
                    ContextCompat.getColor(
                        this@UpdatePhoneStep2Activity,
                        R.color.aaa
                    )
                )
                findViewById<MyTextView>(R.id.btn_get_code).setBackgroundResource(R.drawable.update2_ver_code_bg_gray)
            }
        }
        rFocus(findViewById<MyEditText>(R.id.new_phone), true)
        KeyboardUtils.showSoftInput(findViewById<MyEditText>(R.id.new_phone))
    }

    override fun fetchData() {

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        handler = Handler()
    }

    override fun run() {
        // If the activity is gone, ticking stops without resetting the countdown or the button.
        if (!ActivityUtils.isActivityAlive(this)) return
        countDown--
        if (countDown <= 0) {
            findViewById<MyTextView>(R.id.btn_get_code).setTextColor(
                ContextCompat.getColor(
                    this@UpdatePhoneStep2Activity,
                    R.color.colorPrimary
                )
            )
            findViewById<MyTextView>(R.id.btn_get_code).setBackgroundResource(R.drawable.update2_ver_code_bg)
            findViewById<MyTextView>(R.id.btn_get_code).text = "重新发送"
        } else {
            findViewById<MyTextView>(R.id.btn_get_code).text = "重新发送（$countDown）"
            // Each tick schedules the next, so only one callback is pending at a time.
            handler.postDelayed(this, 1000)
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            if (it.userAccountOperationSuccess == true) {
                showShortMsg("换绑成功，请重新登录")
                // The stored number and area code are updated before exiting, so the next login
                // sees the new values.
                setG_USER_PHONE(this, newPhone)
                setG_COUNTRY(this, mCode)
                exitMyApp(this)
            }
        }
    }
}
