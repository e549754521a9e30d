/*
 * FrameLayout that, after its normal dispatch, hands the original window insets to each child in
 * turn, as long as the incoming insets are not consumed. Newly added children also ask for insets
 * right away.
 */
package com.selvavik.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class FitSystemWindowFrameLayout extends MyFrameLayout {

    public FitSystemWindowFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FitSystemWindowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitSystemWindowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public WindowInsets dispatchApplyWindowInsets(@NonNull WindowInsets insets) {
        // The framework dispatch runs first; its result is returned when the insets were already
        // consumed or there are no children.
        WindowInsets windowInsets = super.dispatchApplyWindowInsets(insets);
        if (!insets.isConsumed()) {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View childView = getChildAt(i);
                // Each child receives the original insets, not the previous child's output, and
                // the return value ends up as the last child's result.
                windowInsets = childView.dispatchApplyWindowInsets(insets);
            }
        }
        return windowInsets;
    }

    @Override
    public void addView(@NonNull View child, int index, @Nullable ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Asks for a new insets pass, so a child added after the first dispatch still receives
        // them.
        ViewCompat.requestApplyInsets(child);
    }

}
