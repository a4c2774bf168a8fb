package com.example.meiyue.view.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.StoreActivityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.dialogg.BufferCircleDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.popuWindow.StoreActivityPopWindow;
import com.orhanobut.hawk.Hawk;

//商家活动设置
public class StoreActivityActivity extends BaseFrameActivity implements View.OnClickListener {
    public static final int MANJIAN = 1;
    public static final int ZHEKOU = 2;
    @BindView(R.id.rl_storeactivity_manjian)
    RelativeLayout rl_manjian;
    @BindView(R.id.img_storeactivity_manjian)
    ImageView img_manjian;
    @BindView(R.id.rl_storeactivity_zhekou)
    RelativeLayout rl_zhekou;
    @BindView(R.id.img_storeactivity_zhekou)
    ImageView img_zhekou;
    @BindView(R.id.tv_storeactivity_manjian)
    TextView tv_manjian;
    @BindView(R.id.tv_storeactivity_zhekou)
    TextView tv_zhekou;


    private StoreActivityPopWindow storeActivityPopWindow;
    @BindView(R.id.lin_storeactivity)
    LinearLayout linearLayout;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreActivityActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_storeactivity;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mTitle.setText("活动设置");
        storeActivityPopWindow = new StoreActivityPopWindow(this, linearLayout);
        mPd = new BufferCircleDialog(this);

        initActivityPopListener();

        getShopActivity();


    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.img_back, R.id.rl_storeactivity_manjian, R.id.rl_storeactivity_zhekou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_storeactivity_manjian:
                storeActivityPopWindow.show(MANJIAN);

                break;
            case R.id.rl_storeactivity_zhekou:
                storeActivityPopWindow.show(ZHEKOU);
                break;
        }
    }

    @Override
    public void bindDataToView(Object object) {

    }


    @Override
    public void bindMoreDataToView(Object object) {
        getShopEntityById();

    }

    BufferCircleDialog mPd;

    private void initActivityPopListener() {
        storeActivityPopWindow.setOnConfirmClickListener(new StoreActivityPopWindow.OnConfirmClickListener() {
            @Override
            public void onTypeMainjianClick(String mMaxNum, String mMinNum, String mStartTime, String mEndTime) {
                mPd.showDialog();
                int leaderId = (int) Hawk.get("leaderId");
                Api.getUserServiceIml().AddStoreActivity(MyApplication.Token, leaderId, MANJIAN
                        , "0.0",
                        mMaxNum,
                        mMinNum,
                        "0.0",
                        mStartTime + " 00:00:00",
                        mEndTime + " 00:00:00", StoreActivityActivity.this, new ProgressSubscriber<ResultV2Bean<Object>>(false, StoreActivityActivity.this, new SubscriberOnNextListener<ResultV2Bean<Object>>() {
                    @Override
                    public void onNext(ResultV2Bean<Object> bean) {
                        if (bean != null && bean.success) {
                            ToastUtils.s("提交成功");
                            getShopActivity();
                        } else {
                            ToastUtils.s("提交失败");
                        }
                        safeCancelPb(mPd);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.s("提交失败");
                        safeCancelPb(mPd);
                    }
                }));

            }

            @Override
            public void onTypeZhekouClick(String mDiscountNum, String mStartTime, String mEndTime) {

                int leaderId = (int) Hawk.get("leaderId");
                Api.getUserServiceIml().AddStoreActivity(MyApplication.Token, leaderId, ZHEKOU, mDiscountNum,
                        "0.0",
                        "0.0",
                        "0.0",
                        mStartTime + " 00:00:00",
                        mEndTime + " 00:00:00"
                        , StoreActivityActivity.this, new ProgressSubscriber<ResultV2Bean<Object>>(false, StoreActivityActivity.this, new SubscriberOnNextListener<ResultV2Bean<Object>>() {
                    @Override
                    public void onNext(ResultV2Bean<Object> bean) {
                        if (bean != null && bean.success) {
                            ToastUtils.s("提交成功");
                            getShopActivity();
                        } else {
                            ToastUtils.s("提交失败");
                        }
                        safeCancelPb(mPd);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.s("提交失败");
                        safeCancelPb(mPd);
                    }
                }));

            }
        });
    }

    private void getShopActivity() {
        mPd.showDialog();
        int leaderId = Hawk.get("leaderId", 0);

        Api.getUserServiceIml().GetShopActivitybyId(MyApplication.Token, leaderId, StoreActivityActivity.this, new ProgressSubscriber<StoreActivityBean>(false, StoreActivityActivity.this, new SubscriberOnNextListener<StoreActivityBean>() {
            @Override
            public void onNext(StoreActivityBean bean) {
                safeCancelPb(mPd);
                if (bean.success) {
                    if (bean.getResult() != null) {
                        //1 满减 2 折扣
                        if (bean.getResult().getType() == 1) {
                            img_manjian.setBackgroundResource(R.drawable.z_hook_icon);
                            img_zhekou.setBackgroundResource(R.drawable.a_hook_icon);
                            tv_manjian.setText("满减   满" + bean.getResult().getMaxNum() + "减" + bean.getResult().getMinNum());
                            tv_zhekou.setText("折扣");
                        } else if (bean.getResult().getType() == 2) {
                            img_manjian.setBackgroundResource(R.drawable.a_hook_icon);
                            img_zhekou.setBackgroundResource(R.drawable.z_hook_icon);
                            tv_manjian.setText("满减");
                            tv_zhekou.setText("折扣   享" + DecimaStringFormat.DecimaFirstFormat(bean.getResult().getDiscountNum()) + "折");
                        } else {
                            img_manjian.setBackgroundResource(R.drawable.a_hook_icon);
                            img_zhekou.setBackgroundResource(R.drawable.a_hook_icon);
                            tv_manjian.setText("满减");
                            tv_zhekou.setText("折扣");
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                safeCancelPb(mPd);
            }
        }));


    }

    private void safeCancelPb(BufferCircleDialog pd) {
        if (pd != null && pd.dialog.isShowing()) {
            pd.cancelDialog();
        }
    }


    private void getShopEntityById() {

    }
}
