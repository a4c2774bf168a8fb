/*
 * Shows a web page named by intent extras in an X5 web view, under a header whose right-hand text
 * works as a share control; the extras pick the mode. In banner mode the page drives a three-step
 * value held in state: a JavaScript alert of "use" moves it to the save step, a long press runs
 * the page's completeSubmitJS and loads the banner page, and an alert of "share:..." moves it to
 * the share step. The back key walks state back as the web history goes back. Poster mode shares
 * an image sent by a "poster:..." alert, and plain mode shares the page link. File inputs on the
 * page open a gallery-and-camera chooser through take(), and onActivityResult hands the pick back
 * to the stored web callback.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.X5WebviewLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NormalWebActivity extends BaseActivity {
    /**
     * Banner-flow step where the page has asked for a save, so a long press on the header submits
     * the page. Set by the "use" alert and by the back key when leaving the share step.
     */
    private final  int  ACTION_SAVE=(1);
    /**
     * Banner-flow step after the page has sent its banner path; a long press then opens
     * BannerShareActivity and a tap does nothing.
     */
    private final  int  ACTION_SHARE=(2);
    private HeadView mHeadView;
    private String mDataUrl;
    private QMUIBottomSheet.BottomGridSheetBuilder mBuilder;
    /**
     * Poster share sheet, kept so clickShareImage can refuse to open a second one while this one
     * is on screen.
     */
    private QMUIBottomSheet mBuild;
    /**
     * Path from the last "poster:" alert, prefixed with AppConfig.QINIU_HOST before sharing.
     */
    private String mPosterUrl;
    /**
     * Path from the last "share:" alert, or null; prefixed with AppConfig.H5_HOST both to load the
     * banner page and to open BannerShareActivity.
     */
    private String mBannerUrl;
    private boolean mIsBanner;
    /**
     * Shown when a save long press starts and dismissed by the next alert the page raises.
     */
    private ProgressDialog pd;
    private X5WebviewLayout mWebView;
    /**
     * Pending file-chooser callbacks from the web view: the single-Uri form from openFileChooser
     * and the array form from onShowFileChooser. Each is answered in onActivityResult and then
     * cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Target file for a camera shot, set by take(); it is delivered when the camera returns no
     * data Intent.
     */
    private Uri imageUri;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code of the chooser started by take(), checked again in onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    /**
     * Kept in a field so onKeyDown can put the same tap handler back when state returns to
     * ACTION_INIT.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v){
            // A tap shares only before the page has entered its save or share step. The "#share"
            // fragment is added to the shared link.
            if (state == ACTION_INIT) {
                clickShare(v.getContext(), mDataUrl + "#share");
            }
        }
    };
    /**
     * Starting step of the banner flow; state starts at 0, the same value.
     */
    private final  int  ACTION_INIT=(0);
    private int state = 0;

    /**
     * Reads the extras set by the start methods, loads the page and wires the header's right text
     * for the chosen mode. initX5WebView must run before any loadUrl, because it is what creates
     * mWebView.
     */
    @Override
    protected void init () {
        mHeadView = (HeadView) findViewById(R.id.head);
        mHeadView.CenterText.setText(getIntent().getStringExtra("title"));
        // Progress dialog for the save step; it can be cancelled, so the user can dismiss it if
        // the page never answers.
        pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setMessage("页面保存中...");
        // Back button used in place of the header when the header is hidden.
        View fullscreen = findViewById(R.id.fullscreen_back);
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                finish();
            }
        });
        initX5WebView();
        mDataUrl = getIntent().getStringExtra("data");
        // hasTitle defaults to true; only start() can pass false, which swaps the header for the
        // full-screen back button.
        if (!getIntent().getBooleanExtra("hasTitle", true)) {
            mHeadView.setVisibility(View.GONE);
            fullscreen.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.bottom_container).setVisibility(View.GONE);
        mIsBanner = getIntent().getBooleanExtra("isBanner", false);
        boolean isPoster = getIntent().getBooleanExtra("isPoster", false);
        // On the coupon page the member token, when one is stored, is added as a query parameter.
        // The value stored under "UserPhone" serves as the key for the token, and the token is
        // kept Base64-encoded.
        if ("优惠券领取".equals(getIntent().getStringExtra("title"))) {
            mHeadView.RightText.setText("分享");
            String userPhone = SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token");
            String token = Base64Utils.decodeToString(userPhone);
            if (TextUtils.isEmpty(token)) {
                mWebView.loadUrl(mDataUrl);
            } else {
                // The token is joined with "&", so mDataUrl is expected to carry a query string
                // already. The one-argument URLEncoder.encode uses the platform default charset.
                mWebView.loadUrl(mDataUrl + "&MemberToken=" + URLEncoder.encode(token));
            }

        } else {
            mWebView.loadUrl(mDataUrl);
        }
        // Banner mode is checked first, so it wins when both isBanner and isPoster are set.
        if (mIsBanner) {
            mHeadView.RightText.setText("分享");
            // Only a denial is acted on: a dialog offers to open this app's system settings page.
            // A grant needs nothing more.
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted (@NonNull String[] permission){

                }

                @Override
                public void permissionDenied (@NonNull String[] permission){
                    new LoginOutDialog(NormalWebActivity.this).setContentText("请在应用管理权限中,给予相机权限,否则该功能无法正常使用! 是否前往设置?")
                            .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                @Override
                                public void onlikeClick () {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(localIntent);
                                }
                            }).show();
                }
            }, Manifest.permission.CAMERA);

            // A tap shares only in ACTION_INIT; a long press drives the save and share steps.
            mHeadView.RightText.setOnClickListener(shareClickListener);
            mHeadView.RightText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick (View v){
                    // In the share step a long press opens BannerShareActivity for the banner
                    // page, or does nothing if no path was sent. In ACTION_INIT the press is
                    // consumed with no effect; only ACTION_SAVE goes on to submit.
                    if (state == ACTION_SHARE) {
                        if (!TextUtils.isEmpty(mBannerUrl)) {
                            BannerShareActivity.start(NormalWebActivity.this, AppConfig.H5_HOST + mBannerUrl);
                        }
                        return true;
                    } else if (state != ACTION_SAVE) {
                        return true;
                    }
                    // Submitting requires login; without it the welcome screen opens instead.
                    if (!MyApplication.ISLOGIN) {
                        WelcomeActivity.star(v.getContext());
                        return true;
                    }
                    pd.show();
                    // Below API 18 the script runs through a javascript: URL, which returns
                    // nothing, so the step change then comes only from the "share:" alert handled
                    // in onJsAlert. Posting to the web view runs each call on its thread.
                    if (Build.VERSION.SDK_INT < 18) {
                        mWebView.getWebView().post(new Runnable() {
                            @Override
                            public void run () {
                                mWebView.loadUrl("javascript:completeSubmitJS()");
                            }
                        });
                    } else {
                        mWebView.getWebView().post(new Runnable() {
                            @Override
                            public void run () {
                                // The returned value is ignored; only mBannerUrl, filled by
                                // onJsAlert, decides whether the banner page loads.
                                mWebView.getWebView().evaluateJavascript("javascript:completeSubmitJS()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue (String value){
                                        // Once the script has run and the page has sent its banner
                                        // path, the banner page is loaded and the state moves to
                                        // ACTION_SHARE, so the next long press shares.
                                        if (TextUtils.isEmpty(mBannerUrl)) {
                                            return;
                                        }
                                        // Loading the banner page adds a history entry, so the
                                        // back key can return to the form, and onKeyDown steps
                                        // state back to ACTION_SAVE.
                                        mWebView.loadUrl(AppConfig.H5_HOST + mBannerUrl);
                                        state = ACTION_SHARE;
                                        QMUITipDialog tipDialog = new QMUITipDialog.Builder(NormalWebActivity.this)
                                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                                .setTipWord("保存成功,加载完成页面")
                                                .create();
                                        tipDialog.setCanceledOnTouchOutside(true);
                                        tipDialog.setCancelable(true);
                                        tipDialog.show();
                                        mHeadView.RightText.setText("长按分享");
                                    }
                                });
                            }
                        });
                    }
                    return true;
                }
            });

        } else if (isPoster) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted (@NonNull String[] permission){

                }

                @Override
                public void permissionDenied (@NonNull String[] permission){
                    new LoginOutDialog(NormalWebActivity.this).setContentText("请在应用管理权限中,给予相机权限,否则该功能无法正常使用! 是否前往设置?")
                            .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                @Override
                                public void onlikeClick () {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(localIntent);
                                }
                            }).show();
                }
            }, Manifest.permission.CAMERA);
        } else {
            // In plain mode a tap shares the page link as it is, without the "#share" fragment
            // used in banner mode.
            mHeadView.RightText.setText("分享");
            mHeadView.RightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    clickShare(v.getContext(), mDataUrl);
                }
            });
        }
    }

    /**
     * Opens a share sheet for a poster image URL, using the image as its own thumbnail. The third
     * argument of each addItem comes back through itemView.getTag() to pick the platform: 45
     * WEIXIN, 5 WEIXIN_CIRCLE, 48 QQ, 58 QZONE, 15 SINA.
     */
    private void clickShareImage(final String imageUrl) {
        // A sheet already on screen blocks a second one, for example one from a repeated poster
        // alert.
        if (mBuild != null && mBuild.isShowing()) {
            return;
        }
        mBuild = new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick (QMUIBottomSheet dialog, View itemView){
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        UMImage umImage = new UMImage(NormalWebActivity.this, imageUrl);
                        umImage.setThumb(new UMImage(NormalWebActivity.this, imageUrl));
                        // Tag 45 is handled in the outer switch and the other four in the inner
                        // one; an unknown tag shares nothing.
                        switch (tag) {
                            case 45:
                                new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umImage).share();
                                break;

                            default:
                                switch (tag) {
                                    case 15:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(umImage).share();
                                        break;

                                    case 5:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umImage).share();
                                        break;
                                    case 48:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(umImage).share();
                                        break;
                                    case 58:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(umImage).share();
                                        break;

                                    default:
                                        break;
                                }
                        }
                    }
                }).build();
        mBuild.show();
    }

    /**
     * Builds the link share sheet with the same item tags as clickShareImage and shares a UMWeb of
     * shareUrl. A new sheet is built on every call.
     */
    private void clickShare (final Context context, final String shareUrl){
        new QMUIBottomSheet.BottomGridSheetBuilder(context)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .addItem(R.mipmap.weibo, "分享到微博", 15, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick (QMUIBottomSheet dialog, View itemView){
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        UMWeb web = new UMWeb(shareUrl);
                        // Title, thumbnail and description come from the launch extras, each with
                        // a fallback when missing or empty: the app name, the bundled logo_share
                        // drawable and a fixed slogan.
                        String title = getIntent().getStringExtra("title");

                        web.setTitle(TextUtils.isEmpty(title) ? "共享惠" : title);//标题
                        String imageUrl = getIntent().getStringExtra("imageUrl");
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(NormalWebActivity.this, R.drawable.logo_share));
                        } else {
                            web.setThumb(new UMImage(NormalWebActivity.this, imageUrl));  //缩略图
                        }

                        String desc = getIntent().getStringExtra("desc");
                        if (TextUtils.isEmpty(desc)) {
                            web.setDescription("共享惠APP，让美好触手可及");//描述
                        } else {
                            web.setDescription(desc);
                        }
                        switch (tag) {
                            case 45:
                                new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                break;

                            default:
                                switch (tag) {
                                    case 15:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                                        break;

                                    case 5:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                        break;
                                    case 48:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                        break;
                                    case 58:
                                        new ShareAction(NormalWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                                        break;

                                    default:
                                        break;
                                }
                        }
                    }
                }).build().

                show();

    }

    /**
     * When the web view has history, the banner step moves back one stage to match the page being
     * left, and the web view goes back. Without history the activity finishes, and the key still
     * goes on to the default handling.
     */
    @Override
    public boolean onKeyDown ( int keyCode, KeyEvent event){
        //返回键：网页可后退则后退，否则关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                // Example: on the banner page (ACTION_SHARE), back leads to the form in
                // ACTION_SAVE with the tap disabled. A second back returns to ACTION_INIT and
                // restores shareClickListener. In ACTION_INIT only the page goes back.
                if (state == ACTION_SHARE) {
                    state = ACTION_SAVE;
                    mHeadView.RightText.setText("长按保存");
                    mHeadView.RightText.setOnClickListener(null);
                } else if (state == ACTION_SAVE) {
                    state = ACTION_INIT;
                    mHeadView.RightText.setText("分享");
                    mHeadView.RightText.setOnClickListener(shareClickListener);
                }
                mWebView.goBack();//返回上个页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_fasion_web;
    }

    /**
     * Creates the web view in code and adds it to web_group at full size. It then installs a
     * chrome client that turns page alerts into app actions, drives the progress bar, answers file
     * inputs and swaps in full-screen video.
     */
    private void initX5WebView () {
        LinearLayout ll = (LinearLayout) findViewById(R.id.web_group);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, so an activity started from mWebView.getContext()
        // needs FLAG_ACTIVITY_NEW_TASK.
        mWebView = new X5WebviewLayout(getApplicationContext());
        ll.addView(mWebView, lp);
        mWebView.getWebView().setWebChromeClient(new WebChromeClient() {

            // Alerts are how the page talks to the app, and s1 holds the message. Handled messages
            // are confirmed and return true, so no dialog appears; any other message, or an empty
            // one, returns false and gets the default alert.
            @Override
            public boolean onJsAlert (WebView webView, String s, String s1, JsResult jsResult){
                Log.e("web", "message == " + s1);
                // Any alert ends the wait for a save, so the progress dialog is dismissed first.
                UIUtils.safeCancelProgressBar(pd);
                if (!TextUtils.isEmpty(s1)) {
                    // The checks run in order: "share" anywhere in the message wins over "poster",
                    // and "use" must match exactly.
                    if (s1.contains("share")) {
                        // Example: "share:/a/b" gives "/a/b", while "share:" or "share:null" gives
                        // null. replace removes every "share:" in the text, not just a leading
                        // one.
                        mBannerUrl = s1.replace("share:", "");
                        if (TextUtils.isEmpty(mBannerUrl) || mBannerUrl.contains("null")) {
                            mBannerUrl = null;
                        }
                        jsResult.confirm();
                        // The move to ACTION_SHARE happens even with a null path; a later long
                        // press then does nothing.
                        state = ACTION_SHARE;
                        mHeadView.RightText.setOnClickListener(null);
                        mHeadView.RightText.setText("长按分享");
                        return true;
                    } else if (s1.contains("poster")) {
                        // Example: "poster:p/1.jpg" opens the image share sheet for
                        // AppConfig.QINIU_HOST + "p/1.jpg". A path that is empty or contains
                        // "null" shows a failure toast instead.
                        mPosterUrl = s1.replace("poster:", "");
                        if (!TextUtils.isEmpty(mPosterUrl) && !mPosterUrl.contains("null")) {
                            clickShareImage(AppConfig.QINIU_HOST + mPosterUrl);
                        } else {
                            mPosterUrl = null;
                            ToastUtils.s("图片保存失败");
                        }
                        jsResult.confirm();
                        return true;
                    } else if ("use".equals(s1)) {
                        if (!MyApplication.ISLOGIN) {
                            jsResult.confirm();
                            mWebView.postDelayed(new Runnable() {
                                @Override
                                public void run () {
                                    Intent intent = new Intent(mWebView.getContext(), WelcomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mWebView.getContext().startActivity(intent);
                                }
                            }, 500);
                            return true;
                        }
                        state = ACTION_SAVE;
                        mHeadView.RightText.setOnClickListener(null);
                        mHeadView.RightText.setText("长按保存");
                        jsResult.confirm();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onProgressChanged ( WebView webView,int i){
                super.onProgressChanged(webView, i);
                if (i == 100) {
                    mWebView.mProgressBar.setVisibility(View.GONE);
                } else {
                    mWebView.mProgressBar.setVisibility(View.VISIBLE);
                    mWebView.mProgressBar.setProgress(i);
                }
            }

            // Older web views call one of these openFileChooser forms with a single-Uri callback;
            // each form stores the callback and opens the chooser.
            public void openFileChooser (ValueCallback < Uri > uploadMsg, String acceptType){
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser (ValueCallback < Uri > uploadMsg){
                mUploadMessage = uploadMsg;
                take();
            }

            @Override
            public void openFileChooser (ValueCallback < Uri > uploadMsg, String acceptType, String
                    capture){
                mUploadMessage = uploadMsg;
                take();
            }

            // Array form used from API 21. Returning true means the callback will be answered,
            // which onActivityResult does.
            @Override
            @TargetApi(21)
            public boolean onShowFileChooser (WebView mWebView, ValueCallback < Uri[] > filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams){
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }

            // Full-screen video state: the custom view, the web view it replaced, and the callback
            // to notify when full screen ends.
            private View myVideoView;
            private View myNormalView;
            private IX5WebChromeClient.CustomViewCallback callback;

            // Swaps the web view out for the video view in the same parent; onHideCustomView swaps
            // them back.
            @Override
            public void onShowCustomView (View view, IX5WebChromeClient.CustomViewCallback customViewCallback){ // 全屏播放
                FrameLayout normalView = mWebView.getWebView();
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;

            }

            @Override
            public void onHideCustomView () {
                // The callback is told first and then cleared, so a second hide does not notify it
                // again.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }
        });
    }

    /**
     * Opens a chooser of gallery apps, with each camera app added as an extra choice. Camera
     * intents write to imageUri, a new file named IMG_<current millis>.jpg under Pictures/MyApp.
     * The result comes back to onActivityResult under FILECHOOSER_RESULTCODE.
     */
    private void take () {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // One explicit intent for each installed camera activity, each told through EXTRA_OUTPUT
        // to save to imageUri.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // EXTRA_INITIAL_INTENTS places the camera entries beside the gallery targets in a single
        // chooser.
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[] {
        }));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    private boolean isSelectImage = false;

    /**
     * Builds the Uri array for the API 21 callback, answers it once (with null when nothing was
     * picked), then clears it.
     */
    private void onActivityResultAboveL ( int requestCode, int resultCode, Intent data){
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }
        LogUtils.e("url == " + imageUri);
        Uri[] results = null;
        // A cancelled chooser leaves results null.
        if (resultCode == RESULT_OK) {
            if (data == null) {// 拍照结果写入预先指定的imageUri
                results = new Uri[] {
                        imageUri
                };
            } else {
                // With a data Intent, a multi-pick ClipData fills one Uri per item, but a non-null
                // data string then replaces the array with that single Uri. Example: three clip
                // items plus a data string give one result.
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[] {
                        Uri.parse(dataString)
                    };
            }
        }
        if (results != null) {

            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {

            // When there are no results, including a cancelled pick, null is delivered.
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

    }

    /**
     * Sends the chooser result to whichever callback is pending, preferring the array form. For
     * the single-Uri form, when there is no data Uri, an OK result means the camera wrote to
     * imageUri; otherwise null is sent.
     */
    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent intent){
        if (requestCode == FILECHOOSER_RESULTCODE) {
            isSelectImage = true;
            // With no pending callback there is nothing to answer.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                if (result == null) {
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? imageUri : null);
                    mUploadMessage = null;
                    Log.e("imageUri", imageUri + "");
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }


    /**
     * Pauses, clears and destroys the web view and drops the reference before the base class tears
     * down.
     */
    @Override
    protected void onDestroy () {
        mWebView.getWebView().onPause();
        mWebView.getWebView().removeAllViews();
        mWebView.getWebView().destroy();
        mWebView = null;
        System.gc();//回收垃圾
        super.onDestroy();
    }


    /**
     * The start methods only fill the extras that init reads: data is the URL, title also selects
     * the coupon branch, and imageUrl and desc feed clickShare. Flags left out default to hasTitle
     * true and isBanner and isPoster false, which gives plain mode.
     */
    public static void startSelfActivity (Context context, String title,
    String url, String imageUrl, String desc){
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }

    public static void startSelfActivity (Context context, String title, String url){
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Banner variant; passing false gives the same plain mode as the first overload.
     */
    public static void startSelfActivity (Context context, boolean isBanner,
    String title, String url, String imageUrl, String desc){
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("desc", desc);
        intent.putExtra("isBanner", isBanner);
        context.startActivity(intent);
    }

    /**
     * Poster variant; the image arrives later through the page's "poster:" alert, not through
     * these extras.
     */
    public static void startSelfActivity (Context context, String title,
    String url, String imageUrl, String desc, boolean isPoster){
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("desc", desc);
        intent.putExtra("isPoster", isPoster);
        context.startActivity(intent);
    }

    /**
     * The only launcher that can hide the header, through hasTitle.
     */
    public static void start (Context context, String title,
    String url, boolean hasTitle){
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        intent.putExtra("hasTitle", hasTitle);
        context.startActivity(intent);
    }
}
