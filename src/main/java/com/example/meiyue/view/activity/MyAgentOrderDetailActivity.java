/*
 * Shows the detail of one agent order. The order id and profit arrive as intent extras, which
 * startSelfActivity writes. initChildView binds the views and reads those extras, and
 * initChildEvent wires the clicks and then sends the detail request. The response callback hands
 * the order to bindData, which fills the product, time and profit rows, maps the numeric state
 * onto the step view or a refund notice, and builds the courier lines. bindData also keeps the
 * order in orderDetailBean, which the courier-detail click needs, so that click does nothing until
 * the response arrives.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AgentOrderDetail;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.orderStepView.FlowViewHorizontal;

//我的代理订单---订单详情
public class MyAgentOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private ImageView imgExpress;//商品图片
    private ImageView imgExpressDetail;//快递详情 查看按钮
    private TextView tvCommodityName;//商品名字
    private TextView tvTime;//下单时间
    private TextView tvProfit;//收益
    private TextView tvReward;//评价奖励
    private TextView tvInstructions;//说明
    private TextView tvOtherTip;//订单状态通知
    private TextView tvExpressMsg;//快递信息
    private TextView tvExpressTip1;//步骤1,买家支付
    private TextView tvExpressTip2;//步骤2,商家发货
    private TextView tvExpressTip3;//步骤3,交易完成
    private FlowViewHorizontal flowViewHorizontalView;//物流状态
    private RelativeLayout rlExpressDetail;//点击快递详情
    private TextView tvExpressMsg1;//物流进度1
    private TextView tvExpressMsg2;//物流进度2
    private int mOrderId;// 订单ID
    private static final String KEY_ORDER_ID = "order_id";
    private double mOrderProfit;// 收益
    private static final String KEY_ORDER_PROFIT = "order_profit";
    /**
     * Three step labels, and every setProgress call below passes this array. Its length of 3 is
     * also the highest step value bindData passes.
     */
    private String[] mProcessArray = new String[]{"买家付款", "商家发货", "交易完成"};
    private String mExpressNo;// 快递单号

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agent_order_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgExpress = (ImageView) findViewById(R.id.imgExpress);
        imgExpressDetail = (ImageView) findViewById(R.id.imgExpressDetail);
        tvCommodityName = (TextView) findViewById(R.id.tvCommodityName);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvProfit = (TextView) findViewById(R.id.tvProfit);
        tvReward = (TextView) findViewById(R.id.tvReward);
        tvInstructions = (TextView) findViewById(R.id.tvInstructions);
        tvOtherTip = (TextView) findViewById(R.id.tvOtherTip);
        tvExpressMsg = (TextView) findViewById(R.id.tvExpressMsg);
        tvExpressTip1 = (TextView) findViewById(R.id.tvExpressTip1);
        tvExpressTip2 = (TextView) findViewById(R.id.tvExpressTip2);
        tvExpressTip3 = (TextView) findViewById(R.id.tvExpressTip3);
        flowViewHorizontalView = (FlowViewHorizontal) findViewById(R.id.flowViewHorizontalView);
        rlExpressDetail = (RelativeLayout) findViewById(R.id.rlExpressDetail);
        tvExpressMsg1 = (TextView) findViewById(R.id.tvExpressMsg1);
        tvExpressMsg2 = (TextView) findViewById(R.id.tvExpressMsg2);
        // A missing extra yields 0, and that 0 is then sent as the order id in the request.
        mOrderId = getIntent().getIntExtra(KEY_ORDER_ID, 0);
        // The profit shown on screen comes from this extra, not from the server response.
        mOrderProfit = getIntent().getDoubleExtra(KEY_ORDER_PROFIT, 0);

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
        rlExpressDetail.setOnClickListener(this);
        // The request is sent only after the click listeners are set. Its callback may arrive at
        // any later time and writes to the views found in initChildView.
        requestData();
    }

    private void requestData() {
        //获取代理订单详情
        Api.getUserServiceIml().obtainAgentOrderDetail(MyApplication.Token, mOrderId, this,
                new ProgressSubscriber<AgentOrderDetail>(false, this, new SubscriberOnNextListener<AgentOrderDetail>() {
                    @Override
                    public void onNext(AgentOrderDetail result) {
                        // A response that is not successful is dropped without any message, so the
                        // layout's default texts stay in place.
                        if (result.isSuccess()) {
                            bindData(result.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Null until the first successful response reaches bindData; onClick tests it before opening
     * the courier page.
     */
    private AgentOrderDetail.OderDetail orderDetailBean;// 代理订单详情的数据

    private void bindData(AgentOrderDetail.OderDetail bean) {
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(bean.getCommodityPictureUrl(), 40, 40), imgExpress);// 商品图片
        tvCommodityName.setText(bean.getCommodityName());// 商品名称
        tvTime.setText(bean.getCreationTime());// 时间
        // Appending an empty string turns the double into text, so a profit of 12.5 shows as
        // "12.5" and 12 shows as "12.0".
        tvProfit.setText(mOrderProfit + "");// 收益
        //订单状态 0：不更新进度，1~4：显示进度条，100：买家已申请退款
        int state = bean.getState();
        // States 1 to 3 pass the state itself as the step, while state 4 is capped at 3 like state
        // 3, so state 4 calls setProgress(4, 3, ...). State 0 and any unlisted value leave the
        // step view as the layout has it. State 100 hides the step view and shows the refund text
        // instead.
        switch (state) {
            case 0:
                break;
            case 1:
                flowViewHorizontalView.setProgress(state, 1, mProcessArray, null);
                break;
            case 2:
                flowViewHorizontalView.setProgress(state, 2, mProcessArray, null);
                break;
            case 3:
                flowViewHorizontalView.setProgress(state, 3, mProcessArray, null);
                break;
            case 4:
                flowViewHorizontalView.setProgress(state, 3, mProcessArray, null);
                break;
            case 100:
                flowViewHorizontalView.setVisibility(View.GONE);
                tvOtherTip.setVisibility(View.VISIBLE);
                tvOtherTip.setText("买家已申请退款");
                break;
            default:
                break;
        }
        // Saved after the state handling so that onClick can later read the waybill, order number
        // and state description from this same object.
        orderDetailBean = bean;
        //物流信息
        String courierCompany = bean.getCourierCompany();
        mExpressNo = bean.getWaybillNumber();
        // Here only the courier company decides whether courier info exists, while onClick checks
        // the waybill number instead.
        if (TextUtils.isEmpty(courierCompany)) {
            // 还没有物流信息
            tvExpressMsg.setTextColor(getResources().getColor(R.color.green));
            tvExpressMsg.setText("暂无物流信息");
            // Both progress lines are cleared so that no earlier text remains when there is no
            // courier.
            tvExpressMsg1.setText(null);
            tvExpressMsg2.setText(null);
        } else {
            // The parts are joined with em spaces, so company "X" and waybill "123" give "X 运单号:
            // 123" with wide gaps.
            String company = courierCompany + "\u2003运单号:\u2003" + mExpressNo;
            tvExpressMsg.setText(company);// 公司信息+运单号
            // 进度条
            String progress1 = bean.getCreationTime();// 商家接单时间
            String progress2 = bean.getShipTime(); // 商家发货时间
            // The first line needs the creation time, and the second is written only when the ship
            // time is also set. If the creation time is empty, neither line is written and both
            // keep their earlier text.
            if (!TextUtils.isEmpty(progress1) && TextUtils.isEmpty(progress2)) {
                // 步骤1已完成
                tvExpressMsg1.setText(progress1 + "\u2003商家已接单");
            } else if (!TextUtils.isEmpty(progress1) && !TextUtils.isEmpty(progress2)) {
                // 都完成
                tvExpressMsg1.setText(progress1 + "\u2003商家已接单");
                tvExpressMsg2.setText(progress2 + "\u2003订单已发货");
            }
        }
    }

    /**
     * 启动自己
     */
    public static void startSelfActivity(Context context, int orderId, Double orderProfit) {
        // The two extras set here are the only input initChildView reads, under the same keys.
        Intent intent = new Intent();
        intent.setClass(context, MyAgentOrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_PROFIT, orderProfit);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:// 返回
                finish();
                break;
            case R.id.rlExpressDetail:// 查看物流详情
                // A click that comes before the detail has loaded is ignored.
                if (orderDetailBean != null) {
                    String waybill = orderDetailBean.getWaybillNumber();// 运单号
                    if (TextUtils.isEmpty(waybill)) {
                        // 没有运单号,说明没有物流信息
                        ToastUtils.s("暂无物流信息");
                    } else {
                        String orderNO = orderDetailBean.getOrderNumber();
                        String stateDesc = orderDetailBean.getStateDesc();// 订单状态描述
                        // Opens the courier detail page with the company, waybill, order number
                        // and state description taken from the loaded order.
                        AgentExpressDetailActivity.startSelfActivity(this, orderDetailBean.getCourierCompany(), waybill, orderNO, stateDesc);
                    }
                }
                break;
            default:
                break;
        }
    }
}
