/*
 * Shows one notes tag page: a collapsing header with the tag's name, discussion count, address and
 * cover image, a follow toggle, a share button, and a two-page pager of fragments for the same
 * tag. initChildView reads the tag id from the intent and binds the views, then initViewAdapter
 * builds the pager and fires the detail request. The response fills the header and sets
 * notesTagDto and hasCollect, which the share and follow click handlers depend on. An app bar
 * offset listener fades the toolbar in as the header collapses and passes the collapse state to
 * the fragment on the selected tab.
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
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AddressTagActivity extends BaseFrameActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView tv_title, tv_interesting, tv_work_time, tv_shop_address, tv_shop_name, tv_shop_tip, tv_share;
    private ImageView img_address, img_phone, iv_bg, back_this, img_share;
    private ViewPager viewpager;
    private XTabLayout tabs;
    private ShareTagFragment mShareTagFragment;
    private PhontTagFragment mPhontTagFragment;
    /**
     * Comes from the "notesTagId" intent extra and is null if the extra is absent.
     */
    private String notesTagId = null;
    private int pageIndex = 1;
    /**
     * Mirrors the server's follow state and is changed only by a successful detail, follow or
     * unfollow response.
     */
    private boolean hasCollect = false;
    /**
     * Stays null until the first successful detail response, so the share and follow handlers
     * check it first.
     */
    private TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDto = null;
    private AppBarLayout appbar;
    /**
     * Created on the first share click and reused after that.
     */
    private ShareDialog mShareDialog;
    private LinearLayout ll_address;


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        notesTagId = getIntent().getStringExtra("notesTagId");
        appbar = findViewById(R.id.appbar);
        tv_share = findViewById(R.id.tv_share);
        ll_address = findViewById(R.id.ll_address);
        iv_bg = findViewById(R.id.iv_bg);
        back_this = findViewById(R.id.back_this);
        toolbar = findViewById(R.id.toolbar);
        tabs = findViewById(R.id.tabs);
        tv_title = findViewById(R.id.tv_title);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_shop_tip = findViewById(R.id.tv_shop_tip);
        tv_interesting = findViewById(R.id.tv_interesting);
        tv_work_time = findViewById(R.id.tv_work_time);
        tv_shop_address = findViewById(R.id.tv_shop_address);
        img_address = findViewById(R.id.img_address);
        img_phone = findViewById(R.id.img_phone);
        viewpager = findViewById(R.id.viewpager);
        img_share = findViewById(R.id.img_share);
        // Runs after viewpager and tabs are bound, because it uses both of them and also starts
        // the network request.
        initViewAdapter();
    }


    private void initViewAdapter() {
        ViewPagerAdapter viewpageradpater = new ViewPagerAdapter(getSupportFragmentManager());
        // Both fragments get the same tag id and are kept in fields so the offset listener can
        // reach them.
        mShareTagFragment = ShareTagFragment.getInstance(notesTagId);
        mPhontTagFragment = PhontTagFragment.getInstance(notesTagId);
        // The order of addFrag sets the page indexes: 0 is the share list and 1 is the album,
        // which matches the position check in initChildEvent.
        viewpageradpater.addFrag(mShareTagFragment, "分享");
        viewpageradpater.addFrag(mPhontTagFragment, "图集");
        viewpager.setAdapter(viewpageradpater);
        tabs.setTabMode(XTabLayout.MODE_FIXED);
        tabs.setupWithViewPager(viewpager);
        // The detail request is sent once, with pageIndex still at 1.
        requestNetWorld();
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        back_this.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_interesting.setOnClickListener(this);
        img_share.setOnClickListener(this);
        appbar.addOnOffsetChangedListener(new MyAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state, int offset) {
                // Collapse fraction is |offset| divided by the total scroll range. For example,
                // offset -150 with a range of 300 gives 0.5.
                float fraction = Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, fraction));
                // Past halfway the toolbar is mostly white, so the title switches from white to
                // black.
                if (fraction > 0.5) {
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                }
                // Only the fragment on the selected tab gets the new collapse state.
                if (tabs.getSelectedTabPosition() == 0) {
                    mShareTagFragment.setRefreshEnable(state);
                } else {
                    mPhontTagFragment.setRefreshEnable(state);
                }
                if (offset == 0) {
                    tv_share.setVisibility(View.VISIBLE);
                } else {
                    // When the header is fully collapsed, this title color replaces the black set
                    // above and the share text is hidden. At any other offset the share text stays
                    // visible.
                    if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                        tv_title.setTextColor(getResources().getColor(R.color.info_text));
                        tv_share.setVisibility(View.GONE);
                    } else {
                        tv_share.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only the alpha. For white (alpha 255) and fraction 0.5,
     * alpha is (int) 127.5 = 127. A fraction of 0 gives a fully transparent color.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected int getLayoutId() {
        // Sets the translucent status bar flag on the window before the layout id is handed back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_address_tag;
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter; the network calls below go straight through Api.
        return null;
    }

    @Override
    public void bindDataToView(Object bean) {

    }

    @Override
    public void bindMoreDataToView(Object bean) {

    }

    /**
     * Stores shopTagId under "notesTagId", the key initChildView reads back. The title is also put
     * in the intent.
     */
    public static void starActivity(Context context, String shopTagId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, AddressTagActivity.class);
        intent.putExtra("notesTagId", shopTagId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;
            case R.id.img_share:
                // The share URL and the dialog are prepared before the null check. If data has not
                // loaded, the click returns without showing anything.
                final String url = AppConfig.NOTE_TAG_SHARE + notesTagId + "/0?/true";
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(this, true);
                }
                if (notesTagDto == null) {
                    return;
                }
                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                    @Override
                    public void onItemShareClickListener(View view) {
                        // Built from the same tag id and passed with the share URL to the share
                        // helper, together with the tag's name and its head image URL.
                        String path = "pages/salesPage/brandInfos/main?isShare=true&notesTagId=" + notesTagId;
                        UMShareUtils.goToShare(AddressTagActivity.this, view.getId(), url, notesTagDto.getName(), "", QiNiuImageUtils.setUrl(notesTagDto.getHeadImage()), path, "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
                    }
                });
                break;
            case R.id.tv_interesting:
                // Follow needs the loaded tag's id, so a click before a successful load only shows
                // a toast.
                if (notesTagDto == null) {
                    ToastUtils.s("数据请求失败,请稍后再试");
                    return;
                }
                // The current hasCollect value decides whether this click unfollows or follows.
                if (hasCollect) {
                    cancelAttention();
                } else {
                    gotoAttention();
                }
                break;
        }
    }

    private void gotoAttention() {
        // Sends the token, the type value 2 and the tag's id. The label, the selected state and
        // hasCollect change only when the response reports success.
        Api.getShopServiceIml().AddCollection(MyApplication.Token, 2, notesTagDto.getId(), new ProgressSubscriber<NoneDataBean>(false, this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean bean) {
                if (bean.isSuccess()) {
                    ToastUtils.l(AddressTagActivity.this, "关注成功");
                    tv_interesting.setText("已关注");
                    tv_interesting.setSelected(true);
                    hasCollect = true;
                } else {
                    // On failure the message is taken from the error map's "message" entry and
                    // cast to String.
                    ToastUtils.l(AddressTagActivity.this, (String) bean.getError().get("message"));
                }
            }
        }));
    }

    private void cancelAttention() {
        // Mirror of gotoAttention with the same arguments. On success it resets the label and
        // clears the selected state and hasCollect.
        Api.getShopServiceIml().CancelCollection(MyApplication.Token, 2, notesTagDto.getId(), new ProgressSubscriber<NoneDataBean>(false, this, new SubscriberOnNextListener<NoneDataBean>() {
            @Override
            public void onNext(NoneDataBean bean) {
                if (bean.isSuccess()) {
                    ToastUtils.l(AddressTagActivity.this, "取消关注成功");
                    tv_interesting.setText("关注");
                    tv_interesting.setSelected(false);
                    hasCollect = false;
                } else {
                    ToastUtils.l(AddressTagActivity.this, (String) bean.getError().get("message"));
                }
            }
        }));
    }


    public void requestNetWorld() {
        // Requests the tag detail for notesTagId and the current pageIndex. The ProgressSubscriber
        // and the request both receive this activity.
        Api.getShopServiceIml().GetNotesTagData(notesTagId, pageIndex, this, new ProgressSubscriber<TopicDetailBean>(false, this, new SubscriberOnNextListener<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean bean) {
                if (bean.isSuccess()) {
                    notesTagDto = bean.getResult().getNotesTagDto();
                    // The label and the selected state follow the server's flag, so a later click
                    // calls the matching add or cancel request.
                    hasCollect = notesTagDto.isHasCollect();
                    if (hasCollect) {
                        tv_interesting.setText("已关注");
                        tv_interesting.setSelected(true);
                    } else {
                        tv_interesting.setText("关注");
                        tv_interesting.setSelected(false);
                    }
                    tv_title.setText(notesTagDto.getName());
                    // The cover image is loaded from the first note's cover only when the note
                    // list is not empty; otherwise iv_bg is left as it was.
                    if (!bean.getResult().getNotesDto().getItems().isEmpty()) {
                        ImageLoader.loadImage(AddressTagActivity.this, QiNiuImageUtils.setUrl(bean.getResult().getNotesDto().getItems().get(0).getCoverUrl()), iv_bg);
                    }
                    tv_shop_name.setText(notesTagDto.getName());
                    tv_shop_tip.setText(bean.getResult().getNotesDto().getTotalCount() + "人在讨论");
                    // An empty or null address hides the address row. No code here makes the row
                    // visible again.
                    if (TextUtils.isEmpty(notesTagDto.getAddress())) {
                        ll_address.setVisibility(View.GONE);
                    }
                    tv_shop_address.setText(notesTagDto.getAddress());
                } else {
                    ToastUtils.s(bean.getError().getMessage());
                }
            }

            // Only defers to the superclass handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // Only defers to the superclass handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));

    }


    /**
     * Keeps fragments and titles in two parallel lists, where index i in both lists describes the
     * same page.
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
         * Appends to both lists together so their indexes stay aligned for getItem and
         * getPageTitle.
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
}
