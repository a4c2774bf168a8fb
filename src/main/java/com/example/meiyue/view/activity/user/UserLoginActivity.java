/*
 * Runs the phone-number and SMS-code login screen and ties the account to WeChat when needed. The
 * login button validates input and calls login2Home. An already-bound account stores its tokens
 * through initLoginMessage and loads its profile in getUserInfo. Any other account is first sent
 * through bindWX for WeChat authorization, and the result goes to registerWXCode or registerUser
 * depending on isUser. The WeChat icon sets isWXLogin instead, so the same Umeng listener calls
 * wxLoginNet with the openid and access token. Every successful path ends in getUserInfo, which
 * saves the profile to Hawk and then calls loginSuccess to refresh or start MainActivityV2.
 */
package com.example.meiyue.view.activity.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.LoginNoUserBean;
import com.example.meiyue.modle.net.bean.MessageCount;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.ProxyLevelEvent;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CountDownButtonHelper;
import com.example.meiyue.modle.utils.DemoCache;
import com.example.meiyue.modle.utils.GreenUtils;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.modle.utils.UserPreferences;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.MainActivityV2;
import com.example.meiyue.view.activity.RegisterActivityV2;
import com.example.meiyue.view.activity.UserCodeLoginActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Needs no presenter: each request goes straight to an Api service from this activity. The fields
 * below carry the state that links the first login response to the WeChat authorization that may
 * follow it.
 */
public class UserLoginActivity extends BaseFrameActivity implements View.OnClickListener {
    /**
     * The phone login response kept while WeChat binding is pending. login2Home sets it on its
     * unbound branch, and so does the LoginBeanV2 event. registerWXCode later hands it to
     * initLoginMessage, so it must be set before that path can succeed.
     */
    private LoginBeanV2 loginBeanV2;

