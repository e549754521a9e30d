/*
 * Template base for the app's activities: onCreate runs a fixed order of window setup, layout
 * inflation and subclass hooks for view models, observers, data and toolbar, ending with
 * onCreateV. Opt-in overrides decide whether a page LoadSir, EventBus registration and keyboard
 * workarounds apply, and onDestroy undoes the EventBus part. viewLoadSir holds one view-level
 * loading state, which showViewLoadSir sets and either hide method clears.
 */
package com.selvavik.app.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.umeng.analytics.MobclickAgent
import com.selvavik.app.MyApplication
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.dialog.LoadingViewDialog2
import com.selvavik.app.ext.getIS_FIRST_OPEN
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : FragmentActivity() {

    /**
     * Set in onCreate only when openLoadSir() returns true, otherwise it stays null; the register
     * callback is empty, so reload taps do nothing.
     */
    open var loadService: LoadService<Any>? = null

    open val mLoadingView2 : LoadingViewDialog2 by lazy { LoadingViewDialog2.getInstance(this) }

    var globalView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The grey filter and window features are applied before setContentView, because
        // requestWindowFeature throws once content has been set.
        setMournTheme()  //设置灰色模式
        setActivityCommonConfig()
        beforeLoadContentView()
        setContentView(getLayoutId())
        initStatusBar()
        // Runs after setContentView, so the inflated layout is the content that LoadSir wraps.
        if (openLoadSir()) {
            loadService = LoadSir.getDefault().register(this) { }
        }
        // This order gives subclasses their view models first, then observers on them, then the
        // data request, so results reach observers that are already in place.
        createVmFunc()
        initObserver()
        fetchData()
        initToolbar()
        toolbarAnim()
        onCreateV(savedInstanceState)
        // The isRegistered check stops a second register call from throwing when the activity is
        // already subscribed.
        if (openEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (MyConstants.LOG_SHOW) {
            Log.e("currentActivity", javaClass.name)
        }

        // Only subclasses whose needUseSoftInput returns true get the keyboard workarounds, and
        // any exception they raise is ignored.
        if (needUseSoftInput()) {
            try {
                KeyboardUtils.fixAndroidBug5497(this)
                KeyboardUtils.fixSoftInputLeaks(this)
            }catch (e: Exception){

            }

        }

    }

    open fun needUseSoftInput() = false

    override fun onResume() {
        super.onResume()
        // Analytics resume and pause are recorded only while getIS_FIRST_OPEN returns false.
        if (!getIS_FIRST_OPEN(this)) {
            MobclickAgent.onResume(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!getIS_FIRST_OPEN(this)) {
            MobclickAgent.onPause(this)
        }
    }

    /**
     * 透明状态栏，导航栏非浅色模式时设置状态栏文字颜色
     */
    private fun initStatusBar() {
        try {
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
            // When the navigation bar isn't in light mode, API 23+ takes the text colour from
            // statusTextColorIsBlack(). Older versions can't recolour the text, so they tint the
            // bar dark only on screens with a toolbar or on EWMainActivity.
            if (!BarUtils.isNavBarLightMode(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BarUtils.setStatusBarLightMode(this, statusTextColorIsBlack())
                } else {
                    if (findViewById<ConstraintLayout>(R.id.toolbar) != null) {
                        BarUtils.setStatusBarColor(this, Color.parseColor("#80000000"))
                    } else if (this is EWMainActivity) {
                        BarUtils.setStatusBarColor(this, Color.parseColor("#80000000"))
                    }

                }
            }
        } catch (e: Exception) {

        }
    }

    //状态栏文字是否为黑色，true 黑色  false 白色
    open fun statusTextColorIsBlack() = true


    //状态栏文字是否为黑色，true 黑色  false 白色
    open  fun setStatusTextColorIsBlack(blackTvColor:Boolean = true) {
        // Uses the same API split as initStatusBar but with the given flag and no nav-bar check,
        // so subclasses can switch the text colour at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BarUtils.setStatusBarLightMode(this, blackTvColor)
        } else {
            if (findViewById<ConstraintLayout>(R.id.toolbar) != null) {
                BarUtils.setStatusBarColor(this, Color.parseColor("#80000000"))
            } else if (this is EWMainActivity) {
                BarUtils.setStatusBarColor(this, Color.parseColor("#80000000"))
            }
        }
    }

    open fun initToolbar() {
        findViewById<FrameLayout>(R.id.commonBack)?.setOnClickListener {
            ActivityUtils.finishActivity(this, true)
        }
    }

    open fun sTitle(title: String) {
        findViewById<MyTextView>(R.id.commonTitle)?.text = title
    }

    private fun toolbarAnim() {
    }

    protected open fun beforeLoadContentView() {}

    private fun setActivityCommonConfig() {
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }catch (e:Exception){

        }

    }


    private fun setMournTheme() {
        // With IS_GRAY set, the whole window is drawn through a zero-saturation colour matrix on a
        // hardware layer, which turns every view greyscale.
        if (MyConstants.IS_GRAY) {
            //全局生效
         try {
            val localPaint = Paint()
            val colorMoentrix = ColorMatrix()
            colorMoentrix.setSaturation(0f)
            //issaturation  为多少   介于0-1之间  0为黑白   1为色彩饱和
            localPaint.colorFilter = ColorMatrixColorFilter(colorMoentrix)
            val window: Window = window
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, localPaint)
        }catch (e:Exception){

         }
        }

    }


    protected abstract fun getLayoutId(): Int

    open fun createVmFunc() {}


    open fun initObserver() {}


    open fun fetchData() {}

    protected open fun openLoadSir(): Boolean = false


    protected open fun openEventBus(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        if (openEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        window?.setBackgroundDrawable(null)
    }

    fun appInstance() = application as MyApplication
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)


    }

    /**
     * 显示view 之间的loadSir
     */
    open fun showViewLoadSir(v: View) {
        try {
            // Wraps v in a LoadSir loading layout and keeps the service so that hideViewLoadSir or
            // hideViewLoadSirNOW can dismiss it later.
            viewLoadSir = LoadSir.getDefault().register(v)
        } catch (e: Exception) {

        }

    }

    var viewLoadSir: LoadService<Any>? = null

    /**
     * 去掉view 之间的loadSir
     */
    open fun hideViewLoadSir(block: (() -> Unit)? = null) {
        if (viewLoadSir != null) {
            // Waits 300 ms and skips everything if the activity has died meanwhile; block runs
            // before showSuccess. With no viewLoadSir registered, block never runs.
            Handler().postDelayed({
                if (!ActivityUtils.isActivityAlive(this)) {
                    return@postDelayed
                }
                block?.invoke()
                viewLoadSir?.showSuccess()
                viewLoadSir = null
            }, 300)
        }


    }

    /**
     * 去掉view 之间的loadSir  
     * 现在一次即时去掉
     */
    open fun hideViewLoadSirNOW() {
        // Immediate variant with no delay and no callback; clearing the field turns later hide
        // calls into no-ops.
        if (viewLoadSir != null) {
            viewLoadSir?.showSuccess();
            viewLoadSir = null;
        }


    }


    abstract fun onCreateV(savedInstanceState: Bundle?)

    fun keepScreenLight(yes: Boolean = true) {
        if (yes) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

    }


}
