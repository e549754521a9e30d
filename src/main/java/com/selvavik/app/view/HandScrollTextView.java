/*
 * Text view the user can drag up and down within the screen, with a tap callback and slide-out and
 * slide-in animations along X. Every touch goes to a GestureDetector: onDown records the raw
 * position, onScroll moves the view through dispathEvent, and onSingleTapUp calls the listener.
 * Once a drag sets mAlreadyMove, layout stops accepting positions from the parent and hide and
 * show do nothing, so the view stays where it was dropped.
 */
package com.selvavik.app.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvavik.app.ext.MathExtKt;

public class HandScrollTextView extends AppCompatTextView {
    private int lastX;
    private int lastY;
    private static final String TAG = "HanderScollView";
    private GestureDetector mGestureDetector;
    private boolean mAlreadyMove;
    /**
     * 屏幕宽度
     */
    private int mScreenWidth;
    /**
     * 屏幕高度
     */
    private int mScreenHeight;
    private OnClickListener mClickListener;
    private ObjectAnimator mOutAnim;
    private ObjectAnimator mInAnim;
    private final int ANIM_DURATION = 300;
    private int mTranslationLenght;//隐藏时平移的长度

    public HandScrollTextView(Context context) {
        super(context);
        init(context);
    }

    public HandScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setOnSingleTapUp(OnClickListener listener) {
        mClickListener = listener;
    }

    private void init(Context context) {
        // Deferred with post so the width is read after construction; the hide distance is the
        // width plus 25dp.
        post(new Runnable() {
            @Override
            public void run() {
                mTranslationLenght = getWidth();
                mTranslationLenght += MathExtKt.getDp(25);
            }
        });
        // Screen size is read once here and bounds every drag; it is not refreshed afterward.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                // Stops scrolling parents from taking over the gesture once a finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick(HandScrollTextView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dispathEvent(e2);
                return true;
            }
        });
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // After a drag, the parent's layout passes are ignored, so the view does not snap back to
        // its laid-out position.
        if (!mAlreadyMove) {
            super.layout(l, t, r, b);
        }
    }

    private void moveLayout(int l, int t, int r, int b) {
        // Goes around the override above, so drags can still move the view.
        super.layout(l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }

        // Always consumes the event, so the superclass's own touch handling never runs.
        return true;
    }

    private void dispathEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Only vertical movement is applied; left and right keep their current values
                // except when clamped.
                int dealtY = y - lastY;
                int left = getLeft();
                int top = getTop() + dealtY;
                int right = getRight();
                int bottom = getBottom() + dealtY;
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                // The clamps keep the view on screen with its top at least 100px down, e.g. an
                // 80px view dragged to top 1900 on a 1920px screen ends at top 1840.
                if (top < 100) {
                    top = 100;
                    bottom = top + getHeight();
                }
                if (right > mScreenWidth) {
                    right = mScreenWidth;
                    left = mScreenWidth - getWidth();
                }
                if (bottom > mScreenHeight) {
                    bottom = mScreenHeight;
                    top = mScreenHeight - getHeight();
                }
                // The raw x position and the vertical step decide this; once set, nothing here
                // clears the flag.
                if (!mAlreadyMove && (Math.abs(x) > 30 || Math.abs(dealtY) > 30)) {
                    mAlreadyMove = true;
                }
                moveLayout(left, top, right, bottom);
                // Stored so the next step is measured from this event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
    }

    public void hide() {
        if (mOutAnim == null) {
            // Created once with the hide distance at that moment; later width changes do not
            // update it.
            mOutAnim = ObjectAnimator.ofFloat(this, "translationX", 0, mTranslationLenght);
        }
        if (mAlreadyMove || mOutAnim.isRunning()) {
            return;
        }
        if (mInAnim != null && mInAnim.isRunning()) {
            // Ends a running slide-in first so the two animators do not drive translationX at the
            // same time.
            mInAnim.end();
        }
        mOutAnim.setDuration(ANIM_DURATION);
        mOutAnim.start();
    }

    public void show() {
        if (mInAnim == null) {
            // The reverse of the hide animation, from the hide distance back to zero.
            mInAnim = ObjectAnimator.ofFloat(this, "translationX", mTranslationLenght, 0);
        }
        if (mAlreadyMove || mInAnim.isRunning()) {
            return;
        }
        if (mOutAnim != null && mOutAnim.isRunning()) {
            mOutAnim.end();
        }
        mInAnim.setDuration(ANIM_DURATION);
        mInAnim.start();
    }

}
