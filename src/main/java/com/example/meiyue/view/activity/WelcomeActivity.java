/*
 * Shows the welcome screen, with an auto-scrolling banner and buttons to register, log in or
 * close. The banner shows saved splash advert items read from Hawk if any exist, and otherwise a
 * single bundled drawable. Each page source has its own holder type, and the banner turns only
 * while the screen is started. Login and register open for a result, and a successful result makes
 * this screen also finish with RESULT_OK. Closing, back and success all report RESULT_OK to
 * whoever started this screen through the star overload that takes an Activity.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

//欢迎页
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used by star(Activity), so the calling activity can recognise this screen's
     * result in its own onActivityResult.
     */
    public static final int KEY_WELCOME = 5464;
    private ConvenientBanner banner;
    private ImageView mIv_close;
    private Button mLogin_btn;
    private Button mRegister_btn;
    /**
     * Request codes for the two child screens, matched in onActivityResult.
     */
    private static final int REQUEST_REGISTER = 5;
    private static final int REQUEST_LOGIN = 6;

    @Override
    protected void init() {
        // Fallback page list holding a single local drawable id, used only when no saved splash
        // items exist.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.welcome_page);
        mContext = MyApplication.getContext();
        banner = (ConvenientBanner) findViewById(R.id.banner);
        mIv_close = (ImageView) findViewById(R.id.iv_close);
        mLogin_btn= (Button) findViewById(R.id.btn_login);
        mRegister_btn= (Button) findViewById(R.id.btn_register);
        // Listeners are attached before any banner data is loaded, so the buttons work even while
        // the banner is empty.
        initEvent();

        //本地 持久化获取闪屏页广告信息
        GetBannerInfoBean getBannerInfoBean_local = Hawk.get("SPLASH_IMAGE");
        //当本地存在闪屏页广告图片时，使用本地的
        if (getBannerInfoBean_local!=null
                && getBannerInfoBean_local.getResult()!=null
                && getBannerInfoBean_local.getResult().getItems()!=null
                && getBannerInfoBean_local.getResult().getItems().size()>0
                ){
            // A non-empty saved item list takes priority, and each page loads its cover picture
            // URL from the network.
            banner.setPages(new CBViewHolderCreator<SplashImageHolder>() {
                @Override
                public SplashImageHolder createHolder() {
                    return new SplashImageHolder();
                }
            },getBannerInfoBean_local.getResult().getItems()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setScrollDuration(2000);
        }else {
            // Without saved items the banner holds one page, the bundled welcome drawable, with
            // the same indicator and 2000 ms scroll duration.
            banner.setPages(new CBViewHolderCreator<ImageHolder>() {
                @Override
                public ImageHolder createHolder() {
                    return new ImageHolder();
                }
            }, list).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setScrollDuration(2000);
        }
    }

    @Override
    protected void onStart() {
        // Turning restarts each time the screen becomes visible, with 3000 ms between pages; the
        // isTurning check avoids starting it twice.
        super.onStart();
        //banner开始
        if (banner!=null && !banner.isTurning()){
            banner.startTurning(3000);
        }
    }

    @Override
    protected void onStop() {
        // Paging stops while the screen is hidden, paired with onStart.
        super.onStop();
        //banner停止
        if (banner!=null && banner.isTurning()){
            banner.stopTurning();
        }
    }
    @Override
    protected void onDestroy() {
        // Stops the banner if it is still turning when the screen is torn down.
        super.onDestroy();
        //banner停止
        if (banner!=null && banner.isTurning()){
            banner.stopTurning();
        }else {
            banner=null;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void initEvent() {
        mLogin_btn.setOnClickListener(this);
        mRegister_btn.setOnClickListener(this);
        mIv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so each of the three views registered in initEvent needs a
        // case here.
        switch (v.getId()) {
            case R.id.btn_register:
                Intent mIntent2 = new Intent(this, RegisterActivityV2.class);
                // Opened for a result so that a completed registration can close this screen
                // through onActivityResult.
                startActivityForResult(mIntent2, REQUEST_REGISTER);
                break;
            case R.id.btn_login:
                Intent mIntent = new Intent(this, UserLoginActivity.class);
                startActivityForResult(mIntent, REQUEST_LOGIN);
                //添加跳转动画
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
                break;
            case R.id.iv_close:
                // Closing goes straight to the main screen and still reports RESULT_OK to the
                // caller.
                MainActivityV2.start(this);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is treated the same as closing, except that no main screen is started.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from login or register closes this screen; cancelled child screens
        // leave the user here.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_LOGIN || requestCode == REQUEST_REGISTER)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 外部调用
     *
     * @param mActivity
     */
    public static void star(Activity mActivity) {
        Intent intent = new Intent(mActivity, WelcomeActivity.class);
        // Started for a result, so the caller receives RESULT_OK when this screen closes through
        // any of its finishing paths.
        mActivity.startActivityForResult(intent, KEY_WELCOME);
    }

    /**
     * 外部调用
     *
     * @param mActivity
     */
    public static void star(Context mActivity) {
        Intent intent = new Intent(mActivity, WelcomeActivity.class);
        // Overload for a plain Context, which has no result channel; an argument typed as Activity
        // picks the overload above instead.
        mActivity.startActivity(intent);
    }

    //闪屏页广告 banner holder
    public class SplashImageHolder implements Holder<GetBannerInfoBean.ResultBean.ItemsBean> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            // Both holder types crop to fill, so images of any aspect ratio cover the page.
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, final int postion, GetBannerInfoBean.ResultBean.ItemsBean data) {
            // The stored URL goes through QiNiuImageUtils.setUrl before loading.
            ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(data.getCoverPictureUrl()), mImageView, 0, 0);
        }
    }

    //广告页 banner holder
    public class ImageHolder implements Holder<Integer> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, final int postion, Integer data) {
            // The drawable id is loaded at full screen width and height through Glide, tied to
            // this activity.
            Glide.with(WelcomeActivity.this).load(data).override(DensityUtils.getScreenW(context), DensityUtils.getScreenH(context)).into(mImageView);
        }
    }
}
