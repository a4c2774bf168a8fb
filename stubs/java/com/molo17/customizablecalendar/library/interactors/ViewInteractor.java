// Stand-in for MOLO17 CustomizableCalendar (library.interactors.ViewInteractor), as modified by the app's copy
// (with onSubViewBindView/onHeaderBindView): hooks through which an app customises the calendar views.
package com.molo17.customizablecalendar.library.interactors;

import android.view.View;
import android.view.ViewGroup;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.components.CalendarRecyclerView;
import com.molo17.customizablecalendar.library.model.CalendarItem;

import org.joda.time.DateTime;

import java.util.List;

public interface ViewInteractor {
    void onCustomizableCalendarBindView(View view);

    void onCalendarBindView(View view);

    void onMonthBindView(View view);

    View onMonthCellBindView(View view, CalendarItem currentItem);

    void onWeekDaysBindView(View view);

    void onSubViewBindView(View view, String tag);

    void onWeekDayBindView(WeekDaysViewAdapter.WeekDayVH holder, String weekDay);

    void onDataSet(CalendarRecyclerView recyclerView);

    void onHeaderBindView(ViewGroup headerView);

    View getMonthGridView(View rootView);

    boolean hasImplementedSelection();

    int setSelected(boolean multipleSelection, DateTime dateSelected);

    boolean hasImplementedDayCalculation();

    List<CalendarItem> calculateDays(int year, int month, int firstDayOfMonth, int lastDayOfMonth);

    boolean hasImplementedWeekDayNameFormat();

    boolean hasImplementedMonthCellBinding();

    String formatWeekDayName(String nameOfDay);
}
