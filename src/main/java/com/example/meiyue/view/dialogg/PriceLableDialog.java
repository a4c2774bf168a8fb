/*
 * Dialog form for creating or editing a price label, with a name field and a price field held to
 * two decimal places. When isUpdate is true it shows an edit title and pre-fills both fields from
 * bean. Submit checks that neither field is empty, then passes isUpdate, the raw texts and the
 * same bean back through ClickListener, leaving saving to the caller.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetPriceLableListBean;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.view.short_video.ToastUtils;

public class PriceLableDialog extends Dialog {
    private TextView lable_type, lable_name, lable_price;
    private EditText et_name, et_price;
    private Button submit;
    private boolean isUpdate = false;
    /**
     * May be null; it is read for pre-fill only when isUpdate is true and is passed back unchanged
     * on submit.
     */
    private final GetPriceLableListBean.ResultBean.ItemsBean bean;
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void click(boolean isUpdate, String name, String price, GetPriceLableListBean.ResultBean.ItemsBean bean);
    }

    public PriceLableDialog(@NonNull Context context, boolean isUpdate, GetPriceLableListBean.ResultBean.ItemsBean bean) {
        super(context, R.style.pay_style);
        this.isUpdate = isUpdate;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_lable);
        lable_type = (TextView) findViewById(R.id.lable_type);
        lable_name = (TextView) findViewById(R.id.lable_name);
        et_name = (EditText) findViewById(R.id.et_name);
        lable_price = (TextView) findViewById(R.id.lable_price);
        et_price = (EditText) findViewById(R.id.et_price);
        submit = (Button) findViewById(R.id.submit);


        et_price.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 已输入两位小数后，不允许再继续输入
                if (s.toString().contains(".")) {
                    // Length minus the last dot's index counts the dot plus the digits after it,
                    // and 4 or more means three decimals. "12.345" gives 6 - 2 = 4, so the last
                    // char is dropped, while "12.34" gives 5 - 2 = 3 and is kept.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (deleteLastChar) {
                    // setText runs this watcher again, and onTextChanged sees the shortened text:
                    // "12.34" gives 3, so the flag turns false and the repeat stops. The cursor is
                    // then put back at the end.
                    String str = s.toString().substring(0, s.toString().length() - 1);
                    et_price.setText(str);
                    et_price.setSelection(et_price.getText().length());
                }
            }
        });

        // The watcher is added before this pre-fill, so a pre-filled price also passes through the
        // decimal limit.
        if (isUpdate) {
            lable_type.setText("修改标签");
            if (bean != null) {
                et_name.setText(bean.getName());
                et_price.setText(Utils.subZeroAndDot(bean.getPrice()));
            }
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.s("请输入标签名称");
                    return;
                }
                if (TextUtils.isEmpty(et_price.getText().toString())) {
                    ToastUtils.s("请输入标签价格");
                    return;
                }
                if (mClickListener != null) {
                    // TextUtils.isEmpty rejects only empty text, so a name made of spaces passes,
                    // and both texts are passed on untrimmed.
                    mClickListener.click(isUpdate, et_name.getText().toString(), et_price.getText().toString(), bean);

                }
            }
        });
    }


}
