/*
 * Splash screen that asks for an HMS push token and, after a fixed 1.5-second delay, opens
 * EWMainActivity and closes itself. While it waits, fetchData stores the app's channel metadata,
 * requests system info through the view model and stores the user phone number. The observer then
 * saves the open and need-task flags and caches the system info. Navigation runs on the timer
 * alone, so it does not wait for the system info response.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.selvavik.app.HMSPushHelper
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.db.save
import com.selvavik.app.ext.preUserPhoneNum
import com.selvavik.app.ext.setG_CHANNEL
import com.selvavik.app.ext.setG_NEED_TASK
import com.selvavik.app.ext.setG_OPEN
import com.selvavik.app.mvvm.vm.MineViewModel

class AuditSplashActivity : BaseVmActivity<MineViewModel>() {

    override fun onCreateV(saveInstance: Bundle?) {
        HMSPushHelper.getInstance().getHMSToken(this)
        initView()
    }

    override fun fetchData() {
        super.fetchData()
        val channel = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
        setG_CHANNEL(this, channel)
        vm?.loadSystemInfo()
        preUserPhoneNum(this)
    }

    private fun initView() {
        // The delay runs on the creating thread's looper. finish() removes the splash from the
        // back stack, so Back from the main screen does not return here.
        Handler().postDelayed({
            startActivity(Intent(this, EWMainActivity::class.java))
            finish()
        }, 1500)
    }

    override fun getLayoutId(): Int = R.layout.activity_audit_splash

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.run {
                systemInfo?.run {
                    // Only an exact "0" stays "0"; any other value, including null, is stored as
                    // "1".
                    setG_OPEN(this@AuditSplashActivity, if (TextUtils.equals("0", open)) "0" else
                        "1")
                    // A null or empty needTask is stored as "0"; otherwise its string form is
                    // kept.
                    setG_NEED_TASK(this@AuditSplashActivity, if (!TextUtils.isEmpty(needTask)) needTask.toString()
                    else "0")
                    // Any exception from serialising or saving is swallowed, so a failed cache
                    // leaves the two flags saved above in place.
                    try {
                        // Cache the system info locally as a pseudo user record
                        val user = HXUser()
                        user.uid = "systeminfobean"
                        user.name = GsonUtils.toJson(systemInfo)
                        user.avatar = ""
                        user.save()
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }
}
