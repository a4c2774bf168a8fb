/*
 * Shows the stored username as the current bound phone number. Tapping next opens
 * ChangePhoneActivity and closes this screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.orhanobut.hawk.Hawk;

public class MyBindPhoneActivity extends BaseFrameActivity implements View.OnClickListener
{
    private TextView tv_phone,tv_title;
    private Button btn_next;
    private ImageView img_back;
    @Override
    public void bindDataToView(Object data)
    {

    }

    @Override
    public void bindMoreDataToView(Object data)
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mybind;
    }

    @Override
    protected BasePresenter getPresenter()
    {
        return null;
    }
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back=(ImageView)findViewById(R.id.img_back);
        tv_title=(TextView)findViewById(R.id.title);
        // The shared title view is relabelled in code for this screen.
        tv_title.setText("更改手机号码");
        tv_phone=(TextView)findViewById(R.id.tv_phone);
        btn_next=(Button)findViewById(R.id.btn_next);
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Reads the value saved under "username" in Hawk storage, and the cast expects a String
        // there.
        tv_phone.setText((String)Hawk.get("username"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_next:
                // Started before finish so that the change screen replaces this one, and going
                // back from it does not return here.
                ChangePhoneActivity.starActivity(this);
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }

    }
    public static void starActivity(Context context)
    {
        Intent intent=new Intent(context,MyBindPhoneActivity.class);
        context.startActivity(intent);
    }
}
