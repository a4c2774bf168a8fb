/*
 * Shows the details of a single reservation and lets the user act on it. init looks up the views
 * and prepares the horizontal image list for the evaluation block. It then requests the
 * reservation whose id comes from the "id" extra, and bindView fills every view from the response.
 * The order state (0 to 3) and the boolean "flag" extra decide which rows and buttons are visible,
 * which contact number is shown and dialed, and when the evaluation block appears. Click listeners
 * are attached only after binding. Cancelling goes through a confirmation dialog and a network
 * call, and on success the activity returns RESULT_OK to its caller.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.OrderDetailsBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.OrderDetailEvaAdapterV2;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情
 *
 * @package com.example.meiyue.view.activity.OrderDetailsActivityV2.java
 */
public class OrderDetailsActivityV2 extends BaseActivity implements View.OnClickListener
{


    private ImageView mImg_order_details;
    private TextView mTv_curriculum_order;
    private TextView mTv_name_order;
    private TextView mTv_money_order;
    private TextView mTv_original_price_order;
    private RelativeLayout mRelat_place_order;
    private TextView mTv_place_order;
    private RelativeLayout mRelat_phone_order;
    private TextView mTv_phone_order;
    private TextView mTv_order_state;
    private TextView mTv_person_order;
    private TextView mTv_time_order;
    private TextView mTv_state_phone_order;
    private TextView mTv_order_time;
    private ImageView mImg_qr_code;
    private Button mBtu_refund_order;
    private TextView mTv_wenxintishi;
    private Button mBtu_order_evaluate;
    private TextView mTv_consumption_code;
    private Button mBtu_complete;
    private TextView mTv_name;
    private MaterialRatingBar mRating_bar;
    private TextView mComment_time;
    private TextView mProduct_name;
    private TextView mTv_content;
    private ImageView mIv_icon;
    private View mItem_layout_eva;
    /**
     * Holds the result of the most recent fetch and stays null until the first response arrives.
     * The click handlers read it, and they are attached in initEvent only after bindView has set
     * this field.
     */
    private OrderDetailsBeanV2.ResultBean mBean;
    private OrderDetailEvaAdapterV2 mOrderDetailEvaAdapterV2;
    /**
     * Reservation id taken from the "id" extra, defaulting to 0. The cancel request sends the same
     * value.
     */
    private int mId;
    /**
     * Button wired to the complete case in onClick. It is a different view from mBtu_complete,
     * which bindView only shows.
     */
    private View btu_complete_order;
    /**
     * Taken from the "businessEntityType" extra, defaulting to 0, and passed on unchanged when
     * opening the evaluation screen.
     */
    private int mBusinessEntityType;
    /**
     * Read from the "flag" extra in bindView. When true, the place row and the seller's number are
     * shown, and the evaluate and complete-order buttons are hidden.
     */
    private boolean mFlag;
    private double mLantude;
    private double mLongtitude;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_order_details;
    }



    @Override
    protected void init()
    {
         btu_complete_order = findViewById(R.id.btu_complete_order);

        mImg_order_details = (ImageView) findViewById(R.id.img_order_details);
        mTv_curriculum_order = (TextView) findViewById(R.id.tv_curriculum_order);
        mTv_name_order = (TextView) findViewById(R.id.tv_name_order);
        mTv_money_order = (TextView) findViewById(R.id.tv_money_order);
        mTv_original_price_order = (TextView) findViewById(R.id.tv_original_price_order);
        mRelat_place_order = (RelativeLayout) findViewById(R.id.relat_place_order);
        mTv_place_order = (TextView) findViewById(R.id.tv_place_order);
        mRelat_phone_order = (RelativeLayout) findViewById(R.id.relat_phone_order);
        mTv_phone_order = (TextView) findViewById(R.id.tv_phone_order);
        mTv_order_state = (TextView) findViewById(R.id.tv_order_state);
        mTv_person_order = (TextView) findViewById(R.id.tv_person_order);
        mTv_time_order = (TextView) findViewById(R.id.tv_time_order);
        mTv_state_phone_order = (TextView) findViewById(R.id.tv_state_phone_order);
        mTv_order_time = (TextView) findViewById(R.id.tv_order_time);
        mImg_qr_code = (ImageView) findViewById(R.id.img_qr_code);
        mBtu_refund_order = (Button) findViewById(R.id.btu_refund_order);
        mTv_wenxintishi = (TextView) findViewById(R.id.tv_wenxintishi);
        mBtu_order_evaluate = (Button) findViewById(R.id.btu_order_evaluate);
        mTv_consumption_code = (TextView) findViewById(R.id.tv_consumption_code);


        // The evaluation block starts hidden, and bindView shows it only for state 3.
        mItem_layout_eva = findViewById(R.id.item_layout_eva);
        mItem_layout_eva.setVisibility(View.GONE);


        mBtu_order_evaluate.setVisibility(View.GONE);

        // initViewEva creates mOrderDetailEvaAdapterV2. bindView later calls setDatas or clearData
        // on that adapter, so this call must come before the data is bound.
        initViewEva();

        mBusinessEntityType = getIntent().getIntExtra("businessEntityType", 0);
        initData();
        // The button gets the cancel label here and stays hidden until bindView finds state 0.
        mBtu_refund_order.setText("取消订单");

        mBtu_refund_order.setVisibility(View.GONE);

        mBtu_complete = (Button) findViewById(R.id.btu_complete);
    }

    private void initData()
    {
        // The id is re-read from the intent on every call, so a reload from onActivityResult
        // fetches the same reservation.
        mId = getIntent().getIntExtra("id", 0);
        Api.getShopServiceIml().GetReservationById(MyApplication.Token, mId, this, new ProgressSubscriber<OrderDetailsBeanV2>(this, new SubscriberOnNextListener<OrderDetailsBeanV2>()
        {
            @Override
            public void onNext(OrderDetailsBeanV2 orderDetailsBean)
            {
                // Every successful response rebinds all views from scratch. This is also how a
                // reload refreshes the screen.
                bindView(orderDetailsBean);
            }
        }));
    }

    private void bindView(OrderDetailsBeanV2 orderDetailsBean)
    {

        mFlag = getIntent().getBooleanExtra("flag", false);

        if (mFlag)
        {
            mRelat_place_order.setVisibility(View.VISIBLE);
        }
        else
        {
            mRelat_place_order.setVisibility(View.GONE);
        }

        mBean = orderDetailsBean.getResult();
        // The commodity picture is requested at 100 by 90 through QiNiuImageUtils.setUrl and
        // loaded at the same size.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(mBean.getCommodityPictureUrl(), 100, 90), mImg_order_details, 100, 90);
        mTv_curriculum_order.setText(mBean.getCommodityName());
         mTv_name_order.setText(mBean.getSellerName());

        // A discount price of exactly 0.0 means no discount, so the price text shows the original
        // price.
        if (mBean.getDiscountPrice() != 0.0)
        {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getDiscountPrice() ));
        }
        else
        {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getPrice()));
        }
        mTv_original_price_order.setText("￥ " + Utils.subZeroAndDot(mBean.getPrice()));


        // setFlags replaces all of the paint's flags, so anti-aliasing has to be enabled after it,
        // on the next line.
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mTv_original_price_order.getPaint().setAntiAlias(true);//抗锯齿



        // The struck-through original price shows only for a real markdown. With price 100 and
        // discount 80, the screen shows ￥ 80 and a struck ￥ 100. With a discount of 0 or 120, the
        // original price is hidden.
        if (mBean.getDiscountPrice() == 0.0 || mBean.getDiscountPrice() >= mBean.getPrice()){
            mTv_original_price_order.setVisibility(View.GONE);
        }else {
            mTv_original_price_order.setVisibility(View.VISIBLE);
        }

        mTv_place_order.setText(mBean.getFullAddress());
        // The phone row shows the seller's number when flag is set and the customer's number
        // otherwise. The same choice drives the dial intent in onClick.
        if (mFlag){
            mTv_phone_order.setText(mBean.getSellerContactNumber());
        }else {
            mTv_phone_order.setText(mBean.getCustomerContactNumber());
        }



        // Only states 0 to 3 have labels. Any other value leaves the state text unchanged.
        if (mBean.getState() == 0)
        {
            mTv_order_state.setText("待赴约");
        } else if (mBean.getState() == 1)
        {
            mTv_order_state.setText("已完成");
        } else if (mBean.getState() == 2)
        {
            mTv_order_state.setText("已取消");
        } else if (mBean.getState() == 3)
        {
            mTv_order_state.setText("已评价");
        }
        mTv_person_order.setText(mBean.getCustomerName());
        mTv_time_order.setText(mBean.getReservationTime());

        // This row always shows the customer's number, whatever the flag.
        mTv_state_phone_order.setText(mBean.getCustomerContactNumber());
        mTv_order_time.setText(mBean.getCreationTime());

        // The cancel button and the divider with id line appear only for state 0, the only state
        // in which cancelling is offered.
        if (mBean.getState() == 0)
        {
            mBtu_refund_order.setVisibility(View.VISIBLE);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else
        {
            mBtu_refund_order.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);


        }
        // The evaluate button is offered only for state 1.
        int state = mBean.getState();
        if (state == 1)
        {
            mBtu_order_evaluate.setVisibility(View.VISIBLE);
        } else
        {
            mBtu_order_evaluate.setVisibility(View.GONE);
        }

        if (mBean.getState() == 3)
        {
            mItem_layout_eva.setVisibility(View.VISIBLE);
        } else
        {
            mItem_layout_eva.setVisibility(View.GONE);

        }

        // With flag set, these lines override the state-based visibility above. The evaluate and
        // complete-order buttons and the divider are hidden even in state 0, while the cancel
        // button keeps its state 0 visibility. mBtu_complete is made visible for state 0 but is
        // never hidden here for other states.
        if (mFlag)
        {
            mBtu_order_evaluate.setVisibility(View.GONE);
            btu_complete_order.setVisibility(View.GONE);

            findViewById(R.id.line).setVisibility(View.GONE);
            if (mBean.getState() == 0)
            {
                mBtu_complete.setVisibility(View.VISIBLE);
            }
        }

        // Without an evaluation object, the evaluation views and the image adapter keep whatever
        // they held before.
        if (mBean.getEvaluationDto() != null)
        {
            ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(mBean.getEvaluationDto().getHeadImage(), 100, 100), mIv_icon);
            mTv_name.setText(mBean.getEvaluationDto().getName());
            // The progress is twice the star value, so 4 stars gives progress 8.
            mRating_bar.setProgress(mBean.getEvaluationDto().getStar() * 2);
            mComment_time.setText(mBean.getEvaluationDto().getOrderCreationTime());
            mProduct_name.setText(mBean.getEvaluationDto().getProductName());
            mTv_content.setText(mBean.getEvaluationDto().getContent());
            // Each non-empty URL becomes one ImageInfo, used as both the thumbnail and the large
            // image. Empty or null entries are skipped, so the list can end up shorter than the
            // array.
            if (mBean.getEvaluationDto().getImageUrlArray() != null && mBean.getEvaluationDto().getImageUrlArray().size() > 0)
            {  List<ImageInfo> imageInfo = new ArrayList<>();
                for (String imageUrl : mBean.getEvaluationDto().getImageUrlArray())
                {
                    if (!TextUtils.isEmpty(imageUrl))
                    {
                        ImageInfo imageinfo = new ImageInfo();
                        imageinfo.setThumbnailUrl(imageUrl);
                        imageinfo.setBigImageUrl(imageUrl);
                        imageInfo.add(imageinfo);

                    }
                }
                mOrderDetailEvaAdapterV2.setDatas(imageInfo);
            }else {
                // A null or empty array clears the adapter, so images from an earlier bind do not
                // linger.
                mOrderDetailEvaAdapterV2.clearData();
            }

        }
        // Tapping the picture opens the commodity's detail screen, the same as tapping the place
        // row.
        mImg_order_details.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SellerProductDetailFragmentContainerActivity.start(mContext, mBean.getCommodityId());
            }
        });

        if (mFlag){
            mBtu_order_evaluate.setVisibility(View.GONE);
        }

        // Listeners are attached only here, so the rows and buttons do nothing until the first
        // response arrives. On a reload, setOnClickListener replaces the previous listeners, so no
        // handler runs twice.
        initEvent();
    }

    private void initViewEva()
    {
        mIv_icon = (ImageView) findViewById(R.id.iv_icon);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mRating_bar = (MaterialRatingBar) findViewById(R.id.rating_bar);
        mComment_time = (TextView) findViewById(R.id.comment_time);
        mProduct_name = (TextView) findViewById(R.id.product_name);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        RecyclerView evaluationRecyclerView = (RecyclerView) findViewById(R.id.nv);
        // The evaluation images scroll horizontally. The adapter starts with an empty list until
        // bindView supplies data.
        evaluationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mOrderDetailEvaAdapterV2 = new OrderDetailEvaAdapterV2(this, new ArrayList<ImageInfo>());
        evaluationRecyclerView.setAdapter(mOrderDetailEvaAdapterV2);
    }

    private void initEvent()
    {
        mRelat_place_order.setOnClickListener(this);
        mRelat_phone_order.setOnClickListener(this);
        mBtu_refund_order.setOnClickListener(this);
        mBtu_order_evaluate.setOnClickListener(this);
        btu_complete_order.setOnClickListener(this);
    }

    /**
     * Starts the activity for a result with request code 400. A successful cancel reports
     * RESULT_OK back to the caller.
     */
    public static void startSelfActivity(Activity activity, int id,int Type,boolean flag)
    {
        Intent intent = new Intent(activity, OrderDetailsActivityV2.class);
        intent.putExtra("id", id);
        intent.putExtra("businessEntityType", Type);
        intent.putExtra("flag", flag);
        activity.startActivityForResult(intent,400);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btu_complete_order://完成预约

                clickCompleteOrder();

                break;


            case R.id.btu_order_evaluate://评价
                // Passes the whole bound bean and the entity type to the evaluation screen.
                OrderEvalutaAcitivytV2.startSelfActivity(this, mBean,mBusinessEntityType);
                break;
            case R.id.btu_refund_order://取消约单
                // The dialog is shown first, and its buttons, title and hint are configured on the
                // visible instance. The left button only dismisses it.
                final ReapplyDialog normalDialog = new ReapplyDialog(this);
                normalDialog.show();
                normalDialog.setLeftButton("取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        normalDialog.dismiss();
                    }
                });

                normalDialog.setRightButton("确认", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The cancel request is started before the dialog is dismissed. Its
                        // outcome arrives later through the subscriber.
                        requestNetMessage();
                        normalDialog.dismiss();
                    }
                });
                normalDialog.setTitle("温馨提示");
                normalDialog.setHintText("您是否确认取消此订单");
                break;
            case R.id.relat_phone_order://跳转到拨号
                Intent intent;
                if (mFlag) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getSellerContactNumber()));
                }else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getCustomerContactNumber()));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.relat_place_order:
                // Opens the same commodity detail screen as the picture click, using the bound
                // commodity id.
                SellerProductDetailFragmentContainerActivity.start(mContext, mBean.getCommodityId());
                break;

        }
    }


    private void clickCompleteOrder(){
    }
    //request请求success后关闭该界面，并把结果传回前一页
    private void requestNetMessage()
    {
        // Cancels the reservation with the stored mId and the application token.
        Api.getShopServiceIml().CancelReservationcommodity(MyApplication.Token, mId, this,
                new ProgressSubscriber<NetBaseBeanV2>(false, this, new SubscriberOnNextListener<NetBaseBeanV2>()
                {
                    @Override
                    public void onNext(NetBaseBeanV2 netBaseBean)
                    {
                        if (netBaseBean.isSuccess())
                        {
                            // The caller sees RESULT_OK for its request code and can refresh its
                            // list. On failure the screen stays open and shows a retry toast.
                            setResult(RESULT_OK);
                            finish();
                        }
                        else
                        {
                            ToastUtils.l(OrderDetailsActivityV2.this, "取消订单失败，请重试");
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 600 triggers a reload. initData fetches the
        // reservation again, and bindView rebinds every view.
        if (resultCode== RESULT_OK && requestCode ==600){
            initData();
        }
    }
}
