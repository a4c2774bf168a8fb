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
 * Base of the screens that own a presenter of type P talking to view interface V (implemented by
 * the screen). onCreate sets the layout, binds the @BindView fields, creates the presenter,
 * attaches this screen to it, applies the status bar and then calls initPresenter.
 */
public abstract class BasePActivity<V, P extends BasePresenter<V>> extends RxAppCompatActivity {
    protected String TAG = this.getClass().getSimpleName();
    protected P presenter;
    protected Context mContext;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivitiesManager.getInstance().pushActivity(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The screen must implement V.
            presenter.attachView((V) this);
        }
        initImmersionBar();
        initPresenter();
    }

    public abstract int getLayoutId();

    /**
     * The presenter of this screen; called once in onCreate.
     */
    public abstract P createPresenter();

    /**
     * Runs once after the presenter is attached: set up views and start the first request.
     */
    public abstract void initPresenter();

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
        // Detached first, so callbacks of cancelled requests never reach a destroyed screen.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
    }
}
