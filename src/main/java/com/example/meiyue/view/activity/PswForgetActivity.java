/*
 * Resets the password for a phone number passed in the launching intent; the phone field is filled
 * from it and locked. The code button checks the number, starts a 60-second countdown that locks
 * the button, and asks the server to send an SMS code. A failed send stops the countdown and
 * restores the button. The next button checks the number, stores it, validates the new password,
 * its confirmation and the code, then calls ForgotPassword and closes the screen on success.
 * mSmsTimer holds the countdown started by the code button so that a failed send and onDestroy can
 * stop it.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.short_video.ToastUtils;

/**
 * Describe:忘记密码界面
 */
public class PswForgetActivity extends BaseActivity implements View.OnClickListener {

    private EditText mVnum_et, mUser_phone_et;
    private Button   mGet_vnum_btn;
    private Button   mNext_btn;
    private EditText mUser_new_pws,mUser_comfirm_pws;
    boolean isSusseed = false;
    /**
     * Null until the code button first starts a countdown.
     */
    private MyCountDownTimer mSmsTimer;

    @Override
    protected void init() {
        initEvent();
    }

    private void initEvent() {
        mUser_phone_et = (EditText) findViewById(R.id.user_phone_et);
        mVnum_et = (EditText) findViewById(R.id.verification_num_et);
        mGet_vnum_btn = (Button) findViewById(R.id.get_VNum_btn);
        mNext_btn = (Button) findViewById(R.id.next_btn);

        mNext_btn.setOnClickListener(this);
        mGet_vnum_btn.setOnClickListener(this);
        mUser_new_pws = (EditText) findViewById(R.id.user_new_pws);
        mUser_comfirm_pws = (EditText) findViewById(R.id.user_comfirm_pws);
        mUser_phone_et.setEnabled(false);
        // The string concatenation means a missing "phone" extra shows the text "null" instead of
        // an empty field.
        mUser_phone_et.setText(""+getIntent().getStringExtra("phone"));
    }

    //开启页面
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, PswForgetActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // A new timer is built on every click, but only the code-button branch stores and starts
        // it. 60000 ms with 1000 ms ticks counts down from about 59 s.
        MyCountDownTimer mCountDownTimer = new MyCountDownTimer(60000, 1000);
        switch (v.getId()) {
            case R.id.get_VNum_btn:
                if (TextUtils.isEmpty(mUser_phone_et.getText().toString().trim())) {
                    Toast.makeText(mContext, "号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NumberUtils.checkPhoneNum(mUser_phone_et.getText().toString())) {
                    // The countdown starts before the request, so the button is locked while it
                    // runs. A failed send ends the countdown and unlocks the button.
                    mSmsTimer = mCountDownTimer;
                    mCountDownTimer.start();
                    // Switch to the locked look; onFinish switches back to the normal background.
                    mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));
                    Api.getShopServiceIml().SendSmsForForgotPassword(MyApplication.Token,
                            mUser_phone_et.getText().toString(),
                            new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 o) {
                                    // Only failure is handled here; on success the countdown keeps
                                    // running and the button stays locked until it ends.
                                    if (!o.isSuccess()) {
                                        ToastUtils.l(PswForgetActivity.this, "验证码发送失败");
                                        mSmsTimer.cancel();
                                        // cancel stops the ticks but does not call onFinish, so it
                                        // is called directly to restore the text, clickability and
                                        // background.
                                        mSmsTimer.onFinish();
                                    }
                                }
                            }));
                } else {
                    Toast.makeText(mContext, "号码格式有误", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.next_btn:
                // The phone is checked and saved before any password check, so it is stored even
                // when a later check stops the request.
                if (NumberUtils.checkPhoneNum(mUser_phone_et.getText().toString().trim())) {
                    //保存手机号码
                    SPUtils.putString("UserPhone", "UserPhone", mUser_phone_et.getText().toString().trim());
                    forgetPwd2My();
                } else {
                    Toast.makeText(mContext, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //忘记 密码的实现接口
    private void forgetPwd2My() {

        // Checks run in order and the first failure stops: new password, confirmation, match, code
        // present, code length.
        if (TextUtils.isEmpty(mUser_new_pws.getText().toString())) {
            ToastUtils.s("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(mUser_comfirm_pws.getText().toString())) {
            ToastUtils.s("请确认密码");
            return;
        }

        if (!mUser_new_pws.getText().toString().equals(mUser_comfirm_pws.getText().toString())) {
            Toast.makeText(this, "密码不一致,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mVnum_et.getText().toString())) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Only a minimum of 6 characters is enforced; a longer code is still sent.
            if (mVnum_et.getText().toString().length() < 6) {
                Toast.makeText(mContext, "请输入6位验证码", Toast.LENGTH_SHORT).show();
                return;
            } else {

                Api.getShopServiceIml().ForgotPassword(MyApplication.Token,
                        mUser_phone_et.getText().toString(),
                        mVnum_et.getText().toString().trim(),
                        mUser_new_pws.getText().toString(),
                        this,
                        new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 o) {
                                if (o.isSuccess()) {
                                    ToastUtils.l(PswForgetActivity.this, "密码修改成功");
                                    // The screen closes only on success; on failure the entered
                                    // values stay for another try.
                                    finish();
                                } else {
                                    ToastUtils.l(PswForgetActivity.this, "密码修改失败");
                                }
                            }
                        }));
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stopped here so that no tick or finish callback updates the button after the screen is
        // destroyed.
        if (mSmsTimer != null) {
            mSmsTimer.cancel();
        }
        super.onDestroy();
    }

    //计时器
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so the button stays locked for the whole countdown. For example,
            // 58999 ms left shows "58s" through integer division.
            mGet_vnum_btn.setClickable(false);
            mGet_vnum_btn.setText(millisUntilFinished / 1000 + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Runs at the natural end of the countdown or when called directly after a failed
            // send.
            mGet_vnum_btn.setText(getString(R.string.get_verification_num));
            mGet_vnum_btn.setClickable(true);
            mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_get_verification_num));
        }
    }


    /**
     * 点击其他位置，收回软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked; the keyboard hides when isShouldHideInput decides so for
        // the focused view. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivyt_psw_forget;
    }
}
