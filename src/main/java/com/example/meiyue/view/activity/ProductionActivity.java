/*
 * Shows the detail of one published work, picked by the TechNo and WritingNo passed in the Intent,
 * and lets the viewer like it, open its comments and share a video work; when the owner opens it,
 * it also offers deletion. init reads the extras, then initView binds widgets and wires the delete
 * dialog, initData reads stored credentials and fetches the detail, and initListener attaches
 * click handlers. The fetched ActionCodeBean is kept in mActionCode, which the like, comment and
 * share paths all read, so those taps do nothing until a successful response has arrived.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.GoodBean;
import com.example.meiyue.modle.dao.entity.ProductionDetailBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.impl.GetModel;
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
import com.example.meiyue.widget.MyToolbar;
import com.example.meiyue.widget.recyclerview.adapter.CommonAdapter;
import com.example.meiyue.widget.recyclerview.base.ViewHolder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

public class ProductionActivity extends BaseActivity implements MyToolbar.LeftClickListener, View.OnClickListener {

    private MYSShortVideoPlayerStandard mPlayerStandard;
    private RecyclerView mRvImage;
    private ImageView mIvImage;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvContent;
    private TextView mTvLook;
    private TextView mTvComment;
    private TextView mTvGood;
    private ImageView mIvGood;
    private String mTechNo;
    private String mWritingNo;
    /**
     * Stays null until a detail response with a non-null ActionCode and error code "00000000"
     * arrives; onClick checks it before liking or opening comments.
     */
    private ProductionDetailBean.ActionCodeBean mActionCode;
    private boolean mIsUser; // 是否是用户自己的作品

    /**
     * Phone, token and IP are filled once in initData; the delete request reads mToken and
     * mOperateIp from here, which works because init runs initData before any tap can happen.
     */
    private String mPhone;
    private String mToken;
    private String mOperateIp;
    private View content;

    @Override
    protected void init() {
        // Keys must match those written by startSelfActivity; a missing "isUser" extra defaults to
        // false, which hides the delete button.
        mTechNo = getIntent().getStringExtra("TechNo");
        mWritingNo = getIntent().getStringExtra("WritingNo");
        mIsUser = getIntent().getBooleanExtra("isUser", false);
        // initView must run before initData because the detail callback writes into the bound
        // views; listeners are attached last.
        initView();
        initData();
        initListener();

    }

    /**
     * 跳转到自媒体详情
     */
    public static void startSelfActivity(Context context, String TechNo, String WritingNo, boolean isUser) {
        Intent intent = new Intent(context, ProductionActivity.class);
        intent.putExtra("TechNo", TechNo);
        intent.putExtra("WritingNo", WritingNo);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    private void initView() {
        content = findViewById(R.id.content);
        mPlayerStandard = (MYSShortVideoPlayerStandard) findViewById(R.id.short_video);
        TextView deleteProduction = (TextView) findViewById(R.id.delete_production);
        // Only the owner's view gets a visible, clickable delete button; everyone else has it
        // removed from layout with GONE.
        if (mIsUser) {
            deleteProduction.setVisibility(View.VISIBLE);
            deleteProduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new LoginOutDialog(ProductionActivity.this).setContentText("是否删除该作品?").setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                        @Override
                        public void onlikeClick() {
                            Api.getUserServiceIml().RmvWriting(mToken, mTechNo, mWritingNo, mOperateIp, new ProgressSubscriber<NetBean>(ProductionActivity.this, new SubscriberOnNextListener<NetBean>() {
                                @Override
                                public void onNext(NetBean netBean) {
                                    // Deletion counts as done only when the view model text
                                    // contains "00000000", and then the screen closes; a null view
                                    // model or any other text shows the failure toast and the
                                    // screen stays.
                                    if (netBean.getViewModel() != null && netBean.getViewModel().contains("00000000")) {
                                        finish();
                                    } else {
                                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }));
                        }
                    }).show();
                }
            });
        } else {
            deleteProduction.setVisibility(View.GONE);
        }
        mRvImage = (RecyclerView) findViewById(R.id.rv_image);
        mIvImage = (ImageView) findViewById(R.id.iv_icon);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvLook = (TextView) findViewById(R.id.tv_look);
        mTvComment = (TextView) findViewById(R.id.tv_comment);
        mTvGood = (TextView) findViewById(R.id.tv_good);
        mIvGood = (ImageView) findViewById(R.id.iv_good);
    }

    private void initData() {
        // The phone is stored under "UserPhone", and the Base64-encoded token is stored under a
        // key equal to that phone number, so the phone must be read first.
        mPhone = SPUtils.getString("UserPhone", "UserPhone");
        mToken = Base64Utils.decodeToString(SPUtils.getString(mPhone, "token"));
        mOperateIp = GetPhoneIP.getIPAddress(this);

        // The token is URL-encoded before the detail request; the response is parsed into
        // ProductionDetailBean through the TypeToken.
        GetModel.getInstance().commentDetail(URLEncoder.encode(mToken), mTechNo, mWritingNo, mOperateIp, new OkHttpUICallBack<ProductionDetailBean>(this, new TypeToken<ProductionDetailBean>() {
        }.getType()) {
            @Override
            protected void _onResponse(Call call, ProductionDetailBean bean) throws IOException {
                // With no ActionCode the user sees a "no data" toast and mActionCode stays null,
                // so like and comment taps are ignored.
                if (bean.getActionCode() == null) {
                    Toast.makeText(ProductionActivity.this, "目前没有数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A reply whose error code is not "00000000" returns silently, leaving the
                // layout's default view contents in place.
                if (!"00000000".equals(bean.getErrCode())) {
                    return;
                }
                // Saved before the views are filled so the like, comment and share handlers can
                // read it.
                mActionCode = bean.getActionCode();
                ImageLoader.loadUserIcon(ProductionActivity.this, bean.getActionCode().getTechPhote().getImageFullPath(), mIvImage, 40, 40);
                mTvName.setText(bean.getActionCode().getTechName());
                mTvTime.setText(bean.getActionCode().getPublishDate());
                mTvContent.setText(bean.getActionCode().getWritingDetail());
                mTvLook.setText("浏览数" + bean.getActionCode().getViewCount() + "次");
                // A FgSayGood of 1 shows the filled icon and the "good" colour; any other value
                // shows the plain icon and the hint colour.
                if (bean.getActionCode().getFgSayGood() == 1) {
                    Glide.with(ProductionActivity.this).load(R.drawable.icon_gooding).into(mIvGood);
                    mTvGood.setTextColor(getResources().getColor(R.color.good));
                } else {
                    Glide.with(ProductionActivity.this).load(R.drawable.icon_good).into(mIvGood);
                    mTvGood.setTextColor(getResources().getColor(R.color.hint_color));
                }
                mTvGood.setText(String.valueOf(bean.getActionCode().getSayGoodCount()));
                mTvComment.setText(String.valueOf(bean.getActionCode().getMessageCount()));
                mRvImage.setLayoutManager(new LinearLayoutManager(ProductionActivity.this));
                List<ProductionDetailBean.ActionCodeBean.LstWritingImageBean> lstWritingImage = bean.getActionCode().getLstWritingImage();
                // 第一项的 DataType 为 "1" 时按视频展示,否则按图片列表展示
                if (lstWritingImage != null && lstWritingImage.size() > 0 && "1".equals(lstWritingImage.get(0).getDataType())) {
                    mRvImage.setVisibility(View.GONE);
                    mPlayerStandard.setVisibility(View.VISIBLE);

                    // The first list item's path is both the stream handed to the player and the
                    // source of its thumbnail, loaded at 200 by 220.
                    mPlayerStandard.setUp(lstWritingImage.get(0).getImageFullPath()
                            , 1, "");
                    ImageLoader.loadQiNiuVideoImage(mContext, lstWritingImage.get(0).getImageFullPath(), mPlayerStandard.thumbImageView, 200, 220);
                    // Long-pressing the content area opens the share sheet; this listener is only
                    // set for video works, because clickShare always shares the first list item as
                    // a video.
                    content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            clickShare(mActionCode);
                            return true;
                        }
                    });
                } else {
                    // For image works the content area stops reacting to taps and long presses,
                    // the player is hidden, and every list item becomes one image row.
                    content.setClickable(false);
                    content.setLongClickable(false);
                    mPlayerStandard.setVisibility(View.GONE);
                    CommonAdapter<ProductionDetailBean.ActionCodeBean.LstWritingImageBean> adapter = new CommonAdapter<ProductionDetailBean.ActionCodeBean.LstWritingImageBean>(ProductionActivity.this, R.layout.item_image, lstWritingImage) {
                        @Override
                        protected void convert(ViewHolder holder, ProductionDetailBean.ActionCodeBean.LstWritingImageBean o, int position) {
                            ImageView iv = holder.getView(R.id.iv);
                            ImageLoader.loadImage(holder.itemView.getContext(), o.getImageFullPath(), iv, 0, 400);
                        }
                    };
                    mRvImage.setAdapter(adapter);
                }
            }

            @Override
            protected void _onFailure(Call call, Throwable e) {
                // Failures are handled entirely by the base callback.
                super._onFailure(call, e);
            }
        });
    }

    /**
     * Builds a three-item bottom grid; each item's third argument (45, 5 or 15) is the tag read
     * back in the click handler to choose the platform.
     */
    private void clickShare(final ProductionDetailBean.ActionCodeBean mData) {
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag comes from the addItem call for the tapped item; a tag matching
                        // no case below shares nothing.
                        int tag = (int) itemView.getTag();
                        // Video, title, thumbnail and description are built before the switch, so
                        // every platform gets the same media; with a path P the thumbnail URL is P
                        // followed by the fixed query suffix.
                        UMVideo video = new UMVideo(mData.getLstWritingImage().get(0).getImageFullPath());
                        video.setTitle(mData.getTechName());
                        video.setThumb(new UMImage(itemView.getContext(), mData.getLstWritingImage().get(0).getImageFullPath() + "?vframe/png/offset/1/w/360/h/480"));
                        video.setDescription(mData.getWritingDetail());
                        switch (tag) {
                            case 45:   //微信
                                new ShareAction(ProductionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(video).share();
                                break;
                            case 5:    //朋友圈
                                new ShareAction(ProductionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(video).share();
                                break;
                            case 15:   //新浪微博
                                new ShareAction(ProductionActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(video).share();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void initListener() {
        // Nested scrolling is turned off so the image list does not run its own nested scroll.
        mRvImage.setNestedScrollingEnabled(false);
        mIvGood.setOnClickListener(this);
        mTvGood.setOnClickListener(this);
        mTvComment.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_production;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops video playback whenever the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //调用JZVideoPlayer.backPress()实现窗口的退出
        if (JZVideoPlayer.backPress()) {
            // A true result means the player consumed the back press, so the activity stays open.
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the like icon, the like count text and the comment count text.
        switch (v.getId()) {
            case R.id.tv_good:
            case R.id.iv_good:
                // 点赞
                if (mActionCode == null) {
                    return;
                }
                if (mActionCode == null) {
                    return;
                }
                // A like is sent only while FgSayGood is 0; tapping an already-liked work does
                // nothing, as there is no unlike request.
                if (mActionCode.getFgSayGood() == 0) {
                    // 点赞
                    doGood();
                }
                break;
            case R.id.tv_comment:
                // 去评论
                if (mActionCode != null) {
                    // The comment page receives the first list item's path, or null for a work
                    // without images. An unset member code is sent as an empty string.
                    ProductionCommentActivity.start(v.getContext(), Hawk.get("USER_MEMBERCODE", ""), mActionCode.getWritingNo() + "", mActionCode.getAccountNo(),
                            mActionCode.getLstWritingImage() == null || mActionCode.getLstWritingImage().isEmpty() ? null
                                    : mActionCode.getLstWritingImage().get(0).getImageFullPath());
                }
                break;
        }
    }

    /**
     * Re-reads the phone, token and IP from storage instead of using the fields, and likes by the
     * WritingNo from the Intent rather than the one in mActionCode.
     */
    private void doGood() {
        String phone = SPUtils.getString("UserPhone", "UserPhone");
        String token = Base64Utils.decodeToString(SPUtils.getString(phone, "token"));
        String ip = GetPhoneIP.getIPAddress(this);
        GetModel.getInstance().getGood(URLEncoder.encode(token), mWritingNo, ip, new OkHttpUICallBack<GoodBean>(this, new TypeToken<GoodBean>() {
        }.getType()) {
            @Override
            protected void _onResponse(Call call, GoodBean bean) throws IOException {
                // Codes are checked in order: "00009601" means not logged in, "00009209" means the
                // viewer's own work, then an ActionCode of "Success" means the like was recorded;
                // any other reply changes nothing on screen.
                if ("00009601".equals(bean.getErrCode())) {
                    Toast.makeText(ProductionActivity.this, "您还未登陆,请先登陆", Toast.LENGTH_SHORT).show();
                } else if ("00009209".equals(bean.getErrCode())) {
                    Toast.makeText(ProductionActivity.this, "不能对自己的作品点赞", Toast.LENGTH_SHORT).show();
                } else if ("Success".equals(bean.getActionCode())) {
                    Toast.makeText(ProductionActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                    Glide.with(ProductionActivity.this).load(R.drawable.icon_gooding).into(mIvGood);
                    mTvGood.setTextColor(getResources().getColor(R.color.good));
                    // 本地更新点赞状态,点赞数加一
                    mActionCode.setFgSayGood(1);
                    // The new count is derived from the text currently shown, e.g. "12" becomes
                    // "13", so it relies on that text still being the integer set from the detail
                    // response.
                    mTvGood.setText((Integer.parseInt((String) mTvGood.getText()) + 1) + "");
                }
            }
        });
    }
}
