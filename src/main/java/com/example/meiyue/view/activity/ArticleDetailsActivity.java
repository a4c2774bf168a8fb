/*
 * Shows the details of one refund request and lets the user cancel a pending request or reapply
 * after a rejection. A refund fragment starts it through startSelfActivity, passing a serialized
 * order and its list position. initChildView reads these extras, fills the views in bindView
 * according to the apply state, and then starts a countdown to the request's end time. A
 * background thread posts a message every second to timeHandler, which steps the shared day, hour,
 * minute and second fields on the main thread until they reach zero. Cancel and reapply both call
 * the shop API, and on the success status they return result code 2 to the fragment and finish.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseNormalActivity;
import com.example.meiyue.modle.net.bean.CancelRefundBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RefundOrderFragmentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.presenter.RefundOrderFragmentPresenterIml;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.dialogg.ReturnRefreshDialog;
import com.example.meiyue.view.fragment.RefundOrderFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;

/**
 * Receives NetBean data from the presenter built in getPresenter, and handles clicks only from the
 * single action button.
 */
public class ArticleDetailsActivity extends BaseNormalActivity<NetBean> implements View.OnClickListener {



    private TextView mTv_artcle_state;
    private TextView mTv_artcle_time;
    private TextView mTv_article_message;
    private ImageView mImg_article;
    private TextView mTv_article_course;
    private TextView mTv_artice_name;
    private Button mBtu_article;
    private TextView mTv_artcle_reasons;
    private TextView mTv_artcle_money;
    private TextView mTv_artcle_applytime;
    private TextView mTv_artcle_number;
    private RelativeLayout mRelat_article;
    private TextView mTv_artcle_order;
    /**
     * The remaining countdown, split into days, hours, minutes and seconds. autoCheckTime sets
     * these fields, computeTime decrements them, and timeHandler reads them to build the display.
     */
    private long mDay;
    private long mHour;
    private long mMin;
    private long mS;
    /**
     * Controls both the ticker thread's loop and whether timeHandler acts on a tick. Once it is
     * false, it is never set back to true.
     */
    private boolean isRun = true;
    private long mSecond = 0;
    private RefundOrderFragmentBean.OrderDTOsBean mDatabean;
    private RefundOrderFragmentPresenterIml mPresenterIml;
    /**
     * Index of this order in the fragment's list, used to pick the refreshed order in
     * bindDataToView.
     */
    private int mPostion;
    private RefundOrderFragmentBean.OrderDTOsBean.ProductsBean mProductsBean;
    /**
     * Set only for a pending request (apply state 0). Otherwise it stays null.
     */
    private String mEndTime;

    @Override
    protected int getChildView() {
        return R.layout.activity_article_details;
    }

