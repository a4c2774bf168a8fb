/*
 * Shows a non-cancelable help-for-free share panel with the helper count, the remaining number and
 * the price, and shares one web link through the Umeng ShareAction API when a platform is tapped.
 * Construction only stores the values. onCreate inflates the layout and finds the views, bindData
 * builds the UMWeb and fills the texts, and initEvent wires the clicks, in that order so the views
 * and mWeb exist before use. onClick dismisses the dialog and starts the share, and
 * umShareListener forwards a finished share to the optional ClickListener.
 */
package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelpFreeDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private TextView mTv_cut_price;
    private LinearLayout mLiner_wechat_share;
    private LinearLayout mLiner_wechat_friend;
    private LinearLayout mLiner_umeng_socialize_qq;
    private LinearLayout mLiner_icon_qzone;
    private LinearLayout mLiner_icon_weibo;
    private TextView mTv_cancle;
    private LinearLayout mLiner;
    private String mPriceText;
    private String mPostUrl;
    private TextView mTv_text;
    private TextView mTv_1;
    private TextView mTv_2;
    private int mState;
    private ClickListener mClickListener;
    private UMWeb mWeb;
    private String title;
    private String imageUrl;
    private String desc;
    /**
     * Shown in tv_help_number as a decimal string.
     */
    private int mCount;
    /**
     * Shown in tv_last_number as a decimal string.
     */
    private int mNeedNumber;
    private TextView mTv_help_number;
    private TextView mTv_last_number;

    /**
     * The int arguments stay numbers here and are turned into text only in bindData; no view
     * exists until onCreate runs on first show.
     */
    public ShareHelpFreeDialog(Activity context, int count, int needNumber, String priceText, String postUrl, String title, String imageUrl, String desc) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.mPriceText = priceText;
        this.mPostUrl = postUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.desc = desc;
        this.mCount = count;
        this.mNeedNumber = needNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches cannot close it; only the wired views do, through
        // onClick.
        setCancelable(false);
        setContentView(R.layout.dialog_share_help_free);

        mTv_cut_price = (TextView) findViewById(R.id.tv_cut_price);
        mLiner_wechat_share = (LinearLayout) findViewById(R.id.liner_wechat_share);
        mLiner_wechat_friend = (LinearLayout) findViewById(R.id.liner_wechat_friend);
        mLiner_umeng_socialize_qq = (LinearLayout) findViewById(R.id.liner_umeng_socialize_qq);
        mLiner_icon_qzone = (LinearLayout) findViewById(R.id.liner_icon_qzone);
        mLiner_icon_weibo = (LinearLayout) findViewById(R.id.liner_icon_weibo);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mLiner = (LinearLayout) findViewById(R.id.liner);
        mTv_text = (TextView) findViewById(R.id.tv_text);
        mTv_1 = (TextView) findViewById(R.id.tv_1);
        mTv_2 = (TextView) findViewById(R.id.tv_2);
        // These two lookups need no cast because the generic findViewById infers the TextView type
        // from the field.
        mTv_help_number = findViewById(R.id.tv_help_number);
        mTv_last_number = findViewById(R.id.tv_last_number);

        bindData();
        initEvent();
    }

    private void initEvent() {
        mLiner_wechat_share.setOnClickListener(this);
        mLiner_wechat_friend.setOnClickListener(this);
        mLiner_umeng_socialize_qq.setOnClickListener(this);
        mLiner_icon_qzone.setOnClickListener(this);
        mTv_cancle.setOnClickListener(this);
        mLiner_icon_weibo.setOnClickListener(this);
    }

    /**
     * Title, thumbnail and description each fall back to a fixed default when the input is null or
     * empty. For example, a null imageUrl uses the bundled logo_share drawable, and a non-empty
     * desc is used as given.
     */
    private void bindData() {
        mWeb = new UMWeb(mPostUrl);
        if (TextUtils.isEmpty(title)) {
            // The default is also stored back in the title field.
            title = "共享惠";
            mWeb.setTitle(title);
        } else {
            mWeb.setTitle(title);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            mWeb.setThumb(new UMImage(mContext, R.drawable.logo_share));
        } else {
            mWeb.setThumb(new UMImage(mContext, imageUrl));
        }
        if (TextUtils.isEmpty(desc)) {
            mWeb.setDescription("共享惠APP，让美好触手可及");
        } else {
            mWeb.setDescription(desc);
        }
        // Appending "" turns the int into text, because passing the int itself to setText would be
        // read as a string resource id. Example: a count of 3 shows "3", and a needNumber of 0
        // shows "0".
        mTv_help_number.setText(mCount + "");
        mTv_cut_price.setText(mPriceText);
        mTv_last_number.setText(mNeedNumber + "");
    }

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public interface ClickListener {
        void success();
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the switch for every click, so the cancel view closes the
        // dialog without a case of its own.
        this.dismiss();
        switch (v.getId()) {
            case R.id.liner_wechat_share:
                // The cases differ only in the SHARE_MEDIA target; all attach the same callback
                // and the same mWeb.
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(mWeb)
                        .share();
                break;
            case R.id.liner_wechat_friend:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withMedia(mWeb)
                        .share();
                break;
            case R.id.liner_umeng_socialize_qq:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(mWeb)
                        .share();
                break;
            case R.id.liner_icon_qzone:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(mWeb)
                        .share();
                break;
            case R.id.liner_icon_weibo:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(mWeb)
                        .share();
                break;
        }
    }

    /**
     * Created as a field initializer, so it is ready before any click.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a completed share reaches the caller. Start, error and cancel do nothing, and
            // with no listener set the result is dropped.
            if (mClickListener != null) {
                mClickListener.success();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
