/*
 * Hosts a WithDrawListFragment in the frameLayout container and offers a back button that finishes
 * the screen. initChildView looks up the views and then commits the fragment transaction.
 * initChildEvent hooks up the back button. The screen has no presenter and reads no intent extras.
 */
package com.example.meiyue.view.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.WithDrawListFragment;

/**
* 提现的详情
* */
public class WithdrawDetailActivity extends BaseFrameActivity implements View.OnClickListener {

    private ImageView imgBack;
    private FrameLayout frameLayout;

    /**
     * Needs no extras, since the fragment takes no arguments here.
     */
    public static void starActivity(Context context) {
        Intent itent = new Intent(context, WithdrawDetailActivity.class);
        context.startActivity(itent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);

        initData();


    }

    private void initData() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        WithDrawListFragment fragment = new WithDrawListFragment();
        // Uses replace, not add, so any fragment already in the container, such as one restored
        // after recreation, is swapped out rather than stacked under a second one.
        beginTransaction.replace(R.id.frameLayout, fragment);

        // commit is asynchronous: the fragment is attached when the fragment manager executes the
        // transaction, not when commit returns.
        beginTransaction.commit();
    }


    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener, so any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

        }
    }
}
