/*
 * Screen where a member asks to withdraw an available balance to a chosen bank card. init binds
 * the views, reads the member token and the device IP, and then loads the withdrawal summary and
 * the saved bank cards. Choosing a card in the adapter stores its number and last four digits.
 * Those last four digits must exist before an SMS code can be requested. Submitting checks the
 * amount against the loaded available balance, then sends the amount, card number and code in one
 * request. Every request passes the same mMemberToken and mIpAddress that init resolved.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ApplyPresentaBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.WithdrawalistBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ApplyPresentationAdapter;
import com.example.meiyue.widget.CashierInputFilter;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;

public class ApplyPresentationActivity extends BaseActivity implements ApplyPresentationAdapter.OnItemClickListener, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_presentation;
    }
    private TextView mTv_can_presented, mTv_replace_presented, mTv_already_presented;
    private RecyclerView mRv_apply_presentation;
    private EditText mEt_amount_cash, mEt_password, mEt_verification_code;
    private Button mBtu_get_verification, mBtu_sumbit;
    private ApplyPresentationAdapter mApplyPresentationAdapter;
    private HeadView mHead_view;
    /**
     * Created in initBind and started on each accepted code request. It runs 60 seconds, and the
     * button stays unclickable while it runs.
     */
    private MyCountDownTimer mMyCountDownTimer;
    private String mMemberToken;
    private String mIpAddress;
    private String mBankNum;
    /**
     * Available balance as text from the summary request. It stays null until that request
     * succeeds, and submit refuses any amount while it is null.
     */
    private String mCanWithdraw;
    /**
     * Last four digits of the selected card, sent with the SMS request. It stays null until a card
     * of at least four characters is picked.
     */
    private String mStrsub;

    @Override
    protected void init() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTv_can_presented = (TextView) findViewById(R.id.tv_can_presented);
        mTv_replace_presented = (TextView) findViewById(R.id.tv_replace_presented);
        mTv_already_presented = (TextView) findViewById(R.id.tv_already_presented);
        mRv_apply_presentation = (RecyclerView) findViewById(R.id.rv_apply_presentation);
        mEt_amount_cash = (EditText) findViewById(R.id.et_amount_cash);
        mEt_password = (EditText) findViewById(R.id.et_password);
        mEt_verification_code = (EditText) findViewById(R.id.et_verification_code);
        mBtu_get_verification = (Button) findViewById(R.id.btu_get_verification);
        mBtu_sumbit = (Button) findViewById(R.id.btu_sumbit);
        mHead_view = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        mRv_apply_presentation.setLayoutManager(new LinearLayoutManager(this));
        mApplyPresentationAdapter = new ApplyPresentationAdapter(this);
        mRv_apply_presentation.setAdapter(mApplyPresentationAdapter);
        // The stored phone number is the key under which the token is saved, so the token lookup
        // needs it first. The stored token is Base64 text and is decoded before use.
        String UserPhone = SPUtils.getString("UserPhone", "UserPhone");
        String s = SPUtils.getString(UserPhone, "token");
        mMemberToken = Base64Utils.decodeToString(s);
        mIpAddress = GetPhoneIP.getIPAddress(this);
        // Keeps the amount field to the input the filter allows, which the Double parsing on
        // submit relies on.
        InputFilter[] filters = {new CashierInputFilter()};
        mEt_amount_cash.setFilters(filters);
        // The listeners are wired before the requests start, so the adapter's click listener is
        // already set when the card list arrives.
        initEvent();
        initRequstWithdraw();
        initBind();

    }

    private void initRequstWithdraw() {
        // Fetches the first page of 10 withdrawal records. Only the three summary totals are shown
        // here; any error code leaves the labels and mCanWithdraw unchanged.
        Api.getShopServiceIml().GetGetWithdrawByPage(mMemberToken, mIpAddress, 1, 10, null,
                new ProgressSubscriber(false, mContext, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean netBean) {
                        WithdrawalistBean withdrawalistBean = new Gson().fromJson(netBean.getViewModel(), WithdrawalistBean.class);
                        // Only the error code "00000000" is treated as success, both here and in
                        // the card request below.
                        if ((withdrawalistBean != null) && ("00000000".equals(withdrawalistBean.getErrCode()))) {
                            mCanWithdraw = String.valueOf(withdrawalistBean.getCanWithdraw());
                            String waitWithdraw = String.valueOf(withdrawalistBean.getWaitWithdraw());
                            String hasWithdraw = String.valueOf(withdrawalistBean.getHasWithdraw());
                            mTv_can_presented.setText("￥ " + mCanWithdraw);
                            mTv_replace_presented.setText("￥ " + waitWithdraw);
                            mTv_already_presented.setText("￥ " + hasWithdraw);
                        }
                    }
                }));
        Api.getShopServiceIml().GetBankCard(mMemberToken, mIpAddress, new ProgressSubscriber(false, this,
                new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean netBean) {
                        ApplyPresentaBean applyPresentaBean = new Gson().fromJson(netBean.getViewModel(), ApplyPresentaBean.class);
                        if ((applyPresentaBean != null) && ("00000000".equals(applyPresentaBean.getErrCode()))) {
                            if (applyPresentaBean.getJsonData() != null) {
                                if (applyPresentaBean.getJsonData() != null && applyPresentaBean.getJsonData().size() > 0) {
                                    // The adapter is only filled with a non-empty card list, so an
                                    // empty result leaves it empty and mStrsub stays null.
                                    mApplyPresentationAdapter.setData(applyPresentaBean.getJsonData());
                                }


                            }
                        }

                    }
                }));
    }

    private void requestApplyPresenta() {
        Api.getShopServiceIml().
                GetInsertWithdraw(mMemberToken, mIpAddress, mEt_amount_cash.getText().toString(), null,
                        mBankNum, mEt_verification_code.getText().toString(),
                        new ProgressSubscriber(false, this,
                                new SubscriberOnNextListener<NetBaseBean>() {
                                    @Override
                                    public void onNext(NetBaseBean netBaseBean) {
                                        // Either result only shows a toast; the screen stays open
                                        // and the summary is not reloaded.
                                        if ("00000000".equals(netBaseBean.getStatus())) {
                                            Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();

                                        } else {
                                            Toast.makeText(mContext, "申请失败", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                }));


    }

    private void initBind() {
        mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    private void initEvent() {
        mBtu_get_verification.setOnClickListener(this);
        mBtu_sumbit.setOnClickListener(this);
        mApplyPresentationAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btu_get_verification:
                // The countdown starts and the button greys out before the SMS reply arrives, so a
                // failed send still locks the button for the full 60 seconds.
                if (null != mStrsub) {
                    mMyCountDownTimer.start();
                    mBtu_get_verification.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));
                    Api.getShopServiceIml().GetWithdrawSendSms
                            (mMemberToken, mIpAddress, mStrsub, new ProgressSubscriber(false, this,
                                    new SubscriberOnNextListener<NetBaseBean>() {
                                        @Override
                                        public void onNext(NetBaseBean netBaseBean) {
                                            if (!"00000000".equals(netBaseBean.getStatus())) {
                                                Toast.makeText(mContext, "验证码获取失败", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }));
                } else {
                    Toast.makeText(mContext, "请选择开户行", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btu_sumbit:
                if (!TextUtils.isEmpty(mEt_amount_cash.getText().toString()) &&
                        !TextUtils.isEmpty(mEt_password.getText().toString()) &&
                        !TextUtils.isEmpty(mEt_verification_code.getText().toString())) {
                    // Parses both texts as doubles. An amount equal to the available balance
                    // passes this check; only a larger one, or a missing balance, is rejected.
                    if (mCanWithdraw == null || Double.valueOf(mCanWithdraw) < Double.valueOf(mEt_amount_cash.getText().toString())) {
                        Toast.makeText(mContext, "提现金额必须小于可提现金额", Toast.LENGTH_SHORT).show();
                    } else {
                        requestApplyPresenta();
                    }

                } else {
                    Toast.makeText(mContext, "提现金额，密码或者验证码不能为空", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // screen is gone.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public static void startSelfActivity(Context context, String SchoolNo) {
        Intent intent = new Intent(context, ApplyPresentationActivity.class);
        intent.putExtra("SchoolNo", SchoolNo);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked. The event is always handed on, so hiding the keyboard does
        // not consume the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick, which keeps the button locked through the whole countdown.
            // The text shows whole seconds left: 59999 ms gives "59s".
            mBtu_get_verification.setClickable(false);
            mBtu_get_verification.setText((millisUntilFinished / 1000) + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Restores the label, clickability and normal background that the code request
            // changed.
            mBtu_get_verification.setText(getString(R.string.get_verification_num));
            mBtu_get_verification.setClickable(true);
            mBtu_get_verification.setBackground(getResources().getDrawable(R.drawable.bg_get_verification_num));
        }

    }


    @Override
    public void onItemClick(String bankCard) {
        // The full number is kept for the withdrawal request even when it is shorter than 4
        // characters. In that case mStrsub keeps its previous value.
        mBankNum = bankCard;
        if (bankCard.length() >= 4) {
            // Takes the final four characters: "6222000012345678" gives "5678".
            mStrsub = bankCard.substring(bankCard.length() - 4, bankCard.length());
        }


    }
}
