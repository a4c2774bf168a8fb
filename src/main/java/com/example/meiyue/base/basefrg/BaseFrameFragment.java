package com.example.meiyue.base.basefrg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.widget.HeadView;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment twin of BaseFrameActivity. Once the view exists it binds the views, looks up
 * parent_head, takes the presenter, runs initChildView and initChildEvent, and requests data
 * last.
 */
public abstract class BaseFrameFragment<T> extends RxFragment implements BaseView<T> {
    protected BasePresenter presenter;
    protected String TAG = this.getClass().getName();
    /**
     * Null when the layout has no parent_head view.
     */
    protected HeadView parent_head;
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isReceiveEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        parent_head = (HeadView) view.findViewById(R.id.parent_head);
        // The presenter is set before initChildView, so child setup can use it. Null means no
        // data is loaded.
        presenter = getPresenter();
        initChildView(view);
        initChildEvent();
        // Runs last, so the views and listeners are ready for the results.
        loadFirstData();
    }

    /**
     * 获取布局ＩＤ
     */
    protected abstract int getLayoutId();

    /**
     * 获得Presenter对象
     */
    protected abstract BasePresenter getPresenter();

    public boolean isReceiveEvent() {
        return false;
    }

    protected void initChildView(View view) {
    }

    protected void initChildEvent() {
    }

    private void loadFirstData() {
        if (presenter != null) {
            presenter.initNetData();
        } else {
            // Without a presenter the page goes straight to the success state.
            showSuccessView();
        }
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes, so late results are dropped.
        if (presenter != null) {
            presenter.destoryView();
            presenter = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void showNullView() {
    }

    @Override
    public void showLoadingView() {
        Log.e(TAG, "showLoadingView: 加载网络中");
    }

    @Override
    public void showErrorView() {
        Log.e(TAG, "showLoadingView: 加载网络失败");
    }

    @Override
    public void showSuccessView() {
    }
}
