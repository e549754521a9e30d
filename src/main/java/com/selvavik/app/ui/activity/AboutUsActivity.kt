/*
 * Shows the app's version name and sets up a store-review button. On Huawei ROMs a tap calls
 * goFeedback at once. On other ROMs the call is posted to run 300 ms later, and it runs only if
 * the screen is still resumed and alive at that moment. The isPause flag ties the lifecycle
 * callbacks to that delayed runnable.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.view.MyTextView
import java.util.Calendar
import java.util.Date

/**
 *     desc  : 设置 关于我们
 */
class AboutUsActivity : BaseActivity() {
    /**
     * onPause sets this and onResume clears it. The delayed click runnable reads it, and it starts
     * false.
     */
    private var isPause = false

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    /**
     * 业务逻辑实现
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("关于我们")
        val mTvVersionCode = findViewById<TextView>(R.id.version_code)
        // The label is built from the installed app's version name as AppUtils reports it.
        mTvVersionCode.text = "版本号：${AppUtils.getAppVersionName()}"

        //应用市场 评价 按钮
        findViewById<MyTextView>(R.id.go_app_store).singleClickListener {
            //判断 是否是华为
            if (RomUtils.isHuawei()) {
                goFeedback()
            } else {
                //其他机型 延迟执行
                Handler().postDelayed({
                    //如果 暂停 不执行操作
                    if (!isPause) {
                        //如果 页面已关闭，不执行操作
                        if (ActivityUtils.isActivityAlive(this)) {
                            // Both checks run when the runnable fires, not at the tap, so pausing
                            // or closing the page within the 300 ms drops the call.
                            goFeedback()
                        }
                    }
                }, 300L)
            }
        }

        //隐私声明
        findViewById<MyTextView>(R.id.privacy_statement).singleClickListener {

        }

        //当前年份（结果未使用）
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.get(Calendar.YEAR)
    }

    override fun fetchData() {
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    private fun goFeedback(){
    }
}
