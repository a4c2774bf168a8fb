// Stand-in for MOLO17 CustomizableCalendar (library.components.CustomizableCalendar), which the registry does
// not serve. A vertical LinearLayout with a header, the week-day row and a CalendarRecyclerView of the
// calendar held by AUCalendar; it is filled when a ViewInteractor is injected.
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;

public class CustomizableCalendar extends LinearLayout {

    private ViewInteractor mViewInteractor;
    private LinearLayout mHeader;
    private RecyclerView mWeekDays;
    private CalendarRecyclerView mCalendarRecyclerView;

    public CustomizableCalendar(Context context) {
        this(context, null);
    }

    public CustomizableCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void injectViewInteractor(ViewInteractor viewInteractor) {
        mViewInteractor = viewInteractor;
        if (mCalendarRecyclerView == null) {
            mHeader = new LinearLayout(getContext());
            addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWeekDays = new RecyclerView(getContext());
            mWeekDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
            addView(mWeekDays, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mCalendarRecyclerView = new CalendarRecyclerView(getContext());
            addView(mCalendarRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mWeekDays.setAdapter(new WeekDaysViewAdapter(viewInteractor));
        mCalendarRecyclerView.setViewInteractor(viewInteractor);
        mCalendarRecyclerView.reloadDays();
        if (viewInteractor != null) {
            viewInteractor.onCustomizableCalendarBindView(this);
            viewInteractor.onHeaderBindView(mHeader);
            viewInteractor.onWeekDaysBindView(mWeekDays);
            viewInteractor.onDataSet(mCalendarRecyclerView);
        }
    }

    /** Redraws the days, e.g. after the selection was changed in code. */
    public void refreshData() {
        if (mCalendarRecyclerView != null) {
            mCalendarRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
