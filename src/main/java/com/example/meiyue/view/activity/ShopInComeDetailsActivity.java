/*
 * Shows the details of a single shop income record that the caller passes in. startSelfActivity
 * stores the record in the Intent as a serializable extra, and init reads it back, finds each view
 * and fills it from the record's fields. The amount in the header is the coin part plus the paid
 * part, and the two parts are also listed separately.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ShopInComeBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseActivity;

public class ShopInComeDetailsActivity extends BaseActivity {
    private ImageView img_back;
    private TextView tvTitle;
    private ImageView imgHead;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_currentstate;
    private TextView tv_time;
    private TextView tv_order_no;
    private TextView tv_withdrawalamount;
    private TextView tv_preferentialamount;
    private ShopInComeBean.ResultBean.ShopUnderIncomeListBean bean;
    /**
     * Start this screen through this method so that the record is stored under the "Bean" key that
     * init reads back.
     */
    public static void startSelfActivity(Context context, ShopInComeBean.ResultBean.ShopUnderIncomeListBean bean) {
        Intent intent = new Intent(context, ShopInComeDetailsActivity.class);
        intent.putExtra("Bean",bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopincomedetails;
    }

    @Override
    protected void init() {
        // Read before any view is filled, because every text below comes from this record. init
        // expects the extra to be present.
        bean = (ShopInComeBean.ResultBean.ShopUnderIncomeListBean) getIntent().getSerializableExtra("Bean");
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.title);
        tvTitle.setText("订单详情");
        imgHead = findViewById(R.id.imgHead);
        tv_name=findViewById(R.id.tv_name);
        tv_price=findViewById(R.id.tv_price);
        tv_currentstate=findViewById(R.id.tv_currentstate);
        tv_time=findViewById(R.id.tv_time);
        tv_order_no=findViewById(R.id.tv_order_no);
        tv_withdrawalamount=findViewById(R.id.tv_withdrawalamount);
        tv_preferentialamount=findViewById(R.id.tv_preferentialamount);

        // 55dp is converted to pixels once and used for both width and height, so the circular
        // crop gets a square target.
        int WH = DensityUtils.dip2px(55);
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(bean.getHeaderImg()), imgHead, WH, WH);
        tv_name.setText("消费来自"+bean.getUserName());
        // The parentheses add the two amounts before the string is joined. For numeric getters,
        // coin 10 and pay 20 show "+ ￥30", not "+ ￥1020".
        tv_price.setText("+ ￥"+(bean.getCoinPrice()+bean.getPayPrice()));
        // The status text is fixed and is not read from the record.
        tv_currentstate.setText("当前状态:已收钱");
        tv_time.setText("收款时间:"+bean.getCreateTime());
        tv_order_no.setText("订单编号:"+bean.getOutTradeNo());
        tv_withdrawalamount.setText("可提现金额: ￥"+bean.getPayPrice());
        tv_preferentialamount.setText("返优惠金额: ￥"+bean.getCoinPrice());
    }
}