    @Override
    public boolean isReceiveEvent() {
        return true;
    }


    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only state code 688 closes the screen; every other MessageEvent code is ignored here.
        if (messageEvent.getStateCode() == 688) {
            finish();
        }
    }

    /**
     * Takes a login result posted from elsewhere and opens the same binding dialog as login2Home's
     * unbound branch. It expects getResult() to be non-null. isUser, copied here, later chooses
     * registerWXCode (true) or registerUser (false).
     */
    @Subscribe
    public void onEventMainThread(LoginBeanV2 loginBeanV2) {
        if (loginBeanV2 != null) {
            isUser = loginBeanV2.getResult().isIsUser();
            this.loginBeanV2 = loginBeanV2;
            bindWX();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userlogin;
    }


    /**
     * No presenter is supplied; network calls are made directly through the Api singletons below.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private EditText user_phone_et, pwd_et;
    private ImageView img_back, img_wxLogin, img_delete_account;
    private TextView tv_code_login, tv_code, tv_check_debug;
    private Button login_btn;

    /**
     * True only when the WeChat icon started authorization. bindWX and refusedBindWX reset it to
     * false, so the auth listener binds the account instead of logging in with WeChat.
     */
    private boolean isWXLogin = false;
    /**
     * Copied from the login result's isIsUser flag. Read only when WeChat authorization completes,
     * to pick between binding an existing user and registering a new one.
     */
    private boolean isUser = false;

    @Override
    protected void initChildView(Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_wxLogin = (ImageView) findViewById(R.id.img_wxLogin);

        user_phone_et = (EditText) findViewById(R.id.user_phone_et);
        pwd_et = (EditText) findViewById(R.id.pwd_et);
        tv_code_login = (TextView) findViewById(R.id.tv_code_login);
        tv_code = (TextView) findViewById(R.id.tv_code);
        img_delete_account = (ImageView) findViewById(R.id.img_delete_account);
        login_btn = (Button) findViewById(R.id.login_btn);
        tv_check_debug = (TextView) findViewById(R.id.tv_check_debug);

        // Hawk.get yields null when nothing is saved, and concatenating it with "" gives the text
        // "null", hence the equals check. Example: on a first launch the value is "null", so the
        // field stays empty and the delete icon keeps its layout default.
        String username = "" + Hawk.get("username");
        if (!TextUtils.isEmpty(username) && !username.equals("null")) {
            user_phone_et.setText(username);
            user_phone_et.setSelection(username.length());
            img_delete_account.setVisibility(View.VISIBLE);
        }
        // Drops any stored WeChat authorization each time the screen is built, which affects the
        // isAuthorize check later made in clickWechatLogin.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

        setTv_check_debug();
    }

    private void setTv_check_debug() {
    }

    /**
     * Every clickable view shares one listener, so each click is dispatched by view id in onClick.
     */
    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        img_wxLogin.setOnClickListener(this);
        tv_code_login.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        img_delete_account.setOnClickListener(this);
        tv_code.setOnClickListener(this);


        //验证码输入监听
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // One watcher serves both fields, so it re-reads both texts rather than using s. The
            // button is highlighted only when the code has at least 6 characters and the phone
            // number exactly 11. Example: "13800000000" with "12345" stays grey, and a sixth digit
            // turns it highlighted. This only changes the background; the button stays clickable,
            // and onClick validates again.
            @Override
            public void afterTextChanged(Editable s) {

                String phone = user_phone_et.getText().toString().trim();
                String pwd_str = pwd_et.getText().toString().trim();
                //验证码不少于6位  手机号为11位就把登录按钮换成高亮背景
                if (!TextUtils.isEmpty(pwd_str) && pwd_str.length() >= 6 && !TextUtils.isEmpty(phone) && phone.length() == 11) {
                    login_btn.setBackgroundResource(R.drawable.bg_login_shape);
                } else {
                    login_btn.setBackgroundResource(R.drawable.bg_unregister_btn);
                }
                if (!TextUtils.isEmpty(phone)) {
                    img_delete_account.setVisibility(View.VISIBLE);
                } else {
                    img_delete_account.setVisibility(View.GONE);
                }
            }
        };
        // Attached to both fields so the button state follows whichever field was edited last.
        user_phone_et.addTextChangedListener(phoneWatcher);
        pwd_et.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_account:
                user_phone_et.setText("");
                break;
            case R.id.img_wxLogin:
                // Marks this as a direct WeChat login, so the listener's onComplete calls
                // wxLoginNet instead of a binding call.
                isWXLogin = true;
                clickWechatLogin();
                break;
            case R.id.login_btn: {
                // The checks run in order: empty code, code shorter than 6, then the NumberUtils
                // phone format. The first one that fails shows a toast and stops, so login2Home
                // only ever receives a well-formed number and a code of 6 or more characters.
                String phone = user_phone_et.getText().toString().trim();
                String pwd_str = pwd_et.getText().toString().trim();
                if (TextUtils.isEmpty(pwd_str)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (pwd_str.length() < 6) {
                    Toast.makeText(this, "验证码不能少于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (NumberUtils.checkPhoneNum(phone)) {
                    login2Home(phone, pwd_str);
                } else {
                    Toast.makeText(this, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_code_login: {  //跳转验证码登录
                // Opens the separate code-login screen without finishing this one.
                startActivity(new Intent(this, UserCodeLoginActivity.class));
                break;
            }
            case R.id.tv_code:  //获取验证码
                getVelidalCode();
                break;
        }

    }

    /**
     * Starts this screen with no extras; initial state comes only from Hawk in initChildView.
     */
    public static void starActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, UserLoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Static, so it is shared by every instance and visible to other classes. login2Home writes
     * it, and registerWXCode and registerUser read it once WeChat authorization returns.
     */
    public static String phoneNum ;
    /**
     * The SMS code from the last login attempt; only registerUser sends it again.
     */
    private String SmsCode ;

    /**
     * 登录
     */
    private void login2Home(final String phoneNum, String smsCode) {
        // Both values are saved before the request because the binding step, which runs after this
        // response and after authorization, needs them again.
        this.phoneNum = phoneNum;
        this.SmsCode = smsCode;

        // Sends the JPush registration id, phone, code and an empty fourth string;
        // ProgressSubscriber delivers the parsed LoginBeanV2 to onNext.
        Api.getUserServiceIml().RegisterOrLoginAsync(
                JPushInterface.getRegistrationID(this),
                phoneNum, smsCode, "", this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<LoginBeanV2>() {
                    @Override
                    public void onNext(LoginBeanV2 userLoginBean) {
                        // There are four outcomes. A failure response clears is_login and shows
                        // the server message. A success with a null result clears is_login. A user
                        // whose wxOpenId is non-empty saves username, stores tokens and loads the
                        // profile. Anyone else is held in loginBeanV2 for bindWX, and no tokens
                        // are stored until binding succeeds. Example: a new phone number returns
                        // isIsUser false, goes to bindWX and ends in registerUser.
                        if (userLoginBean.isSuccess()) {
                            if (userLoginBean.getResult() == null) {
                                Hawk.put("is_login", false);
                                Toast.makeText(MyApplication.getContext(), "登陆失败", Toast.LENGTH_SHORT).show();
                            } else {
                                if (userLoginBean.getResult().isIsUser() && !TextUtils.isEmpty(userLoginBean.getResult().getWxOpenId())) {
                                    Hawk.put("username", phoneNum);

                                    initLoginMessage(userLoginBean);
                                    getUserInfo();
                                } else {

                                    isUser = userLoginBean.getResult().isIsUser();
                                    loginBeanV2 = userLoginBean;
                                    bindWX();
                                }
                            }

                        } else {
                            Hawk.put("is_login", false);
                            Toast.makeText(MyApplication.getContext(), userLoginBean.getError().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * 弹出微信授权框
     */
    private void bindWX() {
        // The dialog cannot be cancelled, so the user has to choose. Refusing opens the second
        // prompt in refusedBindWX. Accepting clears isWXLogin so the authorization result goes to
        // the binding branch.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle("微信授权")
                .setHintText("\n约撒将申请获取\n你的公开信息（昵称头像等）\n")
                .setLeftButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        refusedBindWX();
                    }
                })
                .setRightButton("确认授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isWXLogin = false;
                        clickWechatLogin();
                    }
                }).show();
    }
    /**
     * 拒绝微信授权弹出框
     */
    private void refusedBindWX() {
        // A second chance to authorize. Refusing again finishes the screen; initLoginMessage never
        // ran on this path, so no tokens were stored.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle("微信授权")
                .setHintText("\n拒绝授权将无法正常登录\n")
                .setLeftButton("拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setRightButton("确认授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isWXLogin = false;
                        clickWechatLogin();
                    }
                }).show();
    }

    /**
     * 登入成功初始化信息
     * @param userLoginBean
     */
    public static void initLoginMessage(LoginBeanV2 userLoginBean) {
        Hawk.put("USER_LOGIN_V2", userLoginBean);
        Hawk.put("is_login", true);
        MyApplication.ISLOGIN = true;
        MyApplication.Token = "bearer " + userLoginBean.getResult().getOAuth2Output().getAccess_token();
        MyApplication.REFRESH_TOKEN = userLoginBean.getResult().getOAuth2Output().getRefresh_token();
    }

    /**
     * The dialog that mAuthListener shows on start and closes in its other callbacks.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 微信登录
     */
    private void clickWechatLogin() {
        // A new dialog is made on every call. mAuthListener reads the field when it fires, so it
        // always uses the latest one.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("微信登陆中...");
        mProgressDialog.setCancelable(false);
        // isInstall holds the result of isAuthorize. Without a stored grant the code runs
        // doOauthVerify, and with one it runs getPlatformInfo. Both report to mAuthListener.
        boolean isInstall = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            UMShareAPI.get(this).doOauthVerify(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, mAuthListener);
        } else {
            UMShareAPI.get(this).getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, mAuthListener);
        }
    }

    /**
     * One listener serves the login path and the binding path. Which one it takes is decided by
     * isWXLogin and isUser when onComplete runs, not when authorization starts.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mProgressDialog);

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台类型
         * @param action 动作类型
         * @param data 返回的数据
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            // Null or empty data is treated as a failed authorization and only shows a toast.
            if (data != null && !data.isEmpty()) {
                // 只记录返回字段名，不记录令牌等内容
                String msg = "";
                for (String key : data.keySet()) {
                    msg += key + "\n";
                }
                Log.e("zz", "onComplete: " + msg);
                // Login needs openid and access_token, while binding only needs unionid. Example:
                // isWXLogin false and isUser true leads to registerWXCode(unionid); isUser false
                // leads to registerUser(unionid).
                if (isWXLogin){
                    String openid = data.get("openid");
                    String accessToken = data.get("access_token");
                    wxLoginNet(openid, accessToken);
                }else {
                    if (isUser){
                        registerWXCode(data.get("unionid"));
                    }else {
                        registerUser(data.get("unionid"));

                    }

                }
            } else {
                Toast.makeText(UserLoginActivity.this, "微信授权失败", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台类型
         * @param action 动作类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Error and cancel both close the dialog and show the same toast. isWXLogin is not
            // reset, so a retry keeps the current mode.
            SocializeUtils.safeCloseDialog(mProgressDialog);
            Toast.makeText(UserLoginActivity.this, "微信授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台类型
         * @param action 动作类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            Toast.makeText(UserLoginActivity.this, "微信授权失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 微信登陆
     * @param openId
     * @param accessToken
     */
    private void wxLoginNet(String openId, String accessToken) {
        // Its own cancellable dialog, separate from mProgressDialog. It is closed in onError and
        // onNext; onCompleted does nothing.
        final ProgressDialog dialog = new ProgressDialog(UserLoginActivity.this);
        dialog.setMessage("微信授权中...");
        dialog.setCancelable(true);
        dialog.show();
        // Sends "app" twice, the JPush registration id, the WeChat access token and the openid,
        // and receives a plain RxJava Subscriber callback.
        Api.getUserServiceIml().WeiXinAuthenticate("app", "app", JPushInterface.getRegistrationID(this), accessToken, openId, this,
                new Subscriber<LoginNoUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.safeCancelProgressBar(dialog);
                        Toast.makeText(MyApplication.getContext(), "登陆失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(LoginNoUserBean userLoginBean) {
                        UIUtils.safeCancelProgressBar(dialog);
                        // On success with a non-empty access token, the LoginNoUserBean is
                        // reshaped into a LoginBeanV2 because initLoginMessage expects that shape;
                        // only the four OAuth2 fields are copied. On failure the user is asked to
                        // bind a phone number, and the same accessToken and openId are handed to
                        // RegisterActivityV2 while this screen stays open.
                        if (userLoginBean.isSuccess()) {
                            LoginNoUserBean.ResultBean result = userLoginBean.getResult();
                            if (result == null || TextUtils.isEmpty(result.getAccess_token())) {
                                Hawk.put("is_login", false);
                                Toast.makeText(MyApplication.getContext(), "登陆失败", Toast.LENGTH_SHORT).show();
                            } else {
                                LoginBeanV2 userLoginBean1 = new LoginBeanV2();
                                userLoginBean1.setSuccess(true);

                                LoginBeanV2.ResultBean resultBean = new LoginBeanV2.ResultBean();
                                LoginBeanV2.ResultBean.OAuth2OutputBean oAuth2OutputBean = new LoginBeanV2.ResultBean.OAuth2OutputBean();
                                oAuth2OutputBean.setAccess_token(result.getAccess_token());
                                oAuth2OutputBean.setExpires_in(result.getExpires_in());
                                oAuth2OutputBean.setRefresh_token(result.getRefresh_token());
                                oAuth2OutputBean.setToken_type(result.getToken_type());

                                resultBean.setOAuth2Output(oAuth2OutputBean);
                                userLoginBean1.setResult(resultBean);
                                initLoginMessage(userLoginBean1);

                                getUserInfo();
                            }

                        } else {
                            Hawk.put("is_login", false);
                            ToastUtils.s("微信授权登陆,请绑定手机号");
                            RegisterActivityV2.start(UserLoginActivity.this,accessToken,openId);

                        }
                    }
                });
    }

    /**
     * If MainActivityV2 is already in the activity stack, four MessageEvents are posted: the first
     * two sticky, so later subscribers still get them, and the other two plain. The screen then
     * finishes. Otherwise the main screen is started, RESULT_OK is set, and the screen finishes.
     * Only that second path sets a result.
     */
    public void loginSuccess() {
        if (ActivitiesManager.getInstance().isExist(MainActivityV2.class)) {
            EventBus.getDefault().postSticky(new MessageEvent(676));
            EventBus.getDefault().postSticky(new MessageEvent(687));
            EventBus.getDefault().post(new MessageEvent(668));
            EventBus.getDefault().post(new MessageEvent(677));
            finish();
        } else {
            // 进入主页面
            MainActivityV2.start(this);

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Reads MyApplication.Token, so initLoginMessage must have run first. On success the
        // profile is cached in MyApplication and copied field by field into Hawk, and username is
        // replaced by the server's userName. Events are posted, the unread count is requested, and
        // loginSuccess runs. On failure only a toast appears, and the stored tokens and is_login
        // stay as they were.
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token, this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfoBean) {
                if (userInfoBean.isSuccess()) {
                    MyApplication.getInstance().mUserInfo = userInfoBean;
                    Hawk.put("userid", userInfoBean.getResult().getId());
                    Hawk.put("imToken", userInfoBean.getResult().getImToken());
                    Hawk.put("barcode", userInfoBean.getResult().getBarcode());
                    Hawk.put("name", userInfoBean.getResult().getName());
                    Hawk.put("headImage", userInfoBean.getResult().getHeadImage());
                    Hawk.put("idCard", userInfoBean.getResult().getIdCard());
                    Hawk.put("superiorProxyId", userInfoBean.getResult().getSuperiorProxyId());
                    Hawk.put("proxyLevel", userInfoBean.getResult().getProxyLevel());
                    Hawk.put("vip", userInfoBean.getResult().isVip());
                    Hawk.put("leaderId", userInfoBean.getResult().getLeaderId());
                    Hawk.put("username",userInfoBean.getResult().getUserName());
                    Hawk.put("wxUnionId",userInfoBean.getResult().getWxUnionId());
                    Toast.makeText(MyApplication.getContext(), "登陆成功", Toast.LENGTH_SHORT).show();

                    //登录成功 更新红点状态
                    EventBus.getDefault().postSticky(new UserinfoEvent());
                    //登录成功 更新未读通知的红点
                    getNoLookNotice();
                    //登陆成功，并且拿到代理等级返回
                    EventBus.getDefault().post(new ProxyLevelEvent(userInfoBean.getResult().getProxyLevel()));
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
     * 登陆网易云信
     */
    private void loginMessage() {
        String account = (String) Hawk.get("barcode"); // 帐号
        String token = (String) Hawk.get("imToken"); // token密码

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return;
        }

        // 登录
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Hawk.put("isShowImOut", false);
                NimUIKitImpl.setAccount(account);
                initNotificationConfig();
                Hawk.put("isLoginNimUIKit", true);

                int uikitCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                Hawk.put("uikitCount", uikitCount);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.s("解析错误");
            }
        });
    }

    /**
     * Every close goes through here, whether from back, the 688 event, a refused binding or
     * loginSuccess, so each one plays the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_exit,
                R.anim.activity_exit);


    }
    //获取所有未读通知的总数
    private void getNoLookNotice() {
        // Saves the sum of two unread counts under systemCount. Example: 2 order or personal
        // notices plus 3 system notices gives 5. A failure response only shows its message.
        Api.getShopServiceIml().getNoLookNotice(this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<MessageCount>() {
            @Override
            public void onNext(MessageCount messageCount) {
                if (messageCount.isSuccess()) {
                    Hawk.put("systemCount", (messageCount.getResult().getNoLookOrderPersonalNoticeCount() + messageCount.getResult().getNoLookSystemNoticeCount()));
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

    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        if (statusBarNotificationConfig != null) {
            statusBarNotificationConfig.notificationFolded = false;
            NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
        }
    }


    List<ShopTypeBean> shopTitleList = new ArrayList<>();

    //查询商品类型列表
    private void getAllType() {
        Api.getShopServiceIml().GetAllTypeFirstPage(1, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<GetAllCommodityTypeBean>() {
            @Override
            public void onNext(GetAllCommodityTypeBean mGetAllCommodityTypeBean) {
                if (shopTitleList != null) {
                    shopTitleList.clear();
                }
                if (mGetAllCommodityTypeBean.getResult().getItems() != null && mGetAllCommodityTypeBean.getResult().getItems().size() > 0) {
                    GreenUtils.getInstance().deleteShopTypeList();
                    for (int i = 0; i < mGetAllCommodityTypeBean.getResult().getItems().size(); i++) {
                        GetAllCommodityTypeBean.ResultBean.ItemsBean typeBean = mGetAllCommodityTypeBean.getResult().getItems().get(i);
                        ShopTypeBean shopTypeBean = new ShopTypeBean();
                        shopTypeBean.typeName = typeBean.getTypeName();
                        shopTypeBean.parentid = typeBean.getId();
                        shopTypeBean.isOrgPic = typeBean.isOrgPic();
                        shopTitleList.add(shopTypeBean);
                    }
                    GreenUtils.getInstance().addShopTypeList(shopTitleList);
                    MyApplication.getInstance().mShopTitleList = shopTitleList;
                }
            }

        }));
    }


    /**
     * 获取验证码
     */
    private void getVelidalCode() {
        // The phone number is checked for emptiness, then for format, before anything else
        // happens.
        final String phone = user_phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.checkPhoneNum(phone)) {
            Toast.makeText(this, "号码格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The countdown is started before the SMS request, so it runs even if the request fails.
        // When it finishes, the listener restores the label and the theme colour.
        CountDownButtonHelper helper = new CountDownButtonHelper(tv_code, "", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                tv_code.setText("获取验证码");
                tv_code.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });
        helper.start();

        // Sends the SMS code for this phone number; success shows a long toast and failure shows
        // the server's message.
        Api.getUserServiceIml().SendSmsForRegister(phone, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                if (netBaseBeanV2.isSuccess()) {
                    ToastUtils.l("验证码获取成功");
                } else {
                    ToastUtils.s(netBaseBeanV2.getError().getMessage());
                }
            }
        }));

    }
    /**
     * Links the WeChat unionid to phoneNum for an existing account. Only on success does it store
     * the held loginBeanV2 tokens and load the profile; on failure nothing is shown and the screen
     * stays open.
     */
    private void registerWXCode(String unionid) {
        Api.getUserServiceIml().RegisterWXCode(phoneNum, unionid, this,
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                        if (netBaseBeanV2.isSuccess()) {
                            initLoginMessage(loginBeanV2);
                            getUserInfo();
                        }
                    }
                }));

    }
    /**
     * Creates the account from the JPush id, unionid, phoneNum and the saved SmsCode. It needs
     * both success and a non-null result. It builds the same OAuth2-only LoginBeanV2 as
     * wxLoginNet, saves username, and then loads the profile.
     */
    private void registerUser(String unionid) {
        Api.getUserServiceIml().RegisterUserAsync(JPushInterface.getRegistrationID(this),unionid,
                phoneNum, SmsCode, this, new ProgressSubscriber<>(this,new SubscriberOnNextListener<LoginNoUserBean>() {
                    @Override
                    public void onNext(LoginNoUserBean loginNoUserBean) {
                        LoginNoUserBean.ResultBean result = loginNoUserBean.getResult();
                        if (loginNoUserBean.isSuccess() && result!=null) {
                            Hawk.put("username", phoneNum);
                            // This local variable shadows the field, so the field loginBeanV2
                            // stays unchanged here.
                            LoginBeanV2 loginBeanV2 = new LoginBeanV2();
                            loginBeanV2.setSuccess(true);

                            LoginBeanV2.ResultBean resultBean = new LoginBeanV2.ResultBean();
                            LoginBeanV2.ResultBean.OAuth2OutputBean oAuth2OutputBean = new LoginBeanV2.ResultBean.OAuth2OutputBean();
                            oAuth2OutputBean.setAccess_token(result.getAccess_token());
                            oAuth2OutputBean.setExpires_in(result.getExpires_in());
                            oAuth2OutputBean.setRefresh_token(result.getRefresh_token());
                            oAuth2OutputBean.setToken_type(result.getToken_type());

                            resultBean.setOAuth2Output(oAuth2OutputBean);
                            loginBeanV2.setResult(resultBean);
                            initLoginMessage(loginBeanV2);

                            getUserInfo();
                        }
                    }
                }));

    }

    /**
     * Does nothing: with getPresenter returning null, this screen updates its views only from its
     * own callbacks.
     */
    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

}
