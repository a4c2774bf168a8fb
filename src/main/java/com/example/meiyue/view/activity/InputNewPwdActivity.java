/*
 * Screen for setting a new password after an earlier phone-and-code step. It reads the phone
 * number and code from the launching Intent, checks the two typed passwords, and sends them with
 * MyApplication.Token to Api.getShopServiceIml().ForgotPassword. A single onClick handler serves
 * every control, including the confirm dialog's OK button; that button is wired in initChildView,
 * while the other listeners are set in initChildEvent. On a successful reply the dialog is shown,
 * and its OK button closes the screen. Two flags track whether each password field currently shows
 * its text in plain form.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.dialogg.ComFirmDialog;
import com.example.meiyue.view.short_video.ToastUtils;

public class InputNewPwdActivity extends BaseFrameActivity implements View.OnClickListener {

    private EditText edit_newpwd;
    private EditText edit_agin_pwd;
    private Button btn_next;
    private ImageView img_back;
    private TextView tv_title;
    private String phone, code;
    private ImageView img_new, img_agin;
    /**
     * False means the matching field is treated as masked; each flag flips on every tap of its eye
     * icon when the field is not empty.
     */
    private boolean isShow1 = false, isShow2 = false;
    private ComFirmDialog mComFirmDialog;


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // phone and code are null if the activity is started without these extras; they are passed
        // on unchecked to the reset request.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        edit_newpwd = findViewById(R.id.edit_newpwd);
        edit_agin_pwd = findViewById(R.id.edit_agin_pwd);
        btn_next = findViewById(R.id.btn_next);
        img_back = findViewById(R.id.img_back);
        tv_title = findViewById(R.id.title);
        tv_title.setText("输入新密码");
        img_new = findViewById(R.id.img_new);
        img_agin = findViewById(R.id.img_agin);
        // The dialog is built once here so that onNext can show it later. Its OK button uses this
        // activity as its listener, so the tv_selete_ok case in onClick handles it.
        mComFirmDialog = new ComFirmDialog(this, false);
        mComFirmDialog.tv_content.setText("重置成功\n请使用新密码登录");
        mComFirmDialog.tv_selete_ok.setOnClickListener(this);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        img_new.setOnClickListener(this);
        img_agin.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    /**
     * Entry point that packs phone and code under the same keys initChildView reads back, so the
     * two places must keep the same key strings.
     */
    public static void starActivity(Context context, String phone, String code) {
        Intent intent = new Intent(context, InputNewPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object bean) {

    }

    @Override
    public void bindMoreDataToView(Object bean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both inputs are trimmed, so leading and trailing spaces are neither compared nor
                // sent; a field holding only spaces counts as empty.
                String pw1 = edit_newpwd.getText().toString().trim();
                String pw2 = edit_agin_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pw1)) {
                    ToastUtils.s("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(pw2)) {
                    ToastUtils.s("请确认密码");
                    return;
                }
                // The passwords are compared only after both are non-empty. For example, "abc123"
                // against "abc12" shows the mismatch toast and sends no request.
                if (!pw2.equals(pw1)) {
                    Toast.makeText(this, "密码不一致,请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // The request goes through a ProgressSubscriber bound to this activity, and
                    // only onNext is overridden. isSuccess chooses between showing the dialog and
                    // showing a failure toast.
                    Api.getShopServiceIml().ForgotPassword(MyApplication.Token, phone, code, pw1, this, new ProgressSubscriber<NetBaseBeanV2>(InputNewPwdActivity.this, new SubscriberOnNextListener<NetBaseBeanV2>() {

                        @Override
                        public void onNext(NetBaseBeanV2 resultBean) {
                            if (resultBean.isSuccess()) {
                                ToastUtils.l(InputNewPwdActivity.this, "密码修改成功");
                                mComFirmDialog.showDialog();
                            } else {
                                ToastUtils.l(InputNewPwdActivity.this, "密码修改失败");
                            }
                        }
                    }));
                }
                break;
            // Reached from the dialog's OK button, which closes the dialog before finishing the
            // screen.
            case R.id.tv_selete_ok:
                mComFirmDialog.cancelDialog();
                finish();
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.img_new:
                // Tapping the eye icon on an empty field returns early, so the flag and the icon
                // stay unchanged.
                if (TextUtils.isEmpty(edit_newpwd.getText().toString()))
                    return;
                if (!isShow1) { //密码不可见
                    isShow1 = true;
                    img_new.setImageResource(R.drawable.not_hidden);
                    // HideReturnsTransformationMethod shows the characters and
                    // PasswordTransformationMethod masks them again. The icon is swapped so that
                    // it matches the new state.
                    edit_newpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShow1 = false;
                    img_new.setImageResource(R.drawable.hide);
                    edit_newpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }


                break;
            // Same toggle as img_new but for the confirm field, using its own flag, so the two
            // fields switch independently.
            case R.id.img_agin:
                if (TextUtils.isEmpty(edit_agin_pwd.getText().toString()))
                    return;
                if (!isShow2) { //密码不可见
                    isShow2 = true;
                    img_agin.setImageResource(R.drawable.not_hidden);
                    edit_agin_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShow2 = false;
                    img_agin.setImageResource(R.drawable.hide);
                    edit_agin_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            default:
                break;

        }
    }
}
