package com.example.meiyue.uikit.common.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment that knows the id of the container it is to be placed in, so a host can look up
 * whether that container already holds it before adding.
 */
public abstract class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
