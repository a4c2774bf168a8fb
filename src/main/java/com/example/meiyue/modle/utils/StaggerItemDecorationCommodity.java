package com.example.meiyue.modle.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing (px) for a staggered commodity grid of spanCount columns: each card gets space on the
 * outer edges, the same gap between columns and space below it. The first headerCount items and
 * any full-width item (banner, tabs) get no spacing.
 */
public class StaggerItemDecorationCommodity extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;
    private final int headerCount;

    public StaggerItemDecorationCommodity(int space, int spanCount, int headerCount) {
        this.space = space;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (parent.getChildAdapterPosition(view) < headerCount
                || !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        int column = params.getSpanIndex();
        // Each column gives away a share of the gaps so all columns end up the same width.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
