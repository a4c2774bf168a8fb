/*
 * Lets the user pick a quantity with decrease and increase buttons around an editable number.
 * Every change of the number, whether from a button, setVal or typing, passes through
 * afterTextChanged. That method parses the text into val, enables each button by comparing val
 * with minVal and maxVal, clamps values above maxVal and reports the result to the listener.
 * ShoppingAmountView_ViewBinding fills the three view fields and routes both buttons to onClick.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.meiyue.R;

public class ShoppingAmountView extends LinearLayout implements TextWatcher {

    @BindView(R.id.tv_decrease)
    TextView          tvDecrease;
    @BindView(R.id.et_amount)
    EditText          etAmount;
    @BindView(R.id.tv_increase)
    TextView          tvIncrease;

    private int                   val;
    private int                   minVal;
    /**
     * minVal starts at 0 and maxVal at 9999; their setters do not re-check the current value or
     * the buttons.
     */
    private int                   maxVal   = 9999;
    private OnTextChangeListener  listener;

    public ShoppingAmountView(Context context) {
        this(context, null);
    }

    public ShoppingAmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_shopping_amount, this);
        // Binding has to come before addTextChangedListener and setVal, because afterTextChanged
        // reads the button fields. setVal(0) writes "0" and so runs afterTextChanged once: with
        // the default limits, decrease is disabled (0 < 0 is false) and increase is enabled.
        ButterKnife.bind(this,view);
        etAmount.addTextChangedListener(this);
        setVal(val);

    }

    public ShoppingAmountView setVal(int val) {
        this.val= val;
        // setText triggers afterTextChanged, which re-parses the text and notifies the listener.
        etAmount.setText(val+"");
        return this;
    }

    public int getVal() {
        // After unbind has nulled etAmount, this returns 0 instead of the stored val.
        return etAmount != null ? val : 0;
    }

    public ShoppingAmountView setMinVal(int minVal) {
        this.minVal = minVal;
        return this;
    }

    public ShoppingAmountView setMaxVal(int maxVal) {
        this.maxVal = maxVal;
        return this;
    }

    @OnClick({R.id.tv_decrease, R.id.tv_increase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_decrease:
                // The setText call has already run afterTextChanged, which updated both buttons;
                // afterwards only the pressed button is checked again.
                val--;
                etAmount.setText(val+"");
                tvDecrease.setEnabled(minVal < val);
                break;
            case R.id.tv_increase:
                val++;
                etAmount.setText(val+"");
                tvIncrease.setEnabled(maxVal > val);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString().trim();
        // Empty text, for instance while the user clears the field, leaves val and the buttons as
        // they were and does not notify the listener.
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        try {
            val= Integer.valueOf(temp);
        } catch (NumberFormatException e) {
            // Too many digits for an int: treat as above the limit so the clamp below applies.
            val= Integer.MAX_VALUE;
        }
        // These null checks cover text changes that arrive after unbind has cleared the views.
        if (tvDecrease != null) {
            tvDecrease.setEnabled(minVal < val);
        }
        if (tvIncrease != null) {
            tvIncrease.setEnabled(maxVal > val);
        }
        // Example with the default limit: typing 12000 sets val to 12000 and disables increase.
        // val then becomes 9999, and setText re-enters this method, so the listener receives 9999
        // twice: once from the nested call and once here.
        if (val > maxVal) {
            val= maxVal;
            etAmount.setText(maxVal+"");
        }
        if (listener != null) {
            listener.onChange(val);
        }
    }

    /**
     * Receives val after every non-empty change of the number, whatever its source.
     */
    public interface OnTextChangeListener {
        void onChange(int val);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }
}
