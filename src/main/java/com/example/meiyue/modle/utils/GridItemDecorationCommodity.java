package com.example.meiyue.modle.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing (px) for a GridLayoutManager commodity grid of spanCount columns: each card gets space
 * on the outer edges, the same gap between columns and space below it. The first headerCount
 * items and any item spanning the full width (banner, tabs) get no spacing.
 */
public class GridItemDecorationCommodity extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;
    private final int headerCount;

    public GridItemDecorationCommodity(int space, int spanCount, int headerCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (parent.getChildAdapterPosition(view) < headerCount
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
