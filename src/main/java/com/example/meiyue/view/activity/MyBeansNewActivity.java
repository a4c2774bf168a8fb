/*
 * Hosts a MyBeansFragment in the fragment container and shows the total that the fragment reports
 * through its listener in the amount text. A back button closes the screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.MyBeansFragment;

public class MyBeansNewActivity extends BaseFrameActivity implements View.OnClickListener{
    private TextView tv_amount;
    private ImageView tv_back;
    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_beans;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tv_back=(ImageView)findViewById(R.id.tv_back) ;
        tv_amount=(TextView)findViewById(R.id.tv_amount) ;
        // The back listener is set here, not in initChildEvent, which only calls super.
        tv_back.setOnClickListener(this);
        MyBeansFragment myBeansFragment = new MyBeansFragment();
        // commit schedules the transaction rather than running it at once, so the listener set
        // next is already in place when the fragment starts.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, myBeansFragment).commit();
        myBeansFragment.settotalNeanListener(new MyBeansFragment.totalNeanListener() {
            @Override
            public void totalNeanListenerListener(double totalNeanListener) {
                // Concatenation turns the double into text, so a total of 30 appears as "30.0".
                tv_amount.setText(totalNeanListener+"");
            }
        });
    }

    @Override
    protected void initChildEvent()
    {
        super.initChildEvent();
    }

    /**
     * Needs only a context; no extras are passed.
     */
    public static void startActivity(Context context)
    {
        Intent intent=new Intent(context,MyBeansNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
