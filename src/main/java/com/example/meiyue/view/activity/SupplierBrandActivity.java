/*
 * Shows a supplier's brand page: it reads a seller id, a proxy id and an optional
 * associated-commodity selection from the launching Intent, builds two SupplierCommodityFragment
 * pages in a ViewPager tied to an XTabLayout, and then fetches the seller profile to fill the
 * header. An AppBarLayout offset listener switches the header between an image-backed state and a
 * collapsed white state. It shares iswhite_bg and select_position with the tab listener so tab
 * text colours always suit the current background. Clicks follow or unfollow the seller, flip the
 * price sort on both pages, or open a share dialog. In associated-commodity mode, EventBus
 * SelectCommodityBean events keep the selection list current, and leaving returns that list with
 * result code 101.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.QRCodeShareBean;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.SupplierSellerBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.dialogg.StoreQRCodeDialog;
import com.example.meiyue.view.fragment.SupplierCommodityFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌首页
 */
public class SupplierBrandActivity extends BaseFrameActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private ImageView imgHead;
    private TextView tvStoreName;
    private TextView tvStoreFans;
    private TextView tvAttention;
    private XTabLayout xTabLayout;
    private SupplierCommodityFragment mAllSupplierCommodityFragment;
    private SupplierCommodityFragment mNewSupplierCommodityFragment;
    private ImageView imgBack;
    private ImageView imgPriceSort;
    private RelativeLayout rlPriceSort;
    private PageAdapter mPageAdapter;
    /**
     * Starts true to match the ascending sort both fragments are created with; each price-sort
     * click flips it.
     */
    private Boolean isSortPriceUp = true;
    /**
     * Sort expressions passed unchanged to the fragments, ordering by retailPrice ascending or
     * descending.
     */
    private String mSortingASC = "retailPrice asc";
    private String mSortingDESC = "retailPrice desc";
    /**
     * Read from the "is_associated_commodity" extra; startActivity never sets it, so it is false
     * when the page is opened that way.
     */
    private Boolean isAssociatedCommodity = false;
    /**
     * Replaced in initData by the Intent's "select_commodity" extra, then changed by
     * onEventMainThread and sent back on exit.
     */
    private List<SelectCommodityBean> mSelectCommodityBeanList = new ArrayList<>();
    //页面跳转时候 需要传递过来的数据
    public static final String KEY_SELLER_ID = "seller_id";
    public static final String KEY_PROXY_ID = "proxy_id";
    /**
     * Holds -1 when the Intent has no seller id extra; it is used for the profile request and for
     * follow/unfollow.
     */
    private int mSelllerId;
    /**
     * Set from the server's isIsAttention only when the seller is not the user's own store, then
     * kept in step after each successful follow or unfollow.
     */
    private Boolean mIsAttention;
    private String proxyId;
    /**
     * Stays null until a successful profile response; shareSupplier returns early while it is
     * null.
     */
    private SupplierSellerBean mSupplierSellerBean;
    private ShareDialog mShareDialog;
    private ImageView imgMore;
    private RelativeLayout rel_head;
    private TextView tvStoreName_title;
    /**
     * 84dp in pixels, the collapse distance over which the header fades. For example, at density 2
     * it is 168px.
     */
    private int minheight;
    /**
     * 60dp in pixels, the furthest rel_head slides right as the bar collapses.
     */
    private int moveX;
    /**
     * Null unless the user is logged in and user info is loaded; true when the user's id equals
     * the seller's id, which hides the follow button.
     */
    private Boolean isSelfSupplier;
    private AppBarLayout appBarLayout;
    /**
     * Written by the offset listener and read by the tab listener to pick grey (white background)
     * or white (image background) for the unselected tab.
     */
    private boolean iswhite_bg = false;
    private ImageView img_bg;
    private TextView tvTabText;
    /**
     * 0 for the first tab and 1 for the second; the offset listener reads it to know which tab
     * text gets the theme colour.
     */
    private int select_position = 0;
    private TextView tv_tab1;
    private TextView tv_tab2;


    /**
     * Puts only the seller id and proxy id into the Intent, so a page opened here has no
     * associated-commodity selection.
     */
    public static void startActivity(Context context, int id, String p) {
        Intent intent = new Intent();
        intent.setClass(context, SupplierBrandActivity.class);
        intent.putExtra(KEY_SELLER_ID, id);
        intent.putExtra(KEY_PROXY_ID, p);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_brand;
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        // No presenter; the network calls in this class go straight through Api with
        // ProgressSubscriber callbacks.
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mShareDialog = new ShareDialog(SupplierBrandActivity.this, true);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgHead = (ImageView) findViewById(R.id.imgHead);
        tvStoreName = (TextView) findViewById(R.id.tvStoreName);
        tvStoreFans = (TextView) findViewById(R.id.tvStoreFans);
        tvAttention = (TextView) findViewById(R.id.tvAttention);
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        imgPriceSort = (ImageView) findViewById(R.id.imgPriceSort);
        rlPriceSort = (RelativeLayout) findViewById(R.id.rlPriceSort);
        imgMore = (ImageView) findViewById(R.id.imgMore);
        rel_head = (RelativeLayout) findViewById(R.id.rel_head);
        tvStoreName_title = (TextView) findViewById(R.id.tvStoreName_title);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        img_bg = (ImageView) findViewById(R.id.img_bg);
        tvTabText = (TextView) findViewById(R.id.tvTabText);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);


        // Must run after the lookups above, because it configures viewPager, xTabLayout and
        // appBarLayout and attaches listeners to them.
        initData();
    }


    private void initData() {
        mSelllerId = getIntent().getIntExtra(KEY_SELLER_ID, -1);
        proxyId = getIntent().getStringExtra(KEY_PROXY_ID);

        isAssociatedCommodity = getIntent().getBooleanExtra("is_associated_commodity", false);
        // Unchecked cast of the serializable extra; this list is the one later edited by events
        // and returned to the caller.
        mSelectCommodityBeanList = (List<SelectCommodityBean>) getIntent().getSerializableExtra("select_commodity");

        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        // Both pages start with the ascending sort and differ only in the third boolean argument;
        // the first is titled 全部 and the second 新品.
        mAllSupplierCommodityFragment = SupplierCommodityFragment.
                getInstance(mSelllerId, mSortingASC, false, proxyId,
                        isAssociatedCommodity, mSelectCommodityBeanList);
        mNewSupplierCommodityFragment = SupplierCommodityFragment.
                getInstance(mSelllerId, mSortingASC, true, proxyId,
                        isAssociatedCommodity, mSelectCommodityBeanList);
        // Order of addFrag sets the tab order, so position 0 is 全部 and position 1 is 新品; the tab
        // listener and select_position rely on this.
        mPageAdapter.addFrag(mAllSupplierCommodityFragment, "全部");
        mPageAdapter.addFrag(mNewSupplierCommodityFragment, "新品");
        viewPager.setAdapter(mPageAdapter);
        xTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        //TabLayout与ViewPager的绑定
        xTabLayout.setupWithViewPager(viewPager);

        // Started before the listeners are attached; the header stays empty until the response
        // arrives, and a failed response leaves it that way.
        requestData();

        minheight = DensityUtils.dip2px(this, 84);
        moveX = DensityUtils.dip2px(this, 60);


        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selected tab gets the theme colour. The other gets grey or white, depending on
                // whether the collapsed white header is showing.
                if (tab.getPosition() == 0) {
                    select_position = 0;
                    tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                    if (iswhite_bg) {
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.color_grey_999999));
                    } else {
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.white));
                    }

                } else {
                    select_position = 1;
                    tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                    if (iswhite_bg) {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.color_grey_999999));
                    } else {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.white));
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset        -minheight 渐变到完全显示
                double percentage = 1 - (Math.abs(verticalOffset) / (double) minheight);
                // Below 0.3 the page counts as collapsed: it shows the small title, hides the
                // header block, clears the background image and uses grey for the unselected tab.
                if (percentage < 0.3) {
                    tvStoreName_title.setAlpha((float) (1 - percentage));
                    rel_head.setVisibility(View.GONE);
                    img_bg.setAlpha(0f);
                    tvTabText.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.color_grey_999999));

                    iswhite_bg = true;

                    if (select_position == 0) {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.color_grey_999999));
                    } else {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.color_grey_999999));
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                    }

                } else {

                    // Expanded branch: the background image fades with percentage. For example, at
                    // an offset of -84 of 168px, percentage is 0.5, so the image alpha is 0.5.
                    img_bg.setAlpha((float) percentage);
                    tvTabText.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.white));

                    iswhite_bg = false;

                    rel_head.setVisibility(View.VISIBLE);
                    // Slides the header right as it collapses: with moveX 120px and percentage
                    // 0.5, translationX = 120 - (int)(60) = 60px; when fully expanded it is 0.
                    rel_head.setTranslationX(moveX - (int) (moveX * percentage));
                    tvStoreName_title.setAlpha(0f);


                    if (select_position == 0) {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.white));
                    } else {
                        tv_tab1.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.white));
                        tv_tab2.setTextColor(ContextCompat.getColor(SupplierBrandActivity.this, R.color.theme_color));
                    }
                }

                // The follow button hides below 0.4, a stricter threshold than the 0.3 header
                // switch, and always hides for the user's own store. Otherwise its background
                // alpha tracks percentage, so 0.5 gives 127.
                if (percentage < 0.4 || (isSelfSupplier != null && isSelfSupplier)) {
                    tvAttention.setVisibility(View.GONE);
                } else {
                    tvAttention.setVisibility(View.VISIBLE);
                    tvAttention.getBackground().setAlpha((int) (255 * percentage));
                }
            }
        });
    }

    /**
     * Fetches the seller profile with the global token; only a response whose isSuccess is true
     * reaches bindData.
     */
    private void requestData() {
        //获取供应商信息
        Api.getUserServiceIml().getSellerBiId(MyApplication.Token, mSelllerId,
                this, new ProgressSubscriber<>(false, SupplierBrandActivity.this,
                        new SubscriberOnNextListener<SupplierSellerBean>() {

                            @Override
                            public void onNext(SupplierSellerBean supplierSellerBean) {
                                if (supplierSellerBean.isSuccess()) {
                                    bindData(supplierSellerBean);
                                }
                            }
                        }));
    }


    /**
     * Fills the header from the profile response and decides whether the follow button shows. It
     * also stores the response for sharing.
     */
    private void bindData(SupplierSellerBean supplierSellerBean) {
        mSupplierSellerBean = supplierSellerBean;
        // Loads the avatar as a circle, asking QiNiuImageUtils for a 52x52 size of the head image
        // URL.
        ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(supplierSellerBean.getResult().getHeadImage(), 52, 52), imgHead);
        String sellerName = supplierSellerBean.getResult().getShopName();
        tvStoreName.setText(sellerName);
        tvStoreName_title.setText(sellerName);
        supplierSellerBean.getResult().getAttentionCount();

        // isSelfSupplier is computed only when the user is logged in and user info exists;
        // otherwise it stays null and is treated as not self.
        if (MyApplication.ISLOGIN) {
            if (MyApplication.getInstance().mUserInfo != null) {
                isSelfSupplier = MyApplication.getInstance().mUserInfo.getResult().getId() == supplierSellerBean.getResult().getId();
            }
        }


        if (isSelfSupplier != null && isSelfSupplier) {
            tvAttention.setVisibility(View.GONE);
        } else {
            mIsAttention = supplierSellerBean.getResult().isIsAttention();
            tvAttention.setVisibility(View.VISIBLE);
            // The selected state marks the button as followed; gotoAttention and cancelAttention
            // toggle the same state.
            if (mIsAttention) {
                tvAttention.setSelected(true);
                tvAttention.setText("已关注");
            } else {
                tvAttention.setText("关注");
            }
        }

        tvStoreFans.setVisibility(View.GONE);
    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by position, so addFrag must add to
     * both together and before setAdapter.
     */
    static class PageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // Every click below goes to onClick, which dispatches on the view id.
        imgBack.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        rlPriceSort.setOnClickListener(this);
        imgMore.setOnClickListener(this);
    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                //关联商品 特殊处理
                if (isAssociatedCommodity) {
                    Intent intent = new Intent();
                    intent.setClass(SupplierBrandActivity.this, getIntent().getClass());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tvAttention:
                // Not logged in: it stops any playing videos, opens login with a custom transition
                // and returns without changing follow state.
                if (!MyApplication.ISLOGIN) { //前提是 已经登陆
                    JZVideoPlayer.releaseAllVideos();
                    UserLoginActivity.starActivity(SupplierBrandActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                // mIsAttention decides whether the click unfollows or follows; the network
                // callback updates the UI only on success.
                if (mIsAttention) {
                    cancelAttention();
                } else {
                    gotoAttention();
                }
                break;
            case R.id.rlPriceSort:
                // Flips the sort direction and the arrow icon, then pushes the same sort string to
                // both fragments so the two tabs stay in step.
                isSortPriceUp = !isSortPriceUp;
                if (isSortPriceUp) {
                    imgPriceSort.setImageResource(R.drawable.icon_sortting_up);
                } else {
                    imgPriceSort.setImageResource(R.drawable.icon_sortting_down);
                }
                mAllSupplierCommodityFragment.changeSort(isSortPriceUp ? mSortingASC : mSortingDESC);
                mNewSupplierCommodityFragment.changeSort(isSortPriceUp ? mSortingASC : mSortingDESC);
                break;
            case R.id.imgMore:
                shareSupplier();
                break;

        }
    }

    /**
     * Builds a type 1 QR share payload from the loaded seller's avatar, name and id; it needs
     * mSupplierSellerBean to be non-null.
     */
    private void showQRCodeDialog() {
        QRCodeShareBean qrCodeShareBean = new QRCodeShareBean();
        qrCodeShareBean.setType(1);
        qrCodeShareBean.setHeadUrl(mSupplierSellerBean.getResult().getHeadImage());
        qrCodeShareBean.setName(mSupplierSellerBean.getResult().getShopName());
        qrCodeShareBean.setProxyId(mSupplierSellerBean.getResult().getId());
        StoreQRCodeDialog storeQRCodeDialog = new StoreQRCodeDialog(this, true, qrCodeShareBean);
        storeQRCodeDialog.showDialog();
    }


    /**
     * Needs both the seller profile and the user info. Without the profile it returns silently;
     * without user info it shows a toast instead of the dialog.
     */
    private void shareSupplier() {

        if (mSupplierSellerBean == null) {
            return;
        }
        if (mSupplierSellerBean.getResult() == null) {
            return;
        }
        UserInfo userBean = MyApplication.getInstance().mUserInfo;
        if (userBean == null || userBean.getResult() == null) {
            ToastUtils.s(this, "获取用户信息失败！");
            return;
        }

        String shareP_userId = "";
        // A user with a non-empty proxy level gets a fromProxyId query. For example, user 7
        // sharing seller 12 gives H5_HOST + "?fromProxyId=7#/agentwarehouse/12/true"; anyone else
        // gets H5_HOST + "?#/agentwarehouse/12/true".
        if (!TextUtils.isEmpty(userBean.getResult().getProxyLevel())) {
            shareP_userId = "?fromProxyId=" + userBean.getResult().getId();
        } else {
            shareP_userId = "?";
        }
        int sellerId = mSupplierSellerBean.getResult().getId();
        final String url = AppConfig.H5_HOST + shareP_userId + "#/agentwarehouse/" + sellerId + "/true";

        mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemShareClickListener(View share) {
                // Mini-program path built from the seller id, handed to UMShareUtils along with
                // the web URL, shop name, avatar and fixed description.
                String path = "pages/mallPage/agentWarehouse/main" + "?isShare=true&proxyUserId=" +
                        mSupplierSellerBean.getResult().getId();
                UMShareUtils.goToShare(SupplierBrandActivity.this,
                        share.getId(),
                        url,//分享网页的地址
                        mSupplierSellerBean.getResult().getShopName(),//分享标题
                        "",//分享详情
                        QiNiuImageUtils.setUrl(mSupplierSellerBean.getResult().getHeadImage()), // 分享图片
                        path,//小程序路径
                        "朋友推荐实惠品质好货給你  - 买品牌想省钱- 用共享惠APP");
            }
        });
    }


    /**
     * Follows the seller by sending the id as a string with type 1. On success it marks the button
     * followed and sets mIsAttention; on failure it only shows a toast.
     */
    private void gotoAttention() {
        Api.getShopServiceIml().AddAttentionA(MyApplication.Token,
                mSelllerId + "", 1, this, new ProgressSubscriber<>
                        (false, SupplierBrandActivity.this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean noneDataBean) {
                        if (noneDataBean.isSuccess()) {
                            ToastUtils.l(SupplierBrandActivity.this, "关注成功");
                            tvAttention.setText("已关注");
                            tvAttention.setSelected(true);
                            mIsAttention = true;
                        } else {
                            ToastUtils.l(SupplierBrandActivity.this, "关注失败");
                        }
                    }
                }));
    }

    /**
     * Mirror of gotoAttention using CancelAttention: on success it clears the selected state and
     * mIsAttention.
     */
    private void cancelAttention() {
        Api.getShopServiceIml().CancelAttention(MyApplication.Token, mSelllerId + "", 1,
                new ProgressSubscriber(false, SupplierBrandActivity.this, new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean noneDataBean) {
                        if (noneDataBean.isSuccess()) {
                            ToastUtils.l(SupplierBrandActivity.this, "取消关注成功");
                            tvAttention.setText("关注");
                            tvAttention.setSelected(false);
                            mIsAttention = false;
                        } else {
                            ToastUtils.l(SupplierBrandActivity.this, "取消关注失败");
                        }
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key in associated-commodity mode sets the same 101 result and selection extra as
        // the back button before finishing; the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关联商品 特殊处理
            if (isAssociatedCommodity) {
                Intent intent = new Intent();
                intent.setClass(SupplierBrandActivity.this, getIntent().getClass());
                Bundle bundle = new Bundle();
                bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                intent.putExtras(bundle);
                setResult(101, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returning true opts this activity into event delivery, so onEventMainThread receives
     * SelectCommodityBean events.
     */
    @Override
    public boolean isReceiveEvent() {
        //true为开启事件接收，false为关闭事件接收
        return true;
    }

    @Subscribe
    public void onEventMainThread(SelectCommodityBean selectCommodityBean) {
        // A selected commodity is appended, so repeats add duplicates. A deselected one removes
        // every entry with the same commodity id, using the iterator so removal during the loop is
        // allowed.
        if (selectCommodityBean.getSelect()) {
            mSelectCommodityBeanList.add(selectCommodityBean);
        } else {
            Iterator<SelectCommodityBean> iterator = mSelectCommodityBeanList.iterator();
            while (iterator.hasNext()) {
                SelectCommodityBean commodityBean = iterator.next();
                if (commodityBean.getCommodityId() == selectCommodityBean.getCommodityId()) {
                    iterator.remove();
                }
            }
        }
    }
}
