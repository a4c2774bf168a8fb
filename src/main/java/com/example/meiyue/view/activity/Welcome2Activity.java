/*
 * Shows a welcome screen with an auto-scrolling image banner and login, register and close
 * buttons. init picks the banner pages: the customer image URLs from a SplashBean saved under
 * "SPLASH_IMAGE" when that list is non-empty, otherwise the single bundled welcome_page drawable.
 * onStart and onStop start and stop automatic page turning, so it runs only while the screen is
 * visible. The close button finishes the activity, and onActivityResult also finishes it when a
 * login or register request returns RESULT_OK.
 */
package com.example.meiyue.view.activity;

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
import com.example.meiyue.modle.net.bean.SplashBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class Welcome2Activity extends BaseActivity implements View.OnClickListener {
    private ConvenientBanner banner;
    private Button mLogin_btn;
    private Button mRegister_btn;
    private ImageView mIv_close;
    private Context mContext;
    /**
     * Request codes compared in onActivityResult; an OK result for either one closes this screen.
     */
    private static final int REQUEST_REGISTER = 5;
    private static final int REQUEST_LOGIN = 6;


    @Override
    protected void init() {
        // Stores a fixed identity value under "USER_IDENTITY" each time this screen initialises.
        Hawk.put("USER_IDENTITY", 18);
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.drawable.welcome_page);
        mContext = MyApplication.getContext();
        banner = (ConvenientBanner) findViewById(R.id.banner);
        mIv_close = (ImageView) findViewById(R.id.iv_close);
        mLogin_btn = (Button) findViewById(R.id.btn_login);
        mRegister_btn = (Button) findViewById(R.id.btn_register);
        // Listeners are attached only after the findViewById calls, so the views they are set on
        // have already been looked up.
        initEvent();
        SplashBean splashBean = Hawk.get("SPLASH_IMAGE");
        // The remote list is used only when it holds at least one URL; if no bean is saved or its
        // customer list is empty, the bundled image is shown instead.
        if (splashBean != null && splashBean.getData().getCustomer() != null
                && splashBean.getData().getCustomer().size() > 0) {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder() {
                    return new Holder<String>() {
                        private ImageView mImageView;

                        @Override
                        public View createView(Context context) {
                            // The banner creates one holder per page; createView keeps its
                            // ImageView so UpdateUI can load that page's item into it.
                            mImageView = new ImageView(context);
                            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return mImageView;
                        }

                        @Override
                        public void UpdateUI(Context context, int position, String item) {
                            // ImageLoader loads the URL for this page, with zero passed for both
                            // size arguments.
                            ImageLoader.loadImage(context, item, mImageView, 0, 0);
                        }
                    };
                }
            }, splashBean.getData().getCustomer()).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                    R.drawable.ic_page_indicator_focused}).setScrollDuration(2000);
        } else {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder() {
                    return new Holder<Integer>() {
                        private ImageView mImageView;

                        @Override
                        public View createView(Context context) {

                            mImageView = new ImageView(context);
                            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return mImageView;
                        }

                        @Override
                        public void UpdateUI(Context context, int position, Integer item) {
                            // The bundled drawable is sized to the full screen width and height
                            // before it is shown.
                            Glide.with(Welcome2Activity.this).load(item)
                                    .override(DensityUtils.getScreenW(context), DensityUtils.getScreenH(context))
                                    .into(mImageView);
                        }
                    };
                }
            }, imgs).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                    R.drawable.ic_page_indicator_focused}).setScrollDuration(2000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始自动翻页
        if (banner != null) {
            if (!banner.isTurning()) {
                // Pages advance every 3000 ms, and each transition animates over the 2000 ms set
                // in init.
                banner.startTurning(3000);
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止自动翻页
        if (banner != null) {
            if (banner.isTurning()) {
                banner.stopTurning();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null && banner.isTurning()) {
            banner.stopTurning();
        } else {
            banner = null;
        }


    }

    private void initEvent() {
        mLogin_btn.setOnClickListener(this);
        mRegister_btn.setOnClickListener(this);
        mIv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                break;
            case R.id.btn_register:
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts; a cancelled login or register leaves this screen open.
        if (resultCode == RESULT_OK) {
            LogUtils.e("weclome");
            if (requestCode == REQUEST_LOGIN) {
                finish();
            } else if (requestCode == REQUEST_REGISTER) {
                finish();
            }
        }

    }

    /**
     * Starts the screen without asking for a result.
     */
    public static void star(Context context) {
        context.startActivity(new Intent(context, Welcome2Activity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
