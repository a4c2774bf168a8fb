/*
 * Shows one order's details from an order bean passed in the launch intent, using only the order's
 * first product for the picture, names, prices, place, phone and booking fields. It shows the
 * order barcode as text and as a QR image. The order status, refund ratio and comment flag decide
 * which of the refund, evaluate and QR controls appear. Taps on the place, phone, refund and
 * evaluate controls open a map, the dialer, or the refund and evaluation screens with values from
 * the same bean. init must find every view before bindView and initEvent use them.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.orderToPayBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageRoundTransForm;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.modle.utils.UsuallyPermissionsUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.base.BaseActivity;

/***
 * @Action订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * The order read from the "data" extra; the display code and the click handlers read from it
     * and from mProductsBean.
     */
    private orderToPayBean.OrderDTOsBean mDatabean;

    private orderToPayBean.OrderDTOsBean.ProductsBean mProductsBean;
    /**
     * Parsed from the product's coordinate strings each time the place row is tapped.
     */
    private double mLantude;
    private double mLongtitude;
    private TextView mTv_consumption_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init() {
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
        // Runs after all the lookups, because bindView writes to the view fields.
        bindView();

        initEvent();
    }


    private void bindView() {
        // Expects the bean that startSelfActivity put under "data". The order must hold at least
        // one product, or get(0) throws.
        mDatabean = ((orderToPayBean.OrderDTOsBean) getIntent().getSerializableExtra("data"));
        //只取第一个商品
        mProductsBean = mDatabean.getProducts().get(0);

        // Loads the product picture with rounded corners, passing 100 and 90 to the loader.
        ImageLoader.loadRoundImage(mContext, mProductsBean.getVideoPictureUrl(), mImg_order_details, 100, 90);
        //项目名称
        mTv_curriculum_order.setText(mProductsBean.getProductName());
        //医师姓名
        mTv_name_order.setText(mProductsBean.getDoctorName());
        //项目价格
        mTv_money_order.setText("￥ " + mProductsBean.getPriceSpecial());
        //原价
        mTv_original_price_order.setText("原价 ￥ " + String.valueOf(mProductsBean.getPrice()));
        // setFlags replaces the paint's other flags, so anti-aliasing is turned back on in the
        // next step.
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        mTv_original_price_order.getPaint().setAntiAlias(true);
        // 治疗地点
        mTv_place_order.setText(mProductsBean.getAddress());
        //展示联系电话
        mTv_phone_order.setText(mProductsBean.getStorePhone());
        //订单状态
        mTv_order_state.setText(mDatabean.getStatusDescription());
        //预约人
        mTv_person_order.setText(mProductsBean.getContactName());
        //预约时间,只需要展示预约时间，不需要时分秒
        mTv_time_order.setText(mProductsBean.getDateStart().split(" ")[0].toString());
        //预约人电话
        mTv_state_phone_order.setText(mProductsBean.getContactPhone());
        //订单时间
        mTv_order_time.setText(mDatabean.getCreateDate());

        // Shows the barcode as text; the same string is encoded into the QR image below.
        mTv_consumption_code.setText("消费码：" + mDatabean.getOrderBarcode());
        //服务码
        Bitmap bitmap = QRCodeUtil.createImage(mDatabean.getOrderBarcode(),
                DensityUtils.dip2px(this, 250), DensityUtils.dip2px(this, 250),
                Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code), 1, 1, 1, 1));
        // The QR image is 250 dp square, converted to pixels. The last argument passed is a 1×1
        // pixel bitmap cut at (1,1) from the drawable.
        mImg_qr_code.setImageBitmap(bitmap);

    /*
     以下需要根据订单的状态判断显示哪些控件
    1.退款比例为0或状态不为1的时候隐藏退款
    2.如果状态为2显示评论按钮(未评论时)
    */


        if (mProductsBean.getRefundRatio() == 0 || mDatabean.getStatus() != 1) {
            //隐藏退款
            mBtu_refund_order.setVisibility(View.GONE);
        } else {
            // Refund shows only when the ratio is non-zero and the status is 1; for example,
            // status 1 with ratio 0 hides it.
            mBtu_refund_order.setVisibility(View.VISIBLE);
        }

        // Status 2 hides the code, QR and tip, and shows evaluate only when the order has no
        // comment. Any other status shows the code area and hides evaluate.
        if (mDatabean.getStatus() == 2) {

            mImg_qr_code.setVisibility(View.GONE);
            mTv_wenxintishi.setVisibility(View.GONE);
            mTv_consumption_code.setVisibility(View.GONE);
            if (mDatabean.getHasComment()) {
                mBtu_order_evaluate.setVisibility(View.GONE);
            } else {
                mBtu_order_evaluate.setVisibility(View.VISIBLE);
            }
        } else {
            mTv_consumption_code.setVisibility(View.VISIBLE);
            mImg_qr_code.setVisibility(View.VISIBLE);
            mTv_wenxintishi.setVisibility(View.VISIBLE);
            mBtu_order_evaluate.setVisibility(View.GONE);
        }
    }

    /**
     * Loads url into the view with a corner radius of 8 and a height of height dp. isWidth 0 uses
     * the full screen width; any other value makes the width equal to the height in pixels. An
     * empty url returns before the view is touched.
     */
    public static void loadImageIn(Context context, String url, ImageView mImg_order_details, int isWidth, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int width = 0;
        if (isWidth == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, height);
        }
        // The placeholder shows while the image loads, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.text_radius_gray_bg)
                .override(width, DensityUtils.dip2px(context, height))
                .transform(new ImageRoundTransForm(context, 8))
                .into(mImg_order_details);
    }


    private void initEvent() {
        // The place row, the phone row and the refund and evaluate buttons all share onClick.
        mRelat_place_order.setOnClickListener(this);
        mRelat_phone_order.setOnClickListener(this);
        mBtu_refund_order.setOnClickListener(this);
        mBtu_order_evaluate.setOnClickListener(this);

    }
    // 启动订单详情页
    public static void startSelfActivity(Activity activity, orderToPayBean.OrderDTOsBean databean) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("data", databean);
        // The caller receives request code 400 in its own onActivityResult when this screen
        // returns.
        activity.startActivityForResult(intent, 400);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relat_place_order:
                //地址
                String lantude = mProductsBean.getLatitude();
                String longtitdue = mProductsBean.getLongitude();
                // Double.valueOf throws on null or non-numeric coordinate strings.
                mLantude = Double.valueOf(lantude);
                mLongtitude = Double.valueOf(longtitdue);
                // The location is sent as "longitude,latitude"; for example, longitude 120.5 and
                // latitude 30.2 give "120.5,30.2".
                UsuallyPermissionsUtils.toMap(OrderDetailsActivity.this,
                        new StoreMapActivity.StoreAddressBean(
                                mDatabean.getStoreName(),
                                mProductsBean.getAddress(),
                                mProductsBean.getStorePhone(),
                                mLongtitude + "," + mLantude));
                break;
            case R.id.relat_phone_order:
                // The dial action opens the dialer with the store number filled in and does not
                // place the call.
                Intent intent1 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mProductsBean.getStorePhone()));
                // The new-task flag starts the dialer outside this activity's task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;

            case R.id.btu_order_evaluate:
                // The evaluation screen receives the whole order.
                EvaluateAcitvity.startSelfActivity(this, mDatabean);

                break;
            case R.id.btu_refund_order:
                // The refund screen gets the first product's picture, name and doctor, plus the
                // order's refund amount and order number.
                ApplyRefundActivity.startSelfActivity(this,
                        mProductsBean.getVideoPictureUrl(),
                        mProductsBean.getProductName(),
                        mProductsBean.getDoctorName(),
                        mDatabean.getRefundAmount(),
                        mDatabean.getOrderNo());
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result with a "result" string overwrites the order time, whatever the request
        // code; data must carry extras.
        if (resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            String result = b.getString("result");
            mTv_order_time.setText(result);
        }

    }
}
