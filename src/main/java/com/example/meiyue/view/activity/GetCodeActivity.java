/*
 * Requests an SMS verification code for the phone number passed in the launching intent, then
 * forwards the code the user types. Opening the screen sends the first request at once. Each
 * successful response restarts a 60-second countdown that disables the resend label and shows the
 * remaining seconds. The next button rejects an empty code and, only when the launch type is 0,
 * opens the new-password screen and closes this one. The send callback, the countdown and
 * onDestroy all share the timer field mc.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.view.short_video.ToastUtils;

/*获取验证码*/
public class GetCodeActivity extends BaseFrameActivity implements View.OnClickListener{


    private TextView tv_title;

    private TextView tv_getcode;

    private ImageView img_back;

    private EditText edit_code;
    private Button btn_next;

    /**
     * Read from the "type" extra and 0 when absent; only 0 lets the next button move on, so any
     * other value keeps the user here.
     */
    private int enterType = 0;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getcode;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle arg0) {
        super.initChildView(arg0);

        tv_title=findViewById(R.id.title);
        tv_title.setText("输入验证码");

        tv_getcode=findViewById(R.id.tv_getcode);
        img_back=findViewById(R.id.img_back);
        edit_code=findViewById(R.id.edit_code);

        btn_next=findViewById(R.id.btn_next);

        enterType=getIntent().getIntExtra("type",0);

        // Read before getCode() runs because the request needs it; a missing "phone" extra leaves
        // it null, and null is passed to the request unchanged.
        phone=getIntent().getStringExtra("phone");
        getCode();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        tv_getcode.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object asList) {

    }

    /*获取验证码*/
    private void getCode(){
        Api.getShopServiceIml().SendSmsForForgotPassword(MyApplication.Token, phone, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                ToastUtils.s(GetCodeActivity.this,"验证码已发送");
                // The previous countdown is cancelled and its onFinish run so two timers never
                // write to the same label at once.
                if (mc!=null){
                    mc.cancel();
                    mc.onFinish();
                }
                // 60000 ms in total with 1000 ms ticks; onTick floors to whole seconds, so 59500
                // ms left shows "(59)".
                mc=new MyCount(60000,1000);
                mc.start();
                // The label is disabled only on success, so a failed request leaves resend
                // tappable.
                tv_getcode.setEnabled(false);
            }


        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
            finish();
                break;
            case R.id.tv_getcode:
                getCode();
                AppKeyBoardMgr.hideInputMethod(this);
                break;
            case R.id.btn_next:

                AppKeyBoardMgr.hideInputMethod(this);
                String code=edit_code.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // stops here before any navigation.
                if (TextUtils.isEmpty(code)){
                    ToastUtils.s("请输入验证码");
                    return;
                }

                if (enterType==0){
                    InputNewPwdActivity.starActivity(this,phone,code);
                    finish();
                }
                break;
        }
    }

    private MyCount mc;

    /**
     * An inner class so its callbacks can update tv_getcode on the enclosing screen.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_getcode.setEnabled(true);
            tv_getcode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
        }

    }


    /**
     * Callers pick the type here; pass 0 for the next button to open the new-password screen.
     */
    public static void starActivity(Context mContext, int type, String phone){
        Intent intent=new Intent(mContext,GetCodeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("phone",phone);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops any further ticks once the screen is gone; onFinish is also called
        // directly, so the label is reset as well.
        if (mc!=null){
            mc.cancel();
            mc.onFinish();
        }
    }
}
