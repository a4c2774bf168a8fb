package com.example.meiyue.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.meiyue.view.fragment.SellerProductDetailFragment;

/**
 * Host of one seller commodity's detail page (SellerProductDetailFragment) for the commodity id passed to start; the fragment loads it by that id.
 */
public class SellerProductDetailFragmentContainerActivity extends FragmentHostActivity {

    public static void start(Context context, int id) {
        start(context, SellerProductDetailFragmentContainerActivity.class, id);
    }

    @Override
    protected Fragment newFragment() {
        return new SellerProductDetailFragment();
    }
}
