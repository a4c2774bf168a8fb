package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.umeng.socialize.UMShareAPI;

import cn.jzvd.JZVideoPlayer;

/**
 * Host of one page fragment for the id passed to start: the home pages of a technician or a seller and a
 * seller's product page, which play videos and share.
 */
public abstract class FragmentHostActivity extends BaseFrameActivity<Object> {

    static void start(Context context, Class<? extends FragmentHostActivity> host, int id) {
        Intent starter = new Intent(context, host);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /** The page this screen shows. */
    protected abstract Fragment newFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = newFragment();
        Bundle bundle = new Bundle();
        // The fragment reads "id"; without the extra it gets 0.
        bundle.putInt("id", getIntent().getIntExtra("id", 0));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_host, fragment).commit();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, e.g. to leave full screen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows started from the page report back through the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
