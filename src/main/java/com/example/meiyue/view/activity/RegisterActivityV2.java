/*
 * Runs a registration screen that ties a phone number to the account identified by the
 * access_token and openid extras in the launching Intent. The user asks for an SMS code, which
 * starts a 60-second countdown on the button and calls SendSmsForRegister, then fills in the
 * fields. clickRegister validates the input and registerWithWx sends it to WeiXinRegisterOrBind.
 * On success the returned tokens are repackaged for UserLoginActivity.initLoginMessage.
 * getUserInfo then loads the profile, caches it in Hawk and posts EventBus events, and
 * loginSuccess closes the screen. The mAgree flag, toggled by tapping the agreement text, must be
 * true before registration proceeds.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.event.UserinfoEvent;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.LoginNoUserBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CountDownButtonHelper;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.NumberUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.uikit.impl.NimUIKitImpl;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivityV2 extends BaseActivity implements View.OnClickListener {

    private EditText mInvite_phone;
    private EditText mPhone_et;
    private EditText mVerification_num_et;
    private Button mGetnum_btn;
    private EditText mPwd_et;
    private TextView mProtocol_tv;
    private TextView mAgree_tv;
    private Button mRegister_btn;
    private TextView mLook_tv;
    /**
     * Starts true, so the agreement check in clickRegister passes until the user taps agree_tv to
     * clear it.
     */
    private boolean mAgree = true;//是否同意协议
    private String mIpAddress;
    private HeadView head_this;
    private TextView tv_rule;
    /**
     * Request code that start(Activity, String, String) passes to startActivityForResult, so the
     * launching screen can recognise this screen's result.
     */
    public final static int KEY_REGIS = 43;//注册成功
    public final static int KEY_INIT = 10;//初始话标志

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        initEvent();
        mIpAddress = GetPhoneIP.getIPAddress(mContext);
    }
    private void initEvent() {
        mInvite_phone =  findViewById(R.id.invite_phone);
        mPhone_et =  findViewById(R.id.phone_et);
        mVerification_num_et =  findViewById(R.id.verification_num_et);
        mGetnum_btn =  findViewById(R.id.get_num_btn);
        mPwd_et =  findViewById(R.id.pwd_et);
        mProtocol_tv =  findViewById(R.id.protocol_tv);
        mAgree_tv =  findViewById(R.id.agree_tv);
        mRegister_btn = (Button) findViewById(R.id.register_btn);
        mLook_tv = (TextView) findViewById(R.id.look_tv);
        head_this = findViewById(R.id.head_this);

        mGetnum_btn.setOnClickListener(this);
        mProtocol_tv.setOnClickListener(this);
        mAgree_tv.setOnClickListener(this);
        mRegister_btn.setOnClickListener(this);
        mLook_tv.setOnClickListener(this);
        head_this.CenterText.setText("微信绑定注册");
        // Hiding pwd_con means the watcher below takes its second branch, which ignores the
        // password when judging whether the register button looks active.
        findViewById(R.id.pwd_con).setVisibility(View.GONE);
        findViewById(R.id.have_account).setVisibility(View.GONE);
        // One watcher is shared by the phone, password and code fields. Every edit re-reads all
        // three values, so the button background reflects their combined state. It only swaps the
        // background; the button stays clickable and clickRegister validates the input again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNum = mPhone_et.getText().toString().trim();
                String Pwd = mPwd_et.getText().toString().trim();
                String verification_num = mVerification_num_et.getText().toString().trim();
                if (findViewById(R.id.pwd_con).getVisibility() == View.VISIBLE) {
                    // Example: password "abcdef", phone "13800000000" (11 chars) and code "123456"
                    // give the active black background; any shorter value gives bg_unregister_btn.
                    if (!TextUtils.isEmpty(Pwd) && Pwd.length() >= 6 && !TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11 && verification_num.length() >= 6) {
                        mRegister_btn.setBackgroundResource(R.drawable.black_black_rec_bg);
                    } else {
                        mRegister_btn.setBackgroundResource(R.drawable.bg_unregister_btn);
                    }
                }else{
                    // Example: an 11-character phone with the 6-character code "123456" turns the
                    // button black; a 10-character phone or a 5-character code keeps it grey.
                    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11 && !TextUtils.isEmpty(verification_num) && verification_num.length() >= 6) {
                        mRegister_btn.setBackgroundResource(R.drawable.black_black_rec_bg);
                    } else {
                        mRegister_btn.setBackgroundResource(R.drawable.bg_unregister_btn);
                    }
                }
            }
        };

        mPhone_et.addTextChangedListener(watcher);
        mPwd_et.addTextChangedListener(watcher);
        mVerification_num_et.addTextChangedListener(watcher);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get_num_btn:
                getVelidalCode();
                break;
            case R.id.protocol_tv:
                NormalWebActivity.startSelfActivity(this,"入驻说明", AppConfig.ADMISSION_STORE_INTRODUCTION);
                break;
            case R.id.agree_tv:
                // Each tap flips mAgree and swaps the left drawable, so the icon always shows the
                // current value of the flag.
                Drawable yes = getResources().getDrawable(R.drawable.agree);
                Drawable no = getResources().getDrawable(R.drawable.no_agree);
                if (mAgree) {
                    mAgree_tv.setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
                    mAgree = false;
                } else {
                    mAgree_tv.setCompoundDrawablesWithIntrinsicBounds(yes, null, null, null);
                    mAgree = true;
                }
                break;
            case R.id.look_tv:
                // Skips registration entirely by opening the main screen and closing this one.
                MainActivityV2.start(this);
                finish();
                break;
            case R.id.register_btn:
                clickRegister();
                break;
        }
    }

    //注册事件
    private void clickRegister() {
        // Checks run in a fixed order: empty phone, empty code, code under 6 characters,
        // agreement, password, then phone format. The first failure shows a toast and returns
        // before any network call.
        String phoneNum = mPhone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(mContext, "号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String verification_num_et = mVerification_num_et.getText().toString().trim();
        if (TextUtils.isEmpty(verification_num_et)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (verification_num_et.length() < 6) {
            Toast.makeText(mContext, "验证码为6位数", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mAgree) {
            Toast.makeText(mContext, "请同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }

        String Pwd = mPwd_et.getText().toString().trim();
        // The password is checked only when there is no access_token extra and the password field
        // is on screen. Launches through start(Activity, String, String) carry the extra, so this
        // block is skipped for them. A String extra is returned by getSerializableExtra because
        // String is Serializable.
        if(getIntent().getSerializableExtra("access_token") == null && mPwd_et.isShown()){
            if (TextUtils.isEmpty(Pwd)) {
                Toast.makeText(mContext, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                return;
            }

            if (Pwd.length() < 6) {
                Toast.makeText(mContext, "密码最短为6位数", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //校验手机号格式
        if (NumberUtils.checkPhoneNum(phoneNum)) {
            // The phone is stored under "username" before the request is sent, so it stays stored
            // even if the server rejects the registration.
            Hawk.put("username",phoneNum);
            registerWithWx(phoneNum, verification_num_et);

        } else {
            Toast.makeText(this, getString(R.string.wrong_phone), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 微信注册
     */
    private void registerWithWx(String phone, String code) {
        // Sends two literal "app" values, the push registration ID, the phone, the code, and the
        // access_token and openid extras. Both extras are null when the screen was opened with
        // start(Context). The ProgressSubscriber is built with this activity.
        Api.getUserServiceIml().WeiXinRegisterOrBind("app", "app",
                JPushInterface.getRegistrationID(this),phone,code, getIntent().getStringExtra("access_token"),
                getIntent().getStringExtra("openid"),
                 this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<LoginNoUserBean>() {
                    @Override
                    public void onNext(LoginNoUserBean loginBean) {
                        LoginNoUserBean.ResultBean bean = loginBean.getResult();
                        // A failed response or a missing result falls through to a toast showing
                        // the server's error message.
                        if (loginBean.isSuccess()&&bean!=null) {
                            // The token fields are copied into the LoginBeanV2 shape, with only
                            // OAuth2Output filled, so that initLoginMessage can be reused to store
                            // the login.
                            LoginBeanV2 old_loginBean = new LoginBeanV2();
                            old_loginBean.setSuccess(true);
                            LoginBeanV2.ResultBean old_ResultBean = new LoginBeanV2.ResultBean();
                            LoginBeanV2.ResultBean.OAuth2OutputBean oAuth2OutputBean = new LoginBeanV2.ResultBean.OAuth2OutputBean();
                            oAuth2OutputBean.setAccess_token(bean.getAccess_token());
                            oAuth2OutputBean.setExpires_in(bean.getExpires_in());
                            oAuth2OutputBean.setRefresh_token(bean.getRefresh_token());
                            oAuth2OutputBean.setToken_type(bean.getToken_type());
                            old_ResultBean.setOAuth2Output(oAuth2OutputBean);
                            old_loginBean.setResult(old_ResultBean);
                            UserLoginActivity.initLoginMessage(old_loginBean);
                            // The same sticky event is posted again in getUserInfo once the
                            // profile fields are cached.
                            EventBus.getDefault().postSticky(new UserinfoEvent());
                            getUserInfo();
                        } else {
                            ToastUtils.s(loginBean.getError().getMessage());
                        }
                    }
                }));
    }

    private void getVelidalCode() {
        String phoneNum = mPhone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(mContext, "号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.checkPhoneNum(phoneNum)) {
            Toast.makeText(mContext, "号码格式有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new helper is created on each tap and counts 60 seconds in steps of 1. The button
        // turns grey while it runs, and the finish callback restores the label and background. The
        // countdown starts before the SMS request and runs whatever the request's result.
        CountDownButtonHelper mCountDownButtonHelper = new CountDownButtonHelper(mGetnum_btn, "", 60, 1);
        mGetnum_btn.setBackgroundResource(R.drawable.bg_unregister_btn);
        mCountDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                mGetnum_btn.setText("获取验证码");
                mGetnum_btn.setBackgroundResource(R.drawable.bg_get_verification_num);
            }
        });
        mCountDownButtonHelper.start();
        Api.getUserServiceIml().SendSmsForRegister(phoneNum, this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined; KeyBoardUtils.isShouldHideInput decides whether the touch
        // lies outside the focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                // 隐藏软键盘
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev); // 必不可少，否则所有的组件都不会有TouchEvent了
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child screen closes this one and passes RESULT_OK back to the
        // screen that launched it.
        if (Activity.RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Starts for a result with KEY_REGIS and puts the token and openid that registerWithWx later
     * reads back from the Intent.
     */
    public static void start(Activity activity,  String checkToken ,String openid){
        Intent intent = new Intent(activity, RegisterActivityV2.class);
        intent.putExtra("access_token",checkToken);
        intent.putExtra("openid",openid);
        activity.startActivityForResult(intent, KEY_REGIS);
    }

    /**
     * Starts without extras, so access_token and openid are null and the password check in
     * clickRegister applies whenever the field is shown.
     */
    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,RegisterActivityV2.class));
    }

    //获取登陆用户信息
    private void getUserInfo() {
        // Reads MyApplication.Token, which must already hold the new login for this call to
        // succeed. This runs after initLoginMessage in the success path. The subscriber here is
        // constructed without the activity.
        Api.getUserServiceIml().obtainUserInfo(MyApplication.Token,
                 this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        if (userInfo.isSuccess()) {
                            MyApplication.getInstance().mUserInfo = userInfo;
                            // The profile fields are cached under fixed Hawk keys. loginMessage
                            // reads "barcode" and "imToken" back from here.
                            Hawk.put("userid",userInfo.getResult().getId());

                            Hawk.put("imToken",userInfo.getResult().getImToken());
                            Hawk.put("barcode",userInfo.getResult().getBarcode());
                            Hawk.put("name",userInfo.getResult().getName());
                            Hawk.put("headImage",userInfo.getResult().getHeadImage());
                            Hawk.put("idCard",userInfo.getResult().getIdCard());
                            Hawk.put("superiorProxyId",userInfo.getResult().getSuperiorProxyId());
                            Hawk.put("proxyLevel",userInfo.getResult().getProxyLevel());
                            Hawk.put("vip",userInfo.getResult().isVip());
                            Hawk.put("wxUnionId",userInfo.getResult().getWxUnionId());
                            EventBus.getDefault().postSticky(new UserinfoEvent());
                            // Broadcasts a MessageEvent carrying 688 to any subscribers after the
                            // sticky UserinfoEvent.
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

    private void loginSuccess(){
        // If the main screen already exists in the activity stack, a sticky MessageEvent carrying
        // 676 is posted and this screen just finishes. Otherwise the main screen is started and
        // RESULT_OK is set before finishing.
        if(ActivitiesManager.getInstance().isExist(MainActivityV2.class)){
            EventBus.getDefault().postSticky(new MessageEvent<>(676));
            finish();
        }else{
            MainActivityV2.start(this);
            setResult(RESULT_OK);
            finish();
        }
    }

    //登陆云信账户并存储
    private void loginMessage() {
        // Returns without logging in if either the cached barcode or imToken is empty. On success
        // it stores login flags and the current unread message total in Hawk.
        final String account = (String) Hawk.get("barcode");
        String token = (String) Hawk.get("imToken");
        if(TextUtils.isEmpty(account)||TextUtils.isEmpty(token)){
            return;
        }
        LoginInfo loginInfo = new LoginInfo(account, token);
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                Hawk.put("isShowImOut", false);
                NimUIKitImpl.setAccount(account);
                Hawk.put("isLoginNimUIKit", true);
                Hawk.put("uikitCount",NIMClient.getService(MsgService.class).getTotalUnreadCount());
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

}
