package com.example.meiyue.view.dialogg;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Vertical grid layout manager that survives the "Inconsistency detected" crash RecyclerView
 * throws when the adapter's data changes between a notify call and the next layout pass. Such a
 * layout pass is skipped and the next one draws the current data.
 */
public class WrapContentLinearGridViewManager extends GridLayoutManager {

    private static final String TAG = "WrapContentGridManager";

    public WrapContentLinearGridViewManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "layout skipped: adapter changed during layout", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive animations replay the old positions, which is exactly what goes wrong when
        // the data changed underneath, so they are turned off.
        return false;
    }
}
