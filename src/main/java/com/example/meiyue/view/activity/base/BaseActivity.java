package com.example.meiyue.view.activity.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the plain screens. onCreate registers events when asked, sets the layout from
 * getLayoutId, puts the screen on ActivitiesManager's stack, runs init and then applies the
 * status bar style, so initImmersionBar may use views that init looked up.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected String TAG = this.getClass().getSimpleName();
    /**
     * This screen, set before init runs.
     */
    protected Context mContext;
    private BufferCircleDialog mProgressDialog;
    /**
     * The state onCreate received, kept for views that need it in init (a MapView's onCreate).
     */
    protected Bundle saveInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        saveInstanceState = savedInstanceState;
        // Only screens that answer true are registered; EventBus rejects a subscriber class with
        // no @Subscribe methods.
        if (isReceiveEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ActivitiesManager.getInstance().pushActivity(this);
        init();
        initImmersionBar();
    }

    /**
     * 布局ID
     */
    public abstract int getLayoutId();

    /**
     * Runs once after the layout is set: look up views, set listeners, start requests.
     */
    protected abstract void init();

    /**
     * Return true to receive EventBus events from onCreate until onDestroy.
     */
    public boolean isReceiveEvent() {
        return false;
    }

    /**
     * True (default): white status bar with dark icons above the content. False: the content
     * runs under a transparent status bar with light icons (screens with a coloured or picture
     * header).
     */
    public boolean isWhiteBg() {
        return true;
    }

    public void initImmersionBar() {
        if (isWhiteBg()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 1f)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    /**
     * Left button of a title bar; closes the screen unless a subclass does more.
     */
    public void onLeftClick() {
        finish();
    }

    /**
     * Shows the loading spinner; a second call while it shows does nothing. msg may be null.
     */
    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // The constructor shows the dialog.
            mProgressDialog = new BufferCircleDialog(this);
        } else {
            mProgressDialog.showDialog();
        }
        if (msg != null) {
            mProgressDialog.setMessage(msg);
        }
    }

    /**
     * Closes the soft keyboard opened for {@code view}; null does nothing.
     */
    public void hideSoftInput(View view) {
        if (view != null) {
            KeyBoardUtils.hideSoftInput(this, view.getWindowToken());
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.cancelDialog();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听底部导航栏变化
        initImmersionBar();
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

    @Override
    protected void onDestroy() {
        dismissProgress();
        mProgressDialog = null;
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
