package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.NewVideoListBean;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail of a video course: cover, name, price, counts and description. The list item is shown at
 * once when the starter passes it; the current state of the course (price, purchase state) is
 * then read by its product id from Product/ProductDetailGet, whose ViewModel is the course. On
 * leaving, the list position comes back as the result so the list can refresh that row.
 */
public class VideoDetailActivity extends BaseFrameActivity<Object> {

    private static final String KEY_BEAN = "bean";
    private static final String KEY_PRODUCT_BASE_ID = "productBaseId";
    public static final String KEY_POSITION = "position";

    private ImageView imgCover;
    private TextView tvName, tvPrice, tvCount, tvDescription;
    private int mProductBaseId;
    private int mPosition;

    /**
     * @param bean          the course from the list, or null to load it by productBaseId only
     * @param productBaseId the course's product id
     * @param position      its position in the starter's list, -1 when not from a list
     */
    public static void startSelfActivity(Activity activity, NewVideoListBean.LstProductCourseBean bean,
                                         int productBaseId, int position) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        if (bean != null) {
            intent.putExtra(KEY_BEAN, bean);
        }
        intent.putExtra(KEY_PRODUCT_BASE_ID, productBaseId);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (parent_head != null) {
            parent_head.CenterText.setText("视频详情");
        }
        imgCover = findViewById(R.id.img_cover);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvCount = findViewById(R.id.tv_count);
        tvDescription = findViewById(R.id.tv_description);

        mProductBaseId = getIntent().getIntExtra(KEY_PRODUCT_BASE_ID, 0);
        mPosition = getIntent().getIntExtra(KEY_POSITION, -1);
        Serializable extra = getIntent().getSerializableExtra(KEY_BEAN);
        if (extra instanceof NewVideoListBean.LstProductCourseBean) {
            showCourse((NewVideoListBean.LstProductCourseBean) extra);
        }
        loadCourse();
    }

    private void showCourse(NewVideoListBean.LstProductCourseBean course) {
        tvName.setText(course.getProductName());
        if (course.getIsPurchased() == 1) {
            tvPrice.setText("已购买");
        } else if (course.getPriceSpecial() == 0) {
            tvPrice.setText("免费");
        } else {
            tvPrice.setText("￥" + DecimaStringFormat.DecimaTFormat(course.getPriceSpecial()));
        }
        tvCount.setText(course.getViewCount() + "次观看  " + course.getPurchasedCount() + "人已购");
        tvDescription.setText(course.getDescription());
        if (!TextUtils.isEmpty(course.getVideoPictureUrl())) {
            ImageLoader.loadImage(this, course.getVideoPictureUrl(), imgCover);
        }
    }

    private void loadCourse() {
        if (mProductBaseId == 0) {
            return;
        }
        // The legacy product API takes the member token stored Base64-encoded under the saved
        // phone number.
        String memberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        UserServiceIml.getInstance().create().apiInterface.ProductDetailGet(memberToken, mProductBaseId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NetBean>bindToLifecycle())
                .subscribe(new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean bean) {
                        if (bean == null || !bean.isResult() || TextUtils.isEmpty(bean.getViewModel())) {
                            return;
                        }
                        try {
                            NewVideoListBean.LstProductCourseBean course =
                                    new Gson().fromJson(bean.getViewModel(), NewVideoListBean.LstProductCourseBean.class);
                            if (course != null) {
                                showCourse(course);
                            }
                        } catch (JsonSyntaxException e) {
                            // An answer that is not a course leaves the page as shown.
                        }
                    }
                }));
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra(KEY_POSITION, mPosition);
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
