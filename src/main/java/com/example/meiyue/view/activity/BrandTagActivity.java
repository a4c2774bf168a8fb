/*
 * Shows a brand page: a collapsing header filled from a topic-detail request, three tabbed
 * fragments below it, and a follow/unfollow button. starActivity passes the brand id as the "id"
 * extra. initChildView reads that id, binds the header views and creates two of the fragments, and
 * initChildEvent wires the clicks and the app-bar scroll. Each onResume calls getBrandTagDetail,
 * whose success callback fills the header, stores notesTagDtoBean, brandDto and hasCollect for the
 * click handlers, and builds the tabs the first time. gotoAttention and cancelAttention change
 * hasCollect and the button state only when the server reports success.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.fragment.BrandNearShopFragment;
import com.example.meiyue.view.fragment.BrandPhotoFragment;
import com.example.meiyue.view.fragment.BrandTagFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MoreLineTextView;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandTagActivity extends BaseFrameActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private XTabLayout tabLayout;
    private ImageView bannerImg;
    private TextView tv_chinese_name;
    private TextView tv_eng_name;
    private TextView tv_comment_tip;
    private TextView tv_interesting;
    private MoreLineTextView tv_shop_story;
    private ImageView img_brand_head;
    private BrandTagFragment brandMainFragment;
    private BrandPhotoFragment brandPhotoFragment;
    private BrandNearShopFragment mBrandNearShopFragment;
    private ShareDialog mShareDialog;
    /**
     * Stays null until a detail response that contains a brand arrives; the share click checks it
     * to tell whether data has loaded.
     */
    private String brandImage = null;
    private boolean isWhite = true;
    private Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    private ImageView back_this;
    private ImageView img_share;
    private AppBarLayout app_bar_layout;
    private TextView tv_title;
    private TextView tv_share;
    private String brandId;
    /**
     * Null until a successful detail response; the follow click refuses to act while it is null,
     * because both follow requests read its type and id.
     */
    private TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDtoBean;
    private TopicDetailBean.ResultBean.BrandDtoBean brandDto;
    /**
     * Mirrors the server's follow state and decides which request a follow click sends.
     */
    private boolean hasCollect;

    /**
     * The id goes in the "id" extra, which initChildView reads back into brandId, the key of the
     * detail request.
     */
    public static void starActivity(Context context, String brandBeanId) {
        Intent intent = new Intent(context, BrandTagActivity.class);
        intent.putExtra("id", brandBeanId);
        context.startActivity(intent);
    }


    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mShareDialog = new ShareDialog(this, true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        back_this = (ImageView) findViewById(R.id.back_this);
        img_share = (ImageView) findViewById(R.id.img_share);
        app_bar_layout = (AppBarLayout) findViewById(R.id.appbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_share = (TextView) findViewById(R.id.tv_share);
        // brandId must be set here, before onResume runs getBrandTagDetail, which passes it to the
        // request.
        brandId = getIntent().getStringExtra("id");
        // setupViewPager must run first, because initTab later reuses the adapter, tabLayout and
        // the two fragments it creates.
        setupViewPager();
        setupCollapsingToolbar();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        tv_share.setOnClickListener(this);
        back_this.setOnClickListener(this);
        img_share.setOnClickListener(this);
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The ratio runs from 0 when fully expanded to 1 when fully collapsed; for
                // example, an offset of -150 with a scroll range of 300 gives 0.5, so the toolbar
                // turns white at half alpha.
                float scrollRatio = Math.abs(verticalOffset * 1.0F) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, scrollRatio));
                // When fully expanded, the title shows "品牌" (brand) in white and the share text is
                // visible, but only once the main fragment exists.
                if (verticalOffset == 0) {//全部展开
                    if (brandMainFragment != null) {
                        tv_title.setTextColor(getResources().getColor(R.color.white));
                        tv_title.setText("品牌");
                        tv_share.setVisibility(View.VISIBLE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tv_title.setTextColor(getResources().getColor(R.color.info_text));
                    tv_share.setVisibility(View.GONE);
                } else {
                    tv_share.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_tag;
    }

    /**
     * 设置ViewPager的Adapter
     */
    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    /**
     * Binds the views inside lay_header and hands that same header view to both the
     * BrandTagFragment and BrandPhotoFragment factories; the adapter stays empty until initTab
     * fills it.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        View headerLayout = findViewById(R.id.lay_header);
        bannerImg = headerLayout.findViewById(R.id.iv_bg);
        img_brand_head = headerLayout.findViewById(R.id.img_brand_head);
        tv_chinese_name = headerLayout.findViewById(R.id.tv_chinese_name);
        tv_eng_name = headerLayout.findViewById(R.id.tv_eng_name);
        tv_comment_tip = headerLayout.findViewById(R.id.tv_comment_tip);
        tv_interesting = headerLayout.findViewById(R.id.tv_interesting);
        // The follow button sits in the header, so its clicks go through onClick below.
        tv_interesting.setOnClickListener(this);
        tv_shop_story = (MoreLineTextView) headerLayout.findViewById(R.id.tv_shop_story);

        brandMainFragment = BrandTagFragment.getInstance(headerLayout);
        brandPhotoFragment = BrandPhotoFragment.getInstance(headerLayout);
    }

    /**
     * Runs on the first successful detail response that carries a brand. notesTagId is the tag id:
     * it is stored under the "brandId" key for the first two fragments and passed directly to the
     * near-shop fragment. The order of addFrag calls (share, gallery, nearby stores) sets the tab
     * order.
     */
    private void initTab(String notesTagId) {
        Bundle bundle = new Bundle();
        bundle.putString("brandId", notesTagId);
        brandMainFragment.setArguments(bundle);
        brandPhotoFragment.setArguments(bundle);
        adapter.addFrag(brandMainFragment, "分享");
        adapter.addFrag(brandPhotoFragment, "图集");
        mBrandNearShopFragment = BrandNearShopFragment.getInstance("5", notesTagId);
        adapter.addFrag(mBrandNearShopFragment, "附近门店");
        // The adapter is attached only after all three pages are added, so getCount is already 3
        // when the pager first asks.
        viewPager.setAdapter(adapter);
        // A limit of 3 covers every other page, so all three fragments stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab labels come from getPageTitle, so they follow addFrag order.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // The collapsing layout's own title is turned off, so tv_title in the toolbar is the only
        // title shown.
        collapsingToolbarLayout.setTitleEnabled(false);
        drawerToggle = new ActionBarDrawerToggle(this, null, R.string.write_phone_num, R.string.write_phone_num);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * Holds fragments and titles in two parallel lists that only addFrag fills, so index i in each
     * belongs to the same page; getItem and getPageTitle rely on this.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.img_share:
                // Sharing is refused until a detail response has set both brandDto and brandImage.
                if (brandDto == null || brandImage == null) {
                    ToastUtils.s("数据加载失败");
                    return;
                }
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {

                    @Override
                    public void onItemShareClickListener(View view) {
                        String url = AppConfig.BRAND_TAG_SHARE + brandId;
                    }
                });
                break;

            case R.id.tv_interesting:
                if (notesTagDtoBean == null) {
                    ToastUtils.s("数据请求失败,请稍后再试");
                    return;
                }
                // hasCollect picks the direction: a followed tag is unfollowed, otherwise it is
                // followed.
                if (hasCollect) {
                    cancelAttention();
                } else {
                    gotoAttention();
                }
                break;
        }
    }

    /**
     * Keeps the RGB channels and scales only the alpha. For example, WHITE (alpha 255) with
     * fraction 0.5 gives alpha 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched again on every resume, so the header and follow state are refreshed
        // each time the screen returns; the mBrandNearShopFragment check in the callback keeps the
        // tabs from being added twice.
        getBrandTagDetail();
    }

    /**
     * 获取品牌详情
     */
    private void getBrandTagDetail() {
        Api.getShopServiceIml().GetTopicData(brandId, 1, BrandTagActivity.this, new ProgressSubscriber<>(false, BrandTagActivity.this, new SubscriberOnNextListener<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean testBean) {
                // A failed response leaves all fields unchanged, so the onClick guards keep
                // refusing.
                if (testBean.isSuccess()) {
                    notesTagDtoBean = testBean.getResult().getNotesTagDto();
                    hasCollect = testBean.getResult().getNotesTagDto().isHasCollect();
                    // The button shows "已关注" (followed) and is selected, or shows "关注" (follow)
                    // and is deselected.
                    if (hasCollect) {
                        tv_interesting.setText("已关注");
                        tv_interesting.setSelected(true);
                    } else {
                        tv_interesting.setText("关注");
                        tv_interesting.setSelected(false);
                    }
                    brandDto = testBean.getResult().getBrandDto();
                    // The header and tabs are filled only when the response has a brand; without
                    // one, the pager keeps no pages.
                    if (brandDto != null) {
                        QiNiuImageUtils.setUrl(brandDto.getCoverPictureUrl());
                        brandImage = QiNiuImageUtils.setUrl(brandDto.getCoverPictureUrl());
                        ImageLoader.loadImage(BrandTagActivity.this, brandImage, bannerImg);
                        ImageLoader.loadImage(BrandTagActivity.this, QiNiuImageUtils.setUrl(brandDto.getHeadImage(), 74, 70), img_brand_head);
                        tv_chinese_name.setText(brandDto.getBrandName());
                        tv_eng_name.setText(brandDto.getBrandNameEN());
                        tv_shop_story.setText(brandDto.getBrandStory());
                        // mBrandNearShopFragment is assigned only in initTab, so null here means
                        // the tabs are not built yet.
                        if (mBrandNearShopFragment == null) {
                            initTab(testBean.getResult().getNotesTagDto().getId() + "");
                        }
                    }
                }

            }
        }));
    }

    /**
     * 关注标签
     */
    private void gotoAttention() {
        // Sends the tag type and id with the app-wide token. On success it marks the button as
        // followed and sets hasCollect; otherwise it toasts the "message" entry of the server
        // error.
        Api.getShopServiceIml().AddCollection(MyApplication.Token, notesTagDtoBean.getNotesTagType(), notesTagDtoBean.getId(), new ProgressSubscriber<>(false, BrandTagActivity.this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean testBean) {

                if (testBean.isSuccess()) {
                    ToastUtils.l(BrandTagActivity.this, "关注成功");
                    tv_interesting.setText("已关注");
                    tv_interesting.setSelected(true);
                    hasCollect = true;
                } else {
                    ToastUtils.l(BrandTagActivity.this, (String) testBean.getError().get("message"));
                }
            }
        }));
    }

    /**
     * 取消关注
     */
    private void cancelAttention() {
        // Mirrors gotoAttention: on success it resets the button to "关注" and clears hasCollect; on
        // failure it toasts the server's "message" entry.
        Api.getShopServiceIml().CancelCollection(MyApplication.Token, notesTagDtoBean.getNotesTagType(), notesTagDtoBean.getId(), new ProgressSubscriber<>(false, BrandTagActivity.this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean testBean) {

                if (testBean.isSuccess()) {
                    ToastUtils.l(BrandTagActivity.this, "取消关注成功");
                    tv_interesting.setText("关注");
                    tv_interesting.setSelected(false);
                    hasCollect = false;
                } else {
                    ToastUtils.l(BrandTagActivity.this, (String) testBean.getError().get("message"));
                }
            }
        }));
    }

}
