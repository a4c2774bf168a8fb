/*
 * Builds the user's personal page: it looks up the header, counters and tile rows, fetches profile
 * data from the network, and sends each tile tap to another screen. A profile fetch runs when the
 * page first becomes visible to a logged-in user, on pull-to-refresh, or after certain bus events.
 * Its result goes to bindDataToView, which fills the header and counters, caches several user
 * fields in Hawk and sets leaderId. Only after that does a second request for income figures run,
 * and only for a non-zero leaderId. Both requests end the refresh spinner through closeRefresh,
 * and most taps first check MyApplication.ISLOGIN and open the login screen when it is false.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.ShopUnderAndLineIncomeBean;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.AboutAsActivity;
import com.example.meiyue.view.activity.ArisanMyAttentionActivity2;
import com.example.meiyue.view.activity.DrinkOrderActivity;
import com.example.meiyue.view.activity.EstimatedIncomeActivity;
import com.example.meiyue.view.activity.HairOrderActivity;
import com.example.meiyue.view.activity.Help2CustomActivity;
import com.example.meiyue.view.activity.MyBeansNewActivity;
import com.example.meiyue.view.activity.MyCashCouponActivity;
import com.example.meiyue.view.activity.MyCollectionActivity;
import com.example.meiyue.view.activity.MyOrderActivity;
import com.example.meiyue.view.activity.MyShoppAddressActivity;
import com.example.meiyue.view.activity.SettingActivityV2;
import com.example.meiyue.view.activity.ShoppingCarActivity;
import com.example.meiyue.view.activity.StoreQrcodeActivity;
import com.example.meiyue.view.activity.WriteInfomationActivity;
import com.example.meiyue.view.activity.base.WebViewActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.activity.withdraw.StoreActivityActivity;
import com.example.meiyue.view.activity.withdraw.WithDrawActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.CircleImageView;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我
 */

