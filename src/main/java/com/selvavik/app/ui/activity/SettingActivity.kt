/*
 * Settings screen that sends taps on its rows to the feedback, about, user agreement, privacy,
 * account cancellation and share screens, and shows two server-side master switches. Tapping a
 * switch row does not change the switch on screen: it posts the opposite of the current flag
 * through postMasterSet. The switches only redraw when the view model publishes a masterSetBean,
 * which fetchData requests first and a successful edit requests again. Share info is fetched on
 * the first share tap, cached in system, and the dialog opens when it arrives. Logout shows an
 * overlay and needs a confirm tap.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.exitMyApp
import com.selvavik.app.ext.getG_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.getG_LINK_USER_PROTOCOL
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.isVivoChannel
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import java.io.Serializable
import java.util.HashMap

/**
 * 设置页
 */
class SettingActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Mirrors the server's order-taking flag. It starts true before the first masterSetBean
     * arrives, so a tap before then sends "0".
     */
    private var switchOnLine = true
    /**
     * Mirrors the server's busy flag, with the same starting value and the same early-tap
     * behaviour as switchOnLine.
     */
    private var switchYY = true
    /**
     * Cached share info. It stays null until a loadSystemInfo result arrives, and the share tap
     * checks for null to decide whether to fetch.
     */
    private var system: SystemInfoBean? = null

    /**
     * Redraws the order switch's icon, colour and label from bol. For example, isOrder "1" gives
     * the open icon, gold text and "已开启". It is called only from the observer, with server values.
     */
    private fun switchOrder(bol: Boolean) {
        switchOnLine = bol
        findViewById<MyImageView>(R.id.mIvOnline).setImageResource(if (switchOnLine) R.mipmap.icon_open_switch else R.mipmap.ios7_switch_off)
        findViewById<MyTextView>(R.id.mTvOnline).setTextColor(Color.parseColor(if (switchOnLine) "#E1BE7D" else "#666666"))
        findViewById<MyTextView>(R.id.mTvOnline).text = if (switchOnLine) "已开启" else "已关闭"
    }

    /**
     * Same redraw as switchOrder, for the busy row.
     */
    private fun switchBusy(bol: Boolean) {
        switchYY = bol
        findViewById<MyImageView>(R.id.mIvYY).setImageResource(if (switchYY) R.mipmap.icon_open_switch else R.mipmap.ios7_switch_off)
        findViewById<MyTextView>(R.id.mTvYY).setTextColor(Color.parseColor(if (switchYY) "#E1BE7D" else "#666666"))
        findViewById<MyTextView>(R.id.mTvYY).text = if (switchYY) "已开启" else "已关闭"
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("设置")
        findViewById<View>(R.id.toolbarLine)?.gone()
        //意见反馈
        if (isVivoChannel(this)){
            findViewById<MyFrameLayout>(R.id.mFlFeedBack).gone()
        }else{
            findViewById<MyFrameLayout>(R.id.mFlFeedBack).visible()
        }
        findViewById<MyFrameLayout>(R.id.mFlFeedBack)?.singleClickListener {
            // Feedback receives a TransBean with oValue false and an empty aValue, passed under
            // the "data" extra.
            ActivityUtils.startActivity(Intent(SettingActivity@ this, FeedbackActivity::class.java).apply {
                val trans = TransBean()
                trans.oValue = false
                trans.aValue = ""
                putExtra("data", trans as Serializable)
            })
        }
        //关于我们
        findViewById<MyFrameLayout>(R.id.mFlAboutUs)?.singleClickListener {
            ActivityUtils.startActivity(AboutUsActivity::class.java)
        }
        //接单开关
        findViewById<MyLinearLayout>(R.id.mLlOnline)?.setOnClickListener {
            val map = HashMap<String, String>()
            map["act"] = "IsOrder"
            // Sends the inverted state: while switchOnLine is true the request asks for "0". The
            // switch changes on screen only after the refreshed settings come back.
            map["status"] = if (!switchOnLine) "1" else "0"
            vm?.postMasterSet(map)
        }
        //繁忙开关
        findViewById<MyLinearLayout>(R.id.mLlYY)?.setOnClickListener {
            val map = HashMap<String, String>()
            map["act"] = "IsBusy"
            // Same inversion for the busy flag: switchYY true sends "0".
            map["status"] = if (!switchYY) "1" else "0"
            vm?.postMasterSet(map)
        }
        //退出登录
        findViewById<MyTextView>(R.id.mLogOut)?.singleClickListener {
            // Shows the confirm overlay. Tapping the overlay itself or cancel hides it again, and
            // only the sure button calls exitMyApp.
            findViewById<MyFrameLayout>(R.id.mLlOutLayout)?.visible()
        }
        findViewById<MyFrameLayout>(R.id.mLlOutLayout)?.singleClickListener{
            findViewById<MyFrameLayout>(R.id.mLlOutLayout)?.gone()
        }
        findViewById<MyTextView>(R.id.mTvCancel)?.singleClickListener{
            findViewById<MyFrameLayout>(R.id.mLlOutLayout)?.gone()
        }
        findViewById<MyTextView>(R.id.mTvSure)?.singleClickListener{
            //退出登录
            exitMyApp()
        }
        //用户协议
        findViewById<MyFrameLayout>(R.id.mFlYhxy)?.singleClickListener{
            startWebViewActivity(this@SettingActivity, getG_LINK_USER_PROTOCOL(this@SettingActivity))
        }
        //隐私政策
        findViewById<MyFrameLayout>(R.id.mFlYszc)?.singleClickListener{
            startWebViewActivity(this@SettingActivity, getG_LINK_PRIVATE_PROTOCOL(this@SettingActivity))
        }
        //注销账号
        findViewById<MyFrameLayout>(R.id.mFlZxzh)?.singleClickListener{
            ActivityUtils.startActivity(CancelAccountActivity::class.java)
        }
        //分享
        findViewById<MyFrameLayout>(R.id.mFlShare)?.singleClickListener{
            // On the first tap this shows a loading view and requests system info, and the
            // observer later opens the dialog. Once system is cached, later taps open the dialog
            // at once.
            if (system == null) {
                showLoading2(this@SettingActivity)
                vm?.loadSystemInfo()
            } else {
                showShareDialog()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData
            ?.observe(this, object : Observer<MineViewModel.MineUiModel> {
                override fun onChanged(it: MineViewModel.MineUiModel?) {
                    // Each emission that carries systemInfo hides the loading view, caches the
                    // info and opens the share dialog.
                    it?.systemInfo?.let {
                        hideLoading2(this@SettingActivity)
                        system = it
                        showShareDialog()
                    }
                    it?.let { model ->
                        model.masterSetBean?.let {
                            // The master layout stays hidden until master settings arrive. "1"
                            // means on, and any other value, including null, means off.
                            findViewById<MyLinearLayout>(R.id.mLlMasterLayout).visible()
                            switchOrder("1" == it.isOrder)
                            switchBusy("1" == it.isBusy)
                        }
                    }
                    // A true editUserSuccess refetches the master settings, and that refetch is
                    // what redraws both switches after a toggle.
                    it?.editUserSuccess?.let {
                        if (it) {
                            vm?.getMasterSet()
                        }
                    }
                }
            })
    }

    private fun showShareDialog(){
        val shareDialog = ShareDialog.getInstance(this@SettingActivity)
        shareDialog.shareListener { status ->
            if (!ActivityUtils.isActivityAlive(this@SettingActivity)){
                return@shareListener
            }
            this@SettingActivity.runOnUiThread {
                when (status) {
                    0 -> {

                    }
                    1 -> {

                    }
                    2 -> {

                    }
                    3 -> {

                    }
                    4 -> {

                    }
                }
            }
        }
        //设置数据
        shareDialog.show()
        // The data is set after show(). Each field comes from the cached system, and null is
        // passed as the fourth argument.
        shareDialog.setShareData(system?.shareTitle, system?.shareDesc, null, system?.shareURL, system?.shareImage)
    }

    override fun createVm() = MineViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun fetchData() {
        super.fetchData()
        // Loads the master settings so the switch layout can appear.
        vm?.getMasterSet()
    }
}
