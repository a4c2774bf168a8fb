/*
 * Shows one tab of the user's goods orders as a paged, pull-to-refresh list, and lets the user
 * confirm receipt, delete an order or pay for it through Alipay or WeChat. The tab's state comes
 * from the "type" argument set by getInstance and chooses the status and refund filters that
 * requestOrderDetail sends. Refresh resets pageIndex to 1, load-more increments it, and a failed
 * later page rolls it back. Payment runs through payMoney (stores orderId, opens the dialog),
 * onClick(View) (picks mPay_channel or starts paying), payOrder (gets a pay body from the server)
 * and pay (hands it to the chosen SDK). An Alipay result returns through handler, and event code
 * 672 also ends in paySuccess.
 */
package com.example.meiyue.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.OrderCommodityBean;
import com.example.meiyue.modle.net.bean.OrderInfoBean;
import com.example.meiyue.modle.net.bean.PayArrayOrderBean;
import com.example.meiyue.modle.net.bean.WeChatPayOrderBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DialogUtils;
import com.example.meiyue.modle.utils.PayResult;
import com.example.meiyue.view.activity.PaySuccessActivity;
import com.example.meiyue.view.activity.dialog.PayMoneyDialog;
import com.example.meiyue.view.adapter.OrderGoodsAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单商品
 */
public class GoodsTypeFragment extends BaseLazyFragment implements OrderGoodsAdapter.ClickListener, View.OnClickListener {
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;

    private OrderGoodsAdapter mOrderGoodsAdapter;
    private RelativeLayout data_null;
    /**
     * One-based page number. Refresh and onResume reset it to 1, load-more increments it, and a
     * failed later page decrements it so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private int role = 1;
    /**
     * Tab filter read from the "type" argument: -1 sends no status and no refund flag, 100 asks
     * for refund orders, and any other value is sent as the order status string.
     */
    private int state;
    /**
     * Cleared in onNext, whether or not the response succeeded, but not in onError. While it is
     * true, onResume skips its reload, so the first visit does not fire a second request alongside
     * the autoRefresh from loadData.
     */
    private boolean isFirst = true;
    /**
     * Declared as Object so it can carry null (no refund filter) as well as true or false.
     */
    private Object refunding = null;
    private PayMoneyDialog mPayMoneyDialog;
    /**
     * 1 selects WeChat and 0 selects Alipay, as in pay. It defaults to 1, so paying without
     * tapping a method row goes through WeChat.
     */
    private int mPay_channel = 1;
    /**
     * Set as text by payMoney and read by payOrder; it stays null until a pay button in the list
     * has been tapped.
     */
    private String orderId = null;
    private int payPosition = 0;
    private int sorting;

