/*
 * Shows a booked service's picture, service name, technician name and price, and collects a star
 * rating, a text comment and up to four pictures as an evaluation. The booking arrives either as a
 * serialized bean in the "data" extra or as an "id" extra; with only an id, the detail is fetched
 * and bindView runs again once it returns. Confirming the submit dialog first uploads any picked
 * pictures through ImageUpdateHepler and joins the returned hashes. It then posts the evaluation
 * with the "businessEntityType" extra, the id, the text and numStart. A successful post sets
 * RESULT_OK and finishes.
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
import com.example.meiyue.modle.net.bean.ArisanReservationBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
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

public class ArisanDetailEvaluteV2Activity extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener,View.OnClickListener {



    private TextView mTv_curriculum_order;
    private TextView mTv_name_order;
    private TextView mTv_money_order;
    private TextView mTv_original_price_order;
    private ImageView mImg_order_details;
    /**
     * Sole click target handled in onClick, which opens the confirm dialog.
     */
    private Button mBtu_up;//提交按钮
    /**
     * Null until it is read from the "data" extra or filled by requestOrderDetail; bindView uses
     * null to choose which path to take.
     */
    private ArisanReservationBean.ResultBean mBean;
    /**
     * Id sent as the evaluation target. It comes from the bean when there is one, otherwise from
     * the "id" extra, which defaults to 0.
     */
    private int mId;
    /**
     * Created fresh for each picture upload and cancelable. It is closed on every end path
     * alongside mProgressDialog.
     */
    private ProgressDialog mPd;
    /**
     * Shown from the moment the user confirms until the post ends or fails. Every exit path
     * dismisses it so the screen is not left blocked.
     */
    private ProgressDialog mProgressDialog;
    private int mProductionCategory;
    private ImageView mVideo_image;
    private EditText mEt_comment;
    private RecyclerView pic_rv;
    private ShopPicAdapter shopPicAdapter;
    /**
     * The same list is handed to the adapter and to the picker as its checked list.
     * onActivityResult refills it in place and submit reads it to decide whether to upload.
     */
    private ArrayList<String> mImageList;
    private MaterialRatingBar mEvaluate_rating_bar;
    /**
     * Star count sent with the evaluation. It starts at 5, so a rating bar the user never touches
     * submits five stars.
     */
    private int numStart=5;//星级

    @Override
    protected void init() {
        // Panning the window keeps the comment box visible above the soft keyboard without
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        mBean = (ArisanReservationBean.ResultBean) getIntent().getSerializableExtra("data");
        // Must run after initView because it writes into the views looked up there.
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
        // Built only once and made non-cancelable so a back press cannot hide it while an upload
        // or post is still running.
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
        shopPicAdapter = new ShopPicAdapter(ArisanDetailEvaluteV2Activity.this, mImageList);
        shopPicAdapter.doDefaultPic = false;
        shopPicAdapter.setOnAddPicListener(new Runnable() {
            @Override
            public void run() {
                // Opens the picker for at most four pictures, with the current selection
                // pre-checked. Request code 1322 is the one onActivityResult matches.
                Album.album(ArisanDetailEvaluteV2Activity.this)
                        .title("选择图片").selectCount(4).columnCount(3)
                        .camera(true).checkedList(mImageList).start(1322);
            }
                });
        pic_rv.setAdapter(shopPicAdapter);
    }

    private void initEvent() {
        mEvaluate_rating_bar.setOnRatingChangeListener(this);
        mBtu_up.setOnClickListener(this);
    }

    private void bindView() {
        // With no bean, the id extra is used to fetch the detail, and this method returns early.
        // The fetch calls bindView again only with a non-null bean, so it does not loop.
        if(mBean==null){
            mId = getIntent().getIntExtra("id",0);
            requestOrderDetail();
            return;
        }
        this.mEvaluate_rating_bar.setNumStars(5);
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(mBean.getImage(), 100, 90),
                mImg_order_details,100,90);
        mTv_curriculum_order.setText(mBean.getServiceName());
        mTv_name_order.setText(mBean.getTechName());
        // A discount price of 0 shows the original price.
        if(mBean.getDiscountPrice()!=0.0){
            mTv_money_order.setText("￥ "+Utils.subZeroAndDot(mBean.getDiscountPrice()));
        }else{
            mTv_money_order.setText("￥ "+Utils.subZeroAndDot(mBean.getPrice()));
        }
        mTv_original_price_order.setText("原价 ￥ "+ Utils.subZeroAndDot(mBean.getPrice()));
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mTv_original_price_order.getPaint().setAntiAlias(true);//抗锯齿
        // Shows the struck-through original price only for a real discount. For example, price 100
        // with discount 80 shows "￥ 80" above a struck "原价 ￥ 100". A discount of 0 or 120 shows
        // the price alone.
        if(mBean.getDiscountPrice()==0.0 || mBean.getDiscountPrice()>=mBean.getPrice()){
            mTv_original_price_order.setVisibility(View.GONE);
        }else {
            mTv_original_price_order.setVisibility(View.VISIBLE);
        }
        // Overwrites any id taken from the extra with the bean's own id, which is used for the
        // post.
        mId = mBean.getId();
    }

    /**
     * 网络请求-订单详情
     */
    private void requestOrderDetail() {
        Api.getShopServiceIml().GetReservationDetilById(MyApplication.Token, mId,
                this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<ArisanReservationBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ArisanReservationBean o) {
                        mBean = o.getResult();
                        // A response without a result leaves the views unfilled and mId as read
                        // from the extra.
                        if (mBean == null) {
                            return;
                        }
                        bindView();
                    }
                }));
    }


    /**
     * 跳转本页面传递数据需要的
     */
    public static void startSelfActivity(Activity activity, ArisanReservationBean.ResultBean bean, int productionCategory) {
        // Opened for a result with request code 600, so the caller receives RESULT_OK after a
        // successful post.
        Intent i = new Intent(activity, ArisanDetailEvaluteV2Activity.class);
        i.putExtra("data", bean);
        i.putExtra("businessEntityType", productionCategory);
        activity.startActivityForResult(i, 600);
    }

    /**
     * 型号跳转本页面传递数据需要的
     */
    public static void startSelfActivity(Context context, int productionCategory, int id) {
        // Unlike the overload above, this uses plain startActivity, so no result reaches the
        // caller. Only the id is passed, which makes bindView fetch the detail.
        Intent i = new Intent(context, ArisanDetailEvaluteV2Activity.class);
        i.putExtra("id", id);
        i.putExtra("businessEntityType", productionCategory);
        context.startActivity(i);
    }

    /**
     * 星级评价
     */

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Zero stays zero; any other value is rounded to the nearest whole star, so 3.5 becomes 4
        // and 2.4 becomes 2.
        if(rating==0){
            numStart=0;
        }else {
            numStart=Math.round(rating);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * 加载视频图片
     */
    public  static void loadImageIn(Context context, String url, ImageView view,int Image_Height, int Image_Width) {
        // An empty or null url returns without touching the view.
        if(TextUtils.isEmpty(url)){
            return;
        }
        int errorId = R.drawable.text_radius_gray_bg;
        int width=0;
        int height=0;
        // A height of 0 means full screen width, with a height equal to Image_Width in dp. For
        // example, (0, 120) gives screen width by 120dp. Otherwise the size is Image_Width by
        // Image_Height, each converted from dp.
        if(Image_Height==0){
            width = DensityUtils.getScreenW(context);
        }else {
            width = DensityUtils.dip2px(context, Image_Width);
        }
        height= DensityUtils.dip2px(context, Image_Height==0 ? Image_Width : Image_Height);
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(errorId)
                .override(width,height)//可以设置宽和高，大小。。。。
                .transform(new ImageRoundTransForm(context,8))//设置图片圆角角度
                .into(view);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btu_up://提交评价
            showUpDialog();
            break;
        }
    }


    /**
     * 弹窗
     */
    private void showUpDialog() {
        final CustomDialog normalDialog = new CustomDialog(this);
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
                // The blocking dialog is shown before any work starts. With no pictures the
                // comment is posted straight away with null hashes; otherwise the pictures are
                // uploaded first.
                mProgressDialog.show();
                normalDialog.dismiss();
                //判空处理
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
     * 七牛
     * @param imageList
     */
    private void compressImage(ArrayList<String> imageList) {
        // Uploads mImageList through the helper. The success or failure listener carries the flow
        // on to submitComment or back to the idle screen.
        ImageUpdateHepler imageUpdateHepler = new ImageUpdateHepler();
        mPd=new ProgressDialog(this);
        mPd.setMessage("上传图片中...");
        mPd.setCancelable(true);
        mPd.show();
        imageUpdateHepler.setSuccessListener(new ImageUpdateHepler.UpdateImageSuccessListener() {
            @Override
            public void success(List<QiNiuBean> images) {

                if(images!=null&&images.size()>0){
                    // Joins the hashes with commas, drops the trailing comma and strips every
                    // occurrence of AppConfig.QINIU_HOST. For example, hashes "a" and "b" become
                    // "a,b," and then "a,b".
                    String imageHashs = "";
                    for(int i = 0 ; i < images.size();i++){
                        imageHashs=imageHashs+(images.get(i).getHash())+",";
                    }
                    String string = imageHashs.substring(0,imageHashs.length()-1);
                    string=string.replaceAll(AppConfig.QINIU_HOST,"");
                    submitComment(string);
                }else {
                    ToastUtils.s("图片上传失败");
                    mProgressDialog.dismiss();
                    if(mPd!=null&&mPd.isShowing()){
                        mPd.cancel();
                    }
                    return;
                }}
        });
        imageUpdateHepler.setFailureListener(new ImageUpdateHepler.UpdateImageFailListener() {
            @Override
            public void failure() {
                // Closes both dialogs so the user can try again from the same screen.
                mPd.dismiss();
                mProgressDialog.dismiss();
                ToastUtils.l(ArisanDetailEvaluteV2Activity.this, "图片上传失败");
            }
        });
        imageUpdateHepler.updateQiNiuImage(this, mImageList);
    }


    /**
     * 提交评论
     */
    private void submitComment(String imageHashs) {
        // Needs either text or uploaded pictures; a star rating alone is refused with a toast.
        if(TextUtils.isEmpty(mEt_comment.getText().toString())&&TextUtils.isEmpty(imageHashs)){
            mProgressDialog.dismiss();
            ToastUtils.l(ArisanDetailEvaluteV2Activity.this,"请填写资料");
            return;
        }

        // The entity type falls back to 0 when the extra is missing. The id is sent as a string,
        // and imageHashs is null when no pictures were picked.
        Api.getShopServiceIml().PostEvaluation(MyApplication.Token,getIntent().getIntExtra("businessEntityType",0),
                mId + "",
                mEt_comment.getText().toString(),
                imageHashs,
                numStart,
                this,new ProgressSubscriber<NetBaseBeanV2>(false, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 o) {
                        // Both dialogs close before the result is checked. A failed post only
                        // shows a toast and leaves the page open with its input intact.
                        mProgressDialog.dismiss();
                        if(mPd!=null&&mPd.isShowing()){
                            mPd.cancel();
                        }
                        if (o.isSuccess()) {
                            //更改成功状态返回
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.l(ArisanDetailEvaluteV2Activity.this, "上传失败");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // After the base subscriber's own error handling, the dialogs are closed
                        // so the screen is usable again.
                        super.onError(e);
                        mProgressDialog.dismiss();
                        if(mPd!=null&&mPd.isShowing()){
                            mPd.cancel();
                        }
                    }
                }));
            }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused edit box, the keyboard is hidden. The event is
        // still passed to super, so the touched view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {//点击editText控件外部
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
        // Replaces the whole selection with the picker's result. The picker was given the current
        // list as pre-checked, so the result is the full new set.
        if (requestCode == 1322 && resultCode == RESULT_OK) {//选择图片
            mImageList.clear();
            mImageList.addAll(Album.parseResult(data));
            shopPicAdapter.notifyDataSetChanged();
        }
    }
}
