/*
 * Builds a form row from an inflated layout with a left label, an editable field, a second edit
 * field on the right and an optional divider. Callers fill it through initData, then switch it
 * between editing and tap-to-open mode with setClickModel, and read the typed value back with
 * getEditStr.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.UIUtils;

public class CommonOptionEdit extends LinearLayout {
    private TextView textView;
    private EditText editText;
    private EditText textViewRight;
    private View viewDivider;

    public CommonOptionEdit(Context context) {
        this(context, null);
    }

    public CommonOptionEdit(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonOptionEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated without a parent and then added as the single child, so the four
        // views below must exist in that layout or the casts leave null fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_option_edit, null);
        addView(view);
        textView = (TextView) view.findViewById(R.id.textView);
        editText = (EditText) view.findViewById(R.id.editText);
        textViewRight = (EditText) view.findViewById(R.id.textViewRight);
        viewDivider = view.findViewById(R.id.viewDivider);
    }

    /**
     * Empty or null text arguments leave the label and hints at their current values; only colorId
     * and showDivider are applied unconditionally.
     */
    public void initData(String options, String title, String rightHint, int colorId, boolean showDivider) {
        if (!TextUtils.isEmpty(options)) {
            textView.setText(options);
        }
        if (!TextUtils.isEmpty(title)) {
            editText.setHint(title);
        }
        if (!TextUtils.isEmpty(rightHint)) {
            textViewRight.setHint(rightHint);
        }
        UIUtils.showRoundDrawable(getContext(), textViewRight, 0, 0, colorId, 0);
        viewDivider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    /**
     * true:用于跳转
     * false：用于编辑
     * @param flag
     */
    public void setClickModel(boolean flag) {
        editText.setEnabled(!flag);
        editText.setGravity(flag ? Gravity.RIGHT : Gravity.LEFT);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setRightText(String str) {
        textViewRight.setText(str);
    }

    public void setLeftTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    public void setEditInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * Trimming means input made only of spaces comes back as an empty string.
     */
    public String getEditStr() {
        return editText.getText().toString().trim();
    }
}
