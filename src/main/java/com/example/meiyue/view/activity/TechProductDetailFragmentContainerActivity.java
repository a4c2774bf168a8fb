/*
 * Hosts a single TechProductDetailFragment in R.id.rl and passes it the "id" Intent extra, which
 * is 0 when absent. It lets JZVideoPlayer handle back first and forwards activity results to
 * UMShareAPI.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.view.fragment.TechProductDetailFragment;
import com.umeng.socialize.UMShareAPI;

public class TechProductDetailFragmentContainerActivity extends BaseActivity<NetBaseBeanV2> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        TechProductDetailFragment fragment = new TechProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", getIntent().getIntExtra("id", 0));
        fragment.setArguments(bundle);
        // replace rather than add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl, fragment).commit();
    }

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, TechProductDetailFragmentContainerActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 obj) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 obj) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish ();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // backPress returns true when the video player used the back press itself, and the
        // activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so share flows started from the fragment can complete
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
