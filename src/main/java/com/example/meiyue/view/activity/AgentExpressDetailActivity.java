/*
 * Shows one shipment's tracking history for an agent order. A caller starts it through one of the
 * two startSelfActivity overloads, which put the tracking number and, optionally, the carrier
 * name, order number and order state into the Intent. initChildView copies those extras into
 * header text views and then calls obtainDelivery. That call asks the shop API for the track by
 * carrier and number. On success bindDataNew reverses the returned entries into a string array for
 * the vertical flow view and shows the scroll view.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.ExpressTrack;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.uikit.common.util.string.StringUtil;
import com.example.meiyue.widget.orderStepView.FlowViewVertical;

import java.util.List;

import rx.Subscriber;

//代理商物流详情

public class AgentExpressDetailActivity extends BaseActivity  implements View.OnClickListener{
    private static final String key_orderCode="key_orderCode";//订单号
    private static final String key_stateDesc="key_stateDesc";//订单状态
    private static final String key_logisticName="key_logisticName";//配送方式
    private static final String KEY_EXPRESS_NO = "express_no";//快递单号
    private String mExpressNo;//快递单号
    private ScrollView contentView;
    private FlowViewVertical flowViewVertical;
    private String logisticName;//配送方式

    private ImageView imgBack;
    TextView tvStateDesc;//订单状态
    TextView tvOrderCode;//订单号
    TextView tvLogisticName;//配送方式
    TextView tvLogisticCode;//快递单号

    /**
     * Only puts the tracking number, so the carrier, order number and state extras are absent and
     * read back as null in initChildView; the carrier name sent to the track query is then null
     * too.
     */
    public static void startSelfActivity(Context context, String expressNo){
        Intent intent = new Intent();
        intent.setClass(context, AgentExpressDetailActivity.class);
        intent.putExtra(KEY_EXPRESS_NO, expressNo);
        context.startActivity(intent);
    }

    public static void startSelfActivity(Context context,String logisticName, String expressNo,String orderCode,String stateDesc){
        Intent intent = new Intent();
        intent.setClass(context, AgentExpressDetailActivity.class);
        intent.putExtra(key_logisticName, logisticName);
        intent.putExtra(KEY_EXPRESS_NO, expressNo);
        intent.putExtra(key_orderCode, orderCode);
        intent.putExtra(key_stateDesc, stateDesc);
        context.startActivity(intent);
    }

    /**
     * The layout must contain every id looked up in initChildView, or the casts there get null
     * views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_express_detail;
    }

    /**
     * No presenter is used, so the two bindDataToView callbacks below stay empty and all data
     * arrives through obtainDelivery instead.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tvStateDesc = (TextView) findViewById(R.id.tv_state_desc);
        tvOrderCode = (TextView) findViewById(R.id.tv_order_code);
        tvLogisticName = (TextView) findViewById(R.id.tv_logistic_name);
        tvLogisticCode = (TextView) findViewById(R.id.tv_logistic_code);
        imgBack= (ImageView) findViewById(R.id.imgBack);
        flowViewVertical = (FlowViewVertical) findViewById(R.id.flowViewVertical);
        contentView = (ScrollView) findViewById(R.id.contentView);

        // mExpressNo and logisticName are kept in fields because obtainDelivery reads them after
        // this method has filled the views.
        mExpressNo = getIntent().getStringExtra(KEY_EXPRESS_NO);
        tvLogisticCode.setText("运单号:"+mExpressNo);
        logisticName=getIntent().getStringExtra(key_logisticName);
        tvLogisticName.setText("配送方式:"+StringUtil.getDefaultVal(logisticName));
        String orderCode= getIntent().getStringExtra(key_orderCode);
        tvOrderCode.setText("订单号:"+StringUtil.getDefaultVal(orderCode));
        String stateDesc= getIntent().getStringExtra(key_stateDesc);
        tvStateDesc.setText("订单状态:"+StringUtil.getDefaultVal(stateDesc));
        // Runs last so the fields it sends are already set from the Intent.
        obtainDelivery();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
    }

    private void obtainDelivery() {
        Api.getShopServiceIml()
                .queryExpressTrackByNo(logisticName, mExpressNo, this, new Subscriber<ExpressTrack>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ExpressTrack expressTrack) {
                        List<ExpressTrack.ArrayData> data = expressTrack.getData();
                        bindDataNew(data);
                    }
                });
    }

    private void bindDataNew(List<ExpressTrack.ArrayData> children){
        // An empty or missing list returns before the scroll view is made visible, so nothing
        // shows instead of an empty flow.
        if(children == null || children.size() == 0){
            return;
        }
        contentView.setVisibility(View.VISIBLE);

        int number = children.size();
        String[] descArr = new String[number];
        // newest entry first
        for(int i = 0; i< children.size(); i++){
            ExpressTrack.ArrayData childBean = children.get(i);
            // Each entry is written at the mirrored index: with 3 entries, entry 0 lands in slot 2
            // and entry 2 in slot 0. Each line joins the entry's context text and its time with a
            // newline.
            descArr[number - 1 - i] = childBean.getContext() + "\n" + childBean.getTime();
        }
        // The entry count is passed for both of the first two arguments, and the same count sized
        // descArr.
        flowViewVertical.setProgress(number,number,descArr,null);
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this listener, set in initChildEvent.
        int i = v.getId();
        if (i == R.id.imgBack) {
            finish();
        }
    }
}
