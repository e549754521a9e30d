/*
 * Runs the launch splash screen: it shows a skip button with a countdown, then opens
 * EWMainActivity or, on first open, the guide page. fetchData asks the view model for system info,
 * and the observer stores each setting, caches the whole object and may show a clickable start-up
 * image. The activity itself is the Runnable posted to handler, so the countdown, the skip button
 * and the image tap all stop by removing this same callback. The clickImage flag and the removed
 * callbacks keep the countdown from navigating after a manual exit.
 */
package com.selvavik.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selvavik.app.GlideApp
import com.selvavik.app.HMSPushHelper
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.db.save
import com.selvavik.app.ext.fullImageUrl
import com.selvavik.app.ext.getIS_FIRST_OPEN
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.needAudit
import com.selvavik.app.ext.preUserPhoneNum
import com.selvavik.app.ext.setG_CHANNEL
import com.selvavik.app.ext.setG_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.setG_LINK_USER_PROTOCOL
import com.selvavik.app.ext.setG_NEED_TASK
import com.selvavik.app.ext.setG_OPEN
import com.selvavik.app.ext.setG_WEBVIEW_PAY_URL
import com.selvavik.app.ext.setG_WEBVIEW_PAY_URL2
import com.selvavik.app.ext.setOPEN_ALI_SAMA_PAY_STATUS
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startGuidePageActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_splash.*
import org.greenrobot.eventbus.EventBus

/**
 * Handles both the screen's lifecycle and the per-second countdown tick.
 */
