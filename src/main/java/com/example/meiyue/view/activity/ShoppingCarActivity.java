/*
 * Hosts the shopping cart fragment inside the shared fragment-container layout and provides a
 * static launcher; it has no presenter and binds no data itself, so all cart behaviour lives in
 * the fragment.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.ShoppCarFragment;

public class ShoppingCarActivity extends BaseFrameActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ShoppCarFragment shoppCarFragment = ShoppCarFragment.getInstance(false);
        // replace removes any fragment already in the rl container before it adds this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl, shoppCarFragment).commit();
    }

    @Override
    public void bindDataToView(Object bean) {

    }

    @Override
    public void bindMoreDataToView(Object bean) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Launches this screen with no extras, since the fragment is created with a fixed argument.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }


}
