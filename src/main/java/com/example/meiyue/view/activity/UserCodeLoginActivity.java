/*
 * Signs a user in with a phone number and a password. The login button changes its background once
 * the number has 11 characters and the password at least 6. On click, the input is checked and
 * RegisterOrLoginAsync is called with the JPush registration id. A successful result with no
 * WeChat open id is posted on EventBus with the phone number handed to UserLoginActivity, and this
 * screen closes. Otherwise initLoginMessage stores the tokens in MyApplication and Hawk,
 * getUserInfo fetches the profile and mirrors it into Hawk, events are posted, the unread notice
 * count is requested, and loginSuccess leaves for the main screen. The order matters because
 * getUserInfo sends MyApplication.Token, which initLoginMessage has just set.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.dao.event.UserinfoEvent;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.MessageCount;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.ProxyLevelEvent;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DemoCache;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.UserPreferences;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class UserCodeLoginActivity extends BaseFrameActivity implements View.OnClickListener {

    /**
     * Whether the password is shown as plain text. It starts false, matching the masked field, and
     * only the img_pwd click flips it.
     */
    private boolean isShowPwd = false;

    private ImageView img_back,
            img_delete_account,
            img_pwd;

    private TextView title,
            tv_code_login;

    private Button login_btn;

    private EditText user_phone_et,//账号输入框
            pwd_et;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = findViewById(R.id.img_back);
        img_delete_account = findViewById(R.id.img_delete_account);

        img_pwd = findViewById(R.id.img_pwd);
        title = findViewById(R.id.title);
        title.setText("密码登录");

        tv_code_login = findViewById(R.id.tv_code_login);
        user_phone_et = findViewById(R.id.user_phone_et);
        pwd_et = findViewById(R.id.pwd_et);
        login_btn = findViewById(R.id.login_btn);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_pwd.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tv_code_login.setOnClickListener(this);
        img_delete_account.setOnClickListener(this);
        login_btn.setOnClickListener(this);

        // One watcher serves both fields and reads both texts on every change, so the button and
        // delete icon reflect the pair whichever field was edited.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String mPhoneNum = user_phone_et.getText().toString().trim();
                String pwd = pwd_et.getText().toString().trim();
                // This is only a visual hint. The phone is checked by length alone here, while the
                // click handler uses NumberUtils.checkPhoneNum, and the button stays clickable in
                // either style.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || TextUtils.isEmpty(mPhoneNum) || mPhoneNum.length() != 11) {
                    login_btn.setBackgroundResource(R.drawable.bg_unregister_btn);
                } else {
                    login_btn.setBackgroundResource(R.drawable.bg_login_shape);
                }
                // The clear icon appears only while the phone field has text, trimmed.
                if (!TextUtils.isEmpty(mPhoneNum)) {
                    img_delete_account.setVisibility(View.VISIBLE);
                } else {
                    img_delete_account.setVisibility(View.GONE);
                }

            }
        };

        user_phone_et.addTextChangedListener(watcher);
        pwd_et.addTextChangedListener(watcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object obj) {

    }

    @Override
    public void bindMoreDataToView(Object obj) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_account:
                user_phone_et.setText("");
                break;
            // Opens the forgot-password screen, UserForgetPwdActivity.
            case R.id.tv_code_login:
                UserForgetPwdActivity.starActivity(this);
                break;
            case R.id.img_pwd:
                String pwd = pwd_et.getText().toString();
                // Toggling is ignored while the password field is empty, so the icon and masking
                // stay as they are.
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }

                if (!isShowPwd) {
                    isShowPwd = true;
                    img_pwd.setImageResource(R.drawable.icon_display_login);
                    pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd = false;
                    img_pwd.setImageResource(R.drawable.icon_hide_login);
                    pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the transformation method switches, the cursor is put back at the end. It
                // uses the untrimmed text so the length matches the field's content.
                pwd_et.setSelection(pwd.length());

                break;
            case R.id.login_btn:
                String mPhoneNum = user_phone_et.getText().toString().trim();
                String pswd = pwd_et.getText().toString().trim();
                // The checks run in order: empty password, then under 6 characters, then phone
                // validity. Only the first failure is toasted.
                if (TextUtils.isEmpty(pswd)) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (pswd.length() < 6) {
                    Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NumberUtils.checkPhoneNum(mPhoneNum)) {
                    login2Home(mPhoneNum, pswd);
                } else {
                    Toast.makeText(this, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Sends the JPush registration id, the phone, an empty string and the password. Both the
     * success and the failure paths are handled in onNext, and onError only defers to
     * ProgressSubscriber.
     */
    private void login2Home(final String mPhoneNum, final String pswd) {
        Api.getUserServiceIml().RegisterOrLoginAsync(JPushInterface.getRegistrationID(this), mPhoneNum, "",
                pswd, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<LoginBeanV2>() {
                    @Override
                    public void onNext(LoginBeanV2 loginBeanV2) {
                        if (loginBeanV2.isSuccess()) {
                            // A success flag with a null result is treated as a failed login, and
                            // is_login is cleared.
                            if (loginBeanV2.getResult() == null) {
                                Hawk.put("is_login", false);
                                Toast.makeText(MyApplication.getContext(), "登陆失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // With no WeChat open id, the login is not completed here. The phone
                            // goes into the static UserLoginActivity.phoneNum and the LoginBeanV2
                            // is posted for an EventBus subscriber to act on, before this screen
                            // closes.
                            if (TextUtils.isEmpty(loginBeanV2.getResult().getWxOpenId())) {//未绑定过微信
                                UserLoginActivity.phoneNum = mPhoneNum;
                                EventBus.getDefault().post(loginBeanV2);
                                finish();
                            } else {
                                Hawk.put("username", mPhoneNum);
                                initLoginMessage(loginBeanV2);
                                //登录成功，跳到主要页面。
                                getUserInfo();
                            }
                        } else {
                            Hawk.put("is_login", false);
                            Toast.makeText(MyApplication.getContext(), loginBeanV2.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Public and static so other screens can record a login the same way. It must run before any
     * request that reads MyApplication.Token. For example, an access token "abc" becomes the Token
     * "bearer abc".
     */
    public static void initLoginMessage(LoginBeanV2 loginBeanV2) {
        Hawk.put("USER_LOGIN_V2", loginBeanV2);
        Hawk.put("is_login", true);
        MyApplication.ISLOGIN = true;
        //请求用户信息得把oauth2 保存。
        MyApplication.Token = "bearer " + loginBeanV2.getResult().getOAuth2Output().getAccess_token();
        MyApplication.REFRESH_TOKEN = loginBeanV2.getResult().getOAuth2Output().getRefresh_token();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Runs only after initLoginMessage, since the request sends MyApplication.Token.
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo mUserInfo) {
                if (mUserInfo.isSuccess()) {
                    // Stores the profile in the application object and copies each field below
                    // into Hawk under its own key, so later screens can read them without this
                    // object.
                    MyApplication.getInstance().mUserInfo = mUserInfo;
                    Hawk.put("userid", mUserInfo.getResult().getId());
                    Hawk.put("imToken", mUserInfo.getResult().getImToken());
                    Hawk.put("barcode", mUserInfo.getResult().getBarcode());
                    Hawk.put("name", mUserInfo.getResult().getName());
                    Hawk.put("headImage", mUserInfo.getResult().getHeadImage());
                    Hawk.put("idCard", mUserInfo.getResult().getIdCard());
                    Hawk.put("superiorProxyId", mUserInfo.getResult().getSuperiorProxyId());
                    Hawk.put("proxyLevel", mUserInfo.getResult().getProxyLevel());
                    Hawk.put("leaderId", mUserInfo.getResult().getLeaderId());
                    Hawk.put("wxUnionId", mUserInfo.getResult().getWxUnionId());
                    Toast.makeText(MyApplication.getContext(), "登陆成功", Toast.LENGTH_SHORT).show();
                    // Sticky posts stay available to subscribers that register later, while plain
                    // posts reach only those registered now. The numeric MessageEvent codes are
                    // just passed along.
                    EventBus.getDefault().postSticky(new UserinfoEvent());
                    // The request for the unread count is started without waiting for its result,
                    // before loginSuccess runs.
                    getNoLookNotice();
                    EventBus.getDefault().post(new ProxyLevelEvent(mUserInfo.getResult().getProxyLevel()));
                    EventBus.getDefault().post(new MessageEvent<>(677));
                    EventBus.getDefault().postSticky(new MessageEvent<>(676));
                    EventBus.getDefault().postSticky(new MessageEvent<>(687));
                    EventBus.getDefault().post(new MessageEvent<>(668));
                    EventBus.getDefault().post(new MessageEvent<>(688));
                    loginSuccess();
                } else {
                    ToastUtils.s("获取用户资料失败,请返回重试!");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }));
    }


    /**
     * 获取未浏览通知数量
     */
    private void getNoLookNotice() {
        Api.getShopServiceIml().getNoLookNotice(this, new ProgressSubscriber<MessageCount>(false, UserCodeLoginActivity.this, new SubscriberOnNextListener<MessageCount>() {
            @Override
            public void onNext(MessageCount messageCount) {
                if (messageCount.isSuccess()) {
                    // Stores the sum of the two unread counts. For example, 3 personal order
                    // notices and 2 system notices give a systemCount of 5.
                    Hawk.put("systemCount", messageCount.getResult().getNoLookOrderPersonalNoticeCount() +
                            messageCount.getResult().getNoLookSystemNoticeCount());
                } else {
                    ToastUtils.s(messageCount.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * If MainActivityV2 is already alive, UserLoginActivity is removed from the manager and this
     * screen closes without setting a result. Otherwise the main screen is started and RESULT_OK
     * is set before closing.
     */
    public void loginSuccess() {
        if (ActivitiesManager.getInstance().isExist(MainActivityV2.class)) {
            ActivitiesManager.getInstance().removeActivity(UserLoginActivity.class);
            finish();
            return;
        }
        MainActivityV2.start(this);
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * -----------------登录网易云信账号------------------
     */
    private void loginMessage() {
        // Reads the IM account and token that getUserInfo stored under barcode and imToken. If
        // either is empty, it returns with no callback and no toast.
        final String account = (String) Hawk.get("barcode");
        final String token = (String) Hawk.get("imToken");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }
        LoginInfo info = new LoginInfo(account, token);
        // On success it records the account, applies the notification settings and stores the
        // current total unread message count in Hawk. Failures only show a toast.
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Hawk.put("isShowImOut", false);
                NimUIKitImpl.setAccount(account);
                initNotificationConfig();
                Hawk.put("isLoginNimUIKit", true);
                Hawk.put("uikitCount", NIMClient.getService(MsgService.class).getTotalUnreadCount());
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.s("登陆失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.s("解析错误");
            }
        });
    }

    /**
     * 初始化消息提醒配置
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // Uses the saved status-bar config if there is one, and otherwise falls back to
        // DemoCache's and saves it. When both are null, nothing further is applied.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        if (config == null) {
            config = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(config);
        }
        if (config != null) {
            // Folding is turned off on every config before it is applied.
            config.notificationFolded = false;
            NIMClient.updateStatusBarNotificationConfig(config);
        }

    }

}
