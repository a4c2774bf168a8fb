/*
 * Shows a centered popup for setting up a store promotion of one of two kinds. Type 1 asks for two
 * amounts, and any other type asks for a single discount value. Both kinds share start and end
 * date fields, which start at today's date and can be changed through a date picker. The confirm
 * button checks the visible inputs and, if they pass, hands the strings and date texts to the
 * registered listener and closes the popup; bad input shows a toast and keeps it open. While the
 * popup is visible the host window is dimmed to 0.7 alpha, and it is restored on dismiss.
 */
package com.example.meiyue.widget.popuWindow;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.Calendar;

public class StoreActivityPopWindow {
    Activity context;
    PopupWindow popupWindow;
    View view;
    View showAtView;

    /**
     * The layout is inflated once and reused, so every show() attaches its listeners to the same
     * views again.
     */
    public StoreActivityPopWindow(Activity context, View showAtView) {
        this.context = context;
        view =
                LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_stores_setting, null);
        this.showAtView = showAtView;
        this.popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * type 1 shows the first input section; every other value shows the second.
     */
    public void show(final int type) {
        LinearLayout lin1 = (LinearLayout) view.findViewById(R.id.storepop_lin1);
        LinearLayout lin2 = (LinearLayout) view.findViewById(R.id.storepop_lin2);
        if (type == 1) {
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
        } else {
            lin2.setVisibility(View.VISIBLE);
            lin1.setVisibility(View.GONE);
        }
        final TextView date1 = (TextView) view.findViewById(R.id.storepop_date1);
        final TextView date2 = (TextView) view.findViewById(R.id.storepop_date2);
        // Both date fields start with DateUtil's string for today.
        String data = DateUtil.getToday();
        date1.setText(data);
        date2.setText(data);

        date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on the current date, not on the date shown in the field.
                showDatePickerDialog(context, date1, Calendar.getInstance());
            }
        });

        date2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(context, date2, Calendar.getInstance());
            }
        });
        TextView config = (TextView) view.findViewById(R.id.storepop_config);
        final EditText edit1 = (EditText) view.findViewById(R.id.storepop_edit1);
        final EditText edit2 = (EditText) view.findViewById(R.id.storepop_edit2);
        final EditText edit3 = (EditText) view.findViewById(R.id.storepop_edit3);
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm button does nothing, not even close the popup.
                if (onConfirmClickListener != null) {
                    if (type == 1) {
                        //满减
                        String str1 = edit1.getText().toString();
                        String str2 = edit2.getText().toString();
                        // Only emptiness is checked here; both amounts go to the listener as
                        // typed.
                        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
                            ToastUtils.s(context, "请输入满减");
                            return;
                        }
                        onConfirmClickListener.onTypeMainjianClick(str1, str2, date1.getText().toString(), date2.getText().toString());
                        popupWindow.dismiss();
                    } else {
                        //折扣
                        String str3 = edit3.getText().toString();
                        if (TextUtils.isEmpty(str3)) {
                            ToastUtils.s(context, "请输入折扣");
                            return;
                        }
                        // The discount is formatted before parsing, and the formatted string, not
                        // the raw input, is what the listener receives.
                        str3 = DecimaStringFormat.DecimaFirstFormat(str3);
                        double discount = Double.parseDouble(str3);
                        // The accepted range is 5 to 10 inclusive, after formatting. For example,
                        // 5 and 10 pass, while 4.9 and 10.1 are rejected with a toast.
                        if (discount > 10 || discount < 5) {
                            ToastUtils.s(context, "折扣范围:请输入在5到10之间");
                            return;
                        }
                        onConfirmClickListener.onTypeZhekouClick(str3, date1.getText().toString(), date2.getText().toString());
                        popupWindow.dismiss();
                    }
                }
            }
        });
        popupWindow.setFocusable(true);
        //给PopupWindow设置一个背景（自己设置的背景）
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置外部是否可触摸
        popupWindow.setOutsideTouchable(true);
        //点击空白处时，隐藏掉pop窗口
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Dims the host window to 0.7 alpha until dismissal.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(showAtView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Type 1 confirmations call the two-amount method and other types call the discount method;
     * both also receive the start and end date texts.
     */
    public interface OnConfirmClickListener {
        void onTypeMainjianClick(String str1, String str2, String satrttime, String endTime);

        void onTypeZhekouClick(String str3, String satrttime, String endTime);
    }

    /**
     * Writes the picked date into tv as year-MM-dd. It is public and static, so any context and
     * TextView can use it, and the calendar argument sets only the date the picker starts on.
     */
    public static void showDatePickerDialog(Context context, final TextView tv, Calendar calendar) {
        new DatePickerDialog(
                context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added. Month and day are then
                        // zero-padded, for example monthOfYear 2 and dayOfMonth 5 become -03-05.
                        int month = monthOfYear + 1;
                        tv.setText(year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth)));
                    }
                },
                calendar.get(Calendar.YEAR), //传入年份
                calendar.get(Calendar.MONTH), //传入月份
                calendar.get(Calendar.DAY_OF_MONTH) //传入天数
        ).show();
    }
}
