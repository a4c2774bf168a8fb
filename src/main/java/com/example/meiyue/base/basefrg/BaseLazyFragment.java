package com.example.meiyue.base.basefrg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for pagers that loads its data only when first shown. init runs as soon as the view
 * exists; loadData runs once per view, the first time the view exists while the fragment is
 * visible to the user (a fragment outside a pager counts as visible).
 */
public abstract class BaseLazyFragment extends RxFragment {
    protected String TAG = this.getClass().getSimpleName();
    protected View mRootView;
    private boolean isViewCreated = false;
    private boolean isDataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutID(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Registered after init, so sticky events find the views.
        if (isReceiveEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    private void tryLoadData() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint()) {
            isDataLoaded = true;
            loadData();
        }
    }

    public abstract int getLayoutID();

    /**
     * Runs once per created view with the inflated layout.
     */
    protected abstract void init(View view);

    /**
     * The first load, once the view exists and is visible.
     */
    protected abstract void loadData();

    public boolean isReceiveEvent() {
        return false;
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A new view loads again when it is next shown.
        isViewCreated = false;
        isDataLoaded = false;
        super.onDestroyView();
    }
}
