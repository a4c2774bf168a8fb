package com.example.meiyue.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.example.meiyue.modle.net.bean.UserInfoDto;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.business.recent.RecentContactsCallback;
import com.example.meiyue.uikit.business.recent.RecentContactsFragment;
import com.example.meiyue.uikit.common.fragment.TFragment;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.uikit.support.permission.MPermission;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Message page. It shows recent IM contacts in a fragment, with links to the notice lists, or a
 * login prompt when the user is not logged in.
 */
public class MyMessageActivity extends BaseFrameActivity implements View.OnClickListener{
    private RecentContactsFragment fragment;
    private LinearLayout ll_attention,llTrade,llArisan,ll_login;
    private LinearLayout ll_team;
    private ImageView img_back,img_contact;
    private TextView tv_login;
    private SmartRefreshLayout smart_refresh;
    private String userid;
    private static final int BASIC_PERMISSION_REQUEST_CODE = 256;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        fragment = new RecentContactsFragment();
        ll_login = findViewById(R.id.ll_login);
        tv_login = findViewById(R.id.tv_login);
        img_contact = findViewById(R.id.img_contact);
        ll_attention = findViewById(R.id.ll_attention);
        img_contact.setOnClickListener(this);
        img_back = findViewById(R.id.img_back);
        llArisan = findViewById(R.id.llArisan);
        llTrade = findViewById(R.id.llTrade);
        llTrade.setOnClickListener(this);
        llArisan.setOnClickListener(this);
        smart_refresh = findViewById(R.id.smart_refresh);
        smart_refresh.setEnableLoadmore(false);//是否启用上拉加载功能
        //获取userId
        Object s_userId = Hawk.get("userid");
        // Concatenation turns a missing value into the text "null", not a null reference.
        userid=""+s_userId;
        // Must be set before addFragment, which uses this id to look for a fragment already in the
        // container.
        fragment.setContainerId(R.id.recent_contacts_fragment);
        requestpermission();
        // addFragment may return a fragment that is already in the manager, for example after
        // recreation. The field is replaced so the callback goes on the instance actually shown.
        fragment = (RecentContactsFragment) addFragment(fragment);
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
        // Restores the IM login flag that loginMessage saves. It defaults to false when nothing is
        // stored.
        isLoginNimUIKit = Hawk.get("isLoginNimUIKit",false);
    }

    /**
     * 申请权限
     */
    private void requestpermission() {
        // Runtime permission requests exist only from API 23 (M). Older versions grant these at
        // install.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).request();
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(MyMessageActivity.this);
        ll_attention.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        // Pull-to-refresh reloads both counts. Load-more is disabled above.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNoLookNotice();
                getUserInfo();
            }
        });
    }

    public static void starActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyMessageActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    /**
     * Returns the fragment actually in use, which can differ from the argument.
     */
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> fragments = new ArrayList<TFragment>(1);
        fragments.add(fragment);
        final List<TFragment> fragmentList = addFragments(fragments);
        return fragmentList.get(0);
    }

    /**
     * Adds every fragment whose container is empty, all in one transaction. A container that
     * already holds a fragment keeps it, and that fragment takes the input's place in the result,
     * in the same order.
     */
    public List<TFragment> addFragments(List<TFragment> fragments) {
        List<TFragment> fragmentList = new ArrayList<TFragment>(fragments.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        boolean commit = false;

        for (int i = 0; i < fragments.size(); ++i) {
            TFragment fragment = fragments.get(i);
            int containerId = fragment.getContainerId();
            TFragment fragmentInManager = (TFragment) fragmentManager.findFragmentById(containerId);
            if (fragmentInManager == null) {
                fragTransaction.add(containerId, fragment);
                commit = true;
            } else {
                fragment = fragmentInManager;
            }

            fragmentList.add(i, fragment);
        }

        // Commits only when something was added. Unlike commit(), commitAllowingStateLoss does not
        // throw after state is saved, but the add can then be lost on restore.
        if (commit) {
            try {
                fragTransaction.commitAllowingStateLoss();
            } catch (Exception e) {
                ;
            }
        }

        return fragmentList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                UserLoginActivity.starActivity(MyMessageActivity.this);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_contact:
                // Contacts need a logged-in user. Otherwise this opens login with the same
                // transition as the login link.
                if (MyApplication.ISLOGIN){
                    AttentionActivity.starActivity(MyMessageActivity.this);
                }else{
                    UserLoginActivity.starActivity(MyMessageActivity.this);
                    overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                }
                break;
            case R.id.ll_attention:
                MyAttentionMessageActivity.starActivity(MyMessageActivity.this);
                break;

        }
    }

    /**
     * 获取未查看的消息条数
     */
    private void getNoLookNotice(){
        Api.getShopServiceIml().getNoLookNotice(this, new ProgressSubscriber<MessageCount>(false,this, new SubscriberOnNextListener<MessageCount>() {
            @Override
            public void onNext(MessageCount bean) {
                // The refresh ends on any response, whether or not it succeeded.
                closeRefresh();
                if(bean.isSuccess()){
                    int number=bean.getResult().getNoLookOrderPersonalNoticeCount();//订单通知
                    int numberSystem = bean.getResult().getNoLookSystemNoticeCount();//系统通知
                }else{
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
    private void getUserInfo() {
        Api.getShopServiceIml().GetUserInfo(this,new ProgressSubscriber<UserInfoDto>(true, this, new SubscriberOnNextListener<UserInfoDto>() {
            @Override
            public void onNext(UserInfoDto bean) {
                if (bean.isSuccess()) {
                    int unredCommentNum = bean.getResult().getUnreadCommentNumber();//我的评论未读消息数
                    int unredLikeNum = bean.getResult().getUnreadLikeNumber();//我的点赞未读消息数

                }else{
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
    /**
     * Loaded from storage in initChildView and set true on a successful IM login.
     */
    private boolean isLoginNimUIKit = false;

    /**
     * 初始化登录IM
     */
    private void loginMessage(){
        final String account = (String) Hawk.get("barcode");
        final String token = (String) Hawk.get("imToken");
        // Both account and token are needed. If either is missing or empty, nothing is attempted
        // and nothing is shown.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo o) {
                NimUIKitImpl.setAccount(account);
                Hawk.put("isShowImOut",false);
                // Saved so the login state is still known the next time this screen starts.
                isLoginNimUIKit = true;
                Hawk.put("isLoginNimUIKit",isLoginNimUIKit);
            }

            @Override
            public void onFailed(int i) {
                ToastUtils.s("登陆失败");
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils.s("解析错误");
            }
        });
    }
    private boolean isFirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        // The notice count is fetched again on every resume while logged in.
        if(MyApplication.ISLOGIN){
            getNoLookNotice();
        }
        // Logged in shows the list and loads user info. Otherwise only the login prompt is
        // visible.
        if(isFirst){
            if (MyApplication.ISLOGIN) {
                smart_refresh.setVisibility(View.VISIBLE);
                ll_login.setVisibility(View.GONE);
                getUserInfo();
            } else {
                smart_refresh.setVisibility(View.GONE);
                ll_login.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends whichever of refresh or load-more is running, and does nothing when neither is.
     */
    public void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }
}
