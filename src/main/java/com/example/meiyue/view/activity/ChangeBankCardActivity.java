/*
 * Lets the user replace a bank card. It shows the current card number, bank name and sub-bank name
 * from the ApplyPresentaBean.JsonDataBean passed in, and takes new values in three edit fields.
 * Tapping the change button opens a password dialog; a non-empty password triggers requestMessage,
 * which sends the update with the member token and device IP read in init. On a response it
 * returns result 411 to the caller that started it with request code 111. A touch that
 * KeyBoardUtils judges outside the focused input hides the soft keyboard.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ApplyPresentaBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.DeleteBankCardDialog;

public class ChangeBankCardActivity extends BaseActivity implements View.OnClickListener {
    private Button mBtu_change_bank;
    private EditText mEt_new_bank_num;
    private EditText mEt_bank_card_name;
    private EditText mEt_bank_card_person;
    private ApplyPresentaBean.JsonDataBean mJsonDataBean;
    private String mIpAddress;
    private String mMemberToken;
    private String mBankCardID;
    private String mBankName;
    private String mOpenSubBankName;
    private String mBankCardNum;
    private TextView mTv_bank_card_num;
    private TextView mTv_bank_card_name;
    private TextView mTv_bank_card_person;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bank_card;
    }

    @Override
    protected void init() {
        mJsonDataBean = (ApplyPresentaBean.JsonDataBean) getIntent().getSerializableExtra("dataBean");
        mBtu_change_bank = (Button) findViewById(R.id.btu_change_bank);
        mTv_bank_card_num = (TextView) findViewById(R.id.tv_bank_card_num);
        mEt_new_bank_num = (EditText) findViewById(R.id.et_new_bank_num);
        mTv_bank_card_name = (TextView) findViewById(R.id.tv_bank_card_name);
        mEt_bank_card_name = (EditText) findViewById(R.id.et_bank_card_name);
        mTv_bank_card_person = (TextView) findViewById(R.id.tv_bank_card_person);
        mEt_bank_card_person = (EditText) findViewById(R.id.et_bank_card_person);
        // The token is stored under a key that is itself the saved "UserPhone" value; it is read,
        // then Base64-decoded.
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);
        // Without the bean, the old card values stay unset, and requestMessage later sends
        // nothing.
        if (mJsonDataBean!=null){
            initBind();
        }
        initEvent();
    }

    /**
     * Keeps the original values so requestMessage can fall back to them for any field the user
     * leaves blank.
     */
    private void initBind() {
        mBankCardID = String.valueOf(mJsonDataBean.getBankCardId());
        mBankCardNum = mJsonDataBean.getCardNo();
        mBankName =  mJsonDataBean.getBankName();
        mOpenSubBankName = mJsonDataBean.getOpenSubBankName();
        mTv_bank_card_num.setText("原先银行卡号："+mBankCardNum);
        mTv_bank_card_name.setText("原银行卡名称："+mBankName);
        mTv_bank_card_person.setText("原银行卡开户人: "+mOpenSubBankName);
    }

    private void initEvent() {
        mBtu_change_bank.setOnClickListener(this);
    }

    /**
     * Starts with request code 111; requestMessage's callback answers with result code 411.
     */
    public static void startSelfActivity(Activity context, ApplyPresentaBean.JsonDataBean dataBean) {
        Intent intent = new Intent(context, ChangeBankCardActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivityForResult(intent,111);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btu_change_bank:
                final DeleteBankCardDialog normalDialog = new DeleteBankCardDialog(this);
                normalDialog.show();
                normalDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        normalDialog.dismiss();
                    }
                });
                normalDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String titleData =  normalDialog.getTitleData();
                        // An empty password keeps the dialog open and shows a prompt; a non-empty
                        // one sends the request and closes the dialog.
                        if (!TextUtils.isEmpty(titleData)){
                            requestMessage(titleData);
                            normalDialog.dismiss();
                        }else {
                           Toast.makeText(ChangeBankCardActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    private void requestMessage(String targetPayPwd) {
        if (mJsonDataBean!=null) {
            // Each blank field falls back to its old value. For example, if only a new bank name
            // is typed, the request carries the old card number, the new name and the old sub-bank
            // name.
            String cardNo = TextUtils.isEmpty(mEt_new_bank_num.getText().toString()) ? mBankCardNum : mEt_new_bank_num.getText().toString();
            String bankName = TextUtils.isEmpty(mEt_bank_card_name.getText().toString())? mBankName :mEt_bank_card_name.getText().toString();
            String subBankName = TextUtils.isEmpty(mEt_bank_card_person.getText().toString())? mOpenSubBankName : mEt_bank_card_person.getText().toString();
            Api.getShopServiceIml().GetBankCardUpdate(mMemberToken, mIpAddress, mBankCardID, cardNo, bankName, subBankName, targetPayPwd, new ProgressSubscriber<NetBean>(false, this, new SubscriberOnNextListener<NetBean>() {
                @Override
                public void onNext(NetBean netBean) {
                    // The callback does not inspect netBean: any response it receives sets result
                    // 411 and closes the screen.
                    Intent intent = new Intent();
                    setResult(411, intent);
                    finish();
                }
            }));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on to super, so normal touch
        // handling continues after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
