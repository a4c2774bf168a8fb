/*
 * Base for presenter-backed screens. onCreate applies optional full screen, EventBus registration,
 * layout inflation, ButterKnife binding, ActivitiesManager registration and a shared header
 * lookup. It then takes the presenter from getPresenter and runs initChildView, bar styling,
 * initChildEvent and finally requestNet. requestNet asks the presenter for its first data or, with
 * no presenter, goes straight to showSuccessView. onDestroy releases the presenter before the
 * superclass teardown, then leaves ActivitiesManager and EventBus, and getResources pins the
 * configuration to defaults.
 */
package com.example.meiyue.base.baseaty;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.widget.HeadView;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFrameActivity<T>  extends RxAppCompatActivity implements BaseView<T> {
    /**
     * Set once from getPresenter in onCreate and nulled in onDestroy; null marks a screen without
     * network loading, which requestNet and the subclasses' refresh listeners check.
     */
    protected  BasePresenter presenter;
    protected String TAG = this.getClass().getName();
    protected RelativeLayout  contanier;
    /**
     * Looked up by R.id.parent_head; it stays null when the inflated layout has no such view,
     * because findViewById returns null.
     */
    protected  HeadView parent_head ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags and requestWindowFeature are applied before setContentView, which
        // requestWindowFeature requires.
        if (setFullScreen()){
            //设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isReceiveEvent()) {
            if (EventBus.getDefault().isRegistered(this)){
                return;
            }
            EventBus.getDefault().register(this);
        }
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null, false));
        // Binding runs right after setContentView, so ButterKnife-bound fields are filled before
        // initChildView uses them.
        ButterKnife.bind(this);
        ActivitiesManager.getInstance().pushActivity(this);
        parent_head = (HeadView) findViewById(R.id.parent_head) ;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Assigned before initView, so subclass initChildView and initChildEvent code can already
        // use the presenter.
        presenter = getPresenter();
        initView(savedInstanceState);
        if (isImmersionBarEnabled()){
            //初始化沉浸式
            initImmersionBar();
        }
        initEvent();
        // Last step, after listeners exist, so refresh and result callbacks are in place when the
        // first data arrives.
        requestNet();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听底部导航栏变化
        initImmersionBar();
    }

    protected boolean setFullScreen() {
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

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public boolean isReceiveEvent() {
        return false;
    }

    /*添加友盟统计*/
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
    /*添加友盟统计*/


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


    /**
     * font_size_change: 系统字体固定，直接在这儿改变字体
     *
     * @return
     */
    /*解决字体导致界面混乱问题*/
    @Override
    public Resources getResources() {
        //解决问题：APP的风格跟着手机的字体大小一起变化的问题
        Resources res = super.getResources();
        // A fresh Configuration after setToDefaults has a font scale of 1, so each call resets
        // text scaling to the default regardless of the system font size; this runs on every
        // getResources call.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    /*解决字体导致界面混乱问题*/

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

    /**
     * Example: a subclass whose getPresenter returns null never loads data, and showSuccessView is
     * called at once so the list and normal bases close their refresh indicators.
     */
    protected void requestNet() {
        if (presenter!=null){
            presenter.initNetData();
        }else {
            showSuccessView();
        }
    }

    @Override
    protected void onDestroy() {
        // destoryView runs before super.onDestroy, and the field is nulled so later callbacks see
        // no presenter.
        if (presenter!=null){
            presenter.destoryView();
            presenter = null ;
        }
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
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
}
