// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.OptionsPickerView), which the registry does not
// serve. A dialog with up to three NumberPicker columns (cancel / submit buttons); submit reports the picked
// indexes to the OnOptionsSelectListener, together with the view given to show(View).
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

import java.util.List;

/**
 * The dialog opens as a plain window centred on the screen, rather than as the library's panel
 * that slides up from the bottom.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int submitColor = Color.BLUE;
        private int titleSize = 18;
        private int subCalSize = 17;
        private int option1;
        private int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int[] mSelected = new int[3];
    private Dialog mDialog;
    private View mClickView;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        mSelected[0] = builder.option1;
        mSelected[1] = builder.option2;
    }

    /** Sets up to three independent (not linked) columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        Context context = mBuilder.context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextSize(mBuilder.subCalSize);
        TextView title = new TextView(context);
        title.setText(mBuilder.titleText);
        title.setTextSize(mBuilder.titleSize);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextSize(mBuilder.subCalSize);
        submit.setTextColor(mBuilder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        List<?>[] columns = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            mWheels[i] = null;
            if (columns[i] == null || columns[i].isEmpty()) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            String[] labels = new String[columns[i].size()];
            for (int j = 0; j < labels.length; j++) {
                // Labels come from each item's toString(). The library first uses
                // getPickerViewText() when an item implements its IPickerViewData interface.
                labels[j] = String.valueOf(columns[i].get(j));
            }
            wheel.setDisplayedValues(labels);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setValue(Math.min(mSelected[i], labels.length - 1));
            wheel.setWrapSelectorWheel(false);
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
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
                int[] picked = new int[3];
                for (int i = 0; i < 3; i++) {
                    picked[i] = mWheels[i] != null ? mWheels[i].getValue() : 0;
                }
                mDialog.dismiss();
                if (mBuilder.listener != null) {
                    mBuilder.listener.onOptionsSelect(picked[0], picked[1], picked[2], mClickView);
                }
            }
        });
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        mClickView = v;
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
