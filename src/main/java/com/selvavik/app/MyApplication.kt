package com.selvavik.app

import android.app.Application
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.core.LoadSir
import com.selvavik.app.ext.IS_FIRST_OPEN
import com.selvavik.app.load.EmptyCallback

class MyApplication : Application() {

    //当前等待支付结果的页面，PaySuccess 只由它处理
    var payPageSign: String? = null

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        LoadSir.beginBuilder().addCallback(EmptyCallback()).commit()
        // The user agreed on an earlier launch: the SDKs start at once, as after the agreement.
        if (!IS_FIRST_OPEN) {
            initPrivacyAgreement()
        }
    }

    /**
     * 同意隐私协议后初始化推送和一键登录
     */
    fun initPrivacyAgreement() {
        val app = Utils.getApp()
        JPushInterface.init(app)
        JVerificationInterface.init(app)
    }
}
