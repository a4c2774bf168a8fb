/*
 * Two Calendars hold the range and both start at the current moment. initChildView moves the start
 * back six days, and showDates writes both to their text views. pickDate edits one Calendar in
 * place through a DatePickerDialog and then redraws both. Confirm formats both dates, rejects a
 * start later than the end with a toast while keeping the screen open, and otherwise returns the
 * two strings.
 */
package com.example.meiyue.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.view.short_video.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog-styled screen to pick the date range of the order filters ("自定义" button of the school
 * and business order lists). Confirm returns result code RESULT_RANGE (452) with "StartTime" and
 * "EndTime" as "yyyy-MM-dd"; the start is not after the end. Cancel returns RESULT_CANCELED.
 */
public class SchoolOrderDialogActivity extends BaseActivity<Object> implements View.OnClickListener {

    /**
     * Callers match this code rather than RESULT_OK to tell a chosen range from a cancel.
     */
    public static final int RESULT_RANGE = 452;
    public static final String KEY_START_TIME = "StartTime";
    public static final String KEY_END_TIME = "EndTime";

    /**
     * A fixed locale and zero-padded pattern keep the output in one stable form, which the string
     * comparison in onClick depends on.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Both calendars keep the current time of day. Only their date part is ever shown or returned.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private TextView tvStartTime, tvEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_order_dialog;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        // The range starts as the last seven days up to today.
        mStart.add(Calendar.DAY_OF_MONTH, -6);
        showDates();
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    private void showDates() {
        tvStartTime.setText(mFormat.format(mStart.getTime()));
        tvEndTime.setText(mFormat.format(mEnd.getTime()));
    }

    private void pickDate(final Calendar target) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar's, so it passes straight through.
                // Hour and minute stay as they were.
                target.set(year, month, dayOfMonth);
                showDates();
            }
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_time) {
            pickDate(mStart);
        } else if (id == R.id.tv_end_time) {
            pickDate(mEnd);
        } else if (id == R.id.tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_confirm) {
            String start = mFormat.format(mStart.getTime());
            String end = mFormat.format(mEnd.getTime());
            // The text form compares like the dates themselves.
            if (start.compareTo(end) > 0) {
                ToastUtils.s("开始日期不能晚于结束日期");
                return;
            }
            Intent data = new Intent();
            data.putExtra(KEY_START_TIME, start);
            data.putExtra(KEY_END_TIME, end);
            setResult(RESULT_RANGE, data);
            finish();
        }
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
