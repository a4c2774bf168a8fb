/*
 * Shows the signed-in user's real name and a masked ID card number taken from the app-wide cached
 * user info. It also has a button that opens the real-name form and replaces this screen with it.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;

public class AuthenticationActivity extends BaseFrameActivity implements View.OnClickListener {
    private ImageView img_back;
    private TextView tv_title,tv_real_name,tv_idcard;
    private Button tv_reset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back=findViewById(R.id.img_back);
        tv_title=findViewById(R.id.title);
        tv_title.setText("实名认证");
        tv_real_name=findViewById(R.id.tv_real_name);
        tv_idcard=findViewById(R.id.tv_idcard);
        tv_reset=findViewById(R.id.tv_reset);
        // The fields are filled only when user info is cached and both the name and the ID number
        // are non-empty; otherwise the layout's own text stays.
        if (MyApplication.getInstance().mUserInfo!=null){
            String name=MyApplication.getInstance().mUserInfo.getResult().getRealName();
            String idCard=MyApplication.getInstance().mUserInfo.getResult().getIdCard();
            if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(idCard)){
                tv_real_name.setText(name);
                // Keeps the first and last characters and puts a fixed 16 asterisks between them,
                // so the shown value is always 18 characters long. An 18-character number keeps
                // its length, with only its two ends visible.
                idCard=idCard.substring(0,1)+"****************"+idCard.substring(idCard.length()-1,idCard.length());
                tv_idcard.setText(idCard);
            }
        }

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            // Opening RealNameActivity and then finishing this screen means that pressing back
            // from the form does not return here.
            case R.id.tv_reset:
                RealNameActivity.starActivity(this);
                finish();
                break;
        }
    }

    public static void starActivity(Context context){
        Intent intent =new Intent();
        intent.setClass(context,AuthenticationActivity.class);
        context.startActivity(intent);
    }

}
