package com.example.meiyue.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.event.NotePushSuccessEvent;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.utils.AmapUtil;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.BitmapUtils;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.uikit.common.util.sys.ScreenUtil;
import com.example.meiyue.view.activity.PublicSearchActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.activity.withdraw.MessageActivity;
import com.example.meiyue.view.dialogg.NoteShareDialog;
import com.example.meiyue.widget.KeyboardLayout;
import com.example.meiyue.widget.badgeview.QBadgeView;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeiYueShowFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager viewpager;
    private XTabLayout tabs;
    List<ShopTypeBean> shopTitleList = new ArrayList<>();
    private LinearLayout ll_message;

    private QBadgeView mQBadgeView;
    private TextView tx_place;
    private LinearLayout ll_place;
    private TextView edit_filter;
    private FloatingActionButton floatingActionButton;
    private KeyboardLayout key_layout;
    private RelativeLayout search_view;
    private boolean isShow = false;
    private ConcernFragment mConcernFragment;
    private int targetIndex = -1;
    private List<Bitmap> mShapeBitmaps = new ArrayList<>();
    private int mPendingShareCount = 0;
    private String proxyLevel = null;
    private boolean isToConcern = false;

    /**
     * target is the pager index to open on. It is stored in the arguments so it is read back in
     * init.
     */
    public static MeiYueShowFragment newInstance(int target) {
        MeiYueShowFragment fragment = new MeiYueShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("target", target);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        // Registration is guarded because init can run again on the same instance while onDestroy
        // is the only place that unregisters. EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // -1 means no starting page was requested, and initViewAdapter then leaves the pager
            // on its first item.
            targetIndex = bundle.getInt("target", -1);
        }
        proxyLevel = (String) Hawk.get("proxyLevel");
        key_layout = (KeyboardLayout) view.findViewById(R.id.key_layout);
        tabs = (XTabLayout) view.findViewById(R.id.tabs);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        edit_filter = (TextView) view.findViewById(R.id.edit_filter);
        ll_message = (LinearLayout) view.findViewById(R.id.news);
        tx_place = (TextView) view.findViewById(R.id.tx_place);
        ll_place = (LinearLayout) view.findViewById(R.id.ll_place);
        search_view = (RelativeLayout) view.findViewById(R.id.search_view);
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.floatingActionButton);
        search_view.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
        floatingActionButton.setVisibility(View.GONE);
        setupViewPager();
        key_layout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // Focus is cleared only on the change from shown to hidden. isShow records that
                // the keyboard was up, so repeated hidden callbacks do nothing.
                if (isActive) {
                    isShow = true;
                } else if (isShow) {
                    edit_filter.clearFocus();
                    key_layout.setFocusable(true);
                    isShow = false;
                }
            }
        });
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String text = textView.getText().toString();
                    SearchGoods(text);
                    AppKeyBoardMgr.hideInputMethod(getActivity());
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
        if (Hawk.get("POINAME") != null) {
            tx_place.setText((CharSequence) Hawk.get("POINAME"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(NotePushSuccessEvent event) {
        // The dialog is built only when the event asks to go to the concern page.
        isToConcern = event.isToConcern();
        if (isToConcern) {
            showNoteShareDialog(event.getSelectCommodityBeanList());
        }
    }

    @Subscribe
    public void setCurrentCity(AmapUtil.LocationEvent myEvent) {
        // The event's own fields are not read. The name comes from the stored POINAME, and the
        // label stays unchanged when none is stored.
        String CITYNAME = (String) Hawk.get("POINAME");
        if (CITYNAME != null) {
            tx_place.setText(CITYNAME);
        }
    }

    /**
     * 设置分享快闪的图片
     *
     * @param selectCommodityBeanList
     */
    private void showNoteShareDialog(List<SelectCommodityBean> selectCommodityBeanList) {
        // The list is cleared first so bitmaps from an earlier share do not reappear in this
        // dialog.
        mShapeBitmaps.clear();
        setTabPosition();
        if (selectCommodityBeanList != null && selectCommodityBeanList.size() > 0) {
            mPendingShareCount = selectCommodityBeanList.size();
            for (int i = 0; i < selectCommodityBeanList.size(); i++) {
                int size = selectCommodityBeanList.size();
                // isEnd is true only for the last index. The dialog opens once every item has
                // finished, whatever order they finish in.
                boolean isEnd = (size == i + 1);
                createCommodityImage(selectCommodityBeanList.get(i), isEnd);
            }
            // The flag is reset only when there were commodities to render. An empty or null list
            // leaves it as the event set it.
            isToConcern = false;
        }
    }

    /**
     * 有关事件所有的搜索
     *
     * @param text
     */
    private void SearchGoods(String text) {
        // Position 0 and tabs after index 1 reach mConcernFragment. Position 1 ignores the query.
        int tabPosition = tabs.getSelectedTabPosition();
        if (tabPosition == 0) {
            if (mConcernFragment != null) {
                mConcernFragment.searchData(text);
            }
        } else if (tabPosition == 1) {
            return;
        } else {
            if (mConcernFragment != null) {
                mConcernFragment.searchData(text);
            }
        }
    }

    private void setupViewPager() {

        initViewAdapter(viewpager);
        tabs.setTabMode(4);
        tabs.setupWithViewPager(viewpager);
    }


    private void initViewAdapter(ViewPager mViewPager) {

        mViewPager.setOffscreenPageLimit(1);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        mConcernFragment = new ConcernFragment();
        adapter.addFrag(mConcernFragment, "关注");
        mViewPager.setAdapter(adapter);
        if (targetIndex != -1) {
            mViewPager.setCurrentItem(targetIndex);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the place row and hides the button. Every other page does the
                // reverse.
                if (position == 0) {
                    floatingActionButton.setVisibility(View.GONE);
                    ll_place.setVisibility(View.VISIBLE);
                } else {
                    floatingActionButton.setVisibility(View.VISIBLE);
                    ll_place.setVisibility(View.GONE);
                }
            }


            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Fragments and titles are appended together in addFrag, so the same index refers to the
         * same page in both lists.
         */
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
            case R.id.news:
                // Opening messages requires login. Otherwise the login screen opens with the
                // custom transition and the click ends.
                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(getActivity());
                    getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                MessageActivity.startActivity(getActivity());
                break;

            case R.id.floatingActionButton:

                if (!MyApplication.ISLOGIN) {
                    UserLoginActivity.starActivity(getActivity());
                    getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                    return;
                }
                break;

            case R.id.search_view://搜索

                PublicSearchActivity.starActivity(getActivity(), "", 4, null);
                break;
        }
    }

    private void checkLogin() {
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(getActivity());
            getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
            return;
        }
    }

    public void setAllType(List<ShopTypeBean> shopType) {
        // The first list is kept once shopTitleList has items, and later calls are ignored. An
        // empty list can still be replaced by a later call.
        if (shopTitleList.size() < 1) {
            shopTitleList = shopType;
        } else {
            return;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setTabPosition() {
        if (tabs != null) {
            tabs.getTabAt(0).select();
        }
    }

    private void createCommodityImage(SelectCommodityBean selectCommodityBean, Boolean isEnd) {
        // proxyLevel is read again for every item, so each price uses the value stored at the time
        // of rendering.
        proxyLevel = (String) Hawk.get("proxyLevel");
        final View item = LayoutInflater.from(getActivity()).inflate(R.layout.layout_note_share_dialog_commodity, null, false);
        final ImageView imgProxyImg = (ImageView) item.findViewById(R.id.imgProxyImg);
        TextView tvProxyName = (TextView) item.findViewById(R.id.tvProxyName);
        TextView tvTime = (TextView) item.findViewById(R.id.tvTime);
        final ImageView imgCommodity = (ImageView) item.findViewById(R.id.imgCommodity);
        TextView tvCommodityName = (TextView) item.findViewById(R.id.tvCommodityName);
        TextView tvRealPrice = (TextView) item.findViewById(R.id.tvRealPrice);
        TextView tvVirtualPrice = (TextView) item.findViewById(R.id.tvVirtualPrice);
        ImageView imgQRCode = (ImageView) item.findViewById(R.id.imgQRCode);
        tvProxyName.setText(selectCommodityBean.getProxyName());
        tvCommodityName.setText(selectCommodityBean.getCommodityName());
        // Without a stored proxyLevel the real price is shown. Otherwise the profit is subtracted
        // first, e.g. realPrice 100 and profit 15 give 85 after "￥ ".
        if (TextUtils.isEmpty(proxyLevel)) {
            tvRealPrice.setText("￥ " + DecimaStringFormat.DecimaTFormat(selectCommodityBean.getRealPrice() + ""));
        } else {
            tvRealPrice.setText("￥ " + DecimaStringFormat.DecimaTFormat((selectCommodityBean.getRealPrice() - selectCommodityBean.getProfit()) + ""));
        }
        tvVirtualPrice.setText("￥ " + DecimaStringFormat.DecimaTFormat(selectCommodityBean.getVirtualPrice() + ""));

        createQRCodeBitmap(selectCommodityBean, imgQRCode);
        //加载代言人头像
        Glide.with(this).load(QiNiuImageUtils.setUrl(selectCommodityBean.getProxyHeadUrl()))
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loading)
                .override(DensityUtils.dip2px(32), DensityUtils.dip2px(32))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imgProxyImg.setImageBitmap(resource);
                        // The commodity image is requested only after the avatar arrives. The
                        // chain is avatar, then commodity image, then snapshot, so the snapshot is
                        // taken with both images set.
                        loadCommodityImage(item, imgCommodity, selectCommodityBean, isEnd);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        loadCommodityImage(item, imgCommodity, selectCommodityBean, isEnd);
                    }
                });
    }

    private void createQRCodeBitmap(SelectCommodityBean beanData, ImageView imgQRCode) {
        // Sellers get the mall detail path and others the mouth detail path, both keyed by
        // commodity id. The code is drawn at 115 dp in each dimension.
        boolean hasSellerInfo = MyApplication.getInstance().mUserInfo.getResult().isHasSellerInfo();
        String QRCodeUrl = "";
        if (hasSellerInfo) {
            QRCodeUrl = "http://web.shop.example/#/mallDetails/" + beanData.getCommodityId() + "/true";
        } else {
            QRCodeUrl = "http://web.shop.example/#/mouthdetails/" + beanData.getCommodityId() + "/true";
        }
        Bitmap bitmap = QRCodeUtil.createImage(QRCodeUrl, DensityUtils.dip2px(getActivity(), 115), DensityUtils.dip2px(getActivity(), 115),
                Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code), 1, 1, 1, 1));
        imgQRCode.setImageBitmap(bitmap);
    }

    /**
     * 加载商品图片
     *
     * @param view
     * @param imgCommodity
     * @param selectCommodityBean
     * @param isEnd
     */
    private void loadCommodityImage(final View view, final ImageView imgCommodity, final SelectCommodityBean selectCommodityBean, final Boolean isEnd) {

        Glide.with(this).load(QiNiuImageUtils.setUrl(selectCommodityBean.getCommodityUrl()))
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.loading)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imgCommodity.setImageBitmap(resource);
                        // The snapshot is taken only after the commodity image is in place. A
                        // failed load still snapshots the item without the commodity image.
                        saveBitmap(view, isEnd, selectCommodityBean.getCommodityId());
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        saveBitmap(view, isEnd, selectCommodityBean.getCommodityId());
                    }
                });
    }

    /**
     * 保存bitmap
     *
     * @param view
     * @param isEnd
     * @param commodityId
     */
    private void saveBitmap(View view, Boolean isEnd, int commodityId) {
        //生成快闪图片
        layoutView(view);
        // Each finished item appends one bitmap. The dialog is built only once every item of
        // the share has finished.
        Bitmap bitmap = loadBitmapFromView(view);
        mShapeBitmaps.add(bitmap);
        mPendingShareCount--;
        if (mPendingShareCount == 0) {
            NoteShareDialog shareDialog = new NoteShareDialog(getActivity(), true, mShapeBitmaps);
            shareDialog.showShareDialog(new NoteShareDialog.ShareItemClickListener() {
                @Override
                public void onItemShareClickListener(View shareItemView, Bitmap currentBitmap) {
                    UMShareUtils.goToShareBitmap(getActivity(), shareItemView.getId(), currentBitmap);
                }

                @Override
                public void onSaveBitmap(Bitmap saveBitmap) {
                    BitmapUtils.saveImageToGallery(getActivity(), saveBitmap);
                }
            });

        }

    }

    /**
     * onLayout的作用是决定view容器内的子view布局位置和大小
     * 相等于 measure的width height
     * 绘制图片时必须执行onLayout
     *
     * @param v
     */
    private void layoutView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The item is inflated without a parent, so it has no size until laid out here. It is
        // first laid out at screen size, then measured at the exact screen width with height
        // capped at the screen height, then laid out again at the measured size so children get
        // real bounds before drawing.
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private Bitmap loadBitmapFromView(View v) {
        int w = ScreenUtil.getDisplayWidth();
        int h = ScreenUtil.getDisplayHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        Log.i("bitmap", "=" + bmp.getByteCount());
        return bmp;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_meiyueshow;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void setShoppingNum() {
        try {
            if (MyApplication.ISLOGIN) {
                int systemCount = Hawk.get("systemCount", 0);
                int userMSgCount = Hawk.get("userMSgCount", 0);
                int uikitCount = Hawk.get("uikitCount", 0);
                // The badge shows the sum of the three stored counters. Totals above 99 show
                // "99+", e.g. 60 + 30 + 15 = 105.
                int count = systemCount + userMSgCount + uikitCount;
                if (count > 0) {
                    // The badge is created and bound to the message entry only once, then reused.
                    // It is hidden when the total is 0 or the user is logged out.
                    if (mQBadgeView == null) {
                        mQBadgeView = new QBadgeView(getActivity());
                        mQBadgeView.setVisibility(View.VISIBLE);
                        mQBadgeView.bindTarget(ll_message).setBadgeGravity(Gravity.END | Gravity.TOP);
                        if (count > 99) {
                            mQBadgeView.setBadgeText("99+");
                        } else {
                            mQBadgeView.setBadgeNumber(count);
                        }
                    } else {
                        mQBadgeView.setVisibility(View.VISIBLE);
                        if (count > 99) {
                            mQBadgeView.setBadgeText("99+");
                        } else {
                            mQBadgeView.setBadgeNumber(count);
                        }
                    }
                } else if (mQBadgeView != null) {
                    mQBadgeView.setVisibility(View.GONE);
                }
            } else {
                if (mQBadgeView != null) {
                    mQBadgeView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

    }


}
