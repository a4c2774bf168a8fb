// Stand-in for MOLO17 CustomizableCalendar (library.model.Calendar), which the registry does not serve: the
// shown month range and the selected first/last day.
package com.molo17.customizablecalendar.library.model;

import org.joda.time.DateTime;

public class Calendar {
    private final DateTime firstMonth;
    private final DateTime lastMonth;
    private boolean multipleSelection;
    private DateTime firstSelectedDay;
    private DateTime lastSelectedDay;

    public Calendar(DateTime firstMonth, DateTime lastMonth) {
        this.firstMonth = firstMonth;
        this.lastMonth = lastMonth;
    }

    public DateTime getFirstMonth() {
        return firstMonth;
    }

    public DateTime getLastMonth() {
        return lastMonth;
    }

    public boolean isMultipleSelectionEnabled() {
        return multipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public DateTime getFirstSelectedDay() {
        return firstSelectedDay;
    }

    public void setFirstSelectedDay(DateTime firstSelectedDay) {
        this.firstSelectedDay = firstSelectedDay;
    }

    public DateTime getLastSelectedDay() {
        return lastSelectedDay;
    }

    public void setLastSelectedDay(DateTime lastSelectedDay) {
        this.lastSelectedDay = lastSelectedDay;
    }
}
