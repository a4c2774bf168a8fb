/*
 * Shows a non-cancelable price-cut share panel and, when a platform is tapped, shares one web link
 * through the Umeng ShareAction API. The constructor only stores the inputs. onCreate inflates the
 * layout and finds the views, then bindData builds the shared UMWeb and fills the texts, and only
 * then does initEvent wire the clicks, so mWeb exists before any click reads it. onClick dismisses
 * the dialog and starts a share for the tapped platform, and umShareListener reports a finished
 * share to the optional ClickListener.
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

public class ShareCutPriceDialog extends Dialog implements View.OnClickListener {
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
    /**
     * Selects the wording in bindData: 1 means the user has already cut, and any other value means
     * an amount is still missing.
     */
    private int mState;
    private ClickListener mClickListener;
    /**
     * Built once in bindData and reused by every share click, so all platforms receive the same
     * link, title, thumbnail and description.
     */
    private UMWeb mWeb;
    private String title;
    private String imageUrl;
    private String desc;

    /**
     * Only stores the arguments; the views don't exist until onCreate runs when the dialog is
     * first shown.
     */
    public ShareCutPriceDialog(Activity context, String priceText, String postUrl, int state, String title, String imageUrl, String desc) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.mPriceText = priceText;
        this.mPostUrl = postUrl;
        this.mState = state;
        this.title = title;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches cannot close the dialog, so it closes only through
        // onClick on one of the six wired views.
        setCancelable(false);
        setContentView(R.layout.share_cut_price_dialog);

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

        // bindData must run after the findViewById calls because it writes into those views.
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
     * Title, image and description each fall back to a fixed default when null or empty, since
     * TextUtils.isEmpty treats both alike. For example, a title of "" gives the default title, and
     * a null imageUrl switches the thumbnail to the bundled logo_share drawable.
     */
    private void bindData() {
        mWeb = new UMWeb(mPostUrl);
        if (TextUtils.isEmpty(title)) {
            // Also writes the default back into the title field, so later reads see it instead of
            // the empty input.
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
        mTv_cut_price.setText(mPriceText);
        // Example: state 1 with price text "5" shows the already-cut wording around "5", plus a
        // prompt that a successful share earns one more cut. State 0 or 2 instead shows "5" as the
        // amount still missing to get the item free.
        if (mState == 1) {
            mTv_1.setText("您已砍");
            mTv_2.setText("元啦,赶快分享给好友吧");
            mTv_text.setText("分享成功后可以多砍一刀哦");
        } else {
            mTv_1.setText("还差");
            mTv_2.setText("元即可免费拿");
            mTv_text.setText("快去喊好友帮你砍价吧");
        }
    }

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    public interface ClickListener {
        void success();
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for every click, so the cancel view needs no case of its own and passes
        // through the switch without sharing.
        this.dismiss();
        switch (v.getId()) {
            case R.id.liner_wechat_share:
                // The cases differ only in the SHARE_MEDIA target; each attaches the same callback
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
     * A field initializer, so the listener exists from construction and is ready to hand to
     * ShareAction on any click.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only onResult reaches the caller, because start, error and cancel are ignored. So
            // success() fires just for a share the SDK reports as finished, and nothing fires when
            // no listener was set.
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
