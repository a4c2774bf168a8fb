package com.example.meiyue.view.activity.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the ButterKnife screens. onCreate runs onBeforeUI (a subclass may turn off the status
 * bar styling there), sets the layout, binds the @BindView fields, applies the status bar and
 * then calls init with the saved state.
 */
public abstract class BaseActivityV2 extends RxAppCompatActivity {
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Set to false in onBeforeUI to leave the status bar as the theme draws it.
     */
    protected boolean isEnableImmersionBar = true;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        onBeforeUI();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Binds after setContentView, so the bound views exist. They are never unbound: subclasses
        // still use them in their own onDestroy after calling super.
        ButterKnife.bind(this);
        ActivitiesManager.getInstance().pushActivity(this);
        if (isEnableImmersionBar) {
            initImmersionBar();
        }
        init(savedInstanceState);
    }

    /**
     * Runs before the layout is set; window flags and fields that onCreate reads belong here.
     */
    public void onBeforeUI() {
    }

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
    }
}
