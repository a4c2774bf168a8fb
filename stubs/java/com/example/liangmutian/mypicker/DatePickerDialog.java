// Stand-in for the MyPicker library's DatePickerDialog (com.example.liangmutian.mypicker), which has no Maven
// coordinates. A dialog with year / month / day NumberPickers (day hidden by setGoneDay(true)) and cancel /
// finish buttons. As in the library, setSelectYear/Month/Day take list positions: year position p shows
// year p + 1, month position p shows month p + 1, day position p shows day p + 1. A year/month/day beyond
// setMaxYear/Month/Day is pulled back to the maximum. Finish reports {year, month, day}.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener callback;
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;
        private Integer maxYear;
        private Integer maxMonth;
        private Integer maxDay;
        private boolean goneDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            callback = listener;
            return this;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public Builder setGoneDay(boolean gone) {
            goneDay = gone;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            Calendar today = Calendar.getInstance();

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            Button finish = new Button(context);
            finish.setText("完成");
            bar.addView(cancel);
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(finish);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            final NumberPicker year = new NumberPicker(context);
            year.setMinValue(MIN_YEAR);
            year.setMaxValue(maxYear != null ? Math.max(MIN_YEAR, maxYear) : MAX_YEAR);
            year.setValue(selectYear != null ? selectYear + 1 : today.get(Calendar.YEAR));
            final NumberPicker month = new NumberPicker(context);
            month.setMinValue(1);
            month.setMaxValue(12);
            month.setValue(selectMonth != null ? selectMonth + 1 : today.get(Calendar.MONTH) + 1);
            final NumberPicker day = new NumberPicker(context);
            day.setMinValue(1);
            day.setMaxValue(31);
            day.setValue(selectDay != null ? selectDay + 1 : today.get(Calendar.DAY_OF_MONTH));
            wheels.addView(year, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(month, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            day.setVisibility(goneDay ? View.GONE : View.VISIBLE);
            root.addView(wheels);

            NumberPicker.OnValueChangeListener limiter = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    applyLimits(year, month, day);
                }
            };
            year.setOnValueChangedListener(limiter);
            month.setOnValueChangedListener(limiter);
            day.setOnValueChangedListener(limiter);
            applyLimits(year, month, day);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyLimits(year, month, day);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onDateSelected(new int[]{year.getValue(), month.getValue(), day.getValue()});
                    }
                }
            });
            dialog.setContentView(root);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Keeps the day within the month and the date within the maximum year/month/day. */
        private void applyLimits(NumberPicker year, NumberPicker month, NumberPicker day) {
            if (maxYear != null && year.getValue() >= maxYear) {
                year.setValue(maxYear);
                if (maxMonth != null && month.getValue() >= maxMonth) {
                    month.setValue(maxMonth);
                    if (maxDay != null && day.getValue() > maxDay) {
                        day.setValue(maxDay);
                    }
                }
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (day.getValue() > days) {
                day.setValue(days);
            }
        }
    }
}
