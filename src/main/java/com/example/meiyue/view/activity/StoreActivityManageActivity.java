/*
 * Lists store activities in a refreshable list, lets each activity's video be shared, and in the
 * user variant offers a header action to add an activity. The presenter is built from the intent's
 * data string and its isUser flag. requestNet posts an automatic refresh, and the result comes
 * back through bindDataToView, which parses the JSON view model and either fills the adapter or
 * shows the empty view. The isUser extra is read in three places (adapter, header button and
 * presenter), and the type extra sets the adapter's jump type. Load-more is turned off, so only
 * the refresh path fills the list.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.StoreActivityListBean;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.StoreActivityManagePresenterIml;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.StoreActivityListAdapter;
import com.example.meiyue.view.short_video.PermissionChecker;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.util.ArrayList;

public class StoreActivityManageActivity extends BaseListActivity<NetBean> {


    private StoreActivityListAdapter mAdapter;

    @Override
    public void bindDataToView(NetBean data) {
        // The list payload is a JSON string inside NetBean's view model, parsed here with Gson.
        StoreActivityListBean bean = new Gson().fromJson(data.getViewModel(), StoreActivityListBean.class);
        // 00000000 is the success code; any other code except the session code below empties the
        // list and shows the empty view.
        if ("00000000".equals(bean.getErrCode())) {
            // A null or empty action list counts as no data and resets the adapter to an empty
            // list.
            if (bean.getActionCode() != null && bean.getActionCode().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mAdapter.setData(bean.getActionCode());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mAdapter.setData(new ArrayList<StoreActivityListBean.ActionCodeBean>());
            }
        } else if ("000009601".equals(bean.getErrCode())) {
            // Session expired: clear the stored login and go to the login screen
            SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
            // The token is overwritten with a single space and the logged-in flag cleared before
            // the login screen opens; the list is left as it was.
            SPUtils.putBoolean("logined", "logined", false);
            startActivity(new Intent(StoreActivityManageActivity.this, UserLoginActivity.class));
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mAdapter.setData(new ArrayList<StoreActivityListBean.ActionCodeBean>());
        }
    }


    @Override
    protected void requestNet() {
        super.requestNet();
        // Posting defers autoRefresh to a later main-thread message, after the view setup now in
        // progress has finished.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("全部活动");
        // Load-more is off because bindMoreDataToView does nothing; the whole list comes from a
        // refresh.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter starts empty and is filled later by bindDataToView; it also gets the isUser
        // flag from the intent.
        mAdapter = new StoreActivityListAdapter(new ArrayList<StoreActivityListBean.ActionCodeBean>(), getIntent().getBooleanExtra("isUser", false));
        mAdapter.setOnShareListener(new StoreActivityListAdapter.ShareListener() {
            @Override
            public void share(final StoreActivityListBean.ActionCodeBean bean) {
                // Each share opens a bottom grid sheet with three targets, and the chosen item
                // decides the platform.
                new QMUIBottomSheet.BottomGridSheetBuilder(StoreActivityManageActivity.this)
                        .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                        .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                        .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView) {
                                dialog.dismiss();
                                // The tag is the number given as the third addItem argument above
                                // (45, 5 or 15); it only selects the platform in the switch below.
                                int tag = (int) itemView.getTag();
                                // Requires at least one entry in the activity image list: the
                                // first entry's full path is shared as the video and, with a fixed
                                // query suffix, as its thumbnail.
                                UMVideo video = new UMVideo(bean.getLstActivityImage().get(0).getImageFullPath());
                                video.setTitle(bean.getStoreName());
                                video.setThumb(new UMImage(StoreActivityManageActivity.this, bean.getLstActivityImage().get(0).getImageFullPath()+"?vframe/png/offset/1/w/360/h/480"));
                                video.setDescription(bean.getActivityDetail());
                                switch (tag) {
                                    case 45:
                                        new ShareAction(StoreActivityManageActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                                .withMedia(video)
                                                .share();
                                        break;
                                    case 5:
                                        new ShareAction(StoreActivityManageActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .withMedia(video)
                                                .share();
                                        break;
                                    case 15:
                                        new ShareAction(StoreActivityManageActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                                .withMedia(video)
                                                .share();
                                        break;
                                }
                            }
                        }).build().show();
            }
        });
        // Only the user variant gets the header action for adding an activity.
        if (getIntent().getBooleanExtra("isUser", false)) {
            parent_head.RightText.setText("新增活动");
            parent_head.RightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addActivity();
                }
            });
        }
        // Without a type extra the jump type is 0.
        mAdapter.setJumpType(getIntent().getIntExtra("type", 0));
        return mAdapter;
    }


    @Override
    protected BasePresenter getPresenter() {
        // The presenter gets the raw data string and the user flag from the launching intent.
        return new StoreActivityManagePresenterIml(this, getIntent().getStringExtra("data"), getIntent().getBooleanExtra("isUser", false));
    }


    private boolean isPermissionOK() {
        boolean b = true;
        PermissionChecker checker = new PermissionChecker(this);
        // Below Android M permissions are granted at install, so the runtime check runs only on M
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checker.checkPermission()) {
            b = false;
        }
        if (!b) {
            ToastUtils.s(this, "该功能需要拍照权限及麦克风权限方可使用!!!");
        }
        return b;
    }


    /**
     * Packs the launch arguments into extras; isUser, type and data are read back by this screen
     * to build its adapter, header and presenter.
     */
    public static void startSelfActivity(Context context, String data, int type, boolean isUser, String name, String productType) {
        Intent intent = new Intent(context, StoreActivityManageActivity.class);
        intent.putExtra("isUser", isUser);
        intent.putExtra("type", type);
        intent.putExtra("ProductType", productType);
        intent.putExtra("data", data);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    private void addActivity() {
        // Returns before showing the menu when the permission check fails; isPermissionOK has
        // already shown a toast.
        if (!isPermissionOK()) {
            return;
        }
        String[] items = {"拍照", "视频拍摄", "导入视频"};
        new QMUIDialog.MenuDialogBuilder(this).addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when request 0 returns successfully.
        if (0 == requestCode && RESULT_OK == resultCode) {
            // Reloads the same way requestNet does, through a posted autoRefresh.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the screen leaves the foreground, so playback does not
        // continue behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button closes the screen; the call still goes on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
