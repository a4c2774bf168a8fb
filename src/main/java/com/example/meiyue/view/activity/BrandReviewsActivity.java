/*
 * Collects a rated text review of a shop, with up to four optional photos, and posts it.
 * startSelfActivity passes the shop id, head image and name; init shows the name and image, sets
 * up the rating bar and a horizontal photo strip whose add button opens the Album picker.
 * Submitting needs non-empty text and then a confirmation dialog. With no photos submitComment
 * runs at once; otherwise compressImage uploads the list through ImageUpdateHepler and passes the
 * joined hashes on. The progress dialogs stay up until the upload or post callbacks close them.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.ScrollEditText;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

public class BrandReviewsActivity extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener
        , View.OnClickListener {

    private MaterialRatingBar mEvaluate_rating_bar;
    private Button mBtu_up;
    private ScrollEditText mShop_introduction;
    /**
     * Star count sent with the review; it starts at 5, so a review posted without touching the bar
     * carries five stars.
     */
    private int numStart = 5;
    private RecyclerView pic_rv;
    /**
     * Shared by the adapter, the picker (as its checked list) and onActivityResult, which replaces
     * its contents in place so the adapter keeps the same reference.
     */
    private ArrayList<String> mImageList;
    private ShopPicAdapter shopPicAdapter;
    /**
     * mPd is created anew for each upload and the user can cancel it; mProgressDialog is built
     * once in init, cannot be cancelled, and covers the whole submit.
     */
    private ProgressDialog mPd;
    private ProgressDialog mProgressDialog;


    @Override
    protected void init() {

        ImageView img_order_details = findViewById(R.id.img_order_details);
        TextView tv_curriculum_order = findViewById(R.id.tv_curriculum_order);
        mEvaluate_rating_bar = findViewById(R.id.evaluate_rating_bar);
        mBtu_up = findViewById(R.id.btu_up);
        pic_rv = findViewById(R.id.pic_rv);
        mShop_introduction = findViewById(R.id.shop_introduction);
        mEvaluate_rating_bar.setNumStars(5);
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);// 进度条对话框
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }

        initEvent();
        initPicRv();
        // These extras come from startSelfActivity; a missing extra reads as null.
        String urlStr = getIntent().getStringExtra("headImage");
        String shopName = getIntent().getStringExtra("shopName");
        tv_curriculum_order.setText(shopName);
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(urlStr, 80, 80), img_order_details, 80, 80);

    }

    private void initPicRv() {
        mImageList = new ArrayList<>();
        pic_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        shopPicAdapter.doDefaultPic = false;
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                // Request code 1322 must match the check in onActivityResult; selectCount(4) caps
                // the photos, and the current list is passed so those pictures show as already
                // picked.
                Album.album(BrandReviewsActivity.this)
                        .title("选择图片")
                        .selectCount(4)
                        .columnCount(3)
                        .camera(true)
                        .checkedList(mImageList) // 当前已选中的图片集合。
                        .start(1322);

            }
        });
        pic_rv.setAdapter(shopPicAdapter);
    }


    private void initEvent() {
        mEvaluate_rating_bar.setOnRatingChangeListener(this);
        mBtu_up.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_reviews;
    }


    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Math.round rounds half up, so 3.5 is stored as 4 and 2.4 as 2; a zero rating is stored
        // as 0.
        if (rating == 0) {
            numStart = 0;
        } else {
            numStart = Math.round(rating);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btu_up:
            // Only empty text blocks the dialog; text of only spaces passes this check.
            if (TextUtils.isEmpty(mShop_introduction.getText().toString())){
                ToastUtils.l("请输入评价内容");
            }else {
                showUpDialog();
            }
                break;
        }
    }

    private void showUpDialog() {
        final CustomDialog mDialog = new CustomDialog(BrandReviewsActivity.this);
        mDialog.show();
        mDialog.setTitle("评价完毕，确认提交");
        mDialog.setHintText("");
        mDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                mDialog.dismiss();
                // With no photos the review is posted with null images; otherwise posting waits
                // for the upload callback.
                if (mImageList.size() == 0) {
                    //直接提交
                    submitComment(null);
                } else {
                    //处理图片
                    compressImage(mImageList);
                }

            }
        });
        mDialog.show();
    }

    private void compressImage(ArrayList<String> list) {
        ImageUpdateHepler imageUtils = new ImageUpdateHepler();
        mPd = new ProgressDialog(this);
        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.show();

        imageUtils.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> qiNiuBeans) {
                if (qiNiuBeans != null && qiNiuBeans.size() > 0) {
                    // Hashes are joined with a trailing comma that is then cut: "a" and "b" give
                    // "a,b," and then "a,b". The size check above ensures at least one hash, so
                    // the cut never runs on an empty string.
                    String hash = "";
                    for (int i = 0; i < qiNiuBeans.size(); i++) {
                        hash += qiNiuBeans.get(i).getHash() + ",";

                    }
                    hash = hash.substring(0, hash.length() - 1);
                    // replaceAll treats AppConfig.QINIU_HOST as a regular expression and removes
                    // every match from the joined string.
                    hash = hash.replaceAll(AppConfig.QINIU_HOST, "");
                    submitComment(hash);

                } else {
                    ToastUtils.s("图片上传失败");
                    mProgressDialog.dismiss();
                    if (mPd != null && mPd.isShowing()) {
                        mPd.cancel();
                    }
                }
            }
        });

        imageUtils.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // On failure both dialogs close and the first entry of mImageList is removed, so
                // the strip shows one picture fewer.
                mPd.dismiss();
                mProgressDialog.dismiss();
                ToastUtils.l(BrandReviewsActivity.this, "图片上传失败");
                mImageList.remove(0);
                shopPicAdapter.notifyDataSetChanged();
            }
        });

        // The upload reads the field mImageList, the same list the confirm handler passes in as
        // list.
        imageUtils.updateQiNiuImage(BrandReviewsActivity.this, mImageList);

    }

    /**
     * desc:发布评论
     *
     * @param imgs 图片 hash，逗号分隔
     */
    private void submitComment(@Nullable String imgs) {

        // A post needs text or image hashes; when both are empty the blocking dialog is closed and
        // a toast shown instead of sending.
        if (TextUtils.isEmpty(mShop_introduction.getText().toString()) && TextUtils.isEmpty(imgs)) {
            mProgressDialog.dismiss();
            ToastUtils.l(this,"请填写资料");
            return;
        }
        // Besides the token, text, rating and images, the shop id comes from the "mID" extra,
        // which reads as 0 when missing.
        Api.getShopServiceIml().PostContent(
                MyApplication.Token
                , "title"
                , mShop_introduction.getText().toString()
                , 5
                , 2
                , "1"
                , getIntent().getIntExtra("mID", 0)
                , numStart
                , imgs
                , 0
                , this
                , new ProgressSubscriber<NetBaseBeanV2>(false, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 result) {
                        // Both dialogs close before the result is checked, so they go away whether
                        // or not the post succeeds; only success finishes the screen.
                        mProgressDialog.dismiss();
                        if (mPd != null && mPd.isShowing()) {
                            mPd.cancel();
                        }
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            ToastUtils.l(BrandReviewsActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the subscriber's own error handling, and the dialogs
                        // are then closed so the screen can be used again.
                        super.onError(e);
                        mProgressDialog.dismiss();
                        if (mPd != null && mPd.isShowing()) {
                            mPd.cancel();
                        }
                    }
                }));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same touch-down rule as elsewhere: the focused view and the event decide whether the
        // keyboard is hidden, and the event always reaches super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the 1322 picker replaces the list; a cancelled picker
        // keeps the previous selection.
        if (requestCode == 1322 && resultCode == RESULT_OK) {
            mImageList.clear();
            mImageList.addAll(Album.parseResult(data));
            shopPicAdapter.notifyDataSetChanged();
        }
    }

    public static void startSelfActivity(Activity mActivity, String headImage, int shopID, String shopName) {
        Intent intent = new Intent(mActivity, BrandReviewsActivity.class);
        intent.putExtra("mID", shopID);
        intent.putExtra("headImage", headImage);
        intent.putExtra("shopName", shopName);
        // Started for a result with request code 600, so the caller can react to this screen
        // closing.
        mActivity.startActivityForResult(intent, 600);
    }
}
