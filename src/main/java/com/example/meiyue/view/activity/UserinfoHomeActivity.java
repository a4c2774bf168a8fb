package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.view.fragment.MyInfoFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * A user's home page (MyInfoFragment: profile, shares, comments, fans) for the user id passed to
 * startActivity. It stays on the ActivitiesManager stack while open, which other screens check
 * before asking it to reload (sticky MessageEvent 685).
 */
public class UserinfoHomeActivity extends BaseFrameActivity<Object> {

    public static final String KEY_USER_ID = "user_id";

    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserinfoHomeActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle bundle = new Bundle();
        // MyInfoFragment reads "user_id" (-1 when absent).
        bundle.putInt(KEY_USER_ID, getIntent().getIntExtra(KEY_USER_ID, -1));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_host, fragment).commit();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
