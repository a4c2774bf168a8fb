/*
 * Lets the user rate the first product of an order, write a comment, attach up to four photos and
 * submit it all as one comment. startSelfActivity passes the order in the "data" extra, and init
 * fills the product header from it. The picture strip opens the Album picker, whose result comes
 * back to onActivityResult and replaces mImageList. Confirming the submit dialog reads the token
 * and then either posts the comment at once or runs compressImage, then submitImage, then
 * submitComment. mImageList, mMemberToken and numStart are shared across these asynchronous steps.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBean;
import com.example.meiyue.modle.net.bean.UploadImageBean;
import com.example.meiyue.modle.net.bean.orderToPayBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.upload_image.ImageUploadUtils;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageRoundTransForm;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class EvaluateAcitvity extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener, View.OnClickListener {


    private MaterialRatingBar mEvaluate_rating_bar;
    /**
     * Star count sent with the comment. It starts at 5, so a user who never touches the bar
     * submits five stars; onRatingChanged overwrites it.
     */
    private int numStart = 5;
    private ImageView mImg_order_details;
    private TextView mTv_curriculum_order;
    private TextView mTv_name_order;
    private TextView mTv_money_order;
    private TextView mTv_original_price_order;
    private EditText mEt_comment;
    private RecyclerView pic_rv;
    private ImageView mVideo_image;
    private ShopPicAdapter shopPicAdapter;
    /**
     * The same list instance is handed to ShopPicAdapter. It holds picker paths first, then
     * compressed file paths after compressImage, and those are what submitImage uploads.
     */
    private ArrayList<String> mImageList;
    private orderToPayBean.OrderDTOsBean mDatabean;
    private int mProductionCategory;
    private String mMemberToken;
    private Button mBtu_up;
    private ProgressDialog mProgressDialog;
    private orderToPayBean.OrderDTOsBean.ProductsBean mProductsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init() {
        // Pans the window rather than resizing it when the keyboard opens over the comment field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView must run first, because bindView and initEvent use the view fields it assigns.
        initView();
        bindView();
        initEvent();
    }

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
        // The dialog is non-cancelable, so the user cannot dismiss it while compression, upload or
        // the comment request is still running.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("图片上传中...");
            mProgressDialog.setCancelable(false);
        }
        initPicRv();
    }

    private void initPicRv() {
        mImageList = new ArrayList<>();
        pic_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shopPicAdapter = new ShopPicAdapter(this, mImageList);
        shopPicAdapter.doDefaultPic = false;
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                // The picker allows up to 4 images in a 3-column grid with camera capture.
                // checkedList preselects the current images, and the result arrives in
                // onActivityResult under request code 1322.
                Album.album(EvaluateAcitvity.this)
                        .title("选择图片")
                        .selectCount(4)
                        .columnCount(3)
                        .camera(true)
                        .checkedList(mImageList)
                        .start(1322);
            }
        });
        pic_rv.setAdapter(shopPicAdapter);
    }

    private void initEvent() {
        mEvaluate_rating_bar.setOnRatingChangeListener(this);
        mBtu_up.setOnClickListener(this);
    }

    private void bindView() {
        // Expects the launching intent to carry the order under "data" with at least one product.
        // Only the first product is shown and commented on.
        mDatabean = (orderToPayBean.OrderDTOsBean) getIntent().getSerializableExtra("data");
        mProductsBean = mDatabean.getProducts().get(0);
        mEvaluate_rating_bar.setNumStars(5);
        // width is nonzero here, so loadImageIn uses the 90dp size for both dimensions, giving a
        // 90dp by 90dp image.
        loadImageIn(this, mProductsBean.getVideoPictureUrl(), mImg_order_details, 100, 90);
        mTv_curriculum_order.setText(mProductsBean.getProductName());
        mTv_name_order.setText(mProductsBean.getDoctorName());
        mTv_money_order.setText("￥ " + mProductsBean.getPriceSpecial());
        mTv_original_price_order.setText("原价 ￥ " + String.valueOf(mProductsBean.getPrice()));
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中横线
        mTv_original_price_order.getPaint().setAntiAlias(true);//抗锯齿

    }


    /**
     * Launches for a result with request code 600. The bean travels as the "data" extra that
     * bindView reads back.
     */
    public static void startSelfActivity(Activity activity, orderToPayBean.OrderDTOsBean bean) {
        Intent intent = new Intent(activity, EvaluateAcitvity.class);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, 600);
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Any other rating is rounded to the nearest whole star, e.g. 3.5 gives 4 and 2.4 gives 2.
        if (rating == 0) {
            numStart = 0;
        } else {
            numStart = Math.round(rating);
        }
    }

    public static void loadImageIn(Context context, String url, ImageView view, int width, int drpHeight) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A width of 0 means full screen width. Any other width value is ignored and the dp height
        // is used for the width too, so both sides are dip2px(drpHeight).
        int screenW = width == 0 ? DensityUtils.getScreenW(context) : DensityUtils.dip2px(context, drpHeight);
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.text_radius_gray_bg)
                .override(screenW, DensityUtils.dip2px(context, drpHeight))
                .transform(new ImageRoundTransForm(context, 8)).into(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btu_up:
                showUpDialog();
                break;
        }

    }

    private void showUpDialog() {
        final CustomDialog normalDialog = new CustomDialog(EvaluateAcitvity.this);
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
                // The token is stored under the user's phone, which is itself stored under
                // "UserPhone". The stored value is Base64 and is decoded here. It is kept in a
                // field because submitComment may only run after the asynchronous upload finishes.
                String userPhone = SPUtils.getString("UserPhone", "UserPhone");
                mMemberToken = Base64Utils.decodeToString(SPUtils.getString(userPhone, "token"));
                // With no images, the comment is posted at once with the literal string "null" as
                // its image path. Otherwise compression, upload and submit run in sequence.
                if (mImageList.size() == 0) {
                    submitComment("null", mMemberToken);
                } else {
                    compressImage(mImageList);
                }
                normalDialog.dismiss();

            }
        });
        normalDialog.show();
    }

    /**
     * 压缩图片
     *
     */
    private void compressImage(final ArrayList<String> list) {
        // Compression runs on the io scheduler and results are delivered on the main thread. An
        // IOException is rethrown as a RuntimeException so that it reaches onError.
        Observable.just(list).subscribeOn(Schedulers.io())
                .map(new Func1<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> call(ArrayList<String> strings) {
                        List<File> files = new ArrayList<File>();
                        try {
                            files = Luban.with(EvaluateAcitvity.this).load(list).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                        return files;
                    }
                }).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<File>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                submitImage();
            }

            // Even if compression fails, upload still proceeds, using the original picker paths
            // still in mImageList.
            @Override
            public void onError(Throwable e) {
                submitImage();
            }

            @Override
            public void onNext(List<File> list) {
                // Replaces the picker paths with the compressed file paths, in the order Luban
                // returns them.
                mImageList.clear();
                for (int i = 0; i < list.size(); i++) {
                    mImageList.add(list.get(i).getAbsolutePath());
                }
            }
        });
    }

    private void submitImage() {
        // Builds one upload observable per path. concat subscribes to them one after another, so
        // uploads run sequentially and results arrive in list order.
        List<Observable<UploadImageBean>> observables = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            observables.add(ImageUploadUtils.imageUpload(this, mImageList.get(i)));
        }

        final List<UploadImageBean> list = new ArrayList<>();
        Observable.concat(observables).compose(this.<UploadImageBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadImageBean>() {
                    @Override
                    public void onCompleted() {
                        StringBuffer sf = new StringBuffer();
                        for (UploadImageBean uploadImageBean : list) {
                            String fullPath = uploadImageBean.getFullPath();
                            sf.append(fullPath + ",");
                        }
                        // Drops the trailing comma, e.g. uploads returning "a" and "b" give "a,b,"
                        // and then "a,b".
                        String substring = sf.toString().substring(0, sf.length() - 1);
                        submitComment(substring, mMemberToken);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any single upload failure abandons the whole submission; the comment is
                        // not posted, and dismissing the dialog lets the user try again.
                        mProgressDialog.dismiss();
                        Toast.makeText(EvaluateAcitvity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UploadImageBean o) {
                        list.add(o);
                    }
                });
    }


    private void submitComment(String fullPath, String token) {
        // The argument order follows the service method. Product id, store account, comment text,
        // numStart, product name, image paths and order id vary; the other arguments are
        // constants.
        Api.getShopServiceIml().GetInsertComment(token,
                mProductsBean.getProductId(),
                1,
                mDatabean.getStoreAccountNo(),
                "",
                mEt_comment.getText().toString(),
                0,
                0,
                numStart,
                mProductsBean.getProductName(),
                fullPath,
                mDatabean.getOrderId(),
                new Subscriber<NetBaseBean>() {
                    @Override
                    public void onCompleted() {
                        mProgressDialog.dismiss();
                        Toast.makeText(MyApplication.getContext(), "资料上传成功", Toast.LENGTH_SHORT).show();
                        // On success, returns to MyShoppingListActivity with Applyflag true.
                        // CLEAR_TOP removes activities above an existing instance of it, and this
                        // screen finishes.
                        Intent intent = new Intent(EvaluateAcitvity.this,MyShoppingListActivity .class);
                        intent.putExtra("Applyflag",true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        EvaluateAcitvity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        // Re-enables the submit button so the user can retry after a failed
                        // request.
                        mBtu_up.setEnabled(true);
                        Toast.makeText(EvaluateAcitvity.this, "资料上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NetBaseBean netBaseBean) {
                        // Logs the server message; the request's result is handled in onCompleted
                        // or onError.
                        Log.e("产品列表  ： ", netBaseBean.getMsg());
                        mProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked. When KeyBoardUtils judges the touch to be outside the
        // focused input, the keyboard is hidden. The event is still dispatched normally, so the
        // touched view gets its click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 点击空白区域 自动隐藏软键盘
            // 点击的是输入框区域，保留点击EditText的事件
            View view = getCurrentFocus();  //当前重点
            if (KeyBoardUtils.isShouldHideInput(view, ev)) {
                KeyBoardUtils.hideSoftInput(this, view.getWindowToken());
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
        switch (requestCode) {
            case 1322:
                if (resultCode == RESULT_OK) {
                    // Because the picker was given the previous selection, its result is the full
                    // new selection; it replaces the list and the adapter is refreshed.
                    mImageList.clear();
                    mImageList.addAll(Album.parseResult(data));
                    shopPicAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