public class MineFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Pull-to-refresh container; its refresh callback re-runs the profile fetch, and closeRefresh
     * ends its spinner after each request.
     */
    private SmartRefreshLayout scroll_view;
    private CircleImageView circle_img;
    private TextView tv_name, tv_fans_num, tv_concern_num, tv_collect_num, tv_banlance, tv_beans_number;

    private LinearLayout ll_setting, ll_fans, ll_bean, ll_attention, ll_collection, ll_coupons, llUserinfo;


    private LinearLayout ll_about;
    private LinearLayout ll_drinkorder, ll_hairorder;
    private LinearLayout ll_cash_coupon, ll_deposit, ll_agent,
            ll_order_list, ll_address, ll_service, ll_myqrcode_sale, ll_mypromote_code;
    private LinearLayout ll_proxyStore;

    /**
     * Customer service account taken from the profile response; it is passed to the help screen on
     * tap and used as the chat target after instant-messaging login, so it is null until a profile
     * has been bound.
     */
    private String customServiceBarCode;
    private LinearLayout lin_management, activityStore;
    private LinearLayout ll_share_income, ll_settled_income, ll_proxy_num;
    private TextView tx_share_money, tx_settled_money, tx_proxy_num;

    /**
     * Starts as an empty string and is replaced, and cached in Hawk, each time a profile is bound.
     */
    private String superiorProxyId = "";
    private View ll_myqrcode_sale_line, ll_mypromote_code_line;
    private CardView card_manager;

    /**
     * Stays null until the first successful profile fetch; setUserVisibleHint uses null to decide
     * whether to fetch, and the withdraw tap needs it non-null.
     */
    private UserDetailBean.ResultBean.UserInfoDtoBean userInfo = null;  // 自己的用户信息

    private String proxyLevel = null;
    private boolean vip = false;
    /**
     * Boxed leader id, 0 until a profile is bound; a non-zero value lets the income request run,
     * and the value is appended to the mini program path.
     */
    private Integer leaderId = 0;


    /**
     * Left empty: data loading is driven by setUserVisibleHint, pull-to-refresh and bus events
     * instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.mine_fragment;
    }

    /**
     * Every view is looked up before initListener runs, because initListener dereferences these
     * fields and would fail on any that were still null.
     */
    @Override
    protected void init(View view) {
        ll_myqrcode_sale = (LinearLayout) view.findViewById(R.id.ll_myqrcode_sale);
        ll_myqrcode_sale_line = view.findViewById(R.id.ll_myqrcode_sale_line);

        ll_mypromote_code = (LinearLayout) view.findViewById(R.id.ll_mypromote_code);
        ll_mypromote_code_line = view.findViewById(R.id.ll_mypromote_code_line);


        tv_beans_number = view.findViewById(R.id.tv_beans_number);

        card_manager = view.findViewById(R.id.card_manager);
        scroll_view = view.findViewById(R.id.scroll_view);
        // Only pull-down refresh is enabled, so the refresh gesture is the one way the user can
        // re-fetch from this screen.
        scroll_view.setEnableLoadmore(false);

        ll_coupons = view.findViewById(R.id.ll_coupons);
        ll_drinkorder = view.findViewById(R.id.ll_drinkorder);
        ll_hairorder = view.findViewById(R.id.ll_hairorder);

        circle_img = view.findViewById(R.id.circle_img);
        tv_name = view.findViewById(R.id.tv_name);
        tv_fans_num = view.findViewById(R.id.tv_fans_num);
        tv_concern_num = view.findViewById(R.id.tv_concern_num);
        tv_collect_num = view.findViewById(R.id.tv_collect_num);
        tv_banlance = view.findViewById(R.id.tv_banlance);

        lin_management = view.findViewById(R.id.lin_management);
        ll_cash_coupon = view.findViewById(R.id.ll_cash_coupon);
        ll_deposit = view.findViewById(R.id.ll_deposit);
        ll_agent = view.findViewById(R.id.ll_agent);
        ll_bean = view.findViewById(R.id.ll_bean);
        ll_order_list = view.findViewById(R.id.ll_order_list);
        ll_address = view.findViewById(R.id.ll_address);
        ll_service = view.findViewById(R.id.ll_service);
        ll_about = view.findViewById(R.id.ll_about);
        ll_setting = view.findViewById(R.id.ll_setting);
        ll_fans = view.findViewById(R.id.ll_fans);
        ll_attention = view.findViewById(R.id.ll_attention);
        ll_collection = view.findViewById(R.id.ll_collection);
        ll_proxyStore = view.findViewById(R.id.ll_proxyStore);
        llUserinfo = view.findViewById(R.id.llUserinfo);
        activityStore = view.findViewById(R.id.activity_store);

        tx_proxy_num = view.findViewById(R.id.tx_proxy_num);
        tx_share_money = view.findViewById(R.id.tx_share_money);
        tx_settled_money = view.findViewById(R.id.tx_settled_money);

        ll_proxy_num = view.findViewById(R.id.ll_proxy_num);
        ll_share_income = view.findViewById(R.id.ll_share_income);
        ll_settled_income = view.findViewById(R.id.ll_settled_income);

        initListener();
        // The cast unboxes the cached leaderId; the catch covers a missing or non-integer entry so
        // that setting up the view does not throw here.
        try {
            if ((int) Hawk.get("leaderId") == 0) {
                lin_management.setVisibility(View.GONE);
            } else {
                lin_management.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            lin_management.setVisibility(View.GONE);
        }

    }

    /**
     * Registers this fragment as the one click handler for the tiles; onClick then tells them
     * apart by view id.
     */
    private void initListener() {
        ll_myqrcode_sale.setOnClickListener(this);
        ll_mypromote_code.setOnClickListener(this);

        circle_img.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        tv_beans_number.setOnClickListener(this);
        ll_attention.setOnClickListener(this);
        ll_bean.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        ll_cash_coupon.setOnClickListener(this);
        ll_order_list.setOnClickListener(this);
        ll_address.setOnClickListener(this);

        ll_about.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        ll_service.setOnClickListener(this);

        ll_agent.setOnClickListener(this);
        ll_deposit.setOnClickListener(this);
        llUserinfo.setOnClickListener(this);

        ll_coupons.setOnClickListener(this);
        ll_drinkorder.setOnClickListener(this);
        ll_hairorder.setOnClickListener(this);

        activityStore.setOnClickListener(this);

        ll_proxy_num.setOnClickListener(this);
        ll_share_income.setOnClickListener(this);
        ll_settled_income.setOnClickListener(this);

        // A pull-down re-runs the profile fetch, which in turn may start the income fetch.
        scroll_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新后    请求网络数据刷新布局
                getUserNetData();
            }
        });
    }


    /**
     * 获取用户信息的网络数据
     */
    private void getUserNetData() {
        // Requests the profile with the app-wide token; the false flag and application context are
        // handed to ProgressSubscriber, and this fragment is passed as the request's owner.
        Api.getShopServiceIml().getUserDetail(MyApplication.Token,
                this, new ProgressSubscriber<>(false, MyApplication.getContext(), new SubscriberOnNextListener<UserDetailBean>() {

                    @Override
                    public void onNext(UserDetailBean t) {
                        // closeRefresh is called from every callback; it only acts while a refresh
                        // or load is in progress, so later calls do nothing further.
                        closeRefresh();
                        // On a null body only the spinner is closed and the views keep their
                        // previous values.
                        if (t != null) {
                            // bindDataToView must run before the income request, because it sets
                            // leaderId, which that request checks.
                            bindDataToView(t);
                            // 获取用户代理收益 --------- 第2项内容
                            getShopUnderAndLineIncome();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        closeRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeRefresh();
                    }

                }));
    }

    /**
     * 获取用户代理收益 --------- 第2项内容
     */
    private void getShopUnderAndLineIncome() {
        // Skips the request when leaderId is 0, as it is before any profile has been bound or when
        // the profile reports 0; the income rows and balance then keep whatever they last showed.
        if (leaderId != 0) {
            Api.getUserServiceIml().GetShopUnderAndLineIncome(MyApplication.Token,
                    this, new ProgressSubscriber<>(false, MyApplication.getContext(), new SubscriberOnNextListener<ResultV2Bean<ShopUnderAndLineIncomeBean>>() {

                        @Override
                        public void onNext(ResultV2Bean<ShopUnderAndLineIncomeBean> t) {
                            // Ends the spinner and updates the rows only when a result is present;
                            // a null result leaves the screen as it was.
                            if (t.getResult() != null) {
                                closeRefresh();
                                ShopUnderAndLineIncomeBean popupResult = t.getResult();
                                // Appending "" turns the count into text, since setText with an
                                // int would look it up as a string resource id.
                                tx_proxy_num.setText(popupResult.getProxyNum() + "");
                                tx_share_money.setText(NumberUtils.formatNumber(popupResult.getShareIncome()));
                                tx_settled_money.setText(NumberUtils.formatNumber(popupResult.getSettledIncome()));
                                // The balance is written only from this response, so it is filled
                                // just for users with a non-zero leaderId.
                                tv_banlance.setText(NumberUtils.formatNumber(popupResult.getBalance()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Closes the spinner before the base class handles the error, so a
                            // failed request does not leave the refresh indicator running.
                            closeRefresh();
                            super.onError(e);
                        }

                    }));
        }

    }

    /**
     * Copies profile fields into this fragment and into Hawk, where init, the event handler and
     * the fans tap read them back under the same keys; renaming a key here means changing those
     * reads too.
     */
    private void bindDataToView(UserDetailBean t) {
        userInfo = t.getResult().getUserInfoDto();
        superiorProxyId = userInfo.getSuperiorProxyId();
        // Setting leaderId here is what the income request, started right after this method
        // returns, depends on.
        leaderId = userInfo.getLeaderId();

        proxyLevel = userInfo.getProxyLevel();
        vip = userInfo.isVip();

        Hawk.put("vpi", vip);
        Hawk.put("superiorProxyId", superiorProxyId);
        Hawk.put("proxyLevel", proxyLevel);
        Hawk.put("userid", userInfo.getId());
        Hawk.put("leaderId", userInfo.getLeaderId());

        // Kept both in the field and in Hawk, so the service tap and IM chat here and other
        // screens reading the cache see the same account.
        customServiceBarCode = t.getResult().getCustomerServiceBarcode(); //点击客服图标需要的用户ID
        Hawk.put("customServiceBarCode", customServiceBarCode);

        ImageLoader.loadCircleImage(getActivity(), QiNiuImageUtils.setUrl(userInfo.getHeadImage()), circle_img);
        tv_name.setText(userInfo.getName());


        // Each count is concatenated with "" for the same reason as the proxy count: a bare int
        // would be treated as a resource id.
        tv_fans_num.setText(userInfo.getFollowed() + "");
        tv_concern_num.setText(t.getResult().getSelfAttentionCount() + "");
        tv_collect_num.setText(t.getResult().getCollectionCount() + "");
    }


    /**
     * 关闭刷新状态
     */
    private void closeRefresh() {
        // Checks refresh first and load-more second, so only the state currently in progress is
        // finished.
        if (scroll_view.isRefreshing()) {
            scroll_view.finishRefresh();
        } else if (scroll_view.isLoading()) {
            scroll_view.finishLoadmore();
        }
    }

    /**
     * Dispatches by view id; cases that need an account return early after checkLogin opens the
     * login screen, while about, the agreement page, withdraw and the mini program launch skip
     * that check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_store:
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                StoreActivityActivity.startActivity(getActivity());
                break;
            case R.id.circle_img:   // 点击名称与用户头像 也可以登陆
                if (MyApplication.ISLOGIN) {
                    // 编辑信息
                    WriteInfomationActivity.starActivity(getActivity());
                } else {
                    checkLogin();
                }
                break;

            case R.id.ll_share_income:  // 分享收益列表
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                // All three income tiles open the same screen and differ only in date_range: 0 for
                // the share tile, 1 for the settled tile, 2 for the proxy count tile.
                Intent intentS = new Intent(getActivity(), EstimatedIncomeActivity.class);
                intentS.putExtra("date_range", 0);
                startActivity(intentS);
                break;
            case R.id.ll_settled_income:    // 结算收益列表
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                Intent intentT = new Intent(getActivity(), EstimatedIncomeActivity.class);
                intentT.putExtra("date_range", 1);
                startActivity(intentT);
                break;
            case R.id.ll_proxy_num:     // 预计收益
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                Intent intentU = new Intent(getActivity(), EstimatedIncomeActivity.class);
                intentU.putExtra("date_range", 2);
                startActivity(intentU);
                break;

            case R.id.ll_fans: // 粉丝
                if (MyApplication.ISLOGIN) {
                    // Reads the user id cached by bindDataToView; the int cast unboxes the stored
                    // value.
                    int id = (int) Hawk.get("userid");
                } else {
                    checkLogin();
                }
                break;
            case R.id.ll_attention: // 关注
                if (MyApplication.ISLOGIN) {
                    // Uses the user id from the application-wide user info rather than this
                    // fragment's userInfo field.
                    ArisanMyAttentionActivity2.startActivity(getActivity(), MyApplication.getInstance().mUserInfo.getResult().getId());
                } else {
                    checkLogin();
                }
                break;
            case R.id.ll_collection: // 收藏
                if (MyApplication.ISLOGIN) {
                    // 跳转到商品收藏
                    MyCollectionActivity.startActivity(getActivity());

                } else {
                    checkLogin();
                }
                break;

            case R.id.ll_myqrcode_sale:    // 服务和隐私协议
                // Opens a web page with a fixed address and title, with no login check.
                IntentUtil.start(getContext(), WebViewActivity.class, "https://v1.api.shop.example/html/protocol/index.html", "服务和隐私协议");

                break;

            case R.id.ll_service: // 客服
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }

                // Passes customServiceBarCode, which is null if no profile has been bound yet.
                IntentUtil.start(getActivity(), Help2CustomActivity.class, customServiceBarCode);
                break;
            case R.id.ll_agent: // 点击二维码分享
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                StoreQrcodeActivity.startActivity(getActivity());
                break;

            case R.id.ll_mypromote_code:    //推广码

                // 拉起微信小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID");
                // Builds a new WeChat mini program launch request on each tap; the path ends with
                // the current leaderId, for example "...index?leaderId=0" before any profile is
                // bound.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID"; // 原始登录码
                req.path = "containers/UserCenter/MyShare/index?leaderId=" + leaderId;
                // 可选打开 开发版，体验版和正式版
                req.miniprogramType = 0;
                // The request goes to WeChat through the IWXAPI created above for this tap.
                api.sendReq(req);

                break;
            case R.id.ll_address:
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                IntentUtil.start(getActivity(), MyShoppAddressActivity.class, "addAddress");
                break;
            case R.id.ll_bean:      // 跳转到美豆
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                MyBeansNewActivity.startActivity(getActivity());
                break;
            case R.id.ll_cash_coupon:
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                // The same coupon screen is opened with 0 here and with 1 from the coupons tile.
                MyCashCouponActivity.startActivity(getActivity(), 0);
                break;
            case R.id.ll_setting:
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                SettingActivityV2.start(getActivity(), "");
                break;
            case R.id.ll_order_list:    //　美卷订单
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }

                MyOrderActivity.startSelfActivity(getActivity(), 0);
                break;
            case R.id.ll_deposit:    // 提现
                // userInfo is set only by bindDataToView, so a tap before the first successful
                // profile load does nothing.
                if (userInfo == null) return;
                WithDrawActivity.starActivity(getActivity(), userInfo);
                break;
            case R.id.ll_coupons:   // 优惠券
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                MyCashCouponActivity.startActivity(getActivity(), 1);
                break;
            case R.id.ll_about:
                AboutAsActivity.starActivity(getActivity());
                break;
            case R.id.llUserinfo:
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                WriteInfomationActivity.starActivity(getActivity());
                break;
            case R.id.ll_hairorder: // 美发订单
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                // Hair and drink orders start with getContext(), while most other tiles pass
                // getActivity().
                HairOrderActivity.startSelfActivity(getContext());

                break;
            case R.id.ll_drinkorder: // 美饮订单
                if (!MyApplication.ISLOGIN) {
                    checkLogin();
                    return;
                }
                DrinkOrderActivity.startSelfActivity(getContext());
                break;
            case R.id.ll_shopping_car:  //跳转到购物车
                if (MyApplication.ISLOGIN) {
                    ShoppingCarActivity.starActivity(getActivity());
                } else {
                    checkLogin();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Logs in to the NIM instant-messaging kit with the barcode and IM token cached in Hawk, then
     * opens a one-to-one chat with the customer service account.
     */
    private void loginMessage() {

        // 获取条码
        String account = (String) Hawk.get("barcode");
        String imToken = (String) Hawk.get("imToken");
        // Returns without a login attempt when either cached value is null or empty.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(imToken)) {
            return;
        }

        NimUIKit.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success the account is recorded with the UI kit and the Hawk flags
                // isShowImOut and isLoginNimUIKit are set to false and true.
                NimUIKitImpl.setAccount(account);
                // 登录ＩＭ成功跳转单聊
                Hawk.put("isShowImOut", false);
                // The chat is opened only when a customer service account is known from a bound
                // profile.
                if (!TextUtils.isEmpty(customServiceBarCode)) {
                    NimUIKit.startP2PSession(getActivity(), customServiceBarCode);
                }
                Hawk.put("isLoginNimUIKit", true);
            }

            @Override
            public void onFailed(int code) {

                // A failure code or an exception only shows a short toast; no flags are changed.
                ToastUtils.s("登陆失败");

            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.s("解析错误");
            }
        });

    }

    /**
     * Fetches only while the page is visible, the user is logged in and no profile has been bound
     * yet; once userInfo is set, later visibility changes do not re-fetch, and updates come from
     * pull-to-refresh and bus events.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && userInfo == null) {
            if (MyApplication.ISLOGIN) {
                getUserNetData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Codes 673 and 681 schedule a delayed automatic refresh instead of fetching at once.
        if (event.getStateCode() == 673
                || event.getStateCode() == 681) {
            refreshData();
        }
        // 用户信息更改
        else if (event.getStateCode() == 676) {
            // Code 676 re-fetches immediately and then re-applies the management row's visibility
            // from the cached leaderId.
            getUserNetData();
            try {
                if ((int) Hawk.get("leaderId") == 0) {
                    lin_management.setVisibility(View.GONE);
                } else {
                    lin_management.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                lin_management.setVisibility(View.GONE);
            }

        }
        else if (event.getStateCode() == 679) {
            // Code 679 hides the proxy store row; nothing in this fragment shows it again.
            ll_proxyStore.setVisibility(View.GONE);
        } else if (event.getStateCode() == 680) {
            // Code 680 reloads the avatar and name from values cached in Hawk, without a network
            // call.
            ImageLoader.loadCircleImage(getActivity(), QiNiuImageUtils.setUrl("" + String.valueOf((Object) Hawk.get("headImage"))), circle_img);
            tv_name.setText((CharSequence) Hawk.get("name"));
        }
    }

    /**
     * Waits 3000 ms, then calls autoRefresh, which shows the spinner and fires the
     * OnRefreshListener, so the profile fetch runs through the normal refresh path.
     */
    public void refreshData() {
        scroll_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll_view.autoRefresh();
            }
        }, 3000);
    }

    /**
     * Opens the login screen and applies the app's enter and exit animations to that transition.
     */
    private void checkLogin() {
        UserLoginActivity.starActivity(getActivity());
        getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
    }

}
