/*
 * Offers the same phone-plus-SMS-code login on the same layout, through the newer service calls.
 * The phone is prefilled from Hawk and then from SPUtils. SendSmsForLogin requests the code, and
 * SmsAuthenticate signs in with the push registration ID. On success,
 * UserLoginActivity.initLoginMessage handles the reply and then getUserInfo fetches the profile
 * with MyApplication.Token. The profile is cached in MyApplication and Hawk, and loginSuccess then
 * either notifies an open MainActivityV2 through EventBus or starts it.
 */
package com.example.meiyue.view.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.event.UserinfoEvent;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.ProxyLevelEvent;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class ForgetPWDActivityV2 extends BaseActivity implements View.OnClickListener {

    private EditText mUser_phone_et, mVnum_et;
    private Button mGet_vnum_btn, mNext_btn;
    /**
     * Kept so onDestroy can cancel the countdown before the button is gone.
     */
    private MyCountDownTimer mCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {

        initEvent();

        showSP();
    }

    private void initEvent() {

        mUser_phone_et = (EditText) findViewById(R.id.user_phone_et);
        // Appending "" turns a missing value into the text "null", which the next line rejects.
        String userPhone = Hawk.get("username") + "";
        if (!TextUtils.isEmpty(userPhone) && !userPhone.equals("null")) {
            mUser_phone_et.setText(userPhone);
            // Puts the cursor after the prefilled number.
            mUser_phone_et.setSelection(userPhone.length());
        }
        // The watcher is attached after the Hawk prefill, so that prefill does not run checkInfo;
        // the later setText in showSP does.
        mUser_phone_et.addTextChangedListener(watcher);
        mVnum_et = (EditText) findViewById(R.id.verification_num_et);
        mVnum_et.addTextChangedListener(watcher);

        mGet_vnum_btn = (Button) findViewById(R.id.get_VNum_btn);
        mNext_btn = (Button) findViewById(R.id.next_btn);
        mNext_btn.setOnClickListener(this);
        mGet_vnum_btn.setOnClickListener(this);
    }

    private void showSP() {

        // Runs after initEvent, so a number saved here replaces the Hawk prefill.
        String registerPhone = SPUtils.getString("UserPhone", "UserPhone");
        if (!TextUtils.isEmpty(registerPhone)) {
            mUser_phone_et.setText(registerPhone.toCharArray(), 0, registerPhone.length());
        }

    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads both fields rather than s, so the check always covers the whole form.
            checkInfo(mUser_phone_et.getText().toString().trim(), mVnum_et.getText().toString().trim());
        }
    };

    /**
     * 检查手机验证码
     */
    public void checkInfo(String phone, String verficationNum) {
        // Checks only lengths: an 11-character phone and a 6-character code after trimming enable
        // the next button.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(verficationNum) && verficationNum.toString().trim().length() == 6) {

            mNext_btn.setBackground(getResources().getDrawable(R.drawable.bg_register_btn));
            mNext_btn.setEnabled(true);

        } else {
            mNext_btn.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));
            mNext_btn.setEnabled(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Read once for both buttons. Validation uses the trimmed text, but the untrimmed text is
        // what gets sent.
        String phoneNumber = mUser_phone_et.getText().toString();
        switch (v.getId()) {
            case R.id.next_btn:
                if (NumberUtils.checkPhoneNum(phoneNumber.trim())) {
                    forgetPwd2My(phoneNumber);
                } else {
                    Toast.makeText(mContext, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.get_VNum_btn:
                final ForgetPWDActivityV2.MyCountDownTimer myCountDownTimer;
                // A new 60 s timer with 1 s ticks is built only for a code request.
                myCountDownTimer = new ForgetPWDActivityV2.MyCountDownTimer(60000, 1000);
                if (TextUtils.isEmpty(phoneNumber.trim())) {
                    Toast.makeText(mContext, "号码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (NumberUtils.checkPhoneNum(phoneNumber.trim())) {
                        myCountDownTimer.start();
                        // Stored so onDestroy can cancel the countdown.
                        mCountDownTimer = myCountDownTimer;
                        mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));
                        // onNext only shows the success toast; other outcomes are left to
                        // ProgressSubscriber.
                        Api.getUserServiceIml().SendSmsForLogin(phoneNumber, this, new ProgressSubscriber<NetBaseBeanV2>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                ToastUtils.s("验证码获取成功");
                            }
                        }));

                    } else {
                        Toast.makeText(mContext, "号码格式有误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 忘记密码验证confirm
     */
    private void forgetPwd2My(String phoneNumber) {

        // 防止验证码填错
        if (TextUtils.isEmpty(mVnum_et.getText().toString())) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tests the untrimmed length, unlike checkInfo.
        if (mVnum_et.getText().toString().length() < 6) {
            Toast.makeText(mContext, "请输入6位验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the two fixed "app" values, the push registration ID, the phone and the code as
        // typed.
        Api.getUserServiceIml().SmsAuthenticate("app","app", JPushInterface.getRegistrationID(this), phoneNumber, mVnum_et.getText().toString(),this,
                new ProgressSubscriber<LoginBeanV2>(this, new SubscriberOnNextListener<LoginBeanV2>() {
                    @Override
                    public void onNext(LoginBeanV2 loginBeanV2) {
                        // On failure the server's own error message is shown and the screen stays
                        // open.
                        if (loginBeanV2.isSuccess()) {
                            UserLoginActivity.initLoginMessage(loginBeanV2);
                            // Runs only after initLoginMessage, because the profile request sends
                            // MyApplication.Token.
                            getUserInfo();
                        } else {
                            ToastUtils.s(loginBeanV2.getError().getMessage());
                        }
                    }
                }));
    }

    private void getUserInfo() {
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this, new ProgressSubscriber<UserInfo>(false, null, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo mUserInfo) {
                if (mUserInfo.isSuccess()) {
                    // Caches the profile and copies its fields into Hawk; loginMessage later reads
                    // the "barcode" and "imToken" values.
                    MyApplication.getInstance().mUserInfo = mUserInfo;
                    Hawk.put("userid", mUserInfo.getResult().getId());
                    Hawk.put("imToken", mUserInfo.getResult().getImToken());
                    Hawk.put("barcode", mUserInfo.getResult().getBarcode());
                    Hawk.put("name", mUserInfo.getResult().getName());
                    Hawk.put("headImage", mUserInfo.getResult().getHeadImage());
                    Hawk.put("idCard", mUserInfo.getResult().getIdCard());
                    Hawk.put("superiorProxyId", mUserInfo.getResult().getSuperiorProxyId());
                    Hawk.put("proxyLevel", mUserInfo.getResult().getProxyLevel());
                    Hawk.put("vip", mUserInfo.getResult().isVip());
                    Hawk.put("wxUnionId", mUserInfo.getResult().getWxUnionId());
                    Toast.makeText(MyApplication.getContext(), "登陆成功", Toast.LENGTH_SHORT).show();
                    // Posted sticky, so subscribers that register later still receive it.
                    EventBus.getDefault().postSticky(new UserinfoEvent());

                    loginSuccess(mUserInfo);
                } else {
                    ToastUtils.s("获取用户资料失败,请返回重试!");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    public void loginSuccess(UserInfo mUserInfo) {
        // With MainActivityV2 already open, this screen posts a sticky MessageEvent and a
        // ProxyLevelEvent with the new level, then finishes back to it. Otherwise it starts
        // MainActivityV2 and returns RESULT_OK to its caller.
        if (ActivitiesManager.getInstance().isExist(MainActivityV2.class)) {
            EventBus.getDefault().postSticky(new MessageEvent<>(676));
            EventBus.getDefault().post(new ProxyLevelEvent(mUserInfo.getResult().getProxyLevel()));
            finish();
        } else {
            MainActivityV2.start(this);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Logs in to the NIM chat kit with the cached barcode as the account and imToken as the token.
     * It returns early when either value is empty.
     */
    private void loginMessage() {

        final String account = (String) Hawk.get("barcode");
        String token = (String) Hawk.get("imToken");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }

        LoginInfo info = new LoginInfo(account, token);

        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success it stores the login flags, the account for the UI kit and the current
                // unread-message count.
                Hawk.put("isShowImOut",false);
                NimUIKitImpl.setAccount(account);
                Hawk.put("isLoginNimUIKit", true);
                Hawk.put("uikitCount", NIMClient.getService(MsgService.class).getTotalUnreadCount());

            }


            @Override
            public void onFailed(int code) {
                ToastUtils.s("登陆失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.s("解析错误");
            }
        });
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
        // Stops ticks from updating the button after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    /*
     *获取验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division gives whole seconds, for example 12900 ms left shows "12s". The
            // button stays unclickable until onFinish.
            mGet_vnum_btn.setClickable(false);
            mGet_vnum_btn.setText(millisUntilFinished / 1000 + "s");

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Restores the label, the click handling and the background that onClick greyed out.
            mGet_vnum_btn.setText(getString(R.string.get_verification_num));
            mGet_vnum_btn.setClickable(true);
            mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_get_verification_num));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down the keyboard is hidden when KeyBoardUtils decides the touch fell outside
        // the focused field; the event is still passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {

                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
