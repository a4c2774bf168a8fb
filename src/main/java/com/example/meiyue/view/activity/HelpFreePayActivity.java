/*
 * Shows one help-free group order, fetched by the id passed through start, and lets the user act
 * on it according to its state. A pull on the refresh layout, or the automatic refresh posted in
 * init, calls initData, and initData stores a successful response in mHelpFreePay and renders it
 * through bindData. bindData sets mState, which the share icon and the main button read: state 1
 * shares, 3 opens the booking popup, and 2 asks to reopen the group. The countdown moves state 1
 * to 2 when the end time passes. Timers live in countDownMap and are cancelled on each rebind and
 * in onDestroy.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.AddOrderBean;
import com.example.meiyue.modle.net.bean.HelpFreePayBean;
import com.example.meiyue.modle.net.bean.OrderInfo;
import com.example.meiyue.modle.net.bean.ResultClearingBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.TimeUtil;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.BookServiceDialogV2;
import com.example.meiyue.view.adapter.HelpFreePayAdapter;
import com.example.meiyue.view.dialogg.GameRuleDialog;
import com.example.meiyue.view.dialogg.ShareHelpFreeDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.TextAddEditAndSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements View.OnClickListener so that one onClick handles the detail row, back text, main
 * button and expand toggle registered in initEvent.
 */
