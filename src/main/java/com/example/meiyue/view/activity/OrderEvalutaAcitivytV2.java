/*
 * Shows one purchased order's picture, name, seller and price, and lets the user give a star
 * rating, write a comment and attach up to four pictures as an evaluation. The order bean and
 * entity type arrive as Intent extras written by startSelfActivity, and bindView reads them.
 * Submitting goes through a confirm dialog, then uploads any pictures with ImageUpdateHepler, then
 * calls submitComment, which posts the text, the joined image hashes and the star count. A
 * successful post returns RESULT_OK to the caller and finishes. mImageList is shared by the
 * picture adapter, the album picker and the upload step.
 */
package com.example.meiyue.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderDetailsBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageRoundTransForm;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.ImageUpdateHepler;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuBean;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own rating listener and click listener, so initEvent can register this for both.
 */
public class OrderEvalutaAcitivytV2 extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    private MaterialRatingBar mEvaluate_rating_bar;
    private ImageView mImg_order_details;
    private TextView mTv_curriculum_order;
    private TextView mTv_name_order;
    private TextView mTv_money_order;
    private TextView mTv_original_price_order;
    private EditText mEt_comment;
    private ImageView mVideo_image;
    private Button mBtu_up;
    private RecyclerView pic_rv;

    @Override
    protected void init() {
        // Panning keeps the focused comment field above the soft keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView must run first: bindView writes into the views it finds, and initPicRv creates
        // mImageList, which the picker and upload steps use later.
        initView();
        bindView();
        initEvent();
    }

    private OrderDetailsBeanV2.ResultBean mBean;
    private int mId;
    private int mProductionCategory;

    private void initView() {
        mEvaluate_rating_bar = (MaterialRatingBar) findViewById(R.id.evaluate_rating_bar);
        mImg_order_details = (ImageView) findViewById(R.id.img_order_details);
        mTv_curriculum_order = (TextView) findViewById(R.id.tv_curriculum_order);
        mTv_name_order = (TextView) findViewById(R.id.tv_name_order);
        mTv_money_order = (TextView) findViewById(R.id.tv_money_order);
        mTv_original_price_order = (TextView) findViewById(R.id.tv_original_price_order);
        mEt_comment = (EditText) findViewById(R.id.et_comment);
        pic_rv = (RecyclerView) findViewById(R.id.pic_rv);
        mVideo_image = (ImageView) findViewById(R.id.video_image);
        mBtu_up = (Button) findViewById(R.id.btu_up);
        // This dialog stays up from the confirm button until a submitComment callback, the upload
        // failure listener or an empty upload result dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }
        initPicRv();

    }

    private void initPicRv() {
        // This list object is handed to the adapter and to the picker's checkedList, and
        // onActivityResult changes it in place, so the adapter always shows the current selection.
        mImageList = new ArrayList();
        pic_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        shopPicAdapter.doDefaultPic = false;
        // The picker's result comes back through onActivityResult under REQUST_ADD_PIC.
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                Album.album(OrderEvalutaAcitivytV2.this)
                        .title("选择图片")             // 标题
                        .selectCount(4)            // 最多选择几个
                        .columnCount(3)            // 相册展示列数
                        .camera(true)   // 是否有拍照功能。
                        .checkedList(mImageList)   // 已经选择过的图片
                        .start(REQUST_ADD_PIC);          // 发起请求。
            }
        });
        pic_rv.setAdapter(shopPicAdapter);
    }

    private ShopPicAdapter shopPicAdapter;
    /**
     * Request code that onActivityResult matches to pick up the chosen pictures.
     */
    private final int REQUST_ADD_PIC = 1322;

    private void initEvent() {
        mEvaluate_rating_bar.setOnRatingChangeListener(this);
        mBtu_up.setOnClickListener(this);
    }

    private void bindView() {
        // Precondition: the activity must be started with a "data" extra, as startSelfActivity
        // does, because every line below dereferences mBean.
        mBean = (OrderDetailsBeanV2.ResultBean) getIntent().getSerializableExtra("data");
        mEvaluate_rating_bar.setNumStars(5);
        // The thumbnail URL is sized to 100x90 and loaded into a view of the same size.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(mBean.getCommodityPictureUrl(), 100, 90), mImg_order_details, 100, 90);
        mTv_curriculum_order.setText(mBean.getCommodityName());
        mTv_name_order.setText(mBean.getSellerName());

        // A discount price of 0 counts as no discount, so the price view shows the original price.
        if (mBean.getDiscountPrice() != 0) {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getDiscountPrice()));
        } else {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getPrice()));
        }
        mTv_original_price_order.setText("原价 ￥ " + Utils.subZeroAndDot(mBean.getPrice()));
        //添加中间线
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        mTv_original_price_order.getPaint().setAntiAlias(true);

        // Hide the struck-through original price unless there is a discount and it is lower. For example, a
        // discount of 99 with a price of 99 hides it, and 80 with 99 shows it.
        if (mBean.getDiscountPrice() == 0 || mBean.getDiscountPrice() >= mBean.getPrice()) {
            mTv_original_price_order.setVisibility(View.GONE);
        } else {
            mTv_original_price_order.setVisibility(View.VISIBLE);
        }
        // The order id is later sent as the target of the evaluation.
        mId = mBean.getId();
    }

    /**
     * The caller gets its result under request code 600, with RESULT_OK only after a successful
     * post.
     */
    public static void startSelfActivity(Activity activity, OrderDetailsBeanV2.ResultBean bean, int businessEntityType) {
        Intent intent = new Intent(activity, OrderEvalutaAcitivytV2.class);
        intent.putExtra("data", bean);
        intent.putExtra("businessEntityType", businessEntityType);
        activity.startActivityForResult(intent, 600);
    }

    /**
     * Score sent with the evaluation; it starts at 5 to match the full five-star bar if the user
     * never touches it.
     */
    private int numStart = 5;

    @Override
    public void onRatingChanged(MaterialRatingBar materialRatingBar, float rating) {
        // Fractional ratings round to the nearest whole star, for example 2.4 gives 2 and 3.5
        // gives 4.
        if (rating == 0) {
            numStart = 0;
        } else {
            numStart = Math.round(rating);
        }
    }

    /**
     * A horizontal of 0 means full screen width; otherwise both sizes convert from dp to px, so
     * 100 dp on a density-2 screen gives 200 px. An empty URL returns early and leaves the view as
     * it is. Corners are rounded with radius 8.
     */
    public static void loadImageIn(Context context, String url, ImageView imageView, int horizontal, int vertical) {
        if (TextUtils.isEmpty(url)) return;
        int with = 0;
        if (horizontal == 0) {
            //把viewWith当做屏幕的宽度
            with = DensityUtils.getScreenW(context);
        } else {
            with = DensityUtils.dip2px(context, horizontal);
        }
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.text_radius_gray_bg).override(with, DensityUtils.dip2px(context, vertical)).transform(new ImageRoundTransForm(context, 8)).into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btu_up:
                //上传事件
                showUpDialog();
                break;
        }
    }

    /**
     * Cancel only closes the dialog; confirm shows the main progress dialog and then either
     * submits straight away or uploads the pictures first.
     */
    private void showUpDialog() {
        final CustomDialog normalDialog = new CustomDialog(OrderEvalutaAcitivytV2.this);
        normalDialog.show();
        normalDialog.setTitle("评价完毕，确认提交");
        normalDialog.setHintText("");
        normalDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });
        normalDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                normalDialog.dismiss();
                // With no pictures the hash argument is null, so submitComment will require
                // comment text.
                if (mImageList.size() == 0) {
                    submitComment(null);
                } else {
                    compressImage(mImageList);
                }
            }
        });
        normalDialog.show();
    }


    /**
     * The parameter is the same list as the field; the upload result decides whether submitComment
     * runs or both progress dialogs close.
     */
    private void compressImage(ArrayList<String> mImageList) {
        ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();

        mPd = new ProgressDialog(this);
        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.show();
        imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> imageHashes) {
                if (imageHashes != null && imageHashes.size() > 0) {
                    // Hashes are joined with commas and the trailing comma is cut, so "a" and "b"
                    // become "a,b". replaceAll then removes every match of the host, read as a
                    // regular expression, leaving only the keys.
                    String strImageHash = "";
                    for (int i = 0; i < imageHashes.size(); i++) {
                        strImageHash += imageHashes.get(i).getHash() + ",";
                    }
                    strImageHash = strImageHash.substring(0, strImageHash.length() - 1);
                    strImageHash = strImageHash.replaceAll(AppConfig.QINIU_HOST, "");
                    //进行提交评论
                    submitComment(strImageHash);
                } else {
                    // An empty result counts as a failed upload, so the user is told and both
                    // progress dialogs close.
                    ToastUtils.s("图片上传失败");
                    mProgressDialog.dismiss();
                    if (mPd != null && mPd.isShowing()) {
                        mPd.cancel();
                    }
                }
            }
        });
        imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // Both dialogs close so the screen is not left blocked after a failed upload.
                mPd.dismiss();
                mProgressDialog.dismiss();
                ToastUtils.l(OrderEvalutaAcitivytV2.this, "图片上传失败");
            }
        });
        imageUpdateHepler.updateQiNiuImage(this, mImageList);
    }

    private ProgressDialog mPd;
    private ArrayList<String> mImageList;

    @SuppressLint("WrongConstant")
    private void submitComment(String strImageHash) {
        // At least text or pictures is required; an empty comment with no pictures stops here and
        // closes the progress dialog.
        if (TextUtils.isEmpty(mEt_comment.getText().toString()) && TextUtils.isEmpty(strImageHash)) {
            mProgressDialog.dismiss();
            ToastUtils.l(this, "请填写资料");
            return;
        }
        // Falls back to 0 when the caller gave no entity type.
        int businessEntityType = getIntent().getIntExtra("businessEntityType", 0);
        Api.getShopServiceIml().PostEvaluation(MyApplication.Token, businessEntityType, mId + "", mEt_comment.getText().toString(), strImageHash, numStart, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 result) {
                // mPd exists only when pictures were uploaded, hence the null check.
                if (mPd!=null&&mPd.isShowing()) {
                    mPd.cancel();
                }
                if (result.isSuccess()) {
                    mProgressDialog.dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    mProgressDialog.dismiss();
                    ToastUtils.l(OrderEvalutaAcitivytV2.this, "上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both dialogs close on a network error so the user can try again.
                mProgressDialog.dismiss();
                if (mPd!=null&&mPd.isShowing()) {
                    mPd.cancel();
                }
            }
        }));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down, the keyboard hides when KeyBoardUtils judges the touch to be outside the
        // focused input; the event still goes on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(view, ev)) {
                KeyBoardUtils.hideSoftInput(this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private ProgressDialog mProgressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // The picker was given the previous picks, so its result replaces the whole selection
        // rather than adding to it.
        if (requestCode == REQUST_ADD_PIC && resultCode == Activity.RESULT_OK) {
            mImageList.clear();
            mImageList.addAll(Album.parseResult(result));
            shopPicAdapter.notifyDataSetChanged();
        }
    }

}
