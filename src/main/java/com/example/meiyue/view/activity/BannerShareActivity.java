/*
 * Lets the user enter a title and description and pick one cover image, then shares the URL from
 * the launching intent to a platform chosen in a bottom sheet. Picking an image opens the album
 * picker. The result shows the local file at once, then uploads it, and on success replaces the
 * local path in add_image.imageUrl with the hosted URL. share checks the three inputs before
 * clickShare builds the web link from the same fields, so the thumbnail is whatever imageUrl holds
 * when an item is tapped, either the local path or the uploaded URL.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.SelectImageContainer;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class BannerShareActivity extends BaseActivity<NetBaseBeanV2> {

    private HeadView head_this;
    private EditText et_title, et_intro;
    private SelectImageContainer add_image;
    /**
     * Request code given to the album picker and matched in onActivityResult to recognise its
     * result.
     */
    private int GET_LEGAL_LICENCES_PIC = 2;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        head_this = findViewById(R.id.head_this);
        // The header's right-hand text serves as the share button.
        head_this.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        et_title = findViewById(R.id.et_title);
        et_intro = findViewById(R.id.et_intro);
        add_image = findViewById(R.id.add_pic);
        add_image.setBackGroundAndMsg(R.drawable.update_video_image, "上传封面图");
        // Runs when the user taps the image slot.
        add_image.setAddImageListener(new Runnable() {
            @Override
            public void run() {
                //选择图片
                selectPic();
            }
        });
    }

    private void selectPic() {
        // Opens a three-column gallery that allows one selection and offers the camera. Its result
        // comes back through onActivityResult under GET_LEGAL_LICENCES_PIC.
        Album.album(this)
                .title("选择照片")
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .start(GET_LEGAL_LICENCES_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == GET_LEGAL_LICENCES_PIC) {
                // Cleared first so that an empty result leaves no old image behind, and share then
                // refuses until a new one is picked.
                add_image.imageUrl = null;
                ArrayList<String> mSelectPath = Album.parseResult(data);
                if (mSelectPath.size() == 0) {
                    return;
                }
                // With selectCount(1) the list holds one path, and taking the last element still
                // works if more come back.
                add_image.imageUrl = mSelectPath.get(mSelectPath.size() - 1);
                if (!TextUtils.isEmpty(add_image.imageUrl)) {
                    // Shows the local file right away, before the upload finishes.
                    add_image.setImage(add_image.imageUrl);
                }
                final ProgressDialog mPd = new ProgressDialog(this);
                mPd.setMessage("上传图片...");
                // A non-cancelable dialog blocks the screen until one of the two listeners below
                // dismisses it.
                mPd.setCancelable(false);
                mPd.show();
                ImageUpdateHepler helper = new ImageUpdateHepler();
                helper.updateQiNiuImage(this, Album.parseResult(data));
                helper.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
                    @Override
                    public void success(List<QiNiuBean> imageUrl) {
                        UIUtils.safeCancelProgressBar(mPd);
                        // Each uploaded item overwrites imageUrl with AppConfig.QINIU_HOST plus
                        // its hash, so the last item wins. With one picked image that is the only
                        // one.
                        for (int pos = 0; pos < imageUrl.size(); pos++) {
                            add_image.imageUrl = AppConfig.QINIU_HOST + imageUrl.get(pos).getHash();
                        }
                        // The rounding suffix goes only on the displayed copy, and imageUrl keeps
                        // the plain URL that sharing uses.
                        add_image.setImage(add_image.imageUrl + "?roundPic/radius/20", 100, 100);
                    }
                });
                helper.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
                    @Override
                    public void failure() {
                        // On failure only the dialog is closed. imageUrl keeps the local path, so
                        // share still passes its image check and uses the local file as the
                        // thumbnail.
                        UIUtils.safeCancelProgressBar(mPd);
                    }
                });
            }
        }
    }

    private void share() {
        // Checks run in order: title, then description, then image. The first empty field shows a
        // toast and stops the share.
        if (TextUtils.isEmpty(et_title.getText().toString())) {
            ToastUtils.s("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(et_intro.getText().toString())) {
            ToastUtils.s("请输入描述");
            return;
        }
        if (TextUtils.isEmpty(add_image.imageUrl)) {
            ToastUtils.s("请选择图片");
            return;
        }
        // The link comes from the "data" extra that start puts in the intent. If the screen was
        // launched some other way, the extra may be null.
        clickShare(getIntent().getStringExtra("data"));
    }

    /**
     * Entry point for other screens, which pass the page URL to be shared.
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context,BannerShareActivity.class);
        intent.putExtra("data",url);
        context.startActivity(intent);
    }

    private void clickShare(String url) {
        // The third argument of each addItem is its tag, and onClick reads it back with getTag to
        // pick the platform. 45 is WEIXIN, 5 is WEIXIN_CIRCLE, 48 is QQ, 58 is QZONE and 15 is
        // SINA.
        new QMUIBottomSheet.BottomGridSheetBuilder(BannerShareActivity.this)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.weibo, "分享到微博", 15, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The cast depends on every item tag being an int, as the addItem calls
                        // above set it.
                        int id = (int) itemView.getTag();
                        UMWeb web = new UMWeb(url);
                        String title = et_title.getText().toString();
                        // The default title, the logo thumbnail and the default description apply
                        // only when a field is empty at tap time. share has already checked all
                        // three before the sheet opens.
                        web.setTitle(TextUtils.isEmpty(title) ? "共享惠" : title);
                        String addImage = add_image.imageUrl;
                        if (TextUtils.isEmpty(addImage)) {
                            web.setThumb(new UMImage(BannerShareActivity.this, R.drawable.logo_share));
                        } else {
                            web.setThumb(new UMImage(BannerShareActivity.this, addImage));
                        }
                        String intro = et_intro.getText().toString();
                        if (TextUtils.isEmpty(intro)) {
                            web.setDescription("共享惠APP，让美好触手可及");
                        } else {
                            web.setDescription(intro);
                        }
                        // A tag that matches none of the five cases shares nothing.
                        switch (id) {
                            case 45:
                                new ShareAction(BannerShareActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 5:
                                new ShareAction(BannerShareActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();

                                break;
                            case 48:
                                new ShareAction(BannerShareActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 58:
                                new ShareAction(BannerShareActivity.this)
                                        .setPlatform(SHARE_MEDIA.QZONE)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 15:
                                new ShareAction(BannerShareActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                                break;

                        }
                    }
                })
                .build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_share;
    }

    /**
     * No presenter is used, so the two bind callbacks below stay empty.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 extendData) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 extendData) {

    }
}
