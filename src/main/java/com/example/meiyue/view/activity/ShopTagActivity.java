/*
 * Shows a tag detail screen: it takes a notes tag id from the launching intent, builds a two-page
 * pager whose fragments each receive that id, and fetches the tag's header data itself through the
 * Api service rather than a presenter. initChildView binds the views and then calls
 * initViewAdapter, which sets up the pager and immediately calls requestNetWorld, so notesTagId
 * must be read before either runs. The fetched tag bean is kept in a field and reused by the share
 * button, which does nothing until that fetch has succeeded. An app bar offset listener fades the
 * toolbar in as the header collapses and passes the collapse state to whichever page is selected.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.fragment.PhontTagFragment;
import com.example.meiyue.view.fragment.ShareTagFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MyAppBarStateChangeListener;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopTagActivity extends BaseFrameActivity implements View.OnClickListener {
    private AppBarLayout appbar;
    private ImageView iv_bg;
    private Toolbar toolbar;
    private ViewPager viewpager;
    private XTabLayout tabs;
    private ImageView img_address;
    private ImageView img_phone;
    private TextView tv_shop_address;
    private TextView tv_shop_name;
    private TextView tv_shop_tip;
    private TextView tv_interesting;
    private TextView tv_work_time;
    private TextView tv_title;
    private ImageView back_this;
    private ImageView img_share;
    /**
     * Kept as fields so the app bar listener in initChildEvent can forward the refresh state to
     * the page that is showing.
     */
    private ShareTagFragment mShareTagFragment;
    private PhontTagFragment mPhontTagFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_tag;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Read first because initViewAdapter and requestNetWorld below both pass this id on; a
        // missing extra leaves it null.
        notesTagId = getIntent().getStringExtra("notesTagId");
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (XTabLayout) findViewById(R.id.tabs);

        back_this = (ImageView) findViewById(R.id.back_this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_tip = (TextView) findViewById(R.id.tv_shop_tip);
        tv_interesting = (TextView) findViewById(R.id.tv_interesting);
        tv_work_time = (TextView) findViewById(R.id.tv_work_time);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        img_address = (ImageView) findViewById(R.id.img_address);
        img_phone = (ImageView) findViewById(R.id.img_phone);
        img_share = (ImageView) findViewById(R.id.img_share);

        initViewAdapter();
    }

    /**
     * Holds the pages in two parallel lists that addFrag keeps at equal length, so title i labels
     * fragment i; getCount follows the fragment list.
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

        /**
         * 添加Fragment
         *
         * @param fragment 碎片
         * @param title    标签
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void initViewAdapter() {
        // All pages are added before setAdapter is called, so the adapter never needs a change
        // notification.
        ShopTagActivity.ViewPagerAdapter adapter = new ShopTagActivity.ViewPagerAdapter(getSupportFragmentManager());
        mShareTagFragment = ShareTagFragment.getInstance(notesTagId);
        mPhontTagFragment = PhontTagFragment.getInstance(notesTagId);
        // The share page is added first and so becomes tab 0; the scroll listener in
        // initChildEvent relies on this order to pick the page.
        adapter.addFrag(mShareTagFragment, "分享");
        adapter.addFrag(mPhontTagFragment, "图集");
        viewpager.setAdapter(adapter);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        // The tab labels come from getPageTitle, that is, the titles given to addFrag.
        tabs.setupWithViewPager(viewpager);
        // The header data is requested only after the pager is set up, so both fragments already
        // exist when the response arrives.
        requestNetWorld();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        back_this.setOnClickListener(this);
        img_share.setOnClickListener(this);
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // fully collapsed; for example, an offset of -150 with a range of 300 gives 0.5.
                float scroll = Math.abs(verticalOffset * 1f);
                float scrollPercent = (scroll / appBarLayout.getTotalScrollRange());
                // The toolbar turns white with its alpha scaled by the fraction: transparent when
                // expanded, opaque when fully collapsed.
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, scrollPercent));
                // The title turns black once the header is more than half collapsed, so it stays
                // readable on the whitening toolbar; exactly 0.5 still keeps white.
                if (scrollPercent > .5) {
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                }
                // Only the visible page receives the state; position 0 is the share page because
                // it was added first.
                if (tabs.getSelectedTabPosition() == 0) {
                    mShareTagFragment.setRefreshEnable(state);
                } else {
                    mPhontTagFragment.setRefreshEnable(state);
                }
            }
        });


    }

    /**
     * Keeps the colour's RGB and scales only its alpha; for example, white (alpha 255) at fraction
     * 0.4 gives alpha (int) 102.0 = 102, so argb(102, 255, 255, 255).
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void bindDataToView(Object topicDetailBean) {

    }

    private String notesTagId = null;
    private int pageIndex = 1;

    /**
     * Puts the tag id under the same key that initChildView reads back.
     */
    public static void  starActivity(Context mContext,String notesTagId,String title) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ShopTagActivity.class);
        mIntent.putExtra("notesTagId", notesTagId);
        mIntent.putExtra("title", title);
        mContext.startActivity(mIntent);
    }

    @Override
    public void bindMoreDataToView(Object topicDetailBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.img_share:
                // The share link is built from the configured base, the tag id and a fixed suffix.
                String url = AppConfig.NOTE_TAG_SHARE + notesTagId + "/0?" +  "/true";

                // Created on the first tap and reused for later taps.
                if (mShareDialog == null){
                    mShareDialog = new ShareDialog(this, true);
                }
                // The bean is only set by a successful response in requestNetWorld, so taps before
                // the data loads, or after a failed load, show nothing.
                if (mNotesTagDtoBean == null){
                    return;
                }
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                    @Override
                    public void onItemShareClickListener(View model) {
                        String path = "pages/salesPage/brandInfos/main?isShare=true&notesTagId=" + notesTagId;
                        // Passes the clicked item's view id, the link, the tag name, the head
                        // image URL run through QiNiuImageUtils, the in-app path and a fixed
                        // description to UMShareUtils.
                        UMShareUtils.goToShare(ShopTagActivity.this,model.getId(),url,mNotesTagDtoBean.getName(),"",
                                QiNiuImageUtils.setUrl(mNotesTagDtoBean.getHeadImage()),path,"朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                    }
                });
                break;
        }
    }

    private ShareDialog mShareDialog;
    private TopicDetailBean.ResultBean.NotesTagDtoBean mNotesTagDtoBean;

    public void requestNetWorld() {
        // Fetches page pageIndex, which is always 1 here, of the tag's data; the result arrives in
        // onNext.
        Api.getShopServiceIml().GetNotesTagData(notesTagId, pageIndex, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean data) {
                if (data.isSuccess()){
                    TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDtoBean = data.getResult().getNotesTagDto();
                    // Stored so that the share button can use the tag's name and head image.
                    mNotesTagDtoBean= notesTagDtoBean;
                    tv_title.setText(notesTagDtoBean.getName());
                    // When there is at least one note item, the first item's cover becomes the
                    // header background.
                    if (!data.getResult().getNotesDto().getItems().isEmpty()) {
                        ImageLoader.loadImage(ShopTagActivity.this, QiNiuImageUtils.setUrl(data.getResult().getNotesDto().getItems().get(0).getCoverUrl()), iv_bg);
                    }
                    tv_shop_name.setText(notesTagDtoBean.getName());
                    // Shows the total note count followed by a fixed suffix.
                    tv_shop_tip.setText(data.getResult().getNotesDto().getTotalCount()+"人在讨论");
                    tv_shop_address.setText(notesTagDtoBean.getAddress());
                }else {
                    // A response that is not successful only shows its error message; the views
                    // keep their layout defaults.
                    ToastUtils.s(data.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to ProgressSubscriber.
                super.onError(e);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the request is made directly in requestNetWorld.
        return null;
    }


}
