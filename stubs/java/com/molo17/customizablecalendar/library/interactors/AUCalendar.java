// Stand-in for MOLO17 CustomizableCalendar (library.interactors.AUCalendar): the shared calendar holder that
// tells observers (rx.Observable) each time the selection changes.
package com.molo17.customizablecalendar.library.interactors;

import com.molo17.customizablecalendar.library.model.Calendar;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AUCalendar {
    private static AUCalendar sInstance;

    private Calendar calendar;
    private final PublishSubject<Calendar> changes = PublishSubject.create();

    private AUCalendar() {
    }

    /** Returns the shared instance, now holding {@code calendar}. */
    public static AUCalendar getInstance(Calendar calendar) {
        AUCalendar instance = getInstance();
        instance.calendar = calendar;
        return instance;
    }

    public static synchronized AUCalendar getInstance() {
        if (sInstance == null) {
            sInstance = new AUCalendar();
        }
        return sInstance;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /** Emits the calendar each time its selection is changed through the calendar views. */
    public Observable<Calendar> observeChangesOnCalendar() {
        return changes.asObservable();
    }

    public void notifyCalendarChanged() {
        changes.onNext(calendar);
    }
}
