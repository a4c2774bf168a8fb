package com.example.meiyue.view.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the plain fragments: inflates getLayoutID and calls init with the root view once the
 * view exists. Fragments answering true to isReceiveEvent get EventBus events while their view
 * exists (registered after init, so sticky events find the views).
 */
public abstract class BaseFragment extends RxFragment {
    protected String TAG = this.getClass().getSimpleName();
    private View mRootView;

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
        if (isReceiveEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutID();

    /**
     * Runs once per created view: look up views, set listeners, start requests.
     */
    protected abstract void init(View rootView);

    public boolean isReceiveEvent() {
        return false;
    }

    /**
     * The inflated layout; null before onCreateView.
     */
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
