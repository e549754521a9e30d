/*
 * Loading indicator of four colored dots, one per quadrant, driven by a repeating animator from 0
 * to 1. Each repeat moves currentIndex through 0 to 4: in steps 0 to 3 the dot at that index grows
 * while earlier dots stay full and later ones stay hidden, and in step 4 all dots rotate while
 * they shrink and grow again. onDraw reads animValue and currentIndex, which the animator
 * listeners update.
 */
package com.selvavik.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class LoadingView extends View {
    private static final int[] COLORS = new int[]{0xFFEF800B, 0xFFFAEA0B, 0xFFFF0000, 0xFFAAEAFF};
    private int size;
    private int interval = 5;
    private Paint mPaint;
    private int currentIndex = 0;
    private ValueAnimator animator;
    private float animValue = 0.0f;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing uses a square of this side, measured from the top-left corner.
        size = Math.min(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts a quarter turn back, so the first 90-degree step in the loop puts dot 0 in the
        // unrotated top-left spot.
        canvas.rotate(-90, size / 2, size / 2);
        // The dot radius fits a quadrant minus the gap, e.g. size 100 gives (50 - 5) / 2 = 22.
        int cR = ((size / 2 - interval) / 2);
        float alphaProgress;
        for (int i = 0; i < 4; i++) {
            mPaint.setColor(COLORS[i]);
            alphaProgress = animValue;
            if (currentIndex < 4) {
                if (currentIndex > i) alphaProgress = 1.0f;
                if (currentIndex < i) alphaProgress = 0.0f;
                if (currentIndex == i) alphaProgress = animValue;
            } else {
                canvas.rotate(animValue * 90, size / 2, size / 2);
                // The scale follows |0.7 - v|: 0.7 at the start, 0 at v = 0.7 and 0.3 at the end;
                // the extra rotation adds up across the loop, so later dots turn further.
                alphaProgress = Math.abs(0.7f - animValue);
            }
            canvas.rotate(90, size / 2, size / 2);
            // alphaProgress scales the radius; the paint's alpha is not changed.
            canvas.drawCircle(cR, cR, cR * alphaProgress, mPaint);
        }
    }

    public void startAnim() {
        // An existing animator is restarted as it is, and currentIndex is not reset.
        if (animator != null) {
            animator.start();
            return;
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                currentIndex += 1;
                // Five steps per cycle: four growth steps and one spin step.
                if (currentIndex == 5) currentIndex = 0;
            }
        });
        animator.setDuration(400);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void endAnim() {
        if (animator != null) {
            try {
                // Cancels but keeps the animator, so startAnim can restart it.
                animator.cancel();
            } catch (Exception e) {
            }
        }
    }

}
