/*
 * Shows a technician ranking screen built from the launch extras that start writes: "type",
 * "businessType" and an optional RankChangeBean under "data". init reads them, may first pop a
 * rank-change dialog, then builds a ViewPager of TechRankChildFragment pages. Type 0 gets a single
 * page; any other type gets four tabs and a popup for choosing the time period. Picking a period
 * writes the public field mOrder and then calls setUpdata on every page in mMFragments, so mOrder
 * is already set when that call is made. The share button builds a link from mType and, for a
 * logged-in user with technician info, that user's id, then offers five share platforms in a
 * bottom sheet.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.app.ShareConfig;
import com.example.meiyue.modle.net.bean.RankChangeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.DialogSizeUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.RankFragmentPageAdapterV2;
import com.example.meiyue.view.dialogg.RankChangeDialog;
import com.example.meiyue.view.fragment.TechRankChildFragment;
import com.example.meiyue.widget.scroll_bar.ColorBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechRankActivity extends BaseActivity {
    /**
     * Period codes stored in mOrder by update(): btn_week gives ORDER_WEEK, btn_new gives
     * ORDER_MONTH, and any other popup button gives ORDER_YEAR.
     */
    public static final int ORDER_WEEK = 0;
    public static final int ORDER_MONTH = 1;
    public static final int ORDER_YEAR = 2;
    private ViewPager viewPager;
    private RankFragmentPageAdapterV2 mAdapterV2;
    /**
     * Holds the same fragment instances that are handed to the adapter; update() walks this list
     * to refresh each page.
     */
    private List<Fragment> mMFragments;
    private ScrollIndicatorView srcoll_indicator;
    /**
     * Rank type from the "type" extra, defaulting to 0. A value of 0 selects the single-page
     * layout, and mType also goes into the share URL and picks the share title.
     */
    private int mType;
    /**
     * Public and starts at ORDER_MONTH; only update() changes it, and that happens before the
     * child fragments are told to refresh.
     */
    public int mOrder = ORDER_MONTH;
    private View share;
    private View update;
    private TextView tv_choose;
    private View container_bg;

    @Override
    public boolean isWhiteBg() {
        return false;
    }

    /**
     * Runs once the layout from getLayoutId is in place, reading the extras written by start();
     * missing int extras default to 0.
     */
    @Override
    protected void init() {
        container_bg = findViewById(R.id.container_bg);
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type", 0);
        int businessType = getIntent().getIntExtra("businessType", 0);
        // The dialog appears only when "data" holds a RankChangeBean whose current value is
        // non-null and whose state is not 9. A null bean passed to start() therefore skips it.
        if (serializableExtra != null && serializableExtra instanceof RankChangeBean) {
            RankChangeBean bean = (RankChangeBean) serializableExtra;
            if (bean.getCurrent() != null && bean.getState() != 9) {
                RankChangeDialog dialog = new RankChangeDialog(this, bean.getCurrent(), bean.getState(),
                        bean.getMsg(), mType,businessType);
                dialog.show();
                // The size is applied after show(), with fractions 0.9 and 0.4 handed to
                // DialogSizeUtils.
                DialogSizeUtils.setDialogPersent(dialog, dialog.getContext(), 0.9, 0.4);
            }
        }
        findViewById(R.id.back_this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        share = findViewById(R.id.share);
        tv_choose = (TextView) findViewById(R.id.tv_choose);
        update = findViewById(R.id.update);
        srcoll_indicator = (ScrollIndicatorView) findViewById(R.id.srcoll_indicator);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(srcoll_indicator, viewPager);
        mMFragments = new ArrayList<>();

        // Type 0 shows the title view and one page for the incoming businessType, hides the
        // indicator and choose image, and never sets a listener on update, so the period popup
        // cannot open in this mode.
        if (mType == 0) {
            //美发排行榜
            findViewById(R.id.book_title).setVisibility(View.VISIBLE);
            srcoll_indicator.setVisibility(View.INVISIBLE);
            findViewById(R.id.choose_image).setVisibility(View.GONE);
            mMFragments.add(createFragment(mType, businessType));
            mAdapterV2 = new RankFragmentPageAdapterV2(getSupportFragmentManager(), mMFragments, getLayoutInflater(),
                    new String[]{"美发人气榜"});
            indicatorViewPager.setAdapter(mAdapterV2);
        } else {
            //人气榜
            //设置名称样式
            srcoll_indicator.setOnTransitionListener(new OnTransitionTextListener()
                    .setColor(getResources().getColor(R.color.info_text), getResources().getColor(R.color.write_info_text))
                    .setSize(15.599999f, 12f));

            //设置滚动条样式
            ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.info_text), 4);
            colorBar.setWidth(DensityUtils.dip2px(35));
            srcoll_indicator.setScrollBar(colorBar);

            //选择排序时间段
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAdd();
                }
            });

            mAdapterV2 = new RankFragmentPageAdapterV2(getSupportFragmentManager(), mMFragments, getLayoutInflater(),
                    new String[]{"美发", "美甲", "健身", "纹身"});
            mMFragments.add(createFragment(mType, 1));
            mMFragments.add(createFragment(mType, 3));
            mMFragments.add(createFragment(mType, 30));
            mMFragments.add(createFragment(mType, 11));
            indicatorViewPager.setAdapter(mAdapterV2);
            //根据来源业务类型选中对应标签
            indicatorViewPager.setCurrentItem(businessType == 11 ? 3 : businessType == 30 ? 2 : businessType == 3 ? 1 : 0, false);

            // With four pages, a limit of 4 covers the three neighbours of any page, so the pager
            // keeps every page alive while swiping.
            viewPager.setOffscreenPageLimit(4);
        }
        // The shared link is ShareConfig.RANK + mType + "/" + id. With mType 1 and user id 57 it
        // ends in "1/57"; when the user is not logged in, has no cached USER_INFO, or lacks
        // technician info, the last segment is 0.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cached user info at click time, so a login that happens after the
                // screen opened is still picked up.
                UserInfo.InfoBean infoBean = Hawk.get("USER_INFO", (UserInfo.InfoBean) null);
                if (MyApplication.ISLOGIN && infoBean != null && infoBean.isHasTechInfo()) {
                    clickShare(v.getContext(), ShareConfig.RANK + mType + "/" + infoBean.getId());
                } else {
                    clickShare(v.getContext(), ShareConfig.RANK + mType + "/" + 0);
                }
            }
        });
    }

    /**
     * The first parameter carries the rank type, not a pager position; both values go into the
     * arguments bundle under "type" and "businessType".
     */
    private Fragment createFragment(int currentPosition, int businessType) {
        TechRankChildFragment fragment = new TechRankChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", currentPosition);
        bundle.putInt("businessType", businessType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tech_rank;
    }

    //分享
    private void clickShare(final Context context, final String shareUrl) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(context);
        builder.addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // The sheet is closed first, so it is gone whether or not the tag matches
                        // a branch.
                        dialog.dismiss();
                        // The tag comes back as the Integer given to addItem; the five branches
                        // below differ only in the SHARE_MEDIA platform.
                        int tag = (Integer) itemView.getTag();
                        // Each branch builds the same UMWeb. The title depends on whether mType is
                        // 0, the thumbnail comes from the "imageUrl" extra or falls back to
                        // logo_share, and the description comes from the "desc" extra or a default
                        // text.
                        if (tag == 5) {
                                UMWeb web = new UMWeb(shareUrl);
                                web.setTitle(mType==0? "共享惠发型师预约榜":"共享惠发型师人气榜");
                                // start() does not put "imageUrl" or "desc", so a launch through
                                // start always uses the fallback thumbnail and description.
                                String thumb = getIntent().getStringExtra("imageUrl");
                                if (TextUtils.isEmpty(thumb)) {
                                    web.setThumb(new UMImage(TechRankActivity.this, R.drawable.logo_share));  //缩略图
                                } else {
                                    web.setThumb(new UMImage(TechRankActivity.this, thumb));  //缩略图
                                }
                                String desc = getIntent().getStringExtra("desc");
                                if (TextUtils.isEmpty(desc)) {
                                    web.setDescription("共享惠APP，让美好触手可及");//描述
                                } else {
                                    web.setDescription(desc);//描述
                                }
                                new ShareAction(TechRankActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                            } else if (tag == 48) {
                                UMWeb web = new UMWeb(shareUrl);
                                web.setTitle(mType==0? "共享惠发型师预约榜":"共享惠发型师人气榜");
                                String thumb = getIntent().getStringExtra("imageUrl");
                                if (TextUtils.isEmpty(thumb)) {
                                    web.setThumb(new UMImage(TechRankActivity.this, R.drawable.logo_share));  //缩略图
                                } else {
                                    web.setThumb(new UMImage(TechRankActivity.this, thumb));  //缩略图
                                }
                                String desc = getIntent().getStringExtra("desc");
                                if (TextUtils.isEmpty(desc)) {
                                    web.setDescription("共享惠APP，让美好触手可及");//描述
                                } else {
                                    web.setDescription(desc);//描述
                                }
                                new ShareAction(TechRankActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                            } else if (tag == 58) {
                                UMWeb web = new UMWeb(shareUrl);
                                web.setTitle(mType==0? "共享惠发型师预约榜":"共享惠发型师人气榜");
                                String thumb = getIntent().getStringExtra("imageUrl");
                                if (TextUtils.isEmpty(thumb)) {
                                    web.setThumb(new UMImage(TechRankActivity.this, R.drawable.logo_share));  //缩略图
                                } else {
                                    web.setThumb(new UMImage(TechRankActivity.this, thumb));  //缩略图
                                }
                                String desc = getIntent().getStringExtra("desc");
                                if (TextUtils.isEmpty(desc)) {
                                    web.setDescription("共享惠APP，让美好触手可及");//描述
                                } else {
                                    web.setDescription(desc);//描述
                                }
                                new ShareAction(TechRankActivity.this)
                                        .setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                            } else if (tag == 45) {
                                UMWeb web = new UMWeb(shareUrl);
                                web.setTitle(mType==0? "共享惠发型师预约榜":"共享惠发型师人气榜");
                                String thumb = getIntent().getStringExtra("imageUrl");
                                if (TextUtils.isEmpty(thumb)) {
                                    web.setThumb(new UMImage(TechRankActivity.this, R.drawable.logo_share));  //缩略图
                                } else {
                                    web.setThumb(new UMImage(TechRankActivity.this, thumb));  //缩略图
                                }
                                String desc = getIntent().getStringExtra("desc");
                                if (TextUtils.isEmpty(desc)) {
                                    web.setDescription("共享惠APP，让美好触手可及");//描述
                                } else {
                                    web.setDescription(desc);//描述
                                }
                                new ShareAction(TechRankActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                            } else if (tag == 15) {
                                UMWeb web = new UMWeb(shareUrl);
                                web.setTitle(mType==0? "共享惠发型师预约榜":"共享惠发型师人气榜");
                                String thumb = getIntent().getStringExtra("imageUrl");
                                if (TextUtils.isEmpty(thumb)) {
                                    web.setThumb(new UMImage(TechRankActivity.this, R.drawable.logo_share));  //缩略图
                                } else {
                                    web.setThumb(new UMImage(TechRankActivity.this, thumb));  //缩略图
                                }
                                String desc = getIntent().getStringExtra("desc");
                                if (TextUtils.isEmpty(desc)) {
                                    web.setDescription("共享惠APP，让美好触手可及");//描述
                                } else {
                                    web.setDescription(desc);//描述
                                }
                                new ShareAction(TechRankActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                            }
                    }
                })
                .build()
                .show();
    }

    /**
     * Opens a 90dp-wide popup under the update view with three period buttons; they share one
     * listener that closes the popup and passes the clicked view's id to update().
     */
    private void clickAdd() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.rank_item, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                DensityUtils.dip2px(this, 90), ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                update(v.getId());
            }
        };
        popupView.findViewById(R.id.btn_new).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.btn_week).setOnClickListener(onClickListener);
        popupView.findViewById(R.id.btn_nearby).setOnClickListener(onClickListener);
        // Focusable lets the popup receive key events for the back-key listener below. The
        // transparent background drawable, together with outside touch, lets a tap outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes only the popup and consumes the event, so the activity is not
                // finished on the same press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
       popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.showAsDropDown(update, 0, 0);
    }

    /**
     * Sets the period from the clicked button id and the label in tv_choose. btn_week gives week,
     * btn_new gives month, and every other id, btn_nearby included, falls through to year.
     */
    private void update(int id) {
        //按不同方式排序
        if (id == R.id.btn_week) {
            mOrder = ORDER_WEEK;
            tv_choose.setText("本周");
        } else if (id == R.id.btn_new) {
            mOrder = ORDER_MONTH;
            tv_choose.setText("本月");
        } else {
            mOrder = ORDER_YEAR;
            tv_choose.setText("总计");
        }
        //改变数据
        for (int i = 0; i < mMFragments.size(); i++) {
            Fragment fragment = mMFragments.get(i);
            // Skips any entry that is not a TechRankChildFragment; every page added in init is
            // one, so all of them are refreshed.
            if (fragment instanceof TechRankChildFragment) {
                ((TechRankChildFragment) fragment).setUpdata();
            }
        }
    }

    /**
     * Writes the three extras that init reads: "type", "data" (may be null, which skips the
     * rank-change dialog) and "businessType", which picks the starting tab for non-zero types.
     */
    public static void start(Context context, int type, RankChangeBean bean, int businessType) {
        Intent intent = new Intent(context, TechRankActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", bean);
        intent.putExtra("businessType", businessType);
        context.startActivity(intent);
    }
}
