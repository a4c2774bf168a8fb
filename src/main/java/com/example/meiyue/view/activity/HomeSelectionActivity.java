/*
 * Hosts one of four fragments in the fl_home container, chosen by the "typeItem" string extra that
 * startSelfActivity sets. The back key is first offered to JZVideoPlayer, and the activity closes
 * only if the player does not handle it.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.fragment.SearchBottonFragment;
import com.example.meiyue.view.fragment.SearchThreeFragment;
import com.example.meiyue.view.fragment.SearchTopFragment;
import com.example.meiyue.view.fragment.pager.TempormaryFragment;

public class HomeSelectionActivity extends BaseActivity {
    @Override
    protected void init() {
        initEvent();
    }

    private void initEvent() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Fragment selectFragment = null;
        // The extra must be present, because a switch on a null String throws. The handled values
        // are "search_two", "search_three", "bottom" and "Hot_Recommend".
        String type = getIntent().getStringExtra("typeItem");
        switch (type){
            case "search_two":
                selectFragment = new SearchTopFragment();
                fragmentTransaction.replace(R.id.fl_home,selectFragment);
                break;
            case "search_three":
                selectFragment = new SearchThreeFragment();
                fragmentTransaction.replace(R.id.fl_home,selectFragment);
                break;
            case "bottom":
                selectFragment = new SearchBottonFragment();
                fragmentTransaction.replace(R.id.fl_home,selectFragment);
                break;
            case "Hot_Recommend":
                selectFragment = new TempormaryFragment();
                fragmentTransaction.replace(R.id.fl_home,selectFragment);
        }
        // The transaction is committed even when no case matched, and then fl_home stays empty.
        fragmentTransaction.commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.acitvity_home_selection;
    }

    /**
     * type should be one of the values handled in initEvent; for example, "bottom" shows
     * SearchBottonFragment.
     */
    public  static  void startSelfActivity(Context context,String type) {
        Intent intent = new Intent(context, HomeSelectionActivity.class);
        intent.putExtra("typeItem",type);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press itself, and then the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
