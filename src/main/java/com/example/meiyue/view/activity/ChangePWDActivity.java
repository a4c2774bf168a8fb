/*
 * Resets the password of the account whose number is stored under the Hawk key "username". The
 * phone field is filled from that value. The get-code button starts a 60-second countdown and asks
 * the presenter to send a code. Submit checks the code and both password entries before asking the
 * presenter to reset. The presenter answers through the four IResetPasswordView callbacks, each of
 * which shows a toast, and only a successful reset closes the screen.
 * ChangePWDActivity_ViewBinding fills the view fields and routes the four clickable views to
 * onClick. The countdown timer is built on first use and cancelled in onDestroy.
 */
package com.example.meiyue.view.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.presenter.ResetPasswordPresenter;
import com.example.meiyue.presenter.view.IResetPasswordView;
import com.example.meiyue.view.activity.base.BasePActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 更改密码界面
 */
public class ChangePWDActivity extends BasePActivity<IResetPasswordView, ResetPasswordPresenter> implements IResetPasswordView {


    @BindView(R.id.sm1)
    TextView sm1;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_switch_pwd)
    TextView tvSwitchPwd;
    @BindView(R.id.et_pwd_2)
    EditText etPwd2;
    @BindView(R.id.tv_switch_pwd2)
    TextView tvSwitchPwd2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read once in initPresenter and sent with both requests. Text typed into etPhoneNumber is
     * never read back, so editing that field does not change which number the requests use.
     */
    private String phoneNumber;


    @Override
    public void getValidCodeSuccess(NetBaseBeanV2 data) {

        // The response payload is not inspected here. Reaching this callback is enough to report
        // that the code was sent.
        ToastUtils.s("验证码已发送");
    }

    @Override
    public void getValidCodeFail(String msg) {

        // The presenter's msg is ignored, so the user always sees this fixed text whatever the
        // failure cause.
        Toast.makeText(this, "服务器繁忙,获取验证码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetPasswordFail(String msg) {

        Toast.makeText(this, "设置密码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetPasswordSuccess(String msg) {

        Toast.makeText(this, "设置密码成功，请牢记密码!", Toast.LENGTH_SHORT).show();
        // The screen closes only on success, so after a failure the form keeps its input for
        // another try.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    @NonNull
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }


    @Override
    public void initPresenter() {


        // Must run after view binding, because it writes into etPhoneNumber.
        phoneNumber = Hawk.get("username");
        etPhoneNumber.setText(phoneNumber);

        //下一步可点击
        tvSubmit.setEnabled(true);
    }

    //定时器
    private CountDownTimer timer;

    /**
     * One CountDownTimer is reused across requests. Each tick shows the remaining whole seconds:
     * 42 300 ms left gives 42300 / 1000 = 42 by integer division, shown as "42 s". onFinish
     * restores the label and re-enables the button.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new CountDownTimer(60 * 1000, 1000) {


                @Override
                public void onTick(long millisUntilFinished) {

                    tvGetCode.setText((millisUntilFinished / 1000) + " s");
                }

                @Override
                public void onFinish() {

                    tvGetCode.setText("获取验证码");
                    tvGetCode.setEnabled(true);

                }
            };


        }

        // start() runs the full 60 s again. This is reached only while the button is enabled,
        // which in this class happens only before the first run or after onFinish.
        timer.start();
        // Disabling the button keeps a second tap from restarting the countdown or sending another
        // code request mid-run.
        tvGetCode.setEnabled(false);
    }


    @OnClick({R.id.tv_get_code, R.id.tv_submit, R.id.tv_switch_pwd, R.id.tv_switch_pwd2})
    public void onClick(View v) {

        switch (v.getId()) {
            //获取验证码
            case R.id.tv_get_code:

                // The countdown starts before the request and getValidCodeFail does not stop it.
                // After a failed send, the button stays disabled until the minute runs out.
                startTimer();
                presenter.getValidCode(phoneNumber);

                break;

            //确定
            case R.id.tv_submit:


                // Checks run in a fixed order: code, password, confirmation, then equality. The
                // first failure shows a toast and returns without reaching the presenter.
                String code = etValidCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {

                    ToastUtils.s("请先输入验证码");

                    return;

                }


                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {

                    ToastUtils.s("请先输入密码");

                    return;

                }

                String pwd2 = etPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(pwd2)) {

                    ToastUtils.s("请先输入二次密码");

                    return;

                }


                // Both entries are compared after trim(), so "abc " and "abc" count as equal and
                // the trimmed "abc" is what gets sent.
                if (!pwd.equals(pwd2)) {


                    ToastUtils.s("两次输入的密码不一样");

                    return;


                }


                presenter.resetPassword(phoneNumber, code, pwd);


                break;


            //显示密码1
            case R.id.tv_switch_pwd:

                switchPwdStyle(tvSwitchPwd, etPwd);

                break;


            //显示密码2
            case R.id.tv_switch_pwd2:

                switchPwdStyle(tvSwitchPwd2, etPwd2);

                break;


        }

    }


    /**
     * Toggles the label's selected state. Selected means the password shows as plain text with the
     * display icon; unselected means masked with the hide icon. Each toggle affects only the
     * EditText passed in.
     */
    private void switchPwdStyle(TextView tv, EditText et) {

        tv.setSelected(!tv.isSelected());

        if (tv.isSelected()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_display_login), null, null, null);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(

                    getResources().getDrawable(R.drawable.icon_hide_login), null, null, null);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());


        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        // Nulling the field matches the lazy creation in startTimer.
        if (timer != null) {

            timer.cancel();
            timer = null;

        }


    }


}
