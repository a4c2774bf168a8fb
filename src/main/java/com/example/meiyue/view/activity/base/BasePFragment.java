package com.example.meiyue.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment twin of BasePActivity: inflates getLayoutId, binds the @BindView fields, creates the
 * presenter, attaches this fragment (which implements V) and calls initPresenter with the root
 * view. The presenter is detached when the view is destroyed.
 */
public abstract class BasePFragment<V, P extends BasePresenter<V>> extends RxFragment {
    protected P presenter;
    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initPresenter(view);
    }

    protected abstract int getLayoutId();

    public abstract P createPresenter();

    /**
     * Runs once the view exists and the presenter is attached.
     */
    public abstract void initPresenter(View view);

    /**
     * The hosting screen; null before onAttach.
     */
    public Context getMContext() {
        return mContext != null ? mContext : getActivity();
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
