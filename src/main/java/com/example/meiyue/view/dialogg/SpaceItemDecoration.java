/*
 * Adds spacing around RecyclerView items, choosing the rule by layout manager. Grids get side and
 * top gaps, vertical lists get a bottom gap under each item, and horizontal lists get a right gap
 * between items.
 */
package com.example.meiyue.view.dialogg;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean includeEdge;
    private int spanCount;

    /**
     * spanCount must match the grid's span count, since it decides which positions count as the
     * first row.
     */
    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so this check must come first, or grids
        // would take the list branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int position = parent.getChildAdapterPosition(view);
            // Each side gets space, so neighbours sit 2*space apart, matching the double top gap
            // between rows. Example with space 8 and spanCount 3: positions 0 to 2 get top 8, and
            // position 3 gets top 16.
            outRect.left = space;
            outRect.right = space;
            // the first row of items gets a single top gap, the rest a double one
            if (position < spanCount) {
                outRect.top = space;
            } else {
                outRect.top = space * 2;
            }

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.bottom = space;
            } else {
                // The last item gets no right gap; with 5 items, position 4 ends flush.
                if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount() - 1) {
                    outRect.right = space;
                }
            }
        }
    }
}
