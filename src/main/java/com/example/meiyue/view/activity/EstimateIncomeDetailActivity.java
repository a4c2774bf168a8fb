/*
 * Shows the detail of one estimated-income record. init reads an int order id from the launching
 * intent and requests the detail with the app token. The result is handed to initData, which fills
 * the customer header, product row, SKU attributes, totals, income label and order fields.
 * initData also keeps the record in item and the order number in orderCode, which onClick later
 * reads to copy the number, open the customer's page or open the product page. Before a successful
 * load, the copy button copies an empty string and the header and product clicks do nothing.
 */
package com.example.meiyue.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.ResultV2Bean;
import com.example.meiyue.modle.net.bean.EstimateIncomeDetailBean;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.base.BaseActivityV2;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EstimateIncomeDetailActivity extends BaseActivityV2{


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name_desc)
    TextView tvUserNameDesc;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_already_buy)
    TextView tvAlreadyBuy;
    @BindView(R.id.tv_contribution)
    TextView tvContribution;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_attribute)
    LinearLayout llAttribute;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_desc)
    TextView tvTotalDesc;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_create_order_time)
    TextView tvCreateOrderTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Text copied by the copy button; it stays empty until a record loads, and a null order number
     * also leaves it empty.
     */
    private String orderCode="";
    private int orderId;
    /**
     * Last record shown; it is null until initData receives a non-null record, and the header and
     * product click branches check it first.
     */
    private EstimateIncomeDetailBean.ProxyIncomeDtoBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_estimate_income_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderId = IntentUtil.getIntValue(this);
        getIncomeDetailData(orderId);
    }

    private void getIncomeDetailData(int orderId) {
        // The request runs on an io thread and its callbacks run on the main thread, so initData
        // can write to views directly.
        ShopServiceIml.getInstance().apiInterface.getIncomeDetail(MyApplication.Token,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultV2Bean<EstimateIncomeDetailBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request only shows a toast, so the views keep their layout
                        // defaults and item stays null.
                        ToastUtils.s("加载失败");
                    }

                    @Override
                    public void onNext(ResultV2Bean<EstimateIncomeDetailBean> bean) {
                        try{
                            // A response whose isSuccess is false is dropped without a message.
                            // Any exception while filling views is caught and printed, which can
                            // leave the screen partly filled.
                            if(bean.isSuccess()){
                                initData(bean.getResult().getProxyIncomeDto(),bean.getResult().getOrderCount(),bean.getResult().getContributionAmount());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * A null record leaves every view unchanged. The nested commodity order item and its commodity
     * order are read without null checks, so a missing one throws into the caller's catch.
     */
    private void initData(EstimateIncomeDetailBean.ProxyIncomeDtoBean item, int orderCount, double contributionAmount) {
        if(item!=null){
            this.item = item;
            String avatarUrl = QiNiuImageUtils.setWrapUrl(item.getCommodityOrderItem().getCommodityOrder().getCustomerHeadImage());
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.default_avatar).transform(new GlideCircleTransform(this)).into(ivHeader);
            tvUserName.setText(item.getCommodityOrderItem().getCommodityOrder().getCustomerName());
            // The amount is joined as a Java double, so 5 shows as ￥5.0.
            tvContribution.setText("￥"+contributionAmount);
            String productUrl = QiNiuImageUtils.setWrapUrl(item.getCommodityOrderItem().getCommodityPictureUrl());
            Glide.with(this).load(productUrl).into(ivPic);
            tvName.setText(item.getCommodityOrderItem().getCommodityName());
            // The SKU field is a JSON array of attribute objects read with Gson; a null or empty
            // string gives a null list and takes the clearing branch.
            List<SkuAttribute> list =new Gson().fromJson(item.getCommodityOrderItem().getCommoditySku(),new TypeToken<List<SkuAttribute>>(){}.getType());
            if(list!=null && list.size()>0){
                createAttributeView(list,llAttribute);
            }else{
                // Clearing matters on a reload that returns no attributes, so rows from the
                // earlier load do not remain.
                llAttribute.removeAllViews();
            }
            double price = item.getCommodityOrderItem().getRetailPrice();
            int count = item.getCommodityOrderItem().getCommodityCount();
            tvAlreadyBuy.setText("已购:"+orderCount+"单");
            tvPrice.setText("￥"+price);
            tvCount.setText("x"+count);
            // The total is price x count in decimal arithmetic, e.g. 12.5 x 2 gives ￥25.0.
            tvTotalDesc.setText("共"+count+"件商品   合计   ￥"+BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).toPlainString());
            // An income of exactly zero shows the special-offer text instead of an amount.
            if(item.getIncome()==0){
                tvIncome.setText("特价包邮");
            }else{
                tvIncome.setText("收益:￥"+item.getIncome());
            }
            Object orderNumber = item.getCommodityOrderItem().getCommodityOrder().getOrderNumber();
            // The order number comes as an Object, so toString keeps whatever form the server
            // sent. Null becomes "" so that copy never trims a null.
            orderCode = orderNumber == null ? "" : orderNumber.toString();
            tvOrderCode.setText("订单编号:"+item.getCommodityOrderItem().getCommodityOrder().getOrderNumber());
            tvCreateOrderTime.setText("下单时间:"+item.getCommodityOrderItem().getCommodityOrder().getCreationTime());

        }
    }

    /**
     * ButterKnife's generated binding routes clicks here; layout_commodity has no field and is
     * reached only through this handler.
     */
    @OnClick({R.id.tv_back, R.id.iv_header, R.id.tv_copy,R.id.layout_commodity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_copy:
                copy(orderCode,this);
                break;
            case R.id.layout_commodity:
                startCommodityPage();
                break;
            case R.id.iv_header:
                if(item!=null){
                    UserinfoHomeActivity.startActivity(this, item.getCommodityOrderItem().getCommodityOrder().getCustomerUserId());
                }
                break;
        }
    }
    /**
     * Writes the trimmed text to the system clipboard and always shows the success toast. number
     * must not be null.
     */
    public static void copy(String number, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(number.trim());
        ToastUtils.s("复制成功");
    }

    /**
     * Two or fewer attributes each get an inflated name and value row at text size 12. Three or
     * more are joined into one TextView of at most two lines. For example, color:red, size:L and
     * style:A give "color:red,size:L,style:A".
     */
    private void createAttributeView(List<SkuAttribute> list,LinearLayout linearLayout){
        // Removing the old children first stops repeated loads from stacking rows.
        if(linearLayout.getChildCount()>0){
            linearLayout.removeAllViews();
        }
        int count = list.size();
        if(count<=2){
            for (int i=0;i<count;i++){
                SkuAttribute skuAttribute = list.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_attribute,null,false);
                TextView textName = (TextView) view.findViewById(R.id.tv_name);
                // setTextSize without a unit uses sp, the same unit that the joined text sets
                // explicitly.
                textName.setTextSize(12);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                tvValue.setTextSize(12);
                textName.setText(skuAttribute.getAttrName()+":");
                tvValue.setText(skuAttribute.getAttrValue());
                linearLayout.addView(view);
            }
        }else{
            StringBuffer buffer = new StringBuffer();
            for (int i=0;i<count;i++){
                SkuAttribute skuAttribute = list.get(i);
                StringBuffer sb_name = new StringBuffer(skuAttribute.getAttrName()+":");
                StringBuffer sb_value = new StringBuffer();
                // Only the last value has no trailing comma, so commas separate the attributes and
                // none ends the text.
                if(i==count-1){
                    sb_value.append(skuAttribute.getAttrValue());
                }else{
                    sb_value.append(skuAttribute.getAttrValue()+",");
                }
                buffer.append(sb_name);
                buffer.append(sb_value);
            }
            //添加到布局
            TextView tv = new TextView(this);
            tv.setTextColor(getResources().getColor(R.color.hint_color));
            tv.setMaxLines(2);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(buffer);
            linearLayout.addView(tv);
        }
    }
    /**
     * Opens the product page for the item's commodity id with a null third argument; it does
     * nothing before a record loads.
     */
    private void startCommodityPage(){
        if(item!=null){
            ShopProductDetailActivity.starActivity(this,item.getCommodityOrderItem().getCommodityId(),null);
        }
    }
}