    /**
     * Created on the main thread, so it binds to the main looper and its ticks may touch views.
     */
    private Handler timeHandler = new Handler() {
        private String mMHourStr;
        private String mMinStr;
        private String mSStr;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The isRun check drops ticks that were already queued or still being sent after the
            // countdown stopped or the activity was destroyed.
            if (msg.what == 1 && isRun) {
                computeTime();
                // Pads each unit to two digits, so an hour value of 7 is shown as "07".
                if (mHour < 10) {
                    mMHourStr = "0" + mHour;
                }else{
                    mMHourStr = String.valueOf(mHour);
                }
                if (mMin < 10) {
                    mMinStr = "0" + mMin;
                }else{
                    mMinStr = String.valueOf(mMin);
                }
                if (mS < 10) {
                    mSStr = "0" + mS;
                }else{
                    mSStr = String.valueOf(mS);
                }
                mTv_artcle_time.setText("还剩" + (mDay) + "天" + (mMHourStr) + "小时" + (mMinStr) + "分" + (mSStr) + "秒");
                // The text is set before this check, so the display shows 0天00小时00分00秒 before the
                // refresh dialog appears. The mDay < 0 branch covers a countdown that was already
                // past zero.
                if ((mDay <= 0 && mHour == 0 && mMin == 0 && mS == 0) || mDay < 0) {
                    isRun = false;
                    showDialogTime();
                }
            }
        }
    };
    /**
     * The extra keys must match the ones read in initChildView. Starting from the fragment sends
     * the result to that fragment's onActivityResult with request code 500.
     */
    public static void startSelfActivity(RefundOrderFragment mqRefundOrderFragment, RefundOrderFragmentBean.OrderDTOsBean orderDTOsBean,
                                          FragmentActivity activity, int position) {
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);

        intent.putExtra("databean",orderDTOsBean);
        intent.putExtra("postion",position);
        mqRefundOrderFragment.startActivityForResult(intent, 500);

    }
    /**
     * Confirming the dialog finishes without calling setResult, so the caller gets no result code
     * 2 on this path.
     */
    private void showDialogTime() {
        mTv_artcle_time.setText("请刷新界面");
        final ReturnRefreshDialog normalDialog = new ReturnRefreshDialog(ArticleDetailsActivity.this);
        normalDialog.show();
        normalDialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Each loop sleeps one second and then posts what = 1. The loop checks isRun only between
     * sleeps, so one extra message can arrive after a stop, and timeHandler ignores it.
     */
    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * 倒计时计算
     */
    private void computeTime() {
        // Subtracts one second, borrowing from each larger unit when a smaller unit would go below
        // zero. For example, 1 day 0:00:00 becomes 0 days 23:59:59. At 0 days 0:00:00 the day
        // value drops to -1, which the handler's mDay < 0 check catches.
        if ((mS) - 1 < 0) {
            if ((mMin) - 1 < 0) {
                if (mHour - 1 < 0) {
                    mDay = mDay - 1;
                    mHour = 23;
                } else {
                    mHour = ((mHour) - 1);
                }
                mMin = 59;
            } else {
                mMin = ((mMin) - 1);
            }
            mS = 59;
        } else {
            mS = ((mS) - 1);
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mSuperHead.setVisibility(View.VISIBLE);
        mSuperHead.CenterText.setText("退款详情");
        mTv_artcle_state = ((TextView) findViewById(R.id.tv_artcle_state));
        mTv_artcle_time = ((TextView) findViewById(R.id.tv_artcle_time));
        mTv_article_message = ((TextView) findViewById(R.id.tv_article_message));
        mImg_article = ((ImageView) findViewById(R.id.img_article));
        mTv_article_course = ((TextView) findViewById(R.id.tv_article_course));
        mTv_artice_name = ((TextView) findViewById(R.id.tv_artice_name));
        mBtu_article = ((Button) findViewById(R.id.btu_article));
        mTv_artcle_reasons = ((TextView) findViewById(R.id.tv_artcle_reasons));
        mTv_artcle_money = ((TextView) findViewById(R.id.tv_artcle_money));
        mTv_artcle_applytime = ((TextView) findViewById(R.id.tv_artcle_applytime));
        mTv_artcle_number = ((TextView) findViewById(R.id.tv_artcle_number));
        mRelat_article = ((RelativeLayout) findViewById(R.id.relat_article));
        mTv_artcle_order = ((TextView) findViewById(R.id.tv_artcle_order));

        // Only the first product of the order is displayed.
        mDatabean = ((RefundOrderFragmentBean.OrderDTOsBean) getIntent().getSerializableExtra("databean"));
        mProductsBean = mDatabean.getProducts().get(0);
        mPostion = getIntent().getIntExtra("postion", 0);

        ImageLoader.loadImage(this,mProductsBean.getVideoPictureUrl(),mImg_article,140,95);

        // bindView must run before autoCheckTime, because it sets mEndTime for a pending request.
        bindView();

        autoCheckTime();
        initEvent();


    }

    private void autoCheckTime() {
        // Formatting the current time to whole seconds and parsing it back drops the milliseconds,
        // so the difference is computed in whole seconds. This assumes mEndTime also uses the
        // yyyy/MM/dd HH:mm:ss pattern.
        String nowTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(nowTime);

            //算出时间差
            long diff = simpleDateFormat.parse(mEndTime).getTime() - date.getTime();

            // Each unit is what remains after the larger units are taken off. For example, diff =
            // 90061000 gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061 -
            // 86400 - 3600 - 60 = 1 second.
            mDay = diff / 86400000L;
            mHour = diff / 3600000L - mDay * 24;
            mMin = diff / 60000L - mDay * 24 * 60 - mHour * 60;
            mS = diff / 1000L - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMin * 60;
            // Integer division truncates toward zero, so a time only slightly past the end shows
            // up here as a negative second count. For example, diff = -5000 gives 0 days, 0 hours,
            // 0 minutes and -5 seconds.
            if (mDay < 0 || mHour < 0 || mMin < 0 || mS < 0) {
                isRun = false;
                showDialogTime();
            }
            // This is also reached after an expired check, but isRun is then false, so the
            // thread's loop exits without posting.
            startRun();
        } catch (Exception e) {
            Log.e("异常补货", e.toString());
        }
    }

    public void initEvent() {
        mBtu_article.setOnClickListener(this);
    }

    /**
     * The apply state selects the layout: 0 is pending (cancel button and countdown area), 1 is
     * refunded (no button), and 2 is rejected (reapply button and reject reason). Any other value
     * leaves these views as they were.
     */
    private void bindView() {
        mTv_article_course.setText(mProductsBean.getProductName());
        mTv_artice_name.setText(mProductsBean.getDoctorName());
        mTv_artcle_money.setText("￥" + String.valueOf(mDatabean.getApplyRefundDTO().getRefundAmount()));
        mTv_artcle_number.setText(mDatabean.getApplyRefundDTO().getOrderNo());
        mTv_artcle_applytime.setText(mDatabean.getApplyRefundDTO().getCreateTime());
        mTv_artcle_reasons.setText(mDatabean.getApplyRefundDTO().getRefundReason());
        int applyState = mDatabean.getApplyRefundDTO().getApplyState();

        if (applyState == 0) {
            mBtu_article.setVisibility(View.VISIBLE);
            mBtu_article.setText("取消申请");
            mTv_artcle_order.setVisibility(View.GONE);
            mRelat_article.setVisibility(View.VISIBLE);
            mTv_article_message.setText("您已成功发起退款申请，请耐心等待系统处理(" + mDatabean.getApplyRefundDTO().getDescription() + ")");

            mEndTime = mDatabean.getApplyRefundDTO().getEndTime();

        } else if (applyState == 1) {
            mBtu_article.setVisibility(View.GONE);
            mTv_artcle_order.setText("退款成功");
            mTv_artcle_order.setVisibility(View.VISIBLE);

            mRelat_article.setVisibility(View.GONE);
            // The button is hidden here, and this text matches neither branch in onClick, so it
            // triggers nothing.
            mBtu_article.setText("申请成功");
            mTv_article_message.setText("已成功退款("+mDatabean.getApplyRefundDTO().getDescription()+")");

        } else if (applyState == 2) {

            mTv_article_message.setText("拒绝理由 : "+mDatabean.getApplyRefundDTO().getRejectReason());

            mBtu_article.setVisibility(View.VISIBLE);
            mTv_artcle_order.setText("申请退款被拒绝");
            mTv_artcle_order.setVisibility(View.VISIBLE);

            mRelat_article.setVisibility(View.GONE);
            mBtu_article.setText("重新申请");
        }
    }

    @Override
    public void onClick(View view) {

        // The action depends on the button text that bindView set, not on the state field.
        switch (view.getId()) {
            case R.id.btu_article:
                if ("取消申请".equals(mBtu_article.getText())) {

                    showNormalDialog();
                } else if ("重新申请".equals(mBtu_article.getText())) {

                    showStartDialog();
                }

        }
    }

    private void showStartDialog() {
        final ReapplyDialog normalDialog = new ReapplyDialog(ArticleDetailsActivity.this);
        normalDialog.show();
        normalDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalDialog.dismiss();
            }
        });
        normalDialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read from preferences using the stored user name and
                // Base64-decoded. It is sent along with the device IP address and the refund
                // request id.
                String userName = SPUtils.getString("UserPhone", "UserPhone");
                String encodeToString = Base64Utils.decodeToString(SPUtils.getString(userName, "token"));
                String address = GetPhoneIP.getIPAddress(ArticleDetailsActivity.this);
                // The request is sent and the dialog is dismissed at once, without waiting for the
                // response. Errors show a short message.
                Api.getShopServiceIml().GetAgainRefund(encodeToString, address, String.valueOf(mDatabean.getApplyRefundDTO().getId()), new Subscriber<CancelRefundBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getContext(), "重新申请不成功，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CancelRefundBean cancelRefundBean) {
                        // Only the status "00000000" counts as success. Result code 2 tells the
                        // fragment to react, and finish closes this screen.
                        if ("00000000".equals(cancelRefundBean.getStatus())) {

                            Intent intent = new Intent();
                            setResult(2, intent);

                            finish();

                        } else {
                            Toast.makeText(MyApplication.getContext(), "重新申请不成功，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                normalDialog.dismiss();
            }
        });
    }

    private void showNormalDialog() {

        final CustomDialog normalDialog = new CustomDialog(ArticleDetailsActivity.this);

        normalDialog.show();
        normalDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalDialog.dismiss();
            }
        });
        normalDialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = SPUtils.getString("UserPhone", "UserPhone");
                String encodeToString = Base64Utils.decodeToString(SPUtils.getString(userName, "token"));
                String address = GetPhoneIP.getIPAddress(ArticleDetailsActivity.this);
                // This follows the same flow as reapplying, but calls the cancel endpoint. The
                // dialog closes right away and the outcome arrives later through the subscriber.
                Api.getShopServiceIml().GetCancelRefund(encodeToString, address, String.valueOf(mDatabean.getApplyRefundDTO().getId()), new Subscriber<CancelRefundBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getContext(), "取消申请不成功，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CancelRefundBean cancelRefundBean) {
                        if ("00000000".equals(cancelRefundBean.getStatus())) {

                            Intent intent = new Intent();
                            setResult(2, intent);

                            finish();

                        } else {
                            Toast.makeText(MyApplication.getContext(), "取消申请不成功，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                normalDialog.dismiss();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter is built with the same token and IP address as the API calls. The "refund"
        // argument selects which order list it loads.
        String userName = SPUtils.getString("UserPhone", "UserPhone");
        String encodeToString = Base64Utils.decodeToString(SPUtils.getString(userName, "token"));
        String address = GetPhoneIP.getIPAddress(this);
        mPresenterIml = new RefundOrderFragmentPresenterIml(this, encodeToString, address, "refund", this);
        return mPresenterIml;

    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Parses the view model JSON into the same bean type the fragment uses. A null result ends
        // the method without changing anything.
        RefundOrderFragmentBean refundOrderFragmentBean = new Gson().fromJson(netBean.getViewModel(), RefundOrderFragmentBean.class);
        if (refundOrderFragmentBean == null) {
            return;
        }
        Log.e("dfsdf", refundOrderFragmentBean.getErrCode());
        if ("00000000".equals(refundOrderFragmentBean.getErrCode())) {
            if (refundOrderFragmentBean.getOrderDTOs() != null && refundOrderFragmentBean.getOrderDTOs().size() > 0) {
                // Replaces the current order with the refreshed one at the same list position and
                // rebinds the views. The countdown is not recomputed here.
                mDatabean = refundOrderFragmentBean.getOrderDTOs().get(mPostion);
                bindView();
            }
        }

    }

    @Override
    public void bindMoreDataToView(NetBean dataList) {
    }
    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Clearing isRun ends the ticker loop. Removing all callbacks and messages drops any ticks
        // already queued, so none reach the views after destruction.
        isRun = false;
        timeHandler.removeCallbacksAndMessages(null);

    }

}
