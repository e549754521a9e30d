/*
 * Gives a scroll view a pull-down stretch: while the content is at the top, a downward drag moves
 * the first child down by a quarter of the drag, and releasing animates it back. onTouchEvent
 * tracks the drag and sets isElongate. onScrollChanged records the scroll offset that decides
 * whether stretching may start, and it pins the view at the top while stretched. reset runs the
 * 150 ms spring-back. Touch events still reach ScrollView after this handling.
 */
package com.selvavik.app.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.selvavik.app.ext.getDp

class CommonSpringScrollView : ScrollView {
    private var mChildView: View? = null
    private var mHeaderView: ViewGroup? = null
    private var mScrolly = 0
    private var bannerHeight = -1
    private var oa: ObjectAnimator? = null
    private var startY: Float = 0.0f


    /**
     * Finger travel in pixels since startY. It is kept after release so reset knows where the
     * child currently sits.
     */
    private var distance: Float = 0.0f
    private var isElongate: Boolean = false
    /**
     * Set on the first move at the top during a gesture, so startY is re-based only once; without
     * it the distance would restart on every move.
     */
    private var isTouchOne: Boolean = false
    private var cancelAnimRes: IntArray? = null
    private var banner: RelativeLayout? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init(context: Context? = null, attrs: AttributeSet? = null) {
        if (bannerHeight == -1) {
            bannerHeight = getDp(201.5)
        }
        // Turning off the platform overscroll glow leaves the translation as the only overscroll
        // feedback.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {//点击事件
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> startY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                if (mScrolly <= 0) {
                    // Re-basing startY here measures the stretch from where the top was reached,
                    // not from where the finger went down.
                    if (!isTouchOne) {
                        startY = ev.rawY
                        isTouchOne = true
                    }
                    distance = ev.rawY - startY
                    if (distance > 0) {
                        isElongate = true
                        // Example: a 200 px downward drag moves the child down 50 px.
                        setT((distance / 4).toInt())
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouchOne = false
                if (isElongate) {
                    reset()
                    isElongate = false
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun reset() {
        // A spring-back that is already running is left to finish rather than restarted.
        if (oa != null && oa!!.isRunning) {
            return
        }

        // Starts from distance / 4, the last offset the drag set, and ends at 0.
        oa = ObjectAnimator.ofInt(
            this, "t", distance.toInt() / 4, 0
        )
        oa?.duration = 150
        // setT is private, so the animated value is applied here rather than by reflection
        oa?.addUpdateListener { setT(it.animatedValue as Int) }
        oa?.start()
    }

    private fun setT(t: Int) {
        // Does nothing when onFinishInflate found no child.
        mChildView?.translationY = t.toFloat()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrolly = t
        if (isElongate) {
            // While stretched, the scroll offset is held at 0 so the content moves by translation
            // only and does not also scroll.
            scrollTo(0, 0)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only set after XML inflation; this first child is the view that gets stretched.
        this.mChildView = getChildAt(0)
    }
}
