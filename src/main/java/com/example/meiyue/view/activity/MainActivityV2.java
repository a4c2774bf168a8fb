/*
 * Hosts the app's main screen: a three-page ViewPager (discount, cart, mine) driven by two bottom
 * tabs, plus a no-network layout that replaces the pager when the category request returns
 * nothing. init registers with EventBus, builds the views and pages, seeds the default city in
 * Hawk, loads account data when a token exists, then selects the first tab. Login state lives in
 * MyApplication static fields and Hawk keys. onResume restores the tokens from the stored login,
 * and it and initNewsData fetch the user profile only when none is cached. EventBus messages can
 * reload account data, refetch the profile or return to the first tab.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.event.UserinfoChangeEvent;
import com.example.meiyue.modle.net.bean.AccoutInfoBeanV2;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.ProxyLevelEvent;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GreenUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.fragment.DiscountFragment;
import com.example.meiyue.view.fragment.MineFragment;
import com.example.meiyue.view.fragment.ShoppCarFragment;
import com.example.meiyue.view.short_video.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityV2 extends BaseActivity implements View.OnClickListener {
    /**
     * Pager adapter over a plain list, where page position equals insertion order. Fragments must
     * be added through addFrag before the adapter is set on the ViewPager, because addFrag does
     * not call notifyDataSetChanged.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList;

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
            mFragmentList = new ArrayList<>();
        }

        /**
         * Returns the stored instance, so each position always maps to the same fragment object; a
         * position outside the list throws IndexOutOfBoundsException.
         */
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

    private LinearLayout ll1, ll4;
    private ViewPager mViewPager;
    private MyPageAdapter myPageAdapter;
    private MineFragment mMineFragment;
    private DiscountFragment discountFragment;
    private ShoppCarFragment shoppCarFragment;
    private View topView;
    private LinearLayout ll_noInternet, ll_internetTip;
    private TextView tv_setInternet;
    private TextView tv_requestOnce;

    /**
     * Buffer for the category list built in getAllType; each response clears it before refilling
     * it, so entries never pile up across requests or retries.
     */
    List<ShopTypeBean> shopTitleList = new ArrayList<>();

    /**
     * Order matters here. initView creates the pager and fragments that clickIndex (through
     * showIndexPage) and refreshData use, so it must run first. The isRegistered check stops a
     * repeated init from registering twice, which EventBus rejects with an exception.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();

        setDefaultCity();
        initNewsData();

        showIndexPage();
    }


    /**
     * Keeps CURRENT_CITY non-empty in Hawk: a missing or empty value becomes 深圳市, and an existing
     * one is written back unchanged. DEFAULT_CITY_ID keeps any stored value and is set to 440300
     * only when absent.
     */
    private void setDefaultCity(){
        String cityString = (String) Hawk.get("CURRENT_CITY");
        if (TextUtils.isEmpty(cityString)){
            cityString = "深圳市";
        }
        Hawk.put("CURRENT_CITY",cityString);

        Hawk.put("DEFAULT_CITY_ID", Hawk.get("DEFAULT_CITY_ID", 440300));
    }


    public int getLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    /**
     * Looks up the tab and no-network views, then builds the pages in the fixed order discount
     * (0), cart (1), mine (2); clickIndex, clickUser and onPageSelected depend on those indexes.
     * The pager starts visible, and the getAllType response then decides whether the no-network
     * layout replaces it.
     */
    private void initView() {
        //底栏
        ll1 = findViewById(R.id.ll1);
        ll_noInternet = findViewById(R.id.ll_noInternet);
        tv_setInternet = findViewById(R.id.tv_setInternet);
        ll_internetTip = findViewById(R.id.ll_internetTip);
        ll_internetTip.setOnClickListener(this);
        tv_setInternet.setOnClickListener(this);
        tv_requestOnce = findViewById(R.id.tv_requestOnce);
        tv_requestOnce.setOnClickListener(this);
        ll4 = findViewById(R.id.ll4);
        topView = findViewById(R.id.topView);
        mViewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 4 keeps all of them attached, so switching tabs does not
        // destroy a fragment's view.
        mViewPager.setOffscreenPageLimit(4);

        mMineFragment = new MineFragment();
        discountFragment = new DiscountFragment();
        shoppCarFragment = ShoppCarFragment.getInstance(true);

        myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        myPageAdapter.addFrag(discountFragment);
        myPageAdapter.addFrag(shoppCarFragment);
        myPageAdapter.addFrag(mMineFragment);
        mViewPager.setAdapter(myPageAdapter);

        mViewPager.setVisibility(View.VISIBLE);
        ll_noInternet.setVisibility(View.GONE);

        initEvent();
        getAllType();

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(topView)
                .statusBarDarkFont(true, 1f) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mCurrentMinis;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                    // Double press to exit. A press at 10 000 ms stores that time and shows the
                    // toast. A second press at 11 500 ms gives 1 500 < 2 000 and finishes the
                    // activity, while one at 12 500 ms just restarts the window.
                    if(System.currentTimeMillis()-mCurrentMinis < 2000){
                        finish();
                        return super.onKeyDown(keyCode, event);
                    }
                    mCurrentMinis = System.currentTimeMillis();
                    ToastUtils.s(this, "再按一次退出应用程序");
                    return true;
                }
                // Back events that are not ACTION_DOWN are consumed with no effect; all other keys
                // fall through to the default handling below.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showIndexPage() {
        clickIndex();

    }

    /**
     * Opens this screen. FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
     * instance in the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Handles the two tabs and the no-network controls. A retry runs getAllType again, and its
        // response decides whether the pager or the no-network layout is shown.
        switch (view.getId()){
            case R.id.ll1:
                clickIndex();
                break;
            case R.id.ll_internetTip:
                NoInternetActivity.startActivity(this);
                break;
            case R.id.tv_setInternet:
                // Opens the system wireless settings screen by explicit component name, not
                // through a settings action.
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                startActivity(intent);
                break;
            case R.id.tv_requestOnce:
                getAllType();
                break;
            case R.id.ll4:
                clickUser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Marks the mine tab and jumps straight to page 2 without a scroll animation.
     */
    private void clickUser(){
        changeBottomButtonState(R.id.ll4);
        mViewPager.setCurrentItem(2, false);
    }

    private void checkLogin() {
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(this);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
            return;
        }
    }


    /**
     * Marks the first tab and jumps straight to page 0; init, an EventBus message, a matching
     * activity result and a swipe to page 0 all lead here.
     */
    public void clickIndex() {
        changeBottomButtonState(R.id.ll1);
        mViewPager.setCurrentItem(0, false);
    }


    /**
     * Does nothing without a token. Otherwise it requests account info, and on success caches the
     * id, IM token, barcode, name, avatar and an unread total in Hawk; for example, 3 unread
     * comments and 2 unread likes store userMSgCount = 5. The profile request is issued right
     * after this call, not from its callback, and only when MyApplication has no cached profile.
     */
    private void initNewsData() {
        if (TextUtils.isEmpty(MyApplication.Token)) {
            return;
        }
        //获取聊天信息
        Api.getShopServiceIml().NewsGetUserInfo(MyApplication.Token, new ProgressSubscriber<>(false, MainActivityV2.this,
                new SubscriberOnNextListener<AccoutInfoBeanV2>() {
                    @Override
                    public void onNext(AccoutInfoBeanV2 response) {
                        if (response.isSuccess()) {
                            Hawk.put("userid", response.getResult().getUserInfoDto().getId());
                            Hawk.put("imToken", response.getResult().getUserInfoDto().getImToken());
                            Hawk.put("barcode", response.getResult().getUserInfoDto().getBarcode());
                            Hawk.put("name", response.getResult().getUserInfoDto().getName());
                            Hawk.put("headImage", response.getResult().getUserInfoDto().getHeadImage());
                            Hawk.put("userMSgCount",
                                    response.getResult().getUserInfoDto().getUnreadCommentNumber() + response.getResult().getUserInfoDto().getUnreadLikeNumber());
                        } else {
                            // 获取用户信息异常
                            Toast.makeText(mContext, "用户资料获取失败,请退出重试", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
        if (MyApplication.getInstance().mUserInfo == null) {
            obtainUserinfo();
        }

    }


    /**
     * Fetches the profile with the current token. A success with a result caches it in
     * MyApplication and in Hawk (USER_INFO, vip), then pushes the proxy level out through
     * refreshData. Any other answer marks the user logged out and clears USER_INFO and is_login.
     */
    private void obtainUserinfo() {
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this, new ProgressSubscriber<>(false, MainActivityV2.this, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo mUserInfo) {
                if (mUserInfo.isSuccess() && mUserInfo.getResult() != null){
                    MyApplication.getInstance().mUserInfo = mUserInfo;
                    Hawk.put("vip", mUserInfo.getResult().isVip());
                    refreshData(mUserInfo);
                    Hawk.put("USER_INFO", mUserInfo.getResult());
                }else {
                    MyApplication.ISLOGIN = false;
                    Hawk.put("USER_INFO", null);
                    Hawk.put("is_login", false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Delivered on the main thread, which the tab switch in showIndexPage needs. Code 677 reloads
     * account data and 684 returns to the first tab; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getStateCode() == 677) {
            initNewsData();
        } else if (event.getStateCode() == 684) {
            showIndexPage();
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. Every profile-change
     * event triggers a fresh fetch, whether or not a profile is already cached.
     */
    @Subscribe
    public void onEventMainThread(UserinfoChangeEvent userinfoChangeEvent) {
        obtainUserinfo();
    }

    /**
     * Broadcasts the new proxy level and asks the mine page to refresh. mMineFragment is created
     * in initView, so this needs init to have run.
     */
    private void refreshData(UserInfo userinfo) {
        EventBus.getDefault().post(new ProxyLevelEvent(userinfo.getResult().getProxyLevel()));
        mMineFragment.refreshData();
    }

    /**
     * Rebuilds the in-memory login state from the stored USER_LOGIN_V2 when either token is
     * missing; an access token abc becomes bearer abc, and ISLOGIN turns true. If no login is
     * stored, ISLOGIN is set false. A stored login with no access token leaves the token fields
     * and ISLOGIN as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.i("mylog", "main1");
        if (TextUtils.isEmpty(MyApplication.Token) || TextUtils.isEmpty(MyApplication.REFRESH_TOKEN)) {
            Log.i("mylog", "main2");
            LoginBeanV2 loginBean = Hawk.get("USER_LOGIN_V2", null);
            if (loginBean == null) {
                MyApplication.ISLOGIN = false;
            } else {
                if (loginBean.getResult() != null && loginBean.getResult().getOAuth2Output() != null && !TextUtils.isEmpty(loginBean.getResult().getOAuth2Output().getAccess_token())) {
                    MyApplication.Token = "bearer " + loginBean.getResult().getOAuth2Output().getAccess_token();
                    MyApplication.REFRESH_TOKEN = loginBean.getResult().getOAuth2Output().getRefresh_token();
                    MyApplication.ISLOGIN = true;
                }
            }
        }
        // A fetch happens only for a logged-in session with no cached profile, so returning to
        // this screen does not refetch each time.
        if(MyApplication.getInstance().mUserInfo == null && MyApplication.ISLOGIN){
            obtainUserinfo();
        }

    }

    /**
     * Keeps the tab states in step with swipes. Page 1 (cart) has no tab in resIds, so selecting
     * it leaves the tab states as they were.
     */
    private void initEvent() {
        ll1.setOnClickListener(this);
        ll4.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                switch (i) {
                    case 0:
                        clickIndex();
                        break;
                    case 2:
                        clickUser();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Loads the commodity categories, passing 1 as the first argument, and copies them into
     * GreenUtils storage. The stored list is replaced only when the response has items. A
     * non-empty list shows the pager; an empty or null list shows the no-network layout and leaves
     * the stored categories untouched. Each item becomes a ShopTypeBean whose parentid is the
     * item's own id.
     */
    private void getAllType() {
        Api.getShopServiceIml().GetAllTypeFirstPageForActivity(1,  MainActivityV2.this,
                new ProgressSubscriber<>(false, MainActivityV2.this, new SubscriberOnNextListener<GetAllCommodityTypeBean>() {
                    @Override
                    public void onNext(GetAllCommodityTypeBean o) {
                        if (shopTitleList != null) {
                            shopTitleList.clear();
                        }
                        if (o.getResult().getItems() != null && o.getResult().getItems().size() > 0) {
                            GreenUtils.getInstance().deleteShopTypeList();
                            ll_noInternet.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.VISIBLE);
                            for (int i = 0; i < o.getResult().getItems().size(); i++) {
                                GetAllCommodityTypeBean.ResultBean.ItemsBean item = o.getResult().getItems().get(i);
                                ShopTypeBean shopTypeBean = new ShopTypeBean();
                                shopTypeBean.typeName =  item.getTypeName();
                                 shopTypeBean.parentid =  item.getId();
                                 shopTypeBean.isOrgPic =  item.isOrgPic();
                                shopTitleList.add(shopTypeBean);
                            }
                            GreenUtils.getInstance().addShopTypeList(shopTitleList);

                        } else {
                            ll_noInternet.setVisibility(View.VISIBLE);
                            mViewPager.setVisibility(View.GONE);
                        }

                    }

                }));
    }

    public int getVersionCode() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;

    }

    /**
     * Tab ids that changeBottomButtonState toggles together; an id missing from this array is
     * never re-enabled by it.
     */
    int[] resIds = {R.id.ll1, R.id.ll4};

    /**
     * 改变底部按钮状态
     */

    private void changeBottomButtonState(int id) {
        // Disables the chosen tab and all its children, which marks it as current and keeps clicks
        // on it from reaching onClick; every other listed tab is re-enabled. For id = ll4, ll4
        // becomes disabled and ll1 enabled.
        findViewById(id).setEnabled(false);
        changeState(findViewById(id), false);
        for (int ids : resIds) {
            if (ids != id) {
                findViewById(ids).setEnabled(true);
                changeState(findViewById(ids), true);
            }
        }
    }

    /**
     * Sets the enabled flag on the view and, recursively, on every descendant, so a tab's child
     * views follow the tab's state.
     */
    private void changeState(View v, boolean enable){
        v.setEnabled(enable);
        if(v instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup) v;
            for(int i = 0; i < viewGroup.getChildCount(); i ++){
                changeState(viewGroup.getChildAt(i), enable);
            }
        }
    }

    private boolean isLoginNimUIKit = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * RESULT_OK with request code 7765 or 5464 sends the user back to the first tab; any other
     * result gets only the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && (requestCode == 7765 ||requestCode == 5464)){
            clickIndex();
        }

    }


    private void logout() {
        Api.getUserServiceIml().Logout(MyApplication.Token,  MainActivityV2.this,
                new ProgressSubscriber<>(false, MainActivityV2.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        MyApplication.Token = null;
                        MyApplication.ISLOGIN = false;
                        MyApplication.REFRESH_TOKEN = null;
                        MyApplication.getInstance().mShopTitleList = null;
                        Hawk.put("USER_LOGIN_V2", null);
                        Hawk.put("USER_INFO", null);
                        Hawk.put("imToken", null);
                        Hawk.put("systemCount", 0);
                        Hawk.put("userMSgCount", 0);
                        Hawk.put("uikitCount", 0);
                        Hawk.put("idCard", null);
                        Hawk.put("proxyLevel", null);
                        Hawk.put("username", null);
                        Hawk.put("wxUnionId", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyApplication.Token = null;
                        MyApplication.ISLOGIN = false;
                        MyApplication.REFRESH_TOKEN = null;
                        Hawk.put("USER_LOGIN_V2", null);
                        Hawk.put("USER_INFO", null);
                        Hawk.put("imToken", null);
                        Hawk.put("systemCount", 0);
                        Hawk.put("userMSgCount", 0);
                        Hawk.put("uikitCount", 0);
                        Hawk.put("idCard", null);
                        Hawk.put("proxyLevel", null);
                        Hawk.put("wxUnionId", null);
                    }
                }));
    }

}
