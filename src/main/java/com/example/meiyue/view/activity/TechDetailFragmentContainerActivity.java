package com.example.meiyue.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.meiyue.view.fragment.TechDetailFragment;

/**
 * Host of a technician's home page (TechDetailFragment) for the technician id passed to start.
 */
public class TechDetailFragmentContainerActivity extends FragmentHostActivity {

    public static void start(Context context, int id) {
        start(context, TechDetailFragmentContainerActivity.class, id);
    }

    @Override
    protected Fragment newFragment() {
        return new TechDetailFragment();
    }
}
