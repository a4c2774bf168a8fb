/*
 * Shares app content to chat and social platforms. Link cards are UMWeb objects sent with the
 * Umeng ShareAction to a platform picked from a sheet item tag or a clicked view id, and image
 * shares wrap a Bitmap in UMImage. Mini-program cards are either built as a WXMediaMessage and
 * sent straight through the WeChat OpenSDK, or wrapped in UMMin. Several builders substitute a
 * fixed title, the logo_share drawable and a fixed slogan when the caller's title, thumbnail or
 * description is empty. In the switch-based methods, an id with no matching case shares nothing.
 */
package com.example.meiyue.modle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class UMShareUtils {

    public static void clickShare(final Context mContext, final String url, final String title, final String imgUrl, final String content) {
        // Four grid items. The third addItem argument is the tag that onClick reads back as an int
        // to choose WEIXIN (45), WEIXIN_CIRCLE (5), QQ (48) or QZONE (58).
        new QMUIBottomSheet.BottomGridSheetBuilder(mContext)
                .addItem(R.drawable.wechat_share, "分享到微信", 45, 0)
                .addItem(R.drawable.wechat_friend, "分享到朋友圈", 5, 0)
                .addItem(R.mipmap.umeng_socialize_qq, "分享到QQ", 48, 0)
                .addItem(R.mipmap.icon_qzone, "分享到QQ空间", 58, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The cast assumes every item's tag is an Integer, as set by addItem
                        // above.
                        int id = (int) itemView.getTag();
                        // The card is rebuilt on each click from the captured arguments; an empty
                        // title, image URL or content falls back to the defaults.
                        UMWeb web = new UMWeb(url);
                        if (TextUtils.isEmpty(title)) {
                            web.setTitle("共享惠");//标题
                        } else {
                            web.setTitle(title);//标题
                        }

                        if (TextUtils.isEmpty(imgUrl)) {
                            web.setThumb(new UMImage(mContext, R.drawable.logo_share));  //缩略图
                        } else {
                            web.setThumb(new UMImage(mContext, imgUrl));  //缩略图
                        }
                        if (TextUtils.isEmpty(content)) {
                            web.setDescription("共享惠APP，让美好触手可及");//描述
                        } else {
                            web.setDescription(content);//描述
                        }

                        switch (id) {

                            case 45:
                                // mContext is cast to Activity here, so a non-Activity context
                                // throws ClassCastException once an item is tapped.
                                new ShareAction((Activity) mContext)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                                break;
                            case 5:
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                break;
                            case 15:
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                                break;
                            case 48:
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                break;
                            case 58:
                                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                                break;

                        }
                    }
                })
                .build()
                .show();
    }


    /**
     * Builds one link card and shares it to the platform matching the clicked view. The card's
     * description text comes from content.
     */
    public static void goToShare(Activity activity, int viewId, String targetUrl, String title, String description,
                                 String thumbUrl, String id, String content) {
        UMWeb web = new UMWeb(targetUrl);
        if (TextUtils.isEmpty(title)) {
            web.setTitle("共享惠");//标题
        } else {
            web.setTitle(title);//标题
        }

        if (TextUtils.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(activity, R.drawable.logo_share));  //缩略图
        } else {
            web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
        }
        if (TextUtils.isEmpty(content)) {
            web.setDescription("共享惠APP，让美好触手可及");//描述
        } else {
            web.setDescription(content);//描述
        }
        // ll_collection maps to WEIXIN_FAVORITE and ll_friend to WEIXIN_CIRCLE. Any other id falls
        // through and nothing is shared.
        switch (viewId) {
            case R.id.ll_weichat:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case R.id.ll_collection:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(web).share();
                break;
            case R.id.ll_friend:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            case R.id.ll_weibo:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                break;
            case R.id.ll_qq:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                break;
            case R.id.ll_qzone:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                break;
        }
    }

    // 商品分享 小程序
    public static void goToShareMiniProgram(Context context, String webpageUrl, String title, int id, int leaderId, Bitmap b) {
        // Sends a mini-program card to a WeChat chat directly through the OpenSDK rather than
        // Umeng. webpageUrl is the page WeChat opens on clients that cannot show mini programs.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
        if (TextUtils.isEmpty(title)) {
            title = "共享惠小站";//标题
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        // Targets the released mini program rather than a test or preview build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "MINI_PROGRAM_ID";     // 小程序原始id
        // For example, id 12 and leaderId 3 give
        // /containers/TheMall/MallDetail/index?id=12&leaderId=3.
        miniProgram.path = "/containers/TheMall/MallDetail/index?id=" + id + "&leaderId=" + leaderId;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = "共享惠APP，让美好触手可及";
        // A null bitmap is replaced with the logo_share drawable, which must be a BitmapDrawable
        // for this cast to succeed.
        if (null == b) {
            b = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.logo_share)).getBitmap();
        }
        // thumbData carries the thumbnail as the bytes produced by BitmapUtils.
        msg.thumbData = BitmapUtils.bitmap2ByteArray_forjpg(b);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat echoes the transaction string back in its response, which lets a response handler
        // tell which request it answers.
        req.transaction = "miniProgram";
        req.message = msg;
        // WXSceneSession sends the card to a chat conversation rather than to Moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq hands the request to the WeChat client. Its boolean result is not read here, and
        // the user's outcome arrives later through WeChat's response callback.
        api.sendReq(req);
    }

    // 商店分享，商品分享 小程序  美发
    public static void goToShareMiniProgramForHair(Context context, int id, String title, int type,
                                                   String webpageUrl, Bitmap b) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
        if (TextUtils.isEmpty(title)) {
            title = "共享惠小站";//标题
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "MINI_PROGRAM_ID";     // 小程序原始id
        // type 1 opens the shop page and any other value opens the staff page; e.g. id 7 with type
        // 2 gives /containers/HairSalon/StaffDetail/index?id=7.
        if (type == 1) { // 商家
            miniProgram.path = "/containers/HairSalon/ShopDetail/index?id="+id;
        } else {
            miniProgram.path = "/containers/HairSalon/StaffDetail/index?id="+id;
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = "共享惠APP，让美好触手可及";

        if (null == b) {
            b = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.logo_share)).getBitmap();
        }
        msg.thumbData = BitmapUtils.bitmap2ByteArray_forjpg(b);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The same bitmap serves as the shared image and as its thumbnail. context must be an Activity
     * for the casts below to succeed.
     */
    public static void goToShareBitmap(Context context, int viewId, Bitmap bm) {
        UMImage image = new UMImage(context, bm);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.setThumb(new UMImage(context, bm));  //缩略图

        switch (viewId) {
            case R.id.ll_weichat:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                break;
            case R.id.ll_collection:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(image).share();
                break;
            case R.id.ll_friend:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                break;
            case R.id.ll_weibo:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA).withMedia(image).share();
                break;
            case R.id.ll_qq:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share();
                break;
            case R.id.ll_qzone:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).share();
                break;
        }
    }

    /**
     * 分享到微信小程序
     *
     * @param activity
     * @param title
     * @param description
     * @param thumbUrl
     * @param path
     */
    public static void shareToWXMiniProgram(Activity activity, String title, String description, String thumbUrl, String path) {
        if (TextUtils.isEmpty(title)) {
            title = "共享惠";
        }
        UMMin mMin = new UMMin("http://www.sharehub.example");//兼容低版本的网页链接
        if (TextUtils.isEmpty(thumbUrl)) {
            mMin.setThumb(new UMImage(activity, R.drawable.logo_share));  //小程序消息封面图片
        } else {
            mMin.setThumb(new UMImage(activity, thumbUrl));
        }
        mMin.setTitle(title);   //小程序消息title
        // Unlike title and thumbnail, description is passed through with no default, so it may be
        // empty.
        mMin.setDescription(description);   //小程序消息描述
        mMin.setPath(path);      //小程序页面路径
        mMin.setUserName("MINI_PROGRAM_USER_NAME");   //小程序原始id
        // All four callbacks of the listener are empty, so start, success, failure and cancel take
        // no action here.
        new ShareAction(activity)
                .withMedia(mMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    /**
     * 分享到微信
     *
     * @param activity
     * @param targetUrl
     * @param title
     * @param thumbUrl
     * @param description
     */
    public static void shareToWeChat(Activity activity, String targetUrl, String title, String thumbUrl, String description) {
        // Always shares to the WeChat chat platform. An empty title, thumbnail or description
        // falls back to the same defaults as goToShare.
        UMWeb web = new UMWeb(targetUrl);
        if (TextUtils.isEmpty(title)) {
            web.setTitle("共享惠");//标题
        } else {
            web.setTitle(title);//标题
        }
        if (TextUtils.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(activity, R.drawable.logo_share));  //缩略图
        } else {
            web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
        }
        if (TextUtils.isEmpty(description)) {
            web.setDescription("共享惠APP，让美好触手可及");//描述
        } else {
            web.setDescription(description);//描述
        }
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
    }

    // 分享红包
    public static void goToShareRedEnvalope(Activity context, String id, int viewId) {
        // AppConfig.isDev picks the development or the release base, and the envelope id goes into
        // the hash route; e.g. id abc gives the base followed by ?#/RedEnvelope/abc/true.
        String path = AppConfig.isDev?"http://192.168.3.120:8089/":"http://web.sharehub.example/";
        String targetUrl = path+"?#/RedEnvelope/"+id+"/true";
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle("领取可提现红包！");//标题
        web.setDescription("免费给你一份可提现创业启动资金！\n一份真实而又自由事业！");
        // Only the WeChat chat and Moments views share. Title and description are fixed, and no
        // thumbnail is set.
        switch (viewId) {
            case R.id.ll_weichat:
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case R.id.ll_friend:
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
        }
    }
}
