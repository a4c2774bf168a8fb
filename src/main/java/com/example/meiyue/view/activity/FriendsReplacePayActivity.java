package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.umeng.socialize.UMShareAPI;

/**
 * "好友代付": a service booking was created to be paid by a friend. The screen shows the booked
 * service and the amount, and shares the order's H5 page (URL_ORDER_SHARE + order id), where the
 * friend pays. Nothing is paid in the app itself; the booking stays unpaid until the friend pays.
 */
public class FriendsReplacePayActivity extends BaseFrameActivity<Object> implements View.OnClickListener {

    private static final String KEY_TOGETHER_ID = "togetherId";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_SERVICE_ID = "serviceId";
    private static final String KEY_REAL_PAY = "realPay";
    private static final String KEY_ORDER_ID = "orderId";

    private ShareDialog mShareDialog;

    /**
     * @param togetherId group-buy id when the booking joins a group, else null
     * @param imageUrl   picture of the service
     * @param goodsName  name of the service
     * @param serviceId  id of the booked service
     * @param realPay    amount text to pay, e.g. "￥99"
     * @param orderId    id of the created booking
     */
    public static void startSelfActivity(Context context, String togetherId, String imageUrl, String goodsName,
                                         int serviceId, String realPay, int orderId) {
        Intent intent = new Intent(context, FriendsReplacePayActivity.class);
        intent.putExtra(KEY_TOGETHER_ID, togetherId);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_GOODS_NAME, goodsName);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        intent.putExtra(KEY_REAL_PAY, realPay);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_replace_pay;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (parent_head != null) {
            parent_head.CenterText.setText("好友代付");
        }
        ImageView imgGoods = findViewById(R.id.img_goods);
        TextView tvGoodsName = findViewById(R.id.tv_goods_name);
        TextView tvPayMoney = findViewById(R.id.tv_pay_money);
        TextView tvSend = findViewById(R.id.tv_send_friend);

        String imageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(this, imageUrl, imgGoods);
        }
        tvGoodsName.setText(getIntent().getStringExtra(KEY_GOODS_NAME));
        String realPay = getIntent().getStringExtra(KEY_REAL_PAY);
        tvPayMoney.setText(TextUtils.isEmpty(realPay) ? "" : "代付金额：" + realPay);
        tvSend.setOnClickListener(this);
    }

    private String getShareUrl() {
        return AppConfig.URL_ORDER_SHARE + getIntent().getIntExtra(KEY_ORDER_ID, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_send_friend) {
            return;
        }
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, true);
        }
        final String title = "帮我付一下：" + getIntent().getStringExtra(KEY_GOODS_NAME);
        final String description = getIntent().getStringExtra(KEY_REAL_PAY);
        final String thumb = getIntent().getStringExtra(KEY_IMAGE_URL);
        mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemShareClickListener(View view) {
                UMShareUtils.goToShare(FriendsReplacePayActivity.this, view.getId(), getShareUrl(), title,
                        description, thumb, String.valueOf(getIntent().getIntExtra(KEY_ORDER_ID, 0)), title);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
