package com.example.meiyue.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.PlaceOrderFragment;

/**
 * Opened from a platform-wide free coupon (使用全场免单券): lists the nearby stores where it can be
 * used (PlaceOrderFragment, all types). A store opens its own page, where the coupon is applied.
 */
public class PlaceOrderActivity extends BaseFrameActivity<Object> {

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
            parent_head.CenterText.setText("选择门店");
        }
        if (savedInstanceState != null) {
            return;
        }
        // Without arguments the fragment lists stores of every type.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_host, new PlaceOrderFragment()).commit();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
