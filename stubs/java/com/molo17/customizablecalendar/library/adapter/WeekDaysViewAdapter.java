// Stand-in for MOLO17 CustomizableCalendar (library.adapter.WeekDaysViewAdapter): the row of week-day names
// (Monday first) above the calendar.
package com.molo17.customizablecalendar.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.molo17.customizablecalendar.library.interactors.ViewInteractor;

import org.joda.time.LocalDate;

public class WeekDaysViewAdapter extends RecyclerView.Adapter<WeekDaysViewAdapter.WeekDayVH> {

    public static class WeekDayVH extends RecyclerView.ViewHolder {
        public final TextView weekDayName;

        public WeekDayVH(TextView itemView) {
            super(itemView);
            weekDayName = itemView;
        }
    }

    private final ViewInteractor viewInteractor;

    public WeekDaysViewAdapter(ViewInteractor viewInteractor) {
        this.viewInteractor = viewInteractor;
    }

    @Override
    public WeekDayVH onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        return new WeekDayVH(view);
    }

    @Override
    public void onBindViewHolder(WeekDayVH holder, int position) {
        String name = new LocalDate(2018, 1, 1).plusDays(position).dayOfWeek().getAsShortText();
        if (viewInteractor != null && viewInteractor.hasImplementedWeekDayNameFormat()) {
            name = viewInteractor.formatWeekDayName(name);
        }
        holder.weekDayName.setText(name);
        if (viewInteractor != null) {
            viewInteractor.onWeekDayBindView(holder, name);
        }
    }

    @Override
    public int getItemCount() {
        return 7;
    }
}
