/*
 * Collects courier details for returning the goods of one order: a courier name, a tracking
 * number, and a note box whose length is counted up to 200. Two buttons toggle a type between 0
 * and 1. On confirm, the name and number are trimmed and must not be empty, and then
 * ReturnCommodity is called with the order id passed in through starActivity. A successful reply
 * hides the input area and shows the success view instead of closing the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.short_video.ToastUtils;

/**
*@Description:填写退换货
*/
public class RefundGoodsNumberActivity extends BaseFrameActivity implements View.OnClickListener {
    private EditText edit_name;
    private EditText edit_number;
    private EditText edit_tip;
    private TextView tv_refund;
    private TextView tv_change;
    private TextView tv_number;
    private TextView tv_comfirm;
    private LinearLayout ll_content;
    private TextView tv_success;
    private ImageView img_back;
    /**
     * Comes from the "orderid" string extra set by starActivity, and is null when the screen is
     * opened without it.
     */
    private String orderId;
    /**
     * Set to 0 or 1 by the two toggle buttons; it starts at 0, the value tv_refund sets.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_deal;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        edit_name = ((EditText) findViewById(R.id.edit_name));
        edit_number = ((EditText) findViewById(R.id.edit_number));
        edit_tip = ((EditText) findViewById(R.id.edit_tip));
        tv_refund = ((TextView) findViewById(R.id.tv_refund));
        tv_change = ((TextView) findViewById(R.id.tv_change));
        tv_number = ((TextView) findViewById(R.id.tv_number));
        tv_comfirm = ((TextView) findViewById(R.id.tv_comfirm));
        ll_content = ((LinearLayout) findViewById(R.id.ll_content));
        tv_success = ((TextView) findViewById(R.id.tv_success));
        img_back = ((ImageView) findViewById(R.id.img_back));
        orderId = getIntent().getStringExtra("orderid");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        edit_tip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates only up to 200 characters; longer text leaves the last count
                // shown.
                if (s.toString().length() > 200) {

                } else {
                    tv_number.setText(String.format("%d/200",
                            s.toString().length()));
                }
            }
        });
        tv_refund.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund:
                // Selecting a type swaps the two backgrounds, so the chosen button carries
                // edi_info_save and the other carries f4f5f7.
                type = 0;
                tv_refund.setBackgroundResource(R.color.edi_info_save);
                tv_change.setBackgroundResource(R.color.f4f5f7);
                break;
            case R.id.tv_change:
                type = 1;
                tv_refund.setBackgroundResource(R.color.f4f5f7);
                tv_change.setBackgroundResource(R.color.edi_info_save);
                break;
            case R.id.tv_comfirm:
                // Trimmed so input made only of spaces counts as empty and is rejected with a
                // prompt.
                String expressName = edit_name.getText().toString().trim();
                String expressNumber = edit_number.getText().toString().trim();
                if(TextUtils.isEmpty(expressName)){
                    ToastUtils.s("请输入快递名称");
                    return;
                }
                if(TextUtils.isEmpty(expressNumber)){
                    ToastUtils.s("请输入快递单号");
                    return;
                }
                submitReturn(expressName,expressNumber);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void submitReturn(String expressName, String expressNumber) {
        // On success the hidden form stays on screen, and back or img_back leaves it. On failure
        // the reply's "message" is shown and the inputs remain for another try.
        Api.getShopServiceIml().ReturnCommodity(orderId,expressName,expressNumber,this,new ProgressSubscriber<NoneDataBean>(true
                , this, new SubscriberOnNextListener<NoneDataBean>() {

            @Override
            public void onNext(NoneDataBean bean) {
                if(bean.isSuccess()){
                    ll_content.setVisibility(View.GONE);
                    tv_success.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.s((String) bean.getError().get("message"));
                }
            }
        }));
    }

    /**
     * Puts the order id, as a string, under the "orderid" extra read in initChildView.
     */
    public static void starActivity(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context,RefundGoodsNumberActivity.class);
        intent.putExtra("orderid",orderId);
        context.startActivity(intent);
    }
}
