/*
 * Grid item decoration that puts full space on outer edges and half space on inner edges, so the
 * gap between columns equals the edge gap. Items that span part of a row get offsets by column;
 * full-row items get space on three sides, plus bottom space on the final item. Position 0 gets no
 * offsets.
 */
package com.selvavik.app.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeRecycleGridDivider extends RecyclerView.ItemDecoration {

    private int space;

    public HomeRecycleGridDivider(int split) {
        this.space = split;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast assumes a GridLayoutManager; any other manager fails here.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int gridHalfSpace = space / 2;//分割线宽度的一半
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            // 第一个item不设置间距
        } else {
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);//每个对应item占几列
            int spanCount = gridLayoutManager.getSpanCount();//GridLayoutManager列数
            if (spanSize != spanCount) {//占位不是全行
                int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
                // With space 20 and two columns, the first column gets 20 left and 10 right and
                // the last gets 10 left and 20 right, so the middle gap is 20 like the edges.
                if (spanIndex % spanCount == 0) {//第一列
                    outRect.set(space, space, gridHalfSpace, 0);
                } else if (spanIndex % spanCount == (spanCount - 1)) {//最后一列
                    outRect.set(gridHalfSpace, space, space, 0);
                } else {
                    outRect.set(gridHalfSpace, space, gridHalfSpace, 0);
                }
            } else{//占满全行
                // Full-row items of view type 0 get no offsets.
                if (gridLayoutManager.getItemViewType(view) != 0) {
                    outRect.set(space, space, space, gridLayoutManager.getItemCount() - 1 == position ? space : 0);
                }
            }
        }
    }
}
