/*
 * TextView that shows one line while collapsed and its full text when expanded. onMeasure measures
 * twice, first with no line limit to learn the line count and full text height, then with the
 * collapsed limit when mCollapsed is set. click flips mCollapsed and pins the height to the full
 * text height, and setText resets the view to collapsed. needCollapse is written during measuring
 * and decides whether click does anything, so it holds a usable value only after a measure pass.
 */
package com.selvavik.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class ExpandTextView extends MyTextView {

    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final int MAX_COLLAPSED_LINES = 8;
    private int mMaxCollapsedLines;
    private int mTextHeightWithMaxLines;
    private int mCollapsedHeight;
    private int mAnimationDuration;
    private float mAnimAlphaStart;
    public boolean mCollapsed = true;
    public boolean needCollapse = true;
    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The collapsed state shows a single line.
        mMaxCollapsedLines = 1;
        mAnimationDuration = DEFAULT_ANIM_DURATION;
        mAnimAlphaStart = DEFAULT_ANIM_ALPHA_START;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果当前状态为GONE，则直接调用super无需后续处理
        if (getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Clears any height pinned by click, so each pass follows the content.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //First call the super the get the full height
        setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果多于1行则需要折叠
        if (getLineCount() <= 1) {
            // Single-line text keeps the unlimited first measure and skips the second pass.
            needCollapse = false;
            return;
        } else {
            needCollapse = true;
            // getLayout is set by the super.onMeasure call above, so this has to come after it.
            mTextHeightWithMaxLines = getRealTextViewHeight(this);
        }

        //再次出发第二次onMeasure 获得折叠的高度
        if (mCollapsed) {
            setMaxLines(mMaxCollapsedLines);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCollapsed) {
            // Recorded only for the collapsed state; an expanded pass keeps the last collapsed
            // value.
            mCollapsedHeight = getMeasuredHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every new text starts collapsed, so a reused view shows one line again.
        setCollapsed(true);
        super.setText(text, type);
    }

    public void click() {
        if (!needCollapse) {
            return;
        }
        mCollapsed = !mCollapsed;
        // Pins the height and max height to the full text height from the last measure; changing
        // the max height lays the view out again, and onMeasure then applies the flipped
        // mCollapsed.
        getLayoutParams().height = mTextHeightWithMaxLines;
        setMaxHeight(mTextHeightWithMaxLines);
    }

    /**
     * 计算TextView的实际高度，TextView可能存在compoundDrawable等，无法直接getHeight
     *
     * @param tv
     */
    private int getRealTextViewHeight(TextView tv) {
        // The top of the line after the last one equals the total text height, and compound
        // paddings add room for drawables, e.g. three 20px lines with 4px top and bottom padding
        // give 68.
        int textHeight = tv.getLayout().getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() +
                tv.getCompoundPaddingBottom();
        return textHeight;
    }

    public void setCollapsed(boolean collapsed) {
        this.mCollapsed = collapsed;
    }

    private OnExpandStateChangeListener mListener;

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expanded/collapsed state changes
         *
         * @param textView  The target view
         * @param isExpanded true if the view has the expanded state
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);

        /**
         * Called when the expanded/collapsed state changed start
         *
         * @param isExpanded true if the view has the expanded state
         */
        void onChangeStateStart(boolean isExpanded);
    }
}