class SplashActivity : BaseVmActivity<MineViewModel>(), Runnable {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so ticks
     * run where the views can be touched.
     */
    val handler = Handler()
    /**
     * One countdown step in milliseconds; it is both the tick delay and the divisor that turns
     * milliseconds into whole seconds.
     */
    val S1 = 1000L
    /**
     * Milliseconds already counted down, growing by S1 on each tick that does not navigate.
     */
    var currentS = 0L
    /**
     * Set once the user has left by the skip button or the image, so a pending tick does nothing.
     */
    private var clickImage = false
    /**
     * Filled from the system info's act URL and passed on as the WEB_URL1 extra; it stays empty
     * when act is missing, hidden or under audit.
     */
    var WEB_URL1: String = ""
    /**
     * Read only once, so canGoMainPage gives the same answer for the whole life of the screen.
     */
    val isFirstOpen by lazy {
        getIS_FIRST_OPEN(this)
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreateV(savedInstanceState: Bundle?) {
        // Asks for the push token before the view is set up.
        HMSPushHelper.getInstance().getHMSToken(this)
        initView()
    }

    override fun fetchData() {
        super.fetchData()
        // Saves the channel from the manifest meta-data before system info is requested.
        setG_CHANNEL(this, MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"))
        vm?.loadSystemInfo()
        this.preUserPhoneNum()
    }

    private fun initView() {
        //设置显示跳过view
        skip_tv.visible()
        //第一次打开时隐藏跳过按钮，并为计时变量重新赋值
        if (!canGoMainPage()) {
            skip_tv.gone()
            // First open waits one step. With 1000 ms, the first tick sees 1000 - 0 == S1 and
            // leaves at once.
            MyConstants.START_UP_DISPLAY_TIME = 1 * 1000L
        } else {
            MyConstants.START_UP_DISPLAY_TIME = 3 * 1000L
        }
        // Shows the full wait in seconds, for example 3000 / 1000 gives "跳过  3s".
        skip_tv.text = "跳过  ${MyConstants.START_UP_DISPLAY_TIME / S1}s"
        skip_tv?.singleClickListener {
            clickImage = true
            // Stops the pending tick so the countdown cannot start a second navigation.
            handler.removeCallbacks(this)
            if (canGoMainPage()) {
                val intent = Intent(this, EWMainActivity::class.java)
                intent.putExtra("WEB_URL1", WEB_URL1)
                ActivityUtils.startActivity(intent)
            } else startGuidePageActivity(this)
            finish()
        }
        //开始倒计时
        handler.postDelayed(this, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removes any queued tick so run is not called on a destroyed activity.
            handler.removeCallbacks(this)
        } catch (e: Exception) {
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this) {
            it?.let { vm ->
                vm.systemInfo?.apply {
                    // Any value other than "0" is stored as "1".
                    setG_OPEN(this@SplashActivity, if (TextUtils.equals("0", open)) "0" else "1")
                    setG_NEED_TASK(
                        this@SplashActivity,
                        if (TextUtils.isEmpty(needTask)) "0" else needTask.toString()
                    )
                    // Both protocol links fall back to fixed pages when the server sends none.
                    setG_LINK_USER_PROTOCOL(
                        this@SplashActivity,
                        userAgreementURL
                            ?: "https://www.portal.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM6502D21840C47"
                    )
                    setG_LINK_PRIVATE_PROTOCOL(
                        this@SplashActivity,
                        privacyPolicyURL
                            ?: "https://www.portal.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM6502D1912E109"
                    )
                    try {
                        setG_WEBVIEW_PAY_URL(this@SplashActivity, this.webviewPay ?: "")
                        setG_WEBVIEW_PAY_URL2(this@SplashActivity, this.webviewPay ?: "")
                        setOPEN_ALI_SAMA_PAY_STATUS(
                            this@SplashActivity,
                            isShowSumapayAliPay ?: "0"
                        )
                        if (this.act != null) {
                            // The URL is kept only when act.is_show is 1 and no audit is needed.
                            if (act!!.is_show == 1 && !needAudit(this@SplashActivity))
                                WEB_URL1 = act!!.url
                        }
                        // Caches the whole system info as JSON in a user row under the fixed uid
                        // "systeminfobean".
                        val user = HXUser()
                        user.uid = "systeminfobean"
                        user.name = GsonUtils.toJson(this)
                        user.avatar = ""
                        user.save()

                        // Posted sticky, so subscribers that register later still receive this
                        // system info.
                        EventBus.getDefault().postSticky(this)
                        val openImage = this.openImage
                        if (TextUtils.isEmpty(openImage)) {
                            // With no start-up image, the skip handler runs at once and leaves the
                            // splash screen.
                            skip_tv?.performClick()
                            return@observe
                        }
                        // Shows the skip button again, which also covers the first-open case where
                        // initView hid it.
                        skip_tv?.apply { visible() }
                        // 需要审核时不展示开屏页
                        if (canGoMainPage() && !(needAudit(this@SplashActivity) || needAudit(this@SplashActivity))) {
                            GlideApp.with(this@SplashActivity).asDrawable()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .load(if (openImage != null) fullImageUrl(openImage) else null)
                                .into(startUpPageImage)
                        }
                        // A tap does nothing on first open or when openURL is null. Otherwise it
                        // opens the main screen with both URLs and ends the splash.
                        startUpPageImage.singleClickListener {
                            try {
                                if (!canGoMainPage()) return@singleClickListener
                                openURL?.let { openURL ->
                                    if (ActivityUtils.isActivityAlive(this@SplashActivity)) {
                                        handler.removeCallbacks(this@SplashActivity)
                                        clickImage = true
                                        val intent = Intent(this@SplashActivity, EWMainActivity::class.java)
                                        intent.putExtra("WEB_URL1", WEB_URL1)
                                        intent.putExtra("WEB_URL", openURL)
                                        ActivityUtils.startActivity(intent)
                                        ActivityUtils.finishActivity(this@SplashActivity, true)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * 判断activity是否处于可用状态
     */
    fun Activity?.isActivityAlive(): Boolean {
        // Null, finishing or, from API 17, destroyed all count as not alive.
        return if (this == null
            || this.isFinishing
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.isDestroyed)
        ) {
            false
        } else {
            true
        }
    }

    override fun run() {
        try {
            if (this.isActivityAlive() && !clickImage) {
                // Leaves when only one step is left. With 3000 ms: the tick at 1 s sees 3000 and
                // shows 2 s, the tick at 2 s sees 2000 and shows 1 s, and the tick at 3 s sees
                // 1000 and navigates.
                if (MyConstants.START_UP_DISPLAY_TIME - currentS == S1) {
                    // Checks again before navigating, so a skip or destroy that has already
                    // happened wins.
                    if (!this.isActivityAlive() || clickImage) return
                    skip_tv?.gone()
                    handler.removeCallbacks(this)
                    if (canGoMainPage()) startActivity(
                        Intent(
                            this,
                            EWMainActivity::class.java
                        ).putExtra("WEB_URL1", WEB_URL1)
                    ) else startGuidePageActivity(this)
                    finish()
                } else {
                    // Counts the step, queues the next tick and shows the seconds still left.
                    currentS += S1
                    handler.postDelayed(this, S1)
                    skip_tv?.apply {
                        text =
                            "跳过  ${(MyConstants.START_UP_DISPLAY_TIME - currentS) / S1}s"
                    }
                }
                this.isActivityAlive()
            }
        } catch (e: Exception) {
            // On any error in a tick, goes to the main screen without extras so the user is not
            // left on the splash.
            startActivity(Intent(this, EWMainActivity::class.java))
            finish()
        }
    }

    private fun canGoMainPage(): Boolean {
        // Only users who have opened the app before may skip straight to the main screen or use
        // the start-up image.
        return !isFirstOpen
    }
}
