// Stand-in for MOLO17 CustomizableCalendar (library.model.CalendarItem): one day cell of the calendar.
package com.molo17.customizablecalendar.library.model;

import org.joda.time.DateTime;

public class CalendarItem {
    private final DateTime dateTime;

    public CalendarItem(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public DateTime getDateTime() {
        return dateTime;
    }
}
