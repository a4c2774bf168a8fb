/*
 * Lets a user who forgot the password sign in with the phone number and a 6-digit SMS code. Edits
 * to either field rerun checkInfo, which enables the next button only for an 11-character phone
 * and a 6-character code. The get-code button starts a 60 s countdown on itself and requests the
 * code. The next button submits the code; onNext stores the session and sets isSusseed, and
 * onCompleted, which runs after it, reports the push registration ID when possible and closes the
 * screen through openMain.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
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
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.UserBean;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

public class ForgetPWDActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Application context used for toasts and the IP lookup, so toasts do not hold on to this
     * activity.
     */
    private Context mContext;
    private EditText mUser_phone_et, mVnum_et;
    private Button mGet_vnum_btn, mNext_btn;
    /**
     * Read once in init and sent with both the code request and the verification call.
     */
    private String mIpAddress;
    /**
     * Holds the running countdown so a new code request can cancel the old one and onDestroy can
     * stop it before views go away.
     */
    private MyCountDownTimer mCountDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        mContext = MyApplication.getContext();
        mIpAddress = GetPhoneIP.getIPAddress(mContext);
        initEvent();

        // Must follow initEvent, because it writes into mUser_phone_et, which is null until
        // findViewById runs; that setText also fires the watcher.
        showSP();
    }

    private void initEvent() {

        mUser_phone_et = (EditText) findViewById(R.id.user_phone_et);
        // The same watcher is attached to both fields, so editing either one rechecks the whole
        // form.
        mUser_phone_et.addTextChangedListener(watcher);
        mVnum_et = (EditText) findViewById(R.id.verification_num_et);
        mVnum_et.addTextChangedListener(watcher);

        mGet_vnum_btn = (Button) findViewById(R.id.get_VNum_btn);
        mNext_btn = (Button) findViewById(R.id.next_btn);
        mNext_btn.setOnClickListener(this);
        mGet_vnum_btn.setOnClickListener(this);
    }

    private void showSP() {

        // Filled by the next-button click and by a successful login, so the last phone used is
        // prefilled here.
        String registerPhone = SPUtils.getString("UserPhone", "UserPhone");
        if (!TextUtils.isEmpty(registerPhone))
        {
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
            // Reads both fields instead of s, because s holds only the field that just changed.
            checkInfo(mUser_phone_et.getText().toString().trim(), mVnum_et.getText().toString().trim());
        }
    };

    /**
     * 检查手机验证码
     */
    public void checkInfo(String phone, String verficationNum) {
        // Only lengths are checked here: "13800000000" with "123456" enables the button, while a
        // 10-character phone disables it. Whether the phone is a valid number is checked on click
        // by NumberUtils.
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
        final MyCountDownTimer myCountDownTimer;
        // 60000 ms total with a tick every 1000 ms, so the button label counts down in whole
        // seconds for one minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        switch (v.getId()) {
            case R.id.next_btn:
                // The number is checked again, because the enabled state tests only its length.
                if (NumberUtils.checkPhoneNum(mUser_phone_et.getText().toString().trim())) {
                    // 记下手机号码,便于再次输入
                    SPUtils.putString("UserPhone", "UserPhone", mUser_phone_et.getText().toString().trim());
                    forgetPwd2My();
                } else {
                    Toast.makeText(mContext, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.get_VNum_btn:
                if (TextUtils.isEmpty(mUser_phone_et.getText().toString().trim())) {
                    Toast.makeText(mContext, "号码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (NumberUtils.checkPhoneNum(mUser_phone_et.getText().toString().trim()))
                    {
                        // The previous timer is cancelled before it is replaced, so two timers
                        // never write the button label at once.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        mCountDownTimer = myCountDownTimer;
                        myCountDownTimer.start();
                        // Greyed out at once; MyCountDownTimer.onFinish restores the normal
                        // background.
                        mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));

                        Api.getUserServiceIml().getForgetPwdValidCodeBySms(mUser_phone_et.getText().toString().trim(), mIpAddress, new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
                            @Override
                            public void onNext(NetBean netBean)
                            {
                                // The view model is matched as text: the first code means the SMS
                                // was sent, the second means the number must be registered first.
                                // An empty reply, or any other reply, shows the failure toast.
                                if (!TextUtils.isEmpty(netBean.getViewModel()) && netBean.getViewModel().contains("00000000"))
                                {
                                    Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();

                                } else if (!TextUtils.isEmpty(netBean.getViewModel()) && netBean.getViewModel().contains("00009701"))
                                {
                                    Toast.makeText(mContext, "请先注册该手机号", Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    Toast.makeText(mContext, "获取验证码失败", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }));


                    } else
                        {
                        Toast.makeText(mContext, "号码格式有误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Set only in onNext after a successful login, and read by onCompleted and openMain to decide
     * whether to close the screen.
     */
    boolean isSusseed = false;

    /**
     * 忘记密码验证confirm
     */
    private void forgetPwd2My() {

        // 防止验证码填错
        if (TextUtils.isEmpty(mVnum_et.getText().toString()))
        {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tests the untrimmed text, while checkInfo tests the trimmed one.
        if (mVnum_et.getText().toString().length() < 6)
        {
            Toast.makeText(mContext, "请输入6位验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String verifyCode = mVnum_et.getText().toString().trim();
        // Sends the code, the IP, the trimmed phone and the "unionid" intent extra, which is null
        // when the caller did not supply it.
        Api.getUserServiceIml().MemberLogonByMobile(verifyCode, mIpAddress, mUser_phone_et.getText().toString().trim(), getIntent().getStringExtra("unionid"),this, new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // onCompleted follows onNext, so the flag already reflects the reply; after a
                // failed login the screen stays open for another try.
                if (!isSusseed) {
                    return;
                }
                // 登录成功后先上报推送注册ID,再关闭页面
                String registrationID = JPushInterface.getRegistrationID(ForgetPWDActivity.this);
                // The ID is reported only when both it and the session token are non-empty;
                // otherwise the screen closes at once.
                if (!TextUtils.isEmpty(registrationID) && !TextUtils.isEmpty(MyApplication.Token)) {
                    Api.getUserServiceIml().UpdateState(0, MyApplication.Token, registrationID, ForgetPWDActivity.this, new ProgressSubscriber<NetBaseBean>(false, null, new SubscriberOnNextListener<NetBaseBean>() {
                        @Override
                        public void onNext(NetBaseBean netBaseBean) {
                            openMain();
                        }
                    }));
                } else {
                    openMain();
                }
            }

            @Override
            public void onNext(NetBean bean)
            {

                // Gson returns null for null input, which falls through to the final failure
                // toast.
                UserBean userBean = new Gson().fromJson(bean.getViewModel(), UserBean.class);
                if ((userBean != null) && (userBean.getErrCode().equals("00000000")))
                {
                    //获取回调传过来的参数
                    String name = userBean.getUserCode();
                    UserBean.ActionCodeBean b = userBean.getActionCode();
                    // Overwrites the saved phone with the user code from the reply.
                    SPUtils.putString("UserPhone", "UserPhone", name);
                    SPUtils.putString("userName", "userName", b.getMemberNickName());
                    SPUtils.putString("cityName", "cityName", b.getLastAssignCityName());
                    SPUtils.putInt("cityID", "cityID", b.getLastAssignCityId());
                    // The token is stored Base64-encoded in a preferences file named after the
                    // user code.
                    SPUtils.putString(name, "token", Base64Utils.encodeToString(b.getMemberToken()));
                    Hawk.put("USER_NAME", b.getMemberNickName());
                    Hawk.put("USER_MEMBERCODE", b.getMemberCode());
                    isSusseed = true;
                    // Kept in memory for onCompleted, which sends it with the registration ID.
                    MyApplication.Token = b.getMemberToken();
                    Hawk.put("user_id", b.AppUserId);
                    SPUtils.putBoolean("logined", "logined", true);
                    Hawk.put("is_login", true);//登陆成功的标识
                } else if ((userBean != null) && (userBean.getErrCode().equals("00009707")))
                {
                    Toast.makeText(ForgetPWDActivity.this, "验证码填写错误", Toast.LENGTH_SHORT).show();
                } else
                {
                    Toast.makeText(ForgetPWDActivity.this, "认证失败,请重新获取验证码", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    private void openMain() {
        // Checked again because the UpdateState callback can also reach this method.
        if (isSusseed)
        {
            setResult(RESULT_OK);
            finish();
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
        // Stops ticks from touching the button after the activity is destroyed.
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

            // Integer division shows whole seconds: 45300 ms left gives "45s". The button stays
            // unclickable for the whole countdown.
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
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // On touch-down the keyboard is hidden when KeyBoardUtils decides the touch fell outside
        // the focused input. super is always called, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev))
            {

                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
