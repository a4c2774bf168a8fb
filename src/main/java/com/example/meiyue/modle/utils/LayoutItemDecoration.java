/*
 * Gives every RecyclerView item the same spacing, fixed at construction, on all four sides.
 */
package com.example.meiyue.modle.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LayoutItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;

    public LayoutItemDecoration(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    @Override
    //获取item间距和位置
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // All four sides get itemSpace, so adjacent items end up twice that apart: with 10 px,
        // items sit 20 px from each other but only 10 px from the list edges.
        outRect.bottom = itemSpace;
        outRect.right = itemSpace;
        outRect.left = itemSpace;
        outRect.top = itemSpace;
    }
}
