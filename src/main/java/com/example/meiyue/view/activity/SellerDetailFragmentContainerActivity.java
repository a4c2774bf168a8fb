package com.example.meiyue.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.meiyue.view.fragment.SellerDetailFragment;

/**
 * Host of a seller's home page (SellerDetailFragment) for the seller id passed to start.
 */
public class SellerDetailFragmentContainerActivity extends FragmentHostActivity {

    public static void start(Context context, int id) {
        start(context, SellerDetailFragmentContainerActivity.class, id);
    }

    @Override
    protected Fragment newFragment() {
        return new SellerDetailFragment();
    }
}
