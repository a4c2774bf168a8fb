/*
 * Shows a static "about us" screen through the BaseFrameActivity framework, which supplies the
 * layout id and an empty presenter and then calls initChildView to wire the views. The title text
 * is fixed, the back icon closes the screen, and starActivity is the static entry point that
 * launches it from any Context.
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

public class AboutAsActivity extends BaseFrameActivity {
    private ImageView img_back;
    private TextView tv_title;

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        // The superclass setup runs first, before this screen looks up its own title and back
        // views.
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("关于我们");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * An Intent is built with an explicit class, so the caller only needs a Context; no extras are
     * passed.
     */
    public static void starActivity(Context context){
        Intent intent=new Intent();
        intent.setClass(context,AboutAsActivity.class);
        context.startActivity(intent);
    }
}
