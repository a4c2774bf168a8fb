/*
 * Lets a member give a reason and request a refund for one course order. startSelfActivity packs
 * the course image URL, course name, tutor name, refund amount as text and order number into the
 * Intent, and starts this screen for a result with request code 300. init shows those values. The
 * submit button sends the order number and the typed reason with the member token and device IP. A
 * success status opens a confirmation dialog; its confirm button returns to the shopping list and
 * finishes this screen.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ApplyRefundBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.dialogg.SubmitDialog;

import rx.Subscriber;

public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    private TextView mTv_name_apply, mTv_popwindow_item;
    private ImageView mImg_apply_details;
    /**
     * The reason field is declared as a TextView, and only its text is read on submit.
     */
    private TextView mTv_curriculum_apply, mEt_renson;
    private RelativeLayout mRelat_all;
    private View mContentView;
    private Button mBtu_submit;
    /**
     * Order number from the Intent, sent with the refund request.
     */
    private String mOrderNo;
    private TextView mTv_money_refund;
    @Override
    protected void init() {
        String refundAmount = getIntent().getStringExtra("refundAmount");
        // The amount comes back as text and is parsed again, so the extra must be present and
        // numeric; startSelfActivity always supplies it.
        double v = Double.valueOf(refundAmount);
        String url = getIntent().getStringExtra("url");
        String tutorname = getIntent().getStringExtra("tutorname");
        String curriculumName = getIntent().getStringExtra("curriculumName");
        mOrderNo = getIntent().getStringExtra("orderno");
        mImg_apply_details = (ImageView) findViewById(R.id.img_apply_details);
        mTv_curriculum_apply = (TextView) findViewById(R.id.tv_curriculum_apply);
        mTv_name_apply = (TextView) findViewById(R.id.tv_name_apply);
        mEt_renson = (TextView) findViewById(R.id.et_renson);
        mTv_money_refund = (TextView) findViewById(R.id.tv_money_refund);
        mBtu_submit = (Button) findViewById(R.id.btu_Submit);
        // Printing the parsed double adds a decimal part: an amount of 20 becomes "20.0" and is
        // shown as "￥20.0".
        mTv_money_refund.setText("￥" + String.valueOf(v));
        // Loads the course image from the URL extra into the header image view.
        ImageLoader.loadImage(this, url, mImg_apply_details, 100, 90);
        mTv_name_apply.setText(tutorname);
        mTv_curriculum_apply.setText(curriculumName);
        mContentView = View.inflate(this, R.layout.apply_reund_item, null);
        mTv_popwindow_item = (TextView) mContentView.findViewById(R.id.tv_popwindow_item);
        mRelat_all = (RelativeLayout) findViewById(R.id.relat_all);
        initEvent();

    }

    private void initEvent() {

        mBtu_submit.setOnClickListener(this);

    }

    public static void startSelfActivity(Activity context, String url, String curriculumName, String tutorname, double refundAmount, String orderno) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("curriculumName", curriculumName);
        intent.putExtra("tutorname", tutorname);
        // Stored as a String, not a double, which is why init parses it back.
        intent.putExtra("refundAmount", refundAmount+"");
        intent.putExtra("orderno", orderno);
        context.startActivityForResult(intent,300);

    }
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.btu_Submit:
                // An empty reason only shows a toast and sends nothing.
                if (!TextUtils.isEmpty(mEt_renson.getText().toString())) {

                    // The token is looked up the same way as in the withdrawal screen: the stored
                    // phone number is the key for the token, which is then Base64-decoded.
                    String UserPhone = SPUtils.getString("UserPhone", "UserPhone");
                    String s = SPUtils.getString(UserPhone, "token");
                    String memberToken = Base64Utils.decodeToString(s);
                    String ipAddress = GetPhoneIP.getIPAddress(this);
                    String renson = mEt_renson.getText().toString();
                    // The order number and reason are the only screen values sent; the displayed
                    // amount is not part of the request.
                    Api.getShopServiceIml().GetApplyRefund(memberToken, ipAddress, mOrderNo, renson, new Subscriber<ApplyRefundBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Network errors show a failure message.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "系统错误，请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ApplyRefundBean applyRefundBean) {
                            // Only the status "00000000" opens the dialog; any other status shows
                            // the same message as a network error.
                            if ("00000000".equals(applyRefundBean.getStatus())) {
                                final SubmitDialog normalDialog = new SubmitDialog(ApplyRefundActivity.this);
                                normalDialog.show();
                                normalDialog.setRightButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        normalDialog.dismiss();
                                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing shopping-list
                                        // activity in the task has the activities above it cleared
                                        // before it receives this intent. The Applyflag extra goes
                                        // to that activity.
                                        Intent intent = new Intent(ApplyRefundActivity.this, MyShoppingListActivity.class);
                                        intent.putExtra("Applyflag",true);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        // Called after startActivity so this screen leaves the
                                        // back stack once the list is opened.
                                        finish();
                                    }
                                });

                            } else {
                                Toast.makeText(mContext, "系统错误，请求失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    Toast.makeText(mContext, "请填写退款原因", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The same touch-down keyboard hiding as the withdrawal screen, and the event is always
        // passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
