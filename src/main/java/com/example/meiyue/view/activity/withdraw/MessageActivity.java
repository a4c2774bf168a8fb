package com.example.meiyue.view.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.MessageCount;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.UserInfoDto;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.uikit.business.recent.RecentContactsFragment;
import com.example.meiyue.view.activity.ArisanMessageActivity;
import com.example.meiyue.view.activity.AttentionActivity;
import com.example.meiyue.view.activity.MyAttentionMessageActivity;
import com.example.meiyue.view.activity.MyMessageTypeActivity;
import com.example.meiyue.view.activity.SelectTeamActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.badgeview.QBadgeView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息
 */
public class MessageActivity extends BaseFrameActivity implements View.OnClickListener {


    private static final int BASIC_PERMISSION_REQUEST_CODE = 0x100;
    private RecentContactsFragment fragment;
    private LinearLayout ll_tra;
    private ImageView img_contact;
    private ImageView img_back;
    private LinearLayout llArisan;
    private SmartRefreshLayout smart_refresh;
    private LinearLayout ll_attention;
    private LinearLayout ll_login;
    private TextView tv_login;
    private LinearLayout llTrade;
    private TextView tvTradeTip;
    private TextView tvSystemTip;
    private TextView tvTradeTime;
    private TextView tv_good_time;
    private TextView tv_zan;
    private LinearLayout ll_team;
    private String superiorProxyId = null;//上级ID
    private int UikitCount = 0;
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat mDateFormDate = new SimpleDateFormat("yyyy/MM/dd");
    private String userid;//用户ID
    private QBadgeView mQBadgeView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.fragment = new RecentContactsFragment();


        ll_tra = findViewById(R.id.ll_tra);
        img_contact = findViewById(R.id.img_contact);
        ll_attention = findViewById(R.id.ll_attention);

        img_contact.setOnClickListener(this);

        llArisan = findViewById(R.id.llArisan);
        llTrade = findViewById(R.id.llTrade);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setEnableLoadmore(false);
        ll_team = findViewById(R.id.ll_team);
        userid = "" + String.valueOf((Object) Hawk.get("userid"));
        fragment.setContainerId(R.id.recent_contacts_fragment);

        ll_login = findViewById(R.id.ll_login);
        tv_login = findViewById(R.id.tv_login);

        tvTradeTip = findViewById(R.id.tvTradeTip);
        tvSystemTip = findViewById(R.id.tvSystemTip);
        tvTradeTime = findViewById(R.id.tvTradeTime);
        tv_good_time = findViewById(R.id.tv_good_time);

        tv_login.setOnClickListener(this);
        ll_attention.setOnClickListener(this);
        ll_team.setOnClickListener(this);
        llTrade.setOnClickListener(this);
        llArisan.setOnClickListener(this);


        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNoLookNotice();
                getUserInfo();
            }
        });

        if (MyApplication.ISLOGIN) {
            smart_refresh.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            getUserInfo();

        } else {
            smart_refresh.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_team:
                if (TextUtils.isEmpty(superiorProxyId)) {
                    ToastUtils.s("数据请求失败,请返回重试!");
                    return;
                }
                SelectTeamActivity.starActivity(this, superiorProxyId, 0);

                break;
            case R.id.ll_attention:
                MyAttentionMessageActivity.starActivity(this);
                break;
            case R.id.img_contact:
                if (MyApplication.ISLOGIN) {
                    AttentionActivity.starActivity(this);
                } else {
                    UserLoginActivity.starActivity(this);
                    this.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }

                break;
            case R.id.tv_login:
                UserLoginActivity.starActivity(this);
                this.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                break;
            case R.id.llArisan:
                ArisanMessageActivity.enterActivity(this);
                break;
            case R.id.llTrade:
                MyMessageTypeActivity.starActivity(this);
                break;
        }
    }

    /*
     获取系统未读消息
     */
    private void getNoLookNotice() {
        Api.getShopServiceIml().getNoLookNotice(this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<MessageCount>() {
            @Override
            public void onNext(MessageCount bean) {
                closeRefresh();
                if (bean.isSuccess()) {

                    Hawk.put("systemCount", bean.getResult().getNoLookOrderPersonalNoticeCount() + bean.getResult().getNoLookSystemNoticeCount());
                    EventBus.getDefault().postSticky(new MessageEvent(677));

                    if (bean.getResult().getRecentOrderNotice() != null) {
                        String content = bean.getResult().getRecentOrderNotice().getContent();
                        if (!TextUtils.isEmpty(content)) {
                            tvTradeTip.setVisibility(View.VISIBLE);
                            tvTradeTip.setText(content);
                        }

                        try {
                            Date creationTime = mSimpleDateFormat.parse(bean.getResult().getRecentOrderNotice().getCreationTime());
                            tvTradeTime.setText(mDateFormDate.format(creationTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bean.getResult().getRecentSystemNotice() != null) {
                        String content = bean.getResult().getRecentSystemNotice().getContent();
                        if (!TextUtils.isEmpty(content)) {
                            tvSystemTip.setVisibility(View.VISIBLE);
                            tvSystemTip.setText(content);
                        }

                        try {
                            Date creationTime = mSimpleDateFormat.parse(bean.getResult().getRecentSystemNotice().getCreationTime());
                            tv_good_time.setText(mDateFormDate.format(creationTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }


                } else {

                    ToastUtils.s(bean.getError().getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
            }
        }));
    }

    /*
    获取用户信息
     */
    private void getUserInfo() {
        Api.getShopServiceIml().GetUserInfo(this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<UserInfoDto>() {
            @Override
            public void onNext(UserInfoDto bean) {
                if (bean.isSuccess()) {

                    Hawk.put("userMSgCount", bean.getResult().getUnreadCommentNumber() + bean.getResult().getUnreadLikeNumber());
                    EventBus.getDefault().postSticky(new MessageEvent(677));
                    Hawk.put("vip", bean.getResult().isVip());
                    Hawk.put("barcode", bean.getResult().getBarcode());
                    Hawk.put("name", bean.getResult().getName());
                    int proxyLevel = -1;


                    String proxy = bean.getResult().getProxyLevel();
                    superiorProxyId = "" + bean.getResult().getId();

                    if (!TextUtils.isEmpty(proxy)) {
                        proxyLevel = Integer.parseInt(proxy);
                    }


                    if (proxyLevel != -1 && proxyLevel <= 2) {
                        ll_team.setVisibility(View.VISIBLE);
                    } else {
                        ll_team.setVisibility(View.GONE);
                    }

                } else {

                    ToastUtils.s(bean.getError().getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                closeRefresh();
            }
        }));
    }

    @Override
    public void bindDataToView(Object object) {

    }

    @Override
    public void bindMoreDataToView(Object object) {

    }


    public void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (MyApplication.ISLOGIN) {
            Hawk.put("uikitCount", UikitCount);
            EventBus.getDefault().postSticky(new MessageEvent(677));
            getUserInfo();
            getNoLookNotice();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        if (event.getStateCode() == 676) {
            smart_refresh.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            getUserInfo();
            getNoLookNotice();


        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
