/*
 * Shows a share panel for a web link that startSelfActivity builds from intent extras. initData
 * binds the buttons and builds one UMWeb with fallback title, thumbnail and description, which
 * each share button reuses with a different platform. A share that reports a result opens a
 * single, lazily created ShareOrderDialog, and the close icon asks for confirmation before
 * finishing. The activity registers with ActivitiesManager on create and unregisters on destroy,
 * where it also clears input method manager fields that still point at its views.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.dialogg.ShareOrderDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;

public class showReturnPaymentActivity extends Activity implements View.OnClickListener {
    private LinearLayout mLiner_wechat_share;
    private LinearLayout mLiner_wechat_friend;
    private LinearLayout mLiner_weibo;
    private ImageView mImg_close;
    private String posterUrl;
    private String title;
    private String imageUrl;
    private String desc;
    private UMWeb mWeb; //分享的连接

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with popActivity in onDestroy.
        ActivitiesManager.getInstance().pushActivity(this);
        setContentView(R.layout.activity_show_reture_pay);

        // A listener that does nothing makes the panel consume its own taps, while a tap on
        // ll_common_dialog_layout closes the screen.
        findViewById(R.id.dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.ll_common_dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }


    protected void initData(){

        mLiner_wechat_share=findViewById(R.id.liner_wechat_share);
        mLiner_wechat_friend=findViewById(R.id.liner_wechat_friend);
        mLiner_weibo=findViewById(R.id.liner_weibo);
        mImg_close=findViewById(R.id.img_close);
         posterUrl=getIntent().getStringExtra("posterUrl");//网页的连接
         title=getIntent().getStringExtra("title");//主题的显示
         imageUrl=getIntent().getStringExtra("imageUrl");//分享图片的显示
         desc=getIntent().getStringExtra("desc");//分享描述信息的显示

        mImg_close.setOnClickListener(this);
        mLiner_wechat_share.setOnClickListener(this);
        mLiner_wechat_friend.setOnClickListener(this);
        mLiner_weibo.setOnClickListener(this);

        // posterUrl is used as given and has no fallback, so it is null if the extra was not
        // supplied.
        mWeb = new UMWeb(posterUrl);
        // An empty title falls back to a default; otherwise a fixed tag is prefixed to it.
        if (TextUtils.isEmpty(title)){
            title="共享惠";
            mWeb.setTitle(title);
        }else {
            mWeb.setTitle("【仅剩一个名额】" + title);
        }
        if (TextUtils.isEmpty(imageUrl)){
            mWeb.setThumb(new UMImage(this, R.drawable.logo_share));
        }else {
            // A non-empty image value is treated as a path relative to AppConfig.QINIU_HOST, e.g.
            // "a.jpg" becomes the host followed by "a.jpg".
            mWeb.setThumb(new UMImage(this, AppConfig.QINIU_HOST+imageUrl));
        }
        if (TextUtils.isEmpty(desc)){
            mWeb.setDescription("共享惠APP，让美好触手可及");
        }else {
            mWeb.setDescription(desc);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liner_wechat_share:  //分享到微信
                // The three share cases differ only in the target platform: WeChat chat, WeChat
                // Moments and Sina Weibo.
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(listener).withMedia(mWeb)
                        .share();
                break;
            case  R.id.liner_wechat_friend:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(listener).withMedia(mWeb)
                        .share();
                break;
            case R.id.liner_weibo:
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(listener).withMedia(mWeb)
                        .share();
                break;
            case R.id.img_close:
                // The close icon asks for confirmation first: the right button dismisses the
                // dialog and finishes the activity, while the left button only dismisses it.
                final ReapplyDialog normalDialog = new ReapplyDialog(this);
                normalDialog.show();
                normalDialog.setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        normalDialog.dismiss();
                    }
                });
                normalDialog.setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        normalDialog.dismiss();
                        finish();

                    }
                });
                normalDialog.setTitle("拼单提示");
                normalDialog.setHintText("您还未邀请好友拼单,邀请好友将提高拼单几率哦!");
                break;
        }
    }

   private ShareOrderDialog mDialog;
    /**
     * Of the four callbacks, only onResult reacts.
     */
    UMShareListener listener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The dialog is created once and reused; the isShowing check keeps repeated shares
            // from showing it twice.
            if (mDialog == null) {
                mDialog = new ShareOrderDialog(showReturnPaymentActivity.this);
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
        fixInputMethodManagerLeak(this);
    }
    /**
     * Any of the four extras may be null; initData supplies defaults for title, image and
     * description.
     */
    public static void startSelfActivity(Context context, String posterUrl,String title, String imageUrl, String desc){
        Intent intent=new Intent(context,showReturnPaymentActivity.class);
        intent.putExtra("posterUrl",posterUrl);
        intent.putExtra("title",title);
        intent.putExtra("imageUrl",imageUrl);
        intent.putExtra("desc",desc);
        context.startActivity(intent);
    }

    /**
     * Uses reflection to read three named fields of the input method manager. Each field that
     * holds a View whose context is destContext is set to null, but a View from another context
     * ends the loop, so later fields are not checked. A missing or inaccessible field throws, and
     * the exception is printed before the loop moves on.
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;

        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];

            try {
                f = imm.getClass().getDeclaredField(param);

                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }

                obj_get = f.get(imm);

                if (obj_get != null && obj_get instanceof View) {

                    View v_get = (View) obj_get;

                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
