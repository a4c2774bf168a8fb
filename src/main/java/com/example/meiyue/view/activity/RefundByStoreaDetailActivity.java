/*
 * Shows one refund application made to a store and lets the store approve or reject it.
 * startSelfActivity puts the list item into the intent. init binds the views, and bindView fills
 * them, shows the review buttons only while the apply state is 0, and caches the decoded token and
 * device IP. Each button opens a dialog that sets mType before RequestRefundDetail sends the
 * token, IP, item id, store number, type and optional reason to the verify call. Touch dispatch
 * hides the soft keyboard when a press should drop focus from the input.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.dialogg.ScanDialog;

//退款管理
public class RefundByStoreaDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Required: bindView reads it straight away, so the activity has to be started with the extra
     * that startSelfActivity writes.
     */
    private RefundListByStoreBean.DataBean.ListBean mListBean;
    private ImageView mImg_order_details;
    private TextView mTv_curriculum_order;
    private TextView mTv_money_order;
    private TextView mTv_state_refund;
    private TextView mTv_start_time;
    private TextView mTv_end_time;
    private TextView mTv_phone;
    private TextView mTv_refund_reson;
    private TextView mTextView2;
    private Button mBtu_review_pass;
    private Button mBtu_audit_rejection;
    /**
     * Written by the dialog handlers just before RequestRefundDetail reads it: 1 for approve, 0
     * for reject.
     */
    private int mType;
    private TextView mTv_reject_reson;
    /**
     * Captured at the end of bindView and reused by every verify request sent from this screen.
     */
    private String mMemberToken;
    private String mIpAddress;

    @Override
    protected void init() {
        // The key must match the one startSelfActivity uses when putting the bean.
        mListBean = (RefundListByStoreBean.DataBean.ListBean) getIntent().getSerializableExtra("RefundListByStoreBean");

        mImg_order_details = (ImageView)this. findViewById(R.id.img_order_details);
        mTv_curriculum_order = (TextView)this. findViewById(R.id.tv_curriculum_order);
        mTv_money_order = (TextView)this. findViewById(R.id.tv_money_order);
        mTv_state_refund = (TextView)this. findViewById(R.id.tv_state_refund);
        mTv_start_time = (TextView)this. findViewById(R.id.tv_start_time);
        mTv_end_time = (TextView)this. findViewById(R.id.tv_end_time);
        mTv_phone = (TextView)this. findViewById(R.id.tv_phone);
        mTv_refund_reson = (TextView)this. findViewById(R.id.tv_refund_reson);
        mTv_reject_reson = (TextView)this. findViewById(R.id.tv_reject_reson);
        mTextView2 = (TextView)this. findViewById(R.id.textView2);
        mBtu_review_pass = (Button) this.findViewById(R.id.btu_review_pass);
        mBtu_audit_rejection = (Button) this.findViewById(R.id.btu_audit_rejection);
        // The views are looked up before bindView fills them and before initEvent attaches
        // listeners to the two buttons.
        bindView();
        initEvent();
    }

    private void initEvent() {

        mBtu_review_pass.setOnClickListener(this);
        mBtu_audit_rejection.setOnClickListener(this);
    }

    private void bindView() {

        ImageLoader.loadRoundImage(mContext,  mListBean.getPictureUrl(),mImg_order_details,100,90);
        mTv_curriculum_order.setText(  mListBean.getProductName());
        // The amount is prefixed with the currency sign and a space, e.g. 12.5 becomes "￥ 12.5".
        mTv_money_order.setText("￥ "+String.valueOf(mListBean.getTotalAmount()));
        mTv_state_refund.setText(mListBean.getApplyStateDesc());
        mTv_start_time.setText("开始时间: "+mListBean.getCreateTime());
        mTv_end_time.setText("结束时间: "+	mListBean.getEndTime());
        mTv_phone.setText("电话: "+mListBean.getPhoneNum());


        // Only a null reason hides the row; an empty string still shows the label with nothing
        // after it.
        if (mListBean.getRefundReason()!=null){
            mTv_refund_reson.setVisibility(View.VISIBLE);
            mTv_refund_reson.setText("申请理由："+mListBean.getRefundReason());
        }else {
            mTv_refund_reson.setVisibility(View.GONE);
        }



        if (mListBean.getRejectReason()!=null){
            mTv_reject_reson.setText("拒绝理由："+mListBean.getRejectReason());
            mTv_reject_reson.setVisibility(View.VISIBLE);
        }else {
        mTv_reject_reson.setVisibility(View.GONE);
    }


        mTextView2.setText(mListBean.getDescription());


        // Only state 0 offers review; any other state hides both buttons, so a decided application
        // can't be sent again from here.
        if (mListBean.getApplyState()!=0){
            mBtu_review_pass.setVisibility(View.GONE);
            mBtu_audit_rejection.setVisibility(View.GONE);

        }else {
            mBtu_review_pass.setVisibility(View.VISIBLE);
            mBtu_audit_rejection.setVisibility(View.VISIBLE);

        }

        // The result of the inner lookup of "UserPhone" becomes the first argument of the outer
        // lookup for "token", and that stored value is Base64-decoded before use.
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(this);


    }

    @ Override
    public int getLayoutId() {
        return R.layout.activity_refund_by_store;
    }

    /**
     * Entry point for opening this screen with a given refund item.
     */
    public static void startSelfActivity(Context mContext, RefundListByStoreBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(mContext, RefundByStoreaDetailActivity.class);
        intent.putExtra("RefundListByStoreBean", listBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btu_review_pass:
                showDialogPass();


                break;


            case R.id.btu_audit_rejection:
                showDialogReject();


                break;
        }
    }
    //拒绝
    private void showDialogReject() {
        final ScanDialog ScanDialog = new ScanDialog(this);
        ScanDialog.show();
        ScanDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanDialog.dismiss();
            }
        });

        ScanDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String titleData = ScanDialog.getTitleData();


                // An empty reason leaves the dialog open and shows a toast; a reject request is
                // sent only with non-empty text.
                if (!TextUtils.isEmpty(titleData)) {
                    mType = 0;
                    RequestRefundDetail(titleData);
                    ScanDialog.dismiss();
                } else {
                    Toast.makeText(RefundByStoreaDetailActivity.this, "请输入拒绝理由", Toast.LENGTH_SHORT).show();
                }


            }
        });

        ScanDialog.setEditTextHint("请输入拒绝理由");
    }
    //通过
    private void showDialogPass() {
        final CustomDialog normalDialog = new CustomDialog(this);
        normalDialog.show();
        normalDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                normalDialog.dismiss();
            }
        });

        normalDialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    // Approval sends a null reason, since only a rejection carries one.
                    mType = 1;
                    RequestRefundDetail(null);
                    normalDialog.dismiss();
                }


            }
        });

        normalDialog.setTitle("审核通过");
        normalDialog.setHintText("您是否确定订单审核通过");
    }

    private void RequestRefundDetail(String rejectReason) {


        // The request uses the item's own id and store number together with the type chosen in the
        // dialog.
        Api.getShopServiceIml().
                GetRefundVerify(mMemberToken, mIpAddress, mListBean.getId(), mListBean.getStoreNo(), mType, rejectReason, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NetBean>() {

                    @Override
                    public void onNext(NetBean netBean) {
                    }
                }));
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Runs on each press down; when KeyBoardUtils decides the touch should drop the input,
            // the keyboard is hidden for the focused view's window.
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(mContext, v.getWindowToken());
            }
        }


        // The event is always passed on, so hiding the keyboard doesn't stop the tap from reaching
        // the view under it.
        return super.dispatchTouchEvent(ev);
    }


}
