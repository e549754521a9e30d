package com.selvavik.app.view.flow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Answer tags: each tap is reported first, then the tag is selected and shown as right (green) or
 * wrong (red) against checkIndexList, until maxSelectCount tags are selected.
 */
public class DoubleTagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = 1;
    private List<Integer> checkIndexList = new ArrayList<>();
    private final Set<Integer> selectedList = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public DoubleTagFlowLayout(Context context) {
        this(context, null);
    }

    public DoubleTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public List<Integer> getCheckIndexList() {
        return checkIndexList;
    }

    public void setCheckIndexList(List<Integer> checkIndexList) {
        this.checkIndexList = checkIndexList == null ? new ArrayList<>() : checkIndexList;
        for (Integer position : selectedList) {
            showChecked(getChildAt(position), position);
        }
    }

    public Set<Integer> getSelectedList() {
        return selectedList;
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selectedList.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = getTagView(adapter, i);
            view.setOnClickListener(v -> {
                if (selectedList.contains(position) || selectedList.size() >= maxSelectCount) return;
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
                selectedList.add(position);
                showChecked(v, position);
            });
            addView(view);
        }
        for (Integer position : adapter.getPreCheckedList()) {
            if (position < getChildCount()) {
                selectedList.add(position);
                showChecked(getChildAt(position), position);
            }
        }
    }

    private void showChecked(View view, int position) {
        if (view == null) return;
        view.setSelected(true);
        view.setBackgroundColor(checkIndexList.contains(position) ? Color.parseColor("#C8E6C9") : Color.parseColor("#FFCDD2"));
    }

    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
