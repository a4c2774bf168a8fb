/*
 * Base for simple screens. onCreate optionally registers with EventBus, locks portrait, inflates
 * the subclass layout, then runs the initChildView hook, the white status and navigation bar
 * styling and the initChildEvent hook in that order, so views exist before listeners are wired.
 * Subclasses steer this by overriding isReceiveEvent and isImmersionBarEnabled. onDestroy removes
 * the activity from ActivitiesManager and unregisters it from EventBus, and onResume and onPause
 * report to Umeng analytics. The show*View methods are BaseView callbacks, empty or logging only,
 * for subclasses to override.
 */
package com.example.meiyue.base.baseaty;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.BaseView;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T>  extends RxAppCompatActivity implements BaseView<T> {
    /**
     * Uses the runtime class name, so log lines name the concrete subclass rather than this base.
     */
    protected String TAG = this.getClass().getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the layout and hooks run, so subscriber methods can already
        // receive events posted during setup; isReceiveEvent is false unless overridden.
        if (isReceiveEvent()) {
            EventBus.getDefault().register(this);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getLayoutId must return a valid layout resource; it is called once per creation, here.
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null, false));
        initView(savedInstanceState);
        if (isImmersionBarEnabled()){
            //初始化沉浸式
            initImmersionBar();
        }
        initEvent();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }
    public boolean isReceiveEvent() {
        return false;
    }

    /**
     * 获取布局ＩＤ
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 获得Presenter对象
     *
     * @return
     */
    protected abstract BasePresenter getPresenter();

    /**
     * Public, and run again on every configuration change, so the same white bar styling is
     * reapplied whenever the window changes.
     */
    public void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarDarkFont(true,1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.white)
                .statusBarColorTransform(R.color.white)
                .statusBarAlpha(1f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rerun after each configuration change so bar colours and window fitting follow the new
        // navigation bar state.
        super.onConfigurationChanged(newConfig);
        //监听底部导航栏变化
        initImmersionBar();
    }

    /**
     * view的初始化和事件
     *
     * @param savedInstanceState
     */
    private void initView( @Nullable Bundle savedInstanceState) {
        initChildView(savedInstanceState);
    }

    private void initEvent() {
       initChildEvent();
    }

    protected void initChildEvent() {

    }

    protected void initChildView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
        // Checked with isRegistered so the same teardown works whether or not isReceiveEvent
        // turned on registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showNullView() {

    }

    public void showLoadingView() {
        Log.e(TAG, "showLoadingView: 加载网络中");
    }

    public void showErrorView() {
        Log.e(TAG, "showLoadingView: 加载网络失败");
    }

    public void showSuccessView() {

    }

    /*添加友盟统计*/
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking: this call and the onPause counterpart below work as a pair and
        // both must run.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*添加友盟统计*/
}
