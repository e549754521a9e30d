package com.selvavik.app.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow layout of tags from a TagAdapter. A tap toggles the tag's selected state and reports the
 * tap; with jumpXz the tags keep no selection and the listener handles the tap alone.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private boolean jumpXz;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isJumpXz() {
        return jumpXz;
    }

    public void setJumpXz(boolean jumpXz) {
        this.jumpXz = jumpXz;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = getTagView(adapter, i);
            final int position = i;
            view.setSelected(!jumpXz && adapter.getPreCheckedList().contains(i));
            view.setOnClickListener(v -> {
                if (!jumpXz) v.setSelected(!v.isSelected());
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(view);
        }
    }

    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
