/*
 * Gives the calendar library a ViewInteractor whose hooks add nothing of their own: each bind
 * callback has an empty body, each hasImplemented flag returns false, and the hooks that must
 * return a value return null or -1.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.components.CalendarRecyclerView;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;
import com.molo17.customizablecalendar.library.model.CalendarItem;

import java.util.List;

import org.joda.time.DateTime;

public class CalendarViewInteractor implements ViewInteractor {
  private Context context;

  public CalendarViewInteractor(Context mContext){
    this.context = mContext;
  }

  @Override public void onCalendarBindView(View calendarView) {
  }

  @Override public void onMonthBindView(View monthView) {
  }

  @Override public void onWeekDaysBindView(View WeekDaysView) {
  }

  @Override
  public void onSubViewBindView(View view, String tag) {
  }

  @Override public void onWeekDayBindView(WeekDaysViewAdapter.WeekDayVH weekDayVH, String weekDayName) {
  }

  @Override public void onDataSet(CalendarRecyclerView recyclerView) {
  }

  @Override public void onCustomizableCalendarBindView(View customizableCalendarView) {
  }

  /**
   * Returns null rather than the view it is handed, for every calendar item.
   */
  @Override public View onMonthCellBindView(View view, CalendarItem calendarItem) {
    return null;
  }

  @Override public View getMonthGridView(View monthView) {
    return null;
  }

  @Override
  public void onHeaderBindView(ViewGroup headerView) {

  }


  /**
   * All four hasImplemented flags return false whatever the calendar state, so none of the
   * optional selection, day calculation, week-day naming or cell binding hooks is claimed.
   */
  @Override public boolean hasImplementedSelection() {
    return false;
  }

  /**
   * Returns -1 for every date, whether or not the call comes from initialisation.
   */
  @Override public int setSelected(boolean fromInit, DateTime dateTime) {
    return -1;
  }

  @Override public boolean hasImplementedDayCalculation() {
    return false;
  }

  /**
   * Returns null, not an empty list, for any month and year.
   */
  @Override public List<CalendarItem> calculateDays(int firstWeekDayOfTheMonth, int firstWeekDayNumberOfTheYearInTheMonth, int currentMonth, int currentYear) {
    return null;
  }

  @Override public boolean hasImplementedWeekDayNameFormat() {
    return false;
  }

  @Override public boolean hasImplementedMonthCellBinding() {
    return false;
  }

  @Override public String formatWeekDayName(String weekDayName) {
    return null;
  }
}
