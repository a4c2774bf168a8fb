/*
 * Hosts a single list fragment chosen by the "type" extra and stops any video playback the
 * fragments may start. initEvent places a ProductionFragment, ActivityFragment or RecruitFragment
 * into fl_home. The first two receive a "hasHead" flag set to true, and the recruit fragment gets
 * no arguments. Back presses go to the video player first, and all videos are released whenever
 * the activity pauses.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.fragment.pager.ActivityFragment;
import com.example.meiyue.view.fragment.pager.ProductionFragment;
import com.example.meiyue.view.fragment.pager.RecruitFragment;

public class StoreFragSelectActivity extends BaseActivity {

    /**
     * Values for the "type" extra; when the extra is missing, initEvent falls back to
     * TYPE_WRITING.
     */
    public static final int TYPE_WRITING=0;
    public static final int TYPE_ACTIVITY=1;
    public static final int TYPE_RECUIT=2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        initEvent();
    }

    public static void startSelfActivty(Context context,int type){
        Intent intent = new Intent(context,StoreFragSelectActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    private void initEvent() {
        int type = getIntent().getIntExtra("type",TYPE_WRITING);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // The same bundle is shared by the writing and activity fragments only.
        bundle.putBoolean("hasHead",true);
        switch (type){
            case TYPE_WRITING:
                fragment = new ProductionFragment();
                fragment.setArguments(bundle);
                break;
            case TYPE_ACTIVITY:
                fragment = new ActivityFragment();
                fragment.setArguments(bundle);
                break;
            case TYPE_RECUIT:
                fragment = new RecruitFragment();
                break;
            default:
                break;
        }
        fragmentTransaction.replace(R.id.fl_home,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback as soon as the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar home button closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