public class HelpFreePayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True while the member grid is collapsed. The expand toggle flips it, and bindData resets it
     * to true, so every refresh collapses the grid again.
     */
    private boolean isflag = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_free_pay;
    }

    private RelativeLayout mRelat_server_detail;
    /**
     * Order id read from the launching intent, 0 when absent. It is used for every fetch and in
     * the share link.
     */
    private int mID;
    private TextView mTv_come_back;
    private Button mBtu_cut_price;
    private TextView mTv_price;
    private TextView mTv_time;
    private RecyclerView mRecycle_list;
    private TextView mTv_number;
    private ImageView mImg_server_head;
    private TextView mTv_server_name;
    private TextView mUser_name;
    private TextView mTv_need_people;
    private PopupWindow mWindow;
    private LinearLayout mLiner_change;
    private TextView mTv_check_more;
    private ImageView mImg_change;
    private ImageView mUser_image;
    /**
     * Last successful result. It is null until the first response, so handlers that read it must
     * wait for data.
     */
    private HelpFreePayBean.ResultBean mHelpFreePay;
    private TextView mTv_human;
    private LinearLayout mLine3;
    /**
     * Order state copied from the last result, or set to 2 by the countdown's onFinish. It decides
     * what the main button and the share icon do.
     */
    private int mState;
    private SparseArray<CountDownTimer> countDownMap; //只执行一次的countDownTImer
    /**
     * Goods id used to reopen a group. It stays 0 until data binds, and againRegnment rejects 0.
     */
    private int mHelpFreeGoodsId;
    private HelpFreePayAdapter mHelpFreePayAdapter;
    private HeadView mHead_view;
    private SmartRefreshLayout mRefreshLayout;
    private boolean mIsSuccess = false;

    @Override
    protected void init() {
        // Must exist before any bindData call, because bindData reads and writes it.
        countDownMap = new SparseArray<>();
        findViewById(R.id.img_game_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameRuleDialog gameRuleDialog = new GameRuleDialog(v.getContext(), 0);
                gameRuleDialog.show();
                gameRuleDialog.setCanceledOnTouchOutside(true);
                gameRuleDialog.setHintText("活动规则");
                String format = "1.邀请好友帮忙支付，在24小时内完成，自己可以免费预约服务,成团后在“我的团”中填写预约信息，免费下单；\n\n" +
                        "2.所有帮忙支付的团员不享受免费预约服务，但是可以免费开团拉好友帮忙支付成团；\n\n" +
                        "3.不同的商品，团人数也会不同，每人需要支付的金额也有可能不同；\n\n" +
                        "4.成功后在“我的团”中填写预约信息，免费下单，可前往“个人中心”-“已预约”中查看订单详情；\n\n" +
                        "5.24小时内团未成，已支付的用户进行退款处理，退款最慢1-3个工作日内到账；\n\n" +
                        "6.成团后订单暂不支持退款，售后问题可联系平台客服处理，若是商家的原因导致用户利益受到损失，我们将会对该问题进行售后服务处理，为用户提供最好的体验。平台客服电话：400 000 0000。";
                gameRuleDialog.setTitles(format);
            }
        });
        mID = getIntent().getIntExtra("mID", 0);
        mUser_name = (TextView) findViewById(R.id.user_name);
        mImg_server_head = (ImageView) findViewById(R.id.img_server_head);
        mTv_server_name = (TextView) findViewById(R.id.tv_server_name);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mTv_number = (TextView) findViewById(R.id.tv_number);
        //给mold老价格加上一条直线,在文字上面加
        mTv_number.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //抗锯齿
        mTv_number.getPaint().setAntiAlias(true);
        mUser_image = (ImageView) findViewById(R.id.user_image);
        mRecycle_list = (RecyclerView) findViewById(R.id.recycle_list);
        // Nested scrolling is off so the grid scrolls with the surrounding page. The six columns
        // match the six-cell cap used while collapsed, so the collapsed grid is one row.
        mRecycle_list.setNestedScrollingEnabled(false);
        mRecycle_list.setLayoutManager(new GridLayoutManager(this, 6));
        mTv_need_people = (TextView) findViewById(R.id.tv_need_people);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mBtu_cut_price = (Button) findViewById(R.id.btu_cut_price);
        mTv_come_back = (TextView) findViewById(R.id.tv_come_back);
        mRelat_server_detail = (RelativeLayout) findViewById(R.id.relat_server_detail);
        mLiner_change = (LinearLayout) findViewById(R.id.liner_change);
        mTv_check_more = (TextView) findViewById(R.id.tv_check_more);
        mImg_change = (ImageView) findViewById(R.id.img_change);
        mTv_human = (TextView) findViewById(R.id.tv_human);
        mLine3 = (LinearLayout) findViewById(R.id.line3);
        mHead_view = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        // Each pull reloads the whole order through initData. Load-more is disabled because there
        // is a single record.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();

            }
        });
        mRefreshLayout.setEnableLoadmore(false);
        // Posted so autoRefresh runs after the layout is attached. This triggers the first
        // initData call.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        initEvent();
        initBack();
    }

    /**
     * The share icon is made visible only here. initData hides it for orders that are not in state
     * 1, and no shown code makes it visible again. Its click acts only while mState is 1.
     */
    private void initBack() {
        mHead_view.mHead_add_icon.setImageResource(R.drawable.share2);
        mHead_view.mHead_add_icon.setVisibility(View.VISIBLE);
        mHead_view.mHead_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == 1) {
                    showShareDialog();
                }
            }
        });
    }

    /**
     * Fetches the order by mID, and both success and error end the refresh animation. A response
     * whose isSuccess is false leaves the previous data and views as they were.
     */
    private void initData() {
        Api.getShopServiceIml().GetHelpFreeOrderById(MyApplication.Token, mID, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<HelpFreePayBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }

            @Override
            public void onNext(HelpFreePayBean helpFreePayBean) {
                closeRefresh();
                if (helpFreePayBean.isSuccess()) {
                    //不为空
                    mHelpFreePay = helpFreePayBean.getResult();
                    // For an order in state 1, the share dialog opens on every successful load,
                    // including manual refreshes.
                    if(helpFreePayBean.getResult().getState()==1){
                        showShareDialog();
                    }else{
                        mHead_view.mHead_add_icon.setVisibility(View.GONE);
                    }
                    bindData(helpFreePayBean.getResult());
                }

            }
        }));

    }

    /**
     * Renders a result into the header, member grid, price texts, countdown and button label. It
     * runs on every successful load, so it rebuilds the adapter and resets the expand toggle each
     * time.
     */
    private void bindData(HelpFreePayBean.ResultBean result) {
        if (!TextUtils.isEmpty(result.getMainHeadImg())) {
            ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(result.getMainHeadImg(), 60, 60), mUser_image, 60, 60);
        } else {
            mUser_image.setImageResource(R.drawable.default_avatar);
        }
        mHelpFreeGoodsId = result.getHelpFreeGoodsId();
        // The adapter gets the payer list and the total slot count, and setSize then limits how
        // many cells it shows.
        mHelpFreePayAdapter = new HelpFreePayAdapter(this, result.getPayList(), result.getCount());
        mRecycle_list.setAdapter(mHelpFreePayAdapter);
        // The collapsed view caps the grid at six: count 10 shows 6 cells, count 4 shows 4.
        // mHelpFreePay already holds this result, so both branches read the same count.
        if (result.getCount() > 6) {
            mHelpFreePayAdapter.setSize(6);
        } else {
            mHelpFreePayAdapter.setSize(mHelpFreePay.getCount());
        }
        isflag = true;
        mTv_check_more.setText("查看更多");
        mImg_change.setBackgroundResource(R.drawable.down_go);

        // The expand toggle is shown only when count is six or more.
        if (result.getCount() < 6) {
            mLiner_change.setVisibility(View.GONE);
        } else {
            mLiner_change.setVisibility(View.VISIBLE);
        }

        mUser_name.setText(result.getMainName());
        ImageLoader.loadImage(this, QiNiuImageUtils.setUrl(result.getGoodsImage(), 70, 70), mImg_server_head, 70, 70);
        mTv_server_name.setText(result.getGoodsName());
        mTv_price.setText("" + Utils.subZeroAndDot(result.getMoney()));
        mTv_human.setText("元/" + result.getCount() + "人帮忙");
        mTv_number.setText("￥" + Utils.subZeroAndDot(result.getCurrentPrice()));
        // Remaining helpers are slots minus payers: count 5 with 2 payments shows 3.
        mTv_need_people.setText("还差" + (result.getCount() - result.getPayList().size()) + "人,帮帮团");

        //根据结束时间进行显示
        long strToDate2 = TimeUtil.strToDate2(result.getEndTime());
        long currentTimeMillis = System.currentTimeMillis();
        // There is one timer per activity, keyed by this activity's hashCode. Cancelling the
        // previous timer first stops two timers from writing the same views after a refresh.
        CountDownTimer oldTimer = countDownMap.get(this.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        if (result.getState() == 1) {
            //滞后与当前时间
            if (strToDate2 > currentTimeMillis) {
                // Example: an end time 90 000 ms ahead gives a 90-second timer that ticks every
                // second.
                long mLastTime = strToDate2 - currentTimeMillis;
                if (mLastTime > 0) {
                    mLine3.setVisibility(View.VISIBLE);
                    CountDownTimer countDownTimer = new CountDownTimer(mLastTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTv_time.setText(TimeUtil.getCountTimeByLong(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            mLine3.setVisibility(View.GONE);
                            mBtu_cut_price.setText("砍价结束");
                            // Moves both the cached result and mState to 2 without refetching, so
                            // the main button now calls againRegnment instead of sharing.
                            result.setState(2);
                            mState = 2;
                        }
                    }.start();

                    countDownMap.put(this.hashCode(),countDownTimer);
                } else {
                    mLine3.setVisibility(View.GONE);
                }
            } else {
                // 已过结束时间,隐藏倒计时
                mLine3.setVisibility(View.GONE);
            }
        } else {
            //时间隐藏
            mLine3.setVisibility(View.GONE);

        }
        // Set after the timer block so the label below follows the server state. A state value
        // outside 1 to 4 leaves the label unchanged.
        mState = result.getState();
        if (mState == 4) {
            mBtu_cut_price.setText("已使用过");
        } else if (mState == 1) {
            mBtu_cut_price.setText("邀请好友帮忙付款");
        } else if (mState == 2) {
            mBtu_cut_price.setText("帮帮开团失败,重新开团");
        } else if (mState == 3) {
            mBtu_cut_price.setText("帮帮免费成功,请消费");
        }
    }

    private void initEvent() {
        mRelat_server_detail.setOnClickListener(this);
        mBtu_cut_price.setOnClickListener(this);
        mTv_come_back.setOnClickListener(this);
        mLiner_change.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relat_server_detail:
                // Does nothing until data has loaded; mHelpFreePay is null until the first
                // successful response.
                if (mHelpFreePay != null)
                    TechProductDetailFragmentContainerActivity.start(this, mHelpFreePay.getGoodsId());
                break;
            case R.id.tv_come_back:
                finish();
                break;
            // State 4, and any state not listed, does nothing on click.
            case R.id.btu_cut_price:
                if (mState == 1) {
                    showShareDialog();
                } else if (mState == 3) {
                    //进行显示弹窗数据,进行下单操作
                    showPopwindow(mHelpFreePay);
                } else if (mState == 2) {
                    //进行重新开团的处理
                    againRegnment();
                }
                break;
            case R.id.liner_change:
                // Expanding shows all count cells, and collapsing restores the same six-cell cap
                // as bindData. The adapter is non-null only after bindData, so mHelpFreePay is set
                // whenever it is read here.
                if (isflag) {
                    mTv_check_more.setText("点击收起");
                    mImg_change.setBackgroundResource(R.drawable.up_go);
                    if (mHelpFreePayAdapter != null)
                        mHelpFreePayAdapter.setSize(mHelpFreePay.getCount());
                } else {
                    mTv_check_more.setText("查看更多");
                    mImg_change.setBackgroundResource(R.drawable.down_go);
                    if (mHelpFreePayAdapter != null){
                        if(mHelpFreePay.getCount()>6){
                            mHelpFreePayAdapter.setSize(6);
                        }else{
                            mHelpFreePayAdapter.setSize(mHelpFreePay.getCount());
                        }
                    }
                }
                isflag = !isflag;
                break;
            default:
                break;

        }
    }

    /**
     * Asks the user to confirm, then asks the server to open a new group for mHelpFreeGoodsId. On
     * success it reloads through autoRefresh, which calls initData with the same mID; on failure
     * it shows the server's error text.
     */
    public void againRegnment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loginOutDialog).setTitle("帮帮免费团").setMessage("是否参与该项目的帮帮免费拿活动?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //进行请求,重新开团后刷新
                dialog.dismiss();
                // 0 means no goods id has been bound yet, so the request is not sent.
                if(0 == mHelpFreeGoodsId ){
                    ToastUtils.s("帮帮免费团开团失败");
                    return;
                }
                Api.getShopServiceIml().AddOrder(MyApplication.Token, mHelpFreeGoodsId, HelpFreePayActivity.this, new ProgressSubscriber<>(true, HelpFreePayActivity.this, new SubscriberOnNextListener<AddOrderBean>() {
                    @Override
                    public void onNext(AddOrderBean addOrderBean) {
                        if (addOrderBean.isSuccess()) {
                            mRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                        } else {
                            ToastUtils.s("帮帮免费团开团失败 "+addOrderBean.getError());
                        }
                    }
                }));

            }
        });

        builder.create().show();
    }

    /**
     * Builds the booking popup on the first call only. Later calls show the same window again, so
     * its texts and listeners keep the resultBean from the first call, and the view inflated on
     * those later calls is not used.
     */
    private void showPopwindow(HelpFreePayBean.ResultBean resultBean) {


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_show_freehelp, null);
        if (mWindow != null) {
            // Dims the activity while the popup is up. The dismiss listener set on the first build
            // restores full opacity.
            backgroundAlpha(0.5f);
            mWindow.showAtLocation(mBtu_cut_price, Gravity.BOTTOM, 0, 0);

        } else {
            // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
            mWindow = new PopupWindow(view, -1, -2);
            //设置弹窗焦点可控制
            mWindow.setFocusable(true);
            //半透明背景
            ColorDrawable drawable = new ColorDrawable(0xb0000000);
            mWindow.setBackgroundDrawable(drawable);

            mWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            mWindow.showAtLocation(mBtu_cut_price, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);

            ImageView img_show = view.findViewById(R.id.img_show);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView tech_image = view.findViewById(R.id.tech_image);
            TextView tech_name = view.findViewById(R.id.tech_name);
            TextView tech_job = view.findViewById(R.id.tech_job);
            ImageLoader.loadRoundImage(this, QiNiuImageUtils.setUrl(resultBean.getGoodsImage(), 100, 100), img_show, 100, 100);
            tv_name.setText(resultBean.getGoodsName());

            ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(resultBean.getHeadImg(), 35, 35), tech_image, 35, 35);
            tech_name.setText(resultBean.getBusinessName());
            tech_job.setText(resultBean.getTitle());

            TextAddEditAndSelectView selectTime = view.findViewById(R.id.select_time);
            TextAddEditAndSelectView select_msg = view.findViewById(R.id.select_msg);
            TextView completeOrderBtn = view.findViewById(R.id.btu_complete_order);
            // One-element arrays let the anonymous listeners below write booking values that the
            // submit handler reads later. A local variable captured by an inner class can't be
            // reassigned.
            final String[] numValue = new String[1];
            final String[] timeValue = new String[1];
            final String[] genderValue = new String[1];
            final String[] nameValue = new String[1];

            selectTime.setTitleAndHint("预约时间　　", "请选择预约时间");
            select_msg.setTitleAndHint("预约人　　　", "");
            // The booker row and the time row both open the same booking dialog and store its
            // result in the same way.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookServiceDialogV2 dialog = new BookServiceDialogV2(HelpFreePayActivity.this
                            , resultBean.getBusinessId(), resultBean.getGoodsId());
                    dialog.show();
                    dialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                        @Override
                        public void bookMsg(String phoneNumberValue, String bookTimeValue, String gender, String name) {
                            // Each pick overwrites all four values, so a later choice replaces an
                            // earlier one.
                            selectTime.setContent(bookTimeValue);
                            select_msg.setVisibility(View.VISIBLE);
                            select_msg.setContent(name + "  " + phoneNumberValue);
                            numValue[0] = phoneNumberValue;
                            timeValue[0] = bookTimeValue;
                            genderValue[0] = gender;
                            nameValue[0] = name;
                        }
                    });

                }
            };

            select_msg.setOnClickListener(listener);
            selectTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookServiceDialogV2 dialog = new BookServiceDialogV2(HelpFreePayActivity.this
                            , resultBean.getBusinessId(), resultBean.getGoodsId());
                    dialog.show();
                    dialog.setBookServiceListener(new BookServiceDialogV2.BookServiceListener() {
                        @Override
                        public void bookMsg(String phoneNumberValue, String bookTimeValue, String gender, String name) {
                            selectTime.setContent(bookTimeValue);
                            select_msg.setVisibility(View.VISIBLE);
                            select_msg.setContent(name + "  " + phoneNumberValue);
                            numValue[0] = phoneNumberValue;
                            timeValue[0] = bookTimeValue;
                            genderValue[0] = gender;
                            nameValue[0] = name;
                        }
                    });
                }
            });
            // Submission needs phone, time and gender; the name is not checked. The popup closes
            // before the request is sent.
            completeOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //做判断,预约信息是否为空,
                    if (TextUtils.isEmpty(numValue[0]) || TextUtils.isEmpty(timeValue[0])  || TextUtils.isEmpty(genderValue[0])) {
                        ToastUtils.s("请选择预约信息!");
                    } else {
                        //提交免费订单
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.ProductId = resultBean.getGoodsId();
                        orderInfo.ProductNumber = 1;
                        mWindow.dismiss();

                        // Sends the free order with the captured booking values, and the progress
                        // subscriber uses the application context. A successful response with a
                        // positive result opens ArisanOrderDetailV2Activity with that value; any
                        // other response does nothing here.
                        Api.getShopServiceIml().FreeOrder(MyApplication.Token, resultBean.getGoodsId(), nameValue[0], numValue[0], genderValue[0], timeValue[0], HelpFreePayActivity.this, new ProgressSubscriber<ResultClearingBean>(true, MyApplication.getContext(), new SubscriberOnNextListener<ResultClearingBean>() {

                            @Override
                            public void onNext(ResultClearingBean resultClearingBean) {
                                if (resultClearingBean.isSuccess()) {
                                    if (resultClearingBean.getResult()>0) {
                                        ArisanOrderDetailV2Activity.startSelfActivity(HelpFreePayActivity.this,resultClearingBean.getResult(),0,true,false);
                                    }
                                }
                            }
                        }));
                    }
                }
            });
            mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is shown and 1 after it is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);
    }

    /**
     * Puts the id under the "mID" key that init reads back, where a missing key yields 0.
     */
    public static void start(Context context, int mId) {
        Intent intent = new Intent(context, HelpFreePayActivity.class);
        intent.putExtra("mID", mId);
        context.startActivity(intent);
    }

    /**
     * Cancels every stored timer but leaves the entries in the map. onDestroy calls it so no tick
     * or finish callback updates the views of a destroyed activity.
     */
    public void clearCountDownMap() {
        if (countDownMap != null) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer valueAt = countDownMap.get(countDownMap.keyAt(i));
                if (valueAt != null) {
                    valueAt.cancel();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCountDownMap();
    }

    //分享对话框
    private void showShareDialog() {
        // Needs loaded data, because the counts, money and image all come from mHelpFreePay.
        if (mHelpFreePay == null)
            return;
        // Passes the remaining slots from the payer list, count minus payCount, money as text, a
        // share link built from mID, and the goods image URL on the image host.
        ShareHelpFreeDialog dialog = new ShareHelpFreeDialog(this
                , mHelpFreePay.getCount()- mHelpFreePay.getPayList().size()
                ,mHelpFreePay.getCount() - mHelpFreePay.getPayCount()
                ,mHelpFreePay.getMoney()+""
                ,ShareConfig.MYHELP+mID
                ,"测试我们真感情的时候到了,快来帮帮我!"
                ,AppConfig.QINIU_HOST+mHelpFreePay.getGoodsImage()
                ,"我正在参加示例汇官方帮帮免费团,帮帮我");
        dialog.show();

        dialog.setClickListener(new ShareHelpFreeDialog.ClickListener() {
            @Override
            public void success() {
                ToastUtils.s("分享成功");
            }
        });
        // Width is set after show, once the dialog window exists, so the dialog spans the full
        // display width.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Stops whichever animation is running, so it serves both the pull refresh and the disabled
     * load-more.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        else if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadmore();
    }
}
