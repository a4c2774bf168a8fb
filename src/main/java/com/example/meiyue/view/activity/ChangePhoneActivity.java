/*
 * First step of changing the account's phone number. It shows the current number from the Hawk key
 * "username" and takes a new number. After the user confirms in a ModifyDialog, it asks the server
 * to send an SMS code to that number. On success it opens CommitPhoneActivity with the number and
 * closes itself. The back image, the next button and both dialog buttons all go to one onClick
 * switch. There is no presenter: the request goes straight through Api with a ProgressSubscriber.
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
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.dialog.ModifyDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

public class ChangePhoneActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;
    private EditText edit_phone;
    private Button btn_next;
    private TextView tv_phone;
    /**
     * Set only when next is pressed with non-empty text. The dialog's OK handler sends this value,
     * so it always matches the number shown in the dialog.
     */
    private String phone;
    private ModifyDialog mModifyDialog;

    public static void starActivity(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("更换手机号码");
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        String username = Hawk.get("username");
        tv_phone.setText(username);
        // The dialog's buttons are not in this layout, so their listeners are attached here, and
        // onClick tells them apart from the layout's views by id.
        mModifyDialog = new ModifyDialog(this, true);
        mModifyDialog.tv_selete_cancel.setOnClickListener(this);
        mModifyDialog.tv_select_ok.setOnClickListener(this);

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_ok:
                mModifyDialog.cancelDialog();
                // Sends MyApplication.Token and the confirmed number. A success response moves to
                // the code-entry screen, passing the number on; any other response only shows a
                // failure toast and stays here.
                Api.getShopServiceIml().SendSmsForChangePhoneNum(MyApplication.Token, phone, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        if (netBaseBeanV2.isSuccess()) {
                            CommitPhoneActivity.starActivity(ChangePhoneActivity.this, phone);
                            finish();
                        } else {
                            ToastUtils.l(ChangePhoneActivity.this, "验证码获取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the listener's default error handling; no extra message is shown
                        // here.
                        super.onError(e);
                    }
                }));

                break;
            case R.id.tv_selete_cancel:
                mModifyDialog.cancelDialog();
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.btn_next:

                // The trimmed text is checked only for emptiness before the confirmation dialog
                // opens. No format check happens on this side.
                phone = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.s("请输入手机号码");
                    return;
                }

                mModifyDialog.tv_content.setText("我们将发送验证码短信到这个号码:\n" + phone);
                mModifyDialog.showDialog();

                break;
        }

    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this screen, so the base class receives null here.
        return null;
    }

    @Override
    public void bindMoreDataToView(Object data) {

    }
}
