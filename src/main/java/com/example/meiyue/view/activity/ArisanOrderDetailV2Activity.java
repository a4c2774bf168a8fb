/*
 * Shows one reservation order fetched by id from the shop service, and lets the viewer cancel it,
 * finish it by scanning or typing a code, rate it, dial the other party or open the product page.
 * init binds the views, reads the id, flag and businessEntityType extras, and triggers a
 * pull-to-refresh whose listener calls initData. The response goes to bindView, which stores the
 * result in mBean and sets labels, prices and buttons by its state and by mFlag. mFlag picks the
 * viewer's side: true shows the technician's name and phone and files a refund, false shows the
 * customer's and cancels as the merchant. Click handlers read mBean and are registered only at the
 * end of bindView.
 */
package com.example.meiyue.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.ArisanReservationBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.ResultClearingBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.QRCodeUtil;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.OrderDetailEvaAdapterV2;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.dialogg.ScanDialog;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.zxing.android.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class ArisanOrderDetailV2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the camera scan started by completeMethod; onActivityResult checks it
     * against both RESULT_OK and CaptureActivity.RESULT_MANUAL_INPUT.
     */
    private static final int REQUEST_CODE_SCAN = 15;
    private RelativeLayout mRelat_place_order;

    private Button btu_complete_order;
    private RelativeLayout mRelat_phone_order;
    private ImageView mImg_order_details;
    private TextView mTv_curriculum_order;
    private TextView mTv_name_order;
    private TextView mTv_shop_name;
    private TextView mTv_tutor_order;
    private TextView mTv_money_order;
    private TextView mTv_original_price_order;
    private TextView mTv_place_order;
    private TextView mTv_phone_order;
    private TextView mTv_order_state;
    private TextView mTv_person_order;
    private TextView mTv_time_order;
    private TextView mTv_state_phone_order;
    private TextView mTv_order_time;
    private ImageView mImg_qr_code;
    private Button mBtu_refund_order;
    private TextView mTv_wenxintishi;
    private OrderDetailEvaAdapterV2 mOrderDetailEvaAdapterV2;
    private ImageView mIv_icon;
    private TextView mTv_name;
    private MaterialRatingBar mRating_bar;
    private TextView mComment_time;
    private TextView mProduct_name;
    private TextView mTv_content;

    /**
     * From the "flag" extra, false when absent; true shows the technician side, false the merchant
     * side, in bindView, onClick and requestNetMessage.
     */
    private boolean mFlag;

    /**
     * Reservation id from the "id" extra, 0 when absent; sent by the detail fetch, the refund
     * request and the merchant cancel.
     */
    private int mId;
    /**
     * Set in bindView; used as the shown consumption code and as the QR content for state 0.
     */
    private String mOrderNumber;

    /**
     * Read from the extras in init and passed on to the evaluation screen.
     */
    private int mBusinessEntityType;

    /**
     * Together id copied from the result in bindView, not to be confused with mId; a positive
     * value with state 5 opens the share page.
     */
    private int mID;
    private String mImage;
    private String mServerName;
    private String mTechNeam;
    /**
     * Latest fetched result; it stays null until the first successful response, and every click
     * handler dereferences it.
     */
    private ArisanReservationBean.ResultBean mBean;
    private TextView mTv_consumption_code;
    private View mItem_layout_eva;
    private Button mBtu_order_evaluate;
    private SmartRefreshLayout sv;
    private View mProduct;
    private double mLantude;
    private double mLongtitude;
    private TextView mTv_collage;
    private Button mBtu_complete;

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_order_details;
    }


    @Override
    protected void init() {
        sv = (SmartRefreshLayout) findViewById(R.id.sv);
        // Only pull-to-refresh is used; load-more stays off because the page shows a single order.
        sv.setEnableLoadmore(false);

        mProduct = findViewById(R.id.product);
        btu_complete_order = (Button) findViewById(R.id.btu_complete_order);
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

        mTv_collage = (TextView) findViewById(R.id.tv_collage);
        mItem_layout_eva = findViewById(R.id.item_layout_eva);
        // The review block and evaluate button start hidden; bindView decides their visibility
        // from the order state.
        mItem_layout_eva.setVisibility(View.GONE);
        mBtu_order_evaluate.setVisibility(View.GONE);
        // Must run before any bindView, which writes into these review views and their adapter.
        initViewEva();

        // Extras are read once here; missing keys fall back to 0 and false.
        mBusinessEntityType = getIntent().getIntExtra("businessEntityType", 0);
        mFlag = getIntent().getBooleanExtra("flag", false);
        mId = getIntent().getIntExtra("id", 0);
        // The refund button is reused as the cancel button and stays hidden until bindView sees
        // state 0 or 5.
        mBtu_refund_order.setText("取消订单");
        mBtu_refund_order.setVisibility(View.GONE);

        mTv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        mBtu_complete = (Button) findViewById(R.id.btu_complete);


        mTv_tutor_order = (TextView) findViewById(R.id.tv_tutor_order);

        // Each pull, including the automatic one below, fetches the order again.
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Posting defers autoRefresh until after init returns; the refresh it starts fires the
        // listener above, which makes the first initData call.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.autoRefresh();
            }
        });

    }


    /**
     * Fetches the reservation by mId with the current token. Both callbacks finish the refresh so
     * the spinner also stops on error; only a successful response reaches bindView.
     */
    private void initData() {


        Api.getShopServiceIml().GetReservationDetilById(MyApplication.Token, mId, this, new
                ProgressSubscriber<>(false, null, new SubscriberOnNextListener<ArisanReservationBean>() {

                    @Override
                    public void onError(Throwable error) {
                        // Default error handling from the subscriber runs first, then the refresh
                        // animation is ended.
                        super.onError(error);
                        closeRefresh();
                    }

                    @Override
                    public void onNext(ArisanReservationBean response) {
                        closeRefresh();
                        bindView(response);
                    }


                }));

    }

    /**
     * Finishes only a refresh that is running; with no refresh in progress, or no layout, it does
     * nothing.
     */
    private void closeRefresh() {
        if (sv != null) {
            if (sv.isRefreshing()) {
                sv.finishRefresh();
            }
        }
    }

    /**
     * Copies the fetched result into mBean and fills the page. It runs again on each successful
     * refresh, overwriting texts and visibilities, and ends by registering the click listeners.
     */
    private void bindView(ArisanReservationBean bean) {

        mBean = bean.getResult();

        // Technician side shows the shop address row and the technician name; the merchant side
        // hides that row and relabels the name field as the customer.
        if (mFlag) {
            mRelat_place_order.setVisibility(View.VISIBLE);
            mTv_name_order.setText(mBean.getTechName());

        } else {
            mRelat_place_order.setVisibility(View.GONE);
            mTv_tutor_order.setText("客户: ");
            mTv_name_order.setText(mBean.getUserName());

        }

        //分享套餐判断
        mID = mBean.getTogetherId();
        // State 5 with a positive together id opens the share page straight away, so each
        // successful fetch in that state opens it again.
        if (mBean.getState() == 5 && mID > 0) {

            showReturnPaymentActivity.startSelfActivity(this, AppConfig.URL_ORDER_SHARE + mID, mBean.getServiceName(), mBean.getImage(), mBean.getTechName());

        }

        mImage = mBean.getImage();
        mServerName = mBean.getServiceName();
        mTechNeam = mBean.getTechName();

        // The group label appears for any nonzero together id, while the group price below needs a
        // positive one.
        if (mBean.getTogetherId() != 0) {

            mTv_collage.setVisibility(View.VISIBLE);
        } else {
            mTv_collage.setVisibility(View.GONE);
        }


        // Thumbnail is requested at 90 by 90 through the image URL helper.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(mBean.getImage(), 90, 90), mImg_order_details, 90, 90);
        mTv_curriculum_order.setText(mBean.getServiceName());

        // When the discount price is 0, the price text shows the original price unless the group
        // branch below sets it.
        if (mBean.getDiscountPrice() != 0) {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getDiscountPrice()));
        } else {
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getPrice()));
        }
        // The original price is always written and struck through; only its visibility below
        // decides whether it is seen.
        mTv_original_price_order.setText("￥ " + Utils.subZeroAndDot(mBean.getPrice()));
        mTv_original_price_order.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加上中划线
        mTv_original_price_order.getPaint().setAntiAlias(true);
        // Worked cases: price 100, discount 80 shows ￥80 with a struck ￥100; discount 0 shows ￥100
        // and hides the struck price; discount 120 is at least the price, so ￥120 shows with no
        // struck price; a group order with together price 60 shows ￥60 and never the struck price.
        if (mBean.getTogetherId() > 0) {
            mTv_original_price_order.setVisibility(View.GONE);
            mTv_money_order.setText("￥ " + Utils.subZeroAndDot(mBean.getTogetherPrice()));
        } else {
            if (mBean.getDiscountPrice() == 0 || mBean.getDiscountPrice() >= mBean.getPrice()) {
                mTv_original_price_order.setVisibility(View.GONE);

            } else {
                mTv_original_price_order.setVisibility(View.VISIBLE);
            }
        }
        mTv_place_order.setText(mBean.getShopAddress());

        // The phone row shows the other party: the technician's number for flag true, the
        // customer's for false.
        if (mFlag) {
            mTv_phone_order.setText(mBean.getTechPhoneNumber());
        } else {
            mTv_phone_order.setText(mBean.getUserPhoneNumber());
        }

        // State codes map to labels: 0 booked, 1 awaiting review, 2 cancelled, 3 reviewed, 4
        // awaiting payment, 5 awaiting share; any other code leaves the previous text.
        if (mBean.getState() == 0) {
            mTv_order_state.setText("已预约");
        } else if (mBean.getState() == 1) {
            mTv_order_state.setText("待评价");
        } else if (mBean.getState() == 2) {
            mTv_order_state.setText("已取消");
        } else if (mBean.getState() == 3) {
            mTv_order_state.setText("已评价");
        } else if (mBean.getState() == 5) {
            mTv_order_state.setText("待分享");
        } else if (mBean.getState() == 4) {
            mTv_order_state.setText("待付款");
        }
        // Only the cancelled state uses the red color; every other state uses the second color.
        if (mBean.getState() == 2) {
            mTv_order_state.setTextColor(Color.parseColor("#f35757"));

        } else {
            mTv_order_state.setTextColor(Color.parseColor("#28CFC7"));
        }

        mTv_person_order.setText(mBean.getUserName());
        mTv_time_order.setText(mBean.getReservationTime());
        mTv_state_phone_order.setText(mBean.getUserPhoneNumber());
        mTv_order_time.setText(mBean.getCreateTime());
        mTv_shop_name.setText(mBean.getShopName());

        mOrderNumber = mBean.getOrderNumber();//订单号
        // For state 0 the order number is shown as the consumption code and drawn as a QR image
        // 250dp square; a 1 by 1 pixel cut from the tech_two_code drawable, at offset 1,1, is
        // passed as the last argument.
        if (mBean.getState() == 0) {//预约状态    0 预约  1 完成  2 取消  3评价'

            findViewById(R.id.line).setVisibility(View.VISIBLE);
            mTv_consumption_code.setText("预约码: " + mOrderNumber);
            Bitmap bitmap = QRCodeUtil.createImage(mBean.getOrderNumber(), DensityUtils.dip2px(this, 250), DensityUtils.dip2px(this, 250), Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tech_two_code), 1, 1, 1, 1));
            mImg_qr_code.setImageBitmap(bitmap);
        } else {
            findViewById(R.id.line).setVisibility(View.GONE);

        }

        if (mBean.getState() == 1) {

        }

        // Evaluate button only for state 1; the merchant-side block below hides it again.
        if (mBean.getState() == 1) {
            mBtu_order_evaluate.setVisibility(View.VISIBLE);
        } else {
            mBtu_order_evaluate.setVisibility(View.GONE);
        }

        // The posted review is shown only once the order is in state 3.
        if (mBean.getState() == 3) {
            mItem_layout_eva.setVisibility(View.VISIBLE);
        } else {
            mItem_layout_eva.setVisibility(View.GONE);
        }


        // Complete-order button, which leads to the share page, only for state 5.
        if (mBean.getState() == 5) {
            // 控制完成按钮 是否显示
            btu_complete_order.setVisibility(View.VISIBLE);
        } else {
            btu_complete_order.setVisibility(View.GONE);
        }


        // Cancel button for states 0 and 5 on both sides; all other states hide it.
        if (mBean.getState() == 5) {
            mBtu_refund_order.setVisibility(View.VISIBLE);
        } else if (mBean.getState() == 0) {
            mBtu_refund_order.setVisibility(View.VISIBLE);
        } else {
            mBtu_refund_order.setVisibility(View.GONE);
        }


        // The merchant side overrides the choices above: evaluate, complete-order and divider are
        // hidden, and btu_complete, which starts the scan flow, shows only in state 0.
        if (!mFlag) {
            mBtu_order_evaluate.setVisibility(View.GONE);
            btu_complete_order.setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            if (mBean.getState() == 0) {
                mBtu_complete.setVisibility(View.VISIBLE);
            } else {
                mBtu_complete.setVisibility(View.GONE);
            }
        }
        // Review fields are filled only when a review object exists; otherwise they keep their
        // earlier content. The rating bar gets star times two, so 4 stars sets progress 8.
        if (mBean.getEvaluationDto() != null) {
            ImageLoader.loadCircleImage(this, QiNiuImageUtils.setUrl(mBean.getEvaluationDto().getHeadImage(), 100, 100), mIv_icon);
            mTv_name.setText(mBean.getEvaluationDto().getName());
            mRating_bar.setProgress(mBean.getEvaluationDto().getStar() * 2);
            mComment_time.setText(mBean.getEvaluationDto().getOrderCreationTime());
            mProduct_name.setText(mBean.getEvaluationDto().getProductName());
            mTv_content.setText(mBean.getEvaluationDto().getContent());
            // Blank URLs are skipped; a null or empty URL list empties the thumbnail adapter.
            if (mBean.getEvaluationDto().getImageUrlArray() != null && mBean.getEvaluationDto().getImageUrlArray().size() > 0) {
                List<ImageInfo> list = new ArrayList<>();
                for (String url : mBean.getEvaluationDto().getImageUrlArray()) {
                    if (!TextUtils.isEmpty(url)) {
                        ImageInfo item = new ImageInfo();
                        item.setThumbnailUrl(url);
                        item.setBigImageUrl(url);
                        list.add(item);
                    }
                }
                mOrderDetailEvaAdapterV2.setDatas(list);
            } else {
                mOrderDetailEvaAdapterV2.clearData();
            }
        }

        // Product row opens the product detail for sell type 1 or 2; any other type does nothing.
        mProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBean.getSellType() == 1) {
                    TechProductDetailFragmentContainerActivity.start(ArisanOrderDetailV2Activity.this, mBean.getServiceId());
                } else if (mBean.getSellType() == 2) {
                    TechProductDetailFragmentContainerActivity.start(ArisanOrderDetailV2Activity.this, mBean.getServiceId());
                }
            }
        });

        // Listeners are set here rather than in init because every handler reads mBean; setting
        // them again on a later refresh replaces the same listener.
        initEvent();
    }

    /**
     * Binds the review views once; thumbnails scroll horizontally in a RecyclerView whose adapter
     * starts empty and is refilled by bindView.
     */
    private void initViewEva() {
        mIv_icon = (ImageView) findViewById(R.id.iv_icon);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mRating_bar = (MaterialRatingBar) findViewById(R.id.rating_bar);
        mComment_time = (TextView) findViewById(R.id.comment_time);
        mProduct_name = (TextView) findViewById(R.id.product_name);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        RecyclerView nv = (RecyclerView) findViewById(R.id.nv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        nv.setLayoutManager(linearLayoutManager);
        mOrderDetailEvaAdapterV2 = new OrderDetailEvaAdapterV2(ArisanOrderDetailV2Activity.this, new ArrayList<ImageInfo>());
        nv.setAdapter(mOrderDetailEvaAdapterV2);
    }


    /**
     * All these views route to onClick, which branches on the view id.
     */
    private void initEvent() {

        mRelat_place_order.setOnClickListener(this);
        mRelat_phone_order.setOnClickListener(this);
        mBtu_refund_order.setOnClickListener(this);
        mBtu_order_evaluate.setOnClickListener(this);
        btu_complete_order.setOnClickListener(this);
        mBtu_complete.setOnClickListener(this);


    }

    /**
     * Activity overload: starts the screen for result with request code 400, which the calling
     * activity can match in its own result handler.
     */
    public static void startSelfActivity(Activity context, int id, int businessEntityType, boolean flag) {
        Intent intent = new Intent(context, ArisanOrderDetailV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("businessEntityType", businessEntityType);
        intent.putExtra("flag", flag);
        context.startActivityForResult(intent, 400);

    }

    /**
     * Context overload: a plain start with no result returned.
     */
    public static void startSelfActivity(Context context, int id, int businessEntityType, boolean flag) {
        Intent intent = new Intent(context, ArisanOrderDetailV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("businessEntityType", businessEntityType);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Same as the Context overload but also puts a boolean under the key "isTogerther".
     */
    public static void startSelfActivity(Context context, int id, int businessEntityType, boolean flag, boolean isTogether) {
        Intent intent = new Intent(context, ArisanOrderDetailV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("businessEntityType", businessEntityType);
        intent.putExtra("flag", flag);
        intent.putExtra("isTogerther", isTogether);
        context.startActivity(intent);
    }

    /**
     * Every branch dereferences mBean, which is set before these listeners are registered.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.relat_place_order:

                if (mBean.getSellType() == 1) {
                    TechProductDetailFragmentContainerActivity.start(this, mBean.getServiceId());
                } else if (mBean.getSellType() == 2) {
                    TechProductDetailFragmentContainerActivity.start(this, mBean.getServiceId());
                }
                break;


            // Cancel asks for confirmation first; true routes the confirm to requestNetMessage.
            case R.id.btu_refund_order://取消按钮

                showDialog(true);

                break;

            case R.id.btu_order_evaluate://评价

                ArisanDetailEvaluteV2Activity.startSelfActivity(this, mBean, mBusinessEntityType);
                break;

            case R.id.btu_complete_order://完成

                clickCompleteOrder();


                break;
            // ACTION_DIAL only opens the dialer with the number filled in and places no call; the
            // number follows the same mFlag choice as the phone row.
            case R.id.relat_phone_order:

                Intent intent;
                if (mFlag) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getTechPhoneNumber()));//跳转到拨号界面，同时传递电话号码
                } else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getUserPhoneNumber()));//跳转到拨号界面，同时传递电话号码
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Merchant completion also confirms first; false routes the confirm to completeMethod
            // and the scan.
            case R.id.btu_complete:
                showDialog(false);
                break;
            default:
                break;


        }

    }

    /**
     * Shared confirmation dialog: flag true confirms a cancel, false a completion. The confirm
     * button starts the chosen action and then dismisses; the cancel button only dismisses. Title
     * and hint are set after show.
     */
    public void showDialog(final boolean flag) {


        final ReapplyDialog normalDialog = new ReapplyDialog(this);
        normalDialog.show();
        // 设置点击事件
        normalDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });

        normalDialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag) {
                    requestNetMessage();
                } else {
                    completeMethod();
                }

                normalDialog.dismiss();

            }
        });

        normalDialog.setTitle("温馨提示");
        if (flag) {
            normalDialog.setHintText("您是否确认取消此订单");
        } else {
            normalDialog.setHintText("您是否确认完成此订单");
        }

    }

    //完成扫码
    private void completeMethod() {
        // Asks for the camera permission. When granted, the scanner opens for result under
        // REQUEST_CODE_SCAN; when denied, a dialog offers to open this app's settings page.
        PermissionsUtil.requestPermission(
                this,
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Intent intent = new Intent(ArisanOrderDetailV2Activity.this, CaptureActivity.class);
                        intent.putExtra("typeSchool", "SchoolGlassListActivity");
                        startActivityForResult(intent, REQUEST_CODE_SCAN);

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                        final LoginOutDialog loginOutDialog = new LoginOutDialog(ArisanOrderDetailV2Activity.this);
                        loginOutDialog.setContentText("请在应用管理权限中,给予相机权限,否则该功能无法正常使用! 是否前往设置?").setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                            @Override
                            public void onlikeClick() {
                                // The package URI points the system details screen at this app,
                                // where camera access can be granted.
                                Intent intent = new Intent();
                                // 跳转到应用详情界面
                                String action = "android.settings.APPLICATION_DETAILS_SETTINGS";
                                String scheme = "package";
                                String pkg = getPackageName();
                                intent.setAction(action);
                                intent.setData(Uri.fromParts(scheme, pkg, null));
                                startActivity(intent);

                            }
                        }).show();
                    }
                },
                Manifest.permission.CAMERA);
    }

    //完成
    private void clickCompleteOrder() {
        // Same condition that bindView uses to open the share page; in any other case the click
        // does nothing.
        if (mBean.getState() == 5 && mID > 0) {

            showReturnPaymentActivity.startSelfActivity(this, AppConfig.URL_ORDER_SHARE + mID, mBean.getServiceName(), mBean.getImage(), mBean.getTechName());

        }

    }


    //取消订单
    private void requestNetMessage() {

        // Technician side files a refund with type 1 and a fixed reason and closes the screen on
        // success. The merchant side cancels with the id sent as a string and only shows a toast,
        // keeping the page without a refetch; its cast needs mContext to be a LifecycleProvider.
        if (mFlag) {
            //提交申请退款

            Api.getShopServiceIml().ApplyRefund(MyApplication.Token, 1, mId, "用户申请退款", this, new
                    ProgressSubscriber(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                        @Override
                        public void onNext(NetBaseBeanV2 response) {
                            if (response.isSuccess()) {
                                ArisanOrderDetailV2Activity.this.finish();
                            } else {
                                ToastUtils.l(ArisanOrderDetailV2Activity.this, "订单取消失败");
                            }
                        }
                    }));
        } else {
            Api.getShopServiceIml().TechCancelReservation(MyApplication.Token, String.valueOf(mId), "商家申请取消订单", (LifecycleProvider) mContext,
                    new ProgressSubscriber<>(true, mContext,
                            new SubscriberOnNextListener<NetBaseBeanV2>() {
                                @Override
                                public void onNext(NetBaseBeanV2 response) {
                                    if (response.isSuccess()) {
                                        ToastUtils.l("订单取消成功");
                                    } else {
                                        ToastUtils.l("订单取消失败");
                                    }
                                }
                            }));
        }

    }


    /**
     * Three separate checks on the result: request 600 with OK starts a refresh, a scan with OK
     * submits the scanned text, and a scan that ends in manual input opens a code entry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == 600)) {
            sv.post(new Runnable() {
                @Override
                public void run() {
                    sv.autoRefresh();
                }
            });
        }

        //扫码跳转
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            // A successful scan with no data sends nothing.
            if (data != null) {

                requestCode(data.getStringExtra(CaptureActivity.KEY_CODED_CONTENT));

            }
        }
        //扫码跳转后输入
        if (resultCode == CaptureActivity.RESULT_MANUAL_INPUT && requestCode == REQUEST_CODE_SCAN) {

            final ScanDialog normalDialog = new ScanDialog(this);
            normalDialog.show();
            // 取消
            normalDialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    normalDialog.dismiss();
                }
            });


            // 确定
            normalDialog.setRightButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty entry shows a toast and keeps the dialog open; a typed code is
                    // submitted and the dialog closes.
                    String data = normalDialog.getTitleData();
                    if (!TextUtils.isEmpty(data)) {
                        requestCode(data);
                        normalDialog.dismiss();


                    } else {
                        Toast.makeText(ArisanOrderDetailV2Activity.this, "请输入信息码", Toast.LENGTH_SHORT).show();
                    }


                }
            });


        }


    }

    //网络请求完成
    private void requestCode(String code) {

        // Submits the code to the clearing call. On success this screen finishes and opens a new
        // one for the returned result id with type 0 and flag false; because this is an Activity,
        // the overload that starts for result with 400 is chosen. Failure only shows a toast.
        Api.getShopServiceIml().Clearing(MyApplication.Token, code, this, new
                ProgressSubscriber<>(true, this, new SubscriberOnNextListener<ResultClearingBean>() {
                    @Override
                    public void onNext(ResultClearingBean response) {

                        if (response.isSuccess()) {
                            ArisanOrderDetailV2Activity.this.finish();
                            //调走
                            ToastUtils.l("扫码成功");
                            ArisanOrderDetailV2Activity.startSelfActivity(ArisanOrderDetailV2Activity.this, response.getResult(), 0, false);
                        } else {
                            ToastUtils.l("扫码失败");

                        }
                    }


                }));
    }

}
