/*
 * Settings screen that shows cache size, app version, real-name status and WeChat
 * (SHARE_MEDIA.WEIXIN) binding state, and handles clearing the cache, checking for updates,
 * binding or unbinding WeChat, changing the password and logging out. initView wires the views,
 * registers with EventBus and, when logged in, asks the server for the bind state.
 * WechatBindStatebindToView turns that answer into both the label and the row's click action, and
 * it is the only place in this class that gives ll_wechat a listener. Binding runs UMShareAPI
 * authorization, then checkWeChatBind sends the token and openid to the server. Logout clears the
 * login state in MyApplication and Hawk and reports RESULT_OK to the caller that used start.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.ProxyLevelEvent;
import com.example.meiyue.modle.net.bean.UpdateVersionBean;
import com.example.meiyue.modle.net.bean.WeiXinIsBindBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.CleanCacheUtil;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
public class SettingActivityV2 extends BaseActivity implements View.OnClickListener {

    private View clear_cache;
    private TextView cache_size, mTextView;
    private LinearLayout ll_wechat, ll_realName;
    private TextView wechat_bind, wechat_bind_state, tv_unverified, tv_verified;
    private ImageView img_wechat;
    /**
     * Shared by the inline authorization listener in bindWechat and by mAuthListener, so each of
     * their callbacks shows or closes this same dialog.
     */
    private ProgressDialog mProgressDialog;
    private TextView tv_username;
    /**
     * Request code passed to startActivityForResult in start. The caller matches it to learn that
     * this screen ended with RESULT_OK after a logout.
     */
    public static final int KEY_MABEY_LOGOUT = 7765;

    /**
     * Opens the settings screen for a result, so the calling activity is told when the user logs
     * out here.
     */
    static public void start(Activity activity,String phone) {
        Intent intent = new Intent(activity, SettingActivityV2.class);
        intent.putExtra("phone",phone);
        activity.startActivityForResult(intent, KEY_MABEY_LOGOUT);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        clear_cache = findViewById(R.id.clear_cache);
        cache_size = (TextView) findViewById(R.id.cache_size);
        // Computing the cache size may throw. In that case the label keeps whatever text the
        // layout gave it.
        try {
            cache_size.setText(CleanCacheUtil.getTotalCacheSize(this.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Not cancelable, so the dialog stays up until an authorization callback closes it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("微信登陆中...");
        mProgressDialog.setCancelable(false);

        mTextView = findViewById(R.id.version);
        // Tapping the version label starts a manual update check with notify id 998. Any exception
        // from building the check is only logged.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkUpdate(true, 998);
                } catch (Exception e) {
                    Log.e("update", "initView: e == "
                            + e.getMessage() + "     == "
                            + e.getLocalizedMessage());
                }
            }
        });
        // The empty-string prefix turns the version name into text even if it is null.
        mTextView.setText("" + Utils.Package.getVersionName(this));
        TextView tv_xialaFreshView = findViewById(R.id.tv_change_pwd);
        findViewById(R.id.tv_aduce).setOnClickListener(this);
        findViewById(R.id.login_out_btn).setOnClickListener(this);
        tv_unverified = findViewById(R.id.tv_unverified);
        tv_verified = findViewById(R.id.tv_verified);
        // Concatenating with "" turns a missing Hawk value into the text "null", which is why that
        // literal is tested. Any other non-empty value shows the verified label.
        String idCard = "" + Hawk.get("idCard");
        if (!TextUtils.isEmpty(idCard) && !idCard.equals("null")) {
            tv_unverified.setVisibility(View.GONE);
            tv_verified.setVisibility(View.VISIBLE);
        } else {
            tv_unverified.setVisibility(View.VISIBLE);
            tv_verified.setVisibility(View.GONE);
        }

        wechat_bind = findViewById(R.id.wechat_bind);
        wechat_bind_state = findViewById(R.id.wechat_bind_state);
        ll_wechat = findViewById(R.id.ll_wechat);
        img_wechat = findViewById(R.id.img_wechat);
        ll_realName = findViewById(R.id.ll_realName);
        ll_realName.setOnClickListener(this);
        tv_xialaFreshView.setOnClickListener(this);
        clear_cache.setOnClickListener(this);


        // Only logged-in users query the bind state. Otherwise the WeChat row gets no click
        // listener and its label keeps the layout text.
        if (MyApplication.ISLOGIN) {
            Api.getUserServiceIml()
                    .WeiXinIsBind(MyApplication.Token
                            , this
                            , new ProgressSubscriber<WeiXinIsBindBean>(false, null,
                                    new SubscriberOnNextListener<WeiXinIsBindBean>() {
                                        @Override
                                        public void onNext(WeiXinIsBindBean weiXinIsBindBean) {
                                            WechatBindStatebindToView(weiXinIsBindBean.getResult().isIsBind());
                                        }
                                    }));
        }
        findViewById(R.id.tv_chang_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBindPhoneActivity.starActivity(SettingActivityV2.this);
            }
        });
        tv_username = findViewById(R.id.tv_username);
        // Only a non-empty stored name replaces the layout text. After a full logout the key is
        // set to null, so the label falls back.
        String userName = Hawk.get("username");
        if (!TextUtils.isEmpty(userName)){
            tv_username.setText(userName);
        }
    }

    /**
     * Builds and runs one UpdateManager check against the settings endpoint. manual and notifyId
     * are passed straight to the builder, and the parser below turns the server's JSON into an
     * UpdateInfo.
     */
    private void checkUpdate(boolean manual, int notifyId) {
        // 配置更新检查器
        UpdateManager.setWifiOnly(false);
        UpdateManager.create(this)
                .setUrl(AppConfig.NET_HOST + "api/services/app/setting/Get")
                .setManual(manual)
                .setNotifyId(notifyId)
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        Gson gson = new Gson();
                        UpdateVersionBean r = gson.fromJson(source, UpdateVersionBean.class);
                        UpdateInfo info = new UpdateInfo();
                        // If any level of the response is missing or success is false, the parser
                        // reports no update, marked silent and ignorable. The version fields are
                        // filled with fixed values and are not compared with anything.
                        if (r == null || !r.isSuccess() || r.getResult() == null || r.getResult().getAndroidVersion() == null) {
                            info = new UpdateInfo();
                            info.hasUpdate = false;
                            info.updateContent = "";
                            info.versionCode = 1;
                            info.versionName = "1.1";
                            info.isForce = false;
                            info.isIgnorable = true;
                            info.isSilent = true;
                            return info;
                        }
                        UpdateVersionBean.ResultBean.AndroidVersionBean androidVersion = r.getResult().getAndroidVersion();
                        // Compares the installed versionCode with the server's. For example,
                        // installed 12 and server 13 gives hasUpdate true, while installed 13 and
                        // server 13 gives false.
                        info.hasUpdate = getVersionCode() < androidVersion.getVersionCode();    //  是否有更新
                        // The toast appears only on an exact match. An installed build newer than
                        // the server's gets neither an update nor a toast.
                        if (getVersionCode() == androidVersion.getVersionCode()) {
                            ToastUtils.s("已经是最新版");
                        }
                        // The remaining fields are copied unchanged from the server's Android
                        // version entry.
                        info.isAutoInstall = true;                   // 是否自动安装，仅SILENT/FORCE模式生效
                        info.updateContent = androidVersion.getUpdateContent();             // 更新日志，将在更新对话框展示
                        info.versionCode = androidVersion.getVersionCode();                 // 最新版本的版本号
                        info.versionName = androidVersion.getVersionName();                 // 最新版本的版本名
                        info.url = androidVersion.getUrl();                                 // 新App的下载地址
                        info.md5 = androidVersion.getMd5();                                 // 新App的md5值（下载后将进行md5校验）
                        info.size = androidVersion.getSize();                               // 新App的文件长度
                        info.isForce = androidVersion.isIsForce();                          // 强制更新：将不显示对话框，直接后台下载，下载完成后激活安装
                        info.isIgnorable = androidVersion.isIsIgnorable();                  // 是否可忽略
                        info.isSilent = androidVersion.isIsSilent();                        // 静默更新：将不显示对话框，直接后台下载，提示安装
                        return info;
                    }
                }).check();
    }

    /**
     * Reads versionCode from the PackageManager and returns 1 if the lookup throws. In that case
     * any server versionCode above 1 counts as an update in checkUpdate.
     */
    public int getVersionCode() {
        try {
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Sets the label and replaces the row's listener. The final isBind is captured, so after each
     * server answer a tap unbinds when the account is bound and binds when it is not. The bind and
     * unbind callbacks call this again to flip both label and action.
     */
    private void WechatBindStatebindToView(final boolean isBind) {
        if (isBind) {
            wechat_bind_state.setText("已绑定");
            wechat_bind_state.setTextColor(Color.parseColor("#008AE0"));
        } else {
            wechat_bind_state.setText("点击绑定微信");
            wechat_bind_state.setTextColor(getResources().getColor(R.color.write_info_text));
        }
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBind) {
                    unbindWechat();
                } else {
                    bindWechat();
                }
            }
        });
    }

    /**
     * If UMShareAPI already holds an authorization, it only fetches the platform info through
     * mAuthListener. Otherwise it runs doOauthVerify with an inline listener. Both paths end in
     * checkWeChatBind.
     */
    private void bindWechat() {
        if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(mContext).getPlatformInfo(SettingActivityV2.this, SHARE_MEDIA.WEIXIN,
                    mAuthListener); //获取用户授权信息
        } else {
            UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    SocializeUtils.safeShowDialog(mProgressDialog);
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                    SocializeUtils.safeCloseDialog(mProgressDialog);
                    // The inline listener passes data through without checking it, and
                    // checkWeChatBind rejects a null or empty map itself.
                    checkWeChatBind(data);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    SocializeUtils.safeCloseDialog(mProgressDialog);
                    Toast.makeText(mContext, "微信授权失败",
                            Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    SocializeUtils.safeCloseDialog(mProgressDialog);
                    Toast.makeText(mContext, "微信授权取消",
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Used by the getPlatformInfo path in bindWechat. Unlike the inline listener, it rejects empty
     * data before calling checkWeChatBind, and it reports a cancel with the same failure toast as
     * an error.
     */
    private UMAuthListener mAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mProgressDialog);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            if (data == null || data.isEmpty()) {
                Toast.makeText(mContext, "微信授权失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Builds one "key : value" line per entry only for the log. For example, a single
            // openid entry "x" gives "openid : x\n".
            String str = "";
            for (String key : data.keySet()) {
                str = str + key + " : " + data.get(key) + "\n";
            }
            Log.e("zz", "onComplete: " + str);
            checkWeChatBind(data);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            Toast.makeText(mContext, "微信授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(mProgressDialog);
            Toast.makeText(mContext, "微信授权失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the access_token and openid entries of the authorization map to the server. A missing
     * key passes null for that argument. On success the row switches to the bound state and a tip
     * dialog confirms it.
     */
    private void checkWeChatBind(Map<String, String> data) {
        if (data != null && !data.isEmpty()) {
            Api.getUserServiceIml()
                    .WeiXinBind(MyApplication.Token
                            , data.get("access_token")
                            , data.get("openid")
                            , this
                            , new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                    WechatBindStatebindToView(true);
                                    final QMUITipDialog dialog = new QMUITipDialog.Builder(SettingActivityV2.this)
                                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                            .setTipWord("绑定成功")
                                            .create();
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.show();
                                }
                            }));
        } else {
            Toast.makeText(mContext, "微信授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to unbind. On success the row switches back to the unbound state, so the
     * next tap starts bindWechat, and a tip dialog confirms it.
     */
    private void unbindWechat() {
        Api.getUserServiceIml()
                .WeiXinUnbind(MyApplication.Token
                        , this
                        , new ProgressSubscriber<>(
                                this
                                , new SubscriberOnNextListener<NetBaseBeanV2>() {
                                    @Override
                                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                        WechatBindStatebindToView(false);
                                        final QMUITipDialog dialog = new QMUITipDialog.Builder(SettingActivityV2.this)
                                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                                .setTipWord("解绑成功")
                                                .create();
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.setCancelable(true);
                                        dialog.show();
                                    }
                                }));
    }

    /**
     * 点击事件分发
     *
     */
    @Override
    public void onClick(View view) {
        // Dispatches clicks for the views that registered this activity as their listener in
        // initView.
        switch (view.getId()) {
            case R.id.clear_cache:
                // Nothing happens when clearAllCache returns false. The success toast is shown
                // before the size is recomputed, so the catch only covers that recomputation.
                if (CleanCacheUtil.clearAllCache(this.getApplicationContext())) {
                    try {
                        ToastUtils.s("缓存清除成功");
                        cache_size.setText(CleanCacheUtil.getTotalCacheSize(this.getApplicationContext()));
                    } catch (Exception e) {
                        ToastUtils.s("缓存清除失败");
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.login_out_btn:
                // Logout asks for confirmation first. Cancel only dismisses the dialog, and
                // confirm dismisses it and then sends the logout request.
                final LoginOutDialog dialog = new LoginOutDialog(this);
                dialog.setCancelOnclickListener("", new LoginOutDialog.onCancelOnclickListener() {
                    @Override
                    public void ongetClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmOnclickListener("", new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        dialog.dismiss();
                        //注销
                        Api.getUserServiceIml().Logout(MyApplication.Token
                                , SettingActivityV2.this
                                , new ProgressSubscriber<NetBaseBeanV2>(SettingActivityV2.this
                                        , new SubscriberOnNextListener<NetBaseBeanV2>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        MyApplication.Token = null;
                                        MyApplication.ISLOGIN = false;
                                        MyApplication.REFRESH_TOKEN = null;
                                        Hawk.put("USER_LOGIN_V2", null);
                                        Hawk.put("USER_INFO", null);
                                        Hawk.put("imToken",null);
                                        Hawk.put("systemCount",0);
                                        Hawk.put("userMSgCount",0);
                                        Hawk.put("uikitCount",0);
                                        Hawk.put("idCard",null);
                                        Hawk.put("proxyLevel",null);
                                        Hawk.put("wxUnionId",null);
                                        setResult(RESULT_OK);
                                        finish();
                                    }


                                    @Override
                                    public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                                        // On success the whole session is cleared, including
                                        // username and the shop title list. Listeners then hear an
                                        // empty proxy level.
                                        MyApplication.Token = null;
                                        MyApplication.ISLOGIN = false;
                                        MyApplication.REFRESH_TOKEN = null;
                                        MyApplication.getInstance().mShopTitleList = null;
                                        Hawk.put("USER_LOGIN_V2", null);
                                        Hawk.put("USER_INFO", null);
                                        Hawk.put("imToken",null);
                                        Hawk.put("systemCount",0);
                                        Hawk.put("userMSgCount",0);
                                        Hawk.put("uikitCount",0);
                                        Hawk.put("idCard",null);
                                        Hawk.put("proxyLevel",null);
                                        Hawk.put("username",null);
                                        Hawk.put("wxUnionId",null);
                                        EventBus.getDefault().post(new ProxyLevelEvent(""));
                                        setResult(RESULT_OK);
                                        // A sticky post is kept by EventBus and also delivered to
                                        // subscribers that register later. MainActivityV2 is then
                                        // dropped from ActivitiesManager before the login screen
                                        // opens.
                                        EventBus.getDefault().postSticky(new MessageEvent<>(679));
                                        ActivitiesManager.getInstance().removeActivity(MainActivityV2.class);
                                        Intent intent = new Intent();
                                        intent.setClass(SettingActivityV2.this, UserLoginActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                                        finish();
                                    }
                                }));
                    }
                });
                // Shows the dialog only if the activity is still alive and the dialog is not
                // already on screen.
                if (!isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.tv_change_pwd:
                IntentUtil.start(this, ChangePWDActivity.class);
                break;
            case R.id.ll_realName:
                // Uses the same stored-idCard test as initView. A verified user goes to
                // AuthenticationActivity and anyone else goes to RealNameActivity.
                String idCard = "" + Hawk.get("idCard");
                if (!TextUtils.isEmpty(idCard) && !idCard.equals("null")) {
                    AuthenticationActivity.starActivity(this);
                } else {
                    RealNameActivity.starActivity(this);
                }
                break;

        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Only state code 678 acts: it
     * switches the labels to verified without reading Hawk again. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getStateCode()) {
            case 678:
                tv_verified.setVisibility(View.VISIBLE);
                tv_unverified.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

}
