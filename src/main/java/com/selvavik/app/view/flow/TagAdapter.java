package com.selvavik.app.view.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a tag layout one view per item, and the items to show as selected when it is set.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }
}
