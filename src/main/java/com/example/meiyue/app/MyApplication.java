/*
 * Sets up process-wide state at app start and exposes it through static fields and getters. Class
 * loading runs a static block that registers factories for the default pull-to-refresh header and
 * footer, and construction runs an initializer that registers social share keys. attachBaseContext
 * installs MultiDex. onCreate then starts push, opens Hawk storage, restores the saved login into
 * Token, REFRESH_TOKEN and ISLOGIN, sets up sharing, analytics and the nine-grid image loader,
 * refreshes IpAddress and opens the local database session. The memory callbacks shrink Glide's
 * in-memory cache.
 */
package com.example.meiyue.app;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.DaoMaster;
import com.example.meiyue.modle.net.bean.DaoSession;
import com.example.meiyue.modle.net.bean.LoginBeanV2;
import com.example.meiyue.modle.net.bean.ShopTypeBean;
import com.example.meiyue.modle.net.bean.UserInfo;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.widget.ninegrid.NineGridView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Set by onCreate to "bearer " followed by the stored access token, e.g. token abc gives
     * "bearer abc"; stays null when no usable login was saved.
     */
    public static String Token;

    /**
     * Fallback value; onCreate replaces it whenever GetPhoneIP returns a non-empty address.
     */
    public static String IpAddress = "192.168.1.132";
    public static String REFRESH_TOKEN;
    /**
     * Only onCreate sets this to true here, and only when a saved login carries a non-empty access
     * token.
     */
    public static boolean ISLOGIN = false;
    public static final String TAG = "MyApplication";
    public List<ShopTypeBean> mShopTitleList;

    {
        // Runs during construction, before onCreate, so these keys are registered before
        // UMShareAPI.get is called.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");


        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Called when a SmartRefreshLayout needs a header and has none; besides building it,
            // this applies the shared look to that layout: white primary color, 120 ms rebound, 50
            // dp header height, 10 dp top and bottom, and a 0.3 drag rate, so content moves 0.3
            // times the finger's drag.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white);//全局设置主题颜色
                layout.setReboundDuration(120);
                layout.setHeaderHeight(50f);
                layout.getLayout().setTop(DensityUtils.dip2px(10));
                layout.getLayout().setBottom(DensityUtils.dip2px(10));
                //设置拖动比率
                layout.setDragRate(0.3f);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
                //指定为经典Header
                return classicsHeader;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            // Applies the same layout settings as the header factory, header height included, so
            // whichever factory runs first leaves the layout in the same state.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white);//全局设置主题颜色
                layout.setReboundDuration(120);
                layout.setDragRate(0.3f);
                layout.setHeaderHeight(50f);
                layout.getLayout().setTop(DensityUtils.dip2px(10));
                layout.getLayout().setBottom(DensityUtils.dip2px(10));
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
                return classicsFooter;
            }
        });
    }

    /**
     * Both are set at the start of onCreate; getInstance and getContext return null if called
     * earlier.
     */
    private static MyApplication myApplication;
    private static Context mContext;
    private DaoMaster mDaoMaster;
    /**
     * Created once at the end of onCreate; getDaoSession returns null before then.
     */
    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    public UserInfo mUserInfo;

    public static MyApplication getInstance() {
        return myApplication;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        // Assigned before UMShareAPI.get below, which receives this field.
        myApplication = this;
        mContext = this;
        // Hawk must be built before any put or get, so this comes before the registration id and
        // login lookups.
        Hawk.init(this).build();
        String id = JPushInterface.getRegistrationID(this);
        // An empty id is not written, so any value stored earlier stays.
        if (!TextUtils.isEmpty(id)) {
            Hawk.put("REGISTRATIONID", id);
        }
        // Restores the login saved under USER_LOGIN_V2; each level of the result is null-checked,
        // and if any is missing or the access token is empty, the token fields stay unset and
        // ISLOGIN stays false.
        LoginBeanV2 loginBeanV2 = Hawk.get("USER_LOGIN_V2", null);
        if (loginBeanV2 == null) {
            ISLOGIN = false;
        } else {
            if (loginBeanV2.getResult() != null
                    && loginBeanV2.getResult().getOAuth2Output() != null
                    && !TextUtils.isEmpty(loginBeanV2.getResult().getOAuth2Output().getAccess_token())) {
                Token = "bearer " + loginBeanV2.getResult().getOAuth2Output().getAccess_token();
                REFRESH_TOKEN = loginBeanV2.getResult().getOAuth2Output().getRefresh_token();
                ISLOGIN = true;
            }
        }

        NineGridView.setImageLoader(new NineImageLoader());
        Config.DEBUG = AppConfig.isDev;
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(myApplication);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , null, UMConfigure.DEVICE_TYPE_PHONE, null);

        // A null or empty address keeps the current IpAddress.
        IpAddress = TextUtils.isEmpty(GetPhoneIP.getIPAddress(this)) ? IpAddress : GetPhoneIP.getIPAddress(this);

        // Opens meiyueshow.db, creating it if needed, before onCreate returns; the session built
        // from it is what getDaoSession hands out.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "meiyueshow.db", null);
        db = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();


    }

    /**
     * The adapter's isLoggable returns false, so Logger output routed to it is suppressed.
     */
    private void initLogger() {
        //调试的日志logger的配置
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return false;
            }
        });
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Starts the X5 web core setup with a callback that logs whether the X5 core loaded;
     * onCoreInitFinished does nothing.
     */
    private void initTbs() {
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.e("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN means the app's UI has left the screen, so the whole Glide memory cache is
        // dropped; every level is then also passed to Glide to trim.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate or other code loads classes that may sit in secondary dex
        // files.
        MultiDex.install(this);
    }

    /**
     * Loads each nine-grid image with Glide as a 150 dp square, center-cropped, showing image_load
     * while loading.
     */
    private class NineImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context)
                    .load(url)
                    .override(DensityUtils.dip2px(context, 150), DensityUtils.dip2px(context, 150))
                    .placeholder(R.drawable.image_load)
                    .centerCrop()
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }


}
