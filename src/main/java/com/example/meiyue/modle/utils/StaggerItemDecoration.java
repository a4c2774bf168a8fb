package com.example.meiyue.modle.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing (px) for a staggered grid of spanCount columns: space on the outer edges, the same gap
 * between columns, and space below every card. The column comes from the card's span index, so
 * cards of uneven height still line up. Full-width items get no side spacing.
 */
public class StaggerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public StaggerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            outRect.set(space, 0, space, space);
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            outRect.set(0, 0, 0, space);
            return;
        }
        int column = params.getSpanIndex();
        // Each column gives away a share of the gaps so all columns end up the same width.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
