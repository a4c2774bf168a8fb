/*
 * Hosts a ConcernFragment in fragment_container and shows a floating action button. The button
 * sends logged-out users to the login screen.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.fragment.ConcernFragment;

/**
 * @aboutContent:关注界面
 */
public class FocusActivity extends BaseActivity implements View.OnClickListener {

    private FloatingActionButton floatingActionButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ConcernFragment concernFragment=new ConcernFragment();
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already added, so adding again would stack a duplicate. The instance
        // built above is then discarded.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,concernFragment).commit();
        }
        floatingActionButton= (FloatingActionButton) findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(this);
        // The button is made visible from code, whatever visibility the layout gives it.
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FocusActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.floatingActionButton) {
            // A tap does nothing when logged in. overridePendingTransition runs right after the
            // login activity starts, so the custom enter and exit animations apply to that
            // transition.
            if (!MyApplication.ISLOGIN) {
                UserLoginActivity.starActivity(FocusActivity.this);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
            }
        }
    }
}
