/*
 * A pull-to-refresh header for the SmartRefreshLayout library that shows a logo image from an
 * inflated layout. While the user drags, onMoving scales the logo with the pull percentage and
 * fades it in. When the refresh starts, onStartAnimator plays the preloaded animation on the logo.
 * When it ends, onFinish clears that animation 600 ms later and tells the layout to wait the same
 * 600 ms before closing. The other callbacks are left empty, and the header reports the Translate
 * spinner style.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.selvavik.app.R

class RefreshHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleRes: Int = 0) : MyFrameLayout(context, attributeSet, styleRes), RefreshHeader {

    private var anim: Animation? = null
    private val loadImageView: MyImageView

    init {
        inflate(context, R.layout.refresh_header_view, this)
        // The animation is loaded once here and reused by every onStartAnimator call; the linear
        // interpolator set next replaces whatever interpolator the resource declares, so the
        // motion runs at constant speed.
        anim = AnimationUtils.loadAnimation(context, R.anim.loading_anim)
        val linearInterpolator = LinearInterpolator()
        anim?.interpolator = linearInterpolator
        // Looked up after inflation, so refresh_header_view must contain a view with the id logo
        // of type MyImageView.
        loadImageView = findViewById(R.id.logo)
    }

    /**
     * 自定义刷新背景色
     * @param bgColorId 背景色 Id
     */
    fun setBgColor(bgColorId: Int? = null){
        // A null id leaves the current background as it is; load_layout is searched among this
        // view's inflated children.
        if (bgColorId != null){
            findViewById<MyFrameLayout>(R.id.load_layout)?.apply {
                setBackgroundColor(ContextCompat.getColor(context, bgColorId))
            }
        }
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // 使用平移样式
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The returned 600 is the number of milliseconds the refresh layout holds the finished
        // header before closing it; the delayed clear uses the same delay, so the logo keeps
        // animating until the header starts to close.
        this.postDelayed(Runnable {
            try {
                // The runnable may run after the hosting activity has gone; the aliveness check
                // and the empty catch keep it from acting on a dead context.
                if (ActivityUtils.isActivityAlive(context)){
                    loadImageView?.clearAnimation()
                }
            } catch (e: Exception) {
            }
        }, 600)
        return 600
    }

    override fun getView(): View {
        return this
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadImageView.startAnimation(anim)
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent is the pull distance relative to the header height: at 0.5 the logo is half size
        // and half transparent, past 1.0 it is fully opaque, and scale stops growing at 1.3, so
        // percent 2.0 gives scale 1.3 and alpha 1.
        loadImageView?.scaleX = if (percent > 1.3f) 1.3f else percent
        loadImageView?.scaleY = if (percent > 1.3f) 1.3f else percent
        loadImageView?.alpha = if (percent > 1f) 1f else percent
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }


}
