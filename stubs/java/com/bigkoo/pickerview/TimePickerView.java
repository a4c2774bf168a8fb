// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.TimePickerView), which the registry does not
// serve. A dialog with one NumberPicker per shown field (year, month, day, hour, minute, second as set by
// setType), limited to the setRangDate range; submit reports the picked Date and the view given to show(View).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private int dividerColor = Color.LTGRAY;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int contentSize = 18;
        private int subCalSize = 17;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Stored but never read in this stub, so each label always sits beside its wheel; in the
         * library, true shows each label only on the centre (selected) row.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /**
         * Never read in this stub, so the NumberPicker keeps its own divider look; in the library
         * this colour is used for the wheels' divider lines.
         */
        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The real view attaches to this group (the activity's decor view when null); this stand-in uses a dialog. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private Dialog mDialog;
    private View mClickView;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    private void buildDialog() {
        Context context = mBuilder.context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextSize(mBuilder.subCalSize);
        cancel.setTextColor(mBuilder.cancelColor);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextSize(mBuilder.subCalSize);
        submit.setTextColor(mBuilder.submitColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        Calendar initial = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = null;
            if (mBuilder.type == null || i >= mBuilder.type.length || !mBuilder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int min;
            int max;
            int offset = 0;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = mBuilder.startDate != null ? mBuilder.startDate.get(Calendar.YEAR) : 1900;
                    max = mBuilder.endDate != null ? mBuilder.endDate.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    offset = 1;
                    break;
                // The day wheel always offers 1 to 31 and the month wheel 1 to 12, whatever the
                // chosen month or range. The library's wheels follow the month's length and narrow
                // the months and days in the first and last years of setRangDate. Here a day that
                // is too large, or a date outside the range, is only pulled back when
                // getPickedDate reads it on submit.
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = 31;
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(Math.max(min, Math.min(max, initial.get(FIELDS[i]) + offset)));
            mWheels[i] = wheel;
            wheels.addView(wheel);
            String label = mBuilder.labels != null && i < mBuilder.labels.length ? mBuilder.labels[i] : "";
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                // In this stub the content size reaches only the labels. In the library it sets
                // the text size of the wheel items.
                labelView.setTextSize(mBuilder.contentSize);
                wheels.addView(labelView);
            }
        }
        root.addView(wheels);
        mDialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date picked = getPickedDate();
                mDialog.dismiss();
                if (mBuilder.listener != null) {
                    mBuilder.listener.onTimeSelect(picked, mClickView);
                }
            }
        });
    }

    /** The shown fields as picked, the hidden ones from the initial date, kept inside the range. */
    private Date getPickedDate() {
        Calendar c = mBuilder.date != null ? (Calendar) mBuilder.date.clone() : Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        if (mWheels[1] != null || mWheels[2] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1); // avoid month roll-over while fields are set one by one
        }
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null && i != 2) {
                c.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue()
                : (mBuilder.date != null ? mBuilder.date.get(Calendar.DAY_OF_MONTH) : Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) {
            c = (Calendar) mBuilder.startDate.clone();
        }
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) {
            c = (Calendar) mBuilder.endDate.clone();
        }
        return c.getTime();
    }

    public void show(View v) {
        mClickView = v;
        if (mDialog == null) {
            buildDialog();
        }
        mDialog.show();
    }
}
