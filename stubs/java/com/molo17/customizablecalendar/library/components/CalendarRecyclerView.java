// Stand-in for MOLO17 CustomizableCalendar (library.components.CalendarRecyclerView), which the registry does
// not serve. A RecyclerView with a 7-column grid of all days of the calendar's months (Monday first, blank
// cells before the 1st of the first month). Tapping a day selects it: with multiple selection the first tap
// sets the first day, the next later tap the last day, and a third tap starts again. Each change is passed
// on through AUCalendar.
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.molo17.customizablecalendar.library.interactors.AUCalendar;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;
import com.molo17.customizablecalendar.library.model.Calendar;
import com.molo17.customizablecalendar.library.model.CalendarItem;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class CalendarRecyclerView extends RecyclerView {

    private final List<CalendarItem> mDays = new ArrayList<>();
    private ViewInteractor mViewInteractor;

    public CalendarRecyclerView(Context context) {
        this(context, null);
    }

    public CalendarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 7));
        setAdapter(new DaysAdapter());
    }

    void setViewInteractor(ViewInteractor viewInteractor) {
        mViewInteractor = viewInteractor;
    }

    /** Rebuilds the day list from the calendar held by AUCalendar. */
    void reloadDays() {
        // The day list is built here without asking hasImplementedDayCalculation or calculateDays,
        // so an interactor's own day calculation has no effect in this stub. The library uses that
        // calculation when it is implemented.
        mDays.clear();
        Calendar calendar = AUCalendar.getInstance().getCalendar();
        if (calendar != null && calendar.getFirstMonth() != null && calendar.getLastMonth() != null) {
            LocalDate first = calendar.getFirstMonth().toLocalDate().withDayOfMonth(1);
            LocalDate end = calendar.getLastMonth().toLocalDate().dayOfMonth().withMaximumValue();
            for (int i = 1; i < first.getDayOfWeek(); i++) {
                mDays.add(null);
            }
            for (LocalDate day = first; !day.isAfter(end); day = day.plusDays(1)) {
                mDays.add(new CalendarItem(day.toDateTimeAtStartOfDay()));
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Scrolls so that {@code date} is shown. */
    public void setSelectDate(DateTime date) {
        if (date == null) {
            return;
        }
        LocalDate target = date.toLocalDate();
        for (int i = 0; i < mDays.size(); i++) {
            CalendarItem item = mDays.get(i);
            if (item != null && item.getDateTime().toLocalDate().equals(target)) {
                scrollToPosition(i);
                return;
            }
        }
    }

    private static boolean isSelected(Calendar calendar, LocalDate day) {
        LocalDate first = calendar.getFirstSelectedDay() != null ? calendar.getFirstSelectedDay().toLocalDate() : null;
        LocalDate last = calendar.getLastSelectedDay() != null ? calendar.getLastSelectedDay().toLocalDate() : null;
        if (first == null) {
            return false;
        }
        if (last == null) {
            return day.equals(first);
        }
        return !day.isBefore(first) && !day.isAfter(last);
    }

    /**
     * In this stub a tap never asks the ViewInteractor's hasImplementedSelection or setSelected,
     * so the first/last-day logic below always applies. The library hands the selection to those
     * hooks when the interactor reports that it implements them.
     */
    private void onDayClicked(CalendarItem item) {
        Calendar calendar = AUCalendar.getInstance().getCalendar();
        if (calendar == null) {
            return;
        }
        DateTime day = item.getDateTime();
        DateTime first = calendar.getFirstSelectedDay();
        if (!calendar.isMultipleSelectionEnabled() || first == null || calendar.getLastSelectedDay() != null) {
            calendar.setFirstSelectedDay(day);
            calendar.setLastSelectedDay(null);
        } else if (day.toLocalDate().isBefore(first.toLocalDate())) {
            calendar.setLastSelectedDay(first);
            calendar.setFirstSelectedDay(day);
        } else if (day.toLocalDate().isAfter(first.toLocalDate())) {
            calendar.setLastSelectedDay(day);
        }
        getAdapter().notifyDataSetChanged();
        AUCalendar.getInstance().notifyCalendarChanged();
    }

    private class DaysAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 16, 0, 16);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            final CalendarItem item = mDays.get(position);
            if (item == null) {
                view.setText("");
                view.setSelected(false);
                view.setOnClickListener(null);
                view.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            view.setText(String.valueOf(item.getDateTime().getDayOfMonth()));
            Calendar calendar = AUCalendar.getInstance().getCalendar();
            boolean selected = calendar != null && isSelected(calendar, item.getDateTime().toLocalDate());
            view.setSelected(selected);
            view.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(item);
                }
            });
            if (mViewInteractor != null && mViewInteractor.hasImplementedMonthCellBinding()) {
                mViewInteractor.onMonthCellBindView(view, item);
            }
        }

        @Override
        public int getItemCount() {
            return mDays.size();
        }
    }
}
