package com.example.meiyue.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.AppTestBase;
import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the store, mall home and service tests: the seed user's sign-in, and reading what a list shows. */
public abstract class ScreenTextTestBase extends AppTestBase {

    /** Signs the seed user in (AppTestBase.signIn). */
    protected static void login() {
        signIn("13800000001");
    }

    /** Opens the main screen's 'Mine' page and taps one of its rows; returns the screen that row starts. */
    protected static Intent mineRowOpens(int rowId) {
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll4).performClick();
        Fragment mine = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        mine.getView().findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Every text shown under {@code v}, joined with '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Lays a list out so its rows exist. */
    protected static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }
}
