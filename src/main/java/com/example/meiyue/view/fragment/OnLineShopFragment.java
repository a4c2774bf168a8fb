/*
 * Builds the online-shop screen: a tab bar over a pager whose first page is a fixed "热门" page,
 * followed by one page per commodity type. Types come from the local store through GreenUtils.
 * When that store yields nothing, a network request fetches the types, fills the pager and saves
 * them back, so later openings skip the request. A failed request swaps the pager for a
 * no-internet panel whose buttons open system settings, a help screen, or a retry. setShoppingNum,
 * called from outside, overlays an unread-count badge on the message button.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GreenUtils;
import com.example.meiyue.view.activity.NoInternetActivity;
import com.example.meiyue.view.activity.PublicSearchActivity;
import com.example.meiyue.view.activity.withdraw.MessageActivity;
import com.example.meiyue.widget.badgeview.QBadgeView;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.orhanobut.hawk.Hawk;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class OnLineShopFragment extends BaseFrameFragment implements View.OnClickListener {

    private LinearLayout ll_message;
    private XTabLayout tab_layout;
    private ViewPager view_pager;
    private RelativeLayout search_view;
    private MyPageAdapter myPageAdapter;
    private LinearLayout ll_noInternet;
    private TextView tv_setInternet;
    private LinearLayout ll_internetTip;
    private TextView tv_requestOnce;
    /**
     * Holds the types behind the pager tabs after the first page; it is replaced by the stored
     * list in initChildView and rebuilt from the response in getAllType.
     */
    List<ShopTypeBean> shopTitleList = new ArrayList<>();// 里面包含ParentId货物类型

    private QBadgeView mQBadgeView;
    /**
     * Set false before each type request and true once onNext or onError runs, so onCompleted can
     * tell that the stream finished without delivering anything.
     */
    private boolean isGetAllTypeRequest = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_shop;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(View view) {
        ll_message = view.findViewById(R.id.news);
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);
        search_view = view.findViewById(R.id.search_view);
        ll_noInternet = view.findViewById(R.id.ll_noInternet);
        tv_setInternet = view.findViewById(R.id.tv_setInternet);
        ll_internetTip = view.findViewById(R.id.ll_internetTip);
        ll_message.setOnClickListener(this);
        ll_internetTip.setOnClickListener(this);
        tv_setInternet.setOnClickListener(this);
        tv_requestOnce = view.findViewById(R.id.tv_requestOnce);
        tv_requestOnce.setOnClickListener(this);
        search_view.setOnClickListener(this);


        tab_layout.setTabMode(4);
        tab_layout.setCalculateScrollXToZero(false);
        myPageAdapter = new MyPageAdapter(getChildFragmentManager());
        // A null or empty result is treated by initFragment as having no cached types, which sends
        // it to the network request instead.
        shopTitleList = GreenUtils.getInstance().getAllShopType();

        initFragment();
    }

    /**
     * Page order is fixed: index 0 is the hot page, then one page per type in list order, each tab
     * titled from the same type so getItem and getPageTitle stay aligned. A type gets the clothes
     * page when isOrgPic is set or its name is "女装", otherwise the generic shop page; parentid is
     * passed as a string, so 12 becomes "12".
     */
    private void initFragment() {
        if (shopTitleList != null && shopTitleList.size() > 0) {
            ll_noInternet.setVisibility(View.GONE);
            view_pager.setVisibility(View.VISIBLE);
            // 缓存左右一页
            view_pager.setOffscreenPageLimit(1);
            //热门
            FirstPageFragment firstPageFragment = new FirstPageFragment();
            myPageAdapter.addFrag(firstPageFragment, "热门");
            for (int i = 0; i < shopTitleList.size(); ++i) {
                ShopTypeBean shopTypeBean = shopTitleList.get(i);
                if (shopTypeBean.isOrgPic || TextUtils.equals("女装", shopTypeBean.typeName)) {
                    myPageAdapter.addFrag(OnLineClothesFragment.Companion.getInstance(shopTypeBean.parentid + "", true, false), shopTypeBean.typeName);
                } else {
                    myPageAdapter.addFrag(OnLineOtherShopFragment.getInstance(shopTypeBean.parentid + "", null, true, false), shopTypeBean.typeName);
                }
            }
            // The adapter is attached only after all pages are added, and setupWithViewPager then
            // creates one tab per page title.
            view_pager.setAdapter(myPageAdapter);
            tab_layout.setupWithViewPager(view_pager);
        } else {
            getAllType();
        }
    }

    /**
     * Fetches the type list and builds pages the same way as initFragment, except that the clothes
     * page is chosen by isOrgPic alone. The types are written to the local store so the next
     * creation of this fragment takes the cached path.
     */
    private void getAllType() {
        isGetAllTypeRequest = false;
        Api.getShopServiceIml()
                .GetAllTypeFirstPage(1, OnLineShopFragment.this
                        , new ProgressSubscriber<GetAllCommodityTypeBean>(false, getActivity(), new SubscriberOnNextListener<GetAllCommodityTypeBean>() {

                            @Override
                            public void onNext(GetAllCommodityTypeBean allTypeBean) {
                                // Marked before the items are inspected, so an empty result still
                                // counts as a delivered response and does not trigger the retry in
                                // onCompleted.
                                isGetAllTypeRequest = true;
                                if (allTypeBean.getResult().getItems() != null && allTypeBean.getResult().getItems().size() > 0) {
                                    ll_noInternet.setVisibility(View.GONE);
                                    view_pager.setVisibility(View.VISIBLE);
                                    // 缓存左右两页
                                    view_pager.setOffscreenPageLimit(2);
                                    //热门
                                    FirstPageFragment firstPageFragment = new FirstPageFragment();
                                    myPageAdapter.addFrag(firstPageFragment, "热门");
                                    // Cleared first so that index i in shopTitleList always refers
                                    // to the bean appended in the same iteration, which the
                                    // addFrag calls below read back by index.
                                    shopTitleList.clear();
                                    for (int i = 0; i < allTypeBean.getResult().getItems().size(); ++i) {
                                        GetAllCommodityTypeBean.ResultBean.ItemsBean itemsBean = allTypeBean.getResult().getItems().get(i);
                                        ShopTypeBean shopTypeBean = new ShopTypeBean();
                                        shopTypeBean.typeName = itemsBean.getTypeName();
                                        shopTypeBean.parentid = itemsBean.getId();
                                        shopTypeBean.isOrgPic = itemsBean.isOrgPic();
                                        shopTitleList.add(shopTypeBean);
                                        if (itemsBean.isOrgPic()) {
                                            myPageAdapter.addFrag(OnLineClothesFragment.Companion.getInstance(shopTitleList.get(i).parentid + "", true, false), shopTitleList.get(i).typeName);
                                        } else {
                                            myPageAdapter.addFrag(OnLineOtherShopFragment.getInstance(shopTitleList.get(i).parentid + "", null, true, false), shopTitleList.get(i).typeName);
                                        }
                                    }
                                    GreenUtils.getInstance().addShopTypeList(shopTitleList);
                                    view_pager.setAdapter(myPageAdapter);
                                    tab_layout.setupWithViewPager(view_pager);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Reissues the request only when neither onNext nor onError ran. A
                                // stream that completes with no item causes one new call, which
                                // resets the flag again.
                                if (!isGetAllTypeRequest) {
                                    getAllType();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Stops the completion check from retrying after a failure; the
                                // user retries through tv_requestOnce instead.
                                isGetAllTypeRequest = true;
                                // Timeouts, refused connections and unresolved hosts go straight
                                // to the offline panel; any other error first shows a short toast.
                                if (e instanceof SocketTimeoutException) {
                                    showNoInternetView();
                                } else if (e instanceof ConnectException) {
                                    showNoInternetView();
                                } else if (e instanceof UnknownHostException) {
                                    showNoInternetView();
                                } else {
                                    Toast.makeText(MyApplication.getContext(),
                                            "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                                    showNoInternetView();
                                }
                            }
                        }));
    }

    /**
     * Hides the pager rather than clearing it, so pages already added stay in the adapter.
     */
    private void showNoInternetView() {
        ll_noInternet.setVisibility(View.VISIBLE);
        view_pager.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news:
                MessageActivity.startActivity(getActivity());
                break;
            case R.id.search_view:
                PublicSearchActivity.starActivity(getActivity(), "", 0, null);
                break;
            case R.id.tv_setInternet:
                //跳转到系统的网络设置界面
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.ll_internetTip:
                NoInternetActivity.startActivity(getActivity());
                break;
            case R.id.tv_requestOnce:
                // Retries the type request from the offline panel; on success the panel is hidden
                // and the pager is shown again.
                getAllType();
                break;
        }
    }

    @Override

    protected void initChildEvent() {

    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    /**
     * Keeps two parallel lists, fragments and titles, appended together in addFrag so that
     * position n yields the nth page and its title. As a state adapter it may destroy off-screen
     * fragments and keep only their saved state.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {

        // 每个Fragment对应一个Title
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            titleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Sums three counters kept in Hawk, each defaulting to 0, and shows the total on a badge over
     * the message button only when a user is logged in and the total is positive. Totals above 99
     * show as "99+": 40 + 50 + 20 = 110 gives "99+", while 5 + 0 + 3 = 8 gives 8.
     */
    public void setShoppingNum() {
        // Any exception in this block is caught and ignored, leaving the badge in whatever state
        // it had reached.
        try {
            if (MyApplication.ISLOGIN) {
                int systemCount = Hawk.get("systemCount", 0);
                int userMSgCount = Hawk.get("userMSgCount", 0);
                int uikitCount = Hawk.get("uikitCount", 0);
                int total = systemCount + userMSgCount + uikitCount;
                if (total > 0) {
                    // The badge is created and bound to ll_message, at its top end corner, only
                    // once; later calls update only its text and visibility.
                    if (mQBadgeView == null) {
                        mQBadgeView = new QBadgeView(getActivity());
                        mQBadgeView.setVisibility((View.VISIBLE));
                        mQBadgeView.bindTarget(ll_message).setBadgeGravity(Gravity.END | Gravity.TOP);
                        if (total > 99) {
                            mQBadgeView.setBadgeText("99+");
                        } else {
                            mQBadgeView.setBadgeNumber(total);
                        }
                    } else {
                        mQBadgeView.setVisibility((View.VISIBLE));
                        if (total > 99) {
                            mQBadgeView.setBadgeText("99+");
                        } else {
                            mQBadgeView.setBadgeNumber(total);
                        }
                    }
                } else {
                    // A zero total hides an existing badge, and if none has been created yet
                    // nothing happens.
                    if (mQBadgeView != null)
                        mQBadgeView.setVisibility((View.GONE));
                }
            } else {
                if (mQBadgeView != null)
                    mQBadgeView.setVisibility((View.GONE));
            }
        } catch (Exception e) {

        }
    }
}
