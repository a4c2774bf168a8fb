/*
 * Collects a phone number as the first step of password recovery. The number must be non-empty and
 * exactly 11 characters after trimming. It is then passed, with the value 0, to GetCodeActivity,
 * and this screen closes itself. Other screens open it through the static starActivity.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.short_video.ToastUtils;

public class UserForgetPwdActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back;

    private Button btn_next;

    private TextView tv_title;

    private EditText edit_phone;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.title);
        tv_title.setText("找回密码");
        btn_next = findViewById(R.id.btn_next);
        edit_phone = findViewById(R.id.edit_phone);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Starts the screen with a plain Intent that carries no extras, so no state comes in from the
     * caller.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, UserForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_forget;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next:
                String phoneNum = edit_phone.getText().toString().trim();
                // Empty input is reported first, then any length other than 11. The characters
                // themselves are not checked, so 11 letters would pass.
                if (TextUtils.isEmpty(phoneNum)){
                    ToastUtils.s("请输入手机号码");
                    return;
                }else if (phoneNum.length() != 11){
                    ToastUtils.s("请输入正确的手机号码");
                    return;
                }
                // The screen finishes right after GetCodeActivity starts, so going back from the
                // code screen does not return here.
                GetCodeActivity.starActivity(this, 0, phoneNum);
                finish();
                break;
        }
    }
}
