/*
 * Shows one recruitment posting and lets the user share it or call the store. init reads the store
 * number, recruit number and image path from the launching intent, binds the views, starts the
 * detail request and attaches the click handlers. The network callback fills the text views and
 * caches the returned action code. The header share button reads that cached bean to build a web
 * link with a title, thumbnail and description. Sharing stays inert until a response whose error
 * code matches the expected value has arrived, because clickShare returns early while the bean is
 * null.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.dao.entity.RecruitDetailBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.impl.GetModel;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.widget.HeadView;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import okhttp3.Call;

//招聘详情
public class RecruitDetailActivity extends BaseActivity implements View.OnClickListener {
    private String  mStoreNo;
    private String mRecruitNo;
    /**
     * Set only by a detail response that passes the error-code check; clickShare treats null as
     * "not loaded" and refuses to open the sheet.
     */
    private RecruitDetailBean.ActionCodeBean mActionCode;
    private ImageView mIv;
    private TextView mTvReserve;
    private TextView mTvName;
    private TextView mTvNeed;
    private TextView mTvPay;
    private TextView mTvTime;
    private TextView mTvArea;
    private TextView mTvNum;
    private TextView mTvReq;
    private TextView mTvWelfare;
    private TextView mTvDes;
    private RelativeLayout mRlNum;
    private String mArea;
    /**
     * Share thumbnail source, taken from the intent rather than the response; when empty the
     * bundled share logo is used instead.
     */
    private String mImageFullPath;
    private String mStoreName;
    private RelativeLayout mRlMore;
    @Override
    protected void init() {
        // Missing extras leave these null, and they are then passed unchanged into the detail
        // request and the share URL.
        mStoreNo = getIntent().getStringExtra("StoreNo");
        mRecruitNo = getIntent().getStringExtra("RecruitNo");
        mImageFullPath = getIntent().getStringExtra("ImageFullPath");
        // initView must run first, because initListener attaches to mRlNum and mRlMore and the
        // response callback writes into the view fields it assigns.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mIv = (ImageView) findViewById(R.id.iv);
        mTvReserve = (TextView) findViewById(R.id.tv_reserve);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvNeed = (TextView) findViewById(R.id.tv_need);
        mTvPay = (TextView) findViewById(R.id.tv_pay);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvArea = (TextView) findViewById(R.id.tv_area);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvReq = (TextView) findViewById(R.id.tv_req);
        mTvDes = (TextView) findViewById(R.id.tv_des);
        mTvWelfare = (TextView) findViewById(R.id.tv_welfare);
        mRlNum = (RelativeLayout) findViewById(R.id.rl_num);
        mRlMore = (RelativeLayout) findViewById(R.id.rl_more);
        HeadView headView = (HeadView) findViewById(R.id.head);
        headView.CenterText.setText("纳才详情");
        headView.mHead_add_icon.setVisibility(View.VISIBLE);
        headView.mHead_add_icon.setImageResource(R.drawable.popular_share);
        // The header's add icon is repurposed as the share button.
        headView.mHead_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
    }


    private void clickShare() {
        // Without a recruit number or a loaded response there is nothing meaningful to put in the
        // link or title, so the tap is ignored.
        if (TextUtils.isEmpty(mRecruitNo)||mActionCode==null){
            return;
        }


        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(this);


        // The third argument of each addItem is the item's tag, which the listener reads back; 45,
        // 5 and 15 pick WeChat, WeChat moments and Weibo in the switch below, so a changed tag
        // needs a matching case.
        builder.addItem(R.drawable.wechat_share, "分享到微信",45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)

                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)

                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The cast assumes the tag is the Integer supplied through addItem above.
                        int tag = (int) itemView.getTag();
                        UMWeb  web = null;
                        // The link is the configured base plus recruit number, a slash and store
                        // number; recruit "R1" and store "S1" give base + "R1/S1".
                        web = new UMWeb(AppConfig. URL_RECRUIT_DETAIL_SHARE+mRecruitNo+"/"+mStoreNo);

                        // With type "X", count 3 and salary "Y" the title reads "职位:X/人数:3薪资待遇:Y".
                        web.setTitle("职位:"+mActionCode.getTechRecruitTypeShow()+"/人数:"+mActionCode.getRecruitRequestCount()
                        +"薪资待遇:"+mActionCode.getSalaryAreaValue());

                        if (TextUtils.isEmpty(mImageFullPath)) {
                            web.setThumb(new UMImage(RecruitDetailActivity.this, R.drawable.logo_share));  //缩略图
                        }else {
                            web.setThumb(new UMImage(RecruitDetailActivity.this, mImageFullPath));

                        }

                        // The store name for the description comes from the intent extra, not the
                        // response; without it the description is an empty string.
                        if (TextUtils.isEmpty(getIntent().getStringExtra("StoreName"))){
                            web.setDescription("");//描述
                        }else {
                            web.setDescription(getIntent().getStringExtra("StoreName")+"-招聘");//描述

                        }


                        // A tag with no case shares nothing, and the sheet has already been
                        // dismissed.
                        switch (tag) {
                            case 45:
                                new ShareAction(RecruitDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                break;

                            case 5:

                                new ShareAction(RecruitDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();


                                break;

                            case 15:

                                new ShareAction(RecruitDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                                break;
                        }
                    }


                })

                .build()
                .show();
    }

    private void initData() {
        // The device IP is sent along with the identifiers on the detail request.
        String IPAddress = GetPhoneIP.getIPAddress(this);

        // The TypeToken gives the callback the full generic type so the JSON body is parsed into
        // RecruitDetailBean.
        GetModel.getInstance().RecruitDetail(mStoreNo, mRecruitNo, IPAddress, new OkHttpUICallBack<RecruitDetailBean>(this,new TypeToken<RecruitDetailBean>(){}.getType()) {
            @Override
            protected void _onResponse(Call call, RecruitDetailBean mResponse) throws IOException {
                // On any other error code the views keep their layout defaults and mActionCode
                // stays null, which keeps sharing disabled.
                if (!"00000000".equals(mResponse.getErrCode())) {
                    return;
                }
                mActionCode = mResponse.getActionCode();
                ImageLoader.loadImage(RecruitDetailActivity.this, mActionCode.getStoreImage().getImageFullPath(), mIv, 0, 214);
                mTvReserve.setText("浏览数" + mActionCode.getViewCount() + "次");
                mTvName.setText(mActionCode.getStoreName());
                // Shows the job type followed by the headcount, e.g. "X(3人)".
                mTvNeed.setText(mActionCode.getTechRecruitTypeShow()+ "(" + mActionCode.getRecruitRequestCount() + "人)");
                mTvPay.setText(mActionCode.getSalaryAreaValue());
                mTvTime.setText(mActionCode.getPublishTime() + "更新");
                // Spaces are stripped from the address, so "A B" is shown as "AB".
                mTvArea.setText((mActionCode.getStoreAddress()).replace(" ",""));
                mTvNum.setText(mActionCode.getStorePhone());
                // Experience is wrapped in a label and unit, e.g. 2 becomes "工作经验2年".
                mTvReq.setText("工作经验" + mActionCode.getRecruitRequest() + "年");
                mTvDes.setText(mActionCode.getRecruitRemark());
                mTvWelfare.setText(mActionCode.getStoreRemark());
                mArea = mActionCode.getStoreAreaShow();
                mStoreName = mActionCode.getStoreName() ;

            }
        });
    }

    private void initListener() {
        mRlNum.setOnClickListener(this);
        mRlMore.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_num: {
                // Dials whatever mTvNum currently shows, so before the response arrives this is
                // the layout's own text; ACTION_DIAL only opens the dialer with the number filled
                // in.
                Intent dialPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvNum.getText()));
                startActivity(dialPhone);
            }
            break;

        }
    }


}