    /**
     * init reads the "type" argument without a null check, so the fragment must be created through
     * this method.
     */
    public static GoodsTypeFragment getInstance(int selectPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", selectPosition);
        GoodsTypeFragment fragment = new GoodsTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        // The check keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.state = getArguments().getInt("type");
        smart_refresh = view.findViewById(R.id.smart_refresh);
        recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        // The dialog is built once and reused; its two method rows and its pay button all route to
        // onClick(View).
        mPayMoneyDialog = new PayMoneyDialog(getActivity(), true);
        mPayMoneyDialog.ali_pay_rl.setOnClickListener(this);
        mPayMoneyDialog.wechat_pay_rl.setOnClickListener(this);
        mPayMoneyDialog.tv_pay.setOnClickListener(this);
        // The adapter gets the tab state and calls back into onClick(bean, code) and payMoney.
        mOrderGoodsAdapter = new OrderGoodsAdapter(getActivity(), state);
        mOrderGoodsAdapter.setClickListener(this);
        recycler_view.setAdapter(mOrderGoodsAdapter);

        data_null = view.findViewById(R.id.data_null);

        //刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestOrderDetail();
            }
        });
        //加载更多
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestOrderDetail();
            }
        });
    }

    /**
     * 请求订单数据
     */
    private void requestOrderDetail() {
        // Example: state 3 sends orderStatus "3" with refunding false; state -1 sends null for
        // both; state 100 sends null status with refunding true.
        String orderStatus = state + "";
        if (state == -1) {
            refunding = null;
            orderStatus = null;
        } else if (state == 100) {
            //退款订单
            refunding = true;
            orderStatus = null;
        } else {
            //其他状态
            refunding = false;
        }
        Api.getShopServiceIml().GetOrderGoodsList(MyApplication.Token,
                role,                      //我的订单角色
                orderStatus,               //订单状态
                refunding,                 //是否退款订单
                pageIndex,                 //要检索的页面，从1开始
                this,
                new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<OrderCommodityBean>() {
                    @Override
                    public void onNext(OrderCommodityBean orderCommodityBean) {
                        // The spinner is stopped before any branch, so it ends whatever the
                        // response holds.
                        closeRefresh();
                        isFirst = false;
                        //网络请求成功
                        if (orderCommodityBean.isSuccess()) {
                            //数据为空
                            if (pageIndex == 1 && orderCommodityBean.getResult().getItems().size() < 1) {
                                recycler_view.setVisibility(View.GONE);
                                data_null.setVisibility(View.VISIBLE);
                            } else {
                                recycler_view.setVisibility(View.VISIBLE);
                                data_null.setVisibility(View.GONE);
                                // Page 1 replaces the adapter's data; later pages append to it.
                                if (pageIndex == 1) {
                                    mOrderGoodsAdapter.setDatas(orderCommodityBean.getResult().getItems());
                                } else if (orderCommodityBean.getResult().getItems().size() > 0) {
                                    mOrderGoodsAdapter.addDatas(orderCommodityBean.getResult().getItems());
                                }
                            }
                        } else if (pageIndex > 1) {
                            // An unsuccessful later page steps the index back. An unsuccessful
                            // first page leaves the list as it was.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeRefresh();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                }));
    }

    /**
     * Finishes whichever indicator is active, checking refresh first; if neither is running it
     * does nothing.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    protected void loadData() {
        // Posting waits until the view is attached. autoRefresh fires the onRefresh listener,
        // which resets pageIndex and requests page 1, so delete and confirm-receipt also reload
        // through here.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }

    /**
     * 订单按钮点击相关
     */
    @Override
    public void onClick(OrderCommodityBean.ResultBean.ItemsBean bean, int clickStatus) {
        // Codes 111 and 112 come from the adapter; any other code is ignored.
        switch (clickStatus) {
            case 111:
                //确认收货
                showConfirmDialog(bean.getId());
                break;
            case 112:
                //删除失效订单
                deleteInvalideOrder(bean.getId());
                break;
            default:
                break;
        }
    }

    /**
     * 删除失效订单
     *
     * @param id
     */
    private void deleteInvalideOrder(int id) {
        Api.getShopServiceIml().deleteInvalideOrder(MyApplication.Token, id, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean noneDataBean) {
                if (noneDataBean.isSuccess()) {
                    loadData();
                }
            }
        }));
    }


    /**
     * 支付金额
     */
    @Override
    public void payMoney(OrderCommodityBean.ResultBean.ItemsBean bean, int position) {
        // Shows the order total with a fullwidth currency sign in front of it.
        mPayMoneyDialog.tv_pay_money.setText("\uffe5" + bean.getTotalPrice());
        // Only the id and the position are kept here; payment starts later, when tv_pay is tapped
        // in the dialog.
        orderId = bean.getId() + "";
        payPosition = position;
        mPayMoneyDialog.showDialog();
    }

    private void showConfirmDialog(int id) {
        // Only the positive button calls confirmReceive; both buttons dismiss the dialog.
        DialogUtils.showNormalDialog(getActivity(), true, null, "确认收到货物？", "取消", "确认", new DialogUtils.DialogNormalCallBack() {
            @Override
            public void onPositiveClick(DialogInterface dialog, int which) {
                confirmReceive(id);
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void confirmReceive(int id) {
        Api.getShopServiceIml().comfirmReceipt(MyApplication.Token, id + "", new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean noneDataBean) {
                if (noneDataBean.isSuccess()) {
                    ToastUtils.s("收货成功");
                    loadData();
                } else {
                    // The error payload is a map, and its "message" entry is cast to String for
                    // the toast.
                    ToastUtils.s((String) noneDataBean.getError().get("message"));
                }
            }
        }));
    }

    /**
     * 选择支付方式并发起支付
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The two method rows swap the check mark and set mPay_channel. tv_pay closes the dialog
        // and pays with whatever channel and orderId are current.
        switch (view.getId()) {
            case R.id.wechat_pay_rl:
                mPay_channel = 1;
                mPayMoneyDialog.wechat_pay.setImageResource(R.drawable.master_gou);
                mPayMoneyDialog.ali_pay.setImageBitmap(null);
                break;
            case R.id.ali_pay_rl:
                mPayMoneyDialog.wechat_pay.setImageBitmap(null);
                mPayMoneyDialog.ali_pay.setImageResource(R.drawable.master_gou);
                mPay_channel = 0;
                break;
            case R.id.tv_pay:
                mPayMoneyDialog.cancelDialog();
                payOrder();
                break;
            default:
                break;
        }
    }

    private void payOrder() {
        // The same mPay_channel goes to the server and to pay, so the returned pay body is handed
        // to the SDK it was requested for.
        Api.getShopServiceIml().payOrderNew(mPay_channel, orderId, new ProgressSubscriber<>(true, getActivity(), new SubscriberOnNextListener<PayArrayOrderBean>() {
            @Override
            public void onNext(PayArrayOrderBean recomPayBean) {
                if (recomPayBean.isSuccess()) {
                    pay(recomPayBean, mPay_channel);
                } else {
                    ToastUtils.s(recomPayBean.getError().getMessage());
                }
            }
        }));
    }

    /**
     * 支付
     */
    private void pay(final PayArrayOrderBean recomPayBean, int position) {
        // Gson is used only in the WeChat branch, to parse the pay body.
        Gson gson = new Gson();
        //0为支付宝支付   1为微信
        if (position == 0) {
            // The Alipay branch needs a non-null, successful bean with a non-empty pay body;
            // otherwise it shows a failure toast.
            if (recomPayBean != null && recomPayBean.isSuccess() && !TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map goes back through handler with what 5, and handleMessage runs on the looper
                // of the thread that created the fragment.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(recomPayBean.getResult().getPayBody(), true);
                        OrderInfoBean orderInfo = new OrderInfoBean(0L, result);
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = orderInfo;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.s("支付失败");
            }
        } else if (position == 1) {
            if (recomPayBean.isSuccess()) {
                if (!TextUtils.isEmpty(recomPayBean.getResult().getPayBody())) {

                    // The WeChat branch stops with a toast if WeChat is not installed. Otherwise
                    // it parses the pay body as JSON into WeChatPayOrderBean and fills the PayReq
                    // fields from it.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.s("未安装微信");
                        return;
                    }
                    WeChatPayOrderBean weChatPayOrderBean = gson.fromJson(recomPayBean.getResult().getPayBody(), WeChatPayOrderBean.class);
                    if (weChatPayOrderBean != null) {
                        // 将该app注册到微信
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        //请求参数
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId = weChatPayOrderBean.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = weChatPayOrderBean.getNoncestr();
                        request.timeStamp = weChatPayOrderBean.getTimestamp();

                        AppConfig.WX_PAYTYPE = 5;
                        request.sign = weChatPayOrderBean.getSign();
                        //发动请求
                        api.sendReq(request);
                    } else {
                        ToastUtils.s("支付失败");
                    }
                } else {
                    ToastUtils.s("支付失败");
                }
            } else {
                ToastUtils.s("支付失败");
            }
        } else {
            ToastUtils.s("支付失败");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    final OrderInfoBean orderInfo = (OrderInfoBean) msg.obj;
                    // Only the exact status string "9000" calls paySuccess. Any other status falls
                    // through with no message and leaves the user on this screen.
                    PayResult payResult = new PayResult((orderInfo.getResult()));
                    final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    }
                default:
                    break;
            }
        }
    };

    /**
     * MAIN thread mode lets paySuccess and loadData touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Code 672 opens the success page from the tab the user is viewing; code 683 reloads only
        // the tab with state -1.
        if (event.getStateCode() == 672 && getUserVisibleHint()) {
            paySuccess();
        } else if (event.getStateCode() == 683 && state == -1) {
            //刷新数据
            loadData();
        }
    }

    private void paySuccess() {
        // Payment results can arrive after the fragment has been detached; without an activity
        // there is nothing to start or finish.
        if (getActivity() == null) {
            return;
        }
        // Opens the success screen and then closes the host activity, which takes this fragment
        // with it.
        PaySuccessActivity.starActivity(getActivity());
        getActivity().finish();
    }


    /**
     * 首次加载完成后，再次回到页面时刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            return;
        }
        // Reloads page 1 by calling requestOrderDetail directly instead of autoRefresh, so no
        // spinner shows and closeRefresh finds nothing to finish.
        pageIndex = 1;
        requestOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
