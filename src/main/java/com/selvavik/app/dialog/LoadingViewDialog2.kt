package com.selvavik.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.selvavik.app.R
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView

open class LoadingViewDialog2 private constructor(context: Context) : AlertDialog(context) {

    private val MIN_SHOW_TIME = 500L // ms
    private val MIN_DELAY = 100L // ms

    /**
     * -1 means the dialog has not been shown by the delayed runnable; hideDialog treats it as
     * "never shown" and dismisses at once.
     */
    private var mStartTime = -1L

    /**
     * Handler() with no Looper binds to the creating thread's looper, so this dialog must be built
     * on a thread that has one.
     */
    private val mHandler = Handler()

    private var loadingView: MyImageView? = null
    private var rootView: MyFrameLayout? = null

    private var rotate: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loadingview2)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        //点击外部不可取消
        setCanceledOnTouchOutside(false)
        val attributes: WindowManager.LayoutParams? = window?.attributes
        val screenHeight = ScreenUtils.getAppScreenHeight()
        val screenWidth = ScreenUtils.getAppScreenWidth()
        // Sizes the window to the full app screen so the loading view covers the whole content.
        attributes?.height = screenHeight
        attributes?.width = screenWidth
        window?.attributes = attributes

        initView();
    }

    private fun initView() {
        loadingView = findViewById<View>(R.id.view_loading) as MyImageView?
        rootView = findViewById<View>(R.id.root_view) as MyFrameLayout?
        rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
        val lirp = LinearInterpolator() // 匀速旋转
        rotate?.interpolator = lirp
    }

    override fun show() {
        try {
            // A dead host activity makes showing fail, so the dialog is dismissed instead.
            if (!ActivityUtils.isActivityAlive(context)) {
                dismiss()
                return
            }
            if (isShowing) {
                return
            }
            if (ActivityUtils.isActivityAlive(context)) {
                super.show()
                startAnim()
            }
        } catch (e: Exception) {

        }
    }

    private fun startAnim() {
        rotate?.let {
            loadingView?.startAnimation(it)
        }
    }

    private fun stopAnim() {
        rotate?.let {
            loadingView?.clearAnimation()
            loadingView?.animation?.cancel()
        }
    }

    override fun dismiss() {
        try {
            // If the activity is gone, dismiss is skipped and the animation is left as is.
            if (!ActivityUtils.isActivityAlive(context)) {
                return
            }
            super.dismiss()
            stopAnim()
        } catch (e: Exception) {

        }
    }

    override fun hide() {
        try {
            super.hide()
        } catch (e: Exception) {

        }
    }

    private val mDelayedHide: Runnable = Runnable {
        mPostedHide = false
        mStartTime = -1
        dismiss()
    }

    private var mPostedHide = false

    private var mPostedShow = false
    private var mDismissed = false

    private val mDelayedShow: Runnable = Runnable {
        mPostedShow = false
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis()
            show()
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hideDialog() is called, the view is never made visible.
     */
    fun showDialog() {
        try {
            mStartTime = -1
            // Cleared here and set by hideDialog, so a show still waiting for its 100 ms delay is
            // skipped if hideDialog runs first.
            mDismissed = false
            mHandler.removeCallbacks(mDelayedHide)
            mPostedHide = false
            // The flag keeps repeated calls from queueing a second delayed show.
            if (!mPostedShow) {
                mHandler.postDelayed(mDelayedShow, MIN_DELAY)
                mPostedShow = true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    fun hideDialog() {
        try {
            mDismissed = true
            mHandler.removeCallbacks(mDelayedShow)
            mPostedShow = false
            val diff = System.currentTimeMillis() - mStartTime
            // Example: shown 200 ms ago gives diff 200, so the dismiss is posted 300 ms later to
            // reach the 500 ms minimum.
            if (diff >= MIN_SHOW_TIME || mStartTime == -1L) {
                // The progress spinner has been shown long enough
                // OR was not shown yet. If it wasn't shown yet,
                // it will just never be shown.
                dismiss()
            } else {
                // The progress spinner is shown, but not long enough,
                // so put a delayed message in to hide it when its been
                // shown long enough.
                if (!mPostedHide) {
                    mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff)
                    mPostedHide = true
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Pending show or hide runnables are removed so they do not run once the dialog has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(mDelayedHide)
        mHandler.removeCallbacks(mDelayedShow)
    }

    companion object {
        /**
         * The constructor is private; each call returns a new dialog, not a shared one.
         */
        fun getInstance(context: Context): LoadingViewDialog2 {
            return LoadingViewDialog2(context)
        }

    }
}
