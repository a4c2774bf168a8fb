/*
 * Shows one store activity and lets the user share or delete it. Launch data (store number,
 * activity number, home flag) is read from the intent, together with a stored token and the device
 * IP, and these are reused by every request. initData loads the detail from the shop service and
 * fills the views found by initView. If the first attachment is a video, it plays in the player
 * and a long press opens the share sheet; otherwise all attachments are listed as images. When not
 * opened from home, a delete button removes the activity and returns RESULT_OK to the caller.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetActivityDetailBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RmActivityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.video.MYSShortVideoPlayerStandard;
import com.example.meiyue.widget.NestRecyclerView;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.util.List;

public class ActivityDetailActivity extends BaseActivity {

    private TextView mTvName;
    private TextView mTvTime;
    private ImageView mIvImage;
    private MYSShortVideoPlayerStandard mPlayerStandard;
    private TextView mTvContent;
    private Context mContext;
    /**
     * Identifies the activity in both the detail request and the delete request; it comes from the
     * "ActivityNo" intent extra.
     */
    private String mActivityNo;
    private String mStoreNo;
    /**
     * Base64-decoded token read once in init and sent with each request from this screen.
     */
    private String mToken;
    private String mOperateIp;
    private TextView mTvLook;
    private TextView mTvGood;
    private NestRecyclerView mRvImage;
    private View content;
    private ScrollView sv;
    /**
     * Chooses the delete button's behaviour in initView; it defaults to true when the extra is
     * missing, which hides deletion.
     */
    private boolean mIsHome;

    @Override
    protected void init() {
        // The order matters here: intent extras and credentials must be read before initView,
        // because initView branches on mIsHome. initView must also run before initData, because
        // the network callback writes into the views it finds.
        mContext = this;
        mStoreNo = getIntent().getStringExtra("StoreNo");
        mActivityNo = getIntent().getStringExtra("ActivityNo");
        mIsHome = getIntent().getBooleanExtra("isHome",true);
        // The token is found through a nested SPUtils lookup and decoded from Base64, so requests
        // carry the decoded text, not the stored form.
        this.mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"),"token"));

        this.mOperateIp = GetPhoneIP.getIPAddress(this);
        initView();
        initData();
        initListener();
    }


    /**
     * Starts the screen for a result with request code 1, so the launching activity can tell when
     * the delete branch ends with RESULT_OK.
     */
    public static void startSelfActivity(Activity activity, String storeNo,String activityNo,boolean isHome) {
        Intent intent= new Intent(activity,ActivityDetailActivity.class);
        intent.putExtra("StoreNo", storeNo);
        intent.putExtra("isHome", isHome);
        intent.putExtra("ActivityNo", activityNo);
        activity.startActivityForResult(intent, 1);

    }

    /**
     * Sends a single detail request; the ProgressSubscriber delivers the response to onNext, where
     * the view model JSON is parsed with Gson into GetActivityDetailBean.
     */
    private void initData() {
        Api.getShopServiceIml()
                .GetActivityDetail(this.mToken, this.mOperateIp, this.mStoreNo, this.mActivityNo,
                         new ProgressSubscriber<NetBean>(this, new SubscriberOnNextListener<NetBean>() {
                    public void onNext(NetBean netBean) {
                        GetActivityDetailBean detailBean = new Gson().fromJson(netBean.getViewModel(), GetActivityDetailBean.class);
                        // The views are filled only when the bean parsed and its error code equals
                        // the expected code string; any other result just shows a toast.
                        if ((detailBean != null) && ("00000000".equals(detailBean.getErrCode()))) {
                            final GetActivityDetailBean.ActionCodeBean actionCode = detailBean.getActionCode();

                            ImageLoader.loadCircleImage(mContext,actionCode.getStorePhoto().getImageFullPath(),mIvImage,40,40);
                            mTvName.setText(actionCode.getStoreName());
                            // Example: a date "2020-01-01" and a time "10:00" join as "2020-01-01
                            // 10:00", with two spaces between them.
                            mTvTime.setText(actionCode.getPublishDate() + "  " + actionCode.getPublishTime());
                            mTvContent.setText(actionCode.getActivityName() + "\r\n\n" + actionCode.getActivityDetail());
                            mTvLook.setText("浏览数" + actionCode.getViewCount() + "次");
                            List<GetActivityDetailBean.ActionCodeBean.LstActivityImageBean> lstActivityImage = actionCode.getLstActivityImage();
                            // The video branch is taken only when the list is non-null, non-empty,
                            // and its first item has data type "1". A null list, an empty list, or
                            // any other first type falls to the image list.
                            if ((lstActivityImage != null) && (lstActivityImage.size() > 0) && ("1".equals(lstActivityImage.get(0).getDataType()))) {
                                mRvImage.setVisibility(View.GONE);
                                mPlayerStandard.setVisibility(View.VISIBLE);
                                    // Only the first attachment is played, and its URL also serves
                                    // as the source for the player's thumbnail image.
                                    mPlayerStandard.setUp(lstActivityImage.get(0).getImageFullPath(), 1, "");
                                    ImageLoader.loadQiNiuVideoImage(ActivityDetailActivity.this.mContext,
                                            lstActivityImage.get(0).getImageFullPath(),
                                            mPlayerStandard.thumbImageView,200,220);

                                // Long-press sharing is set only in the video branch, since
                                // clickShare always builds a video from the first attachment.
                                content.setOnLongClickListener(new View.OnLongClickListener() {
                                    public boolean onLongClick(View v) {
                                        ActivityDetailActivity.this.clickShare(actionCode);
                                        return true;
                                    }
                                });
                            }else{
                                // In the image branch the container is explicitly made
                                // non-clickable and non-long-clickable, so a long press does
                                // nothing.
                                content.setClickable(false);
                                content.setLongClickable(false);
                                // Every attachment in the list gets one item_image row, and each
                                // row loads that attachment's full image path into its ImageView.
                                CommonAdapter<GetActivityDetailBean.ActionCodeBean.LstActivityImageBean> mCommonAdapter = new CommonAdapter<GetActivityDetailBean.ActionCodeBean.LstActivityImageBean>(ActivityDetailActivity.this, R.layout.item_image, lstActivityImage) {
                                    protected void convert(ViewHolder holder, GetActivityDetailBean.ActionCodeBean.LstActivityImageBean imageBean, int position) {

                                        ImageLoader.loadImage(mContext,imageBean.getImageFullPath(),((ImageView)holder.getView(R.id.iv)),0,400);
                                    }
                                };
                                mRvImage.setAdapter(mCommonAdapter);
                            }
                        } else {
                            Toast.makeText(ActivityDetailActivity.this.mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * The bottom sheet offers three platforms. The third argument to each addItem is a tag that
     * comes back through itemView.getTag() and picks the share target.
     */
    private void clickShare(final GetActivityDetailBean.ActionCodeBean actionCode) {
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {

                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // The sheet is closed before the share starts, so it does not stay open
                        // behind the share screen.
                        dialog.dismiss();
                        // The tag is read back as an int. Example: tapping the first item returns
                        // 45, which the switch below sends to WeChat.
                        int com_id = (int) itemView.getTag();
                        // The shared media is built from the first attachment only: its URL, the
                        // store name as title, and the activity detail as description.
                        UMVideo video = new UMVideo(actionCode.getLstActivityImage().get(0).getImageFullPath());
                        video.setTitle(actionCode.getStoreName());
                        // Thumbnail is a frame grabbed from the video itself
                        video.setThumb(new UMImage(itemView.getContext(), actionCode.getLstActivityImage().get(0).getImageFullPath()+"?vframe/png/offset/1/w/360/h/480"));
                        video.setDescription(actionCode.getActivityDetail());
                        // A tag that matches no case shares nothing.
                        switch (com_id) {
                            case 45:
                                new ShareAction(ActivityDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(video).share();
                                break;
                            case 5:
                                new ShareAction(ActivityDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(video).share();
                                break;
                            case 15:
                                new ShareAction(ActivityDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(video).share();
                                break;
                        }
                    }
                }).build().show();
    }


    protected void onPause() {
        super.onPause();
        // Playback is stopped whenever the screen loses focus, so video does not keep playing in
        // the background.
        JZVideoPlayer.releaseAllVideos();
    }

    public void onBackPressed() {
        // The player gets the first chance to handle back, for example to leave fullscreen; the
        // activity only closes when the player does not consume it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void initView() {
        this.mPlayerStandard = ((MYSShortVideoPlayerStandard)findViewById(R.id.short_video));
        View deleteView = findViewById(R.id.delete_activity);
        this.sv = ((ScrollView)findViewById(R.id.sv));
        this.content = findViewById(R.id.content);
        this.mRvImage =((NestRecyclerView)findViewById(R.id.rv_image));
        this.mRvImage.setLayoutManager(new LinearLayoutManager(ActivityDetailActivity.this));
        this.mIvImage = ((ImageView)findViewById(R.id.iv_icon));
        this.mTvName = ((TextView)findViewById(R.id.tv_name));
        this.mTvTime = ((TextView)findViewById(R.id.tv_time));
        this.mTvContent = ((TextView)findViewById(R.id.tv_content));
        this.mTvLook = ((TextView)findViewById(R.id.tv_look));
        this.mTvGood = ((TextView)findViewById(R.id.tv_good));
        // The "good" counter is always hidden on this screen.
        this.mTvGood.setVisibility(View.GONE);
        // On the home path the delete button is hidden. Otherwise a tap asks for confirmation
        // before the remove request is sent.
        if (mIsHome){
            deleteView.setVisibility(View.GONE);
        }else{
            deleteView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    new LoginOutDialog(ActivityDetailActivity.this).setContentText("是否删除该活动?")
                            .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                        public void onlikeClick() {
                            // The remove request reuses the activity number, token, IP and store
                            // number read in init.
                            Api.getUserServiceIml().RmvActivity(ActivityDetailActivity.this.mActivityNo,
                                                ActivityDetailActivity.this.mToken, ActivityDetailActivity.this.mOperateIp,
                                    ActivityDetailActivity.this.mStoreNo, new ProgressSubscriber<NetBean>
                                    (ActivityDetailActivity.this, new SubscriberOnNextListener<NetBean>() {
                                        public void onNext(NetBean netBean) {
                                            RmActivityBean rmActivityBean = new Gson().fromJson(netBean.getViewModel(), RmActivityBean.class);
                                            // The null check covers a view model that Gson maps to
                                            // null.
                                            if ((rmActivityBean != null) && ("00000000".equals(rmActivityBean.getErrCode()))) {
                                            // RESULT_OK goes back under request code 1 before
                                            // finishing, so the launcher can react to the removal;
                                            // on failure the screen stays open.
                                            setResult(RESULT_OK);
                                                ActivityDetailActivity.this.finish();
                                            } else {
                                                Toast.makeText(ActivityDetailActivity.this.mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }));
                        }
                    }).show();
                }
            });
        }
    }


    private void initListener() {
    }

    public int getLayoutId() {
        return R.layout.activity_detail_aty;
    }
}
