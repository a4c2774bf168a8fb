/*
 * Binds a new phone number to the signed-in account in two steps. The SMS button checks the
 * entered number, starts a 60-second MyCountDownTimer that locks the button, and asks
 * SendSmsForChangePhoneNum for a code. The commit button needs both fields filled and a number
 * that passes NumberUtils.checkPhoneNum, then asks for confirmation in a ReapplyDialog before
 * requestMessage sends the number and code to ChangePhoneNum. Both requests carry
 * MyApplication.Token, and the last started timer is kept so onDestroy can cancel it.
 */
package com.example.meiyue.view.activity;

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
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.short_video.ToastUtils;

/**
 * desc:新的手机号绑定账号
 */
public class BindingCellPhoneActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Button that requests the SMS code; MyCountDownTimer makes it unclickable and shows the
     * remaining seconds until the countdown ends.
     */
    private Button mGet_vnum_btn;
    /**
     * Holds the new phone number: its text is what checkPhoneNum validates and what both requests
     * send.
     */
    private EditText mEt_new_pwd;
    private Button mBtn_commit;
    private EditText mEt_sms_code;
    /**
     * Set only when the SMS branch starts a countdown, so it stays null until then, and onDestroy
     * checks for that.
     */
    private MyCountDownTimer mCountDownTimer;

    @Override
    protected void init() {
        mGet_vnum_btn = findViewById(R.id.get_VNum_btn);
        mEt_new_pwd = findViewById(R.id.et_new_pwd);
        mBtn_commit = findViewById( R.id.btn_commit);
        mEt_sms_code = findViewById(R.id.et_sms_code);

        initEvent();
    }

    private void initEvent() {
        mGet_vnum_btn.setOnClickListener(this);
        mBtn_commit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_cellphone;
    }

    @Override
    public void onClick(View view) {
        // 60 000 ms in total with 1 000 ms ticks gives a one-minute lockout of the SMS button,
        // with one tick each second.
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
        switch (view.getId()) {
            case R.id.btn_commit:
                // Both fields must be non-empty before the format check runs; otherwise the
                // fill-in toast in the else branch is shown.
                if (!TextUtils.isEmpty(mEt_new_pwd.getText().toString())
                        && !TextUtils.isEmpty(mEt_sms_code.getText().toString())) {

                    //校验手机号格式
                    if (!NumberUtils.checkPhoneNum(mEt_new_pwd.getText().toString())) {
                        Toast.makeText(mContext,"号码格式有误",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The change is only sent from the dialog's right button, which calls
                    // requestMessage and then dismisses; the left button just dismisses.
                    final ReapplyDialog normalDialog = new ReapplyDialog(BindingCellPhoneActivity.this);
                    normalDialog.show();
                    normalDialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            normalDialog.dismiss();
                        }
                    });
                    normalDialog.setRightButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestMessage();
                            normalDialog.dismiss();
                        }
                    });
                    normalDialog.setTitle("换绑提示");

                    normalDialog.setHintText("是否换绑新手机号码");
                } else {
                    Toast.makeText(mContext,"请填写完整资料", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.get_VNum_btn:
                // The text is trimmed here, so an entry of only spaces gets the empty-number toast
                // instead of the format toast.
                if (TextUtils.isEmpty(mEt_new_pwd.getText().toString().trim())) {
                    Toast.makeText(mContext,"号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NumberUtils.checkPhoneNum(mEt_new_pwd.getText().toString())) {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute even when the reply reports failure.
                    myCountDownTimer.start();
                    mCountDownTimer = myCountDownTimer;
                    mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_unregister_btn));
                    // Only a failed reply has a visible effect, a toast; a successful reply
                    // changes nothing on screen.
                    Api.getShopServiceIml().SendSmsForChangePhoneNum(MyApplication.Token, mEt_new_pwd.getText().toString(), new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 result) {
                            if (!result.isSuccess()){
                              ToastUtils.l(BindingCellPhoneActivity.this,"验证码获取失败");
                            }

                        }
                    }));

                } else {
                    Toast.makeText(mContext,"号码格式有误", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Reads the number and code when the dialog is confirmed, so edits made while it was open are
     * what gets sent.
     */
    private void requestMessage() {
        Api.getShopServiceIml().ChangePhoneNum(MyApplication.Token, mEt_new_pwd.getText().toString(), mEt_sms_code.getText().toString(), new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 result) {
                if (result != null && result.isSuccess()) {
                    ToastUtils.s("换绑成功");
                    // The caller sees RESULT_OK only on a non-null, successful reply; any other
                    // reply leaves this screen open.
                    setResult(RESULT_OK);
                    finish();
                }

            }
        }));
    }

    /**
     * desc:倒计时控件
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick, which keeps the button unclickable for as long as the
            // countdown runs.
            mGet_vnum_btn.setClickable(false);
            // Integer division floors the remaining time: 59 400 ms left shows "59s".
            mGet_vnum_btn.setText((millisUntilFinished / 1000) + "s");

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Restores the text, clickability and background that the SMS branch and onTick
            // changed, so another code can be requested.
            mGet_vnum_btn.setText(getString(R.string.get_verification_num));
            mGet_vnum_btn.setClickable(true);
            mGet_vnum_btn.setBackground(getResources().getDrawable(R.drawable.bg_get_verification_num));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the button once the
        // screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, KeyBoardUtils decides from the focused view and the event whether to
        // hide the soft keyboard; the event is always passed on to super, so normal touch handling
        // still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
