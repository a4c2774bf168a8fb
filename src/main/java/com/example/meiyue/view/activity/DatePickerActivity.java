/*
 * Lets the user pick one date, or a start and end date, on a multi-select calendar and returns the
 * choice to the caller. initData sets the calendar's month range from an int intent value and
 * preselects today. It also subscribes to calendar changes, copying the first and last selected
 * days into two text views and two string fields. Confirm packs these into a result intent with
 * code 1001, and clear resets the strings, the text and the calendar. The subscription set is
 * created in init before initData uses it and is cleared in onDestroy.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.CalendarViewInteractor;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.base.BaseActivityV2;
import com.molo17.customizablecalendar.library.components.CalendarRecyclerView;
import com.molo17.customizablecalendar.library.components.CustomizableCalendar;
import com.molo17.customizablecalendar.library.interactors.AUCalendar;
import com.molo17.customizablecalendar.library.model.Calendar;

import org.joda.time.DateTime;

import rx.subscriptions.CompositeSubscription;

public class DatePickerActivity extends BaseActivityV2 {
    @BindView(R.id.view_month)
    CustomizableCalendar customizableCalendar;

    @BindView(R.id.tv_first_select_text)
    TextView tvFirstSelectText;
    @BindView(R.id.tv_last_select_text)
    TextView tvLastSelectText;
    private CompositeSubscription subscriptions;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Display strings in yyyy年MM月dd日 form. Both are null after clear.
     */
    private String firstSelectDate, lastSelectDate;
    private Calendar calendar;
    /**
     * Read through IntentUtil. A value of 2 limits the calendar to the current month. Any other
     * value spans from twelve months back up to the current month.
     */
    private int dateRange;
    private CalendarViewInteractor calendarViewInteractor;

    @Override
    public void init(Bundle savedInstanceState) {
        subscriptions = new CompositeSubscription();
        initData();
    }

    private void initData() {
        dateRange = IntentUtil.getIntValue(this);
        DateTime nowTime = new DateTime();

        DateTime start,end;
        // Both bounds fall on the first day of a month. With dateRange 2 start and end are the
        // same month, otherwise start is twelve months before end.
        if(dateRange==2){
             start = nowTime.withDayOfMonth(1);
             end = nowTime.withDayOfMonth(1);
        }else{
             start = nowTime.minusMonths(12).withDayOfMonth(1);
             end = nowTime.withDayOfMonth(1);
        }
        calendar = new Calendar(start, end);
        calendar.setMultipleSelection(true);
        // Today is preselected as the first day, so confirming at once returns today as both start
        // and end.
        calendar.setFirstSelectedDay(nowTime);
        firstSelectDate = calendar.getFirstSelectedDay().toString("yyyy年MM月dd日");
        tvFirstSelectText.setText(firstSelectDate);
        // When the calendar's list has its data, the interactor marks today as the selected date
        // there.
        calendarViewInteractor = new CalendarViewInteractor(this.getBaseContext()) {
            @Override
            public void onDataSet(CalendarRecyclerView calendarRecyclerView) {
                calendarRecyclerView.setSelectDate(nowTime);
            }
        };

        // listen calendar changes
        subscriptions.add(AUCalendar
                .getInstance(calendar)
                .observeChangesOnCalendar()
                .subscribe(calendarEvent -> {
                    // Each change re-reads both selected days. A null day leaves its text as it
                    // was rather than clearing it.
                    if (calendar.getFirstSelectedDay()!=null){
                        firstSelectDate = calendar.getFirstSelectedDay().toString("yyyy年MM月dd日");
                        tvFirstSelectText.setText(firstSelectDate);
                    }
                    if (calendar.getLastSelectedDay()!=null){
                        lastSelectDate = calendar.getLastSelectedDay().toString("yyyy年MM月dd日");
                        tvLastSelectText.setText(lastSelectDate);
                    }
                })
        );
        customizableCalendar.injectViewInteractor(calendarViewInteractor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes the calendar listener, so change events no longer write to this
        // screen's views.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clears the strings, the text and the calendar selection, then redraws the
                // calendar to drop the highlight.
                firstSelectDate = lastSelectDate = null;
                tvFirstSelectText.setText("");
                tvLastSelectText.setText("");
                calendar.setFirstSelectedDay(null);
                calendar.setLastSelectedDay(null);
                customizableCalendar.refreshData();
                break;
            case R.id.tv_confirm:
                //显示开始日期，结束日期一致
                if(calendar.getFirstSelectedDay()!=null && calendar.getLastSelectedDay()==null){
                    lastSelectDate = firstSelectDate;
                    calendar.setLastSelectedDay(calendar.getFirstSelectedDay());
                }


                // The display strings may be null after clear. startTime and endTime are added
                // only when both days are set, in yyyy-MM-dd form.
                Intent intent = new Intent();
                intent.putExtra("PARAM_1001", firstSelectDate);
                intent.putExtra("PARAM2_1001", lastSelectDate);
                if (calendar.getFirstSelectedDay() != null && calendar.getLastSelectedDay() != null) {
                    intent.putExtra("startTime", calendar.getFirstSelectedDay().toString("yyyy-MM-dd"));
                    intent.putExtra("endTime", calendar.getLastSelectedDay().toString("yyyy-MM-dd"));
                }
                // Result code 1001 is set on every confirm, even when nothing is selected.
                setResult(1001, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_picker;
    }
}
