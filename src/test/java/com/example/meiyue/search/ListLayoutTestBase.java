/*
 * Gives list tests a fixed 1080 by 1920 pixel layout so that rows exist as child views. lay
 * measures a group at that exact width and at most that height. row measures the list exactly,
 * lays it out, and asks the layout manager for the view at a position, which is null if that row
 * is not laid out.
 */
package com.example.meiyue.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.AppTestBase;

/** Lays a list out so its rows can be read and tapped. */
abstract class ListLayoutTestBase extends AppTestBase {
    static void lay(android.view.ViewGroup group) {
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        group.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView list, int position) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
