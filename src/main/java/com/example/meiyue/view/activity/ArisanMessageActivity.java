/*
 * Hosts a fresh ArisanMessageFragment in the myFrame container under a fixed title, with a back
 * icon that finishes the activity. It uses no presenter, and its data-binding callbacks do
 * nothing.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.ArisanMessageFragment;

public class ArisanMessageActivity extends BaseFrameActivity implements View.OnClickListener{

    private TextView title;
    private FrameLayout myFrame;
    private ImageView img_back;
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        title  = (TextView) findViewById(R.id.title);
        title.setText("公告列表");
        myFrame  = (FrameLayout) findViewById(R.id.myFrame);
        img_back  = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        ArisanMessageFragment fragment  = new ArisanMessageFragment();
        // Replacing instead of adding puts a single fragment into myFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.myFrame,fragment).commit();
    }

    /**
     * Left empty because no presenter exists to deliver data here.
     */
    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arisan;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**进入*/
    public static void enterActivity(Context context){
        // Starts the screen with no extras, since the fragment needs none from this activity.
        Intent intent  = new Intent();
        intent.setClass(context, ArisanMessageActivity.class);
        context.startActivity(intent);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.img_back:
                finish();
                break;
        }
    }
}
