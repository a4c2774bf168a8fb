/*
 * Second step of changing the phone number. It receives the new number through the "phone" extra,
 * shows it read-only, and submits the typed SMS code with it to ChangePhoneNum. On success it
 * shows a ComFirmDialog and stores the number under the Hawk key "username", the key the other
 * screens here read as the current number. Tapping the dialog's OK closes the screen. Getting a
 * new code goes through a SelectTypeDialog whose "get again" button resends
 * SendSmsForChangePhoneNum to the same number. Every click, on the layout or on either dialog,
 * lands in onClick.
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
import com.example.meiyue.view.dialogg.ComFirmDialog;
import com.example.meiyue.view.dialogg.SelectTypeDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

public class CommitPhoneActivity extends BaseFrameActivity implements View.OnClickListener {


    private ImageView img_back;
    private TextView tv_title;
    /**
     * Holds the number for display only, so it cannot be edited on this screen.
     */
    private TextView edit_phone;
    private Button btn_next;
    private EditText edit_code;
    private TextView tv_getcode;
    private ComFirmDialog mComFirmDialog;
    private String phone;
    private SelectTypeDialog mSelectTypeDialog;


    /**
     * The number travels under the extra key "phone", which initChildView reads back with the same
     * key.
     */
    public static void starActivity(Context context, String phone) {
        Intent intent = new Intent(context, CommitPhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commitphone;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);


        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("更换手机号码");

        edit_phone = (TextView) findViewById(R.id.edit_phone);
        // getStringExtra returns null when the extra is absent, and phone would then be sent as
        // null in both requests.
        phone = getIntent().getStringExtra("phone");
        edit_phone.setText(phone);


        edit_code = (EditText) findViewById(R.id.edit_code);
        tv_getcode = (TextView) findViewById(R.id.tv_getcode);
        btn_next = (Button) findViewById(R.id.btn_next);
        mComFirmDialog = new ComFirmDialog(this, true);
        // The success text is set once here; the dialog is shown only after ChangePhoneNum reports
        // success.
        mComFirmDialog.tv_content.setText("修改手机号码成功");
        mComFirmDialog.tv_selete_ok.setOnClickListener(this);

        mSelectTypeDialog = new SelectTypeDialog(this, true);
        mSelectTypeDialog.tv_get_agin.setOnClickListener(this);
        mSelectTypeDialog.tv_cancel.setOnClickListener(this);


    }




    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_selete_ok:
                mComFirmDialog.cancelDialog();
                finish();
                break;
            case R.id.btn_next:
                // Only the trimmed code's emptiness is checked. requestMessage reads the field
                // again and sends the untrimmed text.
                if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                    ToastUtils.s("请输入验证码");
                    return;
                }
                requestMessage();
                break;
            case R.id.tv_getcode:
               // Tapping get-code does not send anything by itself. It opens the dialog, and the
               // dialog's "get again" button triggers the request.
               mSelectTypeDialog.showDialog();

                break;
            case R.id.tv_cancel:
              mSelectTypeDialog.cancelDialog();

                break;
            case R.id.tv_get_agin:
                mSelectTypeDialog.cancelDialog();
                // Resends to the number received from the previous screen. Success and failure
                // each show a toast; either way the user stays on this screen.
                Api.getShopServiceIml().SendSmsForChangePhoneNum(MyApplication.Token, phone, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        if (netBaseBeanV2.isSuccess()) {
                            ToastUtils.l(CommitPhoneActivity.this, "验证码已发送");
                        } else {
                            ToastUtils.l(CommitPhoneActivity.this, "验证码获取失败");
                        }
                    }
                }));

                break;
        }
    }



    private void requestMessage() {
        // Sends the token, the number and the raw code text. Only a non-null response with
        // isSuccess() true has a visible effect; any other response shows nothing here.
        Api.getShopServiceIml().ChangePhoneNum(MyApplication.Token, phone, edit_code.getText().toString(), new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 lst) {

                if (lst != null) {
                    if (lst.isSuccess()) {
                        mComFirmDialog.showDialog();
                        // Writing the new number under "username" means ChangePWDActivity and
                        // ChangePhoneActivity show and use it the next time they load it.
                        Hawk.put("username",phone);
                    }
                }
            }


        }));
    }


    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this screen; the requests are made directly through Api.
        return null;
    }

    @Override
    public void bindMoreDataToView(Object data) {

    }
}
