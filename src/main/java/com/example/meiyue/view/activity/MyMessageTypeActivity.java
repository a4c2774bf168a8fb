/*
 * Hosts TradeLogisticsFragment as the only page under a title bar reading "交易物流". The activity has
 * no presenter and no data of its own, so both bind methods are empty. The fragment is added only
 * on a fresh start.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.TradeLogisticsFragment;

/**
 * "交易物流" entry of the message hub: the user's order notices (TradeLogisticsFragment).
 */
public class MyMessageTypeActivity extends BaseFrameActivity<Object> {

    /**
     * Opens the screen without extras, so the fragment gets no arguments from here.
     */
    public static void starActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyMessageTypeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_titled_fragment_host;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (parent_head != null) {
            parent_head.CenterText.setText("交易物流");
        }
        // After recreation the fragment manager restores the fragment it already holds. Replacing
        // it again would throw that restored page away for a new one.
        if (savedInstanceState != null) {
            return;
        }
        TradeLogisticsFragment fragment = new TradeLogisticsFragment();
        // The only page: it is visible from the start, so its first load is not deferred.
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_host, fragment).commit();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
