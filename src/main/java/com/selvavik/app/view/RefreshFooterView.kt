/*
 * Load-more footer for SmartRefreshLayout that animates three dots while loading. onStartAnimator
 * resets the step counter and posts this view as a Runnable. Each run highlights one dot and
 * reposts itself every 330 ms, and onFinish removes the pending run to stop the cycle.
 * setNoMoreData hides or shows the whole footer, and setBgColor tints the loading row.
 */
package com.selvavik.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible

class RefreshFooterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleRes: Int = 0) :
    MyFrameLayout(context, attributeSet, styleRes), RefreshFooter, Runnable {

  private val img1: MyImageView
  private val img2: MyImageView
  private val img3: MyImageView
  private val loadLayout: View

  /**
   * The inflated layout must supply img1, img2, img3 and load_layout, which are bound right after
   * inflation into this view.
   */
  init {
    inflate(context, R.layout.refresh_footer_view, this)
    img1 = findViewById(R.id.img1)
    img2 = findViewById(R.id.img2)
    img3 = findViewById(R.id.img3)
    loadLayout = findViewById(R.id.load_layout)
  }

  override fun getSpinnerStyle(): SpinnerStyle {
    return SpinnerStyle.Translate
  }

  override fun setPrimaryColors(vararg colors: Int) {

  }

  override fun isSupportHorizontalDrag(): Boolean {
    return false
  }

  override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

  }

  override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int,
      maxDragHeight: Int) {
  }

  override fun onStateChanged(refreshLayout: RefreshLayout,
      oldState: RefreshState, newState: RefreshState) {
    when (newState) {
      RefreshState.None -> {
      }

      RefreshState.PullDownToRefresh -> {
      }

      RefreshState.Refreshing -> {
      }

      RefreshState.ReleaseToRefresh -> {
      }

      else -> {
      }
    }
  }

  override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

  }

  /**
   * Counts animation steps; only its value modulo 3 picks the highlighted dot.
   */
  var index = 0

  /**
   * Removing the callback cancels any queued run, so the dots stop cycling; 100 is then returned
   * to the refresh layout.
   */
  override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
    removeCallbacks(this)
    return 100
  }

  override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
  }

  override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    index = 0
    post(this)
  }

  /**
   * Hides the footer when there is no more data and shows it again otherwise, returning true in
   * both cases.
   */
  override fun setNoMoreData(noMoreData: Boolean): Boolean {
    if (noMoreData) {
      gone(this)
    } else {
      visible(this)
    }

    return true
  }

  override fun getView(): View {
    return this
  }

  // Highlights one of the three dots in turn while the activity is alive
  override fun run() {
    // Index 4 gives 4 % 3 = 1, so the second dot gets the highlighted drawable and the other two
    // the grey one; an exception is swallowed before the repost, so the loop simply stops.
    try {
      when (index % 3) {
        0 -> {
          img1?.setImageResource(R.drawable.refresh_footer_img_bg)
          img2?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
          img3?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
        }

        1 -> {
          img2?.setImageResource(R.drawable.refresh_footer_img_bg)
          img1?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
          img3?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
        }

        2 -> {
          img3?.setImageResource(R.drawable.refresh_footer_img_bg)
          img1?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
          img2?.setImageResource(R.drawable.refresh_footer_img_bg_gray)
        }
      }

      index ++
      if (ActivityUtils.isActivityAlive(context)) {
        postDelayed(this, 330)
      }
    } catch (e: Exception) {
    }
  }

  private fun clearAnim() {
  }

  /**
   * color is a color resource id resolved through ContextCompat; a null value returns without
   * changing anything.
   */
  fun setBgColor(color: Int? = null) {
    color ?: return
    findViewById<MyLinearLayout>(R.id.load_layout)?.setBackgroundColor(ContextCompat.getColor(
        context, color))
  }
}
